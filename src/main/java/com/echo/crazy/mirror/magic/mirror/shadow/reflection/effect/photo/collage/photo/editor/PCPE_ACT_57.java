/*
 * Lets the user type text, style it and turn it into a sticker for the collage. onCreate wires six
 * toolbar buttons. Font, text colour and background colour each show their own grid, hide the
 * others and load it with a fresh adapter; align cycles the text gravity, and keyboard toggles the
 * soft keyboard. Each button, when it acts, highlights itself with the txt_color_b background and
 * resets the other five to the no_used drawable. When done is tapped with non-empty text,
 * captureView draws the EditText into a bitmap, which is wrapped in a StickerView and, for source
 * "1", added to PCPE_ACT_42.collageFrame before the activity finishes.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.lib.takeimage.ImeEditText;

import adapter.BackgroundColorAdapter;
import adapter.FontAdapter;
import adapter.TextColorAdapter;
import adapter.TextOptionListener;
import sticker.StickerView;

public class PCPE_ACT_57 extends Activity implements TextOptionListener {

    public LinearLayout optionsLayout;
    /**
     * Read from the "val" extra and stays null when the intent carries no extras; the done handler
     * compares it with "1", "2" and "3".
     */
    public String sourceType;
    // Typefaces
    public final String[] fontPaths = {"fonts/typeface_font_1.ttf",
            "fonts/typeface_font_2.otf", "fonts/typeface_font_3.TTF",
            "fonts/typeface_font_4.otf", "fonts/typeface_font_5.ttf",
            "fonts/typeface_font_6.otf", "fonts/typeface_font_7.TTF",
            "fonts/typeface_font_8.ttf", "fonts/typeface_font_9.ttf",
            "fonts/typeface_font_10.ttf", "fonts/typeface_font_11.otf",
            "fonts/typeface_font_12.ttf", "fonts/typeface_font_13.ttf",
            "fonts/typeface_font_14.otf", "fonts/typeface_font_15.ttf",
            "fonts/typeface_font_16.ttf", "fonts/typeface_font_17.ttf",
            "fonts/typeface_font_18.otf", "fonts/typeface_font_19.ttf",
            "fonts/typeface_font_20.ttf", "fonts/typeface_font_21.ttf",
            "fonts/typeface_font_22.ttf", "fonts/typeface_font_23.ttf",
            "fonts/typeface_font_24.ttf", "fonts/typeface_font_25.otf",
            "fonts/typeface_font_26.ttf", "fonts/typeface_font_27.ttf",
            "fonts/typeface_font_28.ttf", "fonts/typeface_font_29.otf",
            "fonts/typeface_font_30.otf", "fonts/typeface_font_31.ttf",
            "fonts/typeface_font_32.ttf", "fonts/typeface_font_33.otf",
            "fonts/typeface_font_34.otf", "fonts/typeface_font_35.ttf",
            "fonts/typeface_font_36.ttf", "fonts/typeface_font_37.ttf",
            "fonts/typeface_font_38.ttf",};

    // Views
    public GridView fontGrid, backgroundColorGrid, textColorGrid;
    public SeekBar backgroundAlphaBar;
    public ImeEditText textInput;

    public ImageView keyboardButton, fontButton, textColorButton, backgroundColorButton,
            alignButton, doneButton;
    /**
     * Starts at 0, so Color.red, green and blue all return 0 and the seek bar tints the input
     * black until this field is given a colour. The seek bar uses only its RGB part, never its own
     * alpha.
     */
    public int textBackgroundColor;
    /**
     * 1 matches the centred gravity set in onCreate, so the first align tap moves to mode 2, left.
     */
    public int alignMode = 1;

    @Override
    @SuppressLint("NewApi")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pcpe_act_file_45);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {

            sourceType = extras.getString("val");
        }

        RelativeLayout textArea = (RelativeLayout) findViewById(R.id.rel_txt_act);
        ViewGroup.LayoutParams params = textArea.getLayoutParams();
        // The returned params are changed in place before the first layout pass, so no
        // setLayoutParams call is needed. For example, a display height of 1920 gives a text area
        // 960 pixels high.
        params.height = PCPE_ACT_28.displayHeight / 2;

        keyboardButton = (ImageView) findViewById(R.id.keyboard_txt_act);
        fontButton = (ImageView) findViewById(R.id.font_txt_act);
        textColorButton = (ImageView) findViewById(R.id.color_txt_act);
        backgroundColorButton = (ImageView) findViewById(R.id.color1_txt_act);
        alignButton = (ImageView) findViewById(R.id.align_txt_act);
        doneButton = (ImageView) findViewById(R.id.done_txt_act);

        textInput = (ImeEditText) findViewById(R.id.from_img_gallery);
        // The listener is attached before requestFocus, so the initial focus also posts a request
        // to show the keyboard.
        textInput.setOnFocusChangeListener(new FocusChangeListener(this));
        textInput.requestFocus();

        fontGrid = (GridView) findViewById(R.id.grid_txt_act);

        textColorGrid = (GridView) findViewById(R.id.grid_txt_act2);

        backgroundColorGrid = (GridView) findViewById(R.id.grid_txt_act3);

        optionsLayout = (LinearLayout) findViewById(R.id.lin_txt_act1);
        backgroundAlphaBar = (SeekBar) findViewById(R.id.sb_txt_act);

        textInput.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);

        backgroundAlphaBar
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                                                  boolean fromUser) {
                        // The seek bar sets only the alpha of the background; red, green and blue
                        // come from textBackgroundColor. Progress is used directly as alpha, so the bar
                        // range is expected to stay within 0 to 255, where 0 is fully transparent
                        // and 255 opaque.
                        textInput.setBackgroundColor(Color.argb(progress,
                                Color.red(textBackgroundColor), Color.green(textBackgroundColor),
                                Color.blue(textBackgroundColor)));
                    }
                });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text is rejected with a toast and the activity stays open, so nothing is
                // captured and no button highlight changes.
                if (textInput.getText().toString().length() == 0) {
                    Toast.makeText(PCPE_ACT_57.this, "Please Add Text",
                            Toast.LENGTH_SHORT).show();
                } else {
                    // Turning off focusability keeps later taps on the input from focusing it
                    // again. The focus listener ignores hasFocus, so clearFocus still posts a
                    // show-keyboard task; hideKeyboard below runs at once, before that posted
                    // task.
                    textInput.setFocusableInTouchMode(false);
                    textInput.setFocusable(false);
                    textInput.clearFocus();
                    keyboardButton
                            .setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
                    fontButton
                            .setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
                    textColorButton
                            .setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
                    backgroundColorButton
                            .setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
                    alignButton
                            .setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
                    doneButton.setBackgroundResource(R.color.txt_color_b);
                    hideKeyboard(PCPE_ACT_57.this, textInput);


                    // The capture allocates an ARGB_8888 bitmap at 4 bytes per pixel, for example
                    // 1080 by 960 pixels is 4,147,200 bytes. Running out of memory anywhere in
                    // this block, including creating the sticker, ends the activity with
                    // RESULT_CANCELED.
                    try {
                        StickerView sticker = new StickerView(PCPE_ACT_57.this);
                        sticker.setImageBitmap(captureView(textInput));

                        // The sticker is built and captured before sourceType is checked, so the
                        // bitmap exists whatever the source is.
                        if (sourceType.equals("1")) {
                            PCPE_ACT_42.collageFrame.addView(sticker);
                        }else if(sourceType.equals("2")){

                        }else if(sourceType.equals("3")){

                        }

                    } catch (OutOfMemoryError e) {
                        Toast.makeText(PCPE_ACT_57.this, "Text could not be added",
                                Toast.LENGTH_SHORT).show();
                        setResult(RESULT_CANCELED);
                        finish();
                        return;
                    }

                    // RESULT_OK is set on every path that gets past the try block, whichever
                    // sourceType branch ran.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });

        backgroundColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                keyboardButton
                        .setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
                fontButton
                        .setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
                textColorButton
                        .setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
                backgroundColorButton.setBackgroundResource(R.color.txt_color_b);
                alignButton
                        .setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
                doneButton.setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
                hideKeyboard(PCPE_ACT_57.this, textInput);
                fontGrid.setVisibility(View.GONE);
                textColorGrid.setVisibility(View.GONE);
                backgroundColorGrid.setVisibility(View.VISIBLE);
                // The options layout holding the alpha seek bar is shown only together with the
                // background colour grid.
                optionsLayout.setVisibility(View.VISIBLE);
                // A new adapter over the shared palette is built on every tap, so the grid is
                // filled again from the start each time.
                backgroundColorGrid.setAdapter(new BackgroundColorAdapter(PCPE_ACT_57.this,
                        app.ads.ColorPalette.colors, PCPE_ACT_57.this));
            }
        });

        alignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyboardButton
                        .setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
                fontButton
                        .setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
                textColorButton
                        .setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
                backgroundColorButton
                        .setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
                alignButton.setBackgroundResource(R.color.txt_color_b);
                doneButton.setBackgroundResource(R.drawable.pcpe_img_txt_no_used);

                // The align button cycles 1 -> 2 -> 3 -> 1, giving centered, then left, then right
                // gravity. Each step shows the icon for the mode it sets, as the layout does for 1.
                if (alignMode == 1) {
                    alignMode = 2;
                    textInput.setGravity(Gravity.LEFT);
                    alignButton
                            .setImageResource(R.drawable.pcpe_img_txt_allignmentleft);
                } else if (alignMode == 2) {
                    alignMode = 3;
                    textInput.setGravity(Gravity.RIGHT);
                    alignButton
                            .setImageResource(R.drawable.pcpe_img_txt_allignment_right);
                } else if (alignMode == 3) {
                    alignMode = 1;
                    textInput.setGravity(Gravity.CENTER_HORIZONTAL
                            | Gravity.CENTER_VERTICAL);
                    alignButton
                            .setImageResource(R.drawable.pcpe_img_txt_allignment);
                }
            }
        });

        textColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                keyboardButton
                        .setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
                fontButton
                        .setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
                textColorButton.setBackgroundResource(R.color.txt_color_b);
                backgroundColorButton
                        .setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
                alignButton
                        .setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
                doneButton.setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
                hideKeyboard(PCPE_ACT_57.this, textInput);
                fontGrid.setVisibility(View.GONE);
                textColorGrid.setVisibility(View.VISIBLE);
                backgroundColorGrid.setVisibility(View.GONE);
                // The text colour grid gets the palette colours too, but the options layout
                // holding the alpha seek bar stays hidden here.
                optionsLayout.setVisibility(View.GONE);
                textColorGrid.setAdapter(new TextColorAdapter(PCPE_ACT_57.this,
                        app.ads.ColorPalette.colors, PCPE_ACT_57.this));
            }
        });

        fontButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                keyboardButton
                        .setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
                fontButton.setBackgroundResource(R.color.txt_color_b);
                textColorButton
                        .setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
                backgroundColorButton
                        .setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
                alignButton
                        .setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
                doneButton.setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
                hideKeyboard(PCPE_ACT_57.this, textInput);
                fontGrid.setVisibility(View.VISIBLE);
                textColorGrid.setVisibility(View.GONE);
                backgroundColorGrid.setVisibility(View.GONE);
                optionsLayout.setVisibility(View.GONE);
                // The font grid is the only one built from fontPaths, the asset paths declared at
                // the top of the class.
                fontGrid.setAdapter(new FontAdapter(PCPE_ACT_57.this,
                        fontPaths, PCPE_ACT_57.this));
            }
        });

        keyboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                keyboardButton.setBackgroundResource(R.color.txt_color_b);
                fontButton
                        .setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
                textColorButton
                        .setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
                backgroundColorButton
                        .setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
                alignButton
                        .setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
                doneButton.setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
                // toggleSoftInput shows the keyboard when it is hidden and hides it when it is
                // shown, so a second tap on this button closes it. The grids stay as they are.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(
                        InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        });

        // Opens the keyboard as soon as the screen is created, alongside the requestFocus call
        // above, so the user can type at once.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

    }

    /**
     * Draws the view as it looks now into a new ARGB_8888 bitmap and returns it; the caller owns
     * the bitmap. A view that already has a measured height is drawn at its current size, and its
     * current bounds are applied again before drawing.
     */
    public static Bitmap captureView(ImeEditText view) {

        if (view.getMeasuredHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());

            view.draw(canvas);
            return bitmap;

        } else {
            // With no measured height yet, the view is measured here and laid out at the origin,
            // so the bitmap takes the measured size rather than the on-screen size.
            view.measure(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                    view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(canvas);
            return bitmap;
        }

    }

    /**
     * Shows the keyboard on every focus change, gaining or losing, because hasFocus is not
     * checked. The request is posted rather than made directly.
     */
    public final class FocusChangeListener implements View.OnFocusChangeListener {
        private final PCPE_ACT_57 activity;

        public FocusChangeListener(PCPE_ACT_57 activity) {
            this.activity = activity;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Posting to the input's message queue runs the task on the UI thread after the
            // current focus handling has finished.
            activity.textInput.post(new ShowKeyboardTask(this));
        }

        public final class ShowKeyboardTask implements Runnable {
            private final FocusChangeListener listener;

            public ShowKeyboardTask(FocusChangeListener listener) {
                this.listener = listener;
            }

            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) listener.activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_IMPLICIT asks for the keyboard without forcing it, unlike the SHOW_FORCED
                // toggles in onCreate.
                imm.showSoftInput(listener.activity.textInput,
                        InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /**
     * Hides the keyboard for the window holding the given input. Flags 0 allow the hide whether
     * the keyboard was shown implicitly or forced. The font, colour and done handlers call this.
     */
    public static void hideKeyboard(PCPE_ACT_57 activity, ImeEditText text) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(text.getWindowToken(), 0);
    }

}
