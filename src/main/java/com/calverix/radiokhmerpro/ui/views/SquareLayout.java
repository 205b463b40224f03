/*
 * Frame layout whose height is measured from its width spec, which makes it square.
 */
package com.calverix.radiokhmerpro.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareLayout extends FrameLayout {
    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both axes, so the height is measured exactly like the
        // width: an exact 300 px width spec yields a 300 by 300 layout.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

}
