/*
 * Handles the final interstitial load of AdManager's chain and shares its state through
 * AdManager's static fields. On load it closes AdManager.progressDialog, attaches DismissCallback
 * and shows the ad. On failure it closes the dialog and runs AdManager.pendingCallback itself.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Last load step of the AdManager flow (regular unit): shows the ad, after which DismissCallback
 * runs the pending continuation; if loading fails the continuation runs at once.
 */
public final class FallbackLoadCallback extends InterstitialAdLoadCallback {
    public final Activity activity;

    public FallbackLoadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Log.i("interstitialAd==>", "onAdLoaded");
        // The dialog is dismissed only if it exists and is showing, so a dialog that was already
        // closed does not cause an error.
        Dialog dialog = AdManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            AdManager.progressDialog.dismiss();
        }
        // The content callback is attached before show so the closing of the ad reaches
        // DismissCallback. pendingCallback is not run here but left to that callback.
        interstitialAd.setFullScreenContentCallback(new DismissCallback());
        interstitialAd.show(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("interstitialAd==>", loadAdError.getMessage());
        Dialog dialog = AdManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            AdManager.progressDialog.dismiss();
        }
        // The continuation is cleared after it runs, so it runs only once even if another path
        // reaches it.
        if (AdManager.pendingCallback != null) {
            AdManager.pendingCallback.onFinished();
            AdManager.pendingCallback = null;
        }
    }
}
