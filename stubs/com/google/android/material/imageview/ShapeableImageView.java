// Stand-in for Material's ShapeableImageView: its shape, shape drawable and content bounds; its outline follows the shape.
package com.google.android.material.imageview;

import android.content.Context;
import android.graphics.RectF;
import android.widget.ImageView;

import com.google.android.material.shape.ShapeAppearanceModel;

import shape.ShapeModelDrawable;
import shape.ShapeOutlineProvider;

public class ShapeableImageView extends ImageView {
    public ShapeAppearanceModel shapeAppearanceModel;
    public ShapeModelDrawable shadowDrawable;
    public final RectF destination = new RectF();

    public ShapeableImageView(Context context) {
        super(context);
        setOutlineProvider(new ShapeOutlineProvider(this));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only bounds here; Material's view also rebuilds the shape mask that clips the image.
        destination.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }
}
