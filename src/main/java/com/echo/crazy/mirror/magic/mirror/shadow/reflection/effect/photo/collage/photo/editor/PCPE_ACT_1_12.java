/*
 * Shows a saved image with delete and share actions, plus an adaptive banner ad when
 * Global.shouldShowAds allows it. onCreate copies the imgPath extra into SharedImageState, where
 * DeleteConfirmListener reads it. It then decodes the file into photoBitmap and wires both
 * buttons. When the ad view exists, it follows the activity through pause, resume and destroy. The
 * bitmap is recycled on destroy.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ads.SharedImageState;

public class PCPE_ACT_1_12 extends Activity {
    public AdView adView;
    public FrameLayout adContainer;
    public ImageView shareImageView;
    public LinearLayout deleteButton;
    public LinearLayout shareButton;
    public Bitmap photoBitmap;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pcpe_file_44);

        try {
            if (Global.shouldShowAds(PCPE_ACT_1_12.this)) {
                adContainer = findViewById(R.id.ad_view_container);
                adView = new AdView(this);
                adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float density = outMetrics.density;

                // The container has not been laid out yet in onCreate, so its width is usually 0
                // and the screen width is used instead.
                float adWidthPixels = adContainer.getWidth();

                if (adWidthPixels == 0) {
                    adWidthPixels = outMetrics.widthPixels;
                }

                // Adaptive sizes take density-independent pixels: 1080 px at density 2.625 gives
                // 411.4, truncated to 411 dp.
                int adWidth = (int) (adWidthPixels / density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

                adView.setAdSize(adSize);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                adContainer.addView(adView);
            } else {
                // Without ads the banner area gets zero height so it takes no space.
                findViewById(R.id.relBannerAds).getLayoutParams().height = 0;
            }
        } catch (Exception e) {
            // Any failure while setting up ads is rethrown unchecked, which stops the activity
            // from starting.
            throw new RuntimeException(e);
        }

        shareImageView = (ImageView) findViewById(R.id.pcpe_img_share_photo);
        deleteButton = (LinearLayout) findViewById(R.id.pcpe_img_delete_photo);
        shareButton = (LinearLayout) findViewById(R.id.pcpe_lin_share_btn);

        // DeleteConfirmListener reads this static field when Yes is pressed, not a copy taken
        // here.
        SharedImageState.imagePath = getIntent().getStringExtra("imgPath");
        photoBitmap = BitmapFactory.decodeFile(SharedImageState.imagePath);
        shareImageView.setImageBitmap(photoBitmap);
        shareImageView.invalidate();

        deleteButton.setOnClickListener(new DeleteClickListener(this));


        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PCPE_ACT_1_12.this.shareImage();
            }
        });

    }

    @Override
    public final void onDestroy() {
        // Recycling frees the pixel memory at once, and the field is cleared so nothing uses the
        // recycled bitmap.
        if (photoBitmap != null) {
            photoBitmap.recycle();
            photoBitmap = null;
        }
        try {
            if (adView != null) {
                adView.destroy();
            }
        } catch (Exception ignored) {
        }
        System.gc();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        try {
            // adView stays null when ads were not set up, hence the check.
            if (adView != null) {
                adView.pause();
            }
        } catch (Exception ignored) {
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            if (adView != null) {
                adView.resume();
            }
        } catch (Exception ignored) {
        }
    }

    // Marks the share source and opens the share screen.
    private void shareImage() {
        PCPE_ACT_1_12 activity = this;
        try {
            // Set before startActivity so the value is already in place when the next screen
            // starts.
            SharedImageState.imageMode = 1;
            activity.startActivity(new Intent(activity, PCPE_ACT_1_14.class));
        } catch (Exception ignored) {
        }
    }

}
