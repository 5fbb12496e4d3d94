/*
 * Runs a mirror-collage editing screen. It decodes the image named by the launching intent, scales
 * it to the size stored in PCPE_ACT_28, writes that copy to a temporary PNG, and shows it in many
 * ImageViews, along with a horizontally flipped copy and two tinted copies. selectBgs keeps one
 * group layout visible at a time, and SetBackground or a gallery result replaces the backdrop.
 * Pinch and drag gestures scale and move zoomLayout. Saving renders crop_rel1 to a bitmap, trims
 * its transparent border on an AsyncTask, writes a PNG under the public Pictures folder, then asks
 * AdManager for an interstitial.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.ads.AdManager;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.lib.takeimage.CropImageActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

/**
 * Suppresses lint's API-level check for the whole class. That check would otherwise flag calls
 * such as setScaleX, setPivotX and setTranslationX, which the zoom code relies on. The annotation
 * only silences the build warning. It adds no version test at runtime, so each of these calls
 * still needs a platform that provides it.
 */
@SuppressLint("NewApi")
public class PCPE_ACT_41 extends Activity {

	public static final int zeroValue = 0;
	/**
	 * inputUri holds the last source that was decoded: first the launching intent's image_Uri,
	 * then the erase screen's erase_image result. imageUri points at the temporary abc.png written
	 * in onCreate, and it is the value passed to the erase screen. It is assigned only when the
	 * scaled bitmap exists and has not been recycled.
	 */
	public Uri inputUri, imageUri;
	
	
	/**
	 * Returns a new bitmap that is the left-right mirror image of the input. The input is not
	 * modified. FlipClickListener and onActivityResult both use this, so flippedMirrorBitmap stays
	 * the mirror of mirrorBitmap whenever either of them changes.
	 */
	public static Bitmap flipBitmap(Bitmap bitmap) {
		Matrix matrix = new Matrix();
		// A horizontal scale of -1 reflects x around the origin. Pixel column 0 would land at x =
		// 0 and column width-1 at x = -(width-1), so the source content ends up in negative
		// coordinates before createBitmap handles placement.
		matrix.preScale(-1.0f, 1.0f);
		// When given a matrix, createBitmap shifts the transformed bounds back to start at zero. A
		// 400x300 input therefore gives a 400x300 output in which the old column 0 is now column
		// 399. Filtering is off because a pure reflection maps each pixel exactly onto another
		// pixel, so there is nothing to smooth.
		Bitmap bitmapCopy = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, false);
		// Tags the copy with the 160 dpi default density. Drawables that honour bitmap density use
		// this value when working out the bitmap's on-screen size.
		bitmapCopy.setDensity(DisplayMetrics.DENSITY_DEFAULT);
		return bitmapCopy;
	}
	
	
	/**
	 * Image slots for the fifteen frame layouts; the digits after "frame" follow the frameN_M view
	 * ids they are bound to in onCreate. applyImageTints gives every one of them mirrorBitmap,
	 * then replaces frame112 to frame115 with tinted copies. Because of that, a change to the
	 * shared bitmap must always be followed by another call to applyImageTints.
	 */
	public ImageView frame11Image, frame12Image, frame13Image, frame14Image,
			frame21Image, frame22Image, frame23Image, frame31Image,
			frame32Image, frame33Image, frame41Image, frame42Image,
			frame43Image, frame51Image, frame52Image, frame53Image,
			frame54Image, frame61Image, frame62Image, frame63Image,
			frame71Image, frame72Image, frame73Image, frame74Image,
			frame81Image, frame82Image, frame83Image, frame84Image,
			frame85Image, frame91Image, frame101Image, frame102Image,
			frame111Image, frame112Image, frame113Image, frame114Image,
			frame115Image, frame121Image, frame122Image, frame123Image,
			frame124Image, frame125Image, frame131Image, frame132Image,
			frame141Image, frame142Image, frame143Image, frame144Image,
			frame145Image, frame151Image, frame152Image, frame153Image;
	/**
	 * The backdrop image. It starts as background drawable 1, SetBackground changes it, and a
	 * successful gallery pick replaces it with Global.galleryBitmap.
	 */
	public ImageView backgroundImage;
	/**
	 * The two horizontal picker strips. Both start hidden, and each toggle listener hides the
	 * other strip before flipping its own, so after any button press at most one strip is visible.
	 */
	public HorizontalScrollView mirrorScroll, backgroundScroll;
	/**
	 * One of the three groups of layouts that selectBgs treats as a single set of mutually
	 * exclusive choices. Each case there sets all of these, along with the first and series
	 * groups, so that only the chosen layout stays visible.
	 */
	public RelativeLayout frame1Layout, frame2Layout, frame3Layout, frame4Layout,
			frame5Layout, frame6Layout, frame7Layout, frame8Layout,
			frame9Layout, frame10Layout, frame11Layout, frame12Layout,
			frame13Layout, frame14Layout, frame15Layout;

	/**
	 * first17Layout is the layout visible when the screen opens, which matches the state that the
	 * ditto_img_1 case in selectBgs restores. The other four start hidden.
	 */
	public RelativeLayout first17Layout, first18Layout, first19Layout, first20Layout,
			first21Layout;
	/**
	 * Slots inside the "first" layouts. Every one of them gets the plain, unflipped mirrorBitmap
	 * in applyImageTints, with no alpha change.
	 */
	public ImageView imagef171Image, imagef172Image, imagef173Image, imagef174Image,
			imagef175Image, imagef176Image;// Series One
											// 1
	public ImageView imagef181Image, imagef182Image, imagef183Image, imagef184Image,
			imagef185Image, imagef186Image, imagef187Image;// Series One
															// 2
	public ImageView imagef191Image, imagef192Image, imagef193Image, imagef194Image,
			imagef195Image, imagef196Image, imagef197Image, imagef198Image;// Series
																			// One
																			// 3
	public ImageView imagef201Image, imagef202Image, imagef203Image, imagef204Image,
			imagef205Image, imagef206Image;// Series One 4
	public ImageView imagef211Image, imagef212Image, imagef213Image, imagef214Image,
			imagef215Image;// Series One 5

	/**
	 * backLayout and series2 to series5 are picked by mirror_img_1 to mirror_img_5 in selectBgs.
	 * Like the frame layouts, they start hidden in onCreate.
	 */
	public RelativeLayout backLayout, series2Layout, series3Layout, series4Layout,
			series5Layout;
	/**
	 * Picked by mirror_img_6 to mirror_img_12 in selectBgs. The numbering skips 2, so mirror_img_8
	 * selects seriesBack3Layout and not a seriesBack2 layout.
	 */
	public RelativeLayout seriesBackLayout, seriesBack1Layout, seriesBack3Layout,
			seriesBack4Layout, seriesBack5Layout, seriesBack6Layout,
			seriesBack7Layout;

	/**
	 * Series slots that receive mirrorBitmap. In several series the later slots are given lower
	 * image alpha in applyImageTints, so the copies fade step by step while the first slot of each
	 * row stays fully opaque.
	 */
	public ImageView imgseries11Image, imgseries2Image, imgseries3Image,
			imgseries4Image, imgseries5Image, imgseries6Image;// Series 1
	public ImageView imgseries222Image, imgseries22Image, imgseries23Image,
			imgseries24Image, imgseries25Image, imgseries26Image;// Series 2
	public ImageView imgseries333Image, imgseries32Image, imgseries33Image,
			imgseries34Image, imgseries31Image;// Series 3
	public ImageView imgseries41Image, imgseries42Image, imgseries43Image,
			imgseries44Image, imgseries45Image;// Series 4
	public ImageView imgseries51Image, imgseries522Image, imgseries53Image,
			imgseries54Image, imgseries55Image, imgseries56Image,
			imgseries57Image, imgseries58Image, imgseries59Image;// Series 5
	public ImageView imgseries61Image, imgseries62Image, imgseries63Image;// Series 6
	public ImageView imgseries71Image, imgseries72Image, imgseries73Image;// Series 7
	/**
	 * Series 8 uses the same bitmap in every slot. Only slots 84 to 89 are faded, in pairs: 220,
	 * 180 and 127 out of 255.
	 */
	public ImageView imgseries81Image, imgseries82Image, imgseries83Image,
			imgseries84Image, imgseries85Image, imgseries86Image,
			imgseries87Image, imgseries88Image, imgseries89Image;// Series 8
	/**
	 * Series 9 and series 10 are each split evenly: the first three slots show mirrorBitmap and
	 * the last three show flippedMirrorBitmap. Together they form the mirrored pairs that change
	 * when Flip swaps both bitmaps.
	 */
	public ImageView imgseries91Image, imgseries92Image, imgseries93Image,
			imgseries94Image, imgseries95Image, imgseries96Image;// Series 9
	public ImageView imgseries101Image, imgseries102Image, imgseries103Image,
			imgseries104Image, imgseries105Image, imgseries106Image;// Series 10
	public ImageView imgseries111Image, imgseries112Image, imgseries113Image,
			imgseries114Image, imgseries115Image, imgseries116Image,
			imgseries117Image, imgseries118Image, imgseries1191Image;// Series
																		// 11
	public ImageView imgseries121Image, imgseries122Image, imgseries123Image,
			imgseries124Image, imgseries125Image, imgseries126Image,
			imgseries127Image, imgseries128Image, imgseries129Image;// Series
																		// 12
	public ImageButton backgroundButton, eraseButton, mirrorButton, flipButton,
			saveButton;

	/**
	 * originalBitmap is the decoded input at full size and is kept only to feed scaleToFit.
	 * mirrorBitmap is the scaled working image that every slot displays. flippedMirrorBitmap must
	 * always be the horizontal mirror of mirrorBitmap, and each place that assigns mirrorBitmap
	 * also recomputes it.
	 */
	public Bitmap originalBitmap, mirrorBitmap, flippedMirrorBitmap;
	/**
	 * The layout that pinch gestures scale and drag gestures translate. Its pivot starts at the
	 * top-left corner and moves to the pinch focus when a scale gesture begins.
	 */
	public RelativeLayout zoomLayout;
	/**
	 * Created in onCreate and fed every touch event first in onTouchEvent. Its callbacks update
	 * zoomScale, isScaling and scaleFinished.
	 */
	public ScaleGestureDetector scaleDetector;
	/**
	 * The uniform scale applied to zoomLayout on both axes. 1 means no zoom, and any other value
	 * lets a finger-down event begin a drag.
	 */
	public float zoomScale = 1.0f;
	/**
	 * Translation applied to zoomLayout in pixels. It is replaced, not added to, on each move
	 * event, so it always equals the distance from the finger-down point to the finger's current
	 * position.
	 */
	public PointF zoomOffset;
	/**
	 * Raw screen point of the last finger-down that happened while zoomed and not scaling. It
	 * stays null until such an event occurs, which keeps move events from panning before a drag
	 * has been anchored.
	 */
	public PointF touchStart;
	/**
	 * Set by the detector callbacks when a pinch starts or continues, and cleared only in
	 * onTouchEvent on a pointer-up after scaleFinished. While it is true, finger-down events are
	 * not used as drag anchors.
	 */
	public boolean isScaling;
	/**
	 * Shared between the activity and SaveImageTask. onPreExecute creates and shows it, and
	 * onPostExecute dismisses it on the UI thread.
	 */
	public ProgressDialog progressDialog;
	/**
	 * Set by onScaleEnd. It is read together with isScaling so the gesture state is reset on the
	 * pointer-up that ends a pinch.
	 */
	public boolean scaleFinished;
	/**
	 * Full display size in pixels, taken from the resources' display metrics in onCreate.
	 */
	public int screenWidth, screenHeight;
	/**
	 * Handles clicks from the background picker strip. Each background id sets the backdrop to the
	 * drawable with the same number, from 1 to 20. A view whose id is not listed leaves the
	 * backdrop unchanged.
	 */
	public void SetBackground(View v) 
	{
		switch (v.getId()) 
		{
		case R.id.background_img_1:
			backgroundImage.setImageResource(R.drawable.pcpe_mirror_bg_b_1);
			break;
		case R.id.background_img_2:
			backgroundImage.setImageResource(R.drawable.pcpe_mirror_bg_b_2);
			break;
		case R.id.background_img_3:
			backgroundImage.setImageResource(R.drawable.pcpe_mirror_bg_b_3);
			break;
		case R.id.background_img_4:
			backgroundImage.setImageResource(R.drawable.pcpe_mirror_bg_b_4);
			break;
		case R.id.background_img_5:
			backgroundImage.setImageResource(R.drawable.pcpe_mirror_bg_b_5);
			break;
		case R.id.background_img_6:
			backgroundImage.setImageResource(R.drawable.pcpe_mirror_bg_b_6);
			break;
		case R.id.background_img_7:
			backgroundImage.setImageResource(R.drawable.pcpe_mirror_bg_b_7);
			break;
		case R.id.background_img_8:
			backgroundImage.setImageResource(R.drawable.pcpe_mirror_bg_b_8);
			break;
		case R.id.background_img_9:
			backgroundImage.setImageResource(R.drawable.pcpe_mirror_bg_b_9);
			break;
		case R.id.background_img_10:
			backgroundImage.setImageResource(R.drawable.pcpe_mirror_bg_b_10);
			break;
		case R.id.background_img_11:
			backgroundImage.setImageResource(R.drawable.pcpe_mirror_bg_b_11);
			break;
		case R.id.background_img_12:
			backgroundImage.setImageResource(R.drawable.pcpe_mirror_bg_b_12);
			break;
		case R.id.background_img_13:
			backgroundImage.setImageResource(R.drawable.pcpe_mirror_bg_b_13);
			break;
		case R.id.background_img_14:
			backgroundImage.setImageResource(R.drawable.pcpe_mirror_bg_b_14);
			break;
		case R.id.background_img_15:
			backgroundImage.setImageResource(R.drawable.pcpe_mirror_bg_b_15);
			break;
		case R.id.background_img_16:
			backgroundImage.setImageResource(R.drawable.pcpe_mirror_bg_b_16);
			break;
		case R.id.background_img_17:
			backgroundImage.setImageResource(R.drawable.pcpe_mirror_bg_b_17);
			break;
		case R.id.background_img_18:
			backgroundImage.setImageResource(R.drawable.pcpe_mirror_bg_b_18);
			break;
		case R.id.background_img_19:
			backgroundImage.setImageResource(R.drawable.pcpe_mirror_bg_b_19);
			break;
		case R.id.background_img_20:
			backgroundImage.setImageResource(R.drawable.pcpe_mirror_bg_b_20);
			break;

		}
	}
	/**
	 * Renders the current state of crop_rel1 into a new ARGB bitmap the same size as the layout.
	 * The layout must already have been measured and laid out, because its current width and
	 * height decide the bitmap size.
	 */
	public static Bitmap captureCropView(PCPE_ACT_41 activity)
		{

			RelativeLayout cropLayout = (RelativeLayout) activity.findViewById(R.id.crop_rel1);
			// create a bitmap for the entire crop view, regardless of size
			Bitmap bitmap = Bitmap.createBitmap(cropLayout.getWidth(),
					cropLayout.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);

			// Draws the layout and its descendants into the bitmap. Children marked INVISIBLE are
			// not drawn, so only content that is visible at the moment ends up in the capture, for
			// example the layout chosen through selectBgs.
			cropLayout.draw(canvas);

			return bitmap;
		}
	
	
	
	/**
	 * Trims and saves a captured bitmap. onPreExecute and onPostExecute run on the UI thread and
	 * doInBackground runs on a worker thread. As an inner class it can reach the activity's
	 * progressDialog and sendBroadcast. The saved flag carries the result from the worker step to
	 * onPostExecute.
	 */
	public final class SaveImageTask extends AsyncTask<Void, Void, Void> 
	{

		/**
		 * The activity, held as a Context so the background step can read the app name string and
		 * onPostExecute can show the failure toast.
		 */
		final Context context;
		/**
		 * Starts as the full capture. doInBackground may replace it with the trimmed sub-bitmap
		 * before encoding.
		 */
		private Bitmap bitmap;
		/**
		 * The capture's size, recorded at construction. A zero in either dimension makes
		 * doInBackground skip all work, so saved stays false and the failure toast appears.
		 */
		private final int bitmapWidth;
		private final int bitmapHeight;

		private boolean saved = false;

		/**
		 * Only stores its arguments; no pixel work happens until execute starts the task.
		 */
		public SaveImageTask(PCPE_ACT_41 context, Bitmap bitmap) 
		{ 
			this.context = context;
			bitmapWidth = bitmap.getWidth();
			bitmapHeight = bitmap.getHeight();
			this.bitmap = bitmap;
		}

		@Override
		public final void onPreExecute() 
		{
			// The dialog is stored in the outer field, and onPostExecute dismisses that same
			// field, so the two steps must stay paired on the UI thread.
			progressDialog = new ProgressDialog(PCPE_ACT_41.this, AlertDialog.THEME_HOLO_DARK);
			progressDialog.setTitle("Saving Image");
			progressDialog.setMessage("Please Wait...");
			progressDialog.setIndeterminate(false);
			// Not cancelable, so back presses cannot close the dialog while the file is still
			// being written; only onPostExecute closes it.
			progressDialog.setCancelable(false);
			progressDialog.show();

			super.onPreExecute();
		}

		@Override
		public final Void doInBackground(Void... arg0)
		{
			if (bitmapWidth != 0 && bitmapHeight != 0)
			{

				// Min starts at the full size and max at 0, so the first non-transparent pixel
				// found sets both bounds. A single opaque pixel at (5,7) gives min = max = (5,7),
				// and the crop below then becomes 1x1.
				int maxCropXPoint = 0;
				int maxCropYPoint = 0;
				int minCropXPoint = bitmap.getWidth();
				int minCropYPoint = bitmap.getHeight();

				// find the bounds of the non-transparent pixels
				for (int x = 0; x < bitmap.getWidth(); x++) {
					for (int y = 0; y < bitmap.getHeight(); y++)
					{
						int color = bitmap.getPixel(x, y);

						// Only a color value of exactly 0 counts as empty. A fully transparent
						// pixel that still has any non-zero value is treated as content and widens
						// the box.
						if (color != Color.TRANSPARENT)
						{
							if (minCropYPoint > y) {
								minCropYPoint = y;
							}
							if (maxCropYPoint < y) {
								maxCropYPoint = y;
							}

							if (minCropXPoint > x) {
								minCropXPoint = x;
							}

							if (maxCropXPoint < x) {
								maxCropXPoint = x;
							}
						}
					}

				}

				// Example: opaque pixels spanning x 10..109 give a width of 100. With no opaque pixel
				// the box is empty, so the crop is skipped and the whole
				// capture is saved.
				int width = maxCropXPoint - minCropXPoint + 1;
				int height = maxCropYPoint - minCropYPoint + 1;
				if (width > 0 && height > 0)
				{
					// Creates a sub-bitmap of the trimmed area. Opaque pixels spanning x 40..679
					// and y 100..1199 give a 640x1100 region starting at (40,100).
					bitmap = Bitmap.createBitmap(bitmap, minCropXPoint,
							minCropYPoint, width, height);
				}

				// The name is the app_name1 string, an underscore and the current time in
				// milliseconds. It is stored in Global.fileName, so the most recent save's name
				// can be read from there after this task runs.
				Global.fileName = (context.getString(R.string.app_name1) + "_" + Calendar
						.getInstance().getTimeInMillis());
				// Write the image to an outputStream
				FileOutputStream outputStream = null;

				// The Pictures directory and Global.folderName are joined with no separator added,
				// so the folder the PNG lands in depends on folderName supplying its own leading
				// path separator.
				String path = ""
						+ Environment
								.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
						+ Global.folderName + "/";
				try {
					File file = new File(path);
					// Creates the folder chain when it is missing. The result of mkdirs is not
					// checked, so a folder that cannot be created shows up later as an IOException
					// when the file is created or opened.
					if (!file.exists()) {
						file.mkdirs();
					}
					// The whole PNG is encoded into memory first and then written to the file with
					// a single write call.
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					// The scan broadcast goes out only after the file is written and closed.
					Intent mediaScanIntent = new Intent(
							Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
					// The file URI is built before the file exists. It is only used as the data of
					// the scan intent, which is sent after the write.
					File imageFile = new File(path, Global.fileName + ".png");
					Uri contentUri = Uri.fromFile(imageFile);
					mediaScanIntent.setData(contentUri);
					imageFile.createNewFile();
					outputStream = new FileOutputStream(imageFile, true);
					// PNG is lossless, so the quality value 100 has no effect on the output; the
					// full trimmed bitmap, including its alpha channel, is encoded.
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);

					outputStream.write(bos.toByteArray());
					outputStream.close();
					sendBroadcast(mediaScanIntent);
					// Set only after the write, close and broadcast have all completed. An
					// IOException at any step leaves it false, and onPostExecute then shows
					// "Saving Failed".
					saved = true;
				}
				catch (FileNotFoundException ioe)
				{
					// FileNotFoundException is a subclass of IOException, so this earlier catch
					// takes it. Both handlers only print the stack trace and leave saved false.
					ioe.printStackTrace();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}

			// The outcome is reported through the saved field rather than the Void result.
			return null;
		}

		/**
		 * Runs on the UI thread. On success, a SaveCreationAction is parked in AdManager before the
		 * interstitial is requested, so the callback exists when the ad flow finishes.
		 */
		@Override
		public final void onPostExecute(Void result)
		{
			// Dismissed before either branch below, so the dialog closes whether or not the save
			// succeeded.
			if (progressDialog != null)
			{
				progressDialog.dismiss();
			}

			if (saved)
			{
				AdManager.pendingCallback = new SaveCreationAction(this);
				AdManager.showInterstitial(PCPE_ACT_41.this);
			}
			else
			{
				// Reached when any step of the write threw, and also when the capture had a zero
				// dimension and nothing was written.
				Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();

			}

			super.onPostExecute(result);
		}

	}

	/**
	 * Click listener that hides the button it was given. onCreate passes the close button to it,
	 * so that button hides itself when tapped.
	 */
	public final class HideButtonListener implements View.OnClickListener
	{
		private final ImageButton imageButton;

		public HideButtonListener(ImageButton imageButton)
		{
			this.imageButton = imageButton;
		}

		@Override
		public void onClick(View v) 
		{
			// INVISIBLE keeps the button's space in the layout, so nearby views do not shift when
			// it disappears.
			imageButton.setVisibility(View.INVISIBLE);

		}
	}

	/**
	 * Starts a save from the save button. Any exception from the capture or from creating the task
	 * is turned into a retry toast, so a failure here never reaches the caller.
	 */
	public final class SaveClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v) 
		{
			try 
			{
				
				// This captures the view once for the null test and again for the task, so two
				// full-size bitmaps are rendered. Any exception, including one from a zero-sized
				// layout, shows the same retry toast as an empty capture.
				if (captureCropView(PCPE_ACT_41.this)!=null)
				{
					// execute places the task on AsyncTask's default serial executor, so two quick
					// taps queue two separate saves, each with its own capture and file name.
					new SaveImageTask(PCPE_ACT_41.this, captureCropView(PCPE_ACT_41.this)).execute();
				}
				else 
				{
					Toast.makeText(getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
				}
				
				 
			} 
			catch (Exception e) {
				Toast.makeText(getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
			}
		}

	}

	/**
	 * Opens PCPE_ACT_34 on the temporary abc.png so it can be edited. The result comes back
	 * through onActivityResult under request code 200.
	 */
	public final class EraseClickListener implements View.OnClickListener 
	{
		@Override
		public void onClick(View v) 
		{
			Intent eraseIntent = new Intent(PCPE_ACT_41.this, PCPE_ACT_34.class);
			// Requires imageUri, which onCreate assigns only after it has written the scaled
			// bitmap to abc.png.
			eraseIntent.putExtra("image_Uri", imageUri.toString());
			// Request code 200 must match the branch in onActivityResult. That branch also
			// requires result code 2 before it reads the erase_image extra.
			startActivityForResult(eraseIntent, 200);
		}
	}

	/**
	 * Shows or hides the mirror picker strip. It always hides the background strip first, so the
	 * two strips are never open together.
	 */
	public final class MirrorToggleListener implements View.OnClickListener 
	{

		@Override
		public void onClick(View v) {
			backgroundScroll.setVisibility(View.INVISIBLE);
			// Compares only against INVISIBLE, which is the only hidden state these listeners set;
			// a strip that is visible is therefore hidden by the same tap.
			if (mirrorScroll.getVisibility() == View.INVISIBLE) 
			{
				mirrorScroll.setVisibility(View.VISIBLE);
			}
			else 
			{
				mirrorScroll.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Same toggle as the mirror listener with the roles swapped: the mirror strip is hidden first,
	 * then the background strip flips between visible and invisible.
	 */
	public final class BackgroundToggleListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v) 
		{
			mirrorScroll.setVisibility(View.INVISIBLE);
			if (backgroundScroll.getVisibility() == View.INVISIBLE)
			{
				backgroundScroll.setVisibility(View.VISIBLE);
			} 
			else 
			{
				backgroundScroll.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Mirrors the working image left to right. Both bitmaps are flipped, so the unflipped and
	 * flipped halves of series 9 and 10 trade sides and stay mirror images of each other.
	 */
	public final class FlipClickListener implements View.OnClickListener 
	{
		@Override
		public void onClick(View v) 
		{
			// Flipping twice brings back the original orientation, so two taps on this button
			// return every slot to how it looked before.
			mirrorBitmap = flipBitmap(mirrorBitmap);
			flippedMirrorBitmap = flipBitmap(flippedMirrorBitmap);
			// Needed because ImageViews keep the bitmap objects they were given, while flipBitmap
			// returns new objects; without this call the views would keep showing the old
			// orientation.
			applyImageTints();
		}
	}

	/**
	 * Opens CropImageActivity to pick a backdrop. Its public (View) signature is the form that a
	 * layout onClick attribute requires. The chosen image is read from Global.galleryBitmap when
	 * request 100 returns, not from the result intent.
	 */
	public void gallerySetOpen(View v) 
	{
		Intent pickIntent = new Intent(PCPE_ACT_41.this, CropImageActivity.class);
		pickIntent.setType("image/*");
		// Both extras are read by CropImageActivity, which this class does not show; only the
		// request code below is interpreted here.
		pickIntent.putExtra("cropDialog", true);
		startActivityForResult(pickIntent, 100);
	}

	/**
	 * Handles the two results this screen starts: 200 from the erase screen and 100 from the
	 * gallery picker. Request codes or result codes other than these leave the editor state
	 * untouched.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Only result code 2 counts as a completed erase. Any other result from the erase screen
		// keeps the current images.
		if (requestCode == 200 && resultCode == 2) 
		{
			// The erase screen must return a URI string under erase_image; it is parsed and then
			// opened like the original input.
			inputUri = Uri.parse(data.getStringExtra("erase_image"));
			InputStream inputStream = null;

			try 
			{
				inputStream = getContentResolver().openInputStream(inputUri);
			} 
			catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			// The erased image replaces mirrorBitmap directly, without going through scaleToFit,
			// so its size is whatever the erase screen produced.
			mirrorBitmap = BitmapFactory.decodeStream(inputStream);
			try
			{
				// The stream is closed only after decoding has read it to the end. A failure to
				// close is ignored because the bitmap has already been read.
				if (inputStream != null) inputStream.close();
			}
			catch (IOException e)
			{
			}
			// The mirror copy is rebuilt from the new image before the views are refreshed,
			// because applyImageTints reads both bitmaps.
			flippedMirrorBitmap = flipBitmap(mirrorBitmap);
			applyImageTints();
			String path;
			// Clears the Temp1 folder under the Pictures path once the erased image has been
			// loaded into memory. This path uses the same separator-free join with
			// Global.folderName as the save path.
			path = ""
					+ Environment
							.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
					+ Global.folderName + "/Temp1";
			File dir = new File(path);
			if (dir.isDirectory()) {
				String[] children = dir.list();
				for (int i = 0; i < children.length; i++) {
					// delete removes plain files and empty folders only, so a subfolder that still
					// has content survives this loop.
					new File(dir, children[i]).delete();
				}
			}
		}
		// Checked separately from the erase branch, so the two results are handled independently.
		// A gallery result is accepted with any result code as long as it carries an intent.
		if (requestCode == 100)
		{
			if (data != null) 
			{
				try
				{
					// The backdrop takes whatever Global.galleryBitmap holds at this point; this
					// class never assigns that field itself.
					backgroundImage.setImageBitmap(Global.galleryBitmap);
				}
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			}

		}

	}

	/**
	 * Builds the whole editor. It decodes and scales the input, writes the temporary copy, binds
	 * every view, fills the slots, wires the listeners and resets the zoom state. Every other
	 * member depends on the fields set here, so they must not run before this completes.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The title-bar request has to come before setContentView, which the framework requires;
		// if the two were swapped, the content would already be installed and the request would
		// fail.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Every findViewById call below depends on this layout having been set, because the
		// lookups search the view tree it creates.
		setContentView(R.layout.pcpe_act_file_ditto);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Stored in fields so code outside onCreate can use the display size.
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;

		float density = getResources().getDisplayMetrics().density;

		PCPE_view_for_zoom zoom = (PCPE_view_for_zoom) findViewById(R.id.zoomView);
		PCPE_view_for_zoom zoomView = new PCPE_view_for_zoom(this, screenWidth,
				screenHeight);

		// The mirror strip starts hidden, and MirrorToggleListener is the only control that shows
		// it.
		mirrorScroll = (HorizontalScrollView) findViewById(R.id.hz_for_mirror);
		mirrorScroll.setVisibility(View.INVISIBLE);

		frame1Layout = (RelativeLayout) findViewById(R.id.frame1);
		frame2Layout = (RelativeLayout) findViewById(R.id.frame2);
		frame3Layout = (RelativeLayout) findViewById(R.id.frame3);
		frame4Layout = (RelativeLayout) findViewById(R.id.frame4);
		frame5Layout = (RelativeLayout) findViewById(R.id.frame5);
		frame6Layout = (RelativeLayout) findViewById(R.id.frame6);
		frame7Layout = (RelativeLayout) findViewById(R.id.frame7);
		frame8Layout = (RelativeLayout) findViewById(R.id.frame8);
		frame9Layout = (RelativeLayout) findViewById(R.id.frame9);
		frame10Layout = (RelativeLayout) findViewById(R.id.frame10);
		frame11Layout = (RelativeLayout) findViewById(R.id.frame11);
		frame12Layout = (RelativeLayout) findViewById(R.id.frame12);
		frame13Layout = (RelativeLayout) findViewById(R.id.frame13);
		frame14Layout = (RelativeLayout) findViewById(R.id.frame14);
		frame15Layout = (RelativeLayout) findViewById(R.id.frame15);
		first17Layout = (RelativeLayout) findViewById(R.id.First_17);
		first18Layout = (RelativeLayout) findViewById(R.id.First_18);
		first19Layout = (RelativeLayout) findViewById(R.id.First_19);
		first20Layout = (RelativeLayout) findViewById(R.id.First_20);
		first21Layout = (RelativeLayout) findViewById(R.id.First_21);
		backLayout = (RelativeLayout) findViewById(R.id.rel_for_back);
		series2Layout = (RelativeLayout) findViewById(R.id.rel_series2);
		series3Layout = (RelativeLayout) findViewById(R.id.rel_series3);
		series4Layout = (RelativeLayout) findViewById(R.id.rel_series4);
		series5Layout = (RelativeLayout) findViewById(R.id.rel_series_5);
		seriesBackLayout = (RelativeLayout) findViewById(R.id.rel_series_back);
		seriesBack1Layout = (RelativeLayout) findViewById(R.id.rel_series_back1);
		seriesBack3Layout = (RelativeLayout) findViewById(R.id.rel_series_back3);
		seriesBack4Layout = (RelativeLayout) findViewById(R.id.rel_series_back4);
		seriesBack5Layout = (RelativeLayout) findViewById(R.id.rel_series_back5);
		seriesBack6Layout = (RelativeLayout) findViewById(R.id.rel_series_back6);
		seriesBack7Layout = (RelativeLayout) findViewById(R.id.rel_series_back7);
		// Sets the same starting state that the ditto_img_1 case in selectBgs restores: every
		// group layout hidden except first17Layout.
		backLayout.setVisibility(View.INVISIBLE);
		series2Layout.setVisibility(View.INVISIBLE);
		series3Layout.setVisibility(View.INVISIBLE);
		series4Layout.setVisibility(View.INVISIBLE);
		series5Layout.setVisibility(View.INVISIBLE);
		seriesBackLayout.setVisibility(View.INVISIBLE);
		seriesBack1Layout.setVisibility(View.INVISIBLE);
		seriesBack3Layout.setVisibility(View.INVISIBLE);
		seriesBack4Layout.setVisibility(View.INVISIBLE);
		seriesBack5Layout.setVisibility(View.INVISIBLE);
		seriesBack6Layout.setVisibility(View.INVISIBLE);
		seriesBack7Layout.setVisibility(View.INVISIBLE);
		frame1Layout.setVisibility(View.INVISIBLE);
		frame2Layout.setVisibility(View.INVISIBLE);
		frame3Layout.setVisibility(View.INVISIBLE);
		frame4Layout.setVisibility(View.INVISIBLE);
		frame5Layout.setVisibility(View.INVISIBLE);
		frame6Layout.setVisibility(View.INVISIBLE);
		frame7Layout.setVisibility(View.INVISIBLE);
		frame8Layout.setVisibility(View.INVISIBLE);
		frame9Layout.setVisibility(View.INVISIBLE);
		frame10Layout.setVisibility(View.INVISIBLE);
		frame11Layout.setVisibility(View.INVISIBLE);
		frame12Layout.setVisibility(View.INVISIBLE);
		frame13Layout.setVisibility(View.INVISIBLE);
		frame14Layout.setVisibility(View.INVISIBLE);
		frame15Layout.setVisibility(View.INVISIBLE);
		// The only group layout visible at startup, so the first capture shows the first17
		// arrangement.
		first17Layout.setVisibility(View.VISIBLE);
		first18Layout.setVisibility(View.INVISIBLE);
		first19Layout.setVisibility(View.INVISIBLE);
		first20Layout.setVisibility(View.INVISIBLE);
		first21Layout.setVisibility(View.INVISIBLE);
		backgroundImage = (ImageView) findViewById(R.id.img_bg);
		// The default backdrop matches background 1 in SetBackground.
		backgroundImage.setImageResource(R.drawable.pcpe_mirror_bg_b_1);

		frame11Image = (ImageView) findViewById(R.id.frame1_1);
		frame12Image = (ImageView) findViewById(R.id.frame1_2);
		frame13Image = (ImageView) findViewById(R.id.frame1_3);
		frame14Image = (ImageView) findViewById(R.id.frame1_4);
		frame21Image = (ImageView) findViewById(R.id.frame2_1);
		frame22Image = (ImageView) findViewById(R.id.frame2_2);
		frame23Image = (ImageView) findViewById(R.id.frame2_3);
		frame31Image = (ImageView) findViewById(R.id.frame3_1);
		frame32Image = (ImageView) findViewById(R.id.frame3_2);
		frame33Image = (ImageView) findViewById(R.id.frame3_3);
		frame41Image = (ImageView) findViewById(R.id.frame4_1);
		frame42Image = (ImageView) findViewById(R.id.frame4_2);
		frame43Image = (ImageView) findViewById(R.id.frame4_3);
		frame51Image = (ImageView) findViewById(R.id.frame5_1);
		frame52Image = (ImageView) findViewById(R.id.frame5_2);
		frame53Image = (ImageView) findViewById(R.id.frame5_3);
		frame54Image = (ImageView) findViewById(R.id.frame5_4);
		frame61Image = (ImageView) findViewById(R.id.frame6_1);
		frame62Image = (ImageView) findViewById(R.id.frame6_2);
		frame63Image = (ImageView) findViewById(R.id.frame6_3);
		frame71Image = (ImageView) findViewById(R.id.frame7_1);
		frame72Image = (ImageView) findViewById(R.id.frame7_2);
		frame73Image = (ImageView) findViewById(R.id.frame7_3);
		frame74Image = (ImageView) findViewById(R.id.frame7_4);

		frame81Image = (ImageView) findViewById(R.id.frame8_1);
		frame82Image = (ImageView) findViewById(R.id.frame8_2);
		frame83Image = (ImageView) findViewById(R.id.frame8_3);
		frame84Image = (ImageView) findViewById(R.id.frame8_4);
		frame85Image = (ImageView) findViewById(R.id.frame8_5);
		frame91Image = (ImageView) findViewById(R.id.frame9_1);
		frame101Image = (ImageView) findViewById(R.id.frame10_1);
		frame102Image = (ImageView) findViewById(R.id.frame10_2);
		frame111Image = (ImageView) findViewById(R.id.frame11_1);
		frame112Image = (ImageView) findViewById(R.id.frame11_2);
		frame113Image = (ImageView) findViewById(R.id.frame11_3);
		frame114Image = (ImageView) findViewById(R.id.frame11_4);
		frame115Image = (ImageView) findViewById(R.id.frame11_5);
		frame121Image = (ImageView) findViewById(R.id.frame12_1);
		frame122Image = (ImageView) findViewById(R.id.frame12_2);
		frame123Image = (ImageView) findViewById(R.id.frame12_3);
		frame124Image = (ImageView) findViewById(R.id.frame12_4);
		frame125Image = (ImageView) findViewById(R.id.frame12_5);
		frame131Image = (ImageView) findViewById(R.id.frame13_1);
		frame132Image = (ImageView) findViewById(R.id.frame13_2);
		frame141Image = (ImageView) findViewById(R.id.frame14_1);
		frame142Image = (ImageView) findViewById(R.id.frame14_2);
		frame143Image = (ImageView) findViewById(R.id.frame14_3);
		frame144Image = (ImageView) findViewById(R.id.frame14_4);
		frame145Image = (ImageView) findViewById(R.id.frame14_5);
		frame151Image = (ImageView) findViewById(R.id.frame15_1);
		frame152Image = (ImageView) findViewById(R.id.frame15_2);
		frame153Image = (ImageView) findViewById(R.id.frame15_3);
		// The "first" slots are bound here, and every one of them receives mirrorBitmap in
		// applyImageTints.
		imagef171Image = (ImageView) findViewById(R.id.imagef17_1);// First 17
		imagef172Image = (ImageView) findViewById(R.id.imagef17_2);
		imagef173Image = (ImageView) findViewById(R.id.imagef17_3);
		imagef174Image = (ImageView) findViewById(R.id.imagef17_4);
		imagef175Image = (ImageView) findViewById(R.id.imagef17_5);
		imagef176Image = (ImageView) findViewById(R.id.imagef17_6);

		imagef181Image = (ImageView) findViewById(R.id.imagef18_1);// First 18
		imagef182Image = (ImageView) findViewById(R.id.imagef18_2);
		imagef183Image = (ImageView) findViewById(R.id.imagef18_3);
		imagef184Image = (ImageView) findViewById(R.id.imagef18_4);
		imagef185Image = (ImageView) findViewById(R.id.imagef18_5);
		imagef186Image = (ImageView) findViewById(R.id.imagef18_6);
		imagef187Image = (ImageView) findViewById(R.id.imagef18_7);

		imagef191Image = (ImageView) findViewById(R.id.imagef19_1);// First 19
		imagef192Image = (ImageView) findViewById(R.id.imagef19_2);
		imagef193Image = (ImageView) findViewById(R.id.imagef19_3);
		imagef194Image = (ImageView) findViewById(R.id.imagef19_4);
		imagef195Image = (ImageView) findViewById(R.id.imagef19_5);
		imagef196Image = (ImageView) findViewById(R.id.imagef19_6);
		imagef197Image = (ImageView) findViewById(R.id.imagef19_7);
		imagef198Image = (ImageView) findViewById(R.id.imagef19_8);

		imagef201Image = (ImageView) findViewById(R.id.imagef20_1);// First 20
		imagef202Image = (ImageView) findViewById(R.id.imagef20_2);
		imagef203Image = (ImageView) findViewById(R.id.imagef20_3);
		imagef204Image = (ImageView) findViewById(R.id.imagef20_4);
		imagef205Image = (ImageView) findViewById(R.id.imagef20_5);
		imagef206Image = (ImageView) findViewById(R.id.imagef20_6);

		imagef211Image = (ImageView) findViewById(R.id.imagef21_1);// First 21
		imagef212Image = (ImageView) findViewById(R.id.imagef21_2);
		imagef213Image = (ImageView) findViewById(R.id.imagef21_3);
		imagef214Image = (ImageView) findViewById(R.id.imagef21_4);
		imagef215Image = (ImageView) findViewById(R.id.imagef21_5);
		// back series
		imgseries11Image = (ImageView) findViewById(R.id.img_series_11);
		imgseries2Image = (ImageView) findViewById(R.id.img_series_2);
		imgseries3Image = (ImageView) findViewById(R.id.img_series_3);
		imgseries4Image = (ImageView) findViewById(R.id.img_series_4);
		imgseries5Image = (ImageView) findViewById(R.id.img_series_5);
		imgseries6Image = (ImageView) findViewById(R.id.img_series_6);
		imgseries222Image = (ImageView) findViewById(R.id.img_series_2_22);
		imgseries22Image = (ImageView) findViewById(R.id.img_series_2_2);
		imgseries23Image = (ImageView) findViewById(R.id.img_series_2_3);
		imgseries24Image = (ImageView) findViewById(R.id.img_series_2_4);
		imgseries25Image = (ImageView) findViewById(R.id.img_series_2_5);
		imgseries26Image = (ImageView) findViewById(R.id.img_series_2_6);
		imgseries333Image = (ImageView) findViewById(R.id.img_series_3_33);
		imgseries32Image = (ImageView) findViewById(R.id.img_series_3_2);
		imgseries33Image = (ImageView) findViewById(R.id.img_series_3_3);
		imgseries34Image = (ImageView) findViewById(R.id.img_series_3_4);
		imgseries31Image = (ImageView) findViewById(R.id.img_series_3_1);
		imgseries41Image = (ImageView) findViewById(R.id.img_series_4_1);
		imgseries42Image = (ImageView) findViewById(R.id.img_series_4_2);
		imgseries43Image = (ImageView) findViewById(R.id.img_series_4_3);
		imgseries44Image = (ImageView) findViewById(R.id.img_series_4_4);
		imgseries45Image = (ImageView) findViewById(R.id.img_series_4_5);
		imgseries51Image = (ImageView) findViewById(R.id.img_series_5_1);
		imgseries522Image = (ImageView) findViewById(R.id.img_series_5_22);
		imgseries53Image = (ImageView) findViewById(R.id.img_series_5_3);
		imgseries54Image = (ImageView) findViewById(R.id.img_series_5_4);
		imgseries55Image = (ImageView) findViewById(R.id.img_series_5_5);
		imgseries56Image = (ImageView) findViewById(R.id.img_series_5_6);
		imgseries57Image = (ImageView) findViewById(R.id.img_series_5_7);
		imgseries58Image = (ImageView) findViewById(R.id.img_series_5_8);
		imgseries59Image = (ImageView) findViewById(R.id.img_series_5_9);
		imgseries61Image = (ImageView) findViewById(R.id.img_series_6_1);
		imgseries62Image = (ImageView) findViewById(R.id.img_series_6_2);
		imgseries63Image = (ImageView) findViewById(R.id.img_series_6_3);
		imgseries71Image = (ImageView) findViewById(R.id.img_series_7_1);
		imgseries72Image = (ImageView) findViewById(R.id.img_series_7_2);
		imgseries73Image = (ImageView) findViewById(R.id.img_series_7_3);
		imgseries81Image = (ImageView) findViewById(R.id.img_series_8_1);
		imgseries82Image = (ImageView) findViewById(R.id.img_series_8_2);
		imgseries83Image = (ImageView) findViewById(R.id.img_series_8_3);
		imgseries84Image = (ImageView) findViewById(R.id.img_series_8_4);
		imgseries85Image = (ImageView) findViewById(R.id.img_series_8_5);
		imgseries86Image = (ImageView) findViewById(R.id.img_series_8_6);
		imgseries87Image = (ImageView) findViewById(R.id.img_series_8_7);
		imgseries88Image = (ImageView) findViewById(R.id.img_series_8_8);
		imgseries89Image = (ImageView) findViewById(R.id.img_series_8_9);
		imgseries91Image = (ImageView) findViewById(R.id.img_series_9_1);
		imgseries92Image = (ImageView) findViewById(R.id.img_series_9_2);
		imgseries93Image = (ImageView) findViewById(R.id.img_series_9_3);
		imgseries94Image = (ImageView) findViewById(R.id.img_series_9_4);
		imgseries95Image = (ImageView) findViewById(R.id.img_series_9_5);
		imgseries96Image = (ImageView) findViewById(R.id.img_series_9_6);

		imgseries101Image = (ImageView) findViewById(R.id.img_series_10_1);
		imgseries102Image = (ImageView) findViewById(R.id.img_series_10_2);
		imgseries103Image = (ImageView) findViewById(R.id.img_series_10_3);
		imgseries104Image = (ImageView) findViewById(R.id.img_series_10_4);
		imgseries105Image = (ImageView) findViewById(R.id.img_series_10_5);
		imgseries106Image = (ImageView) findViewById(R.id.img_series_10_6);
		imgseries111Image = (ImageView) findViewById(R.id.img_series_11_1);
		imgseries112Image = (ImageView) findViewById(R.id.img_series_11_2);
		imgseries113Image = (ImageView) findViewById(R.id.img_series_11_3);
		imgseries114Image = (ImageView) findViewById(R.id.img_series_11_4);
		imgseries115Image = (ImageView) findViewById(R.id.img_series_11_5);
		imgseries116Image = (ImageView) findViewById(R.id.img_series_11_6);
		imgseries117Image = (ImageView) findViewById(R.id.img_series_11_7);
		imgseries118Image = (ImageView) findViewById(R.id.img_series_11_8);
		imgseries1191Image = (ImageView) findViewById(R.id.img_series_11_91);
		imgseries121Image = (ImageView) findViewById(R.id.img_series_12_1);
		imgseries122Image = (ImageView) findViewById(R.id.img_series_12_2);
		imgseries123Image = (ImageView) findViewById(R.id.img_series_12_3);
		imgseries124Image = (ImageView) findViewById(R.id.img_series_12_4);
		imgseries125Image = (ImageView) findViewById(R.id.img_series_12_5);
		imgseries126Image = (ImageView) findViewById(R.id.img_series_12_6);
		imgseries127Image = (ImageView) findViewById(R.id.img_series_12_7);
		imgseries128Image = (ImageView) findViewById(R.id.img_series_12_8);
		imgseries129Image = (ImageView) findViewById(R.id.img_series_12_9);

		DisplayMetrics displaymetrics = this.getResources().getDisplayMetrics();
		int screenWidth = displaymetrics.widthPixels;

		backgroundScroll = (HorizontalScrollView) findViewById(R.id.hz_for_background);
		// The background strip also starts hidden. Together with the mirror strip this means no
		// picker is open on entry.
		backgroundScroll.setVisibility(View.INVISIBLE);

		// The launching intent must carry image_Uri as a string, because it is parsed right away
		// and opened below.
		inputUri = Uri.parse(getIntent().getStringExtra("image_Uri"));

		InputStream inputStream = null;
		try 
		{
			inputStream = getContentResolver().openInputStream(inputUri);
		} 
		catch (FileNotFoundException e) 
		{
			e.printStackTrace();
			// Without the image there is nothing to edit, so the screen closes.
			Toast.makeText(this, "Please try again...", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		// decodeStream returns null for data it cannot decode. In that case scaleToFit also
		// returns null, and the temporary-file block below is skipped.
		originalBitmap = BitmapFactory.decodeStream(inputStream);
		try
		{
			inputStream.close();
		}
		catch (IOException e)
		{
		}

		// Clears the Temp folder before abc.png is written again, so the folder holds only this
		// session's copy once the write below finishes.
		String path = ""
				+ Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
				+ Global.folderName + "/Temp";
		File dir = new File(path);
		if (dir.isDirectory()) 
		{
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) 
			{
				new File(dir, children[i]).delete();
			}
		}

		originalBitmap.getWidth();
		originalBitmap.getHeight();
		DisplayMetrics dm = this.getResources().getDisplayMetrics();
		int widthScreen = dm.widthPixels;

		// Scales to the size held in PCPE_ACT_28's static displayWidth and displayHeight. The
		// aspect ratio is kept, so the result can be smaller than that box on one axis.
		mirrorBitmap = scaleToFit(originalBitmap, PCPE_ACT_28.displayWidth, PCPE_ACT_28.displayHeight);

		// Guards the temporary write: a null or recycled bitmap skips it, and imageUri then stays
		// unassigned.
		if (mirrorBitmap != null && !mirrorBitmap.isRecycled()) 
		{
			path = ""
					+ Environment
							.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
					+ Global.folderName + "/Temp";

			dir = new File(path);
			if (!dir.exists()) 
			{
				dir.mkdirs();
			}

			// The fixed name abc.png means each onCreate overwrites the previous temporary copy
			// rather than adding a new file.
			File file = new File(dir, "abc.png");
			FileOutputStream outputStream = null;
			try 
			{
				// Opened without append, so any previous abc.png is truncated before the new PNG
				// is written.
				outputStream = new FileOutputStream(file);
			} 
			catch (FileNotFoundException e) 
			{
			}

			// If the stream could not be opened, outputStream is null here and compress will throw.
			mirrorBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
			try
			{
				outputStream.close();
			}
			catch (IOException e)
			{
			}
			// A file URI pointing at the absolute path of the temporary copy; EraseClickListener
			// hands it to the erase screen.
			imageUri = Uri.fromFile(file.getAbsoluteFile());
		}

		saveButton = (ImageButton) findViewById(R.id.imgbtn_save1);
		eraseButton = (ImageButton) findViewById(R.id.imgbtn_erase1);
		flipButton = (ImageButton) findViewById(R.id.imgbtn_flip);
		mirrorButton = (ImageButton) findViewById(R.id.imgbtn_mirror);
		backgroundButton = (ImageButton) findViewById(R.id.imgbtn_background);
		zoomLayout = (RelativeLayout) findViewById(R.id.rel_for_zoom);

		ImageButton closeBtn = (ImageButton) findViewById(R.id.imgbtn_close);
		// The listener holds the same button it is attached to, so a tap hides that button.
		closeBtn.setOnClickListener(new HideButtonListener(closeBtn));

		// The flipped copy has to exist before applyImageTints runs, because series 9 and 10 read
		// flippedMirrorBitmap while the slots are filled.
		flippedMirrorBitmap = flipBitmap(mirrorBitmap);
		applyImageTints();

		saveButton.setOnClickListener(new SaveClickListener());
		eraseButton.setOnClickListener(new EraseClickListener());
		mirrorButton.setOnClickListener(new MirrorToggleListener());
		backgroundButton.setOnClickListener(new BackgroundToggleListener());
		flipButton.setOnClickListener(new FlipClickListener());

		// The detector reports scale events to ZoomScaleListener, and only receives touches
		// through onTouchEvent below.
		scaleDetector = new ScaleGestureDetector(this,
				new ZoomScaleListener());
		// A pivot at the top-left corner makes the initial scale grow from that corner.
		// onScaleBegin later moves the pivot to each pinch's focus point.
		zoomLayout.setPivotX(0f); 
		zoomLayout.setPivotY(0f);

		zoomScale = 1f;
		// Both axes start at scale 1, which matches the zoomScale value, so the first drag is
		// ignored until a pinch changes the scale.
		zoomLayout.setScaleX(1f); 
		zoomLayout.setScaleY(zoomScale);

		// The offset object must exist before applyZoomTranslation reads it. It is created once
		// and then changed in place by the move handling.
		zoomOffset = new PointF(0f, 0f);
		applyZoomTranslation();
		isScaling = false;
	}

	/**
	 * Copies zoomOffset onto zoomLayout's translation. Translation moves the layout by whole
	 * pixels and is separate from its scale.
	 */
	@SuppressLint("NewApi")
	public final void applyZoomTranslation()
	{
		zoomLayout.setTranslationX(zoomOffset.x);
		zoomLayout.setTranslationY(zoomOffset.y);
	}
	/**
	 * Pushes the current bitmaps into every slot, builds the tinted copies and sets the fixed fade
	 * alphas. The deprecation suppression covers the int form of ImageView.setAlpha used near the
	 * end.
	 */
	@SuppressWarnings("deprecation")
	public final void applyImageTints() {
		frame11Image.setImageBitmap(mirrorBitmap);
		frame12Image.setImageBitmap(mirrorBitmap);
		frame13Image.setImageBitmap(mirrorBitmap);
		frame14Image.setImageBitmap(mirrorBitmap);
		frame21Image.setImageBitmap(mirrorBitmap);
		frame22Image.setImageBitmap(mirrorBitmap);
		frame23Image.setImageBitmap(mirrorBitmap);
		frame31Image.setImageBitmap(mirrorBitmap);
		frame32Image.setImageBitmap(mirrorBitmap);
		frame33Image.setImageBitmap(mirrorBitmap);
		frame41Image.setImageBitmap(mirrorBitmap);
		frame42Image.setImageBitmap(mirrorBitmap);
		frame43Image.setImageBitmap(mirrorBitmap);
		frame51Image.setImageBitmap(mirrorBitmap);
		frame52Image.setImageBitmap(mirrorBitmap);
		frame53Image.setImageBitmap(mirrorBitmap);
		frame54Image.setImageBitmap(mirrorBitmap);
		frame61Image.setImageBitmap(mirrorBitmap);
		frame62Image.setImageBitmap(mirrorBitmap);
		frame63Image.setImageBitmap(mirrorBitmap);
		frame71Image.setImageBitmap(mirrorBitmap);
		frame72Image.setImageBitmap(mirrorBitmap);
		frame73Image.setImageBitmap(mirrorBitmap);
		frame74Image.setImageBitmap(mirrorBitmap);
		frame81Image.setImageBitmap(mirrorBitmap);
		frame82Image.setImageBitmap(mirrorBitmap);
		frame83Image.setImageBitmap(mirrorBitmap);
		frame84Image.setImageBitmap(mirrorBitmap);
		frame85Image.setImageBitmap(mirrorBitmap);
		frame91Image.setImageBitmap(mirrorBitmap);
		frame101Image.setImageBitmap(mirrorBitmap);
		frame102Image.setImageBitmap(mirrorBitmap);
		frame111Image.setImageBitmap(mirrorBitmap);
		frame112Image.setImageBitmap(mirrorBitmap);
		frame113Image.setImageBitmap(mirrorBitmap);
		frame114Image.setImageBitmap(mirrorBitmap);
		frame115Image.setImageBitmap(mirrorBitmap);
		frame121Image.setImageBitmap(mirrorBitmap);
		frame122Image.setImageBitmap(mirrorBitmap);
		frame123Image.setImageBitmap(mirrorBitmap);
		frame124Image.setImageBitmap(mirrorBitmap);
		frame125Image.setImageBitmap(mirrorBitmap);
		frame131Image.setImageBitmap(mirrorBitmap);
		frame132Image.setImageBitmap(mirrorBitmap);
		frame141Image.setImageBitmap(mirrorBitmap);
		frame142Image.setImageBitmap(mirrorBitmap);
		frame143Image.setImageBitmap(mirrorBitmap);
		frame144Image.setImageBitmap(mirrorBitmap);
		frame145Image.setImageBitmap(mirrorBitmap);
		frame151Image.setImageBitmap(mirrorBitmap);
		frame152Image.setImageBitmap(mirrorBitmap);
		frame153Image.setImageBitmap(mirrorBitmap);

		// The two tint colors are parsed from hex strings and only used as the multiply colors of
		// the filters below.
		int blueTintColor = Color.parseColor("#4FC3F7");
		int orangeTintColor = Color.parseColor("#FFA726");

		// copy with the mutable flag set makes a separate bitmap. Canvas needs a mutable bitmap,
		// and drawing into a copy leaves mirrorBitmap itself untinted.
		Bitmap blueTintedImage = mirrorBitmap.copy(mirrorBitmap.getConfig(),
				true);

		Paint blueTintPaint = new Paint();
		// LightingColorFilter multiplies each RGB channel by the matching channel of the first
		// color divided by 255, then adds the second argument read as a color. The value 1 adds
		// one unit to blue only.
		blueTintPaint.setColorFilter(new LightingColorFilter(blueTintColor, 1));

		Canvas blueTintCanvas = new Canvas(blueTintedImage);
		// Draws the copy onto itself through the filter, so the tint is written into the copy's
		// own pixels.
		blueTintCanvas.drawBitmap(blueTintedImage, 0, 0, blueTintPaint);

		Bitmap orangeTintedImage = mirrorBitmap.copy(mirrorBitmap.getConfig(),
				true);

		Paint orangeTintPaint = new Paint();
		orangeTintPaint.setColorFilter(new LightingColorFilter(orangeTintColor, 1));

		Canvas orangeTintCanvas = new Canvas(orangeTintedImage);
		orangeTintCanvas.drawBitmap(orangeTintedImage, 0, 0, orangeTintPaint);

		// These calls come after the loop that set mirrorBitmap on frame112 to frame115. Because
		// of that order, the tinted copies replace the plain image in those four slots.
		frame112Image.setImageBitmap(blueTintedImage);
		frame113Image.setImageBitmap(blueTintedImage);
		frame114Image.setImageBitmap(orangeTintedImage);
		frame115Image.setImageBitmap(orangeTintedImage);

		// The "first" group gets the plain bitmap throughout, with no flipped or faded slots.
		imagef171Image.setImageBitmap(mirrorBitmap);// Series 1
		imagef172Image.setImageBitmap(mirrorBitmap);
		imagef173Image.setImageBitmap(mirrorBitmap);
		imagef174Image.setImageBitmap(mirrorBitmap);
		imagef175Image.setImageBitmap(mirrorBitmap);
		imagef176Image.setImageBitmap(mirrorBitmap);
		imagef181Image.setImageBitmap(mirrorBitmap);// 2
		imagef182Image.setImageBitmap(mirrorBitmap);
		imagef183Image.setImageBitmap(mirrorBitmap);
		imagef184Image.setImageBitmap(mirrorBitmap);
		imagef185Image.setImageBitmap(mirrorBitmap);
		imagef186Image.setImageBitmap(mirrorBitmap);
		imagef187Image.setImageBitmap(mirrorBitmap);
		imagef191Image.setImageBitmap(mirrorBitmap);//3
		imagef192Image.setImageBitmap(mirrorBitmap);
		imagef193Image.setImageBitmap(mirrorBitmap);
		imagef194Image.setImageBitmap(mirrorBitmap);
		imagef195Image.setImageBitmap(mirrorBitmap);
		imagef196Image.setImageBitmap(mirrorBitmap);
		imagef197Image.setImageBitmap(mirrorBitmap);
		imagef198Image.setImageBitmap(mirrorBitmap);
		imagef201Image.setImageBitmap(mirrorBitmap);// 4
		imagef202Image.setImageBitmap(mirrorBitmap);
		imagef203Image.setImageBitmap(mirrorBitmap);
		imagef204Image.setImageBitmap(mirrorBitmap);
		imagef205Image.setImageBitmap(mirrorBitmap);
		imagef206Image.setImageBitmap(mirrorBitmap);
		imagef211Image.setImageBitmap(mirrorBitmap);// 5
		imagef212Image.setImageBitmap(mirrorBitmap);
		imagef213Image.setImageBitmap(mirrorBitmap);
		imagef214Image.setImageBitmap(mirrorBitmap);
		imagef215Image.setImageBitmap(mirrorBitmap);

		// Series 1 gets the plain bitmap everywhere; the alpha values set later turn it into a
		// fading row.
		imgseries11Image.setImageBitmap(mirrorBitmap);// Series 1
		imgseries2Image.setImageBitmap(mirrorBitmap);
		imgseries3Image.setImageBitmap(mirrorBitmap);
		imgseries4Image.setImageBitmap(mirrorBitmap);
		imgseries5Image.setImageBitmap(mirrorBitmap);
		imgseries6Image.setImageBitmap(mirrorBitmap);
		imgseries222Image.setImageBitmap(mirrorBitmap);// Series 2
		imgseries22Image.setImageBitmap(mirrorBitmap);
		imgseries23Image.setImageBitmap(mirrorBitmap);
		imgseries24Image.setImageBitmap(mirrorBitmap);
		imgseries25Image.setImageBitmap(mirrorBitmap);
		imgseries26Image.setImageBitmap(mirrorBitmap);
		imgseries333Image.setImageBitmap(mirrorBitmap);// Series 3
		imgseries32Image.setImageBitmap(mirrorBitmap);
		imgseries33Image.setImageBitmap(mirrorBitmap);
		imgseries34Image.setImageBitmap(mirrorBitmap);
		imgseries31Image.setImageBitmap(mirrorBitmap);
		imgseries41Image.setImageBitmap(mirrorBitmap);// Series 4
		imgseries42Image.setImageBitmap(mirrorBitmap);
		imgseries43Image.setImageBitmap(mirrorBitmap);
		imgseries44Image.setImageBitmap(mirrorBitmap);
		imgseries45Image.setImageBitmap(mirrorBitmap);
		imgseries51Image.setImageBitmap(mirrorBitmap);// Series 5
		imgseries522Image.setImageBitmap(mirrorBitmap);
		imgseries53Image.setImageBitmap(mirrorBitmap);
		imgseries54Image.setImageBitmap(mirrorBitmap);
		imgseries55Image.setImageBitmap(mirrorBitmap);
		imgseries56Image.setImageBitmap(mirrorBitmap);
		imgseries57Image.setImageBitmap(mirrorBitmap);
		imgseries58Image.setImageBitmap(mirrorBitmap);
		imgseries59Image.setImageBitmap(mirrorBitmap);
		imgseries61Image.setImageBitmap(mirrorBitmap);// Series 6
		imgseries62Image.setImageBitmap(mirrorBitmap);
		imgseries63Image.setImageBitmap(mirrorBitmap);

		imgseries71Image.setImageBitmap(mirrorBitmap);// Series 7
		imgseries72Image.setImageBitmap(mirrorBitmap);
		imgseries73Image.setImageBitmap(mirrorBitmap);
		imgseries81Image.setImageBitmap(mirrorBitmap);// Series 8
		imgseries82Image.setImageBitmap(mirrorBitmap);
		imgseries83Image.setImageBitmap(mirrorBitmap);
		imgseries84Image.setImageBitmap(mirrorBitmap);
		imgseries85Image.setImageBitmap(mirrorBitmap);
		imgseries86Image.setImageBitmap(mirrorBitmap);
		imgseries87Image.setImageBitmap(mirrorBitmap);
		imgseries88Image.setImageBitmap(mirrorBitmap);
		imgseries89Image.setImageBitmap(mirrorBitmap);
		imgseries91Image.setImageBitmap(mirrorBitmap);// Series 9
		imgseries92Image.setImageBitmap(mirrorBitmap);
		imgseries93Image.setImageBitmap(mirrorBitmap);
		// The last three slots of series 9 show the mirror copy, so the row changes direction
		// partway along.
		imgseries94Image.setImageBitmap(flippedMirrorBitmap);
		imgseries95Image.setImageBitmap(flippedMirrorBitmap);
		imgseries96Image.setImageBitmap(flippedMirrorBitmap);

		imgseries101Image.setImageBitmap(mirrorBitmap);// Series 10
		imgseries102Image.setImageBitmap(mirrorBitmap);
		imgseries103Image.setImageBitmap(mirrorBitmap);
		// Series 10 has the same split as series 9: three plain slots followed by three mirrored
		// ones.
		imgseries104Image.setImageBitmap(flippedMirrorBitmap);
		imgseries105Image.setImageBitmap(flippedMirrorBitmap);
		imgseries106Image.setImageBitmap(flippedMirrorBitmap);

		imgseries111Image.setImageBitmap(mirrorBitmap);// Series 11
		imgseries112Image.setImageBitmap(mirrorBitmap);
		imgseries113Image.setImageBitmap(mirrorBitmap);
		imgseries114Image.setImageBitmap(mirrorBitmap);
		imgseries115Image.setImageBitmap(mirrorBitmap);
		imgseries116Image.setImageBitmap(mirrorBitmap);
		imgseries117Image.setImageBitmap(mirrorBitmap);
		imgseries118Image.setImageBitmap(mirrorBitmap);
		imgseries1191Image.setImageBitmap(mirrorBitmap);

		imgseries121Image.setImageBitmap(mirrorBitmap);// Series 12
		imgseries122Image.setImageBitmap(mirrorBitmap);
		imgseries123Image.setImageBitmap(mirrorBitmap);
		imgseries124Image.setImageBitmap(mirrorBitmap);
		imgseries125Image.setImageBitmap(mirrorBitmap);
		imgseries126Image.setImageBitmap(mirrorBitmap);
		imgseries127Image.setImageBitmap(mirrorBitmap);
		imgseries128Image.setImageBitmap(mirrorBitmap);
		imgseries129Image.setImageBitmap(mirrorBitmap);

		// Series 1
		imgseries2Image.setAlpha(240);
		imgseries3Image.setAlpha(210);
		imgseries4Image.setAlpha(167);
		imgseries5Image.setAlpha(127);
		imgseries6Image.setAlpha(100);

		// Series 2 fades like series 1 but stops at 127 for its last two slots, so those two end
		// up equally faint.
		imgseries22Image.setAlpha(240);// series 2
		imgseries23Image.setAlpha(210);
		imgseries24Image.setAlpha(167);
		imgseries25Image.setAlpha(127);
		imgseries26Image.setAlpha(127);

		// Series 3 skips the 167 step and ends at 100 on slot 31, which is bound last even though
		// its number is lowest.
		imgseries32Image.setAlpha(240);// series 3
		imgseries33Image.setAlpha(210);
		imgseries34Image.setAlpha(127);
		imgseries31Image.setAlpha(100);

		imgseries42Image.setAlpha(240);// series 4
		imgseries43Image.setAlpha(210);
		imgseries44Image.setAlpha(127);
		imgseries45Image.setAlpha(100);

		// Series 5 starts faint at 127 and grows more opaque toward slot 56. Slots 57 to 59 keep
		// full opacity.
		imgseries51Image.setAlpha(127);// series 5
		imgseries522Image.setAlpha(180);
		imgseries53Image.setAlpha(180);
		imgseries54Image.setAlpha(210);
		imgseries55Image.setAlpha(210);
		imgseries56Image.setAlpha(240);
		imgseries56Image.setAlpha(240);

		// Series 8 fades in pairs. Its first three slots and every slot in series 6, 7, 11 and 12
		// keep full opacity.
		imgseries84Image.setAlpha(220);// series 8
		imgseries85Image.setAlpha(220);
		imgseries86Image.setAlpha(180);
		imgseries87Image.setAlpha(180);
		imgseries88Image.setAlpha(127);
		imgseries89Image.setAlpha(127);
	}

	/**
	 * Scales the bitmap to fit inside targetWidth by targetHeight while keeping its aspect ratio. It
	 * uses the smaller of the two axis ratios. Example: a 2000x1000 source into 1080x1920 gives
	 * ratios 0.54 and 1.92, so 0.54 is used and the result is 1080x540. If scaling throws, the
	 * unscaled input is returned.
	 */
	private Bitmap scaleToFit(Bitmap source, int targetWidth,
			int targetHeight) 
	{
		Bitmap resultBitmap = source;

		try 
		{
			int sourceWidth = source.getWidth();
			int sourceHeight = source.getHeight();
			float scaledWidth = targetWidth;
			float scaledHeight = targetHeight;

			// A source that already has the exact target size skips the ratio step, and the target
			// size is used directly.
			if (sourceHeight != targetHeight || sourceWidth != targetWidth)
			{
				// fit inside the target size, keeping the aspect ratio
				float ratio = scaledWidth / sourceWidth;
				float heightRatio = scaledHeight / sourceHeight;
				// When the ratios are equal, the height ratio is used, which gives the same result
				// as the width ratio.
				if (!(ratio < heightRatio))
				{
					ratio = heightRatio;
				}
				scaledHeight = sourceHeight * ratio;
				scaledWidth = sourceWidth * ratio;
			}

			// Casting to int drops the fraction. A 5000x2 source into 1080x1920 uses ratio 0.216,
			// so the height becomes 0; createScaledBitmap then throws, and the catch returns the
			// unscaled source.
			resultBitmap = Bitmap.createScaledBitmap(source,
					(int) scaledWidth, (int) scaledHeight, true);
		}
		catch (Exception e) 
		{
		}

		return resultBitmap;
	}

	/**
	 * Zoom changes in fixed steps of 0.02 per scale event, whatever the size of the pinch. There
	 * is no upper bound; a pinch-in stops near 0.1, so zoomScale never reaches zero or below.
	 */
	public final class ZoomScaleListener implements ScaleGestureDetector.OnScaleGestureListener 
	{ 
		@Override
		public final boolean onScale(ScaleGestureDetector detector)
		{ 
			// Both flags are set on every scale event, so a pinch counts as active even if
			// onScaleBegin was somehow not seen first.
			isScaling = true;
			scaleFinished = false; 

			// Only the direction of the detector's factor matters. A factor of exactly 1 changes
			// nothing, and zooming out stops once zoomScale is no longer above 0.1.
			if (detector.getScaleFactor() < 1 && zoomScale > 0.1f) 
			{
				zoomScale -= 0.02f;
			}
			else if (detector.getScaleFactor() > 1 ) 
			{
				// Example: ten pinch-out events starting from 1.0 give 1.2, however wide the
				// fingers spread.
				zoomScale += 0.02f;
			}

			zoomLayout.setScaleX(zoomScale);
			zoomLayout.setScaleY(zoomScale);

			// Returning true tells the detector the event was used, so the next factor is measured
			// from this event rather than built up across events.
			return true;
		}

		@Override
		public final boolean onScaleBegin(ScaleGestureDetector detector) 
		{ 
			// The detector reports the point midway between the fingers. Setting it as the pivot
			// makes the following scale steps grow or shrink around that point.
			float x = detector.getFocusX();
			float y = detector.getFocusY();
			zoomLayout.setPivotX(x);
			zoomLayout.setPivotY(y);

			isScaling = true;
			scaleFinished = false;
			// Returning true lets the detector continue the gesture; returning false would cancel
			// this pinch.
			return true; 
		}

		@Override
		public final void onScaleEnd(ScaleGestureDetector detector) 
		{
			// Only marks the pinch as finished. isScaling is cleared later, in onTouchEvent, when
			// it sees the pointer-up.
			scaleFinished = true; 
		}
	}

	/**
	 * Receives the touches that no child view has consumed. It drives the pinch detector, pans
	 * zoomLayout by dragging, and resets the pinch flags.
	 */
	@Override
	public final boolean onTouchEvent(MotionEvent event) 
	{
		// The detector gets the event first. When a pinch ends on a pointer-up, onScaleEnd has
		// already set scaleFinished by the time the check at the end of this method sees that same
		// event.
		scaleDetector.onTouchEvent(event);

		// Raw screen coordinates are used, so the drag distance is not affected by zoomLayout's
		// own movement or scale.
		float x = event.getRawX();
		float y = event.getRawY();

		// A drag can only be anchored while zoomed and not in a pinch. At scale exactly 1, or
		// during a pinch, a finger-down leaves touchStart as it was.
		if (zoomScale != 1 && !isScaling) 
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN) 
			{ 
				// Each new finger-down replaces the anchor. The next move sets the offset relative
				// to this point instead of adding to the previous drag.
				touchStart = new PointF(x, y);
			}
			else if (event.getAction() == MotionEvent.ACTION_MOVE) 
			{ 
				if (touchStart != null) 
				{ 
					// Example: a finger down at (300,500) that moves to (340,470) gives an offset
					// of (40,-30), and that becomes the layout's translation.
					zoomOffset.x = x - touchStart.x;
					zoomOffset.y = y - touchStart.y;
					applyZoomTranslation();
				}
			}
		}

		// This block checks only whether touchStart exists. Once an anchor has been set, move
		// events translate the layout whatever the current zoom or pinch state.
		if(event.getAction() == MotionEvent.ACTION_MOVE) 
		{ 
			if(touchStart != null) 
			{ 
				zoomOffset.x = x - touchStart.x; 
				zoomOffset.y = y - touchStart.y;
				applyZoomTranslation();
			}
		}

		// The flags reset only when both are set, so a pointer-up in the middle of an active pinch
		// does not clear isScaling.
		if (isScaling && scaleFinished) 
		{
			// The action is masked, so the pointer-up of any finger ends the pinch.
			switch ( event.getActionMasked() ) 
			{
			case MotionEvent.ACTION_POINTER_UP: 
				scaleFinished = false;
				isScaling = false;
			}
		}

		// Every event is reported as handled, which lets the activity keep receiving the rest of
		// the gesture.
		return true;
	} 

	/**
	 * Handles clicks from the mirror picker strip. Each listed id makes one group layout visible
	 * and hides the others in the frame, first and series groups. An id with no case changes
	 * nothing.
	 */
	public void selectBgs(View v) 
	{
		switch (v.getId()) {
		// ditto_img_1 to ditto_img_5 select first17Layout to first21Layout in order, and this
		// first case restores the startup state.
		case R.id.ditto_img_1:
			backLayout.setVisibility(View.INVISIBLE);
			series2Layout.setVisibility(View.INVISIBLE);
			series3Layout.setVisibility(View.INVISIBLE);
			series4Layout.setVisibility(View.INVISIBLE);
			series5Layout.setVisibility(View.INVISIBLE);
			seriesBackLayout.setVisibility(View.INVISIBLE);
			seriesBack1Layout.setVisibility(View.INVISIBLE);
			seriesBack3Layout.setVisibility(View.INVISIBLE);
			seriesBack4Layout.setVisibility(View.INVISIBLE);
			seriesBack5Layout.setVisibility(View.INVISIBLE);
			seriesBack6Layout.setVisibility(View.INVISIBLE);
			seriesBack7Layout.setVisibility(View.INVISIBLE);
			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			first17Layout.setVisibility(View.VISIBLE);
			first18Layout.setVisibility(View.INVISIBLE);
			first19Layout.setVisibility(View.INVISIBLE);
			first20Layout.setVisibility(View.INVISIBLE);
			first21Layout.setVisibility(View.INVISIBLE);
			break;
		// Selects first18Layout. The rest of the case hides every other group layout, as in each
		// case here.
		case R.id.ditto_img_2:
			backLayout.setVisibility(View.INVISIBLE);
			series2Layout.setVisibility(View.INVISIBLE);
			series3Layout.setVisibility(View.INVISIBLE);
			series4Layout.setVisibility(View.INVISIBLE);
			series5Layout.setVisibility(View.INVISIBLE);
			seriesBackLayout.setVisibility(View.INVISIBLE);
			seriesBack1Layout.setVisibility(View.INVISIBLE);
			seriesBack3Layout.setVisibility(View.INVISIBLE);
			seriesBack4Layout.setVisibility(View.INVISIBLE);
			seriesBack5Layout.setVisibility(View.INVISIBLE);
			seriesBack6Layout.setVisibility(View.INVISIBLE);
			seriesBack7Layout.setVisibility(View.INVISIBLE);
			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			first17Layout.setVisibility(View.INVISIBLE);
			first18Layout.setVisibility(View.VISIBLE);
			first19Layout.setVisibility(View.INVISIBLE);
			first20Layout.setVisibility(View.INVISIBLE);
			first21Layout.setVisibility(View.INVISIBLE);
			break;
		case R.id.ditto_img_3:
			backLayout.setVisibility(View.INVISIBLE);
			series2Layout.setVisibility(View.INVISIBLE);
			series3Layout.setVisibility(View.INVISIBLE);
			series4Layout.setVisibility(View.INVISIBLE);
			series5Layout.setVisibility(View.INVISIBLE);
			seriesBackLayout.setVisibility(View.INVISIBLE);
			seriesBack1Layout.setVisibility(View.INVISIBLE);
			seriesBack3Layout.setVisibility(View.INVISIBLE);
			seriesBack4Layout.setVisibility(View.INVISIBLE);
			seriesBack5Layout.setVisibility(View.INVISIBLE);
			seriesBack6Layout.setVisibility(View.INVISIBLE);
			seriesBack7Layout.setVisibility(View.INVISIBLE);
			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			first17Layout.setVisibility(View.INVISIBLE);
			first18Layout.setVisibility(View.INVISIBLE);
			first19Layout.setVisibility(View.VISIBLE);
			first20Layout.setVisibility(View.INVISIBLE);
			first21Layout.setVisibility(View.INVISIBLE);
			break;
		case R.id.ditto_img_4:
			backLayout.setVisibility(View.INVISIBLE);
			series2Layout.setVisibility(View.INVISIBLE);
			series3Layout.setVisibility(View.INVISIBLE);
			series4Layout.setVisibility(View.INVISIBLE);
			series5Layout.setVisibility(View.INVISIBLE);
			seriesBackLayout.setVisibility(View.INVISIBLE);
			seriesBack1Layout.setVisibility(View.INVISIBLE);
			seriesBack3Layout.setVisibility(View.INVISIBLE);
			seriesBack4Layout.setVisibility(View.INVISIBLE);
			seriesBack5Layout.setVisibility(View.INVISIBLE);
			seriesBack6Layout.setVisibility(View.INVISIBLE);
			seriesBack7Layout.setVisibility(View.INVISIBLE);
			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			first17Layout.setVisibility(View.INVISIBLE);
			first18Layout.setVisibility(View.INVISIBLE);
			first19Layout.setVisibility(View.INVISIBLE);
			first20Layout.setVisibility(View.VISIBLE);
			first21Layout.setVisibility(View.INVISIBLE);
			break;
		case R.id.ditto_img_5:
			backLayout.setVisibility(View.INVISIBLE);
			series2Layout.setVisibility(View.INVISIBLE);
			series3Layout.setVisibility(View.INVISIBLE);
			series4Layout.setVisibility(View.INVISIBLE);
			series5Layout.setVisibility(View.INVISIBLE);
			seriesBackLayout.setVisibility(View.INVISIBLE);
			seriesBack1Layout.setVisibility(View.INVISIBLE);
			seriesBack3Layout.setVisibility(View.INVISIBLE);
			seriesBack4Layout.setVisibility(View.INVISIBLE);
			seriesBack5Layout.setVisibility(View.INVISIBLE);
			seriesBack6Layout.setVisibility(View.INVISIBLE);
			seriesBack7Layout.setVisibility(View.INVISIBLE);
			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			first17Layout.setVisibility(View.INVISIBLE);
			first18Layout.setVisibility(View.INVISIBLE);
			first19Layout.setVisibility(View.INVISIBLE);
			first20Layout.setVisibility(View.INVISIBLE);
			first21Layout.setVisibility(View.VISIBLE);
			break;
		// ditto_img_6 to ditto_img_15 select frame1Layout to frame10Layout in order, so the frame
		// number is the ditto number minus five.
		case R.id.ditto_img_6:
			backLayout.setVisibility(View.INVISIBLE);
			series2Layout.setVisibility(View.INVISIBLE);
			series3Layout.setVisibility(View.INVISIBLE);
			series4Layout.setVisibility(View.INVISIBLE);
			series5Layout.setVisibility(View.INVISIBLE);
			seriesBackLayout.setVisibility(View.INVISIBLE);
			seriesBack1Layout.setVisibility(View.INVISIBLE);
			seriesBack3Layout.setVisibility(View.INVISIBLE);
			seriesBack4Layout.setVisibility(View.INVISIBLE);
			seriesBack5Layout.setVisibility(View.INVISIBLE);
			seriesBack6Layout.setVisibility(View.INVISIBLE);
			seriesBack7Layout.setVisibility(View.INVISIBLE);
			frame1Layout.setVisibility(View.VISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			first17Layout.setVisibility(View.INVISIBLE);
			first18Layout.setVisibility(View.INVISIBLE);
			first19Layout.setVisibility(View.INVISIBLE);
			first20Layout.setVisibility(View.INVISIBLE);
			first21Layout.setVisibility(View.INVISIBLE);
			break;
		case R.id.ditto_img_7:
			backLayout.setVisibility(View.INVISIBLE);
			series2Layout.setVisibility(View.INVISIBLE);
			series3Layout.setVisibility(View.INVISIBLE);
			series4Layout.setVisibility(View.INVISIBLE);
			series5Layout.setVisibility(View.INVISIBLE);
			seriesBackLayout.setVisibility(View.INVISIBLE);
			seriesBack1Layout.setVisibility(View.INVISIBLE);
			seriesBack3Layout.setVisibility(View.INVISIBLE);
			seriesBack4Layout.setVisibility(View.INVISIBLE);
			seriesBack5Layout.setVisibility(View.INVISIBLE);
			seriesBack6Layout.setVisibility(View.INVISIBLE);
			seriesBack7Layout.setVisibility(View.INVISIBLE);
			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.VISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			first17Layout.setVisibility(View.INVISIBLE);
			first18Layout.setVisibility(View.INVISIBLE);
			first19Layout.setVisibility(View.INVISIBLE);
			first20Layout.setVisibility(View.INVISIBLE);
			first21Layout.setVisibility(View.INVISIBLE);
			break;
		case R.id.ditto_img_8:
			backLayout.setVisibility(View.INVISIBLE);
			series2Layout.setVisibility(View.INVISIBLE);
			series3Layout.setVisibility(View.INVISIBLE);
			series4Layout.setVisibility(View.INVISIBLE);
			series5Layout.setVisibility(View.INVISIBLE);
			seriesBackLayout.setVisibility(View.INVISIBLE);
			seriesBack1Layout.setVisibility(View.INVISIBLE);
			seriesBack3Layout.setVisibility(View.INVISIBLE);
			seriesBack4Layout.setVisibility(View.INVISIBLE);
			seriesBack5Layout.setVisibility(View.INVISIBLE);
			seriesBack6Layout.setVisibility(View.INVISIBLE);
			seriesBack7Layout.setVisibility(View.INVISIBLE);
			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.VISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			first17Layout.setVisibility(View.INVISIBLE);
			first18Layout.setVisibility(View.INVISIBLE);
			first19Layout.setVisibility(View.INVISIBLE);
			first20Layout.setVisibility(View.INVISIBLE);
			first21Layout.setVisibility(View.INVISIBLE);
			break;
		case R.id.ditto_img_9:
			backLayout.setVisibility(View.INVISIBLE);
			series2Layout.setVisibility(View.INVISIBLE);
			series3Layout.setVisibility(View.INVISIBLE);
			series4Layout.setVisibility(View.INVISIBLE);
			series5Layout.setVisibility(View.INVISIBLE);
			seriesBackLayout.setVisibility(View.INVISIBLE);
			seriesBack1Layout.setVisibility(View.INVISIBLE);
			seriesBack3Layout.setVisibility(View.INVISIBLE);
			seriesBack4Layout.setVisibility(View.INVISIBLE);
			seriesBack5Layout.setVisibility(View.INVISIBLE);
			seriesBack6Layout.setVisibility(View.INVISIBLE);
			seriesBack7Layout.setVisibility(View.INVISIBLE);
			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.VISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			first17Layout.setVisibility(View.INVISIBLE);
			first18Layout.setVisibility(View.INVISIBLE);
			first19Layout.setVisibility(View.INVISIBLE);
			first20Layout.setVisibility(View.INVISIBLE);
			first21Layout.setVisibility(View.INVISIBLE);
			break;
		case R.id.ditto_img_10:
			backLayout.setVisibility(View.INVISIBLE);
			series2Layout.setVisibility(View.INVISIBLE);
			series3Layout.setVisibility(View.INVISIBLE);
			series4Layout.setVisibility(View.INVISIBLE);
			series5Layout.setVisibility(View.INVISIBLE);
			seriesBackLayout.setVisibility(View.INVISIBLE);
			seriesBack1Layout.setVisibility(View.INVISIBLE);
			seriesBack3Layout.setVisibility(View.INVISIBLE);
			seriesBack4Layout.setVisibility(View.INVISIBLE);
			seriesBack5Layout.setVisibility(View.INVISIBLE);
			seriesBack6Layout.setVisibility(View.INVISIBLE);
			seriesBack7Layout.setVisibility(View.INVISIBLE);
			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.VISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			first17Layout.setVisibility(View.INVISIBLE);
			first18Layout.setVisibility(View.INVISIBLE);
			first19Layout.setVisibility(View.INVISIBLE);
			first20Layout.setVisibility(View.INVISIBLE);
			first21Layout.setVisibility(View.INVISIBLE);
			break;
		case R.id.ditto_img_11:
			backLayout.setVisibility(View.INVISIBLE);
			series2Layout.setVisibility(View.INVISIBLE);
			series3Layout.setVisibility(View.INVISIBLE);
			series4Layout.setVisibility(View.INVISIBLE);
			series5Layout.setVisibility(View.INVISIBLE);
			seriesBackLayout.setVisibility(View.INVISIBLE);
			seriesBack1Layout.setVisibility(View.INVISIBLE);
			seriesBack3Layout.setVisibility(View.INVISIBLE);
			seriesBack4Layout.setVisibility(View.INVISIBLE);
			seriesBack5Layout.setVisibility(View.INVISIBLE);
			seriesBack6Layout.setVisibility(View.INVISIBLE);
			seriesBack7Layout.setVisibility(View.INVISIBLE);
			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.VISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			first17Layout.setVisibility(View.INVISIBLE);
			first18Layout.setVisibility(View.INVISIBLE);
			first19Layout.setVisibility(View.INVISIBLE);
			first20Layout.setVisibility(View.INVISIBLE);
			first21Layout.setVisibility(View.INVISIBLE);
			break;
		case R.id.ditto_img_12:
			backLayout.setVisibility(View.INVISIBLE);
			series2Layout.setVisibility(View.INVISIBLE);
			series3Layout.setVisibility(View.INVISIBLE);
			series4Layout.setVisibility(View.INVISIBLE);
			series5Layout.setVisibility(View.INVISIBLE);
			seriesBackLayout.setVisibility(View.INVISIBLE);
			seriesBack1Layout.setVisibility(View.INVISIBLE);
			seriesBack3Layout.setVisibility(View.INVISIBLE);
			seriesBack4Layout.setVisibility(View.INVISIBLE);
			seriesBack5Layout.setVisibility(View.INVISIBLE);
			seriesBack6Layout.setVisibility(View.INVISIBLE);
			seriesBack7Layout.setVisibility(View.INVISIBLE);
			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.VISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			first17Layout.setVisibility(View.INVISIBLE);
			first18Layout.setVisibility(View.INVISIBLE);
			first19Layout.setVisibility(View.INVISIBLE);
			first20Layout.setVisibility(View.INVISIBLE);
			first21Layout.setVisibility(View.INVISIBLE);
			break;
		case R.id.ditto_img_13:
			backLayout.setVisibility(View.INVISIBLE);
			series2Layout.setVisibility(View.INVISIBLE);
			series3Layout.setVisibility(View.INVISIBLE);
			series4Layout.setVisibility(View.INVISIBLE);
			series5Layout.setVisibility(View.INVISIBLE);
			seriesBackLayout.setVisibility(View.INVISIBLE);
			seriesBack1Layout.setVisibility(View.INVISIBLE);
			seriesBack3Layout.setVisibility(View.INVISIBLE);
			seriesBack4Layout.setVisibility(View.INVISIBLE);
			seriesBack5Layout.setVisibility(View.INVISIBLE);
			seriesBack6Layout.setVisibility(View.INVISIBLE);
			seriesBack7Layout.setVisibility(View.INVISIBLE);
			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.VISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			first17Layout.setVisibility(View.INVISIBLE);
			first18Layout.setVisibility(View.INVISIBLE);
			first19Layout.setVisibility(View.INVISIBLE);
			first20Layout.setVisibility(View.INVISIBLE);
			first21Layout.setVisibility(View.INVISIBLE);
			break;
		case R.id.ditto_img_14:
			backLayout.setVisibility(View.INVISIBLE);
			series2Layout.setVisibility(View.INVISIBLE);
			series3Layout.setVisibility(View.INVISIBLE);
			series4Layout.setVisibility(View.INVISIBLE);
			series5Layout.setVisibility(View.INVISIBLE);
			seriesBackLayout.setVisibility(View.INVISIBLE);
			seriesBack1Layout.setVisibility(View.INVISIBLE);
			seriesBack3Layout.setVisibility(View.INVISIBLE);
			seriesBack4Layout.setVisibility(View.INVISIBLE);
			seriesBack5Layout.setVisibility(View.INVISIBLE);
			seriesBack6Layout.setVisibility(View.INVISIBLE);
			seriesBack7Layout.setVisibility(View.INVISIBLE);
			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.VISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			first17Layout.setVisibility(View.INVISIBLE);
			first18Layout.setVisibility(View.INVISIBLE);
			first19Layout.setVisibility(View.INVISIBLE);
			first20Layout.setVisibility(View.INVISIBLE);
			first21Layout.setVisibility(View.INVISIBLE);
			break;
		case R.id.ditto_img_15:
			backLayout.setVisibility(View.INVISIBLE);
			series2Layout.setVisibility(View.INVISIBLE);
			series3Layout.setVisibility(View.INVISIBLE);
			series4Layout.setVisibility(View.INVISIBLE);
			series5Layout.setVisibility(View.INVISIBLE);
			seriesBackLayout.setVisibility(View.INVISIBLE);
			seriesBack1Layout.setVisibility(View.INVISIBLE);
			seriesBack3Layout.setVisibility(View.INVISIBLE);
			seriesBack4Layout.setVisibility(View.INVISIBLE);
			seriesBack5Layout.setVisibility(View.INVISIBLE);
			seriesBack6Layout.setVisibility(View.INVISIBLE);
			seriesBack7Layout.setVisibility(View.INVISIBLE);
			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.VISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			first17Layout.setVisibility(View.INVISIBLE);
			first18Layout.setVisibility(View.INVISIBLE);
			first19Layout.setVisibility(View.INVISIBLE);
			first20Layout.setVisibility(View.INVISIBLE);
			first21Layout.setVisibility(View.INVISIBLE);
			break;
		// ditto_img_17 to ditto_img_21 select frame11Layout to frame15Layout. Starting from 17,
		// the frame number is the ditto number minus six.
		case R.id.ditto_img_17:
			backLayout.setVisibility(View.INVISIBLE);
			series2Layout.setVisibility(View.INVISIBLE);
			series3Layout.setVisibility(View.INVISIBLE);
			series4Layout.setVisibility(View.INVISIBLE);
			series5Layout.setVisibility(View.INVISIBLE);
			seriesBackLayout.setVisibility(View.INVISIBLE);
			seriesBack1Layout.setVisibility(View.INVISIBLE);
			seriesBack3Layout.setVisibility(View.INVISIBLE);
			seriesBack4Layout.setVisibility(View.INVISIBLE);
			seriesBack5Layout.setVisibility(View.INVISIBLE);
			seriesBack6Layout.setVisibility(View.INVISIBLE);
			seriesBack7Layout.setVisibility(View.INVISIBLE);
			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.VISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			first17Layout.setVisibility(View.INVISIBLE);
			first18Layout.setVisibility(View.INVISIBLE);
			first19Layout.setVisibility(View.INVISIBLE);
			first20Layout.setVisibility(View.INVISIBLE);
			first21Layout.setVisibility(View.INVISIBLE);
			break;
		case R.id.ditto_img_18:
			backLayout.setVisibility(View.INVISIBLE);
			series2Layout.setVisibility(View.INVISIBLE);
			series3Layout.setVisibility(View.INVISIBLE);
			series4Layout.setVisibility(View.INVISIBLE);
			series5Layout.setVisibility(View.INVISIBLE);
			seriesBackLayout.setVisibility(View.INVISIBLE);
			seriesBack1Layout.setVisibility(View.INVISIBLE);
			seriesBack3Layout.setVisibility(View.INVISIBLE);
			seriesBack4Layout.setVisibility(View.INVISIBLE);
			seriesBack5Layout.setVisibility(View.INVISIBLE);
			seriesBack6Layout.setVisibility(View.INVISIBLE);
			seriesBack7Layout.setVisibility(View.INVISIBLE);
			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.VISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			first17Layout.setVisibility(View.INVISIBLE);
			first18Layout.setVisibility(View.INVISIBLE);
			first19Layout.setVisibility(View.INVISIBLE);
			first20Layout.setVisibility(View.INVISIBLE);
			first21Layout.setVisibility(View.INVISIBLE);
			break;
		case R.id.ditto_img_19:
			backLayout.setVisibility(View.INVISIBLE);
			series2Layout.setVisibility(View.INVISIBLE);
			series3Layout.setVisibility(View.INVISIBLE);
			series4Layout.setVisibility(View.INVISIBLE);
			series5Layout.setVisibility(View.INVISIBLE);
			seriesBackLayout.setVisibility(View.INVISIBLE);
			seriesBack1Layout.setVisibility(View.INVISIBLE);
			seriesBack3Layout.setVisibility(View.INVISIBLE);
			seriesBack4Layout.setVisibility(View.INVISIBLE);
			seriesBack5Layout.setVisibility(View.INVISIBLE);
			seriesBack6Layout.setVisibility(View.INVISIBLE);
			seriesBack7Layout.setVisibility(View.INVISIBLE);
			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.VISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			first17Layout.setVisibility(View.INVISIBLE);
			first18Layout.setVisibility(View.INVISIBLE);
			first19Layout.setVisibility(View.INVISIBLE);
			first20Layout.setVisibility(View.INVISIBLE);
			first21Layout.setVisibility(View.INVISIBLE);
			break;
		case R.id.ditto_img_20:
			backLayout.setVisibility(View.INVISIBLE);
			series2Layout.setVisibility(View.INVISIBLE);
			series3Layout.setVisibility(View.INVISIBLE);
			series4Layout.setVisibility(View.INVISIBLE);
			series5Layout.setVisibility(View.INVISIBLE);
			seriesBackLayout.setVisibility(View.INVISIBLE);
			seriesBack1Layout.setVisibility(View.INVISIBLE);
			seriesBack3Layout.setVisibility(View.INVISIBLE);
			seriesBack4Layout.setVisibility(View.INVISIBLE);
			seriesBack5Layout.setVisibility(View.INVISIBLE);
			seriesBack6Layout.setVisibility(View.INVISIBLE);
			seriesBack7Layout.setVisibility(View.INVISIBLE);
			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.VISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			first17Layout.setVisibility(View.INVISIBLE);
			first18Layout.setVisibility(View.INVISIBLE);
			first19Layout.setVisibility(View.INVISIBLE);
			first20Layout.setVisibility(View.INVISIBLE);
			first21Layout.setVisibility(View.INVISIBLE);
			break;
		case R.id.ditto_img_21:
			backLayout.setVisibility(View.INVISIBLE);
			series2Layout.setVisibility(View.INVISIBLE);
			series3Layout.setVisibility(View.INVISIBLE);
			series4Layout.setVisibility(View.INVISIBLE);
			series5Layout.setVisibility(View.INVISIBLE);
			seriesBackLayout.setVisibility(View.INVISIBLE);
			seriesBack1Layout.setVisibility(View.INVISIBLE);
			seriesBack3Layout.setVisibility(View.INVISIBLE);
			seriesBack4Layout.setVisibility(View.INVISIBLE);
			seriesBack5Layout.setVisibility(View.INVISIBLE);
			seriesBack6Layout.setVisibility(View.INVISIBLE);
			seriesBack7Layout.setVisibility(View.INVISIBLE);
			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.VISIBLE);
			first17Layout.setVisibility(View.INVISIBLE);
			first18Layout.setVisibility(View.INVISIBLE);
			first19Layout.setVisibility(View.INVISIBLE);
			first20Layout.setVisibility(View.INVISIBLE);
			first21Layout.setVisibility(View.INVISIBLE);
			break;
		// mirror_img_1 selects backLayout. This case sets the frame and first groups before the
		// series group, which gives the same result because every layout is assigned exactly once.
		case R.id.mirror_img_1:
			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			first17Layout.setVisibility(View.INVISIBLE);
			first18Layout.setVisibility(View.INVISIBLE);
			first19Layout.setVisibility(View.INVISIBLE);
			first20Layout.setVisibility(View.INVISIBLE);
			first21Layout.setVisibility(View.INVISIBLE);
			backLayout.setVisibility(View.VISIBLE);
			series2Layout.setVisibility(View.INVISIBLE);
			series3Layout.setVisibility(View.INVISIBLE);
			series4Layout.setVisibility(View.INVISIBLE);
			series5Layout.setVisibility(View.INVISIBLE);
			seriesBackLayout.setVisibility(View.INVISIBLE);
			seriesBack1Layout.setVisibility(View.INVISIBLE);
			seriesBack3Layout.setVisibility(View.INVISIBLE);
			seriesBack4Layout.setVisibility(View.INVISIBLE);
			seriesBack5Layout.setVisibility(View.INVISIBLE);
			seriesBack6Layout.setVisibility(View.INVISIBLE);
			seriesBack7Layout.setVisibility(View.INVISIBLE);
			break;
		// mirror_img_2 to mirror_img_5 select series2Layout to series5Layout in order, matching
		// the digits in their names.
		case R.id.mirror_img_2:
			backLayout.setVisibility(View.INVISIBLE);
			series2Layout.setVisibility(View.VISIBLE);
			series3Layout.setVisibility(View.INVISIBLE);
			series4Layout.setVisibility(View.INVISIBLE);
			series5Layout.setVisibility(View.INVISIBLE);
			seriesBackLayout.setVisibility(View.INVISIBLE);
			seriesBack1Layout.setVisibility(View.INVISIBLE);
			seriesBack3Layout.setVisibility(View.INVISIBLE);
			seriesBack4Layout.setVisibility(View.INVISIBLE);
			seriesBack5Layout.setVisibility(View.INVISIBLE);
			seriesBack6Layout.setVisibility(View.INVISIBLE);
			seriesBack7Layout.setVisibility(View.INVISIBLE);
			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			first17Layout.setVisibility(View.INVISIBLE);
			first18Layout.setVisibility(View.INVISIBLE);
			first19Layout.setVisibility(View.INVISIBLE);
			first20Layout.setVisibility(View.INVISIBLE);
			first21Layout.setVisibility(View.INVISIBLE);
			break;
		case R.id.mirror_img_3:
			backLayout.setVisibility(View.INVISIBLE);
			series2Layout.setVisibility(View.INVISIBLE);
			series3Layout.setVisibility(View.VISIBLE);
			series4Layout.setVisibility(View.INVISIBLE);
			series5Layout.setVisibility(View.INVISIBLE);
			seriesBackLayout.setVisibility(View.INVISIBLE);
			seriesBack1Layout.setVisibility(View.INVISIBLE);
			seriesBack3Layout.setVisibility(View.INVISIBLE);
			seriesBack4Layout.setVisibility(View.INVISIBLE);
			seriesBack5Layout.setVisibility(View.INVISIBLE);
			seriesBack6Layout.setVisibility(View.INVISIBLE);
			seriesBack7Layout.setVisibility(View.INVISIBLE);
			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			first17Layout.setVisibility(View.INVISIBLE);
			first18Layout.setVisibility(View.INVISIBLE);
			first19Layout.setVisibility(View.INVISIBLE);
			first20Layout.setVisibility(View.INVISIBLE);
			first21Layout.setVisibility(View.INVISIBLE);
			break;
		case R.id.mirror_img_4:
			backLayout.setVisibility(View.INVISIBLE);
			series2Layout.setVisibility(View.INVISIBLE);
			series3Layout.setVisibility(View.INVISIBLE);
			series4Layout.setVisibility(View.VISIBLE);
			series5Layout.setVisibility(View.INVISIBLE);
			seriesBackLayout.setVisibility(View.INVISIBLE);
			seriesBack1Layout.setVisibility(View.INVISIBLE);
			seriesBack3Layout.setVisibility(View.INVISIBLE);
			seriesBack4Layout.setVisibility(View.INVISIBLE);
			seriesBack5Layout.setVisibility(View.INVISIBLE);
			seriesBack6Layout.setVisibility(View.INVISIBLE);
			seriesBack7Layout.setVisibility(View.INVISIBLE);
			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			first17Layout.setVisibility(View.INVISIBLE);
			first18Layout.setVisibility(View.INVISIBLE);
			first19Layout.setVisibility(View.INVISIBLE);
			first20Layout.setVisibility(View.INVISIBLE);
			first21Layout.setVisibility(View.INVISIBLE);
			break;
		case R.id.mirror_img_5:
			backLayout.setVisibility(View.INVISIBLE);
			series2Layout.setVisibility(View.INVISIBLE);
			series3Layout.setVisibility(View.INVISIBLE);
			series4Layout.setVisibility(View.INVISIBLE);
			series5Layout.setVisibility(View.VISIBLE);
			seriesBackLayout.setVisibility(View.INVISIBLE);
			seriesBack1Layout.setVisibility(View.INVISIBLE);
			seriesBack3Layout.setVisibility(View.INVISIBLE);
			seriesBack4Layout.setVisibility(View.INVISIBLE);
			seriesBack5Layout.setVisibility(View.INVISIBLE);
			seriesBack6Layout.setVisibility(View.INVISIBLE);
			seriesBack7Layout.setVisibility(View.INVISIBLE);
			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			first17Layout.setVisibility(View.INVISIBLE);
			first18Layout.setVisibility(View.INVISIBLE);
			first19Layout.setVisibility(View.INVISIBLE);
			first20Layout.setVisibility(View.INVISIBLE);
			first21Layout.setVisibility(View.INVISIBLE);
			break;
		// mirror_img_6 selects seriesBackLayout, the first of the seriesBack layouts, which
		// mirror_img_7 to mirror_img_12 continue.
		case R.id.mirror_img_6:// back->Back
			backLayout.setVisibility(View.INVISIBLE);
			series2Layout.setVisibility(View.INVISIBLE);
			series3Layout.setVisibility(View.INVISIBLE);
			series4Layout.setVisibility(View.INVISIBLE);
			series5Layout.setVisibility(View.INVISIBLE);
			seriesBackLayout.setVisibility(View.VISIBLE);
			seriesBack1Layout.setVisibility(View.INVISIBLE);
			seriesBack3Layout.setVisibility(View.INVISIBLE);
			seriesBack4Layout.setVisibility(View.INVISIBLE);
			seriesBack5Layout.setVisibility(View.INVISIBLE);
			seriesBack6Layout.setVisibility(View.INVISIBLE);
			seriesBack7Layout.setVisibility(View.INVISIBLE);
			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			first17Layout.setVisibility(View.INVISIBLE);
			first18Layout.setVisibility(View.INVISIBLE);
			first19Layout.setVisibility(View.INVISIBLE);
			first20Layout.setVisibility(View.INVISIBLE);
			first21Layout.setVisibility(View.INVISIBLE);
			break;
		// Selects seriesBack1Layout; from here on, each mirror id selects the next seriesBack
		// layout in field order.
		case R.id.mirror_img_7:
			backLayout.setVisibility(View.INVISIBLE);
			series2Layout.setVisibility(View.INVISIBLE);
			series3Layout.setVisibility(View.INVISIBLE);
			series4Layout.setVisibility(View.INVISIBLE);
			series5Layout.setVisibility(View.INVISIBLE);
			seriesBackLayout.setVisibility(View.INVISIBLE);
			seriesBack1Layout.setVisibility(View.VISIBLE);
			seriesBack3Layout.setVisibility(View.INVISIBLE);
			seriesBack4Layout.setVisibility(View.INVISIBLE);
			seriesBack5Layout.setVisibility(View.INVISIBLE);
			seriesBack6Layout.setVisibility(View.INVISIBLE);
			seriesBack7Layout.setVisibility(View.INVISIBLE);
			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			first17Layout.setVisibility(View.INVISIBLE);
			first18Layout.setVisibility(View.INVISIBLE);
			first19Layout.setVisibility(View.INVISIBLE);
			first20Layout.setVisibility(View.INVISIBLE);
			first21Layout.setVisibility(View.INVISIBLE);
			break;
		// mirror_img_8 selects seriesBack3Layout, because the seriesBack fields have no number 2.
		case R.id.mirror_img_8:
			backLayout.setVisibility(View.INVISIBLE);
			series2Layout.setVisibility(View.INVISIBLE);
			series3Layout.setVisibility(View.INVISIBLE);
			series4Layout.setVisibility(View.INVISIBLE);
			series5Layout.setVisibility(View.INVISIBLE);
			seriesBackLayout.setVisibility(View.INVISIBLE);
			seriesBack1Layout.setVisibility(View.INVISIBLE);
			seriesBack3Layout.setVisibility(View.VISIBLE);
			seriesBack4Layout.setVisibility(View.INVISIBLE);
			seriesBack5Layout.setVisibility(View.INVISIBLE);
			seriesBack6Layout.setVisibility(View.INVISIBLE);
			seriesBack7Layout.setVisibility(View.INVISIBLE);
			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			first17Layout.setVisibility(View.INVISIBLE);
			first18Layout.setVisibility(View.INVISIBLE);
			first19Layout.setVisibility(View.INVISIBLE);
			first20Layout.setVisibility(View.INVISIBLE);
			first21Layout.setVisibility(View.INVISIBLE);
			break;
		case R.id.mirror_img_9:
			backLayout.setVisibility(View.INVISIBLE);
			series2Layout.setVisibility(View.INVISIBLE);
			series3Layout.setVisibility(View.INVISIBLE);
			series4Layout.setVisibility(View.INVISIBLE);
			series5Layout.setVisibility(View.INVISIBLE);
			seriesBackLayout.setVisibility(View.INVISIBLE);
			seriesBack1Layout.setVisibility(View.INVISIBLE);
			seriesBack3Layout.setVisibility(View.INVISIBLE);
			seriesBack4Layout.setVisibility(View.VISIBLE);
			seriesBack5Layout.setVisibility(View.INVISIBLE);
			seriesBack6Layout.setVisibility(View.INVISIBLE);
			seriesBack7Layout.setVisibility(View.INVISIBLE);
			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			first17Layout.setVisibility(View.INVISIBLE);
			first18Layout.setVisibility(View.INVISIBLE);
			first19Layout.setVisibility(View.INVISIBLE);
			first20Layout.setVisibility(View.INVISIBLE);
			first21Layout.setVisibility(View.INVISIBLE);
			break;
		case R.id.mirror_img_10:
			backLayout.setVisibility(View.INVISIBLE);
			series2Layout.setVisibility(View.INVISIBLE);
			series3Layout.setVisibility(View.INVISIBLE);
			series4Layout.setVisibility(View.INVISIBLE);
			series5Layout.setVisibility(View.INVISIBLE);
			seriesBackLayout.setVisibility(View.INVISIBLE);
			seriesBack1Layout.setVisibility(View.INVISIBLE);
			seriesBack3Layout.setVisibility(View.INVISIBLE);
			seriesBack4Layout.setVisibility(View.INVISIBLE);
			seriesBack5Layout.setVisibility(View.VISIBLE);
			seriesBack6Layout.setVisibility(View.INVISIBLE);
			seriesBack7Layout.setVisibility(View.INVISIBLE);
			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			first17Layout.setVisibility(View.INVISIBLE);
			first18Layout.setVisibility(View.INVISIBLE);
			first19Layout.setVisibility(View.INVISIBLE);
			first20Layout.setVisibility(View.INVISIBLE);
			first21Layout.setVisibility(View.INVISIBLE);
			break;
		case R.id.mirror_img_11: 
			backLayout.setVisibility(View.INVISIBLE);
			series2Layout.setVisibility(View.INVISIBLE);
			series3Layout.setVisibility(View.INVISIBLE);
			series4Layout.setVisibility(View.INVISIBLE);
			series5Layout.setVisibility(View.INVISIBLE);
			seriesBackLayout.setVisibility(View.INVISIBLE);
			seriesBack1Layout.setVisibility(View.INVISIBLE);
			seriesBack3Layout.setVisibility(View.INVISIBLE);
			seriesBack4Layout.setVisibility(View.INVISIBLE);
			seriesBack5Layout.setVisibility(View.INVISIBLE);
			seriesBack6Layout.setVisibility(View.VISIBLE);
			seriesBack7Layout.setVisibility(View.INVISIBLE);
			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			first17Layout.setVisibility(View.INVISIBLE);
			first18Layout.setVisibility(View.INVISIBLE);
			first19Layout.setVisibility(View.INVISIBLE);
			first20Layout.setVisibility(View.INVISIBLE);
			first21Layout.setVisibility(View.INVISIBLE);
			break;
		// The last case selects seriesBack7Layout. After any case in this switch, exactly one
		// group layout is visible and crop_rel1's capture reflects that choice.
		case R.id.mirror_img_12:
			backLayout.setVisibility(View.INVISIBLE);
			series2Layout.setVisibility(View.INVISIBLE);
			series3Layout.setVisibility(View.INVISIBLE);
			series4Layout.setVisibility(View.INVISIBLE);
			series5Layout.setVisibility(View.INVISIBLE);
			seriesBackLayout.setVisibility(View.INVISIBLE);
			seriesBack1Layout.setVisibility(View.INVISIBLE);
			seriesBack3Layout.setVisibility(View.INVISIBLE);
			seriesBack4Layout.setVisibility(View.INVISIBLE);
			seriesBack5Layout.setVisibility(View.INVISIBLE);
			seriesBack6Layout.setVisibility(View.INVISIBLE);
			seriesBack7Layout.setVisibility(View.VISIBLE);
			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			first17Layout.setVisibility(View.INVISIBLE);
			first18Layout.setVisibility(View.INVISIBLE);
			first19Layout.setVisibility(View.INVISIBLE);
			first20Layout.setVisibility(View.INVISIBLE);
			first21Layout.setVisibility(View.INVISIBLE);
			break;
		}

	}


}
