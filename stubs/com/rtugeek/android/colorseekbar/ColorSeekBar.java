// Stand-in for the ColorSeekBar library's view (not served by any registry).
package com.rtugeek.android.colorseekbar;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A horizontal bar of colours; a touch picks the colour under it. */
public class ColorSeekBar extends View {
    private static final int[] COLORS = {0xFF000000, 0xFFFF0000, 0xFFFFFF00, 0xFF00FF00,
            0xFF00FFFF, 0xFF0000FF, 0xFFFF00FF, 0xFFFFFFFF};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private OnColorChangeListener listener;

    public ColorSeekBar(Context context, AttributeSet attrs) {
        // Here only View reads attrs, whereas the library's bar also reads its own attributes from
        // them, such as its colours.
        super(context, attrs);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        paint.setShader(new LinearGradient(0, 0, w, 0, COLORS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // No thumb is drawn, unlike in the library's bar.
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) && listener != null) {
            float position = Math.max(0, Math.min(event.getX(), getWidth())) / Math.max(1, getWidth());
            // Blend the two neighbouring colours of the list, as the gradient does.
            float scaled = position * (COLORS.length - 1);
            int i = Math.min((int) scaled, COLORS.length - 2);
            int color = (Integer) evaluator.evaluate(scaled - i, COLORS[i], COLORS[i + 1]);
            listener.onColorChangeListener(Math.round(position * 100), color);
        }
        return true;
    }

    public interface OnColorChangeListener {
        void onColorChangeListener(int progress, int color);
    }
}
