/*
 * Sets up a layout with a touch view over three shape image views and keeps those views in step
 * with the touch view's current bitmap. onCreateView runs first and wires everything;
 * BitmapListener then swaps in each new bitmap and recycles the one it displaced. TouchListener
 * tracks one- and two-finger gestures in the fragment's touchMode, lastPoint, lastSpacing and
 * midPoint fields, and touch events are never consumed.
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

/**
 * Three-shape layout variant; the one bitmap from the touch view is mirrored into shapeView1 to
 * shapeView3.
 */
public final class TripleShapeAltFragment extends Fragment {
    public PCPE_ACT_TV_2 touchView;
    public ImageView shapeView1, shapeView2, shapeView3;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Each lookup assumes the id is present in pcpe_file_38; a missing one leaves a null field
        // that fails at its first use below or in BitmapListener.
        rootView = layoutInflater.inflate(R.layout.pcpe_file_38, viewGroup, false);

        shapeView1 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape);
        shapeView2 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape1);
        shapeView3 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape2);

        touchView = (PCPE_ACT_TV_2) rootView.findViewById(R.id.pcpe_snap_view_touchview);
        // bitmapListener is still unset here, so this fragment's BitmapListener does not see the
        // starting bitmap from this call.
        touchView.setImageBitmap(PCPE_ACT_28.selectedBitmap);
        touchView.actionListener = new TouchResetListener();
        touchView.bitmapListener = new BitmapListener();
        // Only shapeView1 gets the touch listener.
        shapeView1.setOnTouchListener(new TouchListener());
        return rootView;
    }

    /**
     * 0 until the first down, 1 while dragging with one finger, 2 directly after a secondary
     * finger lifts, 3 during a pinch.
     */
    public int touchMode = 0;
    public final PointF lastPoint = new PointF();

    public float lastSpacing = 5f;
    public final PointF midPoint = new PointF();

    /**
     * Squared distance between the first two pointers, no square root taken: (2,0) and (5,4) give
     * 9 + 16 = 25, the true gap being 5. Needs two or more pointers in the event.
     */
    public static float pointerSpacing(TripleShapeAltFragment fragment, MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return x * x + y * y;
    }

    public final class TouchListener implements View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        @Override

        public boolean onTouch(View view, MotionEvent event) {

            // The masked action ignores the pointer index. Up and cancel are not listed, so they
            // change nothing.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:

                    touchMode = 1;
                    lastPoint.set(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // a further pointer going down starts a pinch
                    lastSpacing = TripleShapeAltFragment.pointerSpacing(TripleShapeAltFragment.this, event);
                    Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
                    touchMode = 3;
                    // store the midpoint between the two pointers
                    float midX = PinchMidX.of(event, 1, event.getX(0), 2.0F);
                    PinchMidpoint.set(event, 1, event.getY(0), 2.0F, midPoint, midX);
                    break;
                case MotionEvent.ACTION_POINTER_UP:

                    // Set no matter how many fingers stay down, so lifting any one of three ends
                    // the pinch; the following move converts mode 2 back to 1 and reloads
                    // lastPoint.
                    touchMode = 2;
                    break;
                case MotionEvent.ACTION_MOVE:

                    // Because these are plain ifs in this order, a mode changed by one block is
                    // not picked up by an earlier one, and each move runs one block at most.
                    if (touchMode == 1) {
                        lastPoint.set(event.getX(), event.getY());

                    }
                    if (touchMode == 2) {

                        touchMode = 1;
                        lastPoint.set(event.getX(), event.getY());
                    }
                    if (touchMode == 3) {

                        float newDist = TripleShapeAltFragment.pointerSpacing(TripleShapeAltFragment.this, event);

                        if (event.getPointerCount() <= 1) {
                            touchMode = 1;
                        }
                        lastSpacing = newDist;
                    }

                    break;
            }
            // Not consuming the event lets shapeView1's own onTouchEvent still see it.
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
            // The identity check keeps a repeated report of the same bitmap from recycling what is
            // about to be displayed; null still recycles the old bitmap and hands null to the
            // three views.
            if (currentBitmap != bitmap) {
                if (currentBitmap != null && !currentBitmap.isRecycled()) {
                    currentBitmap.recycle();
                }
            }
            // Only this line sets currentBitmap, so the bitmap given to the touch view in
            // onCreateView is not recycled by this listener.
            currentBitmap = bitmap;
            shapeView1.setImageBitmap(bitmap);
            shapeView2.setImageBitmap(bitmap);
            shapeView3.setImageBitmap(bitmap);
        }
    }
}
