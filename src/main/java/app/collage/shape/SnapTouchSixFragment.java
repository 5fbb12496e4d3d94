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

public final class SnapTouchSixFragment extends Fragment {
    /**
     * Fragment that mirrors the touch view's bitmap into six shape views. Touch is handled on the
     * first shape view only.
     */
    public Bitmap bitmap;
    public ImageView firstShapeView;
    /**
     * Initial spacing, overwritten when a pinch starts.
     */
    public float fingerSpacing = 5.0f;
    public ImageView fourthShapeView;
    public View rootView;
    public ImageView secondShapeView;
    public ImageView sixthShapeView;
    public PCPE_ACT_TV_2 touchView;
    public ImageView thirdShapeView;
    // 1 = dragging, 2 = a finger was lifted, 3 = pinching
    public int touchMode = 0;
    public final PointF lastTouch = new PointF();
    public final PointF midPoint = new PointF();
    public ImageView fifthShapeView;

    // Squared distance between the first two pointers
    public static float squaredFingerDistance(SnapTouchSixFragment snapTouchSixFragment, MotionEvent motionEvent) {
        snapTouchSixFragment.getClass();
        float x10 = motionEvent.getX(0) - motionEvent.getX(1);
        float y10 = motionEvent.getY(0) - motionEvent.getY(1);
        return (y10 * y10) + (x10 * x10);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the host attaches the returned view to the container.
        this.rootView = layoutInflater.inflate(R.layout.pcpe_file_34, viewGroup, false);
        this.firstShapeView = (ImageView) this.rootView.findViewById(R.id.pcpe_snap_view_portershape);
        this.secondShapeView = (ImageView) this.rootView.findViewById(R.id.pcpe_snap_view_portershape1);
        this.thirdShapeView = (ImageView) this.rootView.findViewById(R.id.pcpe_snap_view_portershape2);
        this.fourthShapeView = (ImageView) this.rootView.findViewById(R.id.pcpe_snap_view_portershape3);
        this.fifthShapeView = (ImageView) this.rootView.findViewById(R.id.pcpe_snap_view_portershape4);
        this.sixthShapeView = (ImageView) this.rootView.findViewById(R.id.pcpe_snap_view_portershape5);
        this.touchView = (PCPE_ACT_TV_2) this.rootView.findViewById(R.id.pcpe_snap_view_touchview);
        // The initial image comes from the shared selectedBitmap. Shape views wait for the bitmap
        // listener.
        this.touchView.setImageBitmap(PCPE_ACT_28.selectedBitmap);
        this.touchView.actionListener = new ViewResetListener();
        this.touchView.bitmapListener = new BitmapListener();
        this.firstShapeView.setOnTouchListener(new TouchListener());
        return this.rootView;
    }
    public final class TouchListener implements View.OnTouchListener {
        public final SnapTouchSixFragment owner = SnapTouchSixFragment.this;
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            SnapTouchSixFragment snapTouchSixFragment = this.owner;
            snapTouchSixFragment.getClass();
            // The low byte is the action code: 0 is down, 2 is move and 6 is a secondary pointer
            // up.
            int action = motionEvent.getAction() & 255;
            if (action != 0) {
                if (action != 2) {
                    if (action == 5) {
                        // A second finger going down (5) starts pinching; up and cancel set mode 2
                        snapTouchSixFragment.fingerSpacing = SnapTouchSixFragment.squaredFingerDistance(snapTouchSixFragment, motionEvent);
                        snapTouchSixFragment.getClass();
                        Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1), motionEvent.getX(0) - motionEvent.getX(1)));
                        snapTouchSixFragment.getClass();
                        snapTouchSixFragment.touchMode = 3;
                        PointF pointF = snapTouchSixFragment.midPoint;
                        float x10 = motionEvent.getX(0);
                        snapTouchSixFragment.getClass();
                        float b10 = PinchMidX.of(motionEvent, 1, x10, 2.0f);
                        PinchMidpoint.set(motionEvent, 1, motionEvent.getY(0), 2.0f, pointF, b10);
                        return false;
                    } else {
                        // The next move turns this into dragging and re-anchors lastTouch on the
                        // finger still down.
                        snapTouchSixFragment.touchMode = 2;
                        return false;
                    }
                }
                if (snapTouchSixFragment.touchMode == 1) {
                    ImageView imageView = snapTouchSixFragment.firstShapeView;
                    snapTouchSixFragment.lastTouch.set(motionEvent.getX(), motionEvent.getY());
                }
                if (snapTouchSixFragment.touchMode == 2 || snapTouchSixFragment.touchMode == 3) {
                    if (snapTouchSixFragment.touchMode == 2) {
                        snapTouchSixFragment.touchMode = 1;
                        snapTouchSixFragment.lastTouch.set(motionEvent.getX(), motionEvent.getY());
                    }
                    if (snapTouchSixFragment.touchMode == 3) {
                        float squaredFingerDistance = SnapTouchSixFragment.squaredFingerDistance(snapTouchSixFragment, motionEvent);
                        float previousSpacing = snapTouchSixFragment.fingerSpacing;
                        // A single remaining pointer ends the pinch and returns to dragging.
                        if (motionEvent.getPointerCount() > 1) {
                            snapTouchSixFragment.touchView.getClass();
                        } else {
                            snapTouchSixFragment.touchMode = 1;
                        }
                        // Kept per move, so changes are measured step by step.
                        snapTouchSixFragment.fingerSpacing = squaredFingerDistance;
                    }
                }
            } else {
                snapTouchSixFragment.touchMode = 1;
                snapTouchSixFragment.lastTouch.set(motionEvent.getX(), motionEvent.getY());
            }
            // Never consumes the event, so the view's default handling continues.
            return false;
        }
    }

    public final class ViewResetListener implements PCPE_ACT_TV_2.ActionListener {
        public final SnapTouchSixFragment owner = SnapTouchSixFragment.this;
        @Override
        public final void onAction() {
            this.owner.getClass();
        }
    }
    public final class BitmapListener implements PCPE_ACT_TV_2.BitmapListener {
        public final SnapTouchSixFragment owner = SnapTouchSixFragment.this;
        @Override
        public final void onBitmapChanged(Bitmap bitmap) {
            SnapTouchSixFragment snapTouchSixFragment = this.owner;
            // The previous bitmap is recycled only if it differs from the new one and is live.
            // Assignment happens afterwards, so the field never points at a recycled bitmap.
            Bitmap bitmap2 = snapTouchSixFragment.bitmap;
            if (!(bitmap2 == bitmap || bitmap2 == null || bitmap2.isRecycled())) {
                snapTouchSixFragment.bitmap.recycle();
            }
            snapTouchSixFragment.bitmap = bitmap;
            // All six views display the same instance.
            snapTouchSixFragment.firstShapeView.setImageBitmap(bitmap);
            snapTouchSixFragment.secondShapeView.setImageBitmap(bitmap);
            snapTouchSixFragment.thirdShapeView.setImageBitmap(bitmap);
            snapTouchSixFragment.fourthShapeView.setImageBitmap(bitmap);
            snapTouchSixFragment.fifthShapeView.setImageBitmap(bitmap);
            snapTouchSixFragment.sixthShapeView.setImageBitmap(bitmap);
        }
    }
}
