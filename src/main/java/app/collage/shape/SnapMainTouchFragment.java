/*
 * Displays PCPE_ACT_28.selectedBitmap in a PCPE_ACT_TV_2 view and copies each bitmap that arrives
 * through onBitmapChanged into five shape ImageViews. onCreateView must run first, because it
 * resolves every view and creates the three inner listeners. TouchListener tracks gestures on the
 * first shape view and keeps touchMode, lastTouch, fingerSpacing and midPoint on the fragment.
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

@SuppressLint("NewApi")
public final class SnapMainTouchFragment extends Fragment {
    /**
     * Last bitmap handed to BitmapListener; null until the first delivery, and recycled once a
     * different one replaces it.
     */
    public Bitmap bitmap;
    public ImageView firstShapeView;
    /**
     * Holds a squared distance, rewritten on each second-finger press and on each move while
     * pinching.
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
    public static float squaredFingerDistance(SnapMainTouchFragment fragment, MotionEvent motionEvent) {
        // Needs at least two pointers. Example: pointers at (10, 20) and (40, 60) give dx -30 and
        // dy -40, so 900 + 1600 = 2500, the square of a 50-pixel gap.
        fragment.getClass();
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (y * y) + (x * x);
    }

    /**
     * Each cast assumes the layout holds that view type under the id; a wrong type throws
     * ClassCastException, and a missing id leaves null, so the first listener or bitmap call on it
     * throws.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.pcpe_file_40, viewGroup, false);
        this.firstShapeView = (ImageView) this.rootView.findViewById(R.id.pcpe_snap_view_portershape_a);
        this.secondShapeView = (ImageView) this.rootView.findViewById(R.id.pcpe_snap_view_portershape_b);
        this.thirdShapeView = (ImageView) this.rootView.findViewById(R.id.pcpe_snap_view_portershape_c);
        this.fourthShapeView = (ImageView) this.rootView.findViewById(R.id.pcpe_snap_view_portershape_e);
        this.fifthShapeView = (ImageView) this.rootView.findViewById(R.id.pcpe_snap_view_portershape_f);
        this.touchView = (PCPE_ACT_TV_2) this.rootView.findViewById(R.id.pcpe_main_touch);
        this.touchView.setImageBitmap(PCPE_ACT_28.selectedBitmap);
        this.touchView.actionListener = new ViewResetListener();
        this.touchView.bitmapListener = new BitmapListener();
        // Only the first shape view gets a touch listener; the other shape views only display
        // bitmaps.
        this.firstShapeView.setOnTouchListener(new TouchListener());
        return this.rootView;
    }
    public final class TouchListener implements View.OnTouchListener {
        public final SnapMainTouchFragment owner = SnapMainTouchFragment.this;
        /**
         * Always returns false, so the view's own handling still runs; unless something consumes
         * ACTION_DOWN, Android delivers no further events of that gesture here.
         */
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            SnapMainTouchFragment fragment = this.owner;
            fragment.getClass();
            // Masking strips the pointer-index bits, so a second finger pressing as 0x0105 is read
            // as 5, ACTION_POINTER_DOWN.
            int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_MOVE) {
                    if (action == MotionEvent.ACTION_POINTER_DOWN) {
                        // A second finger going down (5) starts pinching; up and cancel set mode 2
                        fragment.fingerSpacing = SnapMainTouchFragment.squaredFingerDistance(fragment, motionEvent);
                        fragment.getClass();
                        Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1), motionEvent.getX(0) - motionEvent.getX(1)));
                        fragment.getClass();
                        fragment.touchMode = 3;
                        PointF midPoint = fragment.midPoint;
                        float x0 = motionEvent.getX(0);
                        fragment.getClass();
                        // PinchMidX.of receives pointer index 1, the first pointer's x and 2.0f;
                        // its result and the first pointer's y go to PinchMidpoint.set, which
                        // writes into the fragment's midPoint.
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
                // Mode 2 is turned into 1 before the mode 3 test, so a move after a finger lift
                // re-anchors lastTouch once and skips the pinch branch; a move in mode 0 changes
                // nothing.
                if (fragment.touchMode == 2 || fragment.touchMode == 3) {
                    if (fragment.touchMode == 2) {
                        fragment.touchMode = 1;
                        fragment.lastTouch.set(motionEvent.getX(), motionEvent.getY());
                    }
                    if (fragment.touchMode == 3) {
                        float newSpacing = SnapMainTouchFragment.squaredFingerDistance(fragment, motionEvent);
                        if (motionEvent.getPointerCount() > 1) {
                            fragment.touchView.getClass();
                        } else {
                            // With one pointer left the pinch ends, and later moves update
                            // lastTouch again.
                            fragment.touchMode = 1;
                        }
                        fragment.fingerSpacing = newSpacing;
                    }
                }
            } else {
                // ACTION_DOWN starts a drag from the press point and discards any mode left from
                // an earlier gesture.
                fragment.touchMode = 1;
                fragment.lastTouch.set(motionEvent.getX(), motionEvent.getY());
            }
            return false;
        }
    }

    public final class ViewResetListener implements PCPE_ACT_TV_2.ActionListener {
        public final SnapMainTouchFragment owner = SnapMainTouchFragment.this;
        @Override
        public final void onAction() {
            this.owner.getClass();
        }
    }
    public final class BitmapListener implements PCPE_ACT_TV_2.BitmapListener {
        public final SnapMainTouchFragment owner = SnapMainTouchFragment.this;
        @Override
        public final void onBitmapChanged(Bitmap bitmap) {
            SnapMainTouchFragment fragment = this.owner;
            Bitmap oldBitmap = fragment.bitmap;
            // Recycles the old bitmap only when it exists, is not yet recycled and differs from
            // the new one, so redelivering the same bitmap never frees it.
            if (!(oldBitmap == bitmap || oldBitmap == null || oldBitmap.isRecycled())) {
                fragment.bitmap.recycle();
            }
            fragment.bitmap = bitmap;
            // All shape views share one bitmap object, so recycling it later affects all five at
            // once.
            fragment.firstShapeView.setImageBitmap(bitmap);
            fragment.secondShapeView.setImageBitmap(bitmap);
            fragment.thirdShapeView.setImageBitmap(bitmap);
            fragment.fourthShapeView.setImageBitmap(bitmap);
            fragment.fifthShapeView.setImageBitmap(bitmap);
        }
    }
}
