/*
 * Shows a full-screen interstitial behind a non-cancelable progress dialog, keeping the dialog and
 * the callback to run when the ad flow ends in static fields. showInterstitial first loads the
 * video unit. If that load fails, VideoAdLoadCallback falls back to the regular unit; if it
 * succeeds, it dismisses the dialog and shows the ad. When ads are turned off, any pending
 * callback runs at once and is cleared.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.util.Log;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.Global;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.callback.AdCallback;

public final class AdManager {
    /**
     * Run and then set to null when the flow ends, here or in DismissCallback and
     * VideoAdFullScreenCallback, so a stored callback fires once per flow.
     */
    public static AdCallback pendingCallback;
    /**
     * Shared with the load and full-screen callbacks so any of them can close it; each
     * showInterstitial call replaces it.
     */
    public static ProgressDialog progressDialog;

    public static void showInterstitial(final Activity activity) {
        if (!Global.shouldShowAds(activity)) {
            AdCallback adCallback = pendingCallback;
            if (adCallback != null) {
                adCallback.onFinished();
                pendingCallback = null;
                return;
            }
            return;
        }

        // The dialog cannot be cancelled by the user, so the screen waits until an ad is shown or
        // the flow ends.
        progressDialog = ProgressDialog.show(activity, "", "Showing Ads...", true);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, activity.getString(R.string.ads_interstial_video), adRequest, new VideoAdLoadCallback(activity));
    }

    /** Loads the video interstitial; on failure falls back to the regular interstitial unit. */
    public static final class VideoAdLoadCallback extends InterstitialAdLoadCallback {
        final Activity activity;

        VideoAdLoadCallback(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            Log.i("interstitialAd==>", loadAdError.getMessage());
            InterstitialAd.load(activity, activity.getString(R.string.ads_interstial), new AdRequest.Builder().build(), new FallbackLoadCallback(activity));
        }

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            Log.i("interstitialAd==>", "onAdLoaded");
            if (interstitialAd != null) {
                Dialog dialog = AdManager.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    AdManager.progressDialog.dismiss();
                }
                interstitialAd.show(activity);
            }
            // VideoAdFullScreenCallback reads this callback's activity to reload the ad if showing it
            // fails.
            interstitialAd.setFullScreenContentCallback(new VideoAdFullScreenCallback(this));
        }
    }
}
