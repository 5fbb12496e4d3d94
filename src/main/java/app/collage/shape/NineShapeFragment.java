/*
 * Fills nine image views of a shape collage layout with the same bitmap and refreshes them
 * whenever an editable touch view produces a new one. onCreateView inflates the layout and seeds
 * the touch view from the static PCPE_ACT_28.selectedBitmap. It then installs
 * BitmapUpdateListener, which recycles the replaced bitmap before handing the new one to each
 * shape view. A gesture listener on the first shape view keeps touchMode, lastTouch, lastSpacing
 * and midPoint up to date as one or two pointers move. All of this is state on the fragment that
 * the inner listeners write through their owner reference.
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
 * The public fields are written by the inner listener classes, not only by the fragment itself.
 * The views become non-null in onCreateView, which is also where every listener is attached.
 */
public final class NineShapeFragment extends Fragment {

    /**
     * Latest bitmap from the touch view. It stays null until the first callback, and the fragment
     * recycles it when a different bitmap arrives.
     */
    public Bitmap shapeBitmap;
    public ImageView shapeViewA;
    public ImageView shapeViewB;
    public ImageView shapeViewC;
    public ImageView shapeViewE;
    public ImageView shapeViewF;
    public ImageView shapeViewG;
    public ImageView shapeViewH;
    public ImageView shapeViewI;
    public ImageView shapeViewJ;
    public PCPE_ACT_TV_2 touchView;

    public View rootView;
    /**
     * Mode values: 0 untouched, 1 one pointer tracked, 2 a pointer has just lifted while others
     * stay down, 3 two pointers down.
     */
    public int touchMode = 0;
    /**
     * Updated only while one pointer is tracked: on down, and on moves in mode 1 or 2.
     */
    public final PointF lastTouch = new PointF();
    /**
     * Holds 5 before any pinch. After that it is the squared spacing from the latest pinch start
     * or pinch move.
     */
    public float lastSpacing = 5f;
    /**
     * Receives the midpoint through PinchMidpoint.set when a second pointer touches down.
     */
    public final PointF midPoint = new PointF();

    // Squared distance between the first two pointers.
    public static float pointerSpacing(NineShapeFragment fragment, MotionEvent event) {
        fragment.getClass();
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        // Returns the squared distance. Example: (0, 0) and (6, 8) give 36 + 64 = 100, where the
        // real distance is 10. Pointer index 1 must exist in the event.
        return x * x + y * y;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // pcpe_file_28 is inflated without attaching, because the fragment framework adds the
        // returned root to the container.
        this.rootView = inflater.inflate(R.layout.pcpe_file_28, container, false);

        // These lookups depend on the ids in pcpe_file_28. An id absent there gives a null field
        // and a failure on the next bitmap change.
        this.shapeViewA = this.rootView.findViewById(R.id.pcpe_snap_view_portershape_a);
        this.shapeViewB = this.rootView.findViewById(R.id.pcpe_snap_view_portershape_b);
        this.shapeViewC = this.rootView.findViewById(R.id.pcpe_snap_view_portershape_c);
        this.shapeViewE = this.rootView.findViewById(R.id.pcpe_snap_view_portershape_e);
        this.shapeViewF = this.rootView.findViewById(R.id.pcpe_snap_view_portershape_f);
        this.shapeViewG = this.rootView.findViewById(R.id.pcpe_snap_view_portershape_g);
        this.shapeViewH = this.rootView.findViewById(R.id.pcpe_snap_view_portershape_h);
        this.shapeViewI = this.rootView.findViewById(R.id.pcpe_snap_view_portershape_i);
        this.shapeViewJ = this.rootView.findViewById(R.id.pcpe_snap_view_portershape_j);
        this.touchView = this.rootView.findViewById(R.id.pcpe_main_touch);
        // The touch view is seeded once from the static bitmap. From then on the shape views
        // follow the touch view through its bitmapListener.
        this.touchView.setImageBitmap(PCPE_ACT_28.selectedBitmap);
        // Assigning the fields replaces whatever listeners the touch view held before.
        this.touchView.actionListener = new ViewActionListener();
        this.touchView.bitmapListener = new BitmapUpdateListener();
        // Gesture tracking is attached to view A alone. The other eight shape views get no touch
        // listener here.
        this.shapeViewA.setOnTouchListener(new PinchTouchListener());
        return this.rootView;
    }

    public final class PinchTouchListener implements View.OnTouchListener {

        public final NineShapeFragment owner = NineShapeFragment.this;

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            NineShapeFragment fragment = owner;
            fragment.getClass();
            // Masking with ACTION_MASK drops the pointer index, so the pointer cases fire no
            // matter which finger went down or up.
            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    fragment.touchMode = 1;
                    fragment.lastTouch.set(motionEvent.getX(), motionEvent.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (fragment.touchMode == 1) {
                        fragment.lastTouch.set(motionEvent.getX(), motionEvent.getY());
                    }
                    // Mode 2 lasts only until the next move, which turns it into single-pointer
                    // tracking at pointer 0's position.
                    if (fragment.touchMode == 2) {
                        fragment.touchMode = 1;
                        fragment.lastTouch.set(motionEvent.getX(), motionEvent.getY());
                    }
                    // The pinch branch only stores the new spacing. If the event now has a single
                    // pointer, mode 1 resumes.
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
                    // The baseline spacing is captured before the switch to mode 3, so the first
                    // pinch move already finds a value in lastSpacing.
                    fragment.lastSpacing = pointerSpacing(fragment, motionEvent);
                    Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1), motionEvent.getX(0) - motionEvent.getX(1)));
                    fragment.getClass();
                    fragment.touchMode = 3;
                    PointF midPoint = fragment.midPoint;
                    // Pointer index 1, pointer 0's x and 2.0f go to PinchMidX.of. The result feeds
                    // PinchMidpoint.set along with pointer 0's y and the fragment's midPoint.
                    float midX = PinchMidX.of(motionEvent, 1, motionEvent.getX(0), 2.0f);
                    PinchMidpoint.set(motionEvent, 1, motionEvent.getY(0), 2.0f, midPoint, midX);
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Sets mode 2 for any pointer that lifts while another stays down, whatever
                    // the pointer count.
                    fragment.touchMode = 2;
                    break;
            }
            // The event is never consumed here, so view A still gets its normal touch handling.
            return false;
        }
    }

    /**
     * Receives the touch view's action callback. The body only touches owner, so no fragment state
     * changes.
     */
    public final class ViewActionListener implements PCPE_ACT_TV_2.ActionListener {

        public final NineShapeFragment owner = NineShapeFragment.this;

        @Override
        public final void onAction() {
            NineShapeFragment shapeFragment = owner;
            shapeFragment.getClass();
        }
    }

    /**
     * Mirrors every bitmap the touch view reports into all nine shape views.
     */
    public final class BitmapUpdateListener implements PCPE_ACT_TV_2.BitmapListener {

        public final NineShapeFragment owner = NineShapeFragment.this;

        @Override
        public final void onBitmapChanged(Bitmap bitmap) {
            NineShapeFragment shapeFragment = owner;
            // The previous bitmap is recycled unless it is null, already recycled or the very
            // bitmap being set. The last case keeps a repeated delivery from destroying the image
            // on screen.
            if (!(shapeFragment.shapeBitmap == bitmap || shapeFragment.shapeBitmap == null || shapeFragment.shapeBitmap.isRecycled())) {
                shapeFragment.shapeBitmap.recycle();
            }
            // The field is replaced only after the recycle check. Otherwise the old bitmap could
            // no longer be reached. A null argument empties every view.
            shapeFragment.shapeBitmap = bitmap;
            // The same Bitmap instance goes to all nine views, so they show, and later lose,
            // identical pixels together.
            shapeFragment.shapeViewA.setImageBitmap(bitmap);
            shapeFragment.shapeViewB.setImageBitmap(bitmap);
            shapeFragment.shapeViewC.setImageBitmap(bitmap);
            shapeFragment.shapeViewE.setImageBitmap(bitmap);
            shapeFragment.shapeViewF.setImageBitmap(bitmap);
            shapeFragment.shapeViewG.setImageBitmap(bitmap);
            shapeFragment.shapeViewH.setImageBitmap(bitmap);
            shapeFragment.shapeViewI.setImageBitmap(bitmap);
            shapeFragment.shapeViewJ.setImageBitmap(bitmap);
        }
    }
}
