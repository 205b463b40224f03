// Stand-in for Material's text helper (obfuscated name): keeps the typeface and applies it to its view.
package com.google.android.material.internal;

import android.graphics.Typeface;
import android.widget.TextView;

public class c_2 {
    public final TextView view;
    public Typeface typeface;

    public c_2(TextView view) {
        this.view = view;
    }

    // True when the typeface changed.
    public boolean o(Typeface newTypeface) {
        if (newTypeface == typeface) {
            return false;
        }
        typeface = newTypeface;
        return true;
    }

    public void i(boolean force) {
        view.setTypeface(typeface);
    }
}
