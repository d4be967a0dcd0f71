/*
 * Drives AddtextActivity under Robolectric. start builds a fresh screen, the helpers reach row
 * items and open and press the text dialog, and each test clicks real views, then checks the
 * preview TextView, the activity's public state fields and the result Intent.
 * PatternStore.patterns is static, so it outlives any one activity in the process, which the
 * recreate test exercises. The ad tests rely on AdView reporting a failed load through a task
 * posted to the main looper.
 */
package zennonex.me.studio.jesus.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import me.frame.jesus.MitUtils.GradientColors;
import me.frame.jesus.MitUtils.PatternStore;
import zennonex.me.studio.jesus.R;

@RunWith(RobolectricTestRunner.class)
public class AddtextActivityTest {

    /**
     * setup() takes the activity through create, start and resume, so rows, listeners and the ad
     * request are in place before any click.
     */
    private static AddtextActivity start() {
        return Robolectric.buildActivity(AddtextActivity.class).setup().get();
    }

    /** The i-th item of the row that the screen added to a scroll view. */
    private static View rowItem(ViewGroup scroll, int i) {
        // The scroll view's only child is the row container, so index i is the i-th item added;
        // past the end getChildAt returns null and a following performClick throws
        // NullPointerException.
        return ((ViewGroup) scroll.getChildAt(0)).getChildAt(i);
    }

    private static Typeface font(Activity activity, int i) {
        // Builds the expected font from the same asset path that StyleClickListener uses.
        return Typeface.createFromAsset(activity.getAssets(), "style/" + PatternStore.fontFiles[i]);
    }

    private static long[] packed(int[] colors) {
        // Color.pack turns each ARGB int into the long colour form that LinearGradient keeps in
        // mColorLongs, so the two can be compared as arrays.
        return Arrays.stream(colors).mapToLong(Color::pack).toArray();
    }

    private static AlertDialog openTextDialog(AddtextActivity activity) {
        activity.findViewById(R.id.btn_addnewtext).performClick();
        // Takes the newest dialog shown, which the cast assumes is the androidx AlertDialog opened
        // by the add-text button.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // The dialog delivers the button's listener and its own dismissal through main-thread
        // messages, so idling runs both before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensWithPreviewAndRows() {
        AddtextActivity activity = start();

        // Masks the single FLAG_FULLSCREEN bit, so other window flags don't matter.
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals("hello", activity.previewText.getText().toString());
        assertEquals(font(activity, 0), activity.previewText.getTypeface());
        assertEquals(PatternStore.fontFiles.length,
                ((ViewGroup) activity.styleScroll.getChildAt(0)).getChildCount());
        assertEquals(GradientColors.paletteColors().size(),
                ((ViewGroup) activity.colorScroll.getChildAt(0)).getChildCount());
        // One tile per loaded pattern, 52 here.
        assertEquals(52, ((ViewGroup) activity.patternScroll.getChildAt(0)).getChildCount());
    }

    @Test
    public void recreatedScreenKeepsFiftyTwoPatterns() {
        ActivityController<AddtextActivity> controller =
                Robolectric.buildActivity(AddtextActivity.class).setup();
        // recreate destroys the activity and builds a new one in the same process. The count stays
        // 52 only if loading doesn't append a second set to the static list.
        controller.recreate();

        assertEquals(52, PatternStore.patterns.size());
        assertEquals(52, ((ViewGroup) controller.get().patternScroll.getChildAt(0)).getChildCount());
    }

    @Test
    public void onlineAdIsRequestedAndItsFailureHidesTheBanner() {
        // The network is left as it is, so the screen requests an ad. AdView.loadAd posts
        // onAdFailedToLoad with ERROR_CODE_NO_FILL, and AdLoadListener hides the banner. GONE
        // right after start shows that the posted task has already run.
        assertEquals(View.GONE, start().adView.getVisibility());
    }

    @Test
    public void offlineNoAdIsRequested() {
        ConnectivityManager connectivity =
                RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network no load is made, the listener never fires, and the banner keeps
        // its visible state.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        assertEquals(View.VISIBLE, start().adView.getVisibility());
    }

    @Test
    public void okPutsTypedTextIntoPreview() {
        AddtextActivity activity = start();
        AlertDialog dialog = openTextDialog(activity);
        // Set after opening, because OkDialogListener reads activity.textInput when OK is pressed.
        activity.textInput.setText("Amen");

        assertEquals("Add New Text", ((TextView) dialog.findViewById(
                androidx.appcompat.R.id.alertTitle)).getText().toString());

        press(dialog, AlertDialog.BUTTON_POSITIVE);

        assertEquals("Amen", activity.previewText.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void okOnEmptyFieldKeepsTextAndAsksAgain() {
        AddtextActivity activity = start();
        AlertDialog dialog = openTextDialog(activity);

        // An empty field makes OkDialogListener call openTextInputDialog, so a new dialog appears;
        // the preview keeps its initial "hello".
        press(dialog, AlertDialog.BUTTON_POSITIVE);

        assertEquals("hello", activity.previewText.getText().toString());
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());
    }

    @Test
    public void cancelClosesDialogAndChangesNothing() {
        AddtextActivity activity = start();
        AlertDialog dialog = openTextDialog(activity);
        // Text is typed so that the test shows cancel ignores it, since CancelDialogListener only
        // cancels.
        activity.textInput.setText("Amen");

        press(dialog, AlertDialog.BUTTON_NEGATIVE);

        assertFalse(dialog.isShowing());
        assertEquals("hello", activity.previewText.getText().toString());
    }

    @Test
    public void styleSampleSetsFont() {
        AddtextActivity activity = start();

        rowItem(activity.styleScroll, 2).performClick();

        assertEquals(2, activity.typefacePos);
        assertEquals(font(activity, 2), activity.previewText.getTypeface());
    }

    @Test
    public void swatchSetsColourAndClearsEffects() {
        AddtextActivity activity = start();
        activity.findViewById(R.id.btn_redbluecolorADDTEXT).performClick();
        // A gradient and then a pattern are applied first, so the swatch has a shader and both
        // flags to clear.
        rowItem(activity.patternScroll, 3).performClick();

        View swatch = rowItem(activity.colorScroll, 4);
        swatch.performClick();

        // The swatch's tag holds its colour as an Integer, the value that ColorClickListener
        // passes on.
        int color = (Integer) swatch.getTag();
        assertEquals(color, activity.previewText.getCurrentTextColor());
        assertEquals(color, activity.textColor);
        assertFalse(activity.shaderEnabled);
        assertFalse(activity.patternEnabled);
        // With no shader, the paint draws in the plain text colour again.
        assertNull(activity.previewText.getPaint().getShader());
    }

    @Test
    public void eachGradientButtonDrawsItsGradient() {
        AddtextActivity activity = start();
        int[] buttons = {R.id.btn_rainbowcolorADDTEXT, R.id.btn_yelloworangecolorADDTEXT,
                R.id.btn_redbluecolorADDTEXT, R.id.btn_orangepinkcolorADDTEXT,
                R.id.btn_tealgreycolorADDTEXT, R.id.btn_cyanbluecolorADDTEXT,
                R.id.btn_yellowgreencolorADDTEXT, R.id.btn_ltbluegreencolorADDTEXT,
                R.id.btn_dporangebluegreycolorADDTEXT, R.id.btn_dporangepurplecolorADDTEXT,
                R.id.btn_tealpinkcolorADDTEXT, R.id.btn_purpleorangecolorADDTEXT,
                R.id.btn_teallightbluecolorADDTEXT, R.id.btn_cyanlightgreencolorADDTEXT};
        int[][] gradients = {GradientColors.rainbowColors(), GradientColors.yellowOrangeColors(),
                GradientColors.redBlueColors(), GradientColors.orangePinkColors(),
                GradientColors.tealGreyColors(), GradientColors.cyanBlueColors(),
                GradientColors.yellowGreenColors(), GradientColors.lightBlueGreenColors(),
                GradientColors.deepOrangeBlueGreyColors(), GradientColors.deepOrangePurpleColors(),
                GradientColors.tealPinkColors(), GradientColors.purpleOrangeColors(),
                GradientColors.tealLightBlueColors(), GradientColors.cyanLightGreenColors()};
        // A pattern is chosen first, so each gradient click must also switch patternEnabled off.
        // The loop expects shaderPos to equal the button's index in this list, from 0 for rainbow
        // to 13 for cyan/light green.
        rowItem(activity.patternScroll, 3).performClick();

        for (int i = 0; i < buttons.length; ++i) {
            activity.findViewById(buttons[i]).performClick();

            assertEquals(i, activity.shaderPos);
            assertTrue(activity.shaderEnabled);
            assertFalse(activity.patternEnabled);
            Shader shader = activity.previewText.getPaint().getShader();
            assertTrue(shader instanceof LinearGradient);
            // mColorLongs is a hidden LinearGradient field read by reflection; the stops must
            // match in order.
            assertArrayEquals(packed(gradients[i]),
                    (long[]) ReflectionHelpers.getField(shader, "mColorLongs"));
        }
    }

    @Test
    public void applyGradientIgnoresUnknownIndexAndDisabledFlag() {
        AddtextActivity activity = start();
        activity.findViewById(R.id.btn_tealpinkcolorADDTEXT).performClick();
        Shader shader = activity.previewText.getPaint().getShader();

        // 14 is one past the last gradient index, 13, so the existing shader must stay the same
        // instance; assertSame checks identity.
        activity.applyGradient(14);
        assertSame(shader, activity.previewText.getPaint().getShader());

        activity.shaderEnabled = false;
        // With shaderEnabled off, even a valid index must leave the shader alone.
        activity.applyGradient(0);
        assertSame(shader, activity.previewText.getPaint().getShader());
    }

    @Test
    public void patternTileDrawsItsPattern() {
        AddtextActivity activity = start();
        // A gradient comes first, so the tile click must clear shaderEnabled and replace the
        // LinearGradient with a BitmapShader.
        activity.findViewById(R.id.btn_rainbowcolorADDTEXT).performClick();

        rowItem(activity.patternScroll, 7).performClick();

        assertEquals(7, activity.patternPos);
        assertTrue(activity.patternEnabled);
        assertFalse(activity.shaderEnabled);
        assertTrue(activity.previewText.getPaint().getShader() instanceof BitmapShader);
    }

    @Test
    public void panelsOpenCloseAndSwap() {
        AddtextActivity activity = start();

        activity.setStyleButton.performClick();
        assertEquals(View.VISIBLE, activity.styleScroll.getVisibility());
        // The style and pattern panels exclude each other: opening patterns hides styles, and a
        // second click on the same button closes the panel.
        activity.setPatternButton.performClick();
        assertEquals(View.VISIBLE, activity.patternScroll.getVisibility());
        assertEquals(View.GONE, activity.styleScroll.getVisibility());
        activity.setPatternButton.performClick();
        assertEquals(View.GONE, activity.patternScroll.getVisibility());

        activity.setColorButton.performClick();
        assertEquals(View.VISIBLE, activity.colorPlatter.getVisibility());
        // The multi-colour palette replaces the solid one, its back button brings the solid one
        // back, and the solid palette's back button closes it.
        activity.multiColorSelectButton.performClick();
        assertEquals(View.GONE, activity.colorPlatter.getVisibility());
        assertEquals(View.VISIBLE, activity.multiColorPlatter.getVisibility());
        activity.backMultiColorPlatterButton.performClick();
        assertEquals(View.VISIBLE, activity.colorPlatter.getVisibility());
        assertEquals(View.GONE, activity.multiColorPlatter.getVisibility());
        activity.backColorPlatterButton.performClick();
        assertEquals(View.GONE, activity.colorPlatter.getVisibility());
    }

    @Test
    public void doneReturnsChoices() {
        AddtextActivity activity = start();
        rowItem(activity.styleScroll, 1).performClick();
        // Orange/pink is index 3 in the gradient order, hence TEXT_SHADER_POS 3 below.
        activity.findViewById(R.id.btn_orangepinkcolorADDTEXT).performClick();

        activity.doneButton.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("hello", result.getStringExtra("TEXT"));
        // The fallback values, -1 and true, differ from the expected ones, so a missing extra
        // fails the test.
        assertEquals(1, result.getIntExtra("TEXT_TYPEFACE_POS", -1));
        assertEquals(3, result.getIntExtra("TEXT_SHADER_POS", -1));
        assertTrue(result.getBooleanExtra("TEXT_SHADER_ENABLED", false));
        assertFalse(result.getBooleanExtra("TEXT_PATTERN_ENABLED", true));
        // No pattern was picked, so the initial position, 0, comes back.
        assertEquals(0, result.getIntExtra("TEXT_PATTERN_POS", -1));
        // Even with a gradient active, TEXT_COLOR carries the preview's plain text colour.
        assertEquals(activity.previewText.getCurrentTextColor(),
                result.getIntExtra("TEXT_COLOR", 0));
    }

    @Test
    public void doneReturnsPickedSwatchColour() {
        AddtextActivity activity = start();
        rowItem(activity.colorScroll, 2).performClick();

        activity.doneButton.performClick();

        // The swatch at row index 2 is palette entry 2, and that colour is what Done returns.
        assertEquals(GradientColors.paletteColors().get(2).intValue(),
                shadowOf(activity).getResultIntent().getIntExtra("TEXT_COLOR", 0));
    }

    @Test
    public void backLeavesCanceled() {
        AddtextActivity activity = start();
        // The system back and the screen's back button are both expected to finish with
        // RESULT_CANCELED.
        activity.onBackPressed();
        AddtextActivity viaButton = start();
        viaButton.backButton.performClick();

        for (AddtextActivity left : new AddtextActivity[] {activity, viaButton}) {
            assertTrue(left.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(left).getResultCode());
        }
    }
}
