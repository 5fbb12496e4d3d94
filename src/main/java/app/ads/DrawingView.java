/*
 * Shows a bitmap and lets the user trace a dashed outline over it by touch, then pinch-zoom once
 * the outline is closed. Touch points go into the static sPoints list, which onDraw turns into a
 * path of quadratic segments. The bitmap is static too, so each new instance replaces both. The
 * outline closes when a touch comes back near the first point after at least 10 points, or on
 * finger lift with more than 12 points. After that, touches go only to the ScaleGestureDetector,
 * whose listener changes zoom.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

@SuppressLint("ClickableViewAccessibility")
public final class DrawingView extends View implements View.OnTouchListener {

    public static Bitmap sBitmap;
    /**
     * True while the outline is still being drawn. Nothing sets it back to true, so once it is
     * false, touches only zoom.
     */
    public boolean pathOpen = true;
    public final Paint paint;
    public float zoom = 1.0f;
    public final ScaleGestureDetector scaleDetector;
    public static ArrayList sPoints;
    public Point firstPoint = null;
    public boolean hasFirstPoint = false;
    public Point lastPoint = null;
    public final int height;
    public final int width;

    public boolean getBooleanValue() {
        return false;
    }

    public DrawingView(Context context, Bitmap bitmap) {
        super(context);
        new Paint();

        sBitmap = bitmap;
        this.height = bitmap.getHeight();
        this.width = bitmap.getWidth();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        new ViewGroup.LayoutParams(sBitmap.getWidth(), sBitmap.getHeight());
        setOnTouchListener(this);
        setFocusable(true);
        setFocusableInTouchMode(true);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.STROKE);
        // The dash pattern is 10px drawn and 20px gap, starting 5px into the pattern.
        this.paint.setPathEffect(new DashPathEffect(new float[]{10.0f, 20.0f}, 5.0f));
        this.paint.setStrokeWidth(5.0f);
        this.paint.setColor(Color.WHITE);

        // The software layer is what this paint's shadow layer needs in order to render.
        setLayerType(View.LAYER_TYPE_SOFTWARE, this.paint);
        // Integer.MIN_VALUE is 0x80000000, a half-transparent black shadow offset 6px to the right
        // and 6px down.
        this.paint.setShadowLayer(5.5f, 6.0f, 6.0f, Integer.MIN_VALUE);
        sPoints = new ArrayList();
        this.hasFirstPoint = false;
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    @Override
    @SuppressLint({"DrawAllocation", "ClickableViewAccessibility"})
    public void onDraw(Canvas canvas) {
        boolean startNewPath = true;
        canvas.scale(this.zoom, this.zoom);
        canvas.drawBitmap(sBitmap, 0.0f, 0.0f, null);
        Path path = new Path();
        // Steps by two: the point at index is the quad control point and index + 1 is its end.
        // With points p0 to p4, p0 is the moveTo, p2 and p3 form one quadTo, p4 is a lineTo and
        // becomes lastPoint, and p1 is never drawn.
        for (int index = 0; index < sPoints.size(); index += 2) {
            Point point = (Point) sPoints.get(index);
            if (startNewPath) {
                path.moveTo(point.x, point.y);
                startNewPath = false;
            } else if (index < sPoints.size() - 1) {
                Point next = (Point) sPoints.get(index + 1);
                path.quadTo(point.x, point.y, next.x, next.y);
            } else {
                this.lastPoint = (Point) sPoints.get(index);
                path.lineTo(point.x, point.y);
            }
        }
        canvas.drawPath(path, this.paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent event) {
        Point point = new Point();

        point.x = (int) event.getX();
        point.y = (int) event.getY();

        if (this.pathOpen) {
            if (this.hasFirstPoint) {
                if (isNearPoint(this.firstPoint, point)) {
                    sPoints.add(this.firstPoint);
                    this.pathOpen = false;
                } else if (point.x <= this.width && point.y <= this.height) {
                    sPoints.add(point);
                }
            } else if (point.x <= this.width && point.y <= this.height) {
                sPoints.add(point);
            }
            if (!this.hasFirstPoint) {
                this.firstPoint = point;
                this.hasFirstPoint = true;
            }
        } else {
            this.scaleDetector.onTouchEvent(event);
        }

        invalidate();

        // A long open path (more than 12 points) is closed automatically when the finger lifts.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.lastPoint = point;
            // Needs more than 12 points, for example 13. A shorter stroke stays open, and the next
            // touch keeps adding to it.
            if (this.pathOpen && sPoints.size() > 12 && !isNearPoint(this.firstPoint, this.lastPoint)) {
                this.pathOpen = false;
                sPoints.add(this.firstPoint);
            }
        }
        return true;
    }

    // True when point lies within 3px of anchor and at least 10 points have been recorded
    public static boolean isNearPoint(Point point, Point anchor) {
        // The bounds are strict, so for an anchor at (100, 100) both x and y must fall in 98 to
        // 102; 97 or 103 does not count as near.
        int minY = anchor.y - 3;
        int maxY = anchor.y + 3;
        return point.x > anchor.x - 3 && point.x < anchor.x + 3 && point.y > minY && point.y < maxY && sPoints.size() >= 10;
    }

    public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        public final boolean onScale(ScaleGestureDetector detector) {
            DrawingView view = DrawingView.this;
            // Zoom is cumulative and clamped to 0.1 to 5, so a zoom of 4 times a factor of 1.5
            // gives 6, which is stored as 5.
            view.zoom *= detector.getScaleFactor();
            view.zoom = Math.max(0.1f, Math.min(view.zoom, 5.0f));
            view.invalidate();
            return true;
        }
    }

}
