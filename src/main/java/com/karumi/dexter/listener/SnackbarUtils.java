/*
 * Builds and shows a snackbar starting from any view on screen. It walks up the view parents to
 * find a host container and picks one of two layouts from two theme attributes. It then fills in
 * the message and an optional action button and works out the display time, which accessibility
 * settings can stretch or make indefinite. Last, under the lock of the manager from r_2.b(), it
 * either updates the timeout of the record already current there or stores this snackbar as the
 * next record and, when needed, calls g().
 */
package com.karumi.dexter.listener;

import A1.h_2;
import A1.i_2;
import A1.n_2;
import A1.p_2;
import A1.q_2;
import A1.r_2;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.melderen.inc.fflogomaker.R;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class SnackbarUtils {
    // Method to show a Snackbar
    public static void show(
            View view,
            String message,
            int duration,
            String actionText,
            View.OnClickListener clickListener,
            i_2 callback) {

        // Traverse up to find a suitable parent container
        ViewGroup parent = null;
        // The walk stops at the first CoordinatorLayout or at the FrameLayout whose id is
        // android.R.id.content. Every other FrameLayout it passes overwrites parent, so if the
        // walk reaches the top without stopping, parent holds the outermost FrameLayout seen.
        // Example: a Button inside a LinearLayout inside the content frame ends at the content
        // frame after two steps up.
        while (true) {
            if (view instanceof CoordinatorLayout) {
                parent = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parent = (ViewGroup) view;
                    break;
                }
                // Keep the closest frame as a fallback
                parent = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent viewParent = view.getParent();
                view = viewParent instanceof View ? (View) viewParent : null;
            }
            if (view == null) {
                break;
            }
        }

        // Reached when no CoordinatorLayout or FrameLayout sits on the chain, and also when view
        // is null from the start: the first pass then breaks at once with parent still null.
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        // Get context and inflate the layout for the Snackbar
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray typedArray = context.obtainStyledAttributes(p_2.C);
        int actionTextColor = typedArray.getResourceId(0, -1);
        int actionTextBackgroundColor = typedArray.getResourceId(1, -1);
        typedArray.recycle();
        // Both resource ids must be found, not -1, for snackbar_action to be used. If the
        // attribute at index 0 or 1 of p_2.C is unset, the plain snackbar layout is inflated.
        int layoutId = (actionTextColor != -1 && actionTextBackgroundColor != -1)
                ? R.layout.snackbar_action
                : R.layout.snackbar;

        // Inflate the Snackbar layout and create a Snackbar instance
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(layoutId, parent, false);
        p_2 snackbar = new p_2(context, parent, contentLayout, contentLayout);

        // Set message text and duration
        SnackbarContentLayout messageLayout = (SnackbarContentLayout) snackbar.i.getChildAt(0);
        TextView messageView = messageLayout.getMessageView();
        messageView.setText(message);
        snackbar.k = duration;

        // Set action text and click listener
        if (actionText != null && clickListener != null) {
            SnackbarContentLayout actionLayout = (SnackbarContentLayout) snackbar.i.getChildAt(0);
            Button actionButton = actionLayout.getActionView();

            if (!TextUtils.isEmpty(actionText)) {
                snackbar.B = true;
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(actionText);
                actionButton.setOnClickListener(new n_2(snackbar, clickListener));
            } else {
                actionButton.setVisibility(View.GONE);
                actionButton.setOnClickListener(null);
                snackbar.B = false;
            }
        }

        // Display the Snackbar
        r_2 manager = r_2.b();
        int timeoutDuration = snackbar.k;
        // -2 keeps the Snackbar shown until it is dismissed
        if (timeoutDuration != -2) {
            if (Build.VERSION.SDK_INT >= 29) {
                // Use recommended timeout if available (SDK 29+)
                int accessibilityFlags = (snackbar.B
                        ? AccessibilityManager.FLAG_CONTENT_CONTROLS
                        : 0)
                        | AccessibilityManager.FLAG_CONTENT_ICONS
                        | AccessibilityManager.FLAG_CONTENT_TEXT;
                // On API 29+ the requested time goes through getRecommendedTimeoutMillis.
                // FLAG_CONTENT_CONTROLS is added only when an action is shown, so the user's
                // accessibility timeout setting can lengthen the time.
                timeoutDuration = snackbar.A
                        .getRecommendedTimeoutMillis(timeoutDuration, accessibilityFlags);
            } else if (snackbar.B && snackbar.A.isTouchExplorationEnabled()) {
                // Before API 29, an action with touch exploration on turns the timeout into -2, so
                // the snackbar stays until dismissed.
                timeoutDuration = -2;
            }
        }

        h_2 snackbarToken = snackbar.t;
        Object lock = manager.a;
        synchronized (lock) {
            if (manager.c(snackbarToken)) {
                // Update the timeout of the current Snackbar
                q_2 current = manager.c;
                current.b = timeoutDuration;
                manager.b.removeCallbacksAndMessages(current);
                manager.f(manager.c);
            } else {
                // Update or create next Snackbar timeout
                q_2 next = manager.d;
                // An existing next record is reused only when it refers to this very token.
                // Otherwise it is replaced by a new q_2, and the earlier pending one is dropped.
                if (next != null && snackbarToken != null && next.a.get() == snackbarToken) {
                    manager.d.b = timeoutDuration;
                } else {
                    manager.d = new q_2(timeoutDuration, snackbarToken);
                }

                q_2 current = manager.c;
                // If there is no current record, or a(current, 4) returns false, c is cleared and
                // g() is called. When a(...) returns true, nothing more is done here.
                if (current == null || !manager.a(current, 4)) {
                    // Move on to the next Snackbar
                    manager.c = null;
                    manager.g();
                }
            }
        }
    }
}
