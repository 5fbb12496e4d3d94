/*
 * Builds a small busy dialog in code: a looping two-colour animation beside a message, on a white
 * rounded card. The fields are public, so callers set the message, start and stop the animation,
 * and show or dismiss the dialog themselves; the back button does not close it.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A small non-cancelable busy dialog: a blinking square and a message. Callers show it, start
 * the animation and later stop and dismiss it.
 */
public class LoadingDialog {
    public final Dialog dialog;
    public final TextView messageView;
    public final AnimationDrawable animation;

    public LoadingDialog(Context context) {
        // This is 48 dp in pixels; the card padding and the gap before the message are a third of
        // it (16 dp), and the corner radius is a sixth (8 dp).
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        animation = new AnimationDrawable();
        animation.addFrame(new ColorDrawable(Color.rgb(0x42, 0xA5, 0xF5)), 300);
        animation.addFrame(new ColorDrawable(Color.rgb(0x0D, 0x47, 0xA1)), 300);
        // The two 300 ms frames alternate until stop is called.
        animation.setOneShot(false);
        ImageView spinner = new ImageView(context);
        spinner.setImageDrawable(animation);
        messageView = new TextView(context);
        messageView.setTextColor(Color.BLACK);
        messageView.setPadding(size / 3, 0, 0, 0);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(size / 3, size / 3, size / 3, size / 3);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(size / 6f);
        layout.setBackground(background);
        layout.addView(spinner, new LinearLayout.LayoutParams(size, size));
        layout.addView(messageView);
        dialog = new Dialog(context);
        // This must come before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets only the rounded card show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(layout);
        dialog.setCancelable(false);
    }
}
