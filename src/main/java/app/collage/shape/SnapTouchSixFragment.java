/*
 * Displays PCPE_ACT_28.selectedBitmap in a PCPE_ACT_TV_2 view and mirrors each bitmap reported
 * through onBitmapChanged into six shape ImageViews. onCreateView has to run first, since it looks
 * up every view and creates the three inner listeners. TouchListener tracks gestures on the first
 * shape view and stores touchMode, lastTouch, fingerSpacing and midPoint on the fragment.
 * BitmapListener owns the current bitmap and recycles the one it replaces.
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

public final class SnapTouchSixFragment extends Fragment {
    /**
     * Most recent bitmap received by BitmapListener; null before the first delivery and recycled
     * when a different bitmap takes over.
     */
    public Bitmap bitmap;
    public ImageView firstShapeView;
    /**
     * Squared pointer distance, refreshed on a second-finger press and on every move while
     * pinching.
     */
    public float fingerSpacing = 5.0f;
    public ImageView fourthShapeView;
    public View rootView;
    public ImageView secondShapeView;
    /**
     * Sixth display target, set in onCreateView and updated only by BitmapListener.
     */
    public ImageView sixthShapeView;
    public PCPE_ACT_TV_2 touchView;
    public ImageView thirdShapeView;
    // 1 = dragging, 2 = a finger was lifted, 3 = pinching
    public int touchMode = 0;
    public final PointF lastTouch = new PointF();
    public final PointF midPoint = new PointF();
    public ImageView fifthShapeView;

    // Squared distance between the first two pointers
    public static float squaredFingerDistance(SnapTouchSixFragment fragment, MotionEvent motionEvent) {
        // Reads pointers 0 and 1, so two pointers are required. Example: (0, 0) and (30, 40) give
        // 1600 + 900 = 2500, a 50-pixel gap squared.
        fragment.getClass();
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (y * y) + (x * x);
    }

    /**
     * Each cast expects the layout to place that view type under the id; a missing id leaves a
     * null field, and the next call on it throws.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.pcpe_file_34, viewGroup, false);
        this.firstShapeView = (ImageView) this.rootView.findViewById(R.id.pcpe_snap_view_portershape);
        this.secondShapeView = (ImageView) this.rootView.findViewById(R.id.pcpe_snap_view_portershape1);
        this.thirdShapeView = (ImageView) this.rootView.findViewById(R.id.pcpe_snap_view_portershape2);
        this.fourthShapeView = (ImageView) this.rootView.findViewById(R.id.pcpe_snap_view_portershape3);
        this.fifthShapeView = (ImageView) this.rootView.findViewById(R.id.pcpe_snap_view_portershape4);
        this.sixthShapeView = (ImageView) this.rootView.findViewById(R.id.pcpe_snap_view_portershape5);
        this.touchView = (PCPE_ACT_TV_2) this.rootView.findViewById(R.id.pcpe_snap_view_touchview);
        this.touchView.setImageBitmap(PCPE_ACT_28.selectedBitmap);
        this.touchView.actionListener = new ViewResetListener();
        this.touchView.bitmapListener = new BitmapListener();
        // The first shape view is the only one listening for touches; the others only receive
        // bitmaps.
        this.firstShapeView.setOnTouchListener(new TouchListener());
        return this.rootView;
    }
    public final class TouchListener implements View.OnTouchListener {
        public final SnapTouchSixFragment owner = SnapTouchSixFragment.this;
        /**
         * Returns false in every case, so the view still handles each event; unless something
         * consumes ACTION_DOWN, no further events of the gesture come here.
         */
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            SnapTouchSixFragment fragment = this.owner;
            fragment.getClass();
            // Masking drops the pointer index, so a second finger pressing as 0x0105 matches
            // ACTION_POINTER_DOWN (5).
            int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_MOVE) {
                    if (action == MotionEvent.ACTION_POINTER_DOWN) {
                        // A second finger going down (5) starts pinching; up and cancel set mode 2
                        fragment.fingerSpacing = SnapTouchSixFragment.squaredFingerDistance(fragment, motionEvent);
                        fragment.getClass();
                        Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1), motionEvent.getX(0) - motionEvent.getX(1)));
                        fragment.getClass();
                        fragment.touchMode = 3;
                        PointF midPoint = fragment.midPoint;
                        float x0 = motionEvent.getX(0);
                        fragment.getClass();
                        // PinchMidX.of gets pointer index 1, the first pointer's x and 2.0f; that
                        // value with the first pointer's y is passed to PinchMidpoint.set, which
                        // fills midPoint.
                        float midX = PinchMidX.of(motionEvent, 1, x0, 2.0f);
                        PinchMidpoint.set(motionEvent, 1, motionEvent.getY(0), 2.0f, midPoint, midX);
                        return false;
                    } else {
                        fragment.touchMode = 2;
                        return false;
                    }
                }
                if (fragment.touchMode == 1) {
                    fragment.lastTouch.set(motionEvent.getX(), motionEvent.getY());
                }
                // Mode 2 turns into 1 before mode 3 is checked, so the first move after a lifted
                // finger only re-anchors lastTouch; in mode 0 nothing here runs.
                if (fragment.touchMode == 2 || fragment.touchMode == 3) {
                    if (fragment.touchMode == 2) {
                        fragment.touchMode = 1;
                        fragment.lastTouch.set(motionEvent.getX(), motionEvent.getY());
                    }
                    if (fragment.touchMode == 3) {
                        float newSpacing = SnapTouchSixFragment.squaredFingerDistance(fragment, motionEvent);
                        if (motionEvent.getPointerCount() > 1) {
                            fragment.touchView.getClass();
                        } else {
                            // Once one pointer remains the pinch stops, and later moves update
                            // lastTouch again.
                            fragment.touchMode = 1;
                        }
                        fragment.fingerSpacing = newSpacing;
                    }
                }
            } else {
                // Every press restarts drag mode at the press point, discarding whatever mode the
                // last gesture left.
                fragment.touchMode = 1;
                fragment.lastTouch.set(motionEvent.getX(), motionEvent.getY());
            }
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
            SnapTouchSixFragment fragment = this.owner;
            Bitmap oldBitmap = fragment.bitmap;
            // The previous bitmap is recycled only when present, not yet recycled and different
            // from the new one, so passing the same bitmap twice never frees it.
            if (!(oldBitmap == bitmap || oldBitmap == null || oldBitmap.isRecycled())) {
                fragment.bitmap.recycle();
            }
            fragment.bitmap = bitmap;
            // One bitmap object backs all six shape views, so recycling it later affects every
            // view at once.
            fragment.firstShapeView.setImageBitmap(bitmap);
            fragment.secondShapeView.setImageBitmap(bitmap);
            fragment.thirdShapeView.setImageBitmap(bitmap);
            fragment.fourthShapeView.setImageBitmap(bitmap);
            fragment.fifthShapeView.setImageBitmap(bitmap);
            fragment.sixthShapeView.setImageBitmap(bitmap);
        }
    }
}
