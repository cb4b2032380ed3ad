/*
 * Checks that the selection key of an action view holder is equal only when both item id and
 * position match, and that its hash code follows the position alone.
 */
package app.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.metrics.ActionItemBinding;

@RunWith(RobolectricTestRunner.class)
public class SelectionKeyTest {
    private static SelectionKey key(long itemId, int position) {
        Context context = RuntimeEnvironment.getApplication();
        // The binding gets bare views, since only itemId and position feed the key.
        ActionViewHolder holder = new ActionViewHolder(new ActionItemBinding(new MaterialCardView(context, null),
                new ShapeableImageView(context, null), new TextView(context), new TextView(context), new TextView(context), 3));
        holder.itemId = itemId;
        holder.position = position;
        // The key is read after both fields are set, and the asserts below rely on it reporting
        // those values.
        return holder.key;
    }

    @Test
    public void equalForSameIdAndPositionHashedByPositionOver256() {
        assertEquals(key(5, 3), key(5, 3));
        assertNotEquals(key(5, 3), key(5, 4));
        assertNotEquals(key(5, 3), key(6, 3));
        // Worked numbers for position divided by 256, with the id playing no part: 255 gives 0,
        // 300 gives 1, 512 gives 2, for ids 5 and 9 alike.
        assertEquals(0, key(5, 255).hashCode());
        assertEquals(1, key(5, 300).hashCode());
        assertEquals(2, key(9, 512).hashCode());
    }
}
