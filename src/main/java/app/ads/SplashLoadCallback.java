/*
 * Handles the splash screen's fallback interstitial load. A loaded ad is shown on the splash
 * activity with SplashFullScreenCallback attached, and a failed load navigates on directly, so no
 * third load is tried.
 */
package app.ads;

import android.util.Log;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.SplashActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class SplashLoadCallback extends InterstitialAdLoadCallback {
    public final SplashActivity activity;

    public SplashLoadCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Log.i("interstitialAd==>", "onAdLoaded");
        if (interstitialAd != null) {
            interstitialAd.show(this.activity);
        }
        interstitialAd.setFullScreenContentCallback(new SplashFullScreenCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("interstitialAd==>", loadAdError.getMessage());
        // Moving on here ends the splash ad chain when neither unit could be loaded.
        this.activity.navigateNext();
    }
}
