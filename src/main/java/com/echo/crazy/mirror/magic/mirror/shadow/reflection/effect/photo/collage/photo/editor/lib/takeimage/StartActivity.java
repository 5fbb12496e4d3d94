/*
 * Entry screen. When ads are allowed it adds an adaptive collapsible banner, and its start button
 * leads to the crop screen. Both ways out go through AdManager: a callback is stored in the static
 * AdManager.pendingCallback before AdManager.showInterstitial is called. onFinished then either
 * opens CropImageActivity and finishes, or, for Back, just finishes.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.lib.takeimage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.Global;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ads.AdManager;

import app.callback.AdCallback;

public class StartActivity extends Activity {

    public AdView adView;
    public FrameLayout adContainer;

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pcpe_act_file_44);

        try {
            if (Global.shouldShowAds(this)) {
                adContainer = findViewById(R.id.ad_view_container);
                adView = new AdView(this);
                adView.setAdUnitId(getString(R.string.banner_ad_unit_id_colls));
                Display adDisplay = getWindowManager().getDefaultDisplay();
                DisplayMetrics adOutMetrics = new DisplayMetrics();
                adDisplay.getMetrics(adOutMetrics);

                float density = adOutMetrics.density;
                float adWidthPixels = adContainer.getWidth();

                // The container's width is 0 before layout, so the screen width is used; dividing
                // by density gives dp, e.g. 720 px at density 2.0 gives 360 dp.
                if (adWidthPixels == 0) {
                    adWidthPixels = adOutMetrics.widthPixels;
                }

                int adWidth = (int) (adWidthPixels / density);

                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                adView.setAdSize(adSize);
                Bundle extras = new Bundle();
                extras.putString("collapsible", "bottom");
                AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                adView.loadAd(adRequest);

                adContainer.addView(adView);
            } else {
                // Without ads the banner area is collapsed to zero height.
                findViewById(R.id.relBannerAds).getLayoutParams().height = 0;
            }
        } catch (Exception e) {
            // Ad setup errors are rethrown unchecked, so onCreate fails rather than continuing.
            throw new RuntimeException(e);
        }

        final ImageButton startButton = (ImageButton) findViewById(R.id.imgbtn_start);
        startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onGallery(v);
            }
        });
    }

    /**
     * adView is null when ads are off, so each lifecycle hook checks it first, and errors from the
     * ad view are ignored.
     */
    public final void onDestroy() {
        try {
            if (adView != null) {
                adView.destroy();
            }
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    public void onGallery(View v) {
        // The callback must be stored before showInterstitial runs. This screen finishes only
        // after CropImageActivity has been started.
        AdManager.pendingCallback = new AdCallback() {
            @Override
            public final void onFinished() {
                Intent featureIntent = new Intent(StartActivity.this, CropImageActivity.class);
                startActivity(featureIntent);
                finish();
            }
        };
        AdManager.showInterstitial(this);
    }

    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is consumed and sent through the same interstitial flow, so the screen
                // closes only when the stored callback runs.
                AdManager.pendingCallback = new AdCallback() {
                    @Override
                    public final void onFinished() {
                        finish();
                    }
                };
                AdManager.showInterstitial(StartActivity.this);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    public final void onResume() {
        super.onResume();
        try {
            if (adView != null) {
                adView.resume();
            }
        } catch (Exception e) {

        }
    }

    public final void onPause() {
        try {
            if (adView != null) {
                adView.pause();
            }
        } catch (Exception e) {

        }
        super.onPause();
    }
}
