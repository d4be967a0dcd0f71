/*
 * One listener is made per font sample; a click stores that sample's index in the activity and
 * loads the matching asset font into the preview.
 */
package me.frame.jesus.MitUtils;

import android.graphics.Typeface;
import android.view.View;

import zennonex.me.studio.jesus.activity.AddtextActivity;

/**
 * A click on "Style" sample i draws the preview in font PatternStore.fontFiles[i].
 */
public class StyleClickListener implements View.OnClickListener {

    private final AddtextActivity activity;
    private final int position;

    public StyleClickListener(AddtextActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // typefacePos is what Done returns as TEXT_TYPEFACE_POS; position must be a valid index
        // into fontFiles, or the lookup throws.
        activity.typefacePos = position;
        activity.previewText.setTypeface(Typeface.createFromAsset(
                activity.getAssets(),
                "style/" + PatternStore.fontFiles[position]));
    }
}
