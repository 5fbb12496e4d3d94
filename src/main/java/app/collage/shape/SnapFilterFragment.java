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
    public Bitmap bitmap;
    public View rootView;
    // Gesture state: 0 before any touch, 1 for a one-finger drag, 2 after a secondary pointer
    // lifts, 3 for a two-finger gesture.
    public int mode = 0;

    public final PointF startPoint = new PointF();

    // Holds a squared distance, so compare it only with squared values from squaredSpacing.
    public float oldDistance = 5.0f;

    public final PointF midPoint = new PointF();

    public ImageView snap_view_porter;

    public ImageView snap_view_porter1;

    public ImageView snap_view_porter2;

    public ImageView snap_view_porter3;

    public ImageView snap_view_porter4;

    public ImageView snap_view_porter5;

    public ImageView snap_view_porter6;

    public ImageView snap_view_porter7;

    public ImageView snap_view_porter8;

    public ImageView snap_view_porter9;

    public PCPE_ACT_TV_2 touchView;

    /** Squared distance between the first two pointers. */
    public static float squaredSpacing(SnapFilterFragment fragment, MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (x * x) + (y * y);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Ten image views come from this layout; the tenth uses a differently named id from the
        // rest.
        rootView = inflater.inflate(R.layout.pcpe_file_36, container, false);
        snap_view_porter = rootView.findViewById(R.id.pcpe_snap_view_portershape);
        snap_view_porter1 = rootView.findViewById(R.id.pcpe_snap_view_portershape1);
        snap_view_porter2 = rootView.findViewById(R.id.pcpe_snap_view_portershape2);
        snap_view_porter3 = rootView.findViewById(R.id.pcpe_snap_view_portershape3);
        snap_view_porter4 = rootView.findViewById(R.id.pcpe_snap_view_portershape4);
        snap_view_porter5 = rootView.findViewById(R.id.pcpe_snap_view_portershape5);
        snap_view_porter6 = rootView.findViewById(R.id.pcpe_snap_view_portershape6);
        snap_view_porter7 = rootView.findViewById(R.id.pcpe_snap_view_portershape7);
        snap_view_porter8 = rootView.findViewById(R.id.pcpe_snap_view_portershape8);
        snap_view_porter9 = rootView.findViewById(R.id.iv_Image10);
        // Only the fifth view gets this matrix; rows are R, G, B, A, and the fifth column adds a
        // constant.
        snap_view_porter4.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 1.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 1.0f, 0.0f, 90.0f,
                0.213f, 0.715f, 0.072f, 0.0f, 255.0f
        }));
        touchView = rootView.findViewById(R.id.pcpe_snap_view_touchview);
        // The first image comes from the shared selected bitmap; later ones arrive through
        // BitmapListener.
        touchView.setImageBitmap(PCPE_ACT_28.selectedBitmap);
        touchView.actionListener = new ResetHandler();
        touchView.bitmapListener = new BitmapListener();
        // Only the first shape view responds to touch.
        snap_view_porter.setOnTouchListener(new TouchListener());
        return rootView;
    }

    public final class BitmapListener implements PCPE_ACT_TV_2.BitmapListener {
        @Override
        public final void onBitmapChanged(Bitmap bitmap) {
            // Recycling is skipped when the same bitmap arrives again, so the views never show a
            // recycled bitmap.
            if (SnapFilterFragment.this.bitmap != bitmap && SnapFilterFragment.this.bitmap != null && !SnapFilterFragment.this.bitmap.isRecycled()) {
                SnapFilterFragment.this.bitmap.recycle();
            }
            SnapFilterFragment.this.bitmap = bitmap;
            snap_view_porter.setImageBitmap(bitmap);
            snap_view_porter1.setImageBitmap(bitmap);
            snap_view_porter2.setImageBitmap(bitmap);
            snap_view_porter3.setImageBitmap(bitmap);
            snap_view_porter4.setImageBitmap(bitmap);
            snap_view_porter5.setImageBitmap(bitmap);
            snap_view_porter6.setImageBitmap(bitmap);
            snap_view_porter7.setImageBitmap(bitmap);
            snap_view_porter8.setImageBitmap(bitmap);
            // The same bitmap instance is shared by all ten views, so recycling it affects all of
            // them.
            snap_view_porter9.setImageBitmap(bitmap);
        }
    }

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
            // Masking with 255 removes the pointer index from the action code.
            switch (motionEvent.getAction() & 255) {
                case 0:
                    mode = 1;
                    startPoint.set(motionEvent.getX(), motionEvent.getY());
                    break;
                // Only a pointer going down (code 5) comes here and reads pointer 1; up and cancel
                // are not listed, so a lone pointer's lift is ignored.
                case 5:
                    oldDistance = squaredSpacing(SnapFilterFragment.this, motionEvent);
                    float degrees = (float) Math.toDegrees(Math.atan2((double) (motionEvent.getY(0) - motionEvent.getY(1)), (double) (motionEvent.getX(0) - motionEvent.getX(1))));
                    mode = 3;
                    float midX = PinchMidX.of(motionEvent, 1, motionEvent.getX(0), 2.0f);
                    PinchMidpoint.set(motionEvent, 1, motionEvent.getY(0), 2.0f, midPoint, midX);
                    break;
                case 2:
                    // These checks run in sequence, so mode 2 changes to 1 without the mode 1
                    // branch also running in the same move.
                    if (mode == 1) {
                        ImageView shapeView = snap_view_porter;
                        startPoint.set(motionEvent.getX(), motionEvent.getY());
                    }
                    if (mode == 2) {
                        mode = 1;
                        startPoint.set(motionEvent.getX(), motionEvent.getY());
                    }
                    if (mode == 3) {
                        float newDistance = squaredSpacing(SnapFilterFragment.this, motionEvent);
                        float previousDistance = oldDistance;
                        // With one pointer left the gesture falls back to a drag, while the stored
                        // spacing still updates.
                        if (motionEvent.getPointerCount() <= 1) {
                            mode = 1;
                        }
                        oldDistance = newDistance;
                    }
                    break;
                case 6:
                    mode = 2;
                    break;
            }
            // Returning false leaves the event unconsumed, so later move events may not be
            // delivered here.
            return false;
        }
    }
}
