/*
 * Single-method callback through which a finished Bitmap is handed to its receiver.
 */
package app.ads;

import android.graphics.Bitmap;

public interface BitmapCallback {
    public void onBitmapReady(Bitmap bitmap);
}
