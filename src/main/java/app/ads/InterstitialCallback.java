/*
 * Handles the full-screen events of the splash screen's interstitial ad for its
 * SplashInterstitialLoader owner and logs each one. Dismissal moves the SplashActivity on. A
 * failed show requests a new interstitial, and its result goes to a SplashLoadCallback.
 */
package app.ads;

import android.util.Log;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.SplashActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialCallback extends FullScreenContentCallback {

    public final SplashInterstitialLoader owner;

    public InterstitialCallback(SplashInterstitialLoader splashInterstitialLoader) {
        this.owner = splashInterstitialLoader;
    }


    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("interstitialAd==>", "The ad was dismissed.");
        // Navigation waits for dismissal, so the splash screen stays until the ad is closed.
        owner.activity.navigateNext();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("interstitialAd==>", "The ad failed to show.");
        SplashActivity splashActivity = owner.activity;
        // Builds a default request for the ad unit named by R.string.ads_interstial. This path
        // does not navigate on its own.
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(splashActivity, splashActivity.getString(R.string.ads_interstial), request,
                new SplashLoadCallback(splashActivity));
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("interstitialAd==>", "The ad was shown.");
    }

}
