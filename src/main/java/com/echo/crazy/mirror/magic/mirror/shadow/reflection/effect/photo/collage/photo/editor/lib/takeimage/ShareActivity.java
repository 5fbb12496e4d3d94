/*
 * Share screen for a saved image. onCreate adds an adaptive collapsible banner when
 * Global.shouldShowAds allows, previews the file with Universal Image Loader, asks the media
 * scanner to index it, and wires four buttons. When Global.imageSource is 1 the file is
 * ImageSaver.savedImagePath; otherwise the path is the public Pictures directory followed by
 * Global.folderName, "/", Global.fileName and ".png". Each share handler makes this choice again
 * when clicked. The resume, pause and destroy callbacks forward to the banner only when one was
 * created.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.lib.takeimage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.Global;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ShareActivity extends Activity {

    public final String shareMessage = "Create your own image by below app link and click app link to download app\n";
    public String shareText;
    public ImageView shareBitmapView, moreAppsButton, whatsappButton, shareAllButton, rateUsButton;
    public DisplayImageOptions imageOptions;
    public ImageLoader imageLoader;
    public File imageFile;
    public AdView adView;
    public FrameLayout adContainer;

    @SuppressLint("SetJavaScriptEnabled")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pcpe_act_file_43);

        String appLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
        // Sent as EXTRA_TEXT by both share buttons: the fixed message followed by this app's store
        // address, built from the package name.
        shareText = shareMessage + appLink;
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

                // The container's width is 0 before layout, so the screen width is used instead.
                // Dividing by density gives dp, e.g. 1080 px at density 3.0 gives 360 dp.
                if (adWidthPixels == 0) {
                    adWidthPixels = adOutMetrics.widthPixels;
                }

                int adWidth = (int) (adWidthPixels / density);

                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                adView.setAdSize(adSize);
                Bundle extras = new Bundle();
                // Asks AdMob for a banner that can collapse, anchored at the bottom.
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

        shareBitmapView = (ImageView) findViewById(R.id.img_share_bitmap);
        Global.initImageLoader(this);
        imageLoader = ImageLoader.getInstance();
        // Placeholder shown while loading; the system gallery icon is shown for a failed load or
        // an empty URI.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageOnLoading(R.drawable.pcpe_img_asd_7);
        builder.showImageOnFail(android.R.drawable.ic_menu_gallery);
        builder.showImageForEmptyUri(android.R.drawable.ic_menu_gallery);
        imageOptions = builder.build();

        whatsappButton = (ImageView) findViewById(R.id.img_whatsapp);
        shareAllButton = (ImageView) findViewById(R.id.img_shareto_all);
        rateUsButton = (ImageView) findViewById(R.id.img_rateus_share);
        moreAppsButton = (ImageView) findViewById(R.id.omg_share_moreapps);

        if (Global.imageSource == 1) {
            imageFile = new File(ImageSaver.savedImagePath);
            imageLoader.displayImage("file://" + imageFile, shareBitmapView, imageOptions);
            BitmapFactory.decodeFile(ImageSaver.savedImagePath);
        } else {
            imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + Global.folderName + "/" + Global.fileName + ".png");
            imageLoader.displayImage("file://" + imageFile, shareBitmapView, imageOptions);
            BitmapFactory.decodeFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + Global.folderName + "/" + Global.fileName + ".png");
        }

        File f;
        if (Global.imageSource == 1) {
            f = new File(ImageSaver.savedImagePath);
        } else {
            f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + Global.folderName + "/" + Global.fileName + ".png");
        }

        // The constructor starts the connection and the scan follows on its own, so no reference
        // needs to be kept.
        new MediaScanner(getApplicationContext(), f);

        whatsappButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    File galleryImageFile = null;
                    if (Global.imageSource == 1) {
                        galleryImageFile = new File(ImageSaver.savedImagePath);
                    } else {
                        galleryImageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + Global.folderName + "/" + Global.fileName + ".png");
                    }

                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    // setPackage limits the share to that one package; any exception is caught and
                    // dropped.
                    shareIntent.setPackage("com.whatsapp");
                    // getUriForFile throws IllegalArgumentException unless the file lies under a
                    // path that this authority's provider is configured for.
                    Uri imageUri = FileProvider.getUriForFile(ShareActivity.this, getString(R.string.file_provider_authority), galleryImageFile);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    startActivity(Intent.createChooser(shareIntent, "Share via"));
                } catch (Exception e) {
                }
            }
        });

        shareAllButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    File galleryImageFile = null;
                    if (Global.imageSource == 1) {
                        galleryImageFile = new File(ImageSaver.savedImagePath);
                    } else {
                        galleryImageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + Global.folderName + "/" + Global.fileName + ".png");
                    }

                    // Share failures are logged here. If the exception has no message, the
                    // toString call throws and the outer catch shows the centered retry toast.
                    try {
                        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                        Uri imageUri = FileProvider.getUriForFile(ShareActivity.this, getString(R.string.file_provider_authority), galleryImageFile);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        startActivity(Intent.createChooser(shareIntent, "Share via"));
                    } catch (Exception e) {
                        Log.i("Exception", e.getMessage().toString());
                    }

                } catch (Exception e) {
                    Toast toast = Toast.makeText(ShareActivity.this, "Please try again...", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, toast.getXOffset() / 2, toast.getYOffset() / 2);
                    toast.show();
                }
            }
        });

        rateUsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final String appPackageName = getPackageName();
                try {
                    // The market: scheme opens the store app; when nothing handles it, a toast is
                    // shown.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ShareActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });

        moreAppsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                boolean moreAppsEnabled = Global.moreAppsEnabled;
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                } catch (ActivityNotFoundException e) {
                    String str = "You don't have Google Play installed OR Internet connection";
                    Toast toast = Toast.makeText(ShareActivity.this, str, Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        });
    }

    /**
     * The banner is resumed after super and, below, paused and destroyed before super; adView
     * stays null when ads are off.
     */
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

    public final void onDestroy() {
        try {
            if (adView != null) {
                adView.destroy();
            }
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    /**
     * One-shot scan: the constructor connects, onMediaScannerConnected scans the file, and
     * onScanCompleted disconnects. A null MIME type lets the scanner infer it from the extension.
     */
    public final class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
        public final String filePath;
        public final MediaScannerConnection mediaScannerConnection;

        public MediaScanner(Context context, File file) {
            filePath = file.getAbsolutePath();
            mediaScannerConnection = new MediaScannerConnection(context, this);
            mediaScannerConnection.connect();
        }

        public final void onMediaScannerConnected() {
            mediaScannerConnection.scanFile(filePath, null);
        }

        public final void onScanCompleted(String path, Uri uri) {
            mediaScannerConnection.disconnect();
        }
    }
}
