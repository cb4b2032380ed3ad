// Stands in for Material's MaterialCardView: a checkable frame whose card colour is its background.
package com.google.android.material.card;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * Unlike Material's card, setChecked here always stores the flag and redraws nothing; Material's
 * ignores it unless checkable and enabled.
 */
public class MaterialCardView extends FrameLayout implements Checkable {
    private final GradientDrawable card = new GradientDrawable();
    private boolean checked;

    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(card);
    }

    public void setCardBackgroundColor(ColorStateList color) {
        card.setColor(color);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
