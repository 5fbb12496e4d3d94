package sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * A sticker image that the user drags around inside its parent; it never leaves the parent's
 * bounds.
 */
@SuppressLint("AppCompatCustomView")
public class StickerView extends ImageView {
    private float startX, startY;

    public StickerView(Context context) {
        super(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getRawX() - getTranslationX();
                startY = event.getRawY() - getTranslationY();
                return true;
            case MotionEvent.ACTION_MOVE:
                View parent = (View) getParent();
                setTranslationX(clamp(event.getRawX() - startX, -getLeft(), parent.getWidth() - getRight()));
                setTranslationY(clamp(event.getRawY() - startY, -getTop(), parent.getHeight() - getBottom()));
                return true;
        }
        return super.onTouchEvent(event);
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, Math.max(min, max)));
    }
}
