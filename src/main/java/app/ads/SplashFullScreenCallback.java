/*
 * Moves the splash screen on once a shown ad ends, whether it is dismissed or fails to show, by
 * calling navigateNext on the activity held by the SplashLoadCallback that created it.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class SplashFullScreenCallback extends FullScreenContentCallback {
    /**
     * Only its activity is read, to navigate away.
     */
    public final SplashLoadCallback parent;

    public SplashFullScreenCallback(SplashLoadCallback splashLoadCallback) {
        this.parent = splashLoadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("interstitialAd==>", "The ad was dismissed.");
        this.parent.activity.navigateNext();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("interstitialAd==>", "The ad failed to show.");
        this.parent.activity.navigateNext();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("interstitialAd==>", "The ad was shown.");
    }
}
