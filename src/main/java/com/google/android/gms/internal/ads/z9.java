package com.google.android.gms.internal.ads;

import android.view.MotionEvent;

/** Outlined helper: the x midpoint term (a + x of pointer i) / d. */
public final class z9 {
    public static float b(MotionEvent event, int i, float a, float d) {
        return (a + event.getX(i)) / d;
    }
}
