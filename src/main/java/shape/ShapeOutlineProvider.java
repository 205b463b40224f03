/*
 * Computes a view outline from a ShapeableImageView's shape appearance model. It creates the shape
 * drawable on first use and sizes it to the image view's destination bounds on every request.
 */
package shape;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final ShapeableImageView imageView;
    public final Rect tempBounds = new Rect();

    @Override
    public final void getOutline(View view, Outline outline) {
        // With no shape appearance model, the outline is left as passed in.
        if (this.imageView.shapeAppearanceModel == null) {
            return;
        }
        // Lazily create the drawable that supplies the outline.
        if (this.imageView.shadowDrawable == null) {
            this.imageView.shadowDrawable = new ShapeModelDrawable(this.imageView.shapeAppearanceModel);
        }
        // Rounds the destination into the reused tempBounds rect, so no new Rect is allocated on
        // each outline request.
        this.imageView.destination.round(tempBounds);
        this.imageView.shadowDrawable.setBounds(tempBounds);
        this.imageView.shadowDrawable.getOutline(outline);
    }

    public ShapeOutlineProvider(ShapeableImageView shapeableImageView) {
        this.imageView = shapeableImageView;
    }
}
