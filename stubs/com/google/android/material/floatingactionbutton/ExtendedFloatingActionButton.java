// Stand-in for Material's ExtendedFloatingActionButton: a button with its extended and collapsed paddings.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.widget.Button;

public class ExtendedFloatingActionButton extends Button {
    public int extendedPaddingStart;
    public int extendedPaddingEnd;
    public final int collapsedSize;
    public final int iconSize;

    public ExtendedFloatingActionButton(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        collapsedSize = Math.round(56 * density);
        iconSize = Math.round(24 * density);
        extendedPaddingStart = getPaddingStart();
        extendedPaddingEnd = getPaddingEnd();
    }

    // The padding that centres the icon in the collapsed button.
    public int getCollapsedPadding() {
        return (collapsedSize - iconSize) / 2;
    }
}
