/*
 * Lets the user frame part of an image shown fit-centred. imageBounds maps the drawable's
 * rectangle into view coordinates; drawing, touch handling and cutting each ask for it again and
 * do nothing while it is null. The crop rectangle is kept in view coordinates. resetCrop sets it
 * for each new image or changed layout, and onTouchEvent picks a corner or the whole rectangle on
 * touch-down and clamps every move to the image. getCroppedImage maps the rectangle back to bitmap
 * pixels.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.lib.takeimage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Region;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows an image fitted to the view with a crop rectangle over it. Dragging near a corner moves
 * that corner, dragging inside moves the whole rectangle; it always stays on the image.
 * getCroppedImage() cuts the framed part out of the bitmap at full resolution.
 */
@SuppressLint("AppCompatCustomView")
public class CropImageView extends ImageView {
    private final RectF crop = new RectF();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both scale with screen density: at density 2, a touch within 48 px of a corner grabs it, and
     * a dragged edge stops 64 px from the opposite edge.
     */
    private final float touchRadius, minSize;
    // The corner being dragged: bit 1 = right edge, bit 2 = bottom edge; -1 moves the rectangle,
    // -2 is no drag.
    private int handle = -2;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        minSize = 32 * density;
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2 * density);
        border.setColor(Color.WHITE);
    }

    /** The displayed image's bounds in view coordinates, or null while nothing is shown. */
    private RectF imageBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0) return null;
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The image matrix is relative to the content area, so the padding is added afterwards;
        // getCroppedImage undoes both steps in reverse order.
        getImageMatrix().mapRect(bounds);
        bounds.offset(getPaddingLeft(), getPaddingTop());
        return bounds;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Any change of layout frames the image again and drops the user's rectangle, because its
        // view coordinates no longer match the image.
        if (changed) resetCrop();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetCrop();
    }

    /** Frames the middle of the image, inset by a tenth on each side. */
    private void resetCrop() {
        RectF bounds = imageBounds();
        if (bounds == null) return;
        crop.set(bounds);
        // For example, bounds of 0..1000 by 0..500 give a crop of 100..900 by 50..450.
        crop.inset(bounds.width() / 10, bounds.height() / 10);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (imageBounds() == null) return;
        canvas.save();
        // Only the area outside the crop is darkened; restore removes the clip before the border
        // is stroked.
        canvas.clipRect(crop, Region.Op.DIFFERENCE);
        canvas.drawColor(0x88000000);
        canvas.restore();
        canvas.drawRect(crop, border);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RectF bounds = imageBounds();
        if (bounds == null) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handle = -2;
                // Tries the corners top-left, top-right, bottom-left, bottom-right in that order
                // and keeps the first whose square of side 2 * touchRadius holds the touch, so
                // overlapping corners favour the earlier one.
                for (int corner = 0; corner < 4 && handle == -2; corner++) {
                    float cx = (corner & 1) == 0 ? crop.left : crop.right, cy = (corner & 2) == 0 ? crop.top : crop.bottom;
                    if (Math.abs(x - cx) <= touchRadius && Math.abs(y - cy) <= touchRadius) handle = corner;
                }
                // A touch outside both the corners and the rectangle leaves handle at -2, so moves
                // do nothing until the next touch-down.
                if (handle == -2 && crop.contains(x, y)) handle = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (handle == -1) {
                    // The shift is clamped so no edge crosses the image: with crop.left at 10 and
                    // bounds.left at 0, a move of -30 becomes -10 and the rectangle keeps its
                    // size.
                    float dx = Math.max(bounds.left - crop.left, Math.min(x - lastX, bounds.right - crop.right));
                    float dy = Math.max(bounds.top - crop.top, Math.min(y - lastY, bounds.bottom - crop.bottom));
                    crop.offset(dx, dy);
                } else if (handle >= 0) {
                    // Only the grabbed corner's two edges move, each held on the image and at
                    // least minSize from the opposite edge.
                    if ((handle & 1) == 0) crop.left = Math.max(bounds.left, Math.min(x, crop.right - minSize));
                    else crop.right = Math.min(bounds.right, Math.max(x, crop.left + minSize));
                    if ((handle & 2) == 0) crop.top = Math.max(bounds.top, Math.min(y, crop.bottom - minSize));
                    else crop.bottom = Math.min(bounds.bottom, Math.max(y, crop.top + minSize));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handle = -2;
                break;
        }
        // These are recorded on every event, so the first move is measured from the touch-down
        // point.
        lastX = x;
        lastY = y;
        return true;
    }

    /** The part of the bitmap inside the crop rectangle, or null when no bitmap is shown. */
    public Bitmap getCroppedImage() {
        RectF bounds = imageBounds();
        if (bounds == null || !(getDrawable() instanceof BitmapDrawable)) return null;
        Bitmap bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
        Matrix toBitmap = new Matrix();
        // The padding is removed before the inverted matrix is applied, the reverse of
        // imageBounds, which yields bitmap pixels.
        getImageMatrix().invert(toBitmap);
        RectF area = new RectF(crop);
        area.offset(-getPaddingLeft(), -getPaddingTop());
        toBitmap.mapRect(area);
        int left = Math.max(0, Math.round(area.left)), top = Math.max(0, Math.round(area.top));
        int width = Math.min(bitmap.getWidth(), Math.round(area.right)) - left;
        int height = Math.min(bitmap.getHeight(), Math.round(area.bottom)) - top;
        // Each side is at least 1 because createBitmap rejects a width or height below 1.
        return Bitmap.createBitmap(bitmap, left, top, Math.max(1, width), Math.max(1, height));
    }
}
