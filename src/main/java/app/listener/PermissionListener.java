/*
 * Passed to Dexter as the multi-permission callback. It shows one toast when any requested
 * permission is missing and otherwise does nothing.
 */
package app.listener;

import android.content.Context;
import android.widget.Toast;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Result of the storage permission request: a denial is told to the user, and a rationale request
 * simply continues.
 */
public final class PermissionListener implements MultiplePermissionsListener {
    public final Context context;

    public PermissionListener(Context context) {
        this.context = context;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // A single denial among several requested permissions is enough to show the toast.
        if (!report.areAllPermissionsGranted()) {
            Toast.makeText(context, "Storage permission is needed to save logos", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continuing the token lets the request go on to the system prompt without a rationale
        // screen.
        token.continuePermissionRequest();
    }
}
