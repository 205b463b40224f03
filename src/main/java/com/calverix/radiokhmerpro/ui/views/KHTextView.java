/*
 * Text view that sets the asset font fonts/Font.ttf through FontLoader in both constructors;
 * InfoView uses it for its message text.
 */
package com.calverix.radiokhmerpro.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import utils.FontLoader;

public class KHTextView extends AppCompatTextView {

    public KHTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(FontLoader.load(context, "fonts/Font.ttf"));

    }

    public KHTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontLoader.load(context, "fonts/Font.ttf"));

    }
}
