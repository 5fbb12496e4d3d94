/*
 * Ends a shared ad flow when the ad is dismissed or fails to show. Both paths close AdManager's
 * progress dialog if it is still visible, then run and clear AdManager's pending callback; the
 * shown event only logs.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class DismissCallback extends FullScreenContentCallback {
    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("interstitialAd==>", "The ad was dismissed.");
        if (AdManager.progressDialog != null && AdManager.progressDialog.isShowing()) {
            AdManager.progressDialog.dismiss();
        }
        // Clearing the field right after the call keeps a later event from finishing the same
        // caller twice.
        if (AdManager.pendingCallback != null) {
            AdManager.pendingCallback.onFinished();
            AdManager.pendingCallback = null;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("interstitialAd==>", "The ad failed to show.");
        if (AdManager.progressDialog != null && AdManager.progressDialog.isShowing()) {
            AdManager.progressDialog.dismiss();
        }
        if (AdManager.pendingCallback != null) {
            AdManager.pendingCallback.onFinished();
            AdManager.pendingCallback = null;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("interstitialAd==>", "The ad was shown.");
    }
}
