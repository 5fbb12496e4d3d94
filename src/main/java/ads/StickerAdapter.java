/*
 * Adapter over an array of drawable resource IDs, where each cell shows one ID and keeps it for
 * its click handler. A tap decodes that resource into a Bitmap, appends a DrawItem to the
 * activity's drawView item list, bumps the static DrawView.itemCount and invalidates to repaint.
 * Only after that does it pass the resource ID to the listener.
 */
package ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.PCPE_ACT_1_13;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;

import drawing.DrawItem;
import drawing.DrawView;

/**
 * Sticker grid of the snap editor; a tap places the sticker in the middle of the editor's
 * DrawView and tells the listener.
 */
public final class StickerAdapter extends BaseAdapter {
    public final PCPE_ACT_1_13 activity;
    public final int[] resIds;
    public final StickerSelectionListener listener;

    public StickerAdapter(PCPE_ACT_1_13 activity, int[] resIds, StickerSelectionListener listener) {
        this.activity = activity;
        this.resIds = resIds;
        this.listener = listener;
    }

    public int getCount() {
        return resIds.length;
    }

    public Object getItem(int position) {
        return resIds[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new cell is inflated on every call; the recycled view argument is never reused.
        View inflateView = LayoutInflater.from(activity).inflate(R.layout.pcpe_file_10, viewGroup, false);
        ImageView imageView = inflateView.findViewById(R.id.pcpe_img_sticker_item);
        imageView.setImageResource(resIds[position]);
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DrawView drawView = activity.drawView;
                Bitmap sticker = BitmapFactory.decodeResource(activity.getResources(), resIds[position]);
                // Centering offsets: a 1080x1920 view and a 200x200 sticker give (440, 860);
                // before layout the view size is 0, so the offsets go negative.
                drawView.items.add(new DrawItem(sticker, (drawView.getWidth() - sticker.getWidth()) / 2f,
                        (drawView.getHeight() - sticker.getHeight()) / 2f));
                // itemCount is static, so it counts items across every DrawView, not just this
                // one.
                DrawView.itemCount++;
                drawView.invalidate();
                listener.onStickerSelected(resIds[position]);
            }
        });
        return inflateView;
    }
}
