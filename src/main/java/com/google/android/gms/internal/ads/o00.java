package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

public abstract class o00 extends le implements p00 {
    public o00() {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCallback");
    }

    @Override
    public final boolean q0(int code, Parcel parcel, Parcel reply) {
        // Codes 1 to 7 follow the IRewardedAdCallback binder layout; any other code returns false
        // for the Binder base to handle.
        switch (code) {
            case 1:
                zzj();
                break;
            case 2:
                zzg();
                break;
            case 3:
                IBinder readStrongBinder = parcel.readStrongBinder();
                // A null binder passes a null reward item on to k0.
                j00 rewardItem = null;
                if (readStrongBinder != null) {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
                    // A local implementation in the same process is used directly; otherwise the
                    // binder is wrapped in i00.
                    rewardItem = queryLocalInterface instanceof j00 ? (j00) queryLocalInterface : new i00(readStrongBinder);
                }
                // Called after each argument read and before the handler, in the same order in
                // every case.
                me.b(parcel);
                k0(rewardItem);
                break;
            case 4:
                int readInt = parcel.readInt();
                me.b(parcel);
                m(readInt);
                break;
            case 5:
                zze errorParcel = (zze) me.a(parcel, zze.CREATOR);
                me.b(parcel);
                a1(errorParcel);
                break;
            case 6:
                zzf();
                break;
            case 7:
                zze();
                break;
            default:
                return false;
        }
        // The reply carries only a no-exception marker; none of these calls return a value.
        reply.writeNoException();
        return true;
    }
}
