/*
 * Drives PCPE_ACT_28's tiles and its back button. pick builds a fresh PCPE_ACT_28, taps a tile,
 * checks the open-document picker it asks for and answers it with a red PNG. Each flow then checks
 * the next activity: PCPE_ACT_42, then the UCrop step leading to PCPE_ACT_4, then PCPE_ACT_1_16
 * for a result. My creations opens StartActivity or PCPE_ACT_78, depending on whether the
 * creations folder holds a file. The back test walks both buttons of the exit dialog.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.lib.takeimage.CropImageActivity;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.lib.takeimage.PCPE_ACT_78;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.lib.takeimage.StartActivity;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    /**
     * Each pick replaces it, so later asserts read the screen that pick built.
     */
    private PCPE_ACT_28 home;

    @Test
    public void tilesStartTheirFlows() throws IOException {
        // A 640×480 red PNG on external storage, picked by every tile.
        Uri photo = Uri.fromFile(photo(640, 480));

        // Mirror editor: picked photo kept in selectedBitmap, PCPE_ACT_42 opened, home finished.
        pick(R.id.lin_first, 101, photo);
        assertEquals(PCPE_ACT_42.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(PCPE_ACT_28.selectedBitmap);
        assertTrue(home.isFinishing());

        // Echo: picked photo through the crop screen (PNG written), shrunk to the screen width, PCPE_ACT_4 opened.
        pick(R.id.lin_echo_mirror, 1008, photo);
        // Echo answers the pick with a crop request, code 69, rather than opening an editor.
        ShadowActivity.IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);
        // Only create() runs; the assert below shows UCropActivity has already set RESULT_OK by
        // then.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // A PNG file starts with one byte followed by the letters PNG, so bytes 1 to 3 show the
        // crop output is PNG even though it is named .jpg.
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(new File(home.getCacheDir(), "CropImage.jpg"))) {
            in.read(head);
        }
        assertEquals("PNG", new String(head, 1, 3));
        shadowOf(home).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        assertEquals(PCPE_ACT_4.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The 640 px photo is scaled to the display width in pixels, and displayWidth is set to
        // the same value.
        int screenWidth = home.getResources().getDisplayMetrics().widthPixels;
        assertEquals(screenWidth, PCPE_ACT_28.selectedBitmap.getWidth());
        assertEquals(screenWidth, PCPE_ACT_28.displayWidth);

        // Snap: PCPE_ACT_1_16 opened for result 2, home stays.
        pick(R.id.snapeffect, 105, photo);
        ShadowActivity.IntentForResult snap = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(PCPE_ACT_1_16.class.getName(), snap.intent.getComponent().getClassName());
        assertEquals(2, snap.requestCode);

        // My creations: empty folder -> start page, whose Start goes through the ad gate to the gallery screen.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + Global.folderName);
        home.findViewById(R.id.linMycreation).performClick();
        Intent startPage = shadowOf(home).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), startPage.getComponent().getClassName());
        assertFalse(home.isFinishing());
        StartActivity start = Robolectric.buildActivity(StartActivity.class, startPage).setup().get();
        start.findViewById(R.id.imgbtn_start).performClick();
        // Runs the main-looper work Start posts before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CropImageActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // A saved creation -> PCPE_ACT_78, home finished.
        folder.mkdirs();
        new FileOutputStream(new File(folder, "a.png")).close();
        home.findViewById(R.id.linMycreation).performClick();
        assertEquals(PCPE_ACT_78.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void backAsksBeforeExit() {
        home = Robolectric.buildActivity(PCPE_ACT_28.class).setup().get();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // "Later" dismisses the dialog and keeps the home screen; "let do this" finishes it.
        dialog.findViewById(R.id.pcpe_btn_later).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.pcpe_btn_letdothis).performClick();
        assertTrue(home.isFinishing());
    }

    /** Opens a fresh home, taps the tile, checks that it opens the photo picker with its code and answers it. */
    private void pick(int tile, int requestCode, Uri picked) {
        home = Robolectric.buildActivity(PCPE_ACT_28.class).setup().get();
        home.findViewById(tile).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(requestCode, picker.requestCode);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, ((Intent) picker.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    static File photo(int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // Files are named by width, so two photos of the same width share one file.
        File file = new File(Environment.getExternalStorageDirectory(), "photo" + width + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
