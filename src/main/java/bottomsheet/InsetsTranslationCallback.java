package bottomsheet;

import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.List;

import anim.AnimationUtils;
import core.WindowInsetsAnimationCompat;
import core.WindowInsetsCompat;

/**
 * Moves the view's y translation along with keyboard insets animations.
 */
public final class InsetsTranslationCallback extends WindowInsetsAnimationCompat.Callback {
    /**
     * Reusable buffer for on-screen x and y, so no array is allocated per frame.
     */
    public final int[] screenLocation = new int[2];

    public final View view;

    public int baseOffset;
    public int lastOffset;

    public InsetsTranslationCallback(View view) {
        this.view = view;
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> animations) {
        for (WindowInsetsAnimationCompat animation : animations) {
            // type mask 8 is the keyboard (IME)
            if ((animation.impl.getTypeMask() & 8) == 0) {
                continue;
            }
            int offset = lastOffset;
            float fraction = animation.impl.getInterpolatedFraction();
            LinearInterpolator interpolator = AnimationUtils.LINEAR_INTERPOLATOR;
            // goes from the offset to 0 as the animation progresses
            float translationY = Math.round(fraction * (0 - offset)) + offset;
            view.setTranslationY(translationY);
            break;
        }
        // The insets are passed through unchanged, so views further down still receive them.
        return insets;
    }
}
