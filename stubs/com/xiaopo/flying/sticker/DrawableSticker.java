// Stand-in for the sticker view library's image sticker (com.xiaopo.flying.sticker; not served by any registry).
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** A sticker showing a drawable at its intrinsic size (200 x 200 when it has none). */
public class DrawableSticker extends Sticker {
    public Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public int getWidth() {
        int width = drawable.getIntrinsicWidth();
        // Falls back to 200; the library's DrawableSticker returns the intrinsic size unchanged.
        return width > 0 ? width : 200;
    }

    @Override
    public int getHeight() {
        int height = drawable.getIntrinsicHeight();
        return height > 0 ? height : 200;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
    }
}
