package com.google.android.gms.internal.ads;

import android.content.Context;

public final class l11 implements nb2 {
    public final wb2 a;
    public final wb2 b;

    public l11(wb2 contextProvider, ob2 settingsProvider) {
        this.a = contextProvider;
        this.b = settingsProvider;
    }

    @Override
    public final Object zzb() {
        // Each zzb call builds a new k11 from whatever the two providers return at that moment.
        return new k11((Context) this.a.zzb(), (he0) this.b.zzb());
    }
}
