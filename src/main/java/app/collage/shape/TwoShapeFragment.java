/*
 * Displays one edited image in two image views and tracks a gesture on the first view.
 * onCreateView seeds touchView from the static PCPE_ACT_28.selectedBitmap and registers
 * ResetHandler and BitmapListener on it. BitmapListener frees the previous bitmap and shows the
 * new one in both views. TouchListener updates mode, startPoint, oldDistance and midPoint as
 * pointers go down, move and lift.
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

public final class TwoShapeFragment extends Fragment {
    /**
     * The bitmap currently shown in both views. It is recycled when a different one replaces it.
     */
    public Bitmap bitmap;
    public View rootView;
    /**
     * 1 after a down and 3 after a second pointer lands; 2 after a non-primary lift. A move turns
     * 2 into 1, and turns 3 into 1 when at most one pointer is left.
     */
    public int mode = 0;

    public final PointF startPoint = new PointF();

    /**
     * Squared spacing in pixels squared, starting at 5.
     */
    public float oldDistance = 5.0f;

    public final PointF midPoint = new PointF();

    public ImageView shapeView1;

    public ImageView shapeView2;

    public PCPE_ACT_TV_2 touchView;

    /** Squared distance between the first two pointers. */
    public static float squaredSpacing(TwoShapeFragment fragment, MotionEvent event) {
        // Pointer index 1 must exist. Pointers at (0,0) and (6,8) give 36 + 64 = 100, the square
        // of 10.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (x * x) + (y * y);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to container.
        rootView = inflater.inflate(R.layout.pcpe_file3_9, container, false);
        shapeView1 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape);
        shapeView2 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape1);
        touchView = (PCPE_ACT_TV_2) rootView.findViewById(R.id.pcpe_snap_view_touchview);
        touchView.setImageBitmap(PCPE_ACT_28.selectedBitmap);
        touchView.actionListener = new ResetHandler();
        touchView.bitmapListener = new BitmapListener();
        // Gesture tracking is bound to shapeView1 only.
        shapeView1.setOnTouchListener(new TouchListener());
        return rootView;
    }

    public final class BitmapListener implements PCPE_ACT_TV_2.BitmapListener {
        @Override
        public final void onBitmapChanged(Bitmap bitmap) {
            // The old bitmap is recycled only when it is a different bitmap that is still live, so
            // a repeated delivery of the current bitmap is left intact.
            if (TwoShapeFragment.this.bitmap != bitmap && TwoShapeFragment.this.bitmap != null && !TwoShapeFragment.this.bitmap.isRecycled()) {
                TwoShapeFragment.this.bitmap.recycle();
            }
            // With a null argument the old bitmap is freed and both views receive null.
            TwoShapeFragment.this.bitmap = bitmap;
            shapeView1.setImageBitmap(bitmap);
            shapeView2.setImageBitmap(bitmap);
        }
    }

    /**
     * Its no-op callback means touchView's actions have no effect here.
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
            // Masking clears the pointer index bits before matching the action type.
            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mode = 1;
                    startPoint.set(motionEvent.getX(), motionEvent.getY());
                    break;
                // A pointer going down (code 5) lands here and reads pointer 1; up and cancel are
                // not listed.
                case MotionEvent.ACTION_POINTER_DOWN:
                    oldDistance = squaredSpacing(TwoShapeFragment.this, motionEvent);
                    // Angle from pointer 1 to pointer 0, in degrees. A dy of 3 with a dx of 3
                    // gives 45.
                    float degrees = (float) Math.toDegrees(Math.atan2((double) (motionEvent.getY(0) - motionEvent.getY(1)), (double) (motionEvent.getX(0) - motionEvent.getX(1))));
                    mode = 3;
                    // Its result feeds the PinchMidpoint.set call that follows, so it must come
                    // first.
                    float midX = PinchMidX.of(motionEvent, 1, motionEvent.getX(0), 2.0f);
                    PinchMidpoint.set(motionEvent, 1, motionEvent.getY(0), 2.0f, midPoint, midX);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mode == 1) {
                        startPoint.set(motionEvent.getX(), motionEvent.getY());
                    }
                    if (mode == 2) {
                        // The first move after a lift resumes single-pointer tracking from the
                        // current position.
                        mode = 1;
                        startPoint.set(motionEvent.getX(), motionEvent.getY());
                    }
                    if (mode == 3) {
                        float newDistance = squaredSpacing(TwoShapeFragment.this, motionEvent);
                        if (motionEvent.getPointerCount() <= 1) {
                            // The pinch ends when one pointer or fewer remains.
                            mode = 1;
                        }
                        oldDistance = newDistance;
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Set for any non-primary pointer lift.
                    mode = 2;
                    break;
            }
            // The event is left unconsumed, so the view's own handling runs too.
            return false;
        }
    }
}
