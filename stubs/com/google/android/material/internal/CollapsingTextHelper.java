// Stand-in for Material's collapsing text helper: keeps the typeface and applies it to its view.
package com.google.android.material.internal;

import android.graphics.Typeface;
import android.widget.TextView;

public class CollapsingTextHelper {
    public final TextView view;
    public Typeface typeface;

    public CollapsingTextHelper(TextView view) {
        this.view = view;
    }

    // True when the typeface changed.
    public boolean setTypefaceInternal(Typeface newTypeface) {
        if (newTypeface == typeface) {
            return false;
        }
        typeface = newTypeface;
        return true;
    }

    public void recalculate(boolean forceRecalculate) {
        // Here sets the view's typeface; Material's helper draws the text itself.
        view.setTypeface(typeface);
    }
}
