package app.listener;

import android.content.DialogInterface;
import android.widget.ImageView;

import com.melderen.inc.fflogomaker.CreateActivity;
import com.melderen.inc.fflogomaker.HomePage;

import kotlin.jvm.internal.Intrinsics;

/**
 * Button listener for dialogs. Action 0 does nothing itself. Action 1 dismisses after a null
 * check, and every other value dismisses directly.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int action;

    public DialogDismissListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
            case 0:
                ImageView imageView = CreateActivity.stickerImage;
                break;
            case 1:
                ImageView imageView3 = CreateActivity.stickerImage;
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.dismiss();
                break;
            default:
                int i2 = HomePage.DEFAULT_STATE;
                dialogInterface.dismiss();
                break;
        }
    }
}
