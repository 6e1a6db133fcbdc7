/*
 * Handles OK on the text entry dialog that CreateActivityClickListener opens. When the typed text
 * is not empty, it wraps the text in a TextSticker and adds it to the shared sticker view from
 * EditorViews. Empty text adds nothing. Any exception along the way is swallowed, and the dialog
 * is always dismissed.
 */
package app.listener;

import android.content.DialogInterface;
import android.widget.EditText;

import com.melderen.inc.fflogomaker.CreateActivity;

import kotlin.jvm.internal.Intrinsics;
import editor.EditorViews;
import com.xiaopo.flying.sticker.TextSticker;

public final class TextEntryDialogListener implements DialogInterface.OnClickListener {
    public final CreateActivity activity;

    public final EditText editText;

    public TextEntryDialogListener(EditText editText, CreateActivity activity) {
        this.editText = editText;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditText editText = this.editText;
        Intrinsics.checkNotNullParameter(editText, "$editText");
        CreateActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        try {
            String valueOf = editText.getText().toString();
            // Only non-empty text makes a sticker; empty input just closes the dialog.
            if (valueOf.length() > 0) {
                TextSticker textSticker = new TextSticker(activity);
                textSticker.text = valueOf;
                // The shader is cleared and a solid colour is set, so the text paints in one flat
                // colour.
                textSticker.textPaint.setShader(null);
                textSticker.textPaint.setColor(-16777216);
                // prepare() runs after the text and paint are set and before the sticker is added,
                // so it works with their final values.
                textSticker.prepare();
                EditorViews.getStickerView().addSticker(textSticker);
                EditorViews.getStickerView().invalidate();
            } else {
                dialogInterface.dismiss();
            }
        } catch (Exception unused) {
            // Any exception from building or adding the sticker is swallowed here and the dialog
            // is closed.
            dialogInterface.dismiss();
        }
        // Runs on every path, so dismiss can be called twice. Dismissing a dialog that is already
        // dismissed has no effect.
        dialogInterface.dismiss();
    }
}
