/*
 * Mirrors one edited image into six image views and tracks a touch gesture on the first of them.
 * onCreateView wires touchView to a bitmap listener and an action listener and seeds it from
 * PCPE_ACT_28.selectedBitmap. Bitmap updates then flow from touchView through BitmapListener into
 * the shape views, and the previous bitmap is recycled. TouchListener moves mode between the
 * values 1, 2 and 3 and keeps startPoint, oldDistance and midPoint across events.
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

public final class SnapMainFragment extends Fragment {
    /**
     * The most recently delivered bitmap, which is recycled here once a different one replaces it.
     */
    public Bitmap bitmap;
    public View rootView;
    /**
     * Becomes 1 on the first down, 3 when a second pointer lands and 2 when a non-primary pointer
     * lifts. A move turns 2 back into 1, and turns 3 into 1 when at most one pointer remains.
     */
    public int mode = 0;

    public final PointF startPoint = new PointF();

    /**
     * Stores a squared pixel spacing. It starts at 5 and is replaced on each second-pointer down
     * and each move in mode 3.
     */
    public float oldDistance = 5.0f;

    public final PointF midPoint = new PointF();

    public ImageView shapeView1;

    public ImageView shapeView2;

    public ImageView shapeView3;

    public ImageView shapeView4;

    public ImageView shapeView5;

    public ImageView shapeView6;

    public PCPE_ACT_TV_2 touchView;

    /** Squared distance between the first two pointers. */
    public static float squaredSpacing(SnapMainFragment fragment, MotionEvent event) {
        // Pointer index 1 must exist. For pointers at (1,1) and (4,5) the differences are -3 and
        // -4, which gives 9 + 16 = 25.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (x * x) + (y * y);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the returned view is added to container by the
        // fragment framework.
        rootView = inflater.inflate(R.layout.pcpe_file_20, container, false);
        shapeView1 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape_a);
        shapeView2 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape_b);
        shapeView3 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape_c);
        shapeView4 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape_e);
        shapeView5 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape_f);
        shapeView6 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape_g);
        touchView = (PCPE_ACT_TV_2) rootView.findViewById(R.id.pcpe_main_touch);
        // Only the initial image comes from the static field; all later images arrive through
        // bitmapListener.
        touchView.setImageBitmap(PCPE_ACT_28.selectedBitmap);
        touchView.actionListener = new ResetHandler();
        touchView.bitmapListener = new BitmapListener();
        // Touches are tracked on shapeView1 alone.
        shapeView1.setOnTouchListener(new TouchListener());
        return rootView;
    }

    public final class BitmapListener implements PCPE_ACT_TV_2.BitmapListener {
        @Override
        public final void onBitmapChanged(Bitmap bitmap) {
            // Skips recycling when the same bitmap is redelivered, when there is no previous
            // bitmap, or when the previous one is already recycled. Freeing a bitmap that is still
            // on screen would leave the views drawing freed pixels.
            if (SnapMainFragment.this.bitmap != bitmap && SnapMainFragment.this.bitmap != null && !SnapMainFragment.this.bitmap.isRecycled()) {
                SnapMainFragment.this.bitmap.recycle();
            }
            // A null argument frees the old bitmap and clears the field, and null is then passed
            // to all six views.
            SnapMainFragment.this.bitmap = bitmap;
            shapeView1.setImageBitmap(bitmap);
            shapeView2.setImageBitmap(bitmap);
            shapeView3.setImageBitmap(bitmap);
            shapeView4.setImageBitmap(bitmap);
            shapeView5.setImageBitmap(bitmap);
            shapeView6.setImageBitmap(bitmap);
        }
    }

    /**
     * Its empty callback means actions from touchView leave this fragment unchanged.
     */
    public final class ResetHandler implements PCPE_ACT_TV_2.ActionListener {
        @Override
        public final void onAction() {
            // nothing to do
        }
    }

    public final class TouchListener implements View.OnTouchListener {
        @Override
        @SuppressLint({"ClickableViewAccessibility"})
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            // Masking drops the pointer index bits, so every extra pointer going down matches
            // ACTION_POINTER_DOWN.
            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mode = 1;
                    startPoint.set(motionEvent.getX(), motionEvent.getY());
                    break;
                // Only a pointer going down (code 5) comes here and reads pointer 1; up and
                // cancel are not listed.
                case MotionEvent.ACTION_POINTER_DOWN:
                    oldDistance = squaredSpacing(SnapMainFragment.this, motionEvent);
                    // Angle from pointer 1 to pointer 0, between -180 and 180 degrees. A dy of 5
                    // with a dx of 0 gives atan2(5, 0) = 90.
                    float degrees = (float) Math.toDegrees(Math.atan2((double) (motionEvent.getY(0) - motionEvent.getY(1)), (double) (motionEvent.getX(0) - motionEvent.getX(1))));
                    mode = 3;
                    // Computed before the next call because midX is one of that call's inputs,
                    // along with midPoint.
                    float midX = PinchMidX.of(motionEvent, 1, motionEvent.getX(0), 2.0f);
                    PinchMidpoint.set(motionEvent, 1, motionEvent.getY(0), 2.0f, midPoint, midX);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // While mode is 1, every move moves startPoint to the current primary
                    // position.
                    if (mode == 1) {
                        startPoint.set(motionEvent.getX(), motionEvent.getY());
                    }
                    if (mode == 2) {
                        // The first move after a pointer lifts drops back to mode 1 and resets
                        // startPoint.
                        mode = 1;
                        startPoint.set(motionEvent.getX(), motionEvent.getY());
                    }
                    if (mode == 3) {
                        float newDistance = squaredSpacing(SnapMainFragment.this, motionEvent);
                        // If the pinch is down to one pointer, the state returns to single-pointer
                        // mode 1.
                        if (motionEvent.getPointerCount() <= 1) {
                            mode = 1;
                        }
                        oldDistance = newDistance;
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Recorded regardless of how many pointers are still down.
                    mode = 2;
                    break;
            }
            // Not consuming the event lets the view's own onTouchEvent run as well.
            return false;
        }
    }
}
