package drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Draws its items in list order (the last added on top) and drags the topmost item under the
 * finger.
 */
public class DrawView extends View {
    /** Number of items on the current DrawView, kept in step with items by its users. */
    public static int itemCount;
    public ArrayList<DrawItem> items = new ArrayList<>();
    private DrawItem dragged;
    private float lastX, lastY;

    public DrawView(Context context) {
        super(context);
        // Static, so a new DrawView restarts the count for every user, whatever an earlier view
        // held.
        itemCount = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (DrawItem item : items) {
            canvas.drawBitmap(item.bitmap, item.matrix, null);
        }
    }

    /** Always consumes the gesture, so a double tap on an empty spot still reaches the detector. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = null;
                // Searched from the end of the list, so the item drawn on top is the one picked.
                for (int i = items.size() - 1; i >= 0 && dragged == null; i--) {
                    if (items.get(i).contains(x, y)) dragged = items.get(i);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    // Moves by the finger's step since the last event and leaves any scale in the
                    // matrix as it is.
                    dragged.matrix.postTranslate(x - lastX, y - lastY);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragged = null;
                break;
        }
        // Saved on every event, so the first move measures from the press point.
        lastX = x;
        lastY = y;
        return true;
    }
}
