package me.frame.jesus.MitUtils;

import android.content.DialogInterface;

import zennonex.me.studio.jesus.activity.AddtextActivity;

/**
 * OK of the "Add New Text" dialog: the typed text goes into the preview. With an empty field the
 * preview stays as it is and the dialog opens again.
 */
public class OkDialogListener implements DialogInterface.OnClickListener {

    private final AddtextActivity activity;

    public OkDialogListener(AddtextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String text = activity.textInput.getText().toString();
        if (text.isEmpty()) {
            AddtextActivity.openTextInputDialog(activity);
        } else {
            AddtextActivity.updatePreviewText(activity, text);
        }
    }
}
