package me.frame.jesus.MitUtils;

import android.content.DialogInterface;

import zennonex.me.studio.jesus.activity.AddtextActivity;

/**
 * CANCEL of the "Add New Text" dialog: closes it and leaves the screen as it is.
 */
public class CancelDialogListener implements DialogInterface.OnClickListener {

    public CancelDialogListener(AddtextActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
