/*
 * A draggable ImageView. onMeasure takes the drawable's own size, capped by the spec unless the
 * spec is unspecified. Touch moves change only the view's translation, clamped so that its
 * laid-out box stays inside the parent.
 */
package sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * A sticker image that the user drags around inside its parent; it never leaves the parent's
 * bounds. It measures to its image's own size (at most the parent's), whatever its layout params.
 */
@SuppressLint("AppCompatCustomView")
public class StickerView extends ImageView {
    private float startX, startY;

    public StickerView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A drawable must be set before the first measure pass.
        setMeasuredDimension(fit(getDrawable().getIntrinsicWidth(), widthMeasureSpec),
                fit(getDrawable().getIntrinsicHeight(), heightMeasureSpec));
    }

    private static int fit(int size, int measureSpec) {
        // EXACTLY and AT_MOST both only cap the size: a 300 px image under a 200 px spec measures
        // 200.
        return MeasureSpec.getMode(measureSpec) == MeasureSpec.UNSPECIFIED
                ? size : Math.min(size, MeasureSpec.getSize(measureSpec));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps the finger's raw offset from the current translation, so later moves stay
                // relative to where the drag began; raw coordinates don't shift as the view moves.
                startX = event.getRawX() - getTranslationX();
                startY = event.getRawY() - getTranslationY();
                return true;
            case MotionEvent.ACTION_MOVE:
                View parent = (View) getParent();
                // The limits keep the view inside the parent: with left 10, right 110 and parent
                // width 300, the translation is kept within -10 to 190.
                setTranslationX(clamp(event.getRawX() - startX, -getLeft(), parent.getWidth() - getRight()));
                setTranslationY(clamp(event.getRawY() - startY, -getTop(), parent.getHeight() - getBottom()));
                return true;
        }
        return super.onTouchEvent(event);
    }

    private static float clamp(float value, float min, float max) {
        // When the view is wider than the parent, max falls below min and the value pins to min.
        return Math.max(min, Math.min(value, Math.max(min, max)));
    }
}
