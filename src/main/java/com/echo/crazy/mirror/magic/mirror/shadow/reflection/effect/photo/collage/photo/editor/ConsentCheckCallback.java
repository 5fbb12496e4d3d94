package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.content.Context;
import android.content.SharedPreferences;

import consent.ConsentInfo;

public final class ConsentCheckCallback
{
    public final SplashActivity splash;

    public ConsentCheckCallback(SplashActivity splash)
    {
        this.splash = splash;
    }

    public void onFormDismissed()
    {
        ConsentInfo consentInformation = splash.consentInfo;
        boolean initialized;
        // Reads the flag under the same lock object the consent information uses, so this sees a
        // consistent value.
        synchronized (consentInformation.lock) {
            initialized = consentInformation.updateRequested;
        }
        // the stored status is only read once the consent information is initialized
        int consentStatus = !initialized ? 0 : consentInformation.store.preferences.getInt("consent_status", 0);
        // Only this status stores the ad flag and starts ads. Every status, including 0 when not
        // initialized, still reaches checkConsent, which loads the form again.
        if(consentStatus == 3)
        {
            SharedPreferences.Editor editor = splash.getSharedPreferences("LoadAdShared", Context.MODE_PRIVATE).edit();
            editor.putBoolean("getLoadAdShared", true);
            editor.apply();

            // Runs after apply, so the flag is already in memory when loadInterstitialAd starts.
            splash.loadInterstitialAd();
        }

        splash.checkConsent();
    }
}
