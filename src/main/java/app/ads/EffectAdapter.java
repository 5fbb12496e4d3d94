/*
 * Recycler adapter listing 25 effect thumbnails and applying the chosen one to a fixed source
 * bitmap off the main thread. A tap goes through the single shared ItemClickListener, which reads
 * three result callbacks from static fragment fields and the activity, finds the row's position
 * from the view tag and, if no task is running, starts an EffectTask with that position as a
 * string. The task maps the string to a filter and runs it through a FilterPipeline in the
 * background. Back on the main thread it hands the bitmap to the callbacks, hides the static
 * progress bar and re-enables taps. The enabled flag is the only guard keeping one task at a time.
 */
package app.ads;

import filters.EmbossFilter;
import filters.ColorMatrixFilter;
import filters.TiltShiftFilter;
import filters.FilterPipeline;
import filters.SepiaFilter;
import filters.BitmapOverlay;
import filters.PixelateFilter;
import filters.OutlineFilter;
import filters.CurveFilter;
import filters.TextureOverlayFilter;
import filters.GrayscaleFilter;
import filters.MirrorFilter;
import filters.ContrastFilter;
import filters.NoneFilter;
import filters.KaleidoscopeFilter;
import filters.SolarizeFilter;
import filters.HueFilter;
import filters.PosterizeFilter;
import filters.FlipFilter;
import filters.BlurFilter;
import filters.SharpenFilter;
import filters.RippleFilter;
import filters.GlowFilter;
import filters.VignetteFilter;
import filters.InvertFilter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.PCPE_ACT_42;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;

public final class EffectAdapter extends RecyclerView.Adapter {
    /**
     * Icon order must match the position strings handled in EffectTask, 0 through 24; getItemCount
     * follows this length, so adding an icon without a matching branch gives a null result for it.
     */
    public static final int[] effectIcons = {R.drawable.pcpe_mirror_effect_1, R.drawable.pcpe_mirror_effect_2, R.drawable.pcpe_mirror_effect_3, R.drawable.pcpe_mirror_effect_4, R.drawable.pcpe_mirror_effect_5, R.drawable.pcpe_mirror_effect_6, R.drawable.pcpe_mirror_effect_7, R.drawable.pcpe_mirror_effect_8, R.drawable.pcpe_mirror_effect_9, R.drawable.pcpe_mirror_effect_10, R.drawable.pcpe_mirror_effect_11, R.drawable.pcpe_mirror_effect_12, R.drawable.pcpe_mirror_effect_13, R.drawable.pcpe_mirror_effect_14, R.drawable.pcpe_mirror_effect_15, R.drawable.pcpe_mirror_effect_16, R.drawable.pcpe_mirror_effect_17, R.drawable.pcpe_mirror_effect_18, R.drawable.pcpe_mirror_effect_19, R.drawable.pcpe_mirror_effect_20, R.drawable.pcpe_mirror_effect_21, R.drawable.pcpe_mirror_effect_22, R.drawable.pcpe_mirror_effect_4, R.drawable.pcpe_mirror_effect_24, R.drawable.pcpe_mirror_effect_25};
    public final Activity activity;
    public BitmapCallback shapeCallback;
    public BitmapCallback fragmentCallback;
    /**
     * Cleared when a task starts and set again only at the end of onPostExecute.
     */
    public boolean enabled = true;
    public BitmapCallback activityCallback;
    /**
     * Every task is given this same bitmap, never the previous task's result.
     */
    public final Bitmap sourceBitmap;
    /**
     * One listener instance serves all rows; it finds the clicked row through the view tag.
     */
    public final ItemClickListener clickListener = new ItemClickListener();
    public final LayoutInflater inflater;

    public EffectAdapter(Activity activity, Bitmap bitmap) {
        this.activity = activity;
        this.sourceBitmap = bitmap;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameViewHolder effectHolder = (FrameViewHolder) holder;
        // The label is the str_name string, a dash and the 1-based position, so position 0 reads
        // as name-1.
        StringBuilder label = new StringBuilder(String.valueOf(this.activity.getResources().getString(R.string.str_name)));
        label.append("-");
        label.append(position + 1);
        effectHolder.textView.setText(label.toString());
        ImageView effectImage = effectHolder.imageView;
        effectImage.setImageResource(effectIcons[position]);
        effectImage.setOnClickListener(this.clickListener);
        // The holder is tagged so the listener can ask for its current adapter position at click
        // time.
        effectImage.setTag(effectHolder);
    }

    @Override
    public final int getItemCount() {
        return effectIcons.length;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // viewType is ignored; every row inflates the same layout into a FrameViewHolder.
        return new FrameViewHolder(this.inflater.inflate(R.layout.pcpe_act_file_14, parent, false));
    }

    /**
     * Raw AsyncTask whose only parameter is the position string and whose result is a Bitmap or
     * null.
     */
    public final class EffectTask extends AsyncTask {
        public Bitmap result = null;

        @Override
        public final void onPreExecute() {
            // The progress bar is a static field of PCPE_ACT_42 and must be set before any task
            // starts.
            PCPE_ACT_42.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public final Object doInBackground(Object[] params) {
            // execute passes a String[], so the varargs array casts back; only the first element
            // is read, for example "13" for the fourteenth icon.
            String[] positions = (String[]) params;
            FilterPipeline filterPipeline = new FilterPipeline(activity);
            if (positions[0].equals("0")) {
                filterPipeline.setFilter(new NoneFilter());
                this.result = filterPipeline.apply(sourceBitmap);
            } else if (positions[0].equals("1")) {
                filterPipeline.setFilter(new GrayscaleFilter());
                this.result = filterPipeline.apply(sourceBitmap);
            } else if (positions[0].equals("2")) {
                ContrastFilter contrastFilter = new ContrastFilter();
                filterPipeline.setFilter(contrastFilter);
                // The FilterApplier adjustment runs after setFilter and before apply, so the fixed
                // strength is in place when the pipeline renders; branches 4 and 13 follow the
                // same order.
                new FilterApplier(contrastFilter).adjust(75);
                this.result = filterPipeline.apply(sourceBitmap);
            } else if (positions[0].equals("3")) {
                filterPipeline.setFilter(new SepiaFilter());
                this.result = filterPipeline.apply(sourceBitmap);
            } else if (positions[0].equals("4")) {
                SepiaFilter sepiaFilter = new SepiaFilter();
                filterPipeline.setFilter(sepiaFilter);
                new FilterApplier(sepiaFilter).adjust(77);
                this.result = filterPipeline.apply(sourceBitmap);
            } else if (positions[0].equals("5")) {
                filterPipeline.setFilter(new InvertFilter());
                this.result = filterPipeline.apply(sourceBitmap);
            } else if (positions[0].equals("6")) {
                filterPipeline.setFilter(new BlurFilter());
                this.result = filterPipeline.apply(sourceBitmap);
            } else if (positions[0].equals("7")) {
                filterPipeline.setFilter(new EmbossFilter());
                this.result = filterPipeline.apply(sourceBitmap);
            } else if (positions[0].equals("8")) {
                filterPipeline.setFilter(new SharpenFilter());
                this.result = filterPipeline.apply(sourceBitmap);
            } else if (positions[0].equals("9")) {
                filterPipeline.setFilter(new VignetteFilter());
                this.result = filterPipeline.apply(sourceBitmap);
            } else if (positions[0].equals("10")) {
                filterPipeline.setFilter(new PosterizeFilter());
                this.result = filterPipeline.apply(sourceBitmap);
            } else if (positions[0].equals("11")) {
                filterPipeline.setFilter(new SolarizeFilter());
                this.result = filterPipeline.apply(sourceBitmap);
            } else if (positions[0].equals("12")) {
                filterPipeline.setFilter(new MirrorFilter());
                this.result = filterPipeline.apply(sourceBitmap);
            } else if (positions[0].equals("13")) {
                HueFilter hueFilter = new HueFilter();
                filterPipeline.setFilter(hueFilter);
                new FilterApplier(hueFilter).adjust(25);
                this.result = filterPipeline.apply(sourceBitmap);
            } else if (positions[0].equals("14")) {
                filterPipeline.setFilter(new ColorMatrixFilter());
                this.result = filterPipeline.apply(sourceBitmap);
            } else if (positions[0].equals("15")) {
                BitmapOverlay textureOverlayFilter = new TextureOverlayFilter();
                // The overlay texture is decoded from resources on the background thread on each
                // run of this branch.
                textureOverlayFilter.setBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.pcpe_file_gpu));
                filterPipeline.setFilter(textureOverlayFilter);
                this.result = filterPipeline.apply(sourceBitmap);
            } else if (positions[0].equals("16")) {
                filterPipeline.setFilter(new CurveFilter());
                this.result = filterPipeline.apply(sourceBitmap);
            } else if (positions[0].equals("17")) {
                filterPipeline.setFilter(new KaleidoscopeFilter());
                this.result = filterPipeline.apply(sourceBitmap);
            } else if (positions[0].equals("18")) {
                filterPipeline.setFilter(new PixelateFilter());
                this.result = filterPipeline.apply(sourceBitmap);
            } else if (positions[0].equals("19")) {
                filterPipeline.setFilter(new RippleFilter());
                this.result = filterPipeline.apply(sourceBitmap);
            } else if (positions[0].equals("20")) {
                filterPipeline.setFilter(new TiltShiftFilter());
                this.result = filterPipeline.apply(sourceBitmap);
            } else if (positions[0].equals("21")) {
                filterPipeline.setFilter(new GlowFilter());
                this.result = filterPipeline.apply(sourceBitmap);
            } else if (positions[0].equals("22")) {
                // Branch 22 builds the same unadjusted SepiaFilter as branch 3.
                filterPipeline.setFilter(new SepiaFilter());
                this.result = filterPipeline.apply(sourceBitmap);
            } else if (positions[0].equals("23")) {
                filterPipeline.setFilter(new OutlineFilter());
                this.result = filterPipeline.apply(sourceBitmap);
            } else if (positions[0].equals("24")) {
                filterPipeline.setFilter(new FlipFilter());
                this.result = filterPipeline.apply(sourceBitmap);
            }
            // No branch matches -1, which getAdapterPosition returns for an unbound holder, so
            // result stays null and null reaches the callbacks.
            return this.result;
        }

        @Override
        public final void onPostExecute(Object result) {
            Bitmap bitmap = (Bitmap) result;
            // The fragment and activity callbacks run unguarded and in this order; if either
            // throws, the progress bar stays visible and enabled stays false.
            fragmentCallback.onBitmapReady(bitmap);
            activityCallback.onBitmapReady(bitmap);
            // A null ShapeAdapter.shapeFragment is tolerated. The resulting NullPointerException is
            // caught so the progress bar still hides and enabled is restored.
            try {
                shapeCallback.onBitmapReady(bitmap);
            } catch (NullPointerException ignored) {}
            PCPE_ACT_42.progressBar.setVisibility(View.GONE);
            enabled = true;
        }
    }

    public final class ItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Callbacks are re-read on every tap, so the task reports to whichever fragments are
            // current then; a null static field gives a null callback, and an object that is not a
            // BitmapCallback throws ClassCastException here.
            fragmentCallback = (BitmapCallback) MirrorAdapter.currentFragment;
            shapeCallback = (BitmapCallback) ShapeAdapter.shapeFragment;
            activityCallback = (BitmapCallback) activity;
            FrameViewHolder holder = (FrameViewHolder) v.getTag();
            // Taps made while a task is running are dropped, not queued.
            if (EffectAdapter.this.enabled) {
                EffectAdapter.this.enabled = false;
                new EffectTask().execute(new String[]{String.valueOf(holder.getAdapterPosition())});
            }
        }
    }

}
