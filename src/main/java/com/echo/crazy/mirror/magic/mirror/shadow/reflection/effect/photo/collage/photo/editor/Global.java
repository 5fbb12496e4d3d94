package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.json.JSONArray;

/** App-wide state shared by the screens: folder and file names, share mode, picked bitmaps and the ads gate. */
public final class Global {
    /** Folder under Pictures where creations are saved; starts with "/" because paths are Pictures + folderName. */
    public static String folderName = "/MirrorPhotoEditor";
    public static String appName;
    /** Name (without extension) of the last saved creation. */
    public static String fileName;
    /** How the share screen finds its image: 1 = ImageSaver.savedImagePath, else folderName/fileName.png. */
    public static int imageSource;
    public static Bitmap galleryBitmap;
    public static String ownAppLink = "https://play.google.com/store/apps/details?id=";
    public static JSONArray applications;
    public static boolean enabled = true;
    public static boolean showAds = true;
    public static boolean moreAppsEnabled = true;

    /** Ads are requested only when the device is online. */
    public static boolean shouldShowAds(Context context) {
        // Connectivity alone decides here. The showAds and enabled fields are not read.
        return isOnline(context);
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and a missing active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Sets up universal-image-loader once; each screen that displays through it calls this first. */
    public static void initImageLoader(Context context) {
        // Checked so that each screen can call this and the loader is set up only once. The
        // application context keeps no activity alive in the loader.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }

    public static void saveApplications(JSONArray list) {
        applications = list;
    }

    /** No native ad ever fills, so its views are hidden. */
    public static void loadNativeAd(Activity activity, RelativeLayout relAds, ImageView icon, Button action,
            TextView headline, ProgressBar progress) {
        // Only relAds is touched, and a null relAds does nothing. The other views and the activity
        // are left as they are.
        if (relAds != null) {
            relAds.setVisibility(View.GONE);
        }
    }
}
