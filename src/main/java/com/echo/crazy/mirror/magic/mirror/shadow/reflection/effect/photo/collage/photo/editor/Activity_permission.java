/*
 * Gates entry to the main screen behind photo-access permissions and shows an optional banner ad.
 * Tapping the go-to-app view calls requestMissingPermissions. If nothing is missing,
 * startMainActivity opens PCPE_ACT_28 and finishes; otherwise the system prompt appears and
 * onRequestPermissionsResult rechecks the grants, then either moves on or calls
 * showPermissionDialog. That dialog lets the user close it or jump to this app's system settings
 * page. The adView field is set only when ads are shown, and it is paused, resumed and destroyed
 * along with the activity.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

@SuppressLint({"SetJavaScriptEnabled"})
public class Activity_permission extends Activity {
    // Used from Android 13 (TIRAMISU) on, where image access is asked for through
    // READ_MEDIA_IMAGES; index 0 is read by both the request and the result check.
    public final String[] mediaPermissions = {Manifest.permission.READ_MEDIA_IMAGES};
    // Used on Android 6 to 12; index 0 must stay the write permission and index 1 the read
    // permission, since both methods below read them by position.
    public final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public FrameLayout adContainer;
    // Stays null when ads are off, which is why each lifecycle method checks it before use.
    public AdView adView;

    // Returns true when the needed permissions are already held, so the caller may go on at once.
    // Returns false after asking the system for the missing ones, in which case the answer arrives
    // later in onRequestPermissionsResult.
    public final boolean requestMissingPermissions() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            String[] permissions = this.mediaPermissions;
            boolean mediaDenied = ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED;
            // Only denied permissions are added, so a permission the user already granted is not
            // asked for again.
            ArrayList missing = new ArrayList();
            if (mediaDenied) {
                missing.add(permissions[0]);
            }
            if (!missing.isEmpty()) {
                // Request code 101 is passed here, though onRequestPermissionsResult does not
                // branch on it.
                ActivityCompat.requestPermissions(this, (String[]) missing.toArray(new String[missing.size()]), 101);
                return false;
            }
            return true;
        } else if (sdkInt >= Build.VERSION_CODES.M) {
            String writePermission = this.storagePermissions[0];
            String readPermission = this.storagePermissions[1];
            // For example, if write is granted but read is denied, missingList holds only the read
            // permission and a one-element request is sent.
            boolean writeDenied = ContextCompat.checkSelfPermission(this, writePermission) != PackageManager.PERMISSION_GRANTED;
            boolean readDenied = ContextCompat.checkSelfPermission(this, readPermission) != PackageManager.PERMISSION_GRANTED;
            ArrayList missingList = new ArrayList();
            if (writeDenied) {
                missingList.add(writePermission);
            }
            if (readDenied) {
                missingList.add(readPermission);
            }
            if (!missingList.isEmpty()) {
                ActivityCompat.requestPermissions(this, (String[]) missingList.toArray(new String[missingList.size()]), 101);
                return false;
            }
            return true;
        } else {
            // Below Android 6 permissions are granted at install time, so there is nothing to ask.
            return true;
        }
    }

    // A full-screen dialog with a transparent window background, so only the content of
    // dialog_permission is drawn over the activity; touching outside it does not close it.
    public final void showPermissionDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_permission);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        Button laterButton = (Button) dialog.findViewById(R.id.btnLATER);
        Button settingsButton = (Button) dialog.findViewById(R.id.btnDOES);
        // btnLATER only closes the dialog, which leaves the user on this screen to tap the
        // go-to-app view again.
        laterButton.setOnClickListener(new PermissionDialogDismissListener(dialog));
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"InlinedApi"})
            public final void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package URI points the settings screen at this app's own details page, where
                // permissions can be changed by hand.
                Uri packageUri = Uri.fromParts("package", Activity_permission.this.getPackageName(), null);
                intent.setData(packageUri);
                Activity_permission.this.startActivity(intent);
                try {
                    Activity_permission activity_permission = Activity_permission.this;
                    // The toast is posted right after the settings screen is started.
                    activity_permission.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            Toast.makeText(Activity_permission.this, "Please Give Permission First !!!", Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception unused) {
                }
            }
        });
        dialog.show();
    }

    @Override
    @SuppressLint({"NewApi", "MissingInflatedId"})
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requestWindowFeature has to run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_permission);
        try {
            // When ads are off, the banner area is collapsed to zero height. Any failure while
            // building the ad is rethrown as a RuntimeException, which ends onCreate.
            if (Global.shouldShowAds(this)) {
                this.adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
                AdView adView = new AdView(this);
                this.adView = adView;
                adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
                Display defaultDisplay = getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                float density = displayMetrics.density;
                // In onCreate the container has usually not been laid out yet, so its width is 0
                // and the screen width is used instead.
                float width = this.adContainer.getWidth();
                if (width == 0.0f) {
                    width = displayMetrics.widthPixels;
                }
                // The adaptive size takes a width in dp: for example, 1080 px at density 2.75
                // gives 392.7, which is cast down to 392.
                this.adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (width / density)));
                AdRequest adRequest = new AdRequest.Builder().build();
                this.adView.loadAd(adRequest);
                this.adContainer.addView(this.adView);
            } else {
                findViewById(R.id.relBannerAds).getLayoutParams().height = 0;
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        findViewById(R.id.go_to_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Activity_permission activity_permission = Activity_permission.this;
                try {
                    // The click goes straight on only when every needed permission is already
                    // held; otherwise the result callback decides.
                    if (activity_permission.requestMissingPermissions()) {
                        activity_permission.startMainActivity();
                    }
                } catch (Exception unused) {
                }
            }
        });
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Activity_permission.this.finish();
            }
        });
    }

    @Override
    public final void onDestroy() {
        try {
            // Releases the banner before the activity goes away; exceptions from it are ignored so
            // that super.onDestroy still runs.
            if (adView != null) {
                adView.destroy();
            }
        } catch (Exception unused) {
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        try {
            if (adView != null) {
                adView.pause();
            }
        } catch (Exception unused) {
        }
        super.onPause();
    }

    @Override
    @SuppressLint({"NewApi"})
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The grants are rechecked directly instead of being read from grantResults, so the
        // outcome reflects the current state whatever requestCode arrived.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, this.mediaPermissions[0]) == PackageManager.PERMISSION_GRANTED) {
                startMainActivity();
                return;
            } else {
                showPermissionDialog();
                return;
            }
        }
        if (sdkInt >= Build.VERSION_CODES.M) {
            String writePermission = this.storagePermissions[0];
            String readPermission = this.storagePermissions[1];
            // Both storage permissions must be held; if either is denied, the explanation dialog
            // is shown.
            if (ContextCompat.checkSelfPermission(this, writePermission) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, readPermission) == PackageManager.PERMISSION_GRANTED) {
                startMainActivity();
                return;
            } else {
                showPermissionDialog();
                return;
            }
        }
        // Below Android 6 the app always goes on.
        startMainActivity();
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            if (adView != null) {
                adView.resume();
            }
        } catch (Exception unused) {
        }
    }

    public final void startMainActivity() {
        Intent intent = new Intent(this, PCPE_ACT_28.class);
        // The second setFlags call replaces the first, so only FLAG_ACTIVITY_CLEAR_TOP is set.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // finish removes this screen so it is not left under the main screen.
        finish();
    }
}
