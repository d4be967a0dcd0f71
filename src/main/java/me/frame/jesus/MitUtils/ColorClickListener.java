package me.frame.jesus.MitUtils;

import android.view.View;

import zennonex.me.studio.jesus.activity.AddtextActivity;

/**
 * A click on a colour swatch sets the preview to the colour in the swatch's tag.
 */
public class ColorClickListener implements View.OnClickListener {

    private final AddtextActivity activity;

    public ColorClickListener(AddtextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AddtextActivity.updatePreviewColor(activity, (Integer) v.getTag());
    }
}
