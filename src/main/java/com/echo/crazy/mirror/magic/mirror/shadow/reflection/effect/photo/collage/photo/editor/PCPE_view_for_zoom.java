/*
 * Container that pans and zooms its children with one shared matrix. Touch gestures in
 * onTouchEvent edit zoomMatrix. dispatchDraw clamps that matrix, refreshes inverseMatrix and
 * applies it to the canvas. dispatchTouchEvent maps each incoming touch through inverseMatrix
 * before children see it. A one-finger drag pans, while a two-finger pinch or a quick double tap
 * followed by a vertical drag zooms around midPoint. Each gesture rebuilds zoomMatrix from
 * savedMatrix, captured when it starts, so moves replace earlier changes rather than stacking
 * them, and inverseMatrix is re-inverted after every edit.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import drawing.PinchMidpoint;
import drawing.PinchMidX;

@SuppressLint("ClickableViewAccessibility")
public class PCPE_view_for_zoom extends ViewGroup {
    /**
     * Down time of a tap that may become the first half of a double tap; 0 means none is pending,
     * and it is cleared after a quick second tap or a drag longer than 20 dp.
     */
    public long lastClickTime = 0;
    /**
     * Snapshot of zoomMatrix when a gesture starts; every move resets zoomMatrix to it before
     * applying the new offset or scale.
     */
    public final Matrix savedMatrix = new Matrix();
    /**
     * Position of the latest ACTION_DOWN, the origin for panning and the reference y for
     * one-finger zoom.
     */
    public final PointF downPoint = new PointF();
    public float[] savedPointers = null;
    /**
     * Scratch arrays reused on every touch event, so mapping a point allocates nothing per event.
     */
    public float[] inverseTouch = new float[2];
    public float[] touchPoint = new float[2];
    public final Matrix zoomMatrix = new Matrix();
    public final Matrix inverseMatrix = new Matrix();
    public final PointF midPoint = new PointF();
    /**
     * Gesture state: 0 is idle, 1 is one-finger pan, 2 is zoom by pinch or by double-tap drag.
     */
    public byte mode = 0;
    /**
     * Finger spacing when the second pointer went down; pinch scale is the current spacing divided
     * by it.
     */
    public float oldDistance = 1f;
    /**
     * Straight-line distance between pointers 0 and 1, so the event must carry at least two
     * pointers; pointers at (0,0) and (30,40) give 50.
     */
    public static float getPinchDistance(MotionEvent motionEvent) {
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }


    // clamps translation and scale before drawing the children
    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Clamping works on a copy of the matrix values, which is then written back, so touches are
        // mapped through the same matrix that draws.
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        canvas.save();
        // Left and top limits: translation may go negative by at most half the scaled canvas size,
        // so at scale 2 on a 1080-wide canvas x stops at -1080.
        float width = canvas.getWidth() * values[Matrix.MSCALE_X] * 0.5f;
        float height = canvas.getHeight() * values[Matrix.MSCALE_Y] * 0.5f;
        System.out.println("$$$$ values[Matrix.MTRANS_X] "+values[Matrix.MTRANS_X] +" values[Matrix.MTRANS_Y] "+values[Matrix.MTRANS_Y]);
        if (values[Matrix.MTRANS_X] < (-width)) {
            values[Matrix.MTRANS_X] = -width;
        }
        if (values[Matrix.MTRANS_Y] < (-height)) {
            values[Matrix.MTRANS_Y] = -height;
        }
        // Right and bottom limits keep 300 units of content, scaled, inside the view: at scale 1
        // in a 1000-wide view, x can be at most 700.
        if (values[Matrix.MTRANS_X] > getWidth() - (values[Matrix.MSCALE_X] * 300f)) {
            values[Matrix.MTRANS_X] = getWidth() - (values[Matrix.MSCALE_X] * 300f);
        }
        if (values[Matrix.MTRANS_Y] > getHeight() - (values[Matrix.MSCALE_Y] * 300f)) {
            values[Matrix.MTRANS_Y] = getHeight() - (values[Matrix.MSCALE_X] * 300f);
        }
        // Each axis scale is held between 0.2 and 2.5; these checks run after the translation
        // limits, which therefore use the scale as it was before this clamp.
        if (values[Matrix.MSCALE_X] < 0.2f) {
            values[Matrix.MSCALE_X] = 0.2f;
        }
        if (values[Matrix.MSCALE_X] > 2.5f) {
            values[Matrix.MSCALE_X] = 2.5f;
        }
        if (values[Matrix.MSCALE_Y] < 0.2f) {
            values[Matrix.MSCALE_Y] = 0.2f;

        }
        if (values[Matrix.MSCALE_Y] > 2.5f) {
            values[Matrix.MSCALE_Y] = 2.5f;
        }
        System.out.println("$$$$ values[Matrix.MTRANS_X] "+values[Matrix.MTRANS_X] +" values[Matrix.MTRANS_Y] "+values[Matrix.MTRANS_Y]);
        zoomMatrix.setValues(values);
        zoomMatrix.invert(inverseMatrix);
        // Translating before scaling maps a child point p to scale*p + translation, the same order
        // the matrix itself uses.
        canvas.translate(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
        canvas.scale(values[Matrix.MSCALE_X], values[Matrix.MSCALE_Y]);
        super.dispatchDraw(canvas);
        // Restores the translate and scale, so the canvas leaves with the save level it came
        // with.
        canvas.restore();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        inverseTouch[0] = motionEvent.getX();
        inverseTouch[1] = motionEvent.getY();
        // Maps the screen point into the children's unzoomed space so they hit-test where they are
        // drawn; at scale 2 with no translation, a touch at (200,100) reaches them as (100,50).
        inverseMatrix.mapPoints(inverseTouch);
        // The event is changed in place, so if no child consumes it, this view's own onTouchEvent
        // receives the mapped location.
        motionEvent.setLocation(inverseTouch[0], inverseTouch[1]);
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            // Each child sits at the top-left at its measured size; where it appears on screen
            // comes only from the matrix applied in dispatchDraw.
            if (child.getVisibility() != INVISIBLE) {
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            if (child.getVisibility() != INVISIBLE) {
                // measureChild combines this view's specs with the child's layout params, so a
                // child can size itself up to the space this view was offered.
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // maps the touch into zoomed coordinates
        touchPoint[0] = motionEvent.getX();
        touchPoint[1] = motionEvent.getY();
        // Mapping forward through zoomMatrix reverses the inverse mapping done in
        // dispatchTouchEvent while the two matrices match, so gesture math works in the view's
        // screen coordinates.
        zoomMatrix.mapPoints(touchPoint);
        motionEvent.setLocation(touchPoint[0], touchPoint[1]);
        // Masking drops the pointer index bits, so POINTER_DOWN and POINTER_UP compare equal
        // whichever finger caused them.
        int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_DOWN) {
            savedMatrix.set(zoomMatrix);
            mode = 1;
            savedPointers = null;
            // Down times are in milliseconds, so the double-tap window is 300 ms.
            long downTime = motionEvent.getDownTime();
            // a second tap close to the previous one starts a one-finger zoom
            if (downTime - lastClickTime < 300) {
                float density = getResources().getDisplayMetrics().density;
                // The second tap must land within 40 dp of the first on both axes; at density 2.75
                // that is 110 px.
                if (Math.max(Math.abs(downPoint.x - motionEvent.getX()), Math.abs(downPoint.y - motionEvent.getY())) < density * 40.0f) {
                    savedMatrix.set(zoomMatrix);
                    // The second tap itself becomes the zoom pivot.
                    midPoint.set(motionEvent.getX(), motionEvent.getY());
                    mode = 2;
                    savedPointers = new float[4];
                    savedPointers[0] = motionEvent.getX();
                    savedPointers[1] = savedPointers[0];
                    savedPointers[2] = motionEvent.getY();
                    savedPointers[3] = savedPointers[2];
                }
                // Clearing after any quick second tap means a third tap cannot pair with the
                // second one.
                lastClickTime = 0;
            } else {
                lastClickTime = downTime;
            }
            // Updated only after the double-tap test, so that test compares against the previous
            // tap; the new value is the origin for this gesture.
            downPoint.set(motionEvent.getX(), motionEvent.getY());
        } else if (action != MotionEvent.ACTION_POINTER_DOWN) {
            if (action != MotionEvent.ACTION_POINTER_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    float density = getResources().getDisplayMetrics().density;
                    if (mode == 1) {
                        zoomMatrix.set(savedMatrix);
                        // Pan offset is the finger's travel from downPoint, applied on top of
                        // savedMatrix: dragging 50 px right shifts content 50 px right of where
                        // the gesture began.
                        zoomMatrix.postTranslate(motionEvent.getX() - downPoint.x, motionEvent.getY() - downPoint.y);
                        zoomMatrix.invert(inverseMatrix);
                        // A drag longer than 20 dp cancels the pending double tap, so a drag
                        // followed by a tap is not read as one.
                        if (Math.max(Math.abs(downPoint.x - motionEvent.getX()), Math.abs(downPoint.y - motionEvent.getY())) > density * 20.0f) {
                            lastClickTime = 0;
                        }
                    } else if (mode == 2) {
                        if (motionEvent.getPointerCount() > 1) {
                            float pinchDistance = getPinchDistance(motionEvent);
                            // Fingers 10 dp apart or closer leave the matrix unchanged.
                            if (pinchDistance > 10.0f * density) {
                                zoomMatrix.set(savedMatrix);
                                // Fingers that started 200 px apart and are now 300 px apart give
                                // scale 1.5 about midPoint.
                                float scale = pinchDistance / oldDistance;
                                zoomMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                                zoomMatrix.invert(inverseMatrix);
                            }
                        } else {
                            zoomMatrix.set(savedMatrix);
                            // Scale is current y over starting y: a second tap at y=400 dragged to
                            // 600 gives 1.5, and dragged up to 200 gives 0.5.
                            float scale = motionEvent.getY() / downPoint.y;
                            zoomMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                            zoomMatrix.invert(inverseMatrix);
                        }
                    }
                }
            } else {
                // Lifting an extra finger ends the zoom; the finger left down does nothing until a
                // new DOWN, since mode 0 matches no move branch.
                mode = 0;
                savedPointers = null;
            }
        } else {
            // The starting spacing for the pinch ratio is recorded when the second finger lands.
            oldDistance = getPinchDistance(motionEvent);
            // Pointers 10 px apart or closer do not start a pinch, and mode keeps its previous
            // value.
            if (oldDistance > 10.0f) {
                savedMatrix.set(zoomMatrix);
                float midX = PinchMidX.of(motionEvent, 1, motionEvent.getX(0), 2.0f);
                PinchMidpoint.set(motionEvent, 1, motionEvent.getY(0), 2.0f, midPoint, midX);
                mode = 2;
            }
            savedPointers = new float[4];
            savedPointers[0] = motionEvent.getX(0);
            savedPointers[1] = motionEvent.getX(1);
            savedPointers[2] = motionEvent.getY(0);
            savedPointers[3] = motionEvent.getY(1);
        }
        // Every event triggers a redraw, so dispatchDraw reapplies the clamps and refreshes
        // inverseMatrix; returning true keeps the rest of the gesture coming to this view.
        invalidate();
        return true;
    }

    public PCPE_view_for_zoom(Context context, AttributeSet attributeSet) {
        // Used when inflated from XML; zoomMatrix starts as identity, so children first draw at
        // their natural size.
        super(context, attributeSet);
    }

    public PCPE_view_for_zoom(Context context, int width, int height) {
        super(context);
        float displayWidth = (float) width;
        float displayHeight = (float) height;
        System.out.println("$$$$$$  D_width "+displayWidth + " $$$ D_height "+displayHeight);
    }
}
