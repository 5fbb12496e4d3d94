package com.google.android.gms.internal.ads;

import android.graphics.PointF;
import android.view.MotionEvent;

/** Outlined helper: sets point to (x, (a + y of pointer i) / d). */
public final class cv {
    public static void d(MotionEvent event, int i, float a, float d, PointF point, float x) {
        point.set(x, (a + event.getY(i)) / d);
    }
}
