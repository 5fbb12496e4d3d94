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
 * Fragment that mirrors the touch view's bitmap into five shape views, with touch handling on the
 * first shape view only.
 */
public final class SnapTouchFourFragment extends Fragment {
    public Bitmap bitmap;
    public ImageView firstShapeView;
    /**
     * Initial spacing, overwritten when a pinch begins.
     */
    public float fingerSpacing = 5.0f;
    public ImageView fourthShapeView;
    public View rootView;
    public ImageView secondShapeView;
    public PCPE_ACT_TV_2 touchView;
    public ImageView thirdShapeView;
    // 1 = dragging, 2 = a finger was lifted, 3 = pinching
    public int touchMode = 0;
    public final PointF lastTouch = new PointF();
    public final PointF midPoint = new PointF();
    public ImageView fifthShapeView;

    // Squared distance between the first two pointers
    public static float squaredFingerDistance(SnapTouchFourFragment snapTouchFourFragment, MotionEvent motionEvent) {
        snapTouchFourFragment.getClass();
        float x10 = motionEvent.getX(0) - motionEvent.getX(1);
        float y10 = motionEvent.getY(0) - motionEvent.getY(1);
        return (x10 * x10) + (y10 * y10);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the host attaches the view it returns.
        View inflate = layoutInflater.inflate(R.layout.pcpe_file_42, viewGroup, false);
        this.rootView = inflate;
        this.firstShapeView = (ImageView) inflate.findViewById(R.id.pcpe_snap_view_portershape);
        this.secondShapeView = (ImageView) this.rootView.findViewById(R.id.pcpe_snap_view_portershape1);
        this.thirdShapeView = (ImageView) this.rootView.findViewById(R.id.pcpe_snap_view_portershape2);
        this.fourthShapeView = (ImageView) this.rootView.findViewById(R.id.pcpe_snap_view_portershape3);
        this.fifthShapeView = (ImageView) this.rootView.findViewById(R.id.pcpe_snap_view_portershape4);
        PCPE_ACT_TV_2 pCPE_ACT_TV_2 = (PCPE_ACT_TV_2) this.rootView.findViewById(R.id.pcpe_snap_view_touchview);
        this.touchView = pCPE_ACT_TV_2;
        // Starts with the shared selectedBitmap. The shape views stay empty until the listener
        // fires.
        pCPE_ACT_TV_2.setImageBitmap(PCPE_ACT_28.selectedBitmap);
        this.touchView.actionListener = new ViewResetListener();
        this.touchView.bitmapListener = new BitmapListener();
        this.firstShapeView.setOnTouchListener(new TouchListener());
        return this.rootView;
    }
    public final class TouchListener implements View.OnTouchListener {
        public final SnapTouchFourFragment owner = SnapTouchFourFragment.this;
        @SuppressLint({"ClickableViewAccessibility"})
        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            SnapTouchFourFragment snapTouchFourFragment = this.owner;
            snapTouchFourFragment.getClass();
            // Keeps the action code only: 0 is down, 2 is move and 6 is a secondary pointer up.
            int action = motionEvent.getAction() & 255;
            if (action != 0) {
                if (action != 2) {
                    if (action == 5) {
                        // A second finger going down (5) starts pinching; up and cancel set mode 2
                        snapTouchFourFragment.fingerSpacing = SnapTouchFourFragment.squaredFingerDistance(snapTouchFourFragment, motionEvent);
                        snapTouchFourFragment.getClass();
                        Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1), motionEvent.getX(0) - motionEvent.getX(1)));
                        snapTouchFourFragment.getClass();
                        snapTouchFourFragment.touchMode = 3;
                        PointF pointF = snapTouchFourFragment.midPoint;
                        float x10 = motionEvent.getX(0);
                        snapTouchFourFragment.getClass();
                        float b10 = PinchMidX.of(motionEvent, 1, x10, 2.0f);
                        PinchMidpoint.set(motionEvent, 1, motionEvent.getY(0), 2.0f, pointF, b10);
                    } else {
                        // Dragging restarts on the next move, with lastTouch re-anchored to the
                        // remaining finger.
                        snapTouchFourFragment.touchMode = 2;
                    }
                } else {
                    if (snapTouchFourFragment.touchMode == 1) {
                        ImageView imageView = snapTouchFourFragment.firstShapeView;
                        snapTouchFourFragment.lastTouch.set(motionEvent.getX(), motionEvent.getY());
                    }
                    if (snapTouchFourFragment.touchMode == 2 || snapTouchFourFragment.touchMode == 3) {
                        if (snapTouchFourFragment.touchMode == 2) {
                            snapTouchFourFragment.touchMode = 1;
                            snapTouchFourFragment.lastTouch.set(motionEvent.getX(), motionEvent.getY());
                        }
                        if (snapTouchFourFragment.touchMode == 3) {
                            float squaredFingerDistance = SnapTouchFourFragment.squaredFingerDistance(snapTouchFourFragment, motionEvent);
                            float previousSpacing = snapTouchFourFragment.fingerSpacing;
                            // One remaining pointer ends the pinch.
                            if (motionEvent.getPointerCount() > 1) {
                                snapTouchFourFragment.touchView.getClass();
                            } else {
                                snapTouchFourFragment.touchMode = 1;
                            }
                            // Stored on every move for an incremental comparison.
                            snapTouchFourFragment.fingerSpacing = squaredFingerDistance;
                        }
                    }
                }
            } else {
                snapTouchFourFragment.touchMode = 1;
                snapTouchFourFragment.lastTouch.set(motionEvent.getX(), motionEvent.getY());
            }
            // The event is never consumed, so default view handling still runs.
            return false;
        }
    }
    public final class ViewResetListener implements PCPE_ACT_TV_2.ActionListener {
        public final SnapTouchFourFragment owner = SnapTouchFourFragment.this;
        @Override
        public final void onAction() {
            this.owner.getClass();
        }
    }
    public final class BitmapListener implements PCPE_ACT_TV_2.BitmapListener {
        public final SnapTouchFourFragment owner = SnapTouchFourFragment.this;

        @Override
        public final void onBitmapChanged(Bitmap bitmap) {
            SnapTouchFourFragment snapTouchFourFragment = this.owner;
            Bitmap bitmap2 = snapTouchFourFragment.bitmap;
            // Recycling happens before reassignment and is skipped for the same instance, null or
            // an already recycled bitmap. Recycling the new bitmap would blank all five views.
            if (!(bitmap2 == bitmap || bitmap2 == null || bitmap2.isRecycled())) {
                snapTouchFourFragment.bitmap.recycle();
            }
            snapTouchFourFragment.bitmap = bitmap;
            snapTouchFourFragment.firstShapeView.setImageBitmap(bitmap);
            snapTouchFourFragment.secondShapeView.setImageBitmap(bitmap);
            snapTouchFourFragment.thirdShapeView.setImageBitmap(bitmap);
            snapTouchFourFragment.fourthShapeView.setImageBitmap(bitmap);
            snapTouchFourFragment.fifthShapeView.setImageBitmap(bitmap);
        }
    }
}
