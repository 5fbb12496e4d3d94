package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.content.SharedPreferences;

import l4.k1;

public final class ConsentCheckCallback implements y5.a_2
{
    public final SplashActivity.ConsentUpdateListener splash;

    public ConsentCheckCallback(SplashActivity.ConsentUpdateListener splash)
    {
        this.splash = splash;
    }

    @Override
    public void a()
    {
        k1 consentInformation = splash.activity.consentInformation;
        boolean initialized;
        // Reads the flag under the same lock object the consent information uses, so this sees a
        // consistent value.
        synchronized (consentInformation.d) {
            initialized = consentInformation.e;
        }
        // the stored status is only read once the consent information is initialized
        int consentStatus = !initialized ? 0 : consentInformation.a.b.getInt("consent_status", 0);
        // Only this status stores the ad flag and starts ads. Every status, including 0 when not
        // initialized, still reaches continueLaunch.
        if(consentStatus == 3)
        {
            SharedPreferences.Editor editor = splash.activity.getSharedPreferences("LoadAdShared", 0).edit();
            editor.putBoolean("getLoadAdShared", true);
            editor.apply();

            // Runs after apply, so the flag is already in memory when initAds starts.
            splash.activity.initAds();
        }

        splash.activity.continueLaunch();
    }
}
