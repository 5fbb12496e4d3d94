/*
 * Mirrors the touch view's bitmap into three image views of the pcpe_file_33 layout, starting from
 * the shared selected bitmap. onCreateView must run before any callback, since it finds every view
 * and attaches the touch, reset and bitmap listeners, all inner classes that use this fragment's
 * fields. BitmapListener keeps currentBitmap as the one it last showed and recycles it when a
 * different one arrives. TouchListener, attached to shapeView1 only, records a small gesture state
 * without consuming events.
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

public final class TripleShapeEditFragment extends Fragment {
    public PCPE_ACT_TV_2 touchView;
    public ImageView shapeView1, shapeView2, shapeView3;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // With attachToRoot false the container is used only for layout parameters; the returned
        // view is added by the fragment machinery.
        rootView = layoutInflater.inflate(R.layout.pcpe_file_33, viewGroup, false);

        shapeView1 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape);
        shapeView2 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape1);
        shapeView3 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape2);

        touchView = (PCPE_ACT_TV_2) rootView.findViewById(R.id.pcpe_snap_view_touchview);
        // bitmapListener is assigned after this, so this fragment's BitmapListener is not
        // registered while the first bitmap is set.
        touchView.setImageBitmap(PCPE_ACT_28.selectedBitmap);
        touchView.actionListener = new TouchResetListener();
        touchView.bitmapListener = new BitmapListener();
        shapeView1.setOnTouchListener(new TouchListener());
        return rootView;
    }

    /**
     * 0 before the first down, 1 for a one-finger drag, 2 right after a secondary pointer lifts, 3
     * while pinching.
     */
    public int touchMode = 0;
    public final PointF lastPoint = new PointF();

    public float lastSpacing = 5f;
    public final PointF midPoint = new PointF();

    /**
     * Squared distance of pointers 0 and 1, e.g. (0,2) and (3,6) give 9 + 16 = 25 rather than 5.
     * The event must hold at least two pointers.
     */
    public static float pointerSpacing(TripleShapeEditFragment fragment, MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return x * x + y * y;
    }

    public final class TouchListener implements View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        @Override

        public boolean onTouch(View view, MotionEvent event) {

            // The masked action drops the pointer index, so ACTION_POINTER_UP matches for any
            // finger. Up and cancel are named by no case, so they change nothing when the last
            // finger lifts.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:

                    touchMode = 1;
                    lastPoint.set(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // a further pointer going down starts a pinch
                    lastSpacing = TripleShapeEditFragment.pointerSpacing(TripleShapeEditFragment.this, event);
                    Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
                    touchMode = 3;
                    // store the midpoint between the two pointers
                    float midX = PinchMidX.of(event, 1, event.getX(0), 2.0F);
                    PinchMidpoint.set(event, 1, event.getY(0), 2.0F, midPoint, midX);
                    break;
                case MotionEvent.ACTION_POINTER_UP:

                    // Any secondary lift ends the pinch even if fingers remain; the next move
                    // turns this back into a drag and takes lastPoint from pointer 0.
                    touchMode = 2;
                    break;
                case MotionEvent.ACTION_MOVE:

                    // Plain ifs in this order mean each move runs at most one block, since mode 2
                    // is turned into 1 only after the mode-1 check.
                    if (touchMode == 1) {
                        lastPoint.set(event.getX(), event.getY());

                    }
                    if (touchMode == 2) {

                        touchMode = 1;
                        lastPoint.set(event.getX(), event.getY());
                    }
                    if (touchMode == 3) {

                        float newDist = TripleShapeEditFragment.pointerSpacing(TripleShapeEditFragment.this, event);
                        // A pinch move with a single pointer returns to a drag; lastSpacing is
                        // updated either way.
                        if (event.getPointerCount() <= 1) {
                            touchMode = 1;
                        }
                        lastSpacing = newDist;
                    }

                    break;
            }
            // Returning false lets shapeView1's own onTouchEvent still receive the event.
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
            // Comparing identity keeps a repeated report of the same bitmap from recycling it;
            // null still frees the old bitmap and is passed to all three views.
            if (currentBitmap != bitmap) {
                if (currentBitmap != null && !currentBitmap.isRecycled()) {
                    currentBitmap.recycle();
                }
            }
            // The sole write to currentBitmap, so the bitmap loaded in onCreateView is never
            // recycled by this listener.
            currentBitmap = bitmap;
            shapeView1.setImageBitmap(bitmap);
            shapeView2.setImageBitmap(bitmap);
            shapeView3.setImageBitmap(bitmap);
        }
    }
}
