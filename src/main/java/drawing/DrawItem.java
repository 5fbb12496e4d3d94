package drawing;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * One bitmap placed on a DrawView; its matrix holds the position (and any scale) on the view.
 */
public class DrawItem {
    public final Bitmap bitmap;
    public final Matrix matrix = new Matrix();

    /** Places the bitmap with its top-left corner at (x, y). */
    public DrawItem(Bitmap bitmap, float x, float y) {
        this.bitmap = bitmap;
        matrix.setTranslate(x, y);
    }

    /** Whether the view point (x, y) falls on the bitmap. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        float[] point = {x, y};
        // A singular matrix, for example one scaled to zero, maps no point back, so nothing is
        // hit.
        if (!matrix.invert(inverse)) return false;
        inverse.mapPoints(point);
        // In bitmap pixels; the right and bottom edges are exclusive.
        return point[0] >= 0 && point[1] >= 0 && point[0] < bitmap.getWidth() && point[1] < bitmap.getHeight();
    }
}
