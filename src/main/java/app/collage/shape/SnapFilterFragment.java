/*
 * Shows one edited image in ten image views, with one of them tinted by a colour matrix, and
 * tracks touches on the first view. onCreateView inflates the layout, loads the static selected
 * bitmap into touchView and registers two listeners on it. Each time touchView reports a new
 * bitmap, BitmapListener recycles the previous one and puts the new one into every shape view.
 * TouchListener keeps gesture state in mode, startPoint, oldDistance and midPoint, which persist
 * between its calls.
 */
package app.collage.shape;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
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
public final class SnapFilterFragment extends Fragment {
    // Last bitmap delivered by touchView. This fragment owns it, because it is recycled as soon as
    // a different bitmap arrives.
    public Bitmap bitmap;
    public View rootView;
    // Gesture state. It is 0 until the first touch and 1 after a single-pointer down. It becomes 3
    // when a second pointer lands and 2 when a non-primary pointer lifts. A move returns it to 1
    // from 2, or from 3 once one pointer remains.
    public int mode = 0;

    // Primary pointer position, refreshed on down and on every move while mode is 1 or 2.
    public final PointF startPoint = new PointF();

    // Holds a squared spacing in pixels squared. It starts at 5 and is overwritten on each
    // second-pointer down and each move in mode 3.
    public float oldDistance = 5.0f;

    // Written by PinchMidpoint.set when a second pointer lands.
    public final PointF midPoint = new PointF();

    public ImageView shapeView1;

    public ImageView shapeView2;

    public ImageView shapeView3;

    public ImageView shapeView4;

    public ImageView shapeView5;

    public ImageView shapeView6;

    public ImageView shapeView7;

    public ImageView shapeView8;

    public ImageView shapeView9;

    public ImageView shapeView10;

    public PCPE_ACT_TV_2 touchView;

    /** Squared distance between the first two pointers. */
    public static float squaredSpacing(SnapFilterFragment fragment, MotionEvent event) {
        // Needs a pointer at index 1. Pointers at (0,0) and (3,4) give 3*3 + 4*4 = 25, which is
        // the square of the distance 5, because no square root is taken.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (x * x) + (y * y);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated unattached, with attachToRoot false, and the fragment framework
        // adds the returned view to container.
        rootView = inflater.inflate(R.layout.pcpe_file_36, container, false);
        shapeView1 = rootView.findViewById(R.id.pcpe_snap_view_portershape);
        shapeView2 = rootView.findViewById(R.id.pcpe_snap_view_portershape1);
        shapeView3 = rootView.findViewById(R.id.pcpe_snap_view_portershape2);
        shapeView4 = rootView.findViewById(R.id.pcpe_snap_view_portershape3);
        shapeView5 = rootView.findViewById(R.id.pcpe_snap_view_portershape4);
        shapeView6 = rootView.findViewById(R.id.pcpe_snap_view_portershape5);
        shapeView7 = rootView.findViewById(R.id.pcpe_snap_view_portershape6);
        shapeView8 = rootView.findViewById(R.id.pcpe_snap_view_portershape7);
        shapeView9 = rootView.findViewById(R.id.pcpe_snap_view_portershape8);
        shapeView10 = rootView.findViewById(R.id.iv_Image10);
        // Each row of the 4x5 ColorMatrix computes one output channel as weights on R, G, B and A
        // plus an offset, and the result is clamped to 0-255. Red and green pass through, blue
        // gains 90, and alpha becomes the weighted RGB sum plus 255, which always clamps to 255.
        // For example, the pixel (10, 20, 30, alpha 0) becomes (10, 20, 120, 255).
        shapeView5.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 1.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 1.0f, 0.0f, 90.0f,
                0.213f, 0.715f, 0.072f, 0.0f, 255.0f
        }));
        touchView = rootView.findViewById(R.id.pcpe_snap_view_touchview);
        // Seeds touchView from the static bitmap held by PCPE_ACT_28. In this code the shape views
        // receive images only through bitmapListener.
        touchView.setImageBitmap(PCPE_ACT_28.selectedBitmap);
        touchView.actionListener = new ResetHandler();
        touchView.bitmapListener = new BitmapListener();
        // Only the first shape view reports touches; the other nine get no listener here.
        shapeView1.setOnTouchListener(new TouchListener());
        return rootView;
    }

    public final class BitmapListener implements PCPE_ACT_TV_2.BitmapListener {
        @Override
        public final void onBitmapChanged(Bitmap bitmap) {
            // The old bitmap is recycled only when it differs from the new one, so redelivering
            // the same bitmap does not free pixels that are still displayed. The null and
            // isRecycled checks skip the first call and a bitmap that is already freed.
            if (SnapFilterFragment.this.bitmap != bitmap && SnapFilterFragment.this.bitmap != null && !SnapFilterFragment.this.bitmap.isRecycled()) {
                SnapFilterFragment.this.bitmap.recycle();
            }
            // A null argument passes the checks above, so it frees the old bitmap and passes null
            // to all ten views.
            SnapFilterFragment.this.bitmap = bitmap;
            shapeView1.setImageBitmap(bitmap);
            shapeView2.setImageBitmap(bitmap);
            shapeView3.setImageBitmap(bitmap);
            shapeView4.setImageBitmap(bitmap);
            shapeView5.setImageBitmap(bitmap);
            shapeView6.setImageBitmap(bitmap);
            shapeView7.setImageBitmap(bitmap);
            shapeView8.setImageBitmap(bitmap);
            shapeView9.setImageBitmap(bitmap);
            shapeView10.setImageBitmap(bitmap);
        }
    }

    // Installed as touchView's action listener. Its callback is empty, so actions reported by
    // touchView change nothing here.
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
            // ACTION_MASK strips the pointer index packed into the action's upper bits, so a
            // second finger reads as plain ACTION_POINTER_DOWN.
            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mode = 1;
                    startPoint.set(motionEvent.getX(), motionEvent.getY());
                    break;
                // Only a pointer going down (code 5) comes here and reads pointer 1; up and cancel
                // are not listed, so a lone pointer's lift is ignored.
                case MotionEvent.ACTION_POINTER_DOWN:
                    oldDistance = squaredSpacing(SnapFilterFragment.this, motionEvent);
                    // atan2 of the differences from pointer 1 to pointer 0 gives an angle between
                    // -180 and 180 degrees. With pointer 0 at (0,0) and pointer 1 at (10,0),
                    // atan2(0, -10) gives 180.
                    float degrees = (float) Math.toDegrees(Math.atan2((double) (motionEvent.getY(0) - motionEvent.getY(1)), (double) (motionEvent.getX(0) - motionEvent.getX(1))));
                    mode = 3;
                    // Must run first, because its result is passed into PinchMidpoint.set together
                    // with pointer index 1, pointer 0's y and 2.0f.
                    float midX = PinchMidX.of(motionEvent, 1, motionEvent.getX(0), 2.0f);
                    PinchMidpoint.set(motionEvent, 1, motionEvent.getY(0), 2.0f, midPoint, midX);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // These are separate ifs, not else-if, so a mode change made by one branch is
                    // visible to later ones. No branch here sets a mode that a later branch tests.
                    if (mode == 1) {
                        startPoint.set(motionEvent.getX(), motionEvent.getY());
                    }
                    if (mode == 2) {
                        // After a pointer lifts, the next move returns to mode 1 and restarts
                        // startPoint at the current position.
                        mode = 1;
                        startPoint.set(motionEvent.getX(), motionEvent.getY());
                    }
                    if (mode == 3) {
                        float newDistance = squaredSpacing(SnapFilterFragment.this, motionEvent);
                        if (motionEvent.getPointerCount() <= 1) {
                            mode = 1;
                        }
                        // Each move overwrites the spacing, so oldDistance ends up holding the
                        // latest spacing, not the spacing from when the pinch began.
                        oldDistance = newDistance;
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Set for any non-primary lift, even when two or more pointers remain down.
                    mode = 2;
                    break;
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false;
        }
    }
}
