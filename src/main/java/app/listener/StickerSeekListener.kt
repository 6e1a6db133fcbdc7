/*
 * Applies seek bar progress to the selected sticker or the background. mode chooses the property:
 * 0 sets alpha, and any other value sets the text stroke width. Progress is used unscaled, so the
 * bar's range sets the possible values, and exceptions are swallowed silently.
 */
package app.listener

import android.widget.SeekBar
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.TextSticker
import editor.EditorViews

class StickerSeekListener(val mode: Int) : SeekBar.OnSeekBarChangeListener {
  override fun onProgressChanged(bar: SeekBar?, progress: Int, user: Boolean) {
    when (mode) {
      0 -> try {
        val sticker = EditorViews.stickerView()
        if (sticker.currentSticker is DrawableSticker) {
          val drawableSticker =
            EditorViews.stickerView().currentSticker as DrawableSticker
          // Drawable alpha runs from 0 to 255, so a bar with max 255 spans fully clear to opaque.
          drawableSticker.drawable.alpha = progress
          EditorViews.stickerView().invalidate()
          return
        }
        val test = EditorViews.stickerView().currentSticker is TextSticker
        // With neither a drawable nor a text sticker selected, the alpha goes to the background's
        // drawable instead.
        if (!test) {
          EditorViews.backgroundView().drawable.alpha = progress
          val view = EditorViews.backgroundView()
          view.invalidate()
          return
        }
        val textSticker =
          EditorViews.stickerView().currentSticker as TextSticker
        textSticker.fillPaint.alpha = progress
        EditorViews.stickerView().invalidate()
      } catch (e: Exception) {
      }

      else -> try {
        val sticker = EditorViews.stickerView()
        if (sticker.currentSticker is TextSticker) {
          val textSticker =
            EditorViews.stickerView().currentSticker as TextSticker
          // Progress maps one to one onto the stroke width, for example progress 8 gives 8f.
          textSticker.strokePaint.strokeWidth = progress.toFloat()
          EditorViews.stickerView().invalidate()
        }
      } catch (e: Exception) {
      }
    }
  }

  /**
   * Only progress changes matter here; the start and end of a touch need no action.
   */
  override fun onStartTrackingTouch(seekBar: SeekBar?) {}
  override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
