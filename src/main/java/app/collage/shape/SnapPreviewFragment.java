/*
 * Mirrors one edited image into six image views with no touch handling. onCreateView inflates the
 * layout, seeds touchView from PCPE_ACT_28.selectedBitmap and registers the listeners.
 * BitmapListener then replaces the shared bitmap in every view and recycles the one it replaces.
 */
package app.collage.shape;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.PCPE_ACT_28;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;
import com.fensalix.touch.tap.PCPE_ACT_TV_2;

public final class SnapPreviewFragment extends Fragment {
    /**
     * Last bitmap received from touchView; it is recycled when a different one arrives.
     */
    public Bitmap bitmap;
    public View rootView;

    public ImageView shapeView1;

    public ImageView shapeView2;

    public ImageView shapeView3;

    public ImageView shapeView4;

    public ImageView shapeView5;

    public ImageView shapeView6;

    public PCPE_ACT_TV_2 touchView;

    public SnapPreviewFragment() {
        // the points are created but not kept
        new PointF();
        new PointF();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated unattached; the fragment framework attaches the returned view.
        rootView = inflater.inflate(R.layout.pcpe_file_37, container, false);
        shapeView1 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape);
        shapeView2 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape1);
        shapeView3 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape2);
        shapeView4 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape3);
        shapeView5 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape4);
        shapeView6 = (ImageView) rootView.findViewById(R.id.pcpe_snap_view_portershape5);
        touchView = (PCPE_ACT_TV_2) rootView.findViewById(R.id.pcpe_snap_view_touchview);
        // Seeds touchView from the static bitmap. The shape views get images in this code only
        // through bitmapListener.
        touchView.setImageBitmap(PCPE_ACT_28.selectedBitmap);
        touchView.actionListener = new ResetHandler();
        touchView.bitmapListener = new BitmapListener();
        return rootView;
    }

    public final class BitmapListener implements PCPE_ACT_TV_2.BitmapListener {
        @Override
        public final void onBitmapChanged(Bitmap bitmap) {
            // Recycles the old bitmap only when it is a different, non-null, not yet recycled
            // bitmap, so redelivering the current one never frees what the views still show.
            if (SnapPreviewFragment.this.bitmap != bitmap && SnapPreviewFragment.this.bitmap != null && !SnapPreviewFragment.this.bitmap.isRecycled()) {
                SnapPreviewFragment.this.bitmap.recycle();
            }
            // A null argument frees the previous bitmap and hands null to all six views.
            SnapPreviewFragment.this.bitmap = bitmap;
            shapeView1.setImageBitmap(bitmap);
            shapeView2.setImageBitmap(bitmap);
            shapeView3.setImageBitmap(bitmap);
            shapeView4.setImageBitmap(bitmap);
            shapeView5.setImageBitmap(bitmap);
            shapeView6.setImageBitmap(bitmap);
        }
    }

    /**
     * Registered as touchView's action listener; its empty callback ignores every action.
     */
    public final class ResetHandler implements PCPE_ACT_TV_2.ActionListener {
        @Override
        public final void onAction() {
            // nothing to do
        }
    }
}
