/*
 * Robolectric tests, with native graphics, of touch-driven views fed synthetic pointer events: two
 * linked zoom image views and the zoom container, the shape collage fragment's re-render, the draw
 * view's item dragging and the crop view's bounds. touch builds one event from x,y pairs, drag and
 * pinch chain such events, and each event is timed 20 ms after the last.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.lib.takeimage.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.collage.shape.SnapTouchFragment;
import drawing.DrawItem;
import drawing.DrawView;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Advanced by 20 ms for each event, so event times only increase.
     */
    private long time;

    private static Bitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    private void touch(View v, int action, float... xy) {
        // Pointer i takes xy[2i] and xy[2i+1], and pointer ids run from 0 to n-1.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down time stays 0 and the x and y precision are 1; every other field is 0.
        MotionEvent e = MotionEvent.obtain(0, time += 20, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private void drag(View v, float x, float y, float toX, float toY) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        // Four moves in quarter steps; from 200 to 300 the finger goes 225, 250, 275, 300.
        for (int i = 1; i <= 4; i++) touch(v, MotionEvent.ACTION_MOVE, x + (toX - x) * i / 4, y + (toY - y) * i / 4);
        touch(v, MotionEvent.ACTION_UP, toX, toY);
    }

    /** Two fingers on a horizontal line through (200, 200), half their distance going from -> to. */
    private void pinch(View v, float from, float to) {
        touch(v, MotionEvent.ACTION_DOWN, 200 - from, 200);
        // The second finger goes down, with pointer index 1 in the action's index bits.
        touch(v, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200 - from, 200, 200 + from, 200);
        for (int i = 1; i <= 5; i++) {
            float h = from + (to - from) * i / 5;
            touch(v, MotionEvent.ACTION_MOVE, 200 - h, 200, 200 + h, 200);
        }
        // Pointer 1 lifts first, then the first finger ends the gesture.
        touch(v, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200 - to, 200, 200 + to, 200);
        touch(v, MotionEvent.ACTION_UP, 200 - to, 200);
    }

    private static float[] values(View v) {
        float[] m = new float[9];
        ((android.widget.ImageView) v).getImageMatrix().getValues(m);
        return m;
    }

    @Test
    public void zoomAndPanStayInLimitsAndTheLinkedViewFollows() {
        // The listener copies left's zoom into right after each touch update, so right just
        // follows.
        final PCPE_ACT_58 left = new PCPE_ACT_58(activity, null), right = new PCPE_ACT_58(activity, null);
        final int[] updates = {0};
        left.setOnTouchImageViewListener(new PCPE_ACT_58.OnTouchImageViewListener() {
            public void onTouchUpdate() {
                updates[0]++;
                right.setZoom(left);
            }
        });
        for (PCPE_ACT_58 v : new PCPE_ACT_58[]{left, right}) {
            v.setImageBitmap(solid(400, 200, Color.RED));
            // A 400x200 image in a 400x400 view: scale 1 and a top margin of (400 - 200) / 2 =
            // 100.
            v.layout(0, 0, 400, 400);
        }
        // Fitted: 400x200 shown centred in 400x400; at zoom 1 it cannot be panned.
        drag(left, 200, 200, 300, 300);
        // The first six values are scale 1, no x shift, scale 1 and a y shift of 100, so the drag
        // changed nothing.
        assertArrayEquals(new float[]{1, 0, 0, 0, 1, 100}, java.util.Arrays.copyOf(values(left), 6), 0.01f);

        // Each pinch spreads the fingers from 200 to 800 px apart, which asks for four times the
        // zoom; two of them pass MAX_ZOOM and stop there.
        pinch(left, 100, 400);
        pinch(left, 100, 400);
        assertEquals(TouchImageView.MAX_ZOOM, left.getCurrentZoom(), 0.001f);
        // 1200x600 on screen: dragging far right/down stops at the top-left edges, far left/up at the others.
        drag(left, 200, 200, 2200, 2200);
        assertEquals(0, values(left)[Matrix.MTRANS_X], 0.01f);
        assertEquals(0, values(left)[Matrix.MTRANS_Y], 0.01f);
        drag(left, 200, 200, -1800, -1800);
        assertEquals(-800, values(left)[Matrix.MTRANS_X], 0.01f);
        assertEquals(-200, values(left)[Matrix.MTRANS_Y], 0.01f);
        // Right holds left's whole matrix and scroll position.
        assertArrayEquals(values(left), values(right), 0.01f);
        assertEquals(left.getScrollPosition(), right.getScrollPosition());

        // A quarter of the spread brings the zoom back to 1, with the centred 100 px top margin.
        pinch(left, 400, 100);
        assertEquals(1f, left.getCurrentZoom(), 0.001f);
        assertEquals(100, values(left)[Matrix.MTRANS_Y], 0.01f);
        assertArrayEquals(values(left), values(right), 0.01f);
        assertTrue(updates[0] > 0);

        // The zoom container lays its child at its own origin, and after a pan past the limit a tap
        // reaches the child where the child is drawn.
        PCPE_view_for_zoom zoom = new PCPE_view_for_zoom(activity, null);
        View child = new View(activity);
        final float[] down = new float[2];
        child.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) { down[0] = e.getX(); down[1] = e.getY(); }
                return false;
            }
        });
        zoom.addView(child, new android.view.ViewGroup.LayoutParams(400, 400));
        zoom.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        zoom.layout(50, 60, 450, 460);
        assertEquals(0, child.getLeft());
        assertEquals(0, child.getTop());
        // The drag moves 1000 px right. The child then gets the tap at (150, 50) as (50, 50), so
        // the pan stopped 100 px right of where it began.
        drag(zoom, 200, 200, 1200, 200);
        zoom.draw(new android.graphics.Canvas(solid(400, 400, Color.WHITE)));
        touch(zoom, MotionEvent.ACTION_DOWN, 150, 50);
        assertArrayEquals(new float[]{50, 50}, down, 0.01f);
    }

    @Test
    public void shapeCollageGetsAFreshRenderAfterEachChange() {
        Bitmap source = solid(300, 300, Color.RED);
        // A static input that the fragment reads; the test checks that it is never recycled.
        PCPE_ACT_28.selectedBitmap = source;
        FrameLayout host = new FrameLayout(activity);
        host.setId(View.generateViewId());
        activity.setContentView(host);
        SnapTouchFragment fragment = new SnapTouchFragment();
        // commitNow attaches the fragment before its views are read.
        activity.getFragmentManager().beginTransaction().add(host.getId(), fragment).commitNow();
        View root = fragment.rootView;
        shadowOf(getMainLooper()).idle();
        Bitmap first = fragment.bitmap;
        assertNotNull(first);
        // The rendered bitmap is the one shapeView4 shows.
        assertSame(first, ((android.graphics.drawable.BitmapDrawable) fragment.shapeView4.getDrawable()).getBitmap());

        // The touch lands on a shape view first; it must fall through to the touch view below.
        pinch(root, 100, 140);
        Bitmap second = fragment.bitmap;
        assertNotSame(first, second);
        assertNotSame(source, second);
        // Each render replaces the previous one and recycles it, while the source stays usable.
        assertTrue(first.isRecycled());
        assertFalse(source.isRecycled());
        // The render is as wide as the touch view, and its centre still shows the red source.
        assertEquals(fragment.touchView.getWidth(), second.getWidth());
        assertEquals(Color.RED, second.getPixel(150, 150));
    }

    @Test
    public void drawViewDragsOnlyTheTopmostItemUnderTheFinger() {
        DrawView view = new DrawView(activity);
        // Both items are 50x50. top, added last, covers 25 to 75 and overlaps bottom at (40, 40).
        DrawItem bottom = new DrawItem(solid(50, 50, Color.BLUE), 0, 0);
        DrawItem top = new DrawItem(solid(50, 50, Color.GREEN), 25, 25);
        view.items.add(bottom);
        view.items.add(top);
        view.layout(0, 0, 300, 300);

        // Only top moves, by (100, 50), to x 125 to 175 and y 75 to 125; bottom stays at 0 to 50.
        drag(view, 40, 40, 140, 90);
        assertTrue(top.contains(130, 80));
        assertFalse(top.contains(30, 30));
        assertTrue(bottom.contains(10, 10));

        // A drag that starts on empty space moves neither item.
        drag(view, 250, 250, 10, 10);
        assertTrue(bottom.contains(10, 10) && !bottom.contains(60, 60));
        assertTrue(top.contains(130, 80));
    }

    @Test
    public void cropRectangleStaysOnTheImageAndCutsItsPart() {
        // Red left half and blue right half.
        Bitmap bitmap = solid(200, 100, Color.RED);
        for (int x = 100; x < 200; x++) for (int y = 0; y < 100; y++) bitmap.setPixel(x, y, Color.BLUE);
        CropImageView view = new CropImageView(activity);
        view.setImageBitmap(bitmap);
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);
        // Image at y 50..150, crop starts at (20, 60)-(180, 140); corners dragged past the image stop at its edge.
        drag(view, 20, 60, -50, 0);
        drag(view, 180, 140, 100, 400);
        Bitmap cropped = view.getCroppedImage();
        assertEquals(100, cropped.getWidth());
        assertEquals(100, cropped.getHeight());
        assertEquals(Color.RED, cropped.getPixel(99, 99));
        // Moving the whole rectangle stops at the image's right edge.
        drag(view, 50, 100, 400, 100);
        cropped = view.getCroppedImage();
        assertEquals(100, cropped.getWidth());
        assertEquals(Color.BLUE, cropped.getPixel(0, 0));
    }
}
