/*
 * Backs the grid of saved creations with a list of StringPair. It shows each pair's first value as
 * a caption and loads the file named by its second value as a thumbnail through the shared
 * Universal Image Loader instance.
 */
package app.ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.Global;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;

import java.util.ArrayList;

/**
 * Grid of saved creations: a thumbnail of each file (second) with its date (first).
 */
public final class ImageGridAdapter extends BaseAdapter {
    public final Activity activity;
    /**
     * The list is not final, so it can be replaced. The grid redraws only after
     * notifyDataSetChanged.
     */
    public ArrayList<StringPair> items;
    public final ImageLoader imageLoader;
    public final DisplayImageOptions options;

    public ImageGridAdapter(Activity activity, ArrayList<StringPair> items) {
        this.activity = activity;
        this.items = items;
        // The shared loader must be set up before getInstance is used for displayImage, so
        // initialisation comes first.
        Global.initImageLoader(activity);
        imageLoader = ImageLoader.getInstance();
        // A stub image is shown while loading and a gallery icon if loading fails. Decoded
        // thumbnails are cached in memory, so scrolling back does not decode them again.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub)
                .showImageOnFail(android.R.drawable.ic_menu_gallery).cacheInMemory(true).build();
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        // Recycled rows are reused. Both the caption and the image are set again below, so a
        // reused row never keeps stale content.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.pcpe_item_creation, viewGroup, false);
        }
        ImageView thumbnail = view.findViewById(R.id.pcpe_img_creation_item);
        ((TextView) view.findViewById(R.id.pcpe_txt_creation_item)).setText(items.get(position).first);
        imageLoader.displayImage("file://" + items.get(position).second, thumbnail, options);
        return view;
    }
}
