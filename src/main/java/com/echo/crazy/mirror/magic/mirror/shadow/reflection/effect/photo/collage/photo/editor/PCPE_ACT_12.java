/*
 * Edits a photo held in static fields with list-based effects and slider filters, and previews
 * each change before it is committed. Three static bitmaps are shared: originalBitmap is the
 * committed base, editedBitmap the preview, and savedBitmap the base as it was on entry.
 * onToolSelected gets an index from the tool list and shows either an effect list (indexes 0 to 2)
 * or one slider (3 to 8). Releasing a slider filters originalBitmap into editedBitmap, and bitmaps
 * passed to onBitmapReady also become the preview. The OK buttons copy editedBitmap into
 * originalBitmap, the cancel buttons copy it back, and delete restores savedBitmap.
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
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.FilterApplier;
import app.ads.EditToolAdapter;
import app.ads.LightAdapter;
import app.ads.ToolSelectionListener;
import app.ads.BitmapCallback;
import app.ads.MirrorEffectAdapter;
import app.ads.OverlayAdapter;

public class PCPE_ACT_12 extends Activity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, ToolSelectionListener, BitmapCallback {
    /**
     * The committed base that every slider filter starts from; the image shown on entry is
     * whatever it holds when onCreate runs.
     */
    public static Bitmap originalBitmap;
    public static ProgressBar progressBar;
    /**
     * Holds the result of the last filter that was previewed, or the base when none is. The OK
     * buttons copy it into originalBitmap.
     */
    public static Bitmap editedBitmap;
    /**
     * Snapshot of originalBitmap taken in onCreate when extras are present; delete restores it.
     */
    public static Bitmap savedBitmap;
    /**
     * Filled in onCreate with the six slider views in the order of tool indexes 3 to 8;
     * showSeekBar walks it to show one slider and hide the rest.
     */
    public final View[] seekBars = new View[6];
    public ImageView imageView;
    public String imageExtra;
    public MirrorEffectAdapter mirrorEffectAdapter;
    public LightAdapter lightAdapter;
    public LinearLayout seekBarLayout;
    public LinearLayout itemListLayout;
    public RecyclerView itemList;
    public RecyclerView toolList;
    public SeekBar brightnessBar;
    public SeekBar warmBar;
    public SeekBar contrastBar;
    public SeekBar saturationBar;
    public SeekBar tiltShiftBar;
    public SeekBar blurBar;
    public OverlayAdapter overlayAdapter;
    /**
     * Last value reported by any slider. Only one slider is visible at a time, so on release the
     * value belongs to the slider just moved.
     */
    public int progress = 0;

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        PCPE_ACT_12.editedBitmap = bitmap;
        imageView.setImageBitmap(bitmap);
    }

    /**
     * listType 1 builds a fresh MirrorEffectAdapter from the current originalBitmap, so it sees
     * edits already committed. Types 2 and 3 reuse the adapters made in onCreate, and any other
     * value keeps whatever adapter was set before.
     */
    public final void showFilterList(int listType) {
        itemListLayout.setVisibility(View.VISIBLE);
        if (listType == 1) {
            itemList.setAdapter(mirrorEffectAdapter = new MirrorEffectAdapter(this, originalBitmap));
        }
        // This is a separate if, so for listType 1 neither branch below matches and the new mirror
        // adapter stays.
        if (listType == 2) {
            itemList.setAdapter(overlayAdapter);
        } else if (listType == 3) {
            itemList.setAdapter(lightAdapter);
        }
        itemList.setHasFixedSize(true);
        itemList.setLayoutManager(new LinearLayoutManager(this));
        // The vertical manager set above is replaced here by a horizontal one, so the list scrolls
        // sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        itemList.setLayoutManager(linearLayoutManager);
    }

    // Shows only the seek bar with the given id.
    public final void showSeekBar(int seekBarId) {
        // Relies on seekBars being filled in onCreate; a null slot would throw here.
        seekBarLayout.setVisibility(View.VISIBLE);
        for (int index = 0; index < seekBars.length; index++) {
            if (seekBars[index].getId() == seekBarId) {
                seekBars[index].setVisibility(View.VISIBLE);
            } else {
                seekBars[index].setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onToolSelected(int toolIndex) {
        // Indexes 0 to 2 open the mirror, overlay and light lists, and 3 to 8 open the brightness,
        // warm, contrast, saturation, sb_trunth and blur sliders; other indexes do nothing.
        if (toolIndex == 0) {
            showFilterList(1);
        } else if (toolIndex == 1) {
            showFilterList(2);
        } else if (toolIndex == 2) {
            showFilterList(3);
        } else if (toolIndex == 3) {
            showSeekBar(R.id.sb_bright);
        } else if (toolIndex == 4) {
            showSeekBar(R.id.sb_warm);
        } else if (toolIndex == 5) {
            showSeekBar(R.id.Sb_contrast);
        } else if (toolIndex == 6) {
            showSeekBar(R.id.sb_saturation);
        } else if (toolIndex == 7) {
            showSeekBar(R.id.sb_trunth);
        } else if (toolIndex == 8) {
            showSeekBar(R.id.sb_blur);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_cancle:
                itemListLayout.setVisibility(View.GONE);
                // Discards the list preview by pointing editedBitmap back at the base.
                editedBitmap = originalBitmap;
                imageView.setImageBitmap(PCPE_ACT_12.originalBitmap);
                return;
            case R.id.imgbtn_delete:
                // Delete makes the entry bitmap the base again, so later filters start from it.
                originalBitmap = editedBitmap = savedBitmap;
                imageView.setImageBitmap(savedBitmap);
                return;
            case R.id.imgbtn_done:
                // Done leaves the screen; committed edits are already in the static
                // originalBitmap.
                onBackPressed();
                return;
            case R.id.imgbtn_ok4:
                // Commits the slider preview, so the next filter starts from this result and edits
                // stack: brightness, then OK, then contrast applies contrast to the brightened
                // image.
                originalBitmap = editedBitmap;
                seekBarLayout.setVisibility(View.GONE);
                imageView.setImageBitmap(originalBitmap);
                return;
            case R.id.imgbtncancle3:
                seekBarLayout.setVisibility(View.GONE);
                editedBitmap = originalBitmap;
                imageView.setImageBitmap(originalBitmap);
                return;
            case R.id.imgbtnok:
                itemListLayout.setVisibility(View.GONE);
                // Commits the list preview the same way the slider OK button does.
                originalBitmap = editedBitmap;
                imageView.setImageBitmap(originalBitmap);
                return;
            default:
                return;
        }
    }

    @Override
    @SuppressLint({"CutPasteId"})
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.pcpe_act_file_9);
        imageView = (ImageView) findViewById(R.id.imgfilter);
        Bundle extras = getIntent().getExtras();
        // When the activity starts without extras, savedBitmap keeps the value it held before, so
        // delete restores that older bitmap.
        if (extras != null) {
            imageExtra = extras.getString("img");
            // The result of this call is discarded. If the "img" extra is missing, imageExtra is null and
            // the call returns false.
            "shap".equals(imageExtra);
            savedBitmap = originalBitmap;
        }
        imageView.setImageBitmap(originalBitmap);
        // The preview starts as the base, so OK with nothing applied keeps the base.
        editedBitmap = originalBitmap;
        mirrorEffectAdapter = new MirrorEffectAdapter(this, originalBitmap);
        seekBarLayout = (LinearLayout) findViewById(R.id.lin_bright);
        itemListLayout = (LinearLayout) findViewById(R.id.sec_lin_filter);
        itemList = (RecyclerView) findViewById(R.id.recycle_light);
        progressBar = (ProgressBar) findViewById(R.id.pb1);

        brightnessBar = (SeekBar) findViewById(R.id.sb_bright);
        warmBar = (SeekBar) findViewById(R.id.sb_warm);
        contrastBar = (SeekBar) findViewById(R.id.Sb_contrast);
        saturationBar = (SeekBar) findViewById(R.id.sb_saturation);
        tiltShiftBar = (SeekBar) findViewById(R.id.sb_trunth);
        blurBar = (SeekBar) findViewById(R.id.sb_blur);

        brightnessBar.setOnSeekBarChangeListener(this);
        warmBar.setOnSeekBarChangeListener(this);
        contrastBar.setOnSeekBarChangeListener(this);
        saturationBar.setOnSeekBarChangeListener(this);
        tiltShiftBar.setOnSeekBarChangeListener(this);
        blurBar.setOnSeekBarChangeListener(this);

        toolList = (RecyclerView) findViewById(R.id.recycle_edit);
        // The activity passes itself, which implements ToolSelectionListener and so provides
        // onToolSelected.
        toolList.setAdapter(new EditToolAdapter(this, 2));
        toolList.setHasFixedSize(true);
        toolList.setLayoutManager(new LinearLayoutManager(this));
        LinearLayoutManager toolLayoutManager = new LinearLayoutManager(this);
        toolLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        toolList.setLayoutManager(toolLayoutManager);
        seekBars[0] = findViewById(R.id.sb_bright);
        seekBars[1] = findViewById(R.id.sb_warm);
        seekBars[2] = findViewById(R.id.Sb_contrast);
        seekBars[3] = findViewById(R.id.sb_saturation);
        seekBars[4] = findViewById(R.id.sb_trunth);
        seekBars[5] = findViewById(R.id.sb_blur);
        overlayAdapter = new OverlayAdapter(this, "F");
        lightAdapter = new LightAdapter(this, "F");
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Each release builds a new pipeline and filter and applies it to originalBitmap, not
        // editedBitmap, so moving the same slider twice replaces the earlier preview instead of
        // stacking on it. For example, releasing the brightness slider at 40 leaves progress at
        // 40, adjusts a new BrightnessFilter by 40 and shows the result as editedBitmap.
        FilterPipeline filterPipeline = new FilterPipeline(this);
        switch (seekBar.getId()) {
            case R.id.Sb_contrast:
                ContrastFilter contrastFilter = new ContrastFilter();
                filterPipeline.setFilter(contrastFilter);
                new FilterApplier(contrastFilter).adjust(progress);
                editedBitmap = filterPipeline.apply(originalBitmap);
                imageView.setImageBitmap(editedBitmap);
                return;
            case R.id.sb_blur:
                SoftBlurFilter softBlurFilter = new SoftBlurFilter();
                filterPipeline.setFilter(softBlurFilter);
                new FilterApplier(softBlurFilter).adjust(progress);
                editedBitmap = filterPipeline.apply(originalBitmap);
                imageView.setImageBitmap(editedBitmap);
                return;
            case R.id.sb_bright:
                BrightnessFilter brightnessFilter = new BrightnessFilter();
                filterPipeline.setFilter(brightnessFilter);
                new FilterApplier(brightnessFilter).adjust(progress);
                editedBitmap = filterPipeline.apply(originalBitmap);
                imageView.setImageBitmap(editedBitmap);
                return;
            case R.id.sb_saturation:
                SaturationFilter saturationFilter = new SaturationFilter();
                filterPipeline.setFilter(saturationFilter);
                new FilterApplier(saturationFilter).adjust(progress);
                editedBitmap = filterPipeline.apply(originalBitmap);
                imageView.setImageBitmap(editedBitmap);
                return;
            case R.id.sb_trunth:
                TiltShiftFilter tiltShiftFilter = new TiltShiftFilter();
                filterPipeline.setFilter(tiltShiftFilter);
                new FilterApplier(tiltShiftFilter).adjust(progress);
                editedBitmap = filterPipeline.apply(originalBitmap);
                imageView.setImageBitmap(editedBitmap);
                return;
            // The warm slider runs BlurFilter, while sb_blur above runs SoftBlurFilter.
            case R.id.sb_warm:
                BlurFilter blurFilter = new BlurFilter();
                filterPipeline.setFilter(blurFilter);
                new FilterApplier(blurFilter).adjust(progress);
                editedBitmap = filterPipeline.apply(originalBitmap);
                imageView.setImageBitmap(editedBitmap);
                return;
            // Releases from views other than the six sliders change nothing.
            default:
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Stores the value only; the filter runs once on release, not on every step of the drag.
        this.progress = progress;
    }
}
