package shape;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

import shape.ShapeModelDrawable;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final ShapeableImageView imageView;
    public final Rect tempBounds = new Rect();

    @Override
    public final void getOutline(View view, Outline outline) {
        // With L null, the outline is left as passed in.
        if (this.imageView.L == null) {
            return;
        }
        // Lazily create the drawable that supplies the outline.
        if (this.imageView.K == null) {
            this.imageView.K = new ShapeModelDrawable(this.imageView.L);
        }
        // Rounding into the reused tempBounds avoids allocating a Rect on every outline pass.
        this.imageView.E.round(tempBounds);
        this.imageView.K.setBounds(tempBounds);
        this.imageView.K.getOutline(outline);
    }

    public ShapeOutlineProvider(ShapeableImageView shapeableImageView) {
        this.imageView = shapeableImageView;
    }
}
