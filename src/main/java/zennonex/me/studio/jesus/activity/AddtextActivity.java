/*
 * Provides a screen for writing a short piece of text and styling it with a typeface, a flat
 * colour, one of fourteen gradients or a pattern, then hands those choices back to the caller as
 * intent extras. onCreate binds the views, requests a banner ad when a network is up, and builds
 * the style, colour and pattern strips before showing the default preview text. Fixed buttons
 * route through onClick. Tiles built at runtime get separate listener objects, which call back
 * into the activity through the static entry points at the end. The flags and positions in the
 * fields are what the Done button packs into the result.
 */
package zennonex.me.studio.jesus.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import zennonex.me.studio.jesus.R;
import me.frame.jesus.MitUtils.AdLoadListener;
import me.frame.jesus.MitUtils.CancelDialogListener;
import me.frame.jesus.MitUtils.ColorClickListener;
import me.frame.jesus.MitUtils.GradientColors;
import me.frame.jesus.MitUtils.OkDialogListener;
import me.frame.jesus.MitUtils.PatternClickListener;
import me.frame.jesus.MitUtils.PatternItem;
import me.frame.jesus.MitUtils.PatternStore;
import me.frame.jesus.MitUtils.StyleClickListener;

public class AddtextActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView backButton;
    public ImageView addTextButton;
    public ImageView doneButton;
    public ImageView setStyleButton;
    public ImageView setColorButton;
    public ImageView setPatternButton;
    public ImageView backColorPlatterButton;
    public ImageView backMultiColorPlatterButton;
    public ImageView multiColorSelectButton;
    public TextView previewText;
    public HorizontalScrollView patternScroll;
    public HorizontalScrollView colorScroll;
    public HorizontalScrollView styleScroll;
    public EditText textInput;
    public String defaultText = "hello";
    public LinearLayout colorPlatter;
    public LinearLayout multiColorPlatter;
    public AdView adView;
    public Activity activity;
    public ImageView rainbowColorButton;
    public ImageView yellowOrangeColorButton;
    public ImageView redBlueColorButton;
    public ImageView orangePinkColorButton;
    public ImageView tealGreyColorButton;
    public ImageView cyanBlueColorButton;
    public ImageView yellowGreenColorButton;
    public ImageView ltBlueGreenColorButton;
    public ImageView dpOrangeBlueGreyColorButton;
    public ImageView dpOrangePurpleColorButton;
    public ImageView tealPinkColorButton;
    public ImageView purpleOrangeColorButton;
    public ImageView tealLightBlueColorButton;
    public ImageView cyanLightGreenColorButton;
    /**
     * Whether a gradient is applied; setPreviewColor and a pattern tile reset it.
     */
    public boolean shaderEnabled = false;
    public boolean patternEnabled = false;
    /**
     * Sent back as TEXT_TYPEFACE_POS. This class only reads it, so it stays 0 (the first font,
     * matching the preview set in onCreate) unless it is assigned through the public field.
     */
    public int typefacePos;
    /**
     * Starts as the colour the layout gives the preview (read at the end of onCreate), then
     * follows every setPreviewColor call. Picking a gradient does not change it.
     */
    public int textColor;
    /**
     * Sent back as TEXT_PATTERN_POS. Like typefacePos, it is never written inside this class.
     */
    public int patternPos;
    /**
     * Index 0–13 of the gradient last picked in onClick. It keeps that value after setPreviewColor
     * clears shaderEnabled, so the caller must check the flag before using it.
     */
    public int shaderPos = 0;

    /**
     * Finishes without calling setResult, so the caller sees the activity's default cancelled
     * result and no extras.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before setContentView so the window is set up with the flag from
        // the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_addtext);
        // Must come right after setContentView: every later step uses fields that bindViews fills,
        // and any of them being null would throw outside the try blocks.
        bindViews();
        activity = this;

        //ads
        if (isNetworkAvailable()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        // The listener is attached whether or not a load was requested. With no network the AdView
        // simply never gets a request.
        adView.setAdListener(new AdLoadListener(this));

        //populate layouts with item
        populateStyles();
        populateColors();
        // loadPatterns has to run before populatePatternList, which builds one tile per entry
        // already in PatternStore.patterns; in the other order the strip would be empty on the
        // first launch.
        loadPatterns();
        populatePatternList();

        //set preview text typeface to default
        previewText.setTypeface(Typeface.createFromAsset(
                getAssets(),
                "style/" + PatternStore.fontFiles[0]));
        previewText.setText(defaultText);
        // Read after the text is set so textColor holds the layout's colour. Done then returns a
        // real colour even when the user never touches the palette.
        textColor = previewText.getCurrentTextColor();
    }

    //check if available for ads
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Rebuilds the gradient for index gradientPos (0–13, in the same order as the shaderPos values
     * set in onClick). It does nothing unless shaderEnabled is already true, so callers set the flag
     * first. Any other index leaves the colour array empty; LinearGradient needs at least two
     * colours and throws, and the catch below then leaves the preview unchanged.
     */
    public void applyGradient(int gradientPos) {
        int[] colors = new int[] {};
        try {
            if (shaderEnabled) {
                // Each index picks one palette from GradientColors. The order here must stay in
                // step with the shaderPos values assigned per button in onClick.
                if(gradientPos == 0) {
                    colors = GradientColors.rainbowColors();
                }
                else if(gradientPos == 1) {
                    colors = GradientColors.yellowOrangeColors();
                }
                else if (gradientPos == 2) {
                    colors = GradientColors.redBlueColors();
                }
                else if (gradientPos == 3) {
                    colors = GradientColors.orangePinkColors();
                }
                else if (gradientPos == 4) {
                    colors = GradientColors.tealGreyColors();
                }
                else if (gradientPos == 5) {
                    colors = GradientColors.cyanBlueColors();
                }
                else if (gradientPos == 6) {
                    colors = GradientColors.yellowGreenColors();
                }
                else if (gradientPos == 7) {
                    colors = GradientColors.lightBlueGreenColors();
                }
                else if (gradientPos == 8) {
                    colors = GradientColors.deepOrangeBlueGreyColors();
                }
                else if (gradientPos == 9) {
                    colors = GradientColors.deepOrangePurpleColors();
                }
                else if (gradientPos == 10) {
                    colors = GradientColors.tealPinkColors();
                }
                else if (gradientPos == 11) {
                    colors = GradientColors.purpleOrangeColors();
                }
                else if (gradientPos == 12) {
                    colors = GradientColors.tealLightBlueColors();
                }
                else if (gradientPos == 13) {
                    colors = GradientColors.cyanLightGreenColors();
                }

                // A vertical gradient over the first 150 pixels from the top of the text. MIRROR
                // reflects it beyond that band, so taller text sees the colours run back and forth
                // rather than stop.
                Shader shader = new LinearGradient(0, 0, 0, 150,
                        colors, null, Shader.TileMode.MIRROR);
                Matrix matrix = new Matrix();
                // Rotating 180 degrees about the origin reverses the direction the colours run.
                // With the mirrored tiling, the band still covers the same rows.
                matrix.setRotate(180);
                shader.setLocalMatrix(matrix);
                previewText.setLayerType(View.LAYER_TYPE_SOFTWARE,previewText.getPaint());
                // Setting the current text again makes the view redraw. The shader set on the next
                // line is in place before that redraw, because drawing happens after this click
                // handler returns.
                setPreviewText(previewText.getText().toString());
                previewText.getPaint().setShader(shader);
                // A gradient and a pattern cannot both be active: applying a gradient clears the
                // pattern flag, and Done reports only one as enabled.
                patternEnabled = false;
            }
        }catch (Exception shaderApplyException) {
            shaderApplyException.printStackTrace();
        }


    }

    private void setPreviewText(String incomingMessage) {
        try {
            // An empty string keeps what is shown. For example, pressing OK on a blank dialog
            // leaves "hello" in the preview. A null argument throws here and is only logged.
            if(!incomingMessage.equals("")) {
                previewText.setText(incomingMessage);
            } else {
                previewText.setText(previewText.getText().toString());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setPreviewColor(int color) {
        try {
                // A flat colour replaces any gradient or pattern. The shader is removed from the
                // paint and both flags are cleared, so after rainbow and then a red swatch, Done
                // sends TEXT_SHADER_ENABLED as false with the red in TEXT_COLOR.
                if (shaderEnabled || patternEnabled) {
                    previewText.getPaint().setShader(null);
                    previewText.setTextColor(color);
                    textColor = color;

                    shaderEnabled = false;
                    patternEnabled = false;
                }
                else {
                    previewText.setTextColor(color);
                    textColor = color;
                }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void loadPatterns() {
        try {
            // PatternStore.patterns is shared static state. The isEmpty guard fills it only on the
            // first run, so recreating the activity does not add the 52 entries again.
            if (PatternStore.patterns.isEmpty()) {
                // The list position of each drawable is the index a pattern tile is created with,
                // so adding or reordering entries shifts which pattern every later index means.
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern1));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern2));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern3));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern4));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern5));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern6));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern7));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern8));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern9));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern10));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern11));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern12));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern13));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern14));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern15));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern16));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern17));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern18));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern19));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern20));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern21));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern22));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern23));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern24));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern25));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern26));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern27));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern28));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern29));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern30));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern31));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern32));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern33));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern34));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern35));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern36));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern37));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern38));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern39));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern40));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern41));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern42));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern43));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern44));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern45));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern46));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern47));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern48));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern49));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern50));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern51));
                PatternStore.patterns.add(new PatternItem(R.drawable.pattern52));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void populatePatternList() {
        try {
            LinearLayout patternRow = new LinearLayout(this);
            patternRow.setOrientation(LinearLayout.HORIZONTAL);

            // Builds one tile per stored pattern in a single horizontal row. A
            // HorizontalScrollView accepts only one direct child, so the tiles go into this row
            // and the row goes into the scroll view.
            for (int i = 0; i < PatternStore.patterns.size(); ++i) {

                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The drawable is decoded through PatternStore at a 90 by 90 request rather than
                // full size, which keeps 52 images in one strip affordable.
                imageView.setImageBitmap(
                        PatternStore.decodeSampledBitmap(getResources(),
                        PatternStore.patterns.get(i).getDrawableId(), 90, 90));

                patternRow.addView(imageView);

                // The tile size is given in raw pixels, so tiles look smaller on denser screens.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(100, 100);

                imageView.setLayoutParams(layoutParams);

                // The listener gets the loop index, the same position the pattern has in
                // PatternStore.patterns.
                imageView.setOnClickListener(new PatternClickListener(this, i));
            }

            patternScroll.addView(patternRow);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void showTextInputDialog() {
        try {
            // A fresh view is inflated each time the dialog opens. Inflating with a null parent
            // means the root's own layout parameters from the XML are not applied.
            View textDialogView = LayoutInflater.from(this)
                    .inflate(R.layout.addtext_edittext, null);

            AlertDialog.Builder builder =
                    new AlertDialog.Builder(
                            this,
                            R.style.AlertNativeStyle
                    );

            builder.setTitle("Add New Text");
            builder.setView(textDialogView);

            // The field is overwritten with this dialog's input box, so it always refers to the
            // most recently opened dialog.
            textInput = textDialogView
                    .findViewById(R.id.edt_addtext);

            textInput.requestFocus();
            textInput.setHint("Enter Text");
            // The input text gets a fixed colour of its own, whatever colour the preview currently
            // uses.
            textInput.setTextColor(Color.parseColor("#4d6571"));

            builder.setPositiveButton("OK", new OkDialogListener(this));
            builder.setNegativeButton("CANCEL", new CancelDialogListener(this));

            //show the dialog
            builder.create().show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void populateStyles() {
        try {
            LinearLayout styleRow = new LinearLayout(this);
            styleRow.setOrientation(LinearLayout.HORIZONTAL);
            styleRow.setGravity(Gravity.CENTER);

            // One sample per entry in PatternStore.fontFiles. The index given to each listener is
            // that font's position in the array, the same position onCreate uses for index 0.
            for (int i = 0; i < PatternStore.fontFiles.length; ++i) {
                TextView styleSample = new TextView(this);
                styleRow.addView(styleSample);

                //sample text rendered in each typeface
                styleSample.setText("Style");
                styleSample.setTextColor(Color.BLACK);
                styleSample.setTextSize(24f);
                styleSample.setTypeface(Typeface.createFromAsset(
                        getAssets(),
                        "style/" + PatternStore.fontFiles[i]));

                styleSample.setPadding(20, 8, 20, 8);
                // The row background is set again on every pass. This has the same effect as
                // setting it once, and if fontFiles is empty the row stays without one.
                styleRow.setBackgroundColor(Color.parseColor("#bcbcbc"));

                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                                .LayoutParams.WRAP_CONTENT);
                styleSample.setLayoutParams(layoutParams);

                styleSample.setOnClickListener(new StyleClickListener(this, i));
            }

            // As with the pattern strip, the single row is the scroll view's only child.
            styleScroll.addView(styleRow);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void bindViews() {
        // Every id looked up here must exist in activity_addtext. A missing one leaves its field
        // null, and the setOnClickListener calls below then throw during onCreate.
        backButton = findViewById(R.id.btn_back);
        doneButton = findViewById(R.id.btn_done);
        adView = findViewById(R.id.adView);

        colorPlatter = findViewById(R.id.layout_colorplatteADDTEXT);
        multiColorPlatter = findViewById(R.id.layout_multicolorplatteADDTEXT);
        backColorPlatterButton = findViewById(R.id.btn_backcolorplatterADDTEXT);
        backMultiColorPlatterButton = findViewById(R.id.btn_backmulticolorplatterADDTEXT);
        multiColorSelectButton = findViewById(R.id.btn_multicolorcolorselectADDTEXT);
        rainbowColorButton = findViewById(R.id.btn_rainbowcolorADDTEXT);
        yellowOrangeColorButton = findViewById(R.id.btn_yelloworangecolorADDTEXT);
        redBlueColorButton = findViewById(R.id.btn_redbluecolorADDTEXT);
        orangePinkColorButton = findViewById(R.id.btn_orangepinkcolorADDTEXT);
        tealGreyColorButton = findViewById(R.id.btn_tealgreycolorADDTEXT);
        cyanBlueColorButton = findViewById(R.id.btn_cyanbluecolorADDTEXT);
        yellowGreenColorButton = findViewById(R.id.btn_yellowgreencolorADDTEXT);
        ltBlueGreenColorButton = findViewById(R.id.btn_ltbluegreencolorADDTEXT);
        dpOrangeBlueGreyColorButton = findViewById(R.id.btn_dporangebluegreycolorADDTEXT);
        dpOrangePurpleColorButton = findViewById(R.id.btn_dporangepurplecolorADDTEXT);
        tealPinkColorButton = findViewById(R.id.btn_tealpinkcolorADDTEXT);
        purpleOrangeColorButton = findViewById(R.id.btn_purpleorangecolorADDTEXT);
        tealLightBlueColorButton = findViewById(R.id.btn_teallightbluecolorADDTEXT);
        cyanLightGreenColorButton = findViewById(R.id.btn_cyanlightgreencolorADDTEXT);


        // All fixed buttons share this activity as their listener, so onClick must have a case for
        // each id registered here. An id with no case is silently ignored.
        backButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        rainbowColorButton.setOnClickListener(this);
        yellowOrangeColorButton.setOnClickListener(this);
        redBlueColorButton.setOnClickListener(this);
        orangePinkColorButton.setOnClickListener(this);
        tealGreyColorButton.setOnClickListener(this);
        cyanBlueColorButton.setOnClickListener(this);
        yellowGreenColorButton.setOnClickListener(this);
        ltBlueGreenColorButton.setOnClickListener(this);
        dpOrangeBlueGreyColorButton.setOnClickListener(this);
        dpOrangePurpleColorButton.setOnClickListener(this);
        tealPinkColorButton.setOnClickListener(this);
        purpleOrangeColorButton.setOnClickListener(this);
        tealLightBlueColorButton.setOnClickListener(this);
        cyanLightGreenColorButton.setOnClickListener(this);

        addTextButton = findViewById(R.id.btn_addnewtext);
        setStyleButton = findViewById(R.id.btn_setstyletext);
        setColorButton = findViewById(R.id.btn_setcolortext);
        setPatternButton = findViewById(R.id.btn_setpatterntext);

        previewText = findViewById(R.id.txt_previewtext);

        patternScroll = findViewById(R.id.hscrollview_pattern);
        colorScroll = findViewById(R.id.hscrollview_color);
        styleScroll = findViewById(R.id.hscrollview_style);

        addTextButton.setOnClickListener(this);
        setStyleButton.setOnClickListener(this);
        setColorButton.setOnClickListener(this);
        setPatternButton.setOnClickListener(this);

        backColorPlatterButton.setOnClickListener(this);
        backMultiColorPlatterButton.setOnClickListener(this);
        multiColorSelectButton.setOnClickListener(this);
    }

    private void populateColors() {
        try {
            // paletteColors() is called again on every loop pass and in each step. If it builds a
            // new list each time, the work repeats, but the contents used stay the same as long as
            // the list does not change.
            if (!GradientColors.paletteColors().isEmpty()) {

                LinearLayout colorRow = new LinearLayout(this);
                colorRow.setOrientation(LinearLayout.HORIZONTAL);

                for (int i = 0; i < GradientColors.paletteColors().size(); ++i) {
                    ImageView swatch = new ImageView(this);
                    // The view id is the palette index and the tag holds the colour int itself, so
                    // a listener can recover either from the clicked view.
                    swatch.setId(i);
                    swatch.setTag(GradientColors.paletteColors().get(i));
                    swatch.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    swatch.setImageResource(R.drawable.img_color);
                    // MULTIPLY tints the shared img_color drawable with the palette colour, so one
                    // image serves for every swatch.
                    swatch.setColorFilter(new PorterDuffColorFilter(
                            GradientColors.paletteColors().get(i),
                            PorterDuff.Mode.MULTIPLY));

                    colorRow.addView(swatch);

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    swatch.setLayoutParams(layoutParams);

                    // Swatches are not sent through onClick. Their small index ids could not match
                    // any R.id case anyway.
                    swatch.setOnClickListener(new ColorClickListener(this));
                }

                colorScroll.addView(colorRow);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Each button id selects one branch. Only the Done branch sets a result; back and hardware
        // back both end with the default cancelled result.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_done:
                // These extra keys are what the caller reads back. Renaming one breaks the caller.
                // textColor is the preview's own colour until a colour is picked, and the shader
                // and pattern positions are sent even when their flags are false.
                Intent resultIntent = new Intent();

                resultIntent.putExtra("TEXT", previewText.getText().toString());
                resultIntent.putExtra("TEXT_COLOR", textColor);
                resultIntent.putExtra("TEXT_TYPEFACE_POS", typefacePos);
                resultIntent.putExtra("TEXT_PATTERN_POS", patternPos);
                resultIntent.putExtra("TEXT_PATTERN_ENABLED", patternEnabled);
                resultIntent.putExtra("TEXT_SHADER_POS", shaderPos);
                resultIntent.putExtra("TEXT_SHADER_ENABLED", shaderEnabled);

                setResult(Activity.RESULT_OK, resultIntent);
                finish();
                break;
            case R.id.btn_addnewtext:
                showTextInputDialog();
                break;
            case R.id.btn_setstyletext:
                // The style strip toggles, and in both branches the other three panels are hidden,
                // so at most this one strip is showing afterwards.
                if (styleScroll.getVisibility() == View.GONE) {
                    styleScroll.setVisibility(View.VISIBLE);

                    colorPlatter.setVisibility(View.GONE);
                    patternScroll.setVisibility(View.GONE);
                    multiColorPlatter.setVisibility(View.GONE);
                } else {
                    styleScroll.setVisibility(View.GONE);

                    colorPlatter.setVisibility(View.GONE);
                    patternScroll.setVisibility(View.GONE);
                    multiColorPlatter.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_setcolortext:
                // The colour toggle hides the pattern and style strips but leaves the multicolour
                // panel as it is. The multicolour panel is only reached from this panel, and its
                // own back button returns here.
                if (colorPlatter.getVisibility() == View.GONE) {
                    colorPlatter.setVisibility(View.VISIBLE);

                    patternScroll.setVisibility(View.GONE);
                    styleScroll.setVisibility(View.GONE);
                } else {
                    colorPlatter.setVisibility(View.GONE);

                    patternScroll.setVisibility(View.GONE);
                    styleScroll.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_setpatterntext:
                if (patternScroll.getVisibility() == View.GONE) {
                    patternScroll.setVisibility(View.VISIBLE);

                    colorPlatter.setVisibility(View.GONE);
                    multiColorPlatter.setVisibility(View.GONE);
                    styleScroll.setVisibility(View.GONE);
                } else {
                    patternScroll.setVisibility(View.GONE);

                    colorPlatter.setVisibility(View.GONE);
                    multiColorPlatter.setVisibility(View.GONE);
                    styleScroll.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_backcolorplatterADDTEXT:
                colorPlatter.setVisibility(View.GONE);
                break;
            case R.id.btn_backmulticolorplatterADDTEXT:
                // Going back from the gradient panel reopens the flat colour panel. The guard
                // keeps a stray tap from showing the colour panel when the gradient panel is not
                // visible.
                if (multiColorPlatter.getVisibility() == View.VISIBLE) {
                    multiColorPlatter.setVisibility(View.GONE);
                    colorPlatter.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_multicolorcolorselectADDTEXT:
                // Only switches to the gradient panel when the flat colour panel is open, so the
                // two panels take each other's place rather than both showing.
                if (colorPlatter.getVisibility() == View.VISIBLE) {
                    colorPlatter.setVisibility(View.GONE);
                    multiColorPlatter.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_rainbowcolorADDTEXT:
                // The flag must be set before the call, because applyGradient does nothing while
                // shaderEnabled is false. Each of the fourteen gradient cases below repeats this
                // pattern with its own position.
                shaderEnabled = true;
                shaderPos = 0;
                applyGradient(shaderPos);
                break;
            case R.id.btn_yelloworangecolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 1;
                applyGradient(shaderPos);
                break;
            case R.id.btn_redbluecolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 2;
                applyGradient(shaderPos);
                break;
            case R.id.btn_orangepinkcolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 3;
                applyGradient(shaderPos);
                break;
            case R.id.btn_tealgreycolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 4;
                applyGradient(shaderPos);
                break;
            case R.id.btn_cyanbluecolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 5;
                applyGradient(shaderPos);
                break;
            case R.id.btn_yellowgreencolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 6;
                applyGradient(shaderPos);
                break;
            case R.id.btn_ltbluegreencolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 7;
                applyGradient(shaderPos);
                break;
            case R.id.btn_dporangebluegreycolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 8;
                applyGradient(shaderPos);
                break;
            case R.id.btn_dporangepurplecolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 9;
                applyGradient(shaderPos);
                break;
            case R.id.btn_tealpinkcolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 10;
                applyGradient(shaderPos);
                break;
            case R.id.btn_purpleorangecolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 11;
                applyGradient(shaderPos);
                break;
            case R.id.btn_teallightbluecolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 12;
                applyGradient(shaderPos);
                break;
            case R.id.btn_cyanlightgreencolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 13;
                applyGradient(shaderPos);
                break;
        }
    }

    // entry points used by the click and dialog listener classes
    public static void updatePreviewColor(AddtextActivity activity, int color) {
        activity.setPreviewColor(color);
    }

    /**
     * Passing an empty string keeps the current text, as setPreviewText decides.
     */
    public static void updatePreviewText(AddtextActivity activity, String text) {
        activity.setPreviewText(text);
    }

    /**
     * Opens a new dialog each time it is called, and re-points textInput at that dialog's input
     * box.
     */
    public static void openTextInputDialog(AddtextActivity activity) {
        activity.showTextInputDialog();
    }
}
