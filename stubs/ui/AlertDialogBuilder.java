// Stand-in for the alert dialog builder the app's code names; hands on to androidx.appcompat's AlertDialog.Builder.
package ui;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public final class AlertDialogBuilder {
    public final AlertDialogParams params = new AlertDialogParams();
    private final int theme;

    public AlertDialogBuilder(Context context, int theme) {
        params.context = context;
        this.theme = theme;
    }

    public AlertDialog create() {
        return new AlertDialog.Builder(params.context, theme)
                .setTitle(params.title)
                .setMessage(params.message)
                .setIcon(params.icon)
                .setView(params.view)
                .setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
                .setNegativeButton(params.negativeButtonText, params.negativeButtonListener)
                .create();
    }
}
