/*
 * Runs the mirror-collage editing screen: a preview layout, a bottom bar of eight tool buttons
 * each paired by index with an upper panel, horizontal lists of mirrors, shapes, stickers, ratios,
 * filters, frames and edit tools, and six adjustment sliders. Releasing a slider runs one filter
 * over PCPE_ACT_28.selectedBitmap into the static currentBitmap and pushes it to the mirror and
 * shape callbacks. OK buttons commit that preview as the new base, and cancel buttons restore the
 * base. Saving copies the preview layout's drawing cache into SaveCollageTask, which crops empty
 * borders, writes a PNG under the public Pictures directory and asks the media scanner to index
 * it. onCreate must reach initViews before the slider, cancel and save paths run, because they
 * read the arrays, views and mirrorCallback it fills.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import filters.BlurFilter;
import filters.SoftBlurFilter;
import filters.BrightnessFilter;
import filters.ContrastFilter;
import filters.FilterPipeline;
import filters.SaturationFilter;
import filters.TiltShiftFilter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ShapeShownListener;
import app.ads.AdManager;
import ads.MemoryUtils;
import app.ads.BitmapCallback;
import app.ads.BorderAdapter;
import app.ads.EditToolAdapter;
import app.ads.EffectAdapter;
import app.ads.FilterApplier;
import app.ads.LightAdapter;
import app.ads.ToolSelectionListener;
import app.ads.RatioSelectionListener;
import app.ads.MirrorAdapter;
import app.ads.OverlayAdapter;
import ads.RatioAdapter;
import ads.StickerListAdapter;
import app.ads.ShapeAdapter;

import app.callback.AdCallback;

import dialog.LoadingDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

/**
 * The suppression covers the repeated findViewById calls for the same ids, as in initViews, where
 * each seek bar is looked up once for its field and again for sliderPanels.
 */
@SuppressLint("CutPasteId")
public class PCPE_ACT_42 extends Activity implements View.OnClickListener, RatioSelectionListener, BitmapCallback, ToolSelectionListener,
SeekBar.OnSeekBarChangeListener, ShapeShownListener {
    /**
     * The preview container that ratio and shape choices resize and that save captures. It is
     * static so other classes can reach it without a reference to this activity.
     */
    public static RelativeLayout mirrorLayout;
    public LinearLayout sliderLayout;
    /**
     * Indexed in the same order as bottomButtons, so that highlightBottomButton can show
     * upperPanels[i] exactly when bottomButtons[i] matches the tapped id.
     */
    public final View[] upperPanels = new View[8];
    /**
     * Bottom tool buttons in the order mirror, shape, sticker, ratio, filter, frame, text, edit;
     * the order must stay aligned with upperPanels.
     */
    public final View[] bottomButtons = new View[8];
    /**
     * Holds the six seek bars themselves, so showSliderPanel toggles individual bars inside
     * sliderLayout rather than separate containers.
     */
    public final View[] sliderPanels = new View[6];
    /**
     * Screen size in pixels, read once in initViews; the ratio and shape layouts are derived from
     * it.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * 1 once a frame has been confirmed with imgbtn_ok2, so reopening the frame tab keeps that
     * frame instead of resetting upperImage to the default rectangle.
     */
    public int frameMode = 0;
    public LinearLayout filterPanel;
    public RecyclerView mirrorList;
    public RecyclerView shapeList;
    public RecyclerView stickerList;
    public RecyclerView ratioList;
    public RecyclerView filterList;
    public RecyclerView frameList;
    public RecyclerView editList;
    public RecyclerView lightList;
    public static ImageView upperImage;
    public static FrameLayout collageFrame;
    /**
     * Receives every filtered or restored bitmap for the mirror view. Assigned in initViews from
     * MirrorAdapter.currentFragment.
     */
    public static BitmapCallback mirrorCallback;
    /**
     * Same role as mirrorCallback for the shape view, but stays null until onShapeShown runs.
     */
    public static BitmapCallback shapeCallback;
    public OverlayAdapter overlayAdapter;
    public LightAdapter lightAdapter;
    /**
     * Last progress reported by any of the six seek bars. It is shared, so it only means something
     * when read in onStopTrackingTouch for the bar just released.
     */
    public int seekValue = 0;
    /**
     * The uncommitted preview. Sliders and onBitmapReady write it, OK buttons copy it to
     * PCPE_ACT_28.selectedBitmap, and cancel buttons reset it to that base.
     */
    public static Bitmap currentBitmap;
    public SeekBar brightSeekBar;
    public SeekBar warmSeekBar;
    public SeekBar contrastSeekBar;
    public SeekBar saturationSeekBar;
    public SeekBar sharpnessSeekBar;
    public SeekBar blurSeekBar;
    public static ProgressBar progressBar;
    /**
     * Cleared when the shape tab is opened and set again by the mirror tab; while false, the ratio
     * tab shows a toast instead of its panel.
     */
    public boolean ratioEnabled = true;

    /**
     * Created only when Global.shouldShowAds allows it, so the lifecycle methods check it for null
     * before forwarding calls.
     */
    public AdView adView;
    public FrameLayout adContainer;

    /**
     * Resizes the centred preview for ratio ids 0 to 8, with width first, for example 1080 px
     * wide: 0 gives 1080 by 1080, 3 gives 1080 by 720 and 8 gives 1080 by 1512. Any other id
     * changes nothing.
     */
    @Override
    public final void onRatioSelected(int ratioId) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Centring is set on the fresh params because they replace the layout's existing params
        // entirely.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        if (ratioId == 0) {
            layoutParams.width = screenWidth;
            layoutParams.height = screenWidth;
            mirrorLayout.setLayoutParams(layoutParams);

        } else if (ratioId == 1) {
            layoutParams.width = screenWidth;
            layoutParams.height = screenWidth / 2;
            mirrorLayout.setLayoutParams(layoutParams);

        } else if (ratioId == 2) {
            // Unlike the other ids, this one is sized from the screen height: a 1920 px height
            // gives 960 by 1920, which can be wider than the screen on some devices.
            layoutParams.width = screenHeight / 2;
            layoutParams.height = screenHeight;
            mirrorLayout.setLayoutParams(layoutParams);

        } else if (ratioId == 3) {
            layoutParams.width = screenWidth;
            // Multiplying before dividing keeps integer precision, since 1080 * 2 / 3 gives 720,
            // whereas 1080 / 3 * 2 would lose any remainder first.
            layoutParams.height = screenWidth * 2 / 3;
            mirrorLayout.setLayoutParams(layoutParams);

        } else if (ratioId == 4) {
            layoutParams.width = screenWidth;
            layoutParams.height = screenWidth * 3 / 2;
            mirrorLayout.setLayoutParams(layoutParams);

        } else if (ratioId == 5) {
            layoutParams.width = screenWidth;
            layoutParams.height = screenWidth * 3 / 4;
            mirrorLayout.setLayoutParams(layoutParams);

        } else if (ratioId == 6) {
            layoutParams.width = screenWidth;
            layoutParams.height = screenWidth * 4 / 3;
            mirrorLayout.setLayoutParams(layoutParams);

        } else if (ratioId == 7) {
            layoutParams.width = screenWidth;
            layoutParams.height = screenWidth * 5 / 4;
            mirrorLayout.setLayoutParams(layoutParams);

        } else if (ratioId == 8) {
            layoutParams.width = screenWidth;
            layoutParams.height = screenWidth * 7 / 5;
            mirrorLayout.setLayoutParams(layoutParams);

        }
    }

    /**
     * Maps edit-list positions to actions: 0 and 1 open the filter panel with the overlay or light
     * adapter, and 2 to 7 open one slider each. Any other index is ignored.
     */
    @Override
    public final void onToolSelected(int toolIndex) {
        if (toolIndex == 0) {
            filterPanel.setVisibility(View.VISIBLE);
            setupListAdapter(2);
        } else if (toolIndex == 1) {
            filterPanel.setVisibility(View.VISIBLE);
            setupListAdapter(3);
        } else if (toolIndex == 2) {
            // The slider is chosen by its view id, which showSliderPanel matches against
            // sliderPanels.
            showSliderPanel(R.id.sb_bright);
        } else if (toolIndex == 3) {
            showSliderPanel(R.id.sb_warm);
        } else if (toolIndex == 4) {
            showSliderPanel(R.id.Sb_contrast);
        } else if (toolIndex == 5) {
            showSliderPanel(R.id.sb_saturation);
        } else if (toolIndex == 6) {
            showSliderPanel(R.id.sb_trunth);
        } else if (toolIndex == 7) {
            showSliderPanel(R.id.sb_blur);
        }
    }

    /**
     * Reads the screen size, binds the views and seek bars, fills the three index-aligned arrays,
     * and opens the mirror tab as the starting state. onCreate calls it after the mirror list is
     * set up.
     */
    public final void initViews() {
        Display defaultDisplay = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        mirrorLayout = findViewById(R.id.rel_mirror);
        ((TextView) findViewById(R.id.txt_top)).setTypeface(Typeface.createFromAsset(getAssets(), "fontview.ttf"));
        // The preview starts square at the screen width, the same size that ratio id 0 and the
        // shape tab produce.
        mirrorLayout.getLayoutParams().height = screenWidth;
        mirrorLayout.getLayoutParams().width = screenWidth;
        upperImage = findViewById(R.id.img_upper);
        collageFrame = findViewById(R.id.framelayout2);
        brightSeekBar = findViewById(R.id.sb_bright);
        warmSeekBar = findViewById(R.id.sb_warm);
        contrastSeekBar = findViewById(R.id.Sb_contrast);
        saturationSeekBar = findViewById(R.id.sb_saturation);
        sharpnessSeekBar = findViewById(R.id.sb_trunth);
        blurSeekBar = findViewById(R.id.sb_blur);
        sliderLayout = findViewById(R.id.lin_bright);
        lightList = findViewById(R.id.recycle_light);
        filterPanel = findViewById(R.id.sec_lin_filter);
        progressBar = findViewById(R.id.pb1);

        // All six bars share this activity as listener. onProgressChanged only records the value,
        // and onStopTrackingTouch dispatches on the bar's id.
        brightSeekBar.setOnSeekBarChangeListener(this);
        warmSeekBar.setOnSeekBarChangeListener(this);
        contrastSeekBar.setOnSeekBarChangeListener(this);
        saturationSeekBar.setOnSeekBarChangeListener(this);
        sharpnessSeekBar.setOnSeekBarChangeListener(this);
        blurSeekBar.setOnSeekBarChangeListener(this);

        sliderPanels[0] = findViewById(R.id.sb_bright);
        sliderPanels[1] = findViewById(R.id.sb_warm);
        sliderPanels[2] = findViewById(R.id.Sb_contrast);
        sliderPanels[3] = findViewById(R.id.sb_saturation);
        sliderPanels[4] = findViewById(R.id.sb_trunth);
        sliderPanels[5] = findViewById(R.id.sb_blur);

        bottomButtons[0] = findViewById(R.id.rel_mirror_bottom);
        bottomButtons[1] = findViewById(R.id.rel_bottom_shape);
        bottomButtons[2] = findViewById(R.id.rel_sticker_bottom);
        bottomButtons[3] = findViewById(R.id.rel_bottom_ratio);
        bottomButtons[4] = findViewById(R.id.rel_bottom_filter);
        bottomButtons[5] = findViewById(R.id.rel_bottom_frame);
        bottomButtons[6] = findViewById(R.id.rel_botoom_txt);
        bottomButtons[7] = findViewById(R.id.rel_bottom_edit);
        // Mirror is the initial tab, so its button is highlighted and its panel shown without
        // going through highlightBottomButton.
        bottomButtons[0].setBackgroundColor(getResources().getColor(R.color.color_blue));

        upperPanels[0] = findViewById(R.id.lin_top_niche);
        upperPanels[1] = findViewById(R.id.lin_shape);
        upperPanels[2] = findViewById(R.id.Lin_stickers);
        upperPanels[3] = findViewById(R.id.lin_ratio);
        upperPanels[4] = findViewById(R.id.lin_filter);
        upperPanels[5] = findViewById(R.id.lin_frame);
        upperPanels[6] = findViewById(R.id.lin_txt);
        upperPanels[7] = findViewById(R.id.lin_edit);
        upperPanels[0].setVisibility(View.VISIBLE);

        findViewById(R.id.rel_mirror_bottom).setOnClickListener(this);
        findViewById(R.id.rel_bottom_shape).setOnClickListener(this);
        findViewById(R.id.rel_sticker_bottom).setOnClickListener(this);
        findViewById(R.id.rel_bottom_ratio).setOnClickListener(this);
        findViewById(R.id.rel_bottom_filter).setOnClickListener(this);
        findViewById(R.id.rel_bottom_frame).setOnClickListener(this);
        findViewById(R.id.rel_botoom_txt).setOnClickListener(this);
        findViewById(R.id.rel_bottom_edit).setOnClickListener(this);

        // mirrorCallback is taken from the fragment MirrorAdapter currently holds. The
        // slider and cancel paths call it without a null check.
        mirrorCallback = (BitmapCallback) MirrorAdapter.currentFragment;
        // The preview starts as the base, so OK with nothing applied keeps the base.
        currentBitmap = PCPE_ACT_28.selectedBitmap;
        // Both adapters are built once here and swapped into lightList by setupListAdapter. The
        // "2" argument is passed unchanged to each adapter.
        overlayAdapter = new OverlayAdapter(this, "2" );
        lightAdapter = new LightAdapter(this, "2");
    }

    // Hide all bottom menu bars except selected
    public final void highlightBottomButton(int btnId) {
        // Walks all eight buttons and matches by view id, so the tapped tab is coloured and its
        // panel shown while every other panel is hidden. An id not in bottomButtons hides all
        // panels.
        MemoryUtils.release();
        for (int i = 0; i < bottomButtons.length; i++) {
            if (bottomButtons[i].getId() == btnId) {
                bottomButtons[i].setBackgroundColor(getResources().getColor(R.color.color_blue));
                upperPanels[i].setVisibility(View.VISIBLE);
            } else {
                bottomButtons[i].setBackgroundColor(Color.TRANSPARENT);
                upperPanels[i].setVisibility(View.GONE);
            }
        }
    }

    // Hide all seek bars except selected
    public final void showSliderPanel(int sliderId) {
        // Shows the slider container and only the bar whose id matches. Other bars are hidden, so
        // opening one slider closes any other that was open.
        MemoryUtils.release();
        sliderLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < sliderPanels.length; i++) {
            if (sliderPanels[i].getId() == sliderId) {
                sliderPanels[i].setVisibility(View.VISIBLE);
            } else {
                sliderPanels[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Index 2 selects the overlay adapter and 3 the light adapter. Any other value keeps whatever
     * adapter lightList already has, but still resets its layout manager.
     */
    public final void setupListAdapter(int index) {
        if (index == 2)
            lightList.setAdapter(overlayAdapter);
        else if (index == 3)
            lightList.setAdapter(lightAdapter);
        lightList.setHasFixedSize(true);
        RecyclerView.LayoutManager verticalManager = new LinearLayoutManager(this);
        lightList.setLayoutManager(verticalManager);
        LinearLayoutManager horizontalManager = new LinearLayoutManager(this);
        horizontalManager.setOrientation(RecyclerView.HORIZONTAL);
        // Only this horizontal manager stays in effect; the vertical one set just above is
        // replaced straight away.
        lightList.setLayoutManager(horizontalManager);
    }

    /**
     * Saves a captured bitmap off the UI thread: onPreExecute opens a loading dialog,
     * doInBackground crops and writes the PNG, and onPostExecute closes the dialog and reports the
     * outcome.
     */
    public final class SaveCollageTask extends AsyncTask<Void, Void, Void> {

        public final Context context;
        public Bitmap bitmap;
        /**
         * Captured in the constructor from the bitmap passed in. A zero width or height makes
         * doInBackground skip all work, so saveSucceeded stays false.
         */
        public final int bitmapWidth;
        public final int bitmapHeight;
        public LoadingDialog progressDialog;
        /**
         * Written on the background thread and read in onPostExecute, which AsyncTask runs on the
         * UI thread after doInBackground returns.
         */
        public boolean saveSucceeded;


        /**
         * Computes the bounding box of the non-empty pixels, crops to it, then writes the result
         * under a timestamped file name.
         */
        protected final Void doInBackground(Void... unusedParams) {

            if (bitmapWidth != 0 && bitmapHeight != 0) {
                // Crop to the bounding box of the non-transparent pixels
                Bitmap src = this.bitmap;
                // Left and top start at the far edge and right and bottom at 0, so the first
                // non-empty pixel pulls every bound to itself.
                int left = src.getWidth();
                int top = src.getHeight();
                int x = 0;
                int right = 0;
                int bottom = 0;
                while (x < src.getWidth()) {
                    for (int y = 0; y < src.getHeight(); ++y) {
                        // A pixel counts as empty only when its whole ARGB value is 0. A
                        // transparent pixel with non-zero colour bits still counts toward the box.
                        if (src.getPixel(x, y) != 0) {
                            if (top > y) {
                                top = y;
                            }
                            if (bottom < y) {
                                bottom = y;
                            }
                            if (left > x) {
                                left = x;
                            }
                            if (right < x) {
                                right = x;
                            }
                        }
                    }
                    ++x;
                }
                // Example: if opaque pixels span x 10 to 200 and y 5 to 100, the result is a 191
                // by 96 crop that starts at (10, 5).
                int width = right - left + 1;
                // With no non-empty pixel in a 100 px wide capture, left stays 100 and right stays
                // 0, so width is 0 - 100 + 1 = -99.
                int height = bottom - top + 1;
                // If no opaque pixel was found, the width or height is zero or negative. The
                // uncropped capture is then saved as it is.
                if (width > 0 && height > 0) {
                    src = Bitmap.createBitmap(src, left, top, width, height);
                }
                bitmap = src;
                // The name is the app-name string, an underscore and the current time in
                // milliseconds. It is stored on Global rather than kept local to this task.
                Global.fileName = context.getString(R.string.app_name1) + "_"+ Calendar.getInstance().getTimeInMillis();
                String folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        + Global.folderName + "/";
                boolean success = false;
                try {
                    File folder = new File(folderPath);

                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // The scan intent points at the new file so that the broadcast sent after
                    // writing can ask the media scanner to index it.
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    File imageFile = new File(folderPath, Global.fileName + ".png");
                    Uri contentUri = Uri.fromFile(imageFile);
                    mediaScanIntent.setData(contentUri);
                    imageFile.createNewFile();
                    // Opened in append mode; the PNG bytes are encoded into memory first and then
                    // written in a single call.
                    FileOutputStream outputStream = new FileOutputStream(imageFile, true);

                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                    outputStream.write(bytes.toByteArray());

                    outputStream.close();
                    // Broadcast only after the stream is closed, so the file is complete by the
                    // time it is scanned.
                    sendBroadcast(mediaScanIntent);

                    // Reached only when every step above finished without an IOException. Any
                    // failure leaves success false, and a toast follows.
                    success = true;
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                saveSucceeded = success;
            }
            return null;
        }

        /**
         * Closes the loading dialog, stopping its animation first when one exists, then either
         * passes the next step to AdManager or shows a failure toast.
         */
        protected final void onPostExecute(Void unused) {
            if (progressDialog != null) {
                if (progressDialog.animation != null) progressDialog.animation.stop();
                progressDialog.dialog.dismiss();
            }
            if (saveSucceeded) {
                // On success the follow-up is stored as AdManager's pending callback, wrapping
                // this task, before the interstitial is requested for this activity.
                AdManager.pendingCallback = new SaveCreationOtherAction(this);
                AdManager.showInterstitial(PCPE_ACT_42.this);

            } else {

                Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(unused);
        }

        protected final void onPreExecute() {
            // Built on the UI thread before doInBackground starts, so the dialog is up during the
            // crop and write.
            progressDialog = new LoadingDialog(PCPE_ACT_42.this);
            super.onPreExecute();
        }

        /**
         * Keeps the bitmap and its size. The crop in doInBackground later replaces this.bitmap
         * with the cropped copy.
         */
        public SaveCollageTask(Context context, Bitmap bitmap) {
            this.context = context;
            this.bitmapWidth = bitmap.getWidth();
            this.bitmapHeight = bitmap.getHeight();
            this.bitmap = bitmap;
        }
    }

    /**
     * Handles the OK and cancel buttons of the filter, frame and slider panels, the save button
     * and the eight bottom tabs.
     */
    public void onClick(View v) {

        int id = v.getId();
        switch (id) {
            case R.id.imgbtn_ok4:
                // Committing makes the preview the new base, so later slider filters start from it
                // instead of the older image.
                PCPE_ACT_28.selectedBitmap = currentBitmap;
                sliderLayout.setVisibility(View.GONE);
                break;
            // Cancel buttons push the saved base bitmap back to both callbacks, which discards the
            // preview. shapeCallback stays null until onShapeShown runs, so its call is wrapped
            // to tolerate that.
            case R.id.imgbtn_cancle1:
                // Panel 4 is the filter panel; cancelling closes it and undoes the preview as the
                // comment above describes.
                upperPanels[4].setVisibility(View.GONE);

                mirrorCallback.onBitmapReady(PCPE_ACT_28.selectedBitmap);
                currentBitmap = PCPE_ACT_28.selectedBitmap;
                try {
                    shapeCallback.onBitmapReady(PCPE_ACT_28.selectedBitmap);
                } catch (NullPointerException ignored) {
                }
                break;
            case R.id.imgbtn_ok1:
                // Filter OK commits without notifying the callbacks, because they already received
                // currentBitmap when it was produced.
                PCPE_ACT_28.selectedBitmap = currentBitmap;
                upperPanels[4].setVisibility(View.GONE);
                break;
            case R.id.imgbtn_cancle2:
                filterPanel.setVisibility(View.GONE);
                mirrorCallback.onBitmapReady(PCPE_ACT_28.selectedBitmap);
                currentBitmap = PCPE_ACT_28.selectedBitmap;
                try {
                    shapeCallback.onBitmapReady(PCPE_ACT_28.selectedBitmap);
                } catch (NullPointerException ignored) {
                }
                break;
              case R.id.imgbtn_ok3:
                filterPanel.setVisibility(View.GONE);
                PCPE_ACT_28.selectedBitmap = currentBitmap;
                break;
            case R.id.imgbbtn_cancle2:
                // Cancelling the frame hides the overlay but leaves frameMode unchanged, so a
                // frame confirmed earlier stays selected for the next visit.
                upperImage.setVisibility(View.GONE);
                upperPanels[5].setVisibility(View.GONE);
                break;
            case R.id.imgbtn_ok2:
                // Once set to 1, frameMode is not reset anywhere in this class, so reopening the
                // frame tab keeps the chosen image.
                frameMode = 1;
                upperImage.setVisibility(View.VISIBLE);
                upperPanels[5].setVisibility(View.GONE);
                break;

            case R.id.imgbtncancle3:
                sliderLayout.setVisibility(View.GONE);
                mirrorCallback.onBitmapReady(PCPE_ACT_28.selectedBitmap);
                currentBitmap = PCPE_ACT_28.selectedBitmap;
                try {
                    shapeCallback.onBitmapReady(PCPE_ACT_28.selectedBitmap);
                } catch (NullPointerException ignored) {
                }
                break;
            case R.id.imgbtn_save:
                filterPanel.setVisibility(View.GONE);
                sliderLayout.setVisibility(View.GONE);
                MemoryUtils.release();
                try {
                    // The layout is drawn into its drawing cache; a null cache, for example when
                    // the layout has no size yet, leads to the toast instead of a save.
                    mirrorLayout.setDrawingCacheEnabled(true);
                    Bitmap bitmap = mirrorLayout.getDrawingCache();
                    if (bitmap != null) {
                        // The task gets its own copy, so it keeps a bitmap after the cache is
                        // turned off on the next line.
                        bitmap = Bitmap.createBitmap(mirrorLayout.getDrawingCache());
                        new SaveCollageTask(PCPE_ACT_42.this, bitmap).execute();
                        mirrorLayout.setDrawingCacheEnabled(false);
                        // Returning here skips the break; the toast branch and any swallowed
                        // exception fall through to break with nothing saved.
                        return;
                    }
                    else Toast.makeText(PCPE_ACT_42.this, "Please Add photo and create collage !!!", Toast.LENGTH_LONG).show();
                } catch (Exception e2) {
                }
                break;
            case R.id.rel_bottom_filter:
                filterPanel.setVisibility(View.GONE);
                sliderLayout.setVisibility(View.GONE);
                highlightBottomButton(R.id.rel_bottom_filter);
                break;
            case R.id.rel_bottom_edit:
                highlightBottomButton(R.id.rel_bottom_edit);
                break;
            case R.id.rel_botoom_txt:
                sliderLayout.setVisibility(View.GONE);
                filterPanel.setVisibility(View.GONE);
                // The text tool opens PCPE_ACT_57 with extra "val" = "1" and request code 5000,
                // and the text tab is still highlighted here.
                Intent textIntent = new Intent(this, PCPE_ACT_57.class);
                textIntent.putExtra("val", "1");
                this.startActivityForResult(textIntent, 5000);
                highlightBottomButton(R.id.rel_botoom_txt);
                break;
            case R.id.rel_bottom_frame:
                // The default rectangle is loaded only while no frame has been confirmed, so a
                // confirmed frame is not overwritten.
                if (frameMode != 1){
                    upperImage.setImageResource(R.drawable.pcpe_file_trans_rectangel);

                    }
                filterPanel.setVisibility(View.GONE);
                sliderLayout.setVisibility(View.GONE);
                upperImage.setVisibility(View.VISIBLE);
                highlightBottomButton(R.id.rel_bottom_frame);
                break;
            case R.id.rel_bottom_ratio:
                filterPanel.setVisibility(View.GONE);
                sliderLayout.setVisibility(View.GONE);
                if (ratioEnabled)
                    highlightBottomButton(R.id.rel_bottom_ratio);
                else
                    Toast.makeText(PCPE_ACT_42.this, "Ratio will not work with 3D shape", Toast.LENGTH_SHORT).show();
                break;
            case R.id.rel_bottom_shape:
                // Choosing shapes turns off ratios and forces the square screen-width layout,
                // because the ratio tab refuses to open while ratioEnabled is false.
                ratioEnabled = false;
                sliderLayout.setVisibility(View.GONE);
                filterPanel.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                layoutParams.width = screenWidth;
                layoutParams.height = screenWidth;
                mirrorLayout.setLayoutParams(layoutParams);

                highlightBottomButton(R.id.rel_bottom_shape);
                break;
            case R.id.rel_mirror_bottom:
                // Returning to mirrors is the only place ratioEnabled becomes true again after the
                // shape tab cleared it.
                ratioEnabled = true;
                filterPanel.setVisibility(View.GONE);
                sliderLayout.setVisibility(View.GONE);
                highlightBottomButton(R.id.rel_mirror_bottom);
                break;
            case R.id.rel_sticker_bottom:
                filterPanel.setVisibility(View.GONE);
                sliderLayout.setVisibility(View.GONE);
                highlightBottomButton(R.id.rel_sticker_bottom);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the layout, builds the banner when ads are allowed, then wires the seven horizontal
     * lists, calling initViews after the mirror list and before the others.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, which is why it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pcpe_act_file_8);

        try {
            if (Global.shouldShowAds(PCPE_ACT_42.this)) {

                adContainer = findViewById(R.id.ad_view_container);

                adView = new AdView(PCPE_ACT_42.this);

                adView.setAdUnitId(getString(R.string.banner_ad_unit_id));

                // Anchored adaptive banner sized to the container width, or the screen width before layout
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float density = outMetrics.density;
                // Before layout the container reports width 0, so the screen width is used
                // instead. At 1080 px and density 2.625 the banner is asked to fit 411 dp.
                float adWidthPixels = adContainer.getWidth();
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                        (int) ((adWidthPixels == 0.0F ? outMetrics.widthPixels : adWidthPixels) / density));
                adView.setAdSize(adSize);
                AdRequest adRequest =
                        new AdRequest.Builder().build();

                adView.loadAd(adRequest);
                adContainer.addView(adView);

            } else {

                // Without ads, the banner area is collapsed to zero height so it takes no space.
                findViewById(R.id.relBannerAds).getLayoutParams().height = 0;
            }
        } catch (Exception e) {
            // Any banner setup error is rethrown unchecked, ending onCreate before the lists and
            // initViews run.
            throw new RuntimeException(e);
        }
        try {
            // All list setup shares one try whose exceptions are swallowed, so a failure partway
            // leaves the later lists, and possibly the views from initViews, unset.
            mirrorList = findViewById(R.id.recycle_mirror);
            MirrorAdapter mirrorAdapter = new MirrorAdapter(this);
            mirrorList.setAdapter(mirrorAdapter);
            mirrorList.setHasFixedSize(true);
            RecyclerView.LayoutManager mirrorVerticalManager = new LinearLayoutManager(this);
            mirrorList.setLayoutManager(mirrorVerticalManager);
            LinearLayoutManager mirrorHorizontalManager = new LinearLayoutManager(this);
            mirrorHorizontalManager.setOrientation(RecyclerView.HORIZONTAL);
            mirrorList.setLayoutManager(mirrorHorizontalManager);

            initViews();
            shapeList = findViewById(R.id.recycle_shape);
            ShapeAdapter shapeAdapter = new ShapeAdapter(this);
            shapeList.setAdapter(shapeAdapter);
            shapeList.setHasFixedSize(true);
            RecyclerView.LayoutManager shapeVerticalManager = new LinearLayoutManager(this);
            shapeList.setLayoutManager(shapeVerticalManager);
            LinearLayoutManager shapeHorizontalManager = new LinearLayoutManager(this);
            shapeHorizontalManager.setOrientation(RecyclerView.HORIZONTAL);
            shapeList.setLayoutManager(shapeHorizontalManager);
            stickerList = findViewById(R.id.recycle_sticker);
            StickerListAdapter stickerAdapter = new StickerListAdapter(this);
            stickerList.setAdapter(stickerAdapter);
            stickerList.setHasFixedSize(true);
            RecyclerView.LayoutManager stickerVerticalManager = new LinearLayoutManager(this);
            stickerList.setLayoutManager(stickerVerticalManager);
            LinearLayoutManager stickerHorizontalManager = new LinearLayoutManager(this);
            stickerHorizontalManager.setOrientation(RecyclerView.HORIZONTAL);
            stickerList.setLayoutManager(stickerHorizontalManager);
            ratioList = findViewById(R.id.recycle_ratio);
            RatioAdapter ratioAdapter = new RatioAdapter(this);
            ratioList.setAdapter(ratioAdapter);
            ratioList.setHasFixedSize(true);
            RecyclerView.LayoutManager ratioVerticalManager = new LinearLayoutManager(this);
            ratioList.setLayoutManager(ratioVerticalManager);
            LinearLayoutManager ratioHorizontalManager = new LinearLayoutManager(this);
            ratioHorizontalManager.setOrientation(RecyclerView.HORIZONTAL);
            ratioList.setLayoutManager(ratioHorizontalManager);
            filterList = findViewById(R.id.recycle_filter);
            // The effect list is built from the base bitmap as it stands at creation; it is not
            // rebuilt when OK commits a new base.
            EffectAdapter filterAdapter = new EffectAdapter(this, PCPE_ACT_28.selectedBitmap);
            filterList.setAdapter(filterAdapter);
            filterList.setHasFixedSize(true);
            RecyclerView.LayoutManager filterVerticalManager = new LinearLayoutManager(this);
            filterList.setLayoutManager(filterVerticalManager);
            LinearLayoutManager filterHorizontalManager = new LinearLayoutManager(this);
            filterHorizontalManager.setOrientation(RecyclerView.HORIZONTAL);
            filterList.setLayoutManager(filterHorizontalManager);
            frameList = findViewById(R.id.recycle_frame);
            BorderAdapter frameAdapter = new BorderAdapter(this);
            frameList.setAdapter(frameAdapter);
            frameList.setHasFixedSize(true);
            RecyclerView.LayoutManager frameVerticalManager = new LinearLayoutManager(this);
            frameList.setLayoutManager(frameVerticalManager);
            LinearLayoutManager frameHorizontalManager = new LinearLayoutManager(this);
            frameHorizontalManager.setOrientation(RecyclerView.HORIZONTAL);
            frameList.setLayoutManager(frameHorizontalManager);
            editList = findViewById(R.id.recycle_edit);
            // The 1 passed here is handed unchanged to EditToolAdapter; this activity receives its
            // selections through onToolSelected.
            EditToolAdapter editAdapter = new EditToolAdapter(this, 1);
            editList.setAdapter(editAdapter);
            editList.setHasFixedSize(true);
            RecyclerView.LayoutManager editVerticalManager = new LinearLayoutManager(this);
            editList.setLayoutManager(editVerticalManager);
            LinearLayoutManager editHorizontalManager = new LinearLayoutManager(this);
            editHorizontalManager.setOrientation(RecyclerView.HORIZONTAL);
            editList.setLayoutManager(editHorizontalManager);
        } catch (Exception ignored) {
        }
    }

    /**
     * The banner is destroyed before super.onDestroy; the null check covers screens where ads were
     * not shown.
     */
    @Override
    public final void onDestroy() {
        try {
            if (adView != null) {
                adView.destroy();
            }
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    /**
     * The banner is paused before the activity itself pauses and resumed after it resumes in
     * onResume, mirroring the lifecycle order.
     */
    @Override
    public final void onPause() {
        try {
            if (adView != null) {
                adView.pause();
            }
        } catch (Exception ignored) {
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            if (adView != null) {
                adView.resume();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Each back press closes the first visible upper panel, checking them in index order. Only
     * when none is open does it reset lightList and ask whether to leave without saving.
     */
    @Override
    @SuppressLint({"NewApi", "InflateParams"})
    public final void onBackPressed() {
        if (upperPanels[0] != null && upperPanels[0].getVisibility() == View.VISIBLE) {
            upperPanels[0].setVisibility(View.GONE);
        } else if (upperPanels[1] != null && upperPanels[1].getVisibility() == View.VISIBLE) {
            upperPanels[1].setVisibility(View.GONE);
        } else if (upperPanels[2] != null && upperPanels[2].getVisibility() == View.VISIBLE) {
            upperPanels[2].setVisibility(View.GONE);
        } else if (upperPanels[3] != null && upperPanels[3].getVisibility() == View.VISIBLE) {
            upperPanels[3].setVisibility(View.GONE);
        } else if (upperPanels[4] != null && upperPanels[4].getVisibility() == View.VISIBLE) {
            upperPanels[4].setVisibility(View.GONE);
        } else if (upperPanels[5] != null && upperPanels[5].getVisibility() == View.VISIBLE) {
            upperPanels[5].setVisibility(View.GONE);
        } else if (upperPanels[6] != null && upperPanels[6].getVisibility() == View.VISIBLE) {
            upperPanels[6].setVisibility(View.GONE);
        } else if (upperPanels[7] != null && upperPanels[7].getVisibility() == View.VISIBLE) {
            upperPanels[7].setVisibility(View.GONE);
        } else {
            // The light list is switched back to the overlay adapter before the exit dialog
            // appears, the same setup that setupListAdapter(2) performs.
            lightList.setAdapter(overlayAdapter);
            lightList.setHasFixedSize(true);
            RecyclerView.LayoutManager verticalManager = new LinearLayoutManager(this);
            lightList.setLayoutManager(verticalManager);
            LinearLayoutManager horizontalManager = new LinearLayoutManager(this);
            horizontalManager.setOrientation(RecyclerView.HORIZONTAL);
            lightList.setLayoutManager(horizontalManager);

            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.pcpe_act_file_15, null, false);
            alert.setView(dialogView);
            final Button yesButton = dialogView.findViewById(R.id.dialog_btn_yes);
            final Button noButton = dialogView.findViewById(R.id.dialog_btn_no);
            TextView messageText = dialogView.findViewById(R.id.dialog_txt);
            messageText.setText("Are you sure you want to back without save ???");
            AlertDialog dialog = alert.create();
            dialog.show();

            // The listeners are attached after show; each holds the dialog so it can dismiss it.
            yesButton.setOnClickListener(new PCPE_ACT_42.YesClickListener(this, dialog));
            noButton.setOnClickListener(new PCPE_ACT_42.NoClickListener(dialog));

        }
    }

    /**
     * Handles the dialog's yes button: leaving is routed through AdManager, and the actual exit
     * happens in AdDismissedListener.
     */
    class YesClickListener implements View.OnClickListener {
        private final AlertDialog dialog;
        private final PCPE_ACT_42 activity;

        public YesClickListener(PCPE_ACT_42 activity, AlertDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;

        }

        @Override
        public void onClick(View v) {
            try {
                // Setting the pending callback and showing the interstitial share one try block,
                // so an exception here leaves the dialog open and the activity in place.
                AdManager.pendingCallback = new PCPE_ACT_42.YesClickListener.AdDismissedListener(this);
                AdManager.showInterstitial(activity);
            } catch (Exception ignored) {
            }
        }

        /**
         * Holds the yes listener to reach both the dialog and the activity once AdManager reports
         * completion.
         */
        private final class AdDismissedListener extends AdCallback {
            private final PCPE_ACT_42.YesClickListener yesListener;

            AdDismissedListener( PCPE_ACT_42.YesClickListener yesListener) {
                this.yesListener = yesListener;
            }

            /**
             * Dismisses the dialog, calls MemoryUtils.release, opens PCPE_ACT_28 and finishes this
             * activity, so back from there does not return here.
             */
            @Override
            public final void onFinished() {
                yesListener.dialog.dismiss();
                MemoryUtils.release();
                Intent intent = new Intent(yesListener.activity, PCPE_ACT_28.class);
                yesListener.activity.startActivity(intent);
                yesListener.activity.finish();
            }
        }
    }

    /**
     * The no button only dismisses the dialog, leaving the editor and its panels as they were.
     */
    class NoClickListener implements View.OnClickListener {
        private final AlertDialog dialog;

        public NoClickListener(AlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }

    /**
     * Only records the value; filtering waits for onStopTrackingTouch so a drag does not run a
     * filter on every step.
     */
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        seekValue = progress;
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Runs the released bar's single filter on PCPE_ACT_28.selectedBitmap, the committed base, not
     * on currentBitmap. Two sliders moved without OK therefore do not stack; only the last one
     * shows.
     */
    public final void onStopTrackingTouch(SeekBar seekBar) {
        FilterPipeline filterPipeline = new FilterPipeline(this);
        switch (seekBar.getId()) {
            case R.id.Sb_contrast:
                ContrastFilter contrastFilter = new ContrastFilter();
                filterPipeline.setFilter(contrastFilter);
                // The strength is set on the same filter instance that the pipeline holds, before
                // apply runs it.
                new FilterApplier(contrastFilter).adjust(seekValue);
                currentBitmap = filterPipeline.apply(PCPE_ACT_28.selectedBitmap);
                // The mirror callback is called without a guard, as noted in initViews; the shape
                // callback follows inside its own try.
                mirrorCallback.onBitmapReady(currentBitmap);
                try {
                    shapeCallback.onBitmapReady(currentBitmap);
                } catch (NullPointerException ignored) {
                }
                break;
            case R.id.sb_bright:
                BrightnessFilter brightnessFilter = new BrightnessFilter();
                filterPipeline.setFilter(brightnessFilter);
                new FilterApplier(brightnessFilter).adjust(seekValue);
                currentBitmap = filterPipeline.apply(PCPE_ACT_28.selectedBitmap);
                mirrorCallback.onBitmapReady(currentBitmap);
                try {
                    shapeCallback.onBitmapReady(currentBitmap);
                } catch (NullPointerException ignored) {
                }
                break;
            case R.id.sb_blur:
                SoftBlurFilter blur = new SoftBlurFilter();
                filterPipeline.setFilter(blur);
                new FilterApplier(blur).adjust(seekValue);
                currentBitmap = filterPipeline.apply(PCPE_ACT_28.selectedBitmap);
                mirrorCallback.onBitmapReady(currentBitmap);
                try {
                    shapeCallback.onBitmapReady(currentBitmap);
                } catch (NullPointerException ignored) {
                }
                break;
            case R.id.sb_saturation:
                SaturationFilter saturationFilter = new SaturationFilter();
                filterPipeline.setFilter(saturationFilter);
                new FilterApplier(saturationFilter).adjust(seekValue);
                currentBitmap = filterPipeline.apply(PCPE_ACT_28.selectedBitmap);
                mirrorCallback.onBitmapReady(currentBitmap);
                try {
                    shapeCallback.onBitmapReady(currentBitmap);
                } catch (NullPointerException ignored) {
                }
                break;
            case R.id.sb_trunth:
                TiltShiftFilter tiltShiftFilter = new TiltShiftFilter();
                filterPipeline.setFilter(tiltShiftFilter);
                new FilterApplier(tiltShiftFilter).adjust(seekValue);
                currentBitmap = filterPipeline.apply(PCPE_ACT_28.selectedBitmap);
                mirrorCallback.onBitmapReady(currentBitmap);
                try {
                    shapeCallback.onBitmapReady(currentBitmap);
                } catch (NullPointerException ignored) {
                }
                break;
            case R.id.sb_warm:
                // The warm slider uses BlurFilter, while the blur slider uses SoftBlurFilter.
                BlurFilter warmFilter = new BlurFilter();
                filterPipeline.setFilter(warmFilter);
                new FilterApplier(warmFilter).adjust(seekValue);
                currentBitmap = filterPipeline.apply(PCPE_ACT_28.selectedBitmap);
                mirrorCallback.onBitmapReady(currentBitmap);
                try {
                    shapeCallback.onBitmapReady(currentBitmap);
                } catch (NullPointerException ignored) {
                }
                break;
            default:
                break;
        }
    }

    /**
     * Adapters deliver their results here. Only the preview reference changes; nothing is drawn
     * and nothing is committed until an OK button runs.
     */
    public final void onBitmapReady(Bitmap bitmap) {
        currentBitmap = bitmap;
    }

    /**
     * shapeCallback is set only here, so before this call the slider and cancel paths skip it
     * by catching the null dereference.
     */
    public final void onShapeShown() {
        // The cast requires the fragment to implement BitmapCallback; a non-null fragment that
        // does not would throw ClassCastException here.
        shapeCallback = (BitmapCallback) ShapeAdapter.shapeFragment;
    }
}
