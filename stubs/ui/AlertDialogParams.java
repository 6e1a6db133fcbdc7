// Stand-in for the alert dialog parameters the app's code fills in (handed on by AlertDialogBuilder).
package ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class AlertDialogParams {
    public Context context;
    public CharSequence title;
    public CharSequence message;
    public int icon;
    public View view;
    public CharSequence positiveButtonText;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public DialogInterface.OnClickListener negativeButtonListener;
}
