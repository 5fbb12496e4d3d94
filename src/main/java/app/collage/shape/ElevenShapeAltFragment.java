/*
 * Shows one photo in eleven ImageViews from one layout, alongside a touch view that starts on
 * PCPE_ACT_28.selectedBitmap. Each bitmap the touch view hands to BitmapUpdateListener replaces
 * the one the fragment held: the old one is recycled and the new one is pushed into every shape
 * view. A touch listener on shapeViewA runs a small gesture state machine over the shared fields
 * mode, lastPoint, oldDistance and midPoint. Both listeners are created in onCreateView, so they
 * run only after it has filled the view fields they use.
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
import com.fensalix.touch.tap.PCPE_ACT_TV_2;

public final class ElevenShapeAltFragment extends Fragment {
    /**
     * Last bitmap received from the touch view; the fragment recycles it once a different one
     * arrives.
     */
    public Bitmap bitmap;
    public ImageView shapeViewA, shapeViewB, shapeViewC, shapeViewE, shapeViewF, shapeViewG;
    public ImageView shapeViewH, shapeViewI, shapeViewJ, shapeViewK, shapeViewL;
    public PCPE_ACT_TV_2 touchView;
    // 1 = single finger, 2 = second finger lifted, 3 = pinch
    public int mode = 0;
    /**
     * Squared spacing of the first two fingers at the last pinch step; the starting 5 is
     * overwritten on pointer-down before mode 3 can read it.
     */
    public float oldDistance = 5f;
    public final PointF lastPoint = new PointF();
    /**
     * Centre of the first two fingers, captured once when the second finger goes down.
     */
    public final PointF midPoint = new PointF();
    public View rootView;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it to container.
        rootView = inflater.inflate(R.layout.pcpe_file_26, container, false);
        shapeViewA = rootView.findViewById(R.id.pcpe_snap_view_portershape_a);
        shapeViewB = rootView.findViewById(R.id.pcpe_snap_view_portershape_b);
        shapeViewC = rootView.findViewById(R.id.pcpe_snap_view_portershape_c);

        shapeViewE = rootView.findViewById(R.id.pcpe_snap_view_portershape_e);
        shapeViewF = rootView.findViewById(R.id.pcpe_snap_view_portershape_f);
        shapeViewG = rootView.findViewById(R.id.pcpe_snap_view_portershape_g);
        shapeViewH = rootView.findViewById(R.id.pcpe_snap_view_portershape_h);
        shapeViewI = rootView.findViewById(R.id.pcpe_snap_view_portershape_i);
        shapeViewJ = rootView.findViewById(R.id.pcpe_snap_view_portershape_j);
        shapeViewK = rootView.findViewById(R.id.pcpe_snap_view_portershape_k);
        shapeViewL = rootView.findViewById(R.id.pcpe_snap_view_portershape_l);


        touchView = rootView.findViewById(R.id.pcpe_main_touch);
        // Only the touch view gets an image here; the shape views get one only when
        // BitmapUpdateListener runs.
        touchView.setImageBitmap(PCPE_ACT_28.selectedBitmap);

        touchView.actionListener = new PhotoChangeListener();
        touchView.bitmapListener = new BitmapUpdateListener();

        // Only shapeViewA reacts to gestures.
        shapeViewA.setOnTouchListener(new PinchTouchListener());

        return rootView;
    }

    public final class PhotoChangeListener implements PCPE_ACT_TV_2.ActionListener {
        @Override
        public void onAction() {
            // nothing to do
        }
    }

    public final class BitmapUpdateListener implements PCPE_ACT_TV_2.BitmapListener {
        @Override
        public void onBitmapChanged(Bitmap newBitmap) {
            // Recycle only a different, non-null, not yet recycled bitmap: recycling the object
            // about to be shown would leave the views drawing a freed bitmap.
            if (bitmap != newBitmap && bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            // A null newBitmap is stored as is and clears every shape view below.
            bitmap = newBitmap;


            shapeViewA.setImageBitmap(bitmap);
            shapeViewB.setImageBitmap(bitmap);
            shapeViewC.setImageBitmap(bitmap);

            shapeViewE.setImageBitmap(bitmap);
            shapeViewF.setImageBitmap(bitmap);
            shapeViewG.setImageBitmap(bitmap);
            shapeViewH.setImageBitmap(bitmap);
            shapeViewI.setImageBitmap(bitmap);
            shapeViewJ.setImageBitmap(bitmap);
            shapeViewK.setImageBitmap(bitmap);
            shapeViewL.setImageBitmap(bitmap);


        }
    }

    // Squared distance between the first two pointers.
    public static float spacing(ElevenShapeAltFragment fragment, MotionEvent event) {

        // No square root is taken: pointers at (0,0) and (30,40) give 900 + 1600 = 2500, not 50.
        // The event must hold at least two pointers.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return x * x + y * y;
    }

    /**
     * Angle from pointer 1 to pointer 0 in degrees, from -180 to 180; (10,10) and (0,0) give
     * atan2(10, 10) = 45.
     */
    private float rotation(MotionEvent event) {
        double deltaX = event.getX(0) - event.getX(1);
        double deltaY = event.getY(0) - event.getY(1);
        double radians = Math.atan2(deltaY, deltaX);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Writes into the given point rather than allocating; (0,0) and (30,40) give (15,20).
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    public final class PinchTouchListener implements View.OnTouchListener {
        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View v, MotionEvent event) {
            // Masking drops the pointer-index bits, so any extra finger going down or up matches
            // the POINTER cases.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mode = 1;
                    lastPoint.set(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // A further finger fixes the pinch baseline from pointers 0 and 1.
                    oldDistance = spacing(ElevenShapeAltFragment.this, event);

                    float radians = rotation(event);
                    mode = 3;
                    midPoint(midPoint, event);
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    mode = 2;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mode == 1) {
                        lastPoint.set(event.getX(), event.getY());
                    }
                    // After a finger lifts, lastPoint is re-based on the pointer now at index 0,
                    // so tracking continues from the finger still down.
                    if (mode == 2) {
                        mode = 1;
                        lastPoint.set(event.getX(), event.getY());
                    }
                    if (mode == 3) {
                        float newDistance = spacing( ElevenShapeAltFragment.this,event);
                        // Change in squared spacing: spreading from 2500 to 3600 gives 1100, and
                        // pinching in gives a negative value.
                        float scale = (newDistance - oldDistance);
                        if (event.getPointerCount() <= 1) {
                            mode = 1;
                        }
                        // Each step compares with the previous step, not with the pinch start.
                        oldDistance = newDistance;

                    }
                    break;
            }
            // Returning false leaves the event unconsumed, so the view's own onTouchEvent still
            // runs.
            return false;
        }
    }
}
