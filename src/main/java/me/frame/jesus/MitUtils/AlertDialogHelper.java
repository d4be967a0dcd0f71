package me.frame.jesus.MitUtils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The alert dialogs of the app.
 */
public class AlertDialogHelper {

    /**
     * AppCompat's alert-dialog builder, styled by the given theme.
     */
    public static class AlertDialogBuilder extends AlertDialog.Builder {

        public AlertDialogBuilder(Context context, int themeResId) {
            super(context, themeResId);
        }
    }
}
