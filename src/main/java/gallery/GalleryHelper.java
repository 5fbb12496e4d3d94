/*
 * Queries the media store for each image's file path, newest first, and adds an 80 dp square
 * thumbnail per row to the given strip, loaded through the image loader. Each thumbnail keeps its
 * path as its tag. A tap copies that path into the crop activity, records it and starts the
 * activity's load task.
 */
package gallery;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.Global;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.lib.takeimage.CropImageActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the gallery strip with a thumbnail of every image on the device, newest first. A tap hands
 * the image's path to CropImageActivity and starts its decode task.
 */
public final class GalleryHelper implements View.OnClickListener {
    public final CropImageActivity activity;
    public List<String> selectedImagePaths = new ArrayList<>();

    public GalleryHelper(LinearLayout galleryLayout, CropImageActivity activity) {
        this.activity = activity;
        // Called before any displayImage call below.
        Global.initImageLoader(activity);
        // 80 dp in pixels; at density 2 this is 160.
        int size = (int) (80 * activity.getResources().getDisplayMetrics().density);
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // With no cursor the strip stays empty and no click listener is set.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            ImageView thumbnail = new ImageView(activity);
            thumbnail.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumbnail.setPadding(2, 2, 2, 2);
            thumbnail.setTag(path);
            thumbnail.setOnClickListener(this);
            galleryLayout.addView(thumbnail);
            ImageLoader.getInstance().displayImage("file://" + path, thumbnail);
        }
        cursor.close();
    }

    @Override
    public void onClick(View view) {
        // imagePath is set before the task starts, because execute is given no arguments.
        activity.imagePath = (String) view.getTag();
        // Each tap appends, so tapping one thumbnail twice adds its path twice.
        selectedImagePaths.add(activity.imagePath);
        activity.new BitmapLoadTask().execute();
    }
}
