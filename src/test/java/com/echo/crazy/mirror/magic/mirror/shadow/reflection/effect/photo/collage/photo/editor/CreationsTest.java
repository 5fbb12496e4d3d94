/*
 * Robolectric tests of the creations screens, run on real files in the public Pictures folder plus
 * Global.folderName. PCPE_ACT_78 lists that folder newest first and opens PCPE_ACT_1_12 on a tap.
 * The viewer's Share leads to PCPE_ACT_1_14, and its Delete asks before removing. PCPE_ACT_1_15
 * shows the saved subfolder, and both screens rescan on resume.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdManager;
import app.ads.SharedImageState;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.lib.takeimage.PCPE_ACT_78;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** My creations: the list, the viewer's Delete and Share, the share screen on that file, back home; the saved grid. */
@RunWith(RobolectricTestRunner.class)
public class CreationsTest {
    private File folder;

    @Before
    public void setUp() throws Exception {
        DeviceStorage.setUp();
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + Global.folderName);
        folder.mkdirs();
    }

    @After
    public void tearDown() {
        // These statics outlive a test, so each one is reset to keep later tests independent.
        SharedImageState.imagePath = null;
        SharedImageState.imageMode = 0;
        AdManager.pendingCallback = null;
    }

    /**
     * Writes only four signature bytes, not a decodable picture; the modified time decides the
     * list order.
     */
    private static File png(File dir, String name, long modified) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        }
        file.setLastModified(modified);
        return file;
    }

    private static void idle() {
        // Runs whatever is queued on the main looper, so posted work finishes before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void creationsListViewDeleteShareAndBack() throws IOException {
        File older = png(folder, "a.png", 1_000_000_000L);
        File newer = png(folder, "b.png", 2_000_000_000L);
        PCPE_ACT_78 list = Robolectric.buildActivity(PCPE_ACT_78.class).setup().get();
        // Newest first: b.png, modified later, is item 0, and the second part of each item is its
        // absolute path.
        assertEquals(2, list.adapter.getCount());
        assertEquals(newer.getAbsolutePath(), list.adapter.items.get(0).second);

        // A tap opens the viewer on that file.
        list.gridView.performItemClick(null, 0, 0);
        // Position 0 is the newest file, b.png.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(PCPE_ACT_1_12.class.getName(), open.getComponent().getClassName());
        PCPE_ACT_1_12 viewer = Robolectric.buildActivity(PCPE_ACT_1_12.class, open).setup().get();

        // Share opens the share screen, which previews and sends that file.
        viewer.shareButton.performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity();
        assertEquals(PCPE_ACT_1_14.class.getName(), share.getComponent().getClassName());
        PCPE_ACT_1_14 shareScreen = Robolectric.buildActivity(PCPE_ACT_1_14.class, share).setup().get();
        // The share screen points at the very file the viewer showed.
        assertEquals(newer.getAbsolutePath(), shareScreen.imageFile.getAbsolutePath());
        shareScreen.whatsappButton.performClick();
        Intent send = shadowOf(shareScreen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        // The stream URI must end in that file's name.
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).toString().endsWith("/b.png"));

        // Delete asks first, then deletes only that file and closes the viewer.
        viewer.deleteButton.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Nothing is deleted while the dialog is still open.
        assertTrue(newer.exists());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The deletion and the finish are checked only after the looper runs.
        idle();
        assertFalse(newer.exists());
        assertTrue(older.exists());
        assertTrue(viewer.isFinishing());

        // Back goes home through the ad gate.
        list.onBackPressed();
        idle();
        // Home is PCPE_ACT_28, and the list finishes itself.
        assertEquals(PCPE_ACT_28.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    @Test
    public void emptyCreationsAndSavedImagesGrid() throws IOException {
        ActivityController<PCPE_ACT_78> listScreen = Robolectric.buildActivity(PCPE_ACT_78.class).setup();
        PCPE_ACT_78 list = listScreen.get();
        // An empty folder shows the empty-state text instead of the grid.
        assertEquals(View.VISIBLE, list.findViewById(R.id.txt_creation).getVisibility());
        assertEquals(View.GONE, list.gridView.getVisibility());
        ActivityController<PCPE_ACT_1_15> gridScreen = Robolectric.buildActivity(PCPE_ACT_1_15.class).setup();
        PCPE_ACT_1_15 grid = gridScreen.get();
        assertEquals(View.GONE, grid.gridView.getVisibility());

        // Images saved while away show once the screens resume.
        png(folder, "d.png", 1_000_000_000L);
        File saved = png(new File(folder, "saved"), "c.png", 1_000_000_000L);
        // Pausing and resuming alone must rescan; the screens are not recreated.
        listScreen.pause().resume();
        assertEquals(View.VISIBLE, list.gridView.getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.txt_creation).getVisibility());
        assertEquals(1, list.adapter.getCount());
        gridScreen.pause().resume();
        assertEquals(View.VISIBLE, grid.gridView.getVisibility());
        assertEquals(1, grid.adapter.getCount());
        grid.gridView.performItemClick(null, 0, 0);
        Intent open = shadowOf(grid).getNextStartedActivity();
        assertEquals(PCPE_ACT_1_12.class.getName(), open.getComponent().getClassName());
        // The viewer receives the file path in the imgPath extra.
        assertEquals(saved.getAbsolutePath(), open.getStringExtra("imgPath"));
    }
}
