package filters;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Runs the current filter over a bitmap on the CPU. apply returns a new ARGB_8888 bitmap of the same size and
 * leaves its source untouched, so the same base can be filtered again and again.
 */
public class FilterPipeline {
    public ImageFilter filter = new NoneFilter();

    /** The context is not needed to filter on the CPU; callers pass their activity. */
    public FilterPipeline(Context context) {
    }

    public void setFilter(ImageFilter filter) {
        this.filter = filter;
    }

    public Bitmap apply(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] src = new int[width * height];
        // A separate output array, so filters that read neighbours never see pixels already
        // changed.
        int[] dst = new int[width * height];
        source.getPixels(src, 0, width, 0, 0, width, height);
        filter.filter(src, dst, width, height);
        // While running, this holds two int copies of the picture plus the result bitmap.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(dst, 0, width, 0, 0, width, height);
        return result;
    }
}
