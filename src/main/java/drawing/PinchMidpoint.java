package drawing;

import android.graphics.PointF;
import android.view.MotionEvent;

/** Sets point to the pinch centre (midX, (otherY + y of pointer pointerIndex) / divisor). */
public final class PinchMidpoint {
    public static void set(MotionEvent event, int pointerIndex, float otherY, float divisor, PointF point, float midX) {
        // midX is used unchanged. Example: otherY 40, pointer at 60 and divisor 2 give y 50.
        point.set(midX, (otherY + event.getY(pointerIndex)) / divisor);
    }
}
