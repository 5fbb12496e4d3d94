package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.lib.takeimage.ShareActivity;

import app.ads.AdManager;
import app.ads.MirrorAdapter;
import app.ads.ShapeAdapter;
import sticker.StickerView;

import java.io.File;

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

/** The mirror editor: photo -> mirror layout, filter, sticker, text -> PNG saved -> share screen; and PCPE_ACT_12. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MirrorJobTest {
    /**
     * No channel is 0 or 255, so inverted or brightened colours differ from the originals in every
     * channel.
     */
    private static final int RED = Color.rgb(220, 30, 30), BLUE = Color.rgb(30, 30, 220);

    @Before
    public void setUp() {
        // Background work runs on the calling thread, but results still pass through the paused
        // main looper, so idle() follows each execute().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The editor reads this photo when it is created, so it is set before each test.
        PCPE_ACT_28.selectedBitmap = photo();
    }

    @After
    public void tearDown() {
        PCPE_ACT_28.selectedBitmap = null;
        PCPE_ACT_42.currentBitmap = null;
        PCPE_ACT_42.mirrorCallback = null;
        PCPE_ACT_42.shapeCallback = null;
        MirrorAdapter.currentFragment = null;
        ShapeAdapter.shapeFragment = null;
        ShapeAdapter.selectedShape = "";
        PCPE_ACT_12.originalBitmap = PCPE_ACT_12.editedBitmap = PCPE_ACT_12.savedBitmap = null;
        AdManager.pendingCallback = null;
        Global.fileName = null;
        Global.imageSource = 0;
        Global.folderName = "/MirrorPhotoEditor";
    }

    /** Left half red, right half blue, so any mirroring shows. */
    private static Bitmap photo() {
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(RED);
        for (int y = 0; y < 30; y++) for (int x = 20; x < 40; x++) photo.setPixel(x, y, BLUE);
        return photo;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PCPE_ACT_42 editor() {
        // visible() attaches the window so views get measured, which the width and height checks
        // rely on.
        PCPE_ACT_42 editor = Robolectric.buildActivity(PCPE_ACT_42.class).setup().visible().get();
        idle();
        return editor;
    }

    /** Taps item pos of a list the way a user does: its thumbnail, or the whole row if that has no listener. */
    private static void tap(RecyclerView list, int pos) {
        // A view holder exists only for a position that has been laid out, so the list scrolls to
        // it and the looper runs first.
        list.scrollToPosition(pos);
        idle();
        View item = list.findViewHolderForAdapterPosition(pos).itemView;
        View image = item.findViewById(R.id.pcpe_item_img);
        (image.hasOnClickListeners() ? image : item).performClick();
        idle();
    }

    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static Bitmap shown(View view) {
        return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
    }

    private static Bitmap shownLeft() {
        return shown(MirrorAdapter.currentFragment.getView().findViewById(R.id.img_left));
    }

    private static Bitmap decode(File file) throws java.io.IOException {
        byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Test
    public void mirrorJobSavesAndSharesTheCreation() throws Exception {
        PCPE_ACT_42 editor = editor();
        assertTrue(MirrorAdapter.currentFragment instanceof FlipYFragment);

        // Mirror tab: layout 13 shows the photo joined with its mirror in both views.
        tap(editor.mirrorList, 12);
        assertTrue(MirrorAdapter.currentFragment instanceof MirrorSplitFragment);
        // The chosen layout is also the callback that receives new bitmaps.
        assertSame(MirrorAdapter.currentFragment, PCPE_ACT_42.mirrorCallback);

        // Filter tab: effect 6 (invert) previews, OK keeps it as the base.
        click(editor, R.id.rel_bottom_filter);
        tap(editor.filterList, 5);
        // Invert maps each channel c to 255 - c, so RED (220, 30, 30) becomes (35, 225, 225), and
        // pixel (0, 0) lies in the red half.
        assertEquals(Color.rgb(35, 225, 225), shownLeft().getPixel(0, 0));
        click(editor, R.id.imgbtn_ok1);
        assertEquals(Color.rgb(35, 225, 225), PCPE_ACT_28.selectedBitmap.getPixel(0, 0));

        // Sticker tab and text screen each add a movable sticker to the collage frame.
        click(editor, R.id.rel_sticker_bottom);
        tap(editor.stickerList, 0);
        // The sticker keeps its own size, and a drag moves it as far as the frame's corner.
        View sticker = PCPE_ACT_42.collageFrame.getChildAt(0);
        int frameW = PCPE_ACT_42.collageFrame.getWidth(), frameH = PCPE_ACT_42.collageFrame.getHeight();
        assertTrue(sticker.getWidth() > 0 && sticker.getWidth() < frameW && sticker.getHeight() < frameH);
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A move far past the frame is clamped, so the sticker ends with its far edge on the
        // frame's corner.
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5000, 5000, 0));
        assertEquals(frameW - sticker.getWidth(), sticker.getTranslationX(), 0f);
        assertEquals(frameH - sticker.getHeight(), sticker.getTranslationY(), 0f);
        click(editor, R.id.rel_botoom_txt);
        Intent text = shadowOf(editor).getNextStartedActivity();
        assertEquals("1", text.getStringExtra("val"));
        PCPE_ACT_57 textScreen = Robolectric.buildActivity(PCPE_ACT_57.class, text).setup().visible().get();
        textScreen.textInput.setText("Hi");
        // Background colour from its grid, then its opacity from the bar; a font from the font grid.
        textScreen.backgroundColorButton.performClick();
        int color = app.ads.ColorPalette.colors[5];
        textScreen.backgroundColorGrid.getAdapter().getView(5, null, textScreen.backgroundColorGrid).findViewById(R.id.pcpe_img_sticker_item).performClick();
        // The bar's progress becomes the alpha value directly, here 100 out of 255.
        textScreen.backgroundAlphaBar.setProgress(100);
        assertEquals(Color.argb(100, Color.red(color), Color.green(color), Color.blue(color)),
                ((android.graphics.drawable.ColorDrawable) textScreen.textInput.getBackground()).getColor());
        textScreen.fontButton.performClick();
        textScreen.fontGrid.getAdapter().getView(2, null, textScreen.fontGrid).performClick();
        assertNotEquals(android.graphics.Typeface.DEFAULT, textScreen.textInput.getTypeface());
        textScreen.doneButton.performClick();
        idle();
        assertTrue(textScreen.isFinishing());
        assertEquals(2, PCPE_ACT_42.collageFrame.getChildCount());
        assertTrue(PCPE_ACT_42.collageFrame.getChildAt(1) instanceof StickerView);
        idle();
        assertTrue(PCPE_ACT_42.collageFrame.getChildAt(1).getHeight() < frameH);

        // Save: the trimmed capture as PNG under Pictures + folderName, then the share screen on it.
        click(editor, R.id.imgbtn_save);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + Global.folderName, Global.fileName + ".png");
        Bitmap png = decode(saved);
        int w = png.getWidth(), y = png.getHeight() / 4;
        // Trimming keeps the full width of the mirror area.
        assertEquals(PCPE_ACT_42.mirrorLayout.getWidth(), w);
        // The bottom-left pixel is opaque, so no transparent rows are left at the bottom.
        assertEquals(255, Color.alpha(png.getPixel(0, png.getHeight() - 1)));
        // photo | mirror, inverted: cyan, yellow, yellow, cyan from left to right.
        assertEquals(png.getPixel(w / 8, y), png.getPixel(w - 1 - w / 8, y));
        assertEquals(png.getPixel(3 * w / 8, y), png.getPixel(w - 1 - 3 * w / 8, y));
        // The two halves of the source differ, so a mirror of one flat colour would fail here.
        assertNotEquals(png.getPixel(w / 8, y), png.getPixel(3 * w / 8, y));
        // The text sits at the frame's top, so the PNG starts there; the sticker in the right
        // corner breaks the mirror where it lies.
        int corner = (int) sticker.getTranslationY() + sticker.getHeight() / 2;
        // The sticker covers only the right corner, so the pixel there and its mirrored pixel on
        // the left differ.
        assertNotEquals(png.getPixel(w - sticker.getWidth() / 2, corner), png.getPixel(sticker.getWidth() / 2, corner));
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(2, Global.imageSource);

        // Back closes the open panel, then asks; Yes goes home.
        editor.onBackPressed();
        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_yes).performClick();
        idle();
        assertEquals(PCPE_ACT_28.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }

    private static View view(Fragment fragment, String side) {
        View root = fragment.getView();
        View view = root.findViewById(side.equals("left") ? R.id.img_left : R.id.img_right);
        // Some layouts use the touch views instead of the plain image views.
        return view != null ? view : root.findViewById(side.equals("left") ? R.id.imgtouch_left : R.id.imgtouch_right);
    }

    /** Every layout shows after onBitmapReady(photo) exactly what it showed when built from the photo. */
    private static void assertRerendersAsBuilt(Fragment fragment) {
        Bitmap left = shown(view(fragment, "left")), right = shown(view(fragment, "right"));
        ((app.ads.BitmapCallback) fragment).onBitmapReady(PCPE_ACT_28.selectedBitmap);
        assertTrue(fragment.getClass().getSimpleName(), left.sameAs(shown(view(fragment, "left"))));
        assertTrue(fragment.getClass().getSimpleName(), right.sameAs(shown(view(fragment, "right"))));
    }

    @Test
    public void fragmentsRenderAfterOnBitmapReady() {
        PCPE_ACT_42 editor = editor();
        for (int pos = 0; pos < 14; pos++) {
            tap(editor.mirrorList, pos);
            assertRerendersAsBuilt(MirrorAdapter.currentFragment);
        }
        // 3D shapes: odd numbers mirror the right view, even ones the left; both show the shape over them.
        click(editor, R.id.rel_bottom_shape);
        // Positions 2 and 3 are shapes "3" and "4". Shape 3 is odd and mirrors the right view;
        // shape 4 mirrors the left.
        for (int pos = 2; pos < 4; pos++) {
            tap(editor.shapeList, pos);
            assertEquals(String.valueOf(pos + 1), ShapeAdapter.selectedShape);
            assertSame(ShapeAdapter.shapeFragment, PCPE_ACT_42.shapeCallback);
            assertTrue(ShapeAdapter.shapeFragment.isAdded());
            // A rotationY of -180 shows the view flipped left to right.
            assertEquals(-180f, view(ShapeAdapter.shapeFragment, pos == 2 ? "right" : "left").getRotationY(), 0f);
            ImageView shape = ShapeAdapter.shapeFragment.getView().findViewById(R.id.img_shape_main);
            assertEquals(R.drawable.pcpe_mirror_shape_3d_2, shadowOf(shape.getDrawable()).getCreatedFromResId());
            assertRerendersAsBuilt(ShapeAdapter.shapeFragment);
        }
    }

    @Test
    public void ratiosResizeTheMirrorAreaUnlessAShapeIsShown() {
        PCPE_ACT_42 editor = editor();
        click(editor, R.id.rel_bottom_ratio);
        for (int pos = 0; pos < 9; pos++) {
            tap(editor.ratioList, pos);
            String[] ratio = ads.RatioAdapter.RATIOS[pos].split(":");
            int a = Integer.parseInt(ratio[0]), b = Integer.parseInt(ratio[1]);
            android.view.ViewGroup.LayoutParams params = PCPE_ACT_42.mirrorLayout.getLayoutParams();
            // Sizes are whole pixels, so width*b and height*a may differ by rounding. For 16:9 at
            // width 1080, a height of 607 gives 9720 against 9712, a gap of 8, which is under 16.
            assertTrue(ratio[0] + ":" + ratio[1], Math.abs(params.width * b - params.height * a) < Math.max(a, b));
        }
        click(editor, R.id.rel_bottom_shape);
        // Showing a shape sets the mirror area's height to the screen width.
        assertEquals(editor.screenWidth, PCPE_ACT_42.mirrorLayout.getLayoutParams().height);
        click(editor, R.id.rel_bottom_ratio);
        assertEquals("Ratio will not work with 3D shape", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void okKeepsAndCancelRestoresTheBase() {
        PCPE_ACT_42 editor = editor();
        Bitmap base = PCPE_ACT_28.selectedBitmap;
        // OK with nothing applied keeps the base.
        click(editor, R.id.imgbtn_ok1);
        assertSame(base, PCPE_ACT_28.selectedBitmap);

        // A slider previews on release; cancel shows the base again and a later OK keeps it.
        click(editor, R.id.rel_bottom_edit);
        tap(editor.editList, 2);
        assertEquals(View.VISIBLE, editor.brightSeekBar.getVisibility());
        assertEquals(View.GONE, editor.blurSeekBar.getVisibility());
        editor.brightSeekBar.setProgress(100);
        // setProgress does not call onStopTrackingTouch, and the preview is applied only on
        // release, so the callback is called by hand.
        editor.onStopTrackingTouch(editor.brightSeekBar);
        Bitmap left = shown(view(MirrorAdapter.currentFragment, "left"));
        assertTrue(Color.green(left.getPixel(0, 0)) > Color.green(base.getPixel(0, 0)));
        click(editor, R.id.imgbtncancle3);
        // Cancel puts back the base object itself, not a copy of it.
        assertSame(base, shown(view(MirrorAdapter.currentFragment, "left")));
        click(editor, R.id.imgbtn_ok4);
        assertSame(base, PCPE_ACT_28.selectedBitmap);

        // Light frames preview and cancel; overlays preview and OK makes the blend the base.
        tap(editor.editList, 1);
        tap(editor.lightList, 0);
        assertFalse(base.sameAs(shown(view(MirrorAdapter.currentFragment, "left"))));
        click(editor, R.id.imgbtn_cancle2);
        assertSame(base, shown(view(MirrorAdapter.currentFragment, "left")));
        tap(editor.editList, 0);
        tap(editor.lightList, 0);
        click(editor, R.id.imgbtn_ok3);
        assertSame(shown(view(MirrorAdapter.currentFragment, "left")), PCPE_ACT_28.selectedBitmap);
        assertFalse(base.sameAs(PCPE_ACT_28.selectedBitmap));

        // Frames show over the picture; cancel hides them.
        click(editor, R.id.rel_bottom_frame);
        tap(editor.frameList, 3);
        assertEquals(R.drawable.pcpe_frame_2, shadowOf(PCPE_ACT_42.upperImage.getDrawable()).getCreatedFromResId());
        click(editor, R.id.imgbbtn_cancle2);
        assertEquals(View.GONE, PCPE_ACT_42.upperImage.getVisibility());
    }

    @Test
    public void saveTrimsToTheOpaqueBoxAndReportsAFailedSave() throws Exception {
        PCPE_ACT_42 editor = editor();
        Bitmap capture = Bitmap.createBitmap(12, 10, Bitmap.Config.ARGB_8888);
        // A new ARGB_8888 bitmap is fully transparent, so only the 5x5 block at x 2..6 and y 3..7
        // is opaque.
        for (int y = 3; y <= 7; y++) for (int x = 2; x <= 6; x++) capture.setPixel(x, y, RED);
        // SaveCollageTask is an inner class, so it is created on the editor instance.
        editor.new SaveCollageTask(editor, capture).execute();
        idle();
        Bitmap png = decode(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + Global.folderName, Global.fileName + ".png"));
        assertEquals(5, png.getWidth());
        assertEquals(5, png.getHeight());
        assertEquals(ShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        // The folder cannot be made (a file holds its name): the failure toast, no share screen.
        File blocker = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "blocked");
        // A file named "blocked" sits where the folder would go, so the folder cannot be created.
        blocker.getParentFile().mkdirs();
        blocker.createNewFile();
        Global.folderName = "/blocked";
        editor.new SaveCollageTask(editor, capture).execute();
        idle();
        assertEquals("Saving Failed", ShadowToast.getTextOfLatestToast());
        // Null means no activity was started after the failure.
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void filterScreenAppliesEffectsAndSliders() {
        Bitmap photo = PCPE_ACT_12.originalBitmap = photo();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PCPE_ACT_12.class).putExtra("img", "shap");
        PCPE_ACT_12 screen = Robolectric.buildActivity(PCPE_ACT_12.class, intent).setup().visible().get();
        idle();
        assertSame(photo, shown(screen.imageView));
        // OK before any preview keeps the picture.
        tap(screen.toolList, 3);
        click(screen, R.id.imgbtn_ok4);
        assertSame(photo, PCPE_ACT_12.originalBitmap);
        // Effects: invert previews, OK makes it the picture.
        tap(screen.toolList, 0);
        tap(screen.itemList, 5);
        assertEquals(Color.rgb(35, 225, 225), shown(screen.imageView).getPixel(0, 0));
        click(screen, R.id.imgbtnok);
        assertEquals(Color.rgb(35, 225, 225), PCPE_ACT_12.originalBitmap.getPixel(0, 0));
        // Brightness previews on release; cancel shows the picture again.
        tap(screen.toolList, 3);
        screen.brightnessBar.setProgress(100);
        screen.onStopTrackingTouch(screen.brightnessBar);
        // Raising the brightness lifts red above the 35 of the inverted picture.
        assertTrue(Color.red(shown(screen.imageView).getPixel(0, 0)) > 35);
        click(screen, R.id.imgbtncancle3);
        assertSame(PCPE_ACT_12.originalBitmap, shown(screen.imageView));
        // Effects start from the picture as it now is; a cancelled preview is not kept by a later OK.
        tap(screen.toolList, 0);
        tap(screen.itemList, 5);
        // Inverting the already inverted picture gives back RED (255 - 35 = 220, 255 - 225 = 30),
        // which shows that effects start from the kept picture and not from the photo.
        assertEquals(RED, shown(screen.imageView).getPixel(0, 0));
        click(screen, R.id.imgbtn_cancle);
        click(screen, R.id.imgbtnok);
        assertEquals(Color.rgb(35, 225, 225), PCPE_ACT_12.originalBitmap.getPixel(0, 0));
        // Delete makes the photo the base again for the next slider.
        click(screen, R.id.imgbtn_delete);
        screen.brightnessBar.setProgress(60);
        screen.onStopTrackingTouch(screen.brightnessBar);
        int pixel = shown(screen.imageView).getPixel(0, 0);
        // After delete the base is the red-and-blue photo again, so the brightened pixel (0, 0)
        // keeps red above green.
        assertTrue(Color.red(pixel) > Color.green(pixel));
        click(screen, R.id.imgbtn_done);
        assertTrue(screen.isFinishing());
        // Opened with another extra and no "img", the screen opens and closes.
        intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PCPE_ACT_12.class).putExtra("val", "1");
        screen = Robolectric.buildActivity(PCPE_ACT_12.class, intent).setup().visible().get();
        click(screen, R.id.imgbtn_done);
        assertTrue(screen.isFinishing());
    }
}
