// Stand-in for the sticker view library's StickerView (com.xiaopo.flying.sticker; not served by any registry).
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A FrameLayout that draws its children first, then its stickers. A touch on a sticker selects it
 * and a drag moves it; a touch elsewhere goes to the children. While toggled is true the current
 * sticker has a frame.
 */
public class StickerView extends FrameLayout {
    public Sticker currentSticker;
    public boolean toggled;
    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(0xFF2196F3);
    }

    /** Adds the sticker centred (shrunk to half the view when larger) and makes it current. */
    public void addSticker(Sticker sticker) {
        int w = getWidth();
        int h = getHeight();
        // Before layout the view's size is 0, so the sticker keeps its identity matrix at the
        // top-left; the library's StickerView instead posts the placement until the view is laid
        // out.
        if (w > 0 && h > 0 && sticker.getWidth() > 0 && sticker.getHeight() > 0) {
            float scale = Math.min(1f, Math.min(w / 2f / sticker.getWidth(), h / 2f / sticker.getHeight()));
            sticker.matrix.setScale(scale, scale);
            sticker.matrix.postTranslate((w - sticker.getWidth() * scale) / 2,
                    (h - sticker.getHeight() * scale) / 2);
        }
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (toggled && currentSticker != null) {
            canvas.drawRect(currentSticker.getBounds(), framePaint);
        }
    }

    private Sticker stickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return ev.getActionMasked() == MotionEvent.ACTION_DOWN && stickerAt(ev.getX(), ev.getY()) != null;
    }

    /**
     * Only one-finger drags move stickers here; the library's StickerView also zooms and rotates
     * with two fingers.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Sticker hit = stickerAt(x, y);
            if (hit == null) {
                return false;
            }
            currentSticker = hit;
            invalidate();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && currentSticker != null) {
            currentSticker.matrix.postTranslate(x - lastX, y - lastY);
            invalidate();
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
