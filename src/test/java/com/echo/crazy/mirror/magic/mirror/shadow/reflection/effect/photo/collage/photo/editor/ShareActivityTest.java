/*
 * Robolectric test of the share screen, run with native graphics. It copies a 64×48 PNG into the
 * public Pictures folder under Global.folderName and sets Global.imageSource and Global.fileName.
 * It then builds ShareActivity and waits until the preview has decoded that file. Next it checks
 * that share-to-all sends the same bytes through a content URI. Finally it switches the source to
 * ImageSaver.savedImagePath and checks that the package-targeted button shares that file instead.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;


import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.lib.takeimage.ImageSaver;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.lib.takeimage.ShareActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {

    @Before
    public void setUp() throws Exception {
        DeviceStorage.setUp();
    }

    @Test
    public void previewsTheSavedCreationAndSharesIt() throws Exception {
        // folderName is joined to the Pictures path by plain string concatenation, so any path
        // separator has to come from folderName itself.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + Global.folderName);
        folder.mkdirs();
        File saved = new File(folder, "creation.png");
        // Files.copy is given no copy options, so it throws if creation.png is already there from
        // an earlier run.
        Files.copy(HomeTest.photo(64, 48).toPath(), saved.toPath());
        // The test expects source 2, together with fileName, to make the screen load Pictures +
        // folderName + "/creation.png".
        Global.imageSource = 2;
        Global.fileName = "creation";
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();

        ImageView preview = share.findViewById(R.id.img_share_bitmap);
        // The preview fills in later, so this polls up to 200 times at 25 ms each (about 5
        // seconds) until the bitmap is 64 wide. The cast needs the drawable to already be a
        // BitmapDrawable.
        for (int i = 0; i < 200 && ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth() != 64; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the loop timed out, this height check fails instead of passing silently.
        assertEquals(48, ((BitmapDrawable) preview.getDrawable()).getBitmap().getHeight());

        share.findViewById(R.id.img_shareto_all).performClick();
        // The started activity is a chooser, and the real ACTION_SEND intent is carried in its
        // EXTRA_INTENT.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(share.getString(R.string.file_provider_authority), stream.getAuthority());
        // Reading the URI back through the content resolver shows that it resolves to exactly the
        // saved file's bytes.
        try (InputStream in = share.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(saved.toPath()), in.readAllBytes());
        }

        // In ImageSaver's mode the WhatsApp button shares ImageSaver's file.
        File other = new File(folder.getParentFile(), "other.png");
        // The copy goes into the parent Pictures folder, so its path and name differ from the
        // first file's.
        Files.copy(saved.toPath(), other.toPath());
        ImageSaver.savedImagePath = other.getPath();
        Global.imageSource = 1;
        share.findViewById(R.id.img_whatsapp).performClick();
        send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        // Only the file name at the end of the URI is checked, not its scheme or authority.
        assertEquals("other.png", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
    }
}
