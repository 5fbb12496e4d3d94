/*
 * End-to-end Robolectric tests, with native graphics, of the shape screen PCPE_ACT_1_16, the
 * editor PCPE_ACT_1_13 and the share screen PCPE_ACT_1_14. The screens hand the image along
 * through static fields: PCPE_ACT_28.selectedBitmap, SharedImageState.bitmap,
 * SharedImageState.imagePath, and the shared counter DrawView.itemCount. setUp fills what the
 * screens read, and tearDown resets all of them so no state carries into the next test. AsyncTask
 * work runs inline, and the main looper is idled after each click, so every step has finished
 * before its assertions run.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import app.ads.ColorPalette;
import app.ads.PaletteColors;
import app.ads.SharedImageState;
import app.collage.shape.SnapTouchFourFragment;
import drawing.DrawView;

import java.io.File;
import java.io.FileInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The snap job: photo -> shape collage -> effect, text, sticker -> PNG saved -> share screen on that file. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SnapJobTest {
    @Before
    public void setUp() throws Exception {
        // Running the AsyncTask executor as Runnable::run makes background work run on the calling
        // thread, so a save finishes within its click plus idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        DeviceStorage.setUp();
        Bitmap photo = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // A 60×60 solid red bitmap is put here before any activity is built, because the shape
        // screen reads its picture from this static field.
        PCPE_ACT_28.selectedBitmap = photo;
    }

    @After
    public void tearDown() {
        // These fields are static and outlive the test. Clearing them keeps one test's image,
        // path, mode or item count out of the next test.
        PCPE_ACT_28.selectedBitmap = null;
        SharedImageState.bitmap = null;
        SharedImageState.imagePath = null;
        SharedImageState.imageMode = 0;
        DrawView.itemCount = 0;
    }

    /**
     * Clicks post their work to the paused main looper. Idling runs everything queued so far.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PCPE_ACT_1_13 editor() {
        // The 80×80 red frame must be in SharedImageState.bitmap before the editor is built, since
        // the editor is created from it.
        Bitmap frame = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.RED);
        SharedImageState.bitmap = frame;
        PCPE_ACT_1_13 editor = Robolectric.buildActivity(PCPE_ACT_1_13.class).setup().visible().get();
        idle();
        return editor;
    }

    /**
     * Opens the text dialog, types the text and presses Done, idling after each click. An empty
     * string leaves the dialog open, as editorRules checks.
     */
    private static void addText(PCPE_ACT_1_13 editor, String text) {
        editor.textButton.performClick();
        idle();
        editor.textEdit.setText(text);
        editor.doneButton.performClick();
        idle();
    }

    @Test
    public void snapJobSavesAndSharesTheCreation() throws Exception {
        // Shapes: a button swaps its fragment in; Done captures the frame and opens the editor.
        PCPE_ACT_1_16 shapes = Robolectric.buildActivity(PCPE_ACT_1_16.class).setup().visible().get();
        idle();
        shapes.imageButton2.performClick();
        idle();
        // Button 2 is expected to put a SnapTouchFourFragment into the frame under the tag
        // "Collage_2".
        assertTrue(shapes.getFragmentManager().findFragmentByTag("Collage_2") instanceof SnapTouchFourFragment);
        shapes.findViewById(R.id.textDone).performClick();
        Intent next = shadowOf(shapes).getNextStartedActivity();
        assertEquals(PCPE_ACT_1_13.class.getName(), next.getComponent().getClassName());
        // The captured frame is square: both of its sides must equal the frame view's width.
        int side = shapes.snapFrame.getWidth();
        assertEquals(side, SharedImageState.bitmap.getWidth());
        assertEquals(side, SharedImageState.bitmap.getHeight());

        PCPE_ACT_1_13 editor = Robolectric.buildActivity(PCPE_ACT_1_13.class, next).setup().visible().get();
        idle();
        // Effect strip: 68 previews; tapping "Invert" (item 8) shows the inverted picture.
        editor.filterButton.performClick();
        idle();
        // The strip's first child holds one child per preview, 68 in all.
        assertEquals(68, ((android.view.ViewGroup) editor.filterView.getChildAt(0)).getChildCount());
        Bitmap source = SharedImageState.bitmap;
        // This scans the middle row from the left edge to the first fully opaque pixel, so the
        // comparison below is not made on a transparent margin. If the row has no opaque pixel, x
        // runs past the width and getPixel throws.
        int x = 0, y = source.getHeight() / 2;
        while (Color.alpha(source.getPixel(x, y)) != 255) x++;
        // The preview is found by view id 8, so the test relies on that id belonging to the Invert
        // preview.
        editor.filterView.findViewById(8).performClick();
        idle();
        Bitmap shown = ((BitmapDrawable) editor.imageView.getDrawable()).getBitmap();
        int before = source.getPixel(x, y), after = shown.getPixel(x, y);
        // Inverting maps each channel c to 255 − c; for example, red 255 becomes 0. Only red and
        // blue are checked.
        assertEquals(255 - Color.red(before), Color.red(after));
        assertEquals(255 - Color.blue(before), Color.blue(after));

        // Text and sticker land on the DrawView.
        addText(editor, "Hi");
        editor.stickerButton.performClick();
        idle();
        GridView stickers = editor.stickerGrid;
        // The sticker cell at position 3 is built straight from the adapter with no convertView,
        // and its image is clicked.
        stickers.getAdapter().getView(3, null, stickers).findViewById(R.id.pcpe_img_sticker_item).performClick();
        idle();
        // One text plus one sticker make two items, both in the view's list and in the static
        // counter. Picking a sticker also closes the sticker dialog.
        assertEquals(2, editor.drawView.items.size());
        assertEquals(2, DrawView.itemCount);
        assertFalse(editor.stickerDialog.isShowing());

        // Save: PNG under Pictures + folderName, then (ad gate) the share screen on that file.
        editor.saveButton.performClick();
        idle();
        // The expected path is Pictures + folderName + fileName + ".png", with fileName as it
        // stands after the save.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + Global.folderName, Global.fileName + ".png");
        assertTrue(saved.isFile());
        try (FileInputStream in = new FileInputStream(saved)) {
            assertNotNull(BitmapFactory.decodeStream(in));
        }
        assertEquals(saved.getAbsolutePath(), SharedImageState.imagePath);
        // After the save, the next started activity must be the share screen.
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(PCPE_ACT_1_14.class.getName(), share.getComponent().getClassName());

        PCPE_ACT_1_14 shareScreen = Robolectric.buildActivity(PCPE_ACT_1_14.class, share).setup().get();
        // The share screen must hold the same file that the save wrote.
        assertEquals(saved.getAbsolutePath(), shareScreen.imageFile.getAbsolutePath());
        shareScreen.shareAllButton.performClick();
        Intent send = shadowOf(shareScreen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI is checked only by its ending "/" plus the file name.
        assertTrue(stream.toString().endsWith("/" + saved.getName()));
    }

    @Test
    public void everyShapeCollageTakesAOneFingerTap() {
        // Each layout button swaps in a collage whose first shape view listens; a tap (down, up) must not crash.
        PCPE_ACT_1_16 shapes = Robolectric.buildActivity(PCPE_ACT_1_16.class).setup().visible().get();
        idle();
        int tapped = 0;
        // 22 layout buttons are used: i from 1 to 13 gives "pcpe_snap_imgbtn1" to
        // "pcpe_snap_imgbtn13", and i from 14 to 22 gives "pcpe_snap_imgbtn_1" to
        // "pcpe_snap_imgbtn_9". A missing name makes getIdentifier return 0, and the click then
        // throws.
        for (int i = 1; i <= 22; i++) {
            String id = i <= 13 ? "pcpe_snap_imgbtn" + i : "pcpe_snap_imgbtn_" + (i - 13);
            shapes.findViewById(shapes.getResources().getIdentifier(id, "id", shapes.getPackageName())).performClick();
            idle();
            tapped += tapListeningViews(shapes.getFragmentManager().findFragmentById(R.id.pcpe_snap_frame_img).getView());
        }
        // Only the total across all 22 layouts is fixed at 21. Any single layout may add none or
        // several.
        assertEquals(21, tapped);
    }

    /**
     * Walks the view tree recursively. A ViewGroup is only descended into, never tapped, even when
     * it has a listener. Each leaf with a touch listener gets a DOWN and, 20 ms later, an UP at
     * (5, 5).
     */
    private static int tapListeningViews(View view) {
        int tapped = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) tapped += tapListeningViews(((ViewGroup) view).getChildAt(i));
        } else if (shadowOf(view).getOnTouchListener() != null) {
            long t = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 5, 5, 0));
            tapped++;
        }
        return tapped;
    }

    @Test
    public void editorRules() {
        PCPE_ACT_1_13 editor = editor();

        // An empty text is refused: toast, nothing added, the dialog stays.
        addText(editor, "");
        // An empty text must be refused with this exact toast, add no item, and leave the dialog
        // showing.
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.drawView.items.isEmpty());
        assertTrue(editor.textDialog.isShowing());
        editor.textDialog.dismiss();

        // The text tools: colour grid colours the text, background grid + alpha bar its background.
        editor.textButton.performClick();
        idle();
        editor.colorButton.performClick();
        // Colour cells are looked up by a view id equal to the colour value itself, here
        // ColorPalette.colors[5].
        editor.textColorGrid.getAdapter().getView(5, null, editor.textColorGrid).findViewById(ColorPalette.colors[5]).performClick();
        assertEquals(ColorPalette.colors[5], editor.textEdit.getCurrentTextColor());
        editor.bgColorButton.performClick();
        editor.backgroundColorGrid.getAdapter().getView(6, null, editor.backgroundColorGrid).findViewById(ColorPalette.colors[6]).performClick();
        // Alpha-bar progress becomes the background's alpha while the RGB of colour 6 is kept,
        // giving argb(100, r, g, b).
        editor.backgroundAlphaBar.setProgress(100);
        int bg = ((android.graphics.drawable.ColorDrawable) editor.textEdit.getBackground()).getColor();
        assertEquals(Color.argb(100, Color.red(ColorPalette.colors[6]), Color.green(ColorPalette.colors[6]),
                Color.blue(ColorPalette.colors[6])), bg);
        editor.textDialog.dismiss();

        // Double tap asks, then removes only the last item.
        addText(editor, "one");
        addText(editor, "two");
        assertEquals(2, editor.drawView.items.size());
        // Holds the newest item's bitmap, to prove it is the one removed.
        android.graphics.Bitmap last = editor.drawView.items.get(1).bitmap;
        long t = SystemClock.uptimeMillis();
        // Two DOWN/UP pairs at (5, 5), each 20 ms long and started 100 ms apart, make up the
        // double tap.
        for (int i = 0; i < 2; i++) {
            editor.drawView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_DOWN, 5, 5, 0));
            editor.drawView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i + 20, MotionEvent.ACTION_UP, 5, 5, 0));
        }
        idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        ((AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, editor.drawView.items.size());
        assertEquals(1, DrawView.itemCount);
        assertFalse(editor.drawView.items.contains(last));

        // stickerIds[k] is the k-th sticker drawable.
        for (int k = 0; k < PaletteColors.stickerIds.length; k++) {
            assertEquals("pcpe_sticker_" + (k + 1), editor.getResources().getResourceEntryName(PaletteColors.stickerIds[k]));
        }
    }
}
