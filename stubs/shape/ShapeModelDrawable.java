// Stand-in for Material's MaterialShapeDrawable: fills and outlines a rounded rectangle of its shape model.
package shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.google.android.material.shape.ShapeAppearanceModel;

public class ShapeModelDrawable extends Drawable {
    public final ShapeAppearanceModel model;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShapeModelDrawable(ShapeAppearanceModel model) {
        this.model = model;
    }

    @Override
    public void getOutline(Outline outline) {
        outline.setRoundRect(getBounds(), model.cornerSize);
    }

    /**
     * Fills one uniform corner radius with the paint alone, while MaterialShapeDrawable also
     * strokes, tints, casts shadows and shapes each corner separately.
     */
    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(new RectF(getBounds()), model.cornerSize, model.cornerSize, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
