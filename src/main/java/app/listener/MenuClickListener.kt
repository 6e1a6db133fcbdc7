/*
 * Handles taps on list items, with the integer type deciding what obj holds and what the tap does.
 * Type 0 shows a saved image in SavedActivity. Types 1 and 3 open an online list at position 0 or
 * apply a local item at any other position. Type 2 sets a font, and every other type applies a
 * resource to a text sticker and may show an interstitial ad. The branches read shared state from
 * CreateActivity.listMode, LogoStore and EditorViews, not from the clicked view.
 */
package app.listener

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melderen.inc.fflogomaker.CreateActivity
import com.melderen.inc.fflogomaker.SavedActivity
import data.LogoStore
import adapter.ItemViewHolder
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.TextSticker
import adapter.ColorAdapter
import editor.EditorViews

/**
 * obj must be a SavedActivity for type 0 and an ItemViewHolder for every other type, because each
 * branch casts it before any try block and a wrong type throws ClassCastException out of onClick.
 */
class MenuClickListener(val position: Int, val type: Int, val obj: Any) : View.OnClickListener {

  /**
   * Takes the same values in another order and keeps the adapter as obj.
   */
  constructor(position: Int, adapter: RecyclerView.Adapter<*>, type: Int) : this(position, type, adapter)

  override fun onClick(v: View?) {
    when (type) {
      0 -> {
       val savedActivity = obj as SavedActivity
       // position indexes LogoStore.savedImages directly. The uri is stored on the activity as
       // selectedUri before Glide loads it into showSavedView.
       val uri = LogoStore.savedImages[position]
       savedActivity.selectedUri = uri
      val showSavedView: ImageView = savedActivity.showSavedView
       Glide.with(savedActivity).load(uri).into(showSavedView)
      }

      1 -> {
       val itemViewHolder = obj as ItemViewHolder
        // Position 0 is the online entry. CreateActivity.listMode picks the list: 1 templates, 2
        // images, 3 gradients, 6 effects. Any other value does nothing.
        if (position == 0) {
          val listMode = CreateActivity.listMode
          val mAdapter: ColorAdapter
          when (listMode) {
            1 -> {
              EditorViews.titleView().text = "Online Templates"
              EditorViews.onlineLayout().visibility = View.VISIBLE
              // Each online branch builds a new ColorAdapter over its LogoStore list and sets it
              // on the one shared online recycler, replacing the list shown before.
              mAdapter =
                ColorAdapter(0, LogoStore.templates)
              EditorViews.onlineRecycler()
                .adapter = mAdapter
            }
            2 -> {
              EditorViews.titleView().text = "Online Images"
              EditorViews.onlineLayout().visibility = View.VISIBLE
              mAdapter =
                ColorAdapter(0, LogoStore.images)
              EditorViews.onlineRecycler()
                .adapter = mAdapter
            }
            3 -> {
              EditorViews.titleView().text = "Online Gradients"
              EditorViews.onlineLayout().visibility = View.VISIBLE
              mAdapter =
                ColorAdapter(0, LogoStore.gradients)
              EditorViews.onlineRecycler()
                .adapter = mAdapter
            }
            6 -> {
              EditorViews.titleView().text = "Online Effects"
              EditorViews.onlineLayout().visibility = View.VISIBLE
              mAdapter =
                ColorAdapter(0, LogoStore.effects)
              EditorViews.onlineRecycler()
                .adapter = mAdapter
            }
          }
        } else {
          try {
            val imageMode = CreateActivity.listMode
            // Positions other than 0 index itemViewHolder.items, which must hold Int resource ids;
            // a non-Int item or a bad index throws, and the catch below prints it.
            val mCtx = itemViewHolder.context
            if (imageMode == 6) {
              // The color filter is cleared before loading so a tint set earlier by
              // ColorClickListener does not carry over onto the new image.
              EditorViews.imageView().colorFilter = null
              Glide.with(mCtx).load(itemViewHolder.items[position] as Int).into(EditorViews.imageView())
            } else {
              val sticker =
                EditorViews.stickerView().currentSticker
              // Outside listMode 6, a selected text sticker takes the resource through
              // applyResource. Otherwise the background gets it, even when a drawable sticker is
              // selected.
              if (sticker is TextSticker) {
                val textSticker = EditorViews.stickerView().currentSticker as TextSticker
                textSticker.applyResource(mCtx, (itemViewHolder.items[position] as Int))
                EditorViews.stickerView().invalidate()
              } else {
                EditorViews.backgroundView().colorFilter = null
                Glide.with(mCtx).load(itemViewHolder.items[position] as Int).into(EditorViews.backgroundView())
              }
            }
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }
      }

      2 -> {
        val itemViewHolder = obj as ItemViewHolder
        try {
          // The font is read from the assets fonts folder by the name at this position in a new
          // LogoStore's fontFiles. An index out of range or a missing file throws and is caught.
          val typeface =
            Typeface.createFromAsset(itemViewHolder.context.assets, "fonts/" + LogoStore().fontFiles[this.position])
          // When no text sticker is selected, the typeface is created and then dropped.
          if (EditorViews.stickerView().currentSticker is TextSticker) {
            val textSticker = EditorViews.stickerView().currentSticker as TextSticker
            // The same typeface goes on the fill, text and stroke paints, so every paint the
            // sticker keeps draws in the new font.
            textSticker.fillPaint.typeface = typeface
            textSticker.textPaint.typeface = typeface
            textSticker.strokePaint.typeface = typeface
            EditorViews.stickerView().invalidate()
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }

      3 -> {
        val itemViewHolder = obj as ItemViewHolder
        if (position == 0) {
          val listMode = CreateActivity.listMode
          var mAdapter: ColorAdapter
          // Only listMode 5 opens the online logos from position 0.
          if (listMode == 5) {
            EditorViews.titleView().text = "Online Logos"
            EditorViews.onlineLayout().visibility = View.VISIBLE
            mAdapter =
              ColorAdapter(0, LogoStore.logos)
            EditorViews.onlineRecycler()
              .adapter = mAdapter
          }
        } else {
          // LogoStore.selectedSet chooses the drawable list: 1 stickerDrawables, 2
          // stickerDrawablesAlt. Other values add nothing.
          val mode = LogoStore.selectedSet
          val mCtx = itemViewHolder.context
          try {
            if (mode == 1) {
              val drawable = ContextCompat.getDrawable(mCtx, LogoStore().stickerDrawables[position])
              // Each tap adds a new sticker rather than changing the current one, so repeated taps
              // stack copies.
              val drawableSticker = DrawableSticker(drawable)
              EditorViews.stickerView().addSticker(drawableSticker)
              EditorViews.stickerView().invalidate()
            } else if (mode == 2) {
              val drawable = ContextCompat.getDrawable(mCtx, LogoStore().stickerDrawablesAlt[position])
              val drawableSticker = DrawableSticker(drawable)
              EditorViews.stickerView().addSticker(drawableSticker)
              EditorViews.stickerView().invalidate()
            }
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }
      }

      else -> {
        val viewHolder = obj as ItemViewHolder
        try {
          val sticker =
            EditorViews.stickerView().currentSticker
          if (sticker is TextSticker) {
            val textSticker = EditorViews.stickerView().currentSticker as TextSticker
            textSticker.applyResource(viewHolder.context, (viewHolder.items[position] as Int))
            EditorViews.stickerView().invalidate()
          }
          // interstitialAd is checked even when no text sticker was selected. If it is null, the
          // !! throws; the catch below prints this, and any resource already applied stays.
          if (CreateActivity.interstitialAd!!.isReady) {
            CreateActivity.interstitialAd!!.showAd()
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    }
  }
}
