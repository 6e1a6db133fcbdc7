/*
 * Tints whatever the editor is editing with one color, picking the target from
 * CreateActivity.listMode and the type of the sticker view's current sticker. Only one target is
 * tinted per click. Any exception in onClick is swallowed, so a failed tint leaves the views as
 * they were.
 */
package adapter

import android.graphics.PorterDuff
import android.view.View
import com.melderen.inc.fflogomaker.CreateActivity
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.TextSticker
import editor.EditorViews

class ColorClickListener(val color: Int) : View.OnClickListener {
  override fun onClick(v: View?) {
    try {
      val listMode = CreateActivity.listMode
      // In listMode 6 the main image view is tinted, and any selected sticker is ignored.
      if (listMode == 6) {
        EditorViews.imageView().setColorFilter(color)
        val imageView = EditorViews.imageView()
        imageView.invalidate()
        return
      }
      val sticker = EditorViews.stickerView().currentSticker
      if (sticker is DrawableSticker) {
        val drawableSticker = EditorViews.stickerView().currentSticker as DrawableSticker
        drawableSticker.drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        EditorViews.stickerView().invalidate()
        return
      }
      // A current sticker that is neither drawable nor text, or no sticker at all, falls through
      // to tinting the background.
      val t = EditorViews.stickerView().currentSticker is TextSticker
      if (!t) {
        EditorViews.backgroundView().setColorFilter(color)
        val backgroundView = EditorViews.backgroundView()
        backgroundView.invalidate()
        return
      }
      val textSticker = EditorViews.stickerView().currentSticker as TextSticker
      val paint = textSticker.fillPaint
      // The shader is cleared first because a shader left on the fill paint would be drawn in
      // place of the plain color.
      paint.shader = null
      paint.color = color
      EditorViews.stickerView().invalidate()
    } catch (e: Exception) {
    }
  }

}
