package ads;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.PCPE_ACT_1_13;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.PCPE_ACT_63;

import drawing.DrawItem;
import drawing.DrawView;

/**
 * Done of the text dialog: an empty text is refused; otherwise a snapshot of the text field is
 * placed in the middle of the editor's DrawView and the dialog closes.
 */
public final class TextDoneClickListener implements View.OnClickListener {
    public final PCPE_ACT_1_13 activity;

    public TextDoneClickListener(PCPE_ACT_1_13 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PCPE_ACT_63 textEdit = activity.textEdit;
        // Only an empty string is refused; text made only of spaces passes.
        if (textEdit.getText().toString().length() == 0) {
            Toast.makeText(activity, "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }
        // Dropped before the snapshot so neither the cursor nor the focus state is drawn.
        textEdit.setCursorVisible(false);
        textEdit.clearFocus();
        // A field that was never laid out has zero size, and createBitmap throws for a zero width
        // or height. So the field is measured unconstrained and laid out at its natural size
        // first.
        if (textEdit.getWidth() == 0 || textEdit.getHeight() == 0) {
            textEdit.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            textEdit.layout(0, 0, textEdit.getMeasuredWidth(), textEdit.getMeasuredHeight());
        }
        // ARGB_8888 keeps the transparent parts of the field transparent once the snapshot is
        // placed on the canvas.
        Bitmap text = Bitmap.createBitmap(textEdit.getWidth(), textEdit.getHeight(), Bitmap.Config.ARGB_8888);
        textEdit.draw(new Canvas(text));
        DrawView drawView = activity.drawView;
        drawView.items.add(new DrawItem(text, (drawView.getWidth() - text.getWidth()) / 2f,
                (drawView.getHeight() - text.getHeight()) / 2f));
        DrawView.itemCount++;
        drawView.invalidate();
        // The keyboard is hidden before the dialog is dismissed, while the field is still attached
        // to a window.
        PCPE_ACT_1_13.hideKeyboard(activity, textEdit);
        activity.textDialog.dismiss();
    }
}
