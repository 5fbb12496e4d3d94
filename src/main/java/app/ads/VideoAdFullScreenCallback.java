/*
 * Handles full-screen events for the video interstitial that AdManager shows. Dismissal ends the
 * flow like DismissCallback does, closing the progress dialog and then running and clearing the
 * pending callback. A failure to show instead loads the regular interstitial unit through
 * FallbackLoadCallback, using the activity of the load callback that created this object.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class VideoAdFullScreenCallback extends FullScreenContentCallback {
    /**
     * Kept only for its activity.
     */
    public final AdManager.VideoAdLoadCallback owner;

    public VideoAdFullScreenCallback(AdManager.VideoAdLoadCallback loadCallback) {
        this.owner = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("interstitialAd==>", "The ad was dismissed.");
        Dialog dialog = AdManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            AdManager.progressDialog.dismiss();
        }
        if (AdManager.pendingCallback != null) {
            AdManager.pendingCallback.onFinished();
            AdManager.pendingCallback = null;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("interstitialAd==>", "The ad failed to show.");
        // This is the activity passed to showInterstitial, so the reload runs on the same screen.
        Activity currentActivity = this.owner.activity;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(currentActivity, currentActivity.getString(R.string.ads_interstial), adRequest, new FallbackLoadCallback(currentActivity));
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("interstitialAd==>", "The ad was shown.");
    }
}
