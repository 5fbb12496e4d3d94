/*
 * Displays one editable picture in a touch view and copies every bitmap that view reports into six
 * image views of the inflated layout. onCreateView must run before anything else, since it finds
 * the views, loads the shared selected bitmap and attaches the three listeners, which all work on
 * fields of the enclosing fragment. BitmapListener owns currentBitmap and recycles the previous
 * one when a new object arrives. TouchListener, set on the first shape only, keeps gesture state
 * in touchMode, lastPoint, lastSpacing and midPoint.
 */
package app.collage.shape;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.PCPE_ACT_28;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;
import drawing.PinchMidpoint;
import drawing.PinchMidX;
import com.fensalix.touch.tap.PCPE_ACT_TV_2;

public final class SextupleShapeAltFragment extends Fragment {
    public PCPE_ACT_TV_2 touchView;
    public ImageView shapeView1, shapeView2, shapeView3, shapeView4, shapeView5, shapeView6;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.pcpe_file_32, viewGroup, false);

        shapeView1 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape);
        shapeView2 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape1);
        shapeView3 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape2);
        shapeView4 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape3);
        shapeView5 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape4);
        shapeView6 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape5);

        touchView = (PCPE_ACT_TV_2) rootView.findViewById(R.id.pcpe_snap_view_touchview);
        // BitmapListener is attached only after this call, so it is not registered while the
        // starting bitmap is set, and currentBitmap stays null until the touch view reports a
        // change.
        touchView.setImageBitmap(PCPE_ACT_28.selectedBitmap);
        touchView.actionListener = new TouchResetListener();
        touchView.bitmapListener = new BitmapListener();
        shapeView1.setOnTouchListener(new TouchListener());
        return rootView;
    }

    /**
     * Modes by their transitions: 0 before the first ACTION_DOWN, 1 while one finger drags, 2
     * right after a secondary finger lifts, 3 during a pinch.
     */
    public int touchMode = 0;
    public final PointF lastPoint = new PointF();
    public float lastSpacing = 5f;
    public final PointF midPoint = new PointF();

    /**
     * Gives the squared distance between pointers 0 and 1, with no square root: pointers at (0,0)
     * and (3,4) yield 9 + 16 = 25, not 5. The event needs at least two pointers for index 1 to
     * exist.
     */
    public static float pointerSpacing(SextupleShapeAltFragment fragment, MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return x * x + y * y;
    }

    public final class TouchListener implements View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        @Override

        public boolean onTouch(View view, MotionEvent event) {

            // Masking strips the pointer index, so ACTION_POINTER_UP matches for any finger. Up and
            // cancel are not listed, so they change nothing.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:

                    touchMode = 1;
                    lastPoint.set(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // a further pointer going down starts a pinch
                    lastSpacing = SextupleShapeAltFragment.pointerSpacing(SextupleShapeAltFragment.this, event);
                    Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));

                    touchMode = 3;
                    // store the midpoint between the two pointers
                    float midX = PinchMidX.of(event, 1, event.getX(0), 2.0F);
                    PinchMidpoint.set(event, 1, event.getY(0), 2.0F, midPoint, midX);
                    break;
                case MotionEvent.ACTION_POINTER_UP:

                    // Set even when two or more fingers remain, so any secondary lift ends the
                    // pinch; the next move turns mode 2 into a drag and reloads lastPoint from
                    // pointer 0 of that move.
                    touchMode = 2;
                    break;
                case MotionEvent.ACTION_MOVE:

                    if (touchMode == 1) {
                        lastPoint.set(event.getX(), event.getY());

                    }
                    if (touchMode == 2) {

                        touchMode = 1;
                        lastPoint.set(event.getX(), event.getY());
                    }
                    if (touchMode == 3) {

                        float newDist = SextupleShapeAltFragment.pointerSpacing(SextupleShapeAltFragment.this, event);

                        // A pinch move that reports a single pointer falls back to a one-finger
                        // drag, while lastSpacing is still updated below.
                        if (event.getPointerCount() <= 1) {
                            touchMode = 1;
                        }
                        lastSpacing = newDist;
                    }

                    break;
            }
            // Returning false leaves the event unconsumed, so the image view's own onTouchEvent
            // still runs.
            return false;
        }
    }

    // nothing to do when the touch view resets
    public final class TouchResetListener implements PCPE_ACT_TV_2.ActionListener {


        @Override
        public void onAction() {


        }
    }

    public Bitmap currentBitmap;

    public final class BitmapListener implements PCPE_ACT_TV_2.BitmapListener {
        // shows the new bitmap in every shape and frees the previous one
        @Override
        public void onBitmapChanged(Bitmap bitmap) {
            // Only a different object triggers recycling, so reporting the same bitmap again never
            // frees the one being shown; a null argument still frees the previous bitmap and
            // passes null to all six views.
            if (currentBitmap != bitmap) {
                if (currentBitmap != null && !currentBitmap.isRecycled()) {
                    currentBitmap.recycle();
                }
            }
            // currentBitmap is written only here, so the bitmap loaded into the touch view in
            // onCreateView is never recycled by this listener.
            currentBitmap = bitmap;
            shapeView1.setImageBitmap(bitmap);
            shapeView2.setImageBitmap(bitmap);
            shapeView3.setImageBitmap(bitmap);
            shapeView4.setImageBitmap(bitmap);
            shapeView5.setImageBitmap(bitmap);
            shapeView6.setImageBitmap(bitmap);
        }
    }
}
