package me.frame.jesus.MitUtils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;

/**
 * The patterns and fonts that the Add-text screen offers.
 */
public class PatternStore {

    /**
     * Filled once by AddtextActivity.loadPatterns; index i holds pattern i+1.
     */
    public static ArrayList<PatternItem> patterns = new ArrayList<>();

    /**
     * Font files under assets/style/, one "Style" sample each; the first is the preview's default.
     */
    public static String[] fontFiles = new String[] {
            "DejaVuSans.ttf",
            "DejaVuSerif-Italic.ttf",
            "DejaVuSansMono.ttf",
            "DejaVuSerifCondensed-Bold.ttf"
    };

    /**
     * Reads the image's bounds first, then decodes it sampled down by the largest power of two
     * that keeps both sides at least the requested size.
     */
    public static Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        int inSampleSize = 1;
        while (options.outWidth / (inSampleSize * 2) >= reqWidth
                && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }

        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }
}
