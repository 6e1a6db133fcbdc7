// Stand-in for the sticker view library's base sticker (com.xiaopo.flying.sticker; not served by any registry).
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/** Something drawn on a StickerView, placed by a matrix (scale and translation). */
public abstract class Sticker {
    final Matrix matrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the sticker in its own coordinates, (0, 0) to (width, height). */
    protected abstract void drawContent(Canvas canvas);

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas);
        canvas.restore();
    }

    /** The sticker's rectangle in view coordinates. */
    RectF getBounds() {
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(rect);
        return rect;
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] < getWidth() && point[1] >= 0 && point[1] < getHeight();
    }
}
