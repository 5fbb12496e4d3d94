/*
 * Loads the splash screen's first interstitial. On success it shows the ad at once on the splash
 * activity. On failure it retries once with the regular interstitial unit through
 * SplashLoadCallback, which navigates on if that load also fails. Full-screen events of an ad
 * shown here go to InterstitialCallback.
 */
package app.ads;

import android.util.Log;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.SplashActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class SplashInterstitialLoader extends InterstitialAdLoadCallback {
    /**
     * Serves both as the context the ad is shown on and as the source of the ad unit string.
     */
    public final SplashActivity activity;

    public SplashInterstitialLoader(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Log.i("interstitialAd==>", "onAdLoaded");
        if (interstitialAd != null) {
            interstitialAd.show(this.activity);
        }
        // Attached after show(), so the dismiss and failure events are routed through
        // InterstitialCallback.
        interstitialAd.setFullScreenContentCallback(new InterstitialCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The error message is only logged; the retry happens whatever the failure was.
        Log.i("interstitialAd==>", loadAdError.getMessage());
        // Retry with the regular interstitial unit
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this.activity, this.activity.getString(R.string.ads_interstial), adRequest, new SplashLoadCallback(this.activity));
    }
}
