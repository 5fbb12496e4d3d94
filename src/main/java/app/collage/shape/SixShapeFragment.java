/*
 * Displays one photo in six image views of a shape collage layout and follows edits made in a
 * touch view on the same screen. onCreateView inflates the layout, gives the touch view
 * PCPE_ACT_28.selectedBitmap and installs two callbacks on it. On each bitmap change
 * BitmapUpdateListener recycles the superseded bitmap and sets the new one on all six views. The
 * first shape view carries PinchTouchListener, which tracks one or two pointers through touchMode,
 * lastTouch, lastSpacing and midPoint. These are fields of the fragment shared with the inner
 * listeners through their owner reference.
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

/**
 * NewApi lint warnings are suppressed for the whole class.
 */
@SuppressLint("NewApi")
public final class SixShapeFragment extends Fragment {

    /**
     * Starts null. The change callback stores the touch view's bitmap here and recycles a
     * replaced, different one.
     */
    public Bitmap shapeBitmap;
    public ImageView shapeView1;
    public ImageView shapeView2;
    public ImageView shapeView3;
    public ImageView shapeView4;
    public ImageView shapeView5;
    public ImageView shapeView6;
    public PCPE_ACT_TV_2 touchView;
    public View rootView;
    /**
     * 0 before any touch, 1 single pointer, 2 just after a pointer lifts with others still down, 3
     * two-pointer pinch.
     */
    public int touchMode = 0;
    /**
     * Pointer 0's position, written on down and on moves in modes 1 and 2.
     */
    public final PointF lastTouch = new PointF();
    /**
     * 5 until a pinch starts. Then it is the squared spacing from the last pinch down or pinch
     * move.
     */
    public float lastSpacing = 5f;
    /**
     * Given to PinchMidpoint.set when a second pointer goes down.
     */
    public final PointF midPoint = new PointF();

    // Squared distance between the first two pointers.
    public static float pointerSpacing(SixShapeFragment fragment, MotionEvent event) {
        fragment.getClass();
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        // Example: (1, 1) and (4, 5) give 9 + 16 = 25, the square of the distance 5. Pointer index
        // 1 must be present.
        return x * x + y * y;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment framework places the returned view in the
        // container.
        this.rootView = inflater.inflate(R.layout.pcpe_file_35, container, false);

        // These six ids and the touch view id differ from the other shape fragments and must exist
        // in pcpe_file_35. A missing id leaves a null field.
        this.shapeView1 = this.rootView.findViewById(R.id.pcpe_snap_view_portershape);
        this.shapeView2 = this.rootView.findViewById(R.id.pcpe_snap_view_portershape1);
        this.shapeView3 = this.rootView.findViewById(R.id.pcpe_snap_view_portershape2);
        this.shapeView4 = this.rootView.findViewById(R.id.pcpe_snap_view_portershape3);
        this.shapeView5 = this.rootView.findViewById(R.id.pcpe_snap_view_portershape4);
        this.shapeView6 = this.rootView.findViewById(R.id.pcpe_snap_view_portershape5);
        this.touchView = this.rootView.findViewById(R.id.pcpe_snap_view_touchview);
        // The touch view takes the static bitmap once, at creation. Afterwards the shape views
        // track it only via bitmapListener.
        this.touchView.setImageBitmap(PCPE_ACT_28.selectedBitmap);
        // Each assignment overwrites the touch view's listener field.
        this.touchView.actionListener = new ViewActionListener();
        this.touchView.bitmapListener = new BitmapUpdateListener();
        // Only the first of the six views is tracked for gestures.
        this.shapeView1.setOnTouchListener(new PinchTouchListener());
        return this.rootView;
    }

    public final class PinchTouchListener implements View.OnTouchListener {

        public final SixShapeFragment owner = SixShapeFragment.this;

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            SixShapeFragment fragment = owner;
            fragment.getClass();
            // ACTION_MASK drops the pointer index, so any secondary pointer's down or up reaches
            // the POINTER cases.
            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    fragment.touchMode = 1;
                    fragment.lastTouch.set(motionEvent.getX(), motionEvent.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (fragment.touchMode == 1) {
                        fragment.lastTouch.set(motionEvent.getX(), motionEvent.getY());
                    }
                    // Mode 2 turns back into 1 on the first move after a lift, recording pointer
                    // 0.
                    if (fragment.touchMode == 2) {
                        fragment.touchMode = 1;
                        fragment.lastTouch.set(motionEvent.getX(), motionEvent.getY());
                    }
                    // In a pinch a move refreshes lastSpacing. With only one pointer left, the
                    // mode returns to 1.
                    if (fragment.touchMode == 3) {
                        float newSpacing = pointerSpacing(fragment, motionEvent);
                        if (motionEvent.getPointerCount() > 1) {
                            fragment.touchView.getClass();
                        } else {
                            fragment.touchMode = 1;
                        }
                        fragment.lastSpacing = newSpacing;
                        break;
                    }
                    break;
                // Code 5 is a second pointer going down: it starts pinch mode and reads pointer 1.
                // Up and cancel are not listed, so a lone pointer's lift is ignored.
                case MotionEvent.ACTION_POINTER_DOWN:
                    // Reading the spacing before mode 3 is set gives later pinch moves a starting
                    // value in lastSpacing.
                    fragment.lastSpacing = pointerSpacing(fragment, motionEvent);
                    Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1), motionEvent.getX(0) - motionEvent.getX(1)));
                    fragment.getClass();
                    fragment.touchMode = 3;
                    PointF midPoint = fragment.midPoint;
                    // PinchMidX.of takes pointer index 1, pointer 0's x and 2.0f. Its result goes
                    // with pointer 0's y and midPoint into PinchMidpoint.set.
                    float midX = PinchMidX.of(motionEvent, 1, motionEvent.getX(0), 2.0f);
                    PinchMidpoint.set(motionEvent, 1, motionEvent.getY(0), 2.0f, midPoint, midX);
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    fragment.touchMode = 2;
                    break;
            }
            // The event stays unconsumed, so the view's default touch handling still runs.
            return false;
        }
    }

    /**
     * Touch view action callback. Only owner is read, and nothing on the fragment changes.
     */
    public final class ViewActionListener implements PCPE_ACT_TV_2.ActionListener {

        public final SixShapeFragment owner = SixShapeFragment.this;

        @Override
        public final void onAction() {
            SixShapeFragment shapeFragment = owner;
            shapeFragment.getClass();
        }
    }

    public final class BitmapUpdateListener implements PCPE_ACT_TV_2.BitmapListener {

        public final SixShapeFragment owner = SixShapeFragment.this;

        @Override
        public final void onBitmapChanged(Bitmap bitmap) {
            SixShapeFragment shapeFragment = owner;
            // Skips recycling when there is no old bitmap, when it is already recycled, or when
            // the same bitmap arrives again, which would otherwise recycle the one being
            // displayed.
            if (!(shapeFragment.shapeBitmap == bitmap || shapeFragment.shapeBitmap == null || shapeFragment.shapeBitmap.isRecycled())) {
                shapeFragment.shapeBitmap.recycle();
            }
            // Replaced only after the recycle check. A null bitmap empties all six views.
            shapeFragment.shapeBitmap = bitmap;
            // All six views share one Bitmap, so a later recycle hits every view at once.
            shapeFragment.shapeView1.setImageBitmap(bitmap);
            shapeFragment.shapeView2.setImageBitmap(bitmap);
            shapeFragment.shapeView3.setImageBitmap(bitmap);
            shapeFragment.shapeView4.setImageBitmap(bitmap);
            shapeFragment.shapeView5.setImageBitmap(bitmap);
            shapeFragment.shapeView6.setImageBitmap(bitmap);
        }
    }
}
