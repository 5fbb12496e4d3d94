package com.google.android.gms.internal.ads;

public final class ll {
    /**
     * Flag defaults to true when no other value is set for the key.
     */
    public static final e2_2 a = e2_2.e("gads:clientside_javascript_flags:enabled", true);
}
