package com.fensalix.touch.tap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.TouchImageView;

/**
 * A touch-zoom image view (one finger pans, two zoom; at zoom 1 the image covers the view) that,
 * after its first layout and after every change, draws what it shows into a new view-sized bitmap
 * and hands it to bitmapListener. Each bitmap is handed out once and belongs to the listener,
 * which may recycle it. A new image resets the view to zoom 1, centred, and runs actionListener.
 */
public class PCPE_ACT_TV_2 extends TouchImageView {
    public ActionListener actionListener;
    public BitmapListener bitmapListener;

    public interface ActionListener {
        void onAction();
    }

    public interface BitmapListener {
        void onBitmapChanged(Bitmap bitmap);
    }

    public PCPE_ACT_TV_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Order matters. The zoom is reset before rendering, so the first bitmap shows the new
        // image at zoom 1, and actionListener runs only after that bitmap is handed out.
        resetZoom();
        render();
        if (actionListener != null) actionListener.onAction();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted, so the listener may change other views outside this layout pass.
        post(new Runnable() {
            public void run() {
                render();
            }
        });
    }

    /** At zoom 1 the image covers the whole view, so every shape shows picture. */
    @Override
    protected float fitScale(float widthScale, float heightScale) {
        // Example: a 200x100 image in a 100x100 view gives scales 0.5 and 1. The larger wins, so
        // the sides are cut off rather than bands left empty.
        return Math.max(widthScale, heightScale);
    }

    @Override
    protected void onTouchChanged() {
        render();
    }

    private void render() {
        Drawable drawable = getDrawable();
        if (bitmapListener == null || drawable == null || getWidth() == 0 || getHeight() == 0) return;
        // A fresh bitmap on every call, because the listener may already have recycled the
        // previous one.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.concat(getImageMatrix());
        drawable.draw(canvas);
        bitmapListener.onBitmapChanged(bitmap);
    }
}
