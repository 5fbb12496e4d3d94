/*
 * Builds the edit-tool list from EDIT_TOOLS as text-only rows, with "Effects" prepended in mode 2.
 * A tap passes the row's current adapter position to the activity, which must implement
 * ToolSelectionListener. The same position can mean a different tool depending on the mode the
 * adapter was built with.
 */
package app.ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;

/**
 * Lists the edit tools; a tap hands the tool's position to the activity's ToolSelectionListener.onToolSelected.
 * Mode 1 (mirror editor) starts with the overlays, mode 2 (filter screen) puts the effects first.
 */
public final class EditToolAdapter extends RecyclerView.Adapter {
    /**
     * In any mode other than 2, a row's position equals its index here.
     */
    public static final String[] EDIT_TOOLS = {"Overlay", "Light", "Brightness", "Warmth", "Contrast", "Saturation",
            "Sharpness", "Blur"};
    public final Activity activity;
    public final String[] tools;
    public final LayoutInflater inflater;
    public final ToolClickListener clickListener = new ToolClickListener();

    public EditToolAdapter(Activity activity, int mode) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        // Mode 2 shifts every tool down by one: "Light" is position 1 in mode 1 and position 2 in
        // mode 2. Any mode other than 2 gets the plain list.
        if (mode == 2) {
            tools = new String[EDIT_TOOLS.length + 1];
            tools[0] = "Effects";
            System.arraycopy(EDIT_TOOLS, 0, tools, 1, EDIT_TOOLS.length);
        } else {
            // The static array is used directly rather than copied.
            tools = EDIT_TOOLS;
        }
    }

    @Override
    public int getItemCount() {
        return tools.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FrameViewHolder(inflater.inflate(R.layout.pcpe_act_file_14, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FrameViewHolder holder = (FrameViewHolder) viewHolder;
        holder.textView.setText(tools[position]);
        // The shared item layout's image slot is hidden because tools are labels only.
        holder.imageView.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(clickListener);
        // The holder is stored in the tag so the shared listener can look up the row's current
        // position.
        holder.itemView.setTag(holder);
    }

    public final class ToolClickListener implements View.OnClickListener {
        /**
         * The activity is cast when a row is tapped, so a host that does not implement
         * ToolSelectionListener throws ClassCastException at that moment.
         */
        @Override
        public void onClick(View v) {
            ((ToolSelectionListener) activity).onToolSelected(((FrameViewHolder) v.getTag()).getAdapterPosition());
        }
    }
}
