/*
 * Drives the echo feature end to end under Robolectric on a 320×480 dp screen. A solid photo is
 * put in PCPE_ACT_28.selectedBitmap and a loop is traced on PCPE_ACT_4. Done then hands a mask PNG
 * to PCPE_ACT_41 by an "image_Uri" string extra, and saving there writes a PNG under pictures()
 * before ShareActivity starts. The later tests each pin one rule: the loop is required and gets
 * closed, erase results travel back, a save is trimmed, and a gallery pick is cropped. Screens and
 * tests share static fields on PCPE_ACT_28, Global and AdManager, so setUp fixes screen size and
 * network and tearDown puts those statics back.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.lib.takeimage.CropImageActivity;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.lib.takeimage.ShareActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.ads.AdManager;
import app.ads.DrawingView;

/** The echo job: photo, cut-out, ditto editor, save, share; then the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DittoJobTest {
    /**
     * The one colour every test photo is filled with; assertCutOut measures saved pixels against
     * it.
     */
    private static final int PHOTO = 0xFF2050E0;

    @Before
    public void setUp() {
        // AsyncTasks run inline; offline, the ad gate runs its continuation at once.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context context = RuntimeEnvironment.getApplication();
        // Clearing the active network is what makes the device count as offline for the ad gate
        // named above.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // These match the w320dp-h480dp qualifier, so the screens lay out at the size the tests'
        // pixel coordinates assume.
        PCPE_ACT_28.displayWidth = 320;
        PCPE_ACT_28.displayHeight = 480;
    }

    @After
    public void tearDown() {
        // Static fields keep their values from one test to the next, so each one a test or screen
        // may set is put back here; folderName matters most because pictures() and the
        // blocked-folder case build paths from it.
        PCPE_ACT_28.selectedBitmap = null;
        PCPE_ACT_28.displayWidth = 1080;
        PCPE_ACT_28.displayHeight = 1920;
        Global.galleryBitmap = null;
        Global.fileName = null;
        Global.imageSource = 0;
        Global.folderName = "/MirrorPhotoEditor";
        AdManager.pendingCallback = null;
    }

    /**
     * cutOut leaves PCPE_ACT_4 having started PCPE_ACT_41 with the mask; a ditto tile and a
     * background tile are chosen, Save writes the PNG, and ShareActivity follows with
     * Global.imageSource set to 2.
     */
    @Test
    public void echoJob_photoCutOutDittoSaveShare() {
        PCPE_ACT_4 cut = cutOut(photo(300, 400));
        Intent toDitto = shadowOf(cut).getNextStartedActivity();
        assertEquals(PCPE_ACT_41.class.getName(), toDitto.getComponent().getClassName());

        PCPE_ACT_41 ditto = Robolectric.buildActivity(PCPE_ACT_41.class, toDitto).setup().visible().get();
        ditto.findViewById(R.id.ditto_img_2).performClick(); // First_18: the copies step downwards
        ditto.findViewById(R.id.background_img_3).performClick();
        ditto.saveButton.performClick();
        idle(0);

        Bitmap saved = BitmapFactory.decodeFile(pictures() + "/" + Global.fileName + ".png");
        // Pixel (0,0) of the chosen background drawable is the colour expected wherever no copy
        // lies, such as the saved image's (10,10) corner.
        int background = BitmapFactory.decodeResource(ditto.getResources(), R.drawable.pcpe_mirror_bg_b_3).getPixel(0, 0);
        assertEquals(background, saved.getPixel(10, 10));
        assertCutOut(background, saved.getPixel(175, 130)); // the first copy
        assertCutOut(background, saved.getPixel(175, 400)); // far below it: only the later copies reach here
        Intent toShare = shadowOf(ditto).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), toShare.getComponent().getClassName());
        assertEquals(2, Global.imageSource);
    }

    @Test
    public void cutOut_needsALoop_keepsOnlyItsInside_backGoesHome() throws Exception {
        PCPE_ACT_28.selectedBitmap = photo(300, 400);
        PCPE_ACT_4 cut = Robolectric.buildActivity(PCPE_ACT_4.class).setup().visible().get();
        // Done with no loop drawn gives the "Please Crop Image" toast and starts nothing.
        cut.doneButton.performClick();
        idle(1000);
        assertEquals("Please Crop Image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cut).getNextStartedActivity());
        drawLoop(cut.drawingView);
        // Reset empties DrawingView.sPoints, so the loop just drawn plays no part in what follows.
        cut.resetButton.performClick();
        assertEquals(0, DrawingView.sPoints.size());
        // Rotating the 300×400 photo turns DrawingView.sBitmap into 400×300.
        cut.rotateButton.performClick();
        assertEquals(400, DrawingView.sBitmap.getWidth());
        assertEquals(300, DrawingView.sBitmap.getHeight());
        assertEquals(400, cut.cropMainLayout.getLayoutParams().width); // the layout turns with it
        assertEquals(300, cut.cropMainLayout.getLayoutParams().height);
        // Back asks first; only the positive button starts PCPE_ACT_28 and finishes this screen.
        cut.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(PCPE_ACT_28.class.getName(), shadowOf(cut).getNextStartedActivity().getComponent().getClassName());
        assertTrue(cut.isFinishing());

        cut = cutOut(photo(300, 400));
        // The mask is read from the file behind the "image_Uri" string the screen passed on;
        // getPixel(200, 470) needs it to be at least 471 px tall, taller than the 400 px photo.
        Bitmap mask = decode(shadowOf(cut).getNextStartedActivity().getStringExtra("image_Uri"));
        assertTrue(Color.alpha(mask.getPixel(200, 200)) > 250); // inside the loop
        assertTrue(Color.alpha(mask.getPixel(20, 200)) < 5); // on the photo, outside the loop
        assertEquals(0, Color.alpha(mask.getPixel(200, 470))); // below the photo

        // The output folder cannot be made (a file holds its name): the failure toast, no editor.
        File blocker = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "blocked");
        // A plain file named "blocked" in Pictures means no folder of that name can be created
        // there.
        blocker.createNewFile();
        Global.folderName = "/blocked";
        // Done is tapped again on the same screen, whose loop still stands, so only the folder
        // differs from the successful run above.
        cut.doneButton.performClick();
        idle(1000);
        assertEquals("Saving Failed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cut).getNextStartedActivity());
        // Put back at once so the rest of the test saves to the usual folder.
        Global.folderName = "/MirrorPhotoEditor";

        // A short open trace (three sides) is closed on itself, not through the top-left corner.
        PCPE_ACT_28.selectedBitmap = photo(300, 400);
        cut = Robolectric.buildActivity(PCPE_ACT_4.class).setup().visible().get();
        // The trace runs (150,100) → (250,100) → (250,300) → (150,300), three sides of a box;
        // joining its ends leaves (200,200) inside and (60,150), left of the open side, outside.
        touch(cut.drawingView, MotionEvent.ACTION_DOWN, 150, 100);
        touch(cut.drawingView, MotionEvent.ACTION_MOVE, 250, 100);
        touch(cut.drawingView, MotionEvent.ACTION_MOVE, 250, 300);
        touch(cut.drawingView, MotionEvent.ACTION_UP, 150, 300);
        cut.doneButton.performClick();
        idle(1000);
        mask = decode(shadowOf(cut).getNextStartedActivity().getStringExtra("image_Uri"));
        assertTrue(Color.alpha(mask.getPixel(200, 200)) > 200); // inside the trace
        assertTrue(Color.alpha(mask.getPixel(60, 150)) < 5); // between the trace and the corner
    }

    @Test
    public void erase_returnsCode2AndTheErasedPng_dittoRebuildsBothCopies() throws Exception {
        PCPE_ACT_41 ditto = ditto(photo(100, 100));
        ditto.eraseButton.performClick();
        Intent toErase = shadowOf(ditto).getNextStartedActivity();
        // The erase screen gets the same "image_Uri" string the ditto editor was built from.
        assertEquals(ditto.imageUri.toString(), toErase.getStringExtra("image_Uri"));

        PCPE_ACT_34 erase = Robolectric.buildActivity(PCPE_ACT_34.class, toErase).setup().visible().get();
        ImageView view = erase.eraseImageView;
        // One tap at the centre of the erase view clears its middle, which the PNG checks below
        // rely on.
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f);
        erase.findViewById(R.id.btn_erase_done).performClick();
        // Done answers with result code 2 and, in "erase_image", the URI of a PNG under pictures()
        // + "/Temp1/".
        assertEquals(2, shadowOf(erase).getResultCode());
        Intent result = shadowOf(erase).getResultIntent();
        String erased = result.getStringExtra("erase_image");
        assertTrue(Uri.parse(erased).getPath().startsWith(pictures() + "/Temp1/"));
        Bitmap png = decode(erased);
        assertEquals(0, Color.alpha(png.getPixel(png.getWidth() / 2, png.getHeight() / 2)));
        assertEquals(255, Color.alpha(png.getPixel(2, 2)));

        // Handing that result back must rebuild both mirrorBitmap and flippedMirrorBitmap from the
        // erased PNG and remove the file; list() would return null if Temp1 were gone, so the
        // folder stays but is empty.
        shadowOf(ditto).receiveResult(toErase, 2, result);
        int w = ditto.mirrorBitmap.getWidth(), h = ditto.mirrorBitmap.getHeight();
        assertEquals(0, Color.alpha(ditto.mirrorBitmap.getPixel(w / 2, h / 2)));
        assertEquals(0, Color.alpha(ditto.flippedMirrorBitmap.getPixel(w / 2, h / 2)));
        assertEquals(0, new File(pictures() + "/Temp1").list().length);
    }

    @Test
    public void save_trimsToTheExactBoxOfOpaquePixels() throws Exception {
        PCPE_ACT_41 ditto = ditto(photo(100, 100));
        Bitmap capture = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        capture.setPixel(5, 3, PHOTO);
        capture.setPixel(9, 12, PHOTO);
        // SaveImageTask runs on a hand-made capture. Its opaque pixels at (5,3) and (9,12) bound a
        // box 9−5+1 = 5 wide and 12−3+1 = 10 high, and (9,12) lands at (4,9) in the saved PNG.
        ditto.new SaveImageTask(ditto, capture).execute();
        idle(0);
        Bitmap saved = BitmapFactory.decodeFile(pictures() + "/" + Global.fileName + ".png");
        assertEquals(5, saved.getWidth());
        assertEquals(10, saved.getHeight());
        assertEquals(PHOTO, saved.getPixel(4, 9));
    }

    @Test
    public void galleryCrop_returnsTheFramedPartThroughGlobal() throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        write(photo(200, 100), picked);
        // MediaStub serves this file as the only gallery entry; registering it under the "media"
        // authority routes the screen's MediaStore query to it.
        MediaStub.path = picked.getPath();
        Robolectric.setupContentProvider(MediaStub.class, "media");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class).putExtra("cropDialog", true);
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, intent).setup().visible().get();
        LinearLayout gallery = crop.findViewById(R.id.lin_gallery);
        assertEquals(1, gallery.getChildCount());
        gallery.getChildAt(0).performClick();
        idle(100);
        // A second pick leaves the bitmap on screen intact until the new one replaces it.
        Bitmap shown = crop.bitmap;
        gallery.getChildAt(0).performClick();
        assertFalse(shown.isRecycled());
        idle(100);
        crop.findViewById(R.id.btn_crop_done).performClick();

        assertEquals(CropImageActivity.RESULT_OK, shadowOf(crop).getResultCode());
        assertNotNull(shadowOf(crop).getResultIntent());
        // With the default frame, 200 − 2·20 = 160 wide and 100 − 2·10 = 80 high.
        assertEquals(160, Global.galleryBitmap.getWidth()); // the default frame leaves a tenth on each side
        assertEquals(80, Global.galleryBitmap.getHeight());
    }

    /** Answers the MediaStore query with one image file. */
    public static class MediaStub extends ContentProvider {
        /**
         * Returned by every query; set by the test before the provider is registered.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Whatever the selection or order, one row holding path comes back; addRow throws
            // unless projection names exactly one column.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        /**
         * The other operations do nothing; only query is used.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** PCPE_ACT_4 on the photo, a loop drawn round x 110..290, y 30..370, then Done. */
    private PCPE_ACT_4 cutOut(Bitmap photo) {
        PCPE_ACT_28.selectedBitmap = photo;
        PCPE_ACT_4 cut = Robolectric.buildActivity(PCPE_ACT_4.class).setup().visible().get();
        drawLoop(cut.drawingView);
        cut.doneButton.performClick();
        // The 1000 ms lets delayed main-looper work after Done run before the caller reads the
        // next started activity.
        idle(1000);
        return cut;
    }

    /**
     * Each side is split into ten MOVE steps, the first going to (128, 30). The last event is UP
     * at (110, 40), 10 px short of the start point, so the trace is left open.
     */
    private static void drawLoop(View view) {
        int[][] corners = {{110, 30}, {290, 30}, {290, 370}, {110, 370}, {110, 40}};
        touch(view, MotionEvent.ACTION_DOWN, 110, 30);
        for (int c = 1; c < corners.length; c++) {
            for (int s = 1; s <= 10; s++) {
                float x = corners[c - 1][0] + (corners[c][0] - corners[c - 1][0]) * s / 10f;
                float y = corners[c - 1][1] + (corners[c][1] - corners[c - 1][1]) * s / 10f;
                touch(view, c == corners.length - 1 && s == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, x, y);
            }
        }
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with no meta state; the event goes straight to
        // the view's dispatchTouchEvent.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private PCPE_ACT_41 ditto(Bitmap cutOut) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cutout.png");
        // The cut-out is written as a PNG in the cache, and its file URI reaches PCPE_ACT_41 as
        // the "image_Uri" string.
        write(cutOut, file);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PCPE_ACT_41.class)
                .putExtra("image_Uri", Uri.fromFile(file).toString());
        return Robolectric.buildActivity(PCPE_ACT_41.class, intent).setup().visible().get();
    }

    private static Bitmap photo(int width, int height) {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO);
        return photo;
    }

    private static void write(Bitmap bitmap, File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static Bitmap decode(String uri) {
        return BitmapFactory.decodeFile(Uri.parse(uri).getPath());
    }

    private static String pictures() {
        // Reads Global.folderName at call time, so it follows any change a test makes.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + Global.folderName;
    }

    /** The pixel shows the cut-out (blended at its soft edge), not the background. */
    private static void assertCutOut(int background, int pixel) {
        // The pixel must be more than four times closer to PHOTO than to the background; its hex
        // form is the failure message.
        assertTrue(Integer.toHexString(pixel), 4 * distance(PHOTO, pixel) < distance(background, pixel));
    }

    /**
     * Sum of absolute differences over the four 8-bit channels, 0 to 1020; for example 0xFF000000
     * against 0xFF0000FF gives 255.
     */
    private static int distance(int a, int b) {
        int sum = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            sum += Math.abs((a >>> shift & 255) - (b >>> shift & 255));
        }
        return sum;
    }

    private static void idle(long millis) {
        // idleFor advances the main-looper clock by millis, running tasks due by then; the idle
        // after it runs whatever those tasks posted for now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
