package drawing;

import android.view.MotionEvent;

/** The x of a pinch centre: (otherX + x of pointer pointerIndex) / divisor, the midpoint for a divisor of 2. */
public final class PinchMidX {
    public static float of(MotionEvent event, int pointerIndex, float otherX, float divisor) {
        // Example: otherX 100, pointer at 300 and divisor 2 give 200.
        return (otherX + event.getX(pointerIndex)) / divisor;
    }
}
