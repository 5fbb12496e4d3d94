package app.ads;

import android.graphics.Bitmap;

import filters.BitmapOverlay;
import filters.FilterPipeline;

/**
 * Lays an overlay or frame picture over the editor's image.
 */
public final class BitmapBlender {
    /** A copy of base with overlay stretched to its size drawn over it (the overlay's alpha lets the base through). */
    public static Bitmap blend(Bitmap base, Bitmap overlay) {
        BitmapOverlay filter = new BitmapOverlay();
        filter.setBitmap(overlay);
        // A pipeline with this single filter, so the result carries only the overlay step.
        FilterPipeline pipeline = new FilterPipeline(null);
        pipeline.setFilter(filter);
        return pipeline.apply(base);
    }
}
