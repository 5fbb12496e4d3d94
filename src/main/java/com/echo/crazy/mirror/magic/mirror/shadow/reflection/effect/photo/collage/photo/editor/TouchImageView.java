package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image view that pans with one finger and zooms with two. Zoom 1 fits the image to the view
 * (fitScale); zoom goes up to MAX_ZOOM, and the image is never panned away from the view's edges
 * (a side smaller than the view stays centred). The listener runs after every touch change.
 */
@SuppressLint("AppCompatCustomView")
public class TouchImageView extends ImageView {
    /**
     * Relative to the fitted size. With a fit scale of 0.5, the largest scale is 1.5 view pixels
     * per image pixel.
     */
    public static final float MAX_ZOOM = 3f;
    // The zoom over the fitted size, and the point of the image (as fractions of its width and
    // height) that sits at the centre of the view.
    private float zoom = 1f, focusX = 0.5f, focusY = 0.5f;
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float lastX, lastY;
    private OnTouchImageViewListener listener;

    public interface OnTouchImageViewListener {
        void onZoomChanged();
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX is required for setImageMatrix to take effect. Any other scale type replaces the
        // matrix.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    public void setOnTouchImageViewListener(OnTouchImageViewListener listener) {
        this.listener = listener;
    }

    /** Runs after every change made by touch. */
    protected void onTouchChanged() {
        if (listener != null) listener.onZoomChanged();
    }

    public float getCurrentZoom() {
        return zoom;
    }

    /** The image point at the view's centre, as fractions of the image width and height. */
    public PointF getScrollPosition() {
        return new PointF(focusX, focusY);
    }

    /** Shows the same zoom and centre point as the other view. Does not run the listener. */
    public void setZoom(TouchImageView other) {
        // Copies fractions rather than pixel offsets, so views of different sizes show the same
        // part of the image.
        zoom = other.zoom;
        focusX = other.focusX;
        focusY = other.focusY;
        applyMatrix();
    }

    /** Back to the whole image, fitted and centred. Does not run the listener. */
    protected void resetZoom() {
        zoom = 1f;
        focusX = focusY = 0.5f;
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Re-applies the current zoom and centre to the new image.
        applyMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit scale depends on the view size, so the matrix is rebuilt after every layout
        // change.
        applyMatrix();
    }

    /** The scale that shows the image at the current zoom, or 0 while there is nothing to show. */
    private float scale() {
        Drawable drawable = getDrawable();
        // Returns 0 before layout, without a drawable, or for drawables with no intrinsic size.
        // Every caller treats 0 as "do nothing".
        if (drawable == null || getWidth() == 0 || getHeight() == 0 || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) return 0;
        return fitScale((float) getWidth() / drawable.getIntrinsicWidth(), (float) getHeight() / drawable.getIntrinsicHeight()) * zoom;
    }

    /** The scale at zoom 1, from the scales that fit the width and the height: the whole image shows. */
    protected float fitScale(float widthScale, float heightScale) {
        // For a 1000x500 view and a 2000x2000 image, min(0.5, 0.25) = 0.25 shows the image at
        // 500x500.
        return Math.min(widthScale, heightScale);
    }

    /** Builds the image matrix from zoom and centre point, keeping the image within the limits. */
    private void applyMatrix() {
        float scale = scale();
        if (scale == 0) return;
        float width = getDrawable().getIntrinsicWidth() * scale, height = getDrawable().getIntrinsicHeight() * scale;
        // For a view of 1000 px, a 500 px image is centred at offset 250, and a 2000 px image
        // stays between -1000 and 0.
        float tx = limit(getWidth() / 2f - focusX * width, getWidth(), width);
        float ty = limit(getHeight() / 2f - focusY * height, getHeight(), height);
        // The centre is recomputed from the clamped offset, so it never drifts past the edges and
        // the next pan starts from what is shown.
        focusX = (getWidth() / 2f - tx) / width;
        focusY = (getHeight() / 2f - ty) / height;
        matrix.setScale(scale, scale);
        matrix.postTranslate(tx, ty);
        setImageMatrix(matrix);
    }

    private static float limit(float offset, float viewSize, float contentSize) {
        if (contentSize <= viewSize) return (viewSize - contentSize) / 2;
        return Math.max(viewSize - contentSize, Math.min(offset, 0));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so isInProgress is current when the pan check reads
        // it.
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        float scale = scale();
        // A 100 px drag on an image shown 2000 px wide moves the centre by 0.05 of the image
        // width.
        if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && !scaleDetector.isInProgress() && scale != 0) {
            focusX -= (event.getX() - lastX) / (getDrawable().getIntrinsicWidth() * scale);
            focusY -= (event.getY() - lastY) / (getDrawable().getIntrinsicHeight() * scale);
            applyMatrix();
            onTouchChanged();
        }
        // After a pointer lifts, follow the one that stays.
        int index = action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        // Updated on every event, including the first touch, so the first move is measured from
        // where the finger landed.
        lastX = event.getX(index);
        lastY = event.getY(index);
        // Returning true claims the gesture, so the later move and up events arrive here.
        return true;
    }

    private final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scale = scale();
            if (scale == 0) return true;
            // Clamped to 1..MAX_ZOOM, so a pinch never shows the image smaller than fitted.
            float newZoom = Math.max(1f, Math.min(zoom * detector.getScaleFactor(), MAX_ZOOM));
            float newScale = scale * newZoom / zoom;
            // Keeps the image point under the gesture's focus where it is.
            float shift = 1 / scale - 1 / newScale;
            // Going from scale 1 to 2 with the focus 100 px right of centre on a 1000 px wide
            // image gives shift 0.5 and moves focusX by 0.05.
            focusX += (detector.getFocusX() - getWidth() / 2f) * shift / getDrawable().getIntrinsicWidth();
            focusY += (detector.getFocusY() - getHeight() / 2f) * shift / getDrawable().getIntrinsicHeight();
            // Set before applyMatrix, because scale() reads zoom.
            zoom = newZoom;
            applyMatrix();
            onTouchChanged();
            return true;
        }
    }
}
