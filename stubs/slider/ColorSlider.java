// Stand-in for the colour-wheel picker library's slider base (not served by any registry).
package slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import colorpicker.ColorPickerView;

/** A bar whose handle the user drags from 0 (left) to 1 (right); the subclass draws it and applies the value. */
public abstract class ColorSlider extends View {
    /** Paints of the bar, the handle and (in CLEAR mode) the gap round the handle. */
    public Paint barPaint, solidPaint, clearPaint;
    /** The picker this slider drives, set by ColorPickerView.setLightnessSlider / setAlphaSlider. */
    public ColorPickerView picker;
    /** Where the handle stands, 0..1. */
    protected float value;
    private boolean showBorder;
    private final RectF bar = new RectF();

    protected ColorSlider(Context context) {
        super(context);
    }

    /** With a border the handle is set off from the bar by a cleared ring. */
    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    protected abstract void drawBar(Canvas canvas, RectF bar);

    protected abstract void drawHandle(Canvas canvas, float x, float y, float radius);

    /** Hands a value the user dragged to on to the picker. */
    protected abstract void apply(float value);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The handle's radius is a third of the height and the bar's height; the bar leaves room for
        // the handle's cleared ring at both ends.
        float radius = h / 3f;
        bar.set(radius * 1.25f, h / 2f - radius / 2, w - radius * 1.25f, h / 2f + radius / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = bar.height();
        float cy = bar.centerY();
        // A layer of its own, so the cleared ring lets the dialog show through.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        drawBar(canvas, bar);
        float x = bar.left + value * bar.width();
        if (showBorder) {
            canvas.drawCircle(x, cy, radius * 1.25f, clearPaint);
        }
        drawHandle(canvas, x, cy, radius);
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            value = Math.max(0, Math.min(1, (event.getX() - bar.left) / bar.width()));
            invalidate();
            apply(value);
        }
        return true;
    }
}
