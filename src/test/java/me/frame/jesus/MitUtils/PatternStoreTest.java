/*
 * Checks the sample size that decodeSampledBitmap picks for a 48x48 pattern drawable under
 * Robolectric.
 */
package me.frame.jesus.MitUtils;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zennonex.me.studio.jesus.R;

@RunWith(RobolectricTestRunner.class)
public class PatternStoreTest {

    @Test
    public void decodeSampledBitmapHalvesOnlyWhileBothSidesStayLargeEnough() {
        Resources res = RuntimeEnvironment.getApplication().getResources();

        // The pattern art is 48x48.
        assertEquals(48, PatternStore.decodeSampledBitmap(res, R.drawable.pattern1, 90, 90).getWidth());
        // 48/2=24 is at least 20 on both sides, so the size becomes 2; 48/4=12 is below 20, which
        // stops it, leaving 24.
        assertEquals(24, PatternStore.decodeSampledBitmap(res, R.drawable.pattern1, 20, 20).getWidth());
        // 48/2=24 is below 30, so no halving happens.
        assertEquals(48, PatternStore.decodeSampledBitmap(res, R.drawable.pattern1, 20, 30).getHeight());
        // 24 and 12 pass, 6 fails: sample size 4 gives 12.
        assertEquals(12, PatternStore.decodeSampledBitmap(res, R.drawable.pattern1, 12, 12).getHeight());
    }
}
