package me.frame.jesus.MitUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.view.View;

import zennonex.me.studio.jesus.activity.AddtextActivity;

/**
 * A click on pattern tile i fills the preview text with PatternStore.patterns[i], tiled.
 */
public class PatternClickListener implements View.OnClickListener {

    private final AddtextActivity activity;
    private final int position;

    public PatternClickListener(AddtextActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        activity.patternPos = position;
        activity.patternEnabled = true;
        activity.shaderEnabled = false;

        Bitmap pattern = BitmapFactory.decodeResource(activity.getResources(),
                PatternStore.patterns.get(position).getDrawableId());
        Shader shader = new BitmapShader(pattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        // As applyGradient does: a software layer with the text paint, and the text set again so
        // that the view redraws with the new shader.
        activity.previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, activity.previewText.getPaint());
        AddtextActivity.updatePreviewText(activity, activity.previewText.getText().toString());
        activity.previewText.getPaint().setShader(shader);
    }
}
