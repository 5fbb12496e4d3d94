/*
 * Shows one edited image in five image views and follows a touch gesture on the first view.
 * onCreateView seeds touchView from PCPE_ACT_28.selectedBitmap and registers ActionHandler and
 * BitmapListener on it. Each new bitmap from touchView reaches all five views, and the previous
 * bitmap is recycled. TouchListener keeps mode, startPoint, oldDistance and midPoint between
 * calls, and those values change as pointers go down, move and lift.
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

@SuppressLint({"NewApi"})
public final class SnapTouchFragment extends Fragment {
    // Owned here: freed when touchView delivers a different bitmap.
    public Bitmap bitmap;
    public View rootView;
    // Starts at 0. A down sets it to 1, a second pointer down to 3 and a non-primary lift to 2.
    // Moves return it to 1 from 2, and from 3 once one pointer remains.
    public int mode = 0;

    public final PointF startPoint = new PointF();

    // Squared pixel spacing, with an initial value of 5. It is reset on each second-pointer down
    // and on each move while mode is 3.
    public float oldDistance = 5.0f;

    public final PointF midPoint = new PointF();

    public ImageView shapeView1;

    public ImageView shapeView2;

    public ImageView shapeView3;

    public ImageView shapeView4;

    public ImageView shapeView5;

    public PCPE_ACT_TV_2 touchView;

    /** Squared distance between the first two pointers. */
    public static float squaredSpacing(SnapTouchFragment fragment, MotionEvent event) {
        // Requires two pointers. For (2,0) and (2,6) the differences are 0 and -6, which gives a
        // result of 36.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (x * x) + (y * y);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout parameters here.
        rootView = inflater.inflate(R.layout.pcpe_file_30, container, false);
        shapeView1 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape);
        shapeView2 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape1);
        shapeView3 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape2);
        shapeView4 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape3);
        shapeView5 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape4);
        touchView = (PCPE_ACT_TV_2) rootView.findViewById(R.id.pcpe_snap_view_touchview);
        touchView.setImageBitmap(PCPE_ACT_28.selectedBitmap);
        // Both listeners are installed before the view is returned.
        touchView.actionListener = new ActionHandler();
        touchView.bitmapListener = new BitmapListener();
        // Only shapeView1 gets the touch listener.
        shapeView1.setOnTouchListener(new TouchListener());
        return rootView;
    }

    public final class ActionHandler implements PCPE_ACT_TV_2.ActionListener {
        @Override
        public final void onAction() {
            // nothing to do
        }
    }

    public final class BitmapListener implements PCPE_ACT_TV_2.BitmapListener {
        @Override
        public final void onBitmapChanged(Bitmap bitmap) {
            // The identity check stops a redelivered bitmap from being freed while it is still
            // displayed. The null and isRecycled checks cover the first delivery and a bitmap that
            // was already freed.
            if (SnapTouchFragment.this.bitmap != bitmap && SnapTouchFragment.this.bitmap != null && !SnapTouchFragment.this.bitmap.isRecycled()) {
                SnapTouchFragment.this.bitmap.recycle();
            }
            // A null argument frees the old bitmap and passes null to all five views.
            SnapTouchFragment.this.bitmap = bitmap;
            shapeView1.setImageBitmap(bitmap);
            shapeView2.setImageBitmap(bitmap);
            shapeView3.setImageBitmap(bitmap);
            shapeView4.setImageBitmap(bitmap);
            shapeView5.setImageBitmap(bitmap);
        }
    }

    public final class TouchListener implements View.OnTouchListener {
        @Override
        @SuppressLint({"ClickableViewAccessibility"})
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            // Masking removes the pointer index, so a second pointer's down matches
            // ACTION_POINTER_DOWN.
            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mode = 1;
                    startPoint.set(motionEvent.getX(), motionEvent.getY());
                    break;
                // A pointer going down (code 5) lands here and reads pointer 1; up and cancel are
                // not listed, so a lone pointer's lift is ignored.
                case MotionEvent.ACTION_POINTER_DOWN:
                    oldDistance = squaredSpacing(SnapTouchFragment.this, motionEvent);
                    // Angle from pointer 1 to pointer 0, between -180 and 180 degrees. A dy of -4
                    // with a dx of 0 gives -90.
                    float degrees = (float) Math.toDegrees(Math.atan2((double) (motionEvent.getY(0) - motionEvent.getY(1)), (double) (motionEvent.getX(0) - motionEvent.getX(1))));
                    mode = 3;
                    // midX is computed first and then passed with midPoint into PinchMidpoint.set.
                    float midX = PinchMidX.of(motionEvent, 1, motionEvent.getX(0), 2.0f);
                    PinchMidpoint.set(motionEvent, 1, motionEvent.getY(0), 2.0f, midPoint, midX);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mode == 1) {
                        startPoint.set(motionEvent.getX(), motionEvent.getY());
                    }
                    if (mode == 2) {
                        // After a lift, the first move restarts a single-pointer drag at the
                        // current position.
                        mode = 1;
                        startPoint.set(motionEvent.getX(), motionEvent.getY());
                    }
                    if (mode == 3) {
                        float newDistance = squaredSpacing(SnapTouchFragment.this, motionEvent);
                        if (motionEvent.getPointerCount() <= 1) {
                            mode = 1;
                        }
                        // The spacing is refreshed on every move, so it tracks the latest distance
                        // rather than the pinch's starting distance.
                        oldDistance = newDistance;
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Set even when more than one pointer stays down.
                    mode = 2;
                    break;
            }
            // Returning false means the view's default touch handling still receives the event.
            return false;
        }
    }
}
