/*
 * Puts the shared selected bitmap into a touch view and, each time that view reports a new bitmap,
 * shows it in six image views from the pcpe_file_43 layout. onCreateView looks up the views, loads
 * the starting image and only then installs the listeners, so no listener is attached before the
 * view fields are set. BitmapListener keeps the last bitmap in currentBitmap and recycles it when
 * replaced. TouchListener, bound to shapeView1 alone, records gesture state in touchMode,
 * lastPoint, lastSpacing and midPoint without consuming events.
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

public final class SextupleShapeEditFragment extends Fragment {
    public PCPE_ACT_TV_2 touchView;
    public ImageView shapeView1, shapeView2, shapeView3, shapeView4, shapeView5, shapeView6;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false, so inflate does not add the view to the container; the fragment
        // machinery adds the returned view.
        rootView = layoutInflater.inflate(R.layout.pcpe_file_43, viewGroup, false);

        shapeView1 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape);
        shapeView2 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape1);
        shapeView3 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape2);
        shapeView4 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape3);
        shapeView5 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape4);
        shapeView6 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape5);

        touchView = (PCPE_ACT_TV_2) rootView.findViewById(R.id.pcpe_snap_view_touchview);
        // The starting bitmap goes straight to the touch view before bitmapListener is set, so
        // this fragment's BitmapListener is not registered during this call.
        touchView.setImageBitmap(PCPE_ACT_28.selectedBitmap);
        touchView.actionListener = new TouchResetListener();
        touchView.bitmapListener = new BitmapListener();
        shapeView1.setOnTouchListener(new TouchListener());
        return rootView;
    }

    /**
     * 0 before any touch, 1 for a one-finger drag, 2 just after a secondary pointer goes up, 3
     * while two or more pointers pinch.
     */
    public int touchMode = 0;
    public final PointF lastPoint = new PointF();
    public float lastSpacing = 5f;
    public final PointF midPoint = new PointF();

    /**
     * Squared spacing of pointers 0 and 1: for (1,1) and (4,5) it is 3² + 4² = 25, where the true
     * distance is 5. Calling it needs an event with at least two pointers.
     */
    public static float pointerSpacing(SextupleShapeEditFragment fragment, MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return x * x + y * y;
    }

    public final class TouchListener implements View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        @Override

        public boolean onTouch(View view, MotionEvent event) {

            // The masked action ignores which finger acted. Up and cancel are not named by any
            // case, so they change nothing.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:

                    touchMode = 1;
                    lastPoint.set(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // a further pointer going down starts a pinch
                    lastSpacing = SextupleShapeEditFragment.pointerSpacing(SextupleShapeEditFragment.this, event);
                    Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
                    touchMode = 3;
                    // store the midpoint between the two pointers
                    float midX = PinchMidX.of(event, 1, event.getX(0), 2.0F);
                    PinchMidpoint.set(event, 1, event.getY(0), 2.0F, midPoint, midX);
                    break;
                case MotionEvent.ACTION_POINTER_UP:

                    // Any pointer lifting leaves the pinch, even with others still down; mode 2
                    // lasts only until the next move, which resets lastPoint to pointer 0 and
                    // returns to mode 1.
                    touchMode = 2;
                    break;
                case MotionEvent.ACTION_MOVE:

                    // Separate ifs, not else-if: mode 2 becomes 1 after the mode-1 check, so each
                    // move runs at most one of the three blocks.
                    if (touchMode == 1) {
                        lastPoint.set(event.getX(), event.getY());

                    }
                    if (touchMode == 2) {

                        touchMode = 1;
                        lastPoint.set(event.getX(), event.getY());
                    }
                    if (touchMode == 3) {

                        float newDist = SextupleShapeEditFragment.pointerSpacing(SextupleShapeEditFragment.this, event);
                        if (event.getPointerCount() <= 1) {
                            touchMode = 1;
                        }
                        lastSpacing = newDist;
                    }

                    break;
            }
            // false lets the view's own onTouchEvent handle the event after this listener.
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
            // Recycling is skipped when the same object comes back, which would otherwise free the
            // bitmap about to be shown; with a null argument the old bitmap is still freed and
            // every view is given null.
            if (currentBitmap != bitmap) {
                if (currentBitmap != null && !currentBitmap.isRecycled()) {
                    currentBitmap.recycle();
                }
            }
            // This is the only write to currentBitmap, so the selected bitmap set in onCreateView
            // is never recycled here.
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
