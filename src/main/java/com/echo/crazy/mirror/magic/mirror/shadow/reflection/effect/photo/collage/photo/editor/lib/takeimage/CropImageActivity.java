/*
 * Shows a full-screen crop screen with a gallery strip (GalleryHelper) and a native ad.
 * BitmapLoadTask decodes the file at imagePath off the main thread, shrinking it toward the screen
 * size and turning it upright from its EXIF orientation, then shows it in the crop view. The
 * decoded image passes through the shared fields bitmap and previousBitmap and ends in
 * Global.galleryBitmap. cropDone replaces that with the cropped region. The task reads imagePath
 * when it runs, so the path must be set before it is executed.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.lib.takeimage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.Global;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import gallery.GalleryHelper;
import gallery.CropCallback;

public class CropImageActivity extends Activity implements CropCallback {

	/**
	 * Read by BitmapLoadTask.doInBackground rather than passed as a task parameter.
	 */
	public String imagePath;
	/**
	 * Created anew by each BitmapLoadTask.onPreExecute.
	 */
	public Dialog cropProgressDialog;
	public CropImageView cropImageView;

	public RelativeLayout adsLayout;
	public GalleryHelper galleryHelper;
	/**
	 * Target decode size: the display size, divided by 3 for images of 1500 px or more on either
	 * side.
	 */
	public Point screenSize;
	public Bitmap bitmap;
	/**
	 * Holds the image being replaced until onPostExecute has swapped in the new one and can
	 * recycle it.
	 */
	public Bitmap previousBitmap;

	public static boolean cropDialog = false;

	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this comes first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(R.layout.pcpe_act_file_11);
		cropImageView = (CropImageView) findViewById(R.id.crop_image_view);

		// False when the extra is absent.
		cropDialog = getIntent().getBooleanExtra("cropDialog", false);
		LinearLayout linearLayoutGallery = (LinearLayout) findViewById(R.id.lin_gallery);

		galleryHelper = new GalleryHelper(linearLayoutGallery, this);

		RelativeLayout adsLayout = (RelativeLayout) findViewById(R.id.relAds);
		ImageView adsImageIcon = (ImageView) findViewById(R.id.appinstall_app_icon);
		Button adsButton = (Button) findViewById(R.id.appinstall_call_to_action);
		TextView adsTextView = (TextView) findViewById(R.id.appinstall_headline);
		ProgressBar adsProgress = (ProgressBar) findViewById(R.id.pb);
		// onRestart repeats this same lookup and load when the activity becomes visible again.
		Global.loadNativeAd(this, adsLayout, adsImageIcon, adsButton, adsTextView,
				adsProgress);
	}

	/**
	 * Back closes without setting a result, so the caller sees RESULT_CANCELED.
	 */
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

	public final void onRestart() {
		super.onRestart();
		RelativeLayout adsLayout = (RelativeLayout) findViewById(R.id.relAds);
		ImageView adsImageIcon = (ImageView) findViewById(R.id.appinstall_app_icon);
		Button adsButton = (Button) findViewById(R.id.appinstall_call_to_action);
		TextView adsTextView = (TextView) findViewById(R.id.appinstall_headline);
		ProgressBar adsProgress = (ProgressBar) findViewById(R.id.pb);
		Global.loadNativeAd(this, adsLayout, adsImageIcon, adsButton, adsTextView,
				adsProgress);
	}

	public final void onResume() {
		// Clears any earlier selection on every resume; the null check skips the clear when the
		// list is absent.
		if (galleryHelper.selectedImagePaths != null)
			galleryHelper.selectedImagePaths.clear();
		super.onResume();
	}

	/**
	 * The layout's Done button: hands the framed part back to the caller through
	 * Global.galleryBitmap. Without a picked image it just closes.
	 */
	public void cropDone(View view) {
		Bitmap cropped = cropImageView.getCroppedImage();
		// A null crop leaves Global.galleryBitmap unchanged and sets no result, so the caller sees
		// RESULT_CANCELED.
		if (cropped != null) {
			Global.galleryBitmap = cropped;
			setResult(RESULT_OK, new Intent());
		}
		finish();
	}

	/**
	 * Decodes imagePath off the main thread into the shared bitmap field; onPostExecute then hands
	 * it to Global.galleryBitmap and the crop view.
	 */
	public final class BitmapLoadTask extends AsyncTask<String, Void, Void> {
		public LinearLayout cropImageLayout;

		public BitmapLoadTask() {
		}

		/**
		 * Runs on the UI thread before the decode and makes the dialog's loading layout visible;
		 * onPostExecute hides it again.
		 */
		public final void onPreExecute() {
			super.onPreExecute();
			cropProgressDialog = new Dialog(CropImageActivity.this,
					android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			cropProgressDialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(Color.TRANSPARENT));
			cropProgressDialog.setContentView(R.layout.pcpe_act_file_4);
			cropImageLayout = (LinearLayout) cropProgressDialog
					.findViewById(R.id.crop_image_linear);
			cropImageLayout.setVisibility(View.VISIBLE);
		}

		@Override
		public final Void doInBackground(String... params) {
			// params is ignored; the path comes from the activity field.
			String path = imagePath;
			screenSize = null;
			Display display = ((WindowManager) CropImageActivity.this
					.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			Point p = new Point();

			// Display.getSize is absent on very old API levels, so NoSuchMethodError falls back to
			// getWidth and getHeight.
			try {
				display.getSize(p);
			} catch (NoSuchMethodError e) {
				p.x = display.getWidth();
				p.y = display.getHeight();
			}
			screenSize = p;

			BitmapFactory.Options options = new BitmapFactory.Options();
			// A bounds-only decode reads the image size without allocating pixels.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imagePath, options);

			// For example, a 1080x1920 screen becomes a 360x640 target, which raises the sample
			// size chosen below.
			if (options.outHeight >= 1500 || options.outWidth >= 1500) {
				screenSize.x = screenSize.x / 3;
				screenSize.y = screenSize.y / 3;
			}

			// The previous bitmap is still on screen, so it is only set aside here; onPostExecute
			// recycles it once the crop view shows the new one.
			if (bitmap != null) {
				previousBitmap = bitmap;
				bitmap = null;
			}

			try {
				Point renderingSize = screenSize;
				Bitmap tmpBitmap = null;

				int exifOrientation;
				try {
					FileInputStream boundsStream = new FileInputStream(path);
					BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
					decodeOptions.inJustDecodeBounds = true;
					BitmapFactory.decodeStream(boundsStream, null,
							decodeOptions);
					boundsStream.close();
					try {
						ExifInterface exif = new ExifInterface(path);
						exifOrientation = exif.getAttributeInt(
								ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
					} catch (IOException e) {
						// An unreadable EXIF counts as neither 90 nor 270, so the first branch
						// below is taken.
						exifOrientation = 0;
					}
					try {
						InputStream imageStream;
						int sampleSize = -1;

						int screenWidth = renderingSize.x;
						int screenHeight = renderingSize.y;
						int width = decodeOptions.outHeight;
						int height = decodeOptions.outWidth;
						int widthRatio;
						int heightRatio;
						// Unless the image is rotated 90/270 and also exceeds the target, the
						// ratios are width/screenHeight and height/screenWidth, and the smaller
						// one is kept. Example: a 4000x3000 photo in normal orientation with a
						// 360x640 target gives width 3000 and height 4000, so round(4.69)=5 and
						// round(11.1)=11, giving sampleSize 5.
						if ((width <= screenWidth && height <= screenHeight)
								|| !((exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) || (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90))) {
							if (width > screenHeight || height > screenWidth) {
								widthRatio = Math.round((float) width
										/ (float) screenHeight);
								heightRatio = Math.round((float) height
										/ (float) screenWidth);
								sampleSize = widthRatio < heightRatio ? widthRatio
										: heightRatio;
							} else
								sampleSize = 1;
						} else {
							widthRatio = Math.round((float) width
									/ (float) screenWidth);
							heightRatio = Math.round((float) height
									/ (float) screenHeight);
							sampleSize = widthRatio < heightRatio ? widthRatio
									: heightRatio;
						}
						byte roundedSampleSize;
						// Steps the ratio down to a power of two, capped at 16: 5 becomes 4 and 20
						// becomes 16; 2 or less passes through unchanged.
						if (sampleSize > 16) {
							roundedSampleSize = 16;
							decodeOptions.inSampleSize = roundedSampleSize;
						} else if (sampleSize > 8) {
							roundedSampleSize = 8;
							decodeOptions.inSampleSize = roundedSampleSize;
						} else if (sampleSize > 4) {
							roundedSampleSize = 4;
							decodeOptions.inSampleSize = roundedSampleSize;
						} else {
							if (sampleSize > 2) {
								roundedSampleSize = 2;
								decodeOptions.inSampleSize = roundedSampleSize;
							} else {
								roundedSampleSize = (byte) sampleSize;
								decodeOptions.inSampleSize = roundedSampleSize;
							}
						}
						// The second pass decodes pixels from a new stream, because the first one
						// was closed.
						decodeOptions.inJustDecodeBounds = false;
						imageStream = new FileInputStream(path);
						tmpBitmap = BitmapFactory.decodeStream(
								imageStream, null, decodeOptions);
						try {
							ExifInterface exif = new ExifInterface(path);
							int orientation = exif
									.getAttributeInt(
											ExifInterface.TAG_ORIENTATION,
											ExifInterface.ORIENTATION_NORMAL);
							float angle = 0;
							// Only 90, 180 and 270 rotate the image; any other orientation value
							// leaves it as decoded.
							if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
								angle = 90;
							} else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
								angle = 180;
							} else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
								angle = 270;
							}
							Matrix matrix = new Matrix();
							if (angle != 0) {
								matrix.postRotate(angle);
								Bitmap rotatedBitmap = Bitmap.createBitmap(tmpBitmap, 0, 0,
										tmpBitmap.getWidth(),
										tmpBitmap.getHeight(), matrix, true);
								// The unrotated copy is recycled only after the rotated one
								// exists.
								tmpBitmap.recycle();
								tmpBitmap = rotatedBitmap;
							}
						} catch (Exception exception) {
						}
						imageStream.close();
					} catch (FileNotFoundException e) {
					} catch (IOException e) {
						e.printStackTrace();
					}
				} catch (FileNotFoundException e) {
				}

				// A missing or unreadable file reaches here with tmpBitmap null, which
				// onPostExecute reports with a toast.
				bitmap = tmpBitmap;
			} catch (OutOfMemoryError e) {
				if (bitmap != null) {
					bitmap.recycle();
					bitmap = null;
					System.gc();
				}
			} catch (Exception e) {
			}
			return null;
		}

		@Override
		public final void onPostExecute(Void result) {
			// Runs on the UI thread, and a null result still replaces Global.galleryBitmap and the
			// crop view's image.
			Global.galleryBitmap = bitmap;
			cropImageView.setImageBitmap(Global.galleryBitmap);
			cropImageLayout.setVisibility(View.GONE);
			if (bitmap == null) {
				Toast.makeText(CropImageActivity.this, "Image could not be loaded.", Toast.LENGTH_SHORT).show();
			}
			if (previousBitmap != null) {
				previousBitmap.recycle();
				previousBitmap = null;
			}
		}
	}
}
