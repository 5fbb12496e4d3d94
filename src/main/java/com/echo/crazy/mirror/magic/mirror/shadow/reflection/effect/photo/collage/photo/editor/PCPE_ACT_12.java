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
     * These bitmaps are static, so other screens can set originalBitmap before this activity
     * starts. They outlive any single instance.
     */
    public static Bitmap originalBitmap;
    public static ProgressBar progressBar;
    /**
     * Holds the result of the last filter that was previewed, or the base when none is. The OK
     * buttons copy it into originalBitmap.
     */
    public static Bitmap editedBitmap;
    /**
     * Holds the bitmap as it was on entry, so the delete button can restore it.
     */
    public static Bitmap savedBitmap;
    public final View[] s_barlist = new View[6];
    public ImageView imageView;
    public String str;
    public MirrorEffectAdapter filterAdapter;
    public LightAdapter frameAdapter;
    public LinearLayout bright_lin;
    public LinearLayout lin_filter;
    public RecyclerView recycle_light;
    public RecyclerView recycle_edit;
    public SeekBar sb_bright;
    public SeekBar sb_warm;
    public SeekBar sb_contrast;
    public SeekBar sb_saturation;
    public SeekBar sb_trunth;
    public SeekBar sb_blur;
    public OverlayAdapter overlayAdapter;
    /**
     * Set while the seek bar is dragged and read when dragging stops. It holds the last value from
     * whichever bar moved.
     */
    public int progress = 0;

    @Override
    public final void onBitmapReady(Bitmap editedBitmap) {
        PCPE_ACT_12.editedBitmap = editedBitmap;
        imageView.setImageBitmap(editedBitmap);
    }

    /**
     * A value of 1 shows the mirror effects, 2 the overlays and 3 the frames. Any other value
     * keeps whatever adapter was set before.
     */
    public final void showFilterList(int i) {
        lin_filter.setVisibility(View.VISIBLE);
        if (i == 1) {
            recycle_light.setAdapter(filterAdapter = new MirrorEffectAdapter(this, originalBitmap));
        }
        if (i == 2) {
            recycle_light.setAdapter(overlayAdapter);
        } else if (i == 3) {
            recycle_light.setAdapter(frameAdapter);
        }
        recycle_light.setHasFixedSize(true);
        // This layout manager is replaced right away by the one set after it.
        recycle_light.setLayoutManager(new LinearLayoutManager(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(0);
        recycle_light.setLayoutManager(linearLayoutManager);
    }

    // Shows only the seek bar with the given id.
    public final void showSeekBar(int i) {
        bright_lin.setVisibility(View.VISIBLE);
        for (int i2 = 0; i2 < s_barlist.length; i2++) {
            if (s_barlist[i2].getId() == i) {
                s_barlist[i2].setVisibility(View.VISIBLE);
            } else {
                s_barlist[i2].setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onToolSelected(int i) {
        // Values 0 to 2 open an item list. Values 3 to 8 map, in order, to the six seek bars. Any
        // other value does nothing.
        if (i == 0) {
            showFilterList(1);
        } else if (i == 1) {
            showFilterList(2);
        } else if (i == 2) {
            showFilterList(3);
        } else if (i == 3) {
            showSeekBar(R.id.sb_bright);
        } else if (i == 4) {
            showSeekBar(R.id.sb_warm);
        } else if (i == 5) {
            showSeekBar(R.id.Sb_contrast);
        } else if (i == 6) {
            showSeekBar(R.id.sb_saturation);
        } else if (i == 7) {
            showSeekBar(R.id.sb_trunth);
        } else if (i == 8) {
            showSeekBar(R.id.sb_blur);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_cancle:
                lin_filter.setVisibility(View.GONE);
                // Cancel drops the preview and shows originalBitmap again.
                editedBitmap = originalBitmap;
                imageView.setImageBitmap(PCPE_ACT_12.originalBitmap);
                return;
            case R.id.imgbtn_delete:
                // Delete makes the entry bitmap the base again, so later filters start from it.
                originalBitmap = editedBitmap = savedBitmap;
                imageView.setImageBitmap(savedBitmap);
                return;
            case R.id.imgbtn_done:
                onBackPressed();
                return;
            case R.id.imgbtn_ok4:
                // Accepting makes the preview the new base, so later filters build on top of it.
                originalBitmap = editedBitmap;
                bright_lin.setVisibility(View.GONE);
                imageView.setImageBitmap(originalBitmap);
                return;
            case R.id.imgbtncancle3:
                bright_lin.setVisibility(View.GONE);
                editedBitmap = originalBitmap;
                imageView.setImageBitmap(originalBitmap);
                return;
            case R.id.imgbtnok:
                lin_filter.setVisibility(View.GONE);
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
        if (extras != null) {
            str = extras.getString("img");
            // The result of this call is discarded. If the "img" extra is missing, str is null and
            // the call returns false.
            "shap".equals(str);
            savedBitmap = originalBitmap;
        }
        imageView.setImageBitmap(originalBitmap);
        // The preview starts as the base, so OK with nothing applied keeps the base.
        editedBitmap = originalBitmap;
        filterAdapter = new MirrorEffectAdapter(this, originalBitmap);
        bright_lin = (LinearLayout) findViewById(R.id.lin_bright);
        lin_filter = (LinearLayout) findViewById(R.id.sec_lin_filter);
        recycle_light = (RecyclerView) findViewById(R.id.recycle_light);
        progressBar = (ProgressBar) findViewById(R.id.pb1);

        sb_bright = (SeekBar) findViewById(R.id.sb_bright);
        sb_warm = (SeekBar) findViewById(R.id.sb_warm);
        sb_contrast = (SeekBar) findViewById(R.id.Sb_contrast);
        sb_saturation = (SeekBar) findViewById(R.id.sb_saturation);
        sb_trunth = (SeekBar) findViewById(R.id.sb_trunth);
        sb_blur = (SeekBar) findViewById(R.id.sb_blur);

        sb_bright.setOnSeekBarChangeListener(this);
        sb_warm.setOnSeekBarChangeListener(this);
        sb_contrast.setOnSeekBarChangeListener(this);
        sb_saturation.setOnSeekBarChangeListener(this);
        sb_trunth.setOnSeekBarChangeListener(this);
        sb_blur.setOnSeekBarChangeListener(this);

        recycle_edit = (RecyclerView) findViewById(R.id.recycle_edit);
        recycle_edit.setAdapter(new EditToolAdapter(this, 2));
        recycle_edit.setHasFixedSize(true);
        recycle_edit.setLayoutManager(new LinearLayoutManager(this));
        LinearLayoutManager recycleView = new LinearLayoutManager(this);
        recycleView.setOrientation(RecyclerView.HORIZONTAL);
        recycle_edit.setLayoutManager(recycleView);
        s_barlist[0] = findViewById(R.id.sb_bright);
        s_barlist[1] = findViewById(R.id.sb_warm);
        s_barlist[2] = findViewById(R.id.Sb_contrast);
        s_barlist[3] = findViewById(R.id.sb_saturation);
        s_barlist[4] = findViewById(R.id.sb_trunth);
        s_barlist[5] = findViewById(R.id.sb_blur);
        overlayAdapter = new OverlayAdapter(this, "F");
        frameAdapter = new LightAdapter(this, "F");
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Each filter starts from originalBitmap, not from the last preview, so effects do not
        // stack until they are confirmed.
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
                SoftBlurFilter blurFilter2 = new SoftBlurFilter();
                filterPipeline.setFilter(blurFilter2);
                new FilterApplier(blurFilter2).adjust(progress);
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
            case R.id.sb_warm:
                // The warm seek bar applies BlurFilter, not a separate warmth filter.
                BlurFilter blurFilter = new BlurFilter();
                filterPipeline.setFilter(blurFilter);
                new FilterApplier(blurFilter).adjust(progress);
                editedBitmap = filterPipeline.apply(originalBitmap);
                imageView.setImageBitmap(editedBitmap);
                return;
            default:
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean z) {
        // Only the value is stored here. The filter runs once, when dragging stops, not on every
        // change.
        this.progress = progress;
    }
}
