/*
 * Home screen that lets the user pick a photo for one of three effects or open saved creations,
 * and shows an optional adaptive banner ad. Each pick method frees the static selectedBitmap and
 * opens the system document chooser with its own request code. onActivityResult decodes the result
 * into selectedBitmap and starts the matching editor. Code 1008 first goes through a uCrop step,
 * whose output handleCropResult scales down to the screen width. The static bitmap and display
 * sizes outlive this activity, which finishes itself after several of these hand-offs.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.lib.takeimage.StartActivity;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.lib.takeimage.PCPE_ACT_78;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;

public class PCPE_ACT_28 extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Upper bound in pixels for the width of a cropped image; onCreate sets it from the cached
     * screen width.
     */
    public int maxImageWidth;
    /**
     * Static, so the chosen image survives after this activity finishes; each pick method recycles
     * and clears it before a new choice.
     */
    public static Bitmap selectedBitmap;
    public LinearLayout mirrorLayout,echoMirrorLayout,myCreationLayout,snapEffectLayout;

    /**
     * Cached once per process: onCreate measures them only while they are still zero.
     */
    public static int screenWidthPixels;
    public static int screenHeightPixels;

    /**
     * Defaults that hold until onCreate or a pick method overwrites them with the current display
     * size.
     */
    public static int displayHeight = 1920;
    public static int displayWidth = 1080;

    /**
     * Stays null when ads are off, so the lifecycle methods below skip it.
     */
    public AdView adView;
    public FrameLayout adContainer;

    public LinearLayout bannerLayout;
    /**
     * Refreshes the display size, frees the old image and asks for any openable image; the result
     * comes back to onActivityResult under code 101.
     */
    public void pickMirrorPhoto(View v) {
        Display display = this.getWindowManager().getDefaultDisplay();
        displayWidth = display.getWidth();
        displayHeight = display.getHeight();

        // Recycling releases the bitmap's pixel memory, and the field is nulled so no later code
        // touches the recycled object.
        if (selectedBitmap != null) {
            selectedBitmap.recycle();
            selectedBitmap = null;
        }
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 101);
    }
    /**
     * Same as pickMirrorPhoto except for request code 1008, which sends the result through the
     * crop step.
     */
    public void pickEchoMirrorPhoto(View v) {
        Display display = this.getWindowManager().getDefaultDisplay();
        displayWidth = display.getWidth();
        displayHeight = display.getHeight();

        if (selectedBitmap != null) {
            selectedBitmap.recycle();
            selectedBitmap = null;
        }
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1008);
    }
    /**
     * Reads the uCrop output, resolves it to a file path, decodes it, narrows it to maxImageWidth
     * if it is wider, then opens PCPE_ACT_4 and closes this screen. Nothing happens when there is
     * no output URI or the file cannot be decoded.
     */
    public final void handleCropResult(Intent result) {
        String filePath;
        Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            // Asks the content provider for the file path; a null cursor means it gave no answer,
            // so the URI's own path is used instead.
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(resultUri, projection, null, null, null);
            if (cursor == null) {
                filePath = resultUri.getPath();
            } else {
                cursor.moveToFirst();
                filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                cursor.close();
            }
            selectedBitmap = BitmapFactory.decodeFile(filePath);
            if (selectedBitmap != null) {
                if (selectedBitmap.getWidth() > maxImageWidth) {
                    // Resize the selected bitmap to fit within maxImageWidth
                    int newMaxWidth = maxImageWidth;
                    // Height keeps the aspect ratio, and the multiply runs before the integer
                    // divide: a 2000x1500 image with maxImageWidth 1080 gives 1500*1080/2000 =
                    // 810.
                    int newMaxHeight = selectedBitmap.getHeight() * newMaxWidth / selectedBitmap.getWidth();

                    // Locals hold the source image size, so the display size statics stay as the
                    // later screens read them.
                    int imageWidth = selectedBitmap.getWidth();
                    int imageHeight = selectedBitmap.getHeight();

                    // Both scales are equal up to integer rounding, 1080/2000 = 0.54 and 810/1500
                    // = 0.54 in the example, which yields a 1080x810 bitmap.
                    float scaleX = (float) newMaxWidth / imageWidth;
                    float scaleY = (float) newMaxHeight / imageHeight;

                    Matrix matrix = new Matrix();
                    matrix.postScale(scaleX, scaleY);

                    // With filter false the scaled pixels are not smoothed.
                    Bitmap resizedBitmap = Bitmap.createBitmap(selectedBitmap, 0, 0, imageWidth, imageHeight, matrix, false);

                    // The original is recycled only after the scaled copy exists, because
                    // createBitmap reads from it.
                    selectedBitmap.recycle();
                    selectedBitmap = resizedBitmap;
                }
                startActivity(new Intent(PCPE_ACT_28.this, PCPE_ACT_4.class));
                finish();

            }
        }
    }
    /**
     * Unlike the other two pickers, this leaves the display size statics untouched and uses
     * request code 105.
     */
    public void pickSnapPhoto(View v) {
        if (selectedBitmap != null) {
            selectedBitmap.recycle();
            selectedBitmap = null;
        }
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 105);
    }
    /**
     * Cancelled or failed results are ignored. The switch handles the direct picks 101 and 105.
     * Afterwards each OK result is checked again: 1008 goes to uCrop, and any other code,
     * including those the switch handled and uCrop's own crop result, goes to handleCropResult.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 101:
                if (data != null) {
                    try {
                        Uri uri = data.getData();

                        try {
                            // If decoding fails, selectedBitmap stays null and PCPE_ACT_42 is
                            // not started.
                            selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        } catch (IOException e) {
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    if (selectedBitmap == null) return;

                    startActivity(new Intent(PCPE_ACT_28.this, PCPE_ACT_42.class));
                    finish();
                }

                break;
            case 105:
                if (data != null) {
                    Uri uri = data.getData();
                    try {
                        // Same as the 101 case: a failed decode does not open PCPE_ACT_1_16.
                        selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    } catch (IOException e) {
                    }
                    if (selectedBitmap == null) return;
                    // Started for a result with code 2, and this screen stays open underneath it.
                    startActivityForResult(new Intent(PCPE_ACT_28.this, PCPE_ACT_1_16.class), 2);
                }
                break;

        }
        if (resultCode == RESULT_OK) {
            try {
                // The picked image goes to uCrop, which writes into one fixed cache file that each
                // crop overwrites. uCrop replies to this method with its own request code, and
                // that reply reaches handleCropResult below.
                if (requestCode == 1008) {
                    if (data != null) {
                        Uri sourceUri = data.getData();

                        // useSourceImageAspectRatio starts the crop frame at the picked image's
                        // own proportions.
                        UCrop uCrop = UCrop.of(sourceUri, Uri.fromFile(new File(getCacheDir(), "CropImage.jpg"))).useSourceImageAspectRatio();
                        UCrop.Options options = new UCrop.Options();

                        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
                        options.setCompressionQuality(100);
                        uCrop.withOptions(options).start(this);
                    }
                } else {
                    handleCropResult(data);
                }
            } catch (Exception ex) {

            }
        }
    }
    /**
     * Replaces the default back action with a full-screen Yes/No dialog; super is never called, so
     * only Yes closes the activity.
     */
    @SuppressLint("InlinedApi")
    @Override
    public final void onBackPressed() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pcpe_file_act_43);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);

        // The layout's buttons and texts carry other labels, so all four are overwritten here.
        Button noButton = (Button) dialog.findViewById(R.id.pcpe_btn_later);
        Button yesButton = (Button) dialog.findViewById(R.id.pcpe_btn_letdothis);
        yesButton.setText("Yes");
        noButton.setText("No");

        TextView titleText = (TextView) dialog.findViewById(R.id.pcpe_txt_permission_titile);
        TextView messageText = (TextView) dialog.findViewById(R.id.pcpe_txt_permission_mesage);

        titleText.setText("Exit Application");
        messageText.setText("Are you sure want to Exit Application ?");
        noButton.setOnClickListener(new DismissClickListener(dialog));
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }
    /**
     * Loads the layout, caches screen sizes, sets up the banner ad or collapses its area, and
     * wires the four menu tiles to their actions.
     */
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pcpe_act_file_1);
        bannerLayout = findViewById(R.id.lin_banner_show);

        try {
            if (Global.shouldShowAds(getApplicationContext())) {
                bannerLayout.setVisibility(View.VISIBLE);
            } else {
                bannerLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
        Global.appName = getResources().getString(R.string.app_name1);

        // Measured only on the first creation in the process; later instances reuse the static
        // value, so maxImageWidth keeps the first measured width.
        if (screenWidthPixels == 0) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            screenWidthPixels = displayMetrics.widthPixels;
        }
        maxImageWidth = screenWidthPixels;

        if (screenHeightPixels == 0) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            screenHeightPixels = displayMetrics.heightPixels;
        }

        // getSize reports the usable app area, which can be smaller than the full screen when
        // system bars take space.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        displayWidth = size.x;
        displayHeight = size.y;


        try {
            if (Global.shouldShowAds(PCPE_ACT_28.this)) {
                adContainer = findViewById(R.id.ad_view_container);

                adView = new AdView(this);
                adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
                Display adDisplay = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                adDisplay.getMetrics(outMetrics);

                float density = outMetrics.density;

                // In onCreate the container has not been laid out yet and usually reports 0, so
                // the screen width is the fallback.
                float adWidthPixels = adContainer.getWidth();

                if (adWidthPixels == 0) {
                    adWidthPixels = outMetrics.widthPixels;
                }
                // Adaptive banners take their width in dp: 1080 px at density 2.75 gives (int)
                // 392.7 = 392.
                int adWidth = (int) (adWidthPixels / density);

                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

                adView.setAdSize(adSize);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                adContainer.addView(adView);
            } else {
                // With ads off, the banner area is collapsed to zero height, and the first layout
                // pass picks up the change.
                View parentView = findViewById(R.id.relBannerAds);
                ViewGroup.LayoutParams layoutParams = parentView.getLayoutParams();
                layoutParams.height = 0;
            }
        } catch (Exception ex) {
            // Unlike the other catches here, a failure in ad setup is rethrown and stops onCreate.
            throw new RuntimeException(ex);
        }

        mirrorLayout = findViewById(R.id.lin_first);
        snapEffectLayout = findViewById(R.id.snapeffect);

        myCreationLayout = findViewById(R.id.linMycreation);
        echoMirrorLayout = findViewById(R.id.lin_echo_mirror);

        // Each tile swallows its exceptions, so a failing picker leaves the user on this screen
        // with no message.
        snapEffectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pickSnapPhoto(view);
                } catch (Exception ex) {

                }
            }
        });
        mirrorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               try {
                   pickMirrorPhoto(view);
               }
               catch (Exception ex){

               }
            }
        });
        echoMirrorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              try {
                  pickEchoMirrorPhoto(view);
              }
              catch (Exception ex){

              }
            }
        });
        myCreationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Opens PCPE_ACT_78 when the folder has files, otherwise StartActivity. Only the
                    // first path finishes this screen.
                    File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + Global.folderName + "/");

                    // listFiles returns null when the path is not a readable directory, and the
                    // null check below covers that case.
                    File[] files = dir.listFiles();
                    if (dir.exists()) {
                        if (files != null && files.length > 0) {
                            startActivity(new Intent(PCPE_ACT_28.this, PCPE_ACT_78.class));
                            finish();
                        } else {
                            startActivity(new Intent(PCPE_ACT_28.this, StartActivity.class));
                        }
                    } else {
                        startActivity(new Intent(PCPE_ACT_28.this, StartActivity.class));
                    }
                }
                catch (Exception ex){

                }

            }
        });
    }
    @Override
    public final void onDestroy() {
        // Releases the banner before the activity is torn down.
        try{
            if (adView != null) {
                adView.destroy();
            }

        }
        catch (Exception ex){

        }

        super.onDestroy();
    }
    @Override
    public final void onPause() {
        // The ad is paused before super.onPause, and onResume resumes it after super.onResume, so
        // the two mirror each other.
        try{
            if (adView != null) {
                adView.pause();
            }
        }
        catch (Exception ex){

        }
        super.onPause();
    }
    @Override
    public final void onResume() {
        super.onResume();
        try{
            if (adView != null) {
                adView.resume();
            }
        }
        catch (Exception ex){

        }
    }
}
