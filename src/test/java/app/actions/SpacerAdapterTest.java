/*
 * Checks that a spacer adapter attached to a list makes exactly one full-width row of the given
 * height and reports a stable id equal to the spacer resource id.
 */
package app.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.thewizrd.simplewear.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import recycler.RecyclerListView;

@RunWith(RobolectricTestRunner.class)
public class SpacerAdapterTest {
    @Test
    public void addsOneFullWidthRowOfItsHeightWithTheSpacerId() {
        // The constructor argument becomes the row's layout height unchanged, 48 here.
        SpacerAdapter spacer = new SpacerAdapter(48);
        RecyclerListView list = new RecyclerListView(RuntimeEnvironment.getApplication());
        list.setAdapters(spacer);
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, row.getLayoutParams().width);
        assertEquals(48, row.getLayoutParams().height);
        assertTrue(spacer.hasStableIds());
        assertEquals(R.id.spacer, spacer.getItemId(0));
        // The id is also compared as a plain long, so getItemId returns the resource value itself.
        assertEquals(2131296761L, spacer.getItemId(0));
    }
}
