/*
 * Cuts a region out of a picture along the path given by the points in DrawingView.sPoints.
 * onCreate takes the bitmap shared in PCPE_ACT_28.selectedBitmap, scales it in ten percent steps
 * to fit the screen, and places a DrawingView built on it in cropMainLayout; rotate and reset
 * rebuild that view through resetDrawing. On done, the points become a blurred mask that keeps
 * only the pixels inside the path, and the result is shown in cropImageView. A second later
 * SaveCropRunnable captures crop_rel1, saveImageCrops writes it as a PNG and sets imageUri, and
 * the URI is passed to PCPE_ACT_41.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.Toast;

import app.ads.DrawingView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@SuppressLint("NewApi")
public class PCPE_ACT_4 extends Activity
{
	/**
	 * Static, so every instance shares it. It starts as PCPE_ACT_28.selectedBitmap, which must be
	 * non-null before onCreate, and is then replaced by each scaled or rotated copy.
	 */
	public static Bitmap cropBitmap;

	public RelativeLayout cropMainLayout;
	public RelativeLayout cropLayout;
	
	public ImageButton rotateButton;
	public ImageView cropImageView;
	public RelativeLayout helpLayout;
	public DrawingView drawingView;
	public ImageButton doneButton;
	public ImageButton closeButton;
	/**
	 * bitmapWidth and bitmapHeight hold the working target size while onCreate fits the bitmap to
	 * the screen.
	 */
	public int bitmapWidth;
	public ProgressDialog progressDialog;
	/**
	 * The screen size in pixels serves both as the fitting limit and as the size of the masked
	 * result bitmap.
	 */
	public int screenHeightPixels;
	public int screenWidthPixels;
	public int bitmapHeight;
	public ImageButton resetButton;
	/**
	 * saveImageCrops sets this after writing the PNG, and SaveCropRunnable reads it to decide
	 * between opening PCPE_ACT_41 and showing the failure toast.
	 */
	public Uri imageUri;

	/**
	 * Rebuilds the drawing surface on the current cropBitmap: it clears the shown result, sizes
	 * cropMainLayout to the bitmap and adds a fresh DrawingView. The cast requires cropMainLayout
	 * to sit inside a RelativeLayout, or it throws ClassCastException.
	 */
	public final void resetDrawing()
	{
		cropImageView.setImageBitmap(null);
		LayoutParams layoutParams = (LayoutParams) cropMainLayout.getLayoutParams();
		layoutParams.height = cropBitmap.getHeight();
		layoutParams.width = cropBitmap.getWidth();
		cropMainLayout.setLayoutParams(layoutParams);
		drawingView = new DrawingView(this, cropBitmap);
		cropMainLayout.addView(drawingView);
	}

	/**
	 * Replaces the default back action with a confirm dialog. super is not called, so the screen
	 * only closes through YesClickListener; if building the dialog throws, the exception is
	 * swallowed and back does nothing.
	 */
	@SuppressLint("InlinedApi")
	@Override
	public final void onBackPressed()
	{
		try
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("Are you sure want to back ?");
			builder.setCancelable(true);
			builder.setPositiveButton("Yes", new YesClickListener(this));
			builder.setNegativeButton("No", new NoClickListener());
			builder.create().show();
		}
		catch (Exception e)
		{
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				             WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.pcpe_act_file_12);

		cropMainLayout =   (RelativeLayout) findViewById(R.id.crop_rel_main);
		resetButton = (ImageButton) findViewById(R.id.imgbtn_reset);
		doneButton =  (ImageButton) findViewById(R.id.imgbtn_done1);
		helpLayout =  (RelativeLayout) findViewById(R.id.rel_for_help);
		closeButton =   (ImageButton) findViewById(R.id.imagebtn_loop_close);
		cropImageView = (ImageView) findViewById(R.id.img_start_crop);
		rotateButton = (ImageButton) findViewById(R.id.imgbtn_rotate);
		
		cropLayout = (RelativeLayout) findViewById(R.id.crop_rel1);
		// Hidden until done is pressed; this is the layout that getBitmapFromView later captures.
		cropLayout.setVisibility(View.INVISIBLE);

        cropBitmap = PCPE_ACT_28.selectedBitmap;
		bitmapWidth = cropBitmap.getWidth();
		bitmapHeight = cropBitmap.getHeight();

		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		screenWidthPixels = displayMetrics.widthPixels;
		screenHeightPixels = displayMetrics.heightPixels;

		float density = getResources().getDisplayMetrics().density;
		// Keeps 60 dp free on the height and 1 dp on the width. At density 2 that is 120 and 2 px,
		// so a 1080 x 1920 screen allows 1078 x 1800.
		int offsetY = (int) (60 * density);
		int offsetX = (int) (1 * density);

		// Growing happens only when both sides already fit; if even one side is too large, the
		// shrink branch runs instead.
		if ((bitmapWidth < screenWidthPixels - offsetX) && (bitmapHeight < screenHeightPixels - offsetY))
		{
			// grow the bitmap until it almost fills the screen
			while ((1.1 * bitmapWidth < screenWidthPixels - offsetX - 20) && (1.1 * bitmapHeight < screenHeightPixels - offsetY))
			{
				// Growth stops before a step would reach either limit, so the bitmap stays
				// inside it. With width 300, limit 400: 300, 330, 363, 399.
				bitmapWidth = (int) (1.1 * bitmapWidth);
				bitmapHeight = (int) (1.1 * bitmapHeight);
			}
			// The size is found first and the bitmap is scaled once from the source, not resampled
			// on every step.
			cropBitmap = Bitmap.createScaledBitmap(cropBitmap, bitmapWidth, bitmapHeight, true);
		}
		else
		{
			// shrink the bitmap until it fits the screen
			while ((bitmapWidth > screenWidthPixels - offsetX) || (bitmapHeight > screenHeightPixels - offsetY))
			{
				// Each step truncates to int; a side never drops below 1, since a zero-sized side
				// would make createScaledBitmap throw.
				bitmapWidth = Math.max(1, (int) (0.9 * bitmapWidth));
				bitmapHeight = Math.max(1, (int) (0.9 * bitmapHeight));
			}
			// Example with 1078 x 1800 limits: 2000 x 1500 becomes 1800 x 1350, 1620 x 1215, 1458
			// x 1093, 1312 x 983, 1180 x 884 and then 1062 x 795, where both sides fit and the
			// loop stops.
			cropBitmap = Bitmap.createScaledBitmap(cropBitmap, bitmapWidth, bitmapHeight, true);
		}

		// Sizes the container to the fitted bitmap so the DrawingView added to it has the bitmap's
		// dimensions.
		LayoutParams layoutParams = (LayoutParams) cropMainLayout.getLayoutParams();
		layoutParams.height = cropBitmap.getHeight();
		layoutParams.width = cropBitmap.getWidth();
		cropMainLayout.setLayoutParams(layoutParams);

		drawingView = new DrawingView(this, cropBitmap);
		cropMainLayout.addView(drawingView);

		rotateButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Removes the old DrawingView first, so only the one that resetDrawing adds
				// remains.
				PCPE_ACT_4.this.cropMainLayout.removeAllViews();

				Matrix matrix = new Matrix();
				// Example: a 1062 x 795 bitmap becomes 795 x 1062.
				matrix.postRotate(90);

				int width = cropBitmap.getWidth();
				int height = cropBitmap.getHeight();

				// A 90 degree rotation swaps width and height, so resetDrawing resizes
				// cropMainLayout to the rotated bitmap.
				cropBitmap = Bitmap.createBitmap(cropBitmap, 0, 0, width, height, matrix, true);

				resetDrawing();
			}
		});

		resetButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Rebuilds on the current cropBitmap, which includes any rotation, not on the
				// original PCPE_ACT_28 selection.
				resetDrawing();
			}
		});

		closeButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				helpLayout.setVisibility(View.INVISIBLE);
			}
		});

		doneButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// This runs before the check, so crop_rel1 becomes visible even when the toast
				// fires for an empty point list.
				cropLayout.setVisibility(View.VISIBLE);

				// sPoints is a static list on DrawingView, cast element by element to Point; an
				// empty list means there is nothing to cut.
				if (DrawingView.sPoints.size() == 0)
				{
					Toast.makeText(PCPE_ACT_4.this, "Please Crop Image", Toast.LENGTH_SHORT).show();
				}
				else
				{
					// The result is screen-sized with cropBitmap's pixel config. The points serve
					// directly as canvas coordinates, and cropBitmap is drawn at 0,0, so both
					// share one origin.
					Bitmap resultBitmap = Bitmap.createBitmap(screenWidthPixels, screenHeightPixels, cropBitmap.getConfig());
					Canvas canvas = new Canvas(resultBitmap);
					Paint paint = new Paint();
					// The paint keeps its default fill style, so the path is filled as a region,
					// and the 50 px normal blur softens the mask's edge.
					paint.setMaskFilter(new BlurMaskFilter(50, BlurMaskFilter.Blur.NORMAL));
					paint.setAntiAlias(true);

					// The path starts at the first traced point, so an open trace is closed on
					// itself and not joined to the corner.
					Path path = new Path();
					path.moveTo(((Point) DrawingView.sPoints.get(0)).x, ((Point) DrawingView.sPoints.get(0)).y);
					for (int position = 0; position < DrawingView.sPoints.size(); position++)
					{
						path.lineTo(((Point) DrawingView.sPoints.get(position)).x, ((Point) DrawingView.sPoints.get(position)).y);
					}
					canvas.drawPath(path, paint);

					// SRC_IN keeps cropBitmap's pixels only where the mask was painted, weighted
					// by the mask's alpha, so everything outside the path stays transparent.
					paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
					canvas.drawBitmap(cropBitmap, 0, 0, paint);

					cropImageView.setImageBitmap(resultBitmap);

					// Cannot be cancelled, so it stays up until SaveCropRunnable dismisses it.
					progressDialog = new ProgressDialog(PCPE_ACT_4.this, AlertDialog.THEME_HOLO_DARK);
					progressDialog.setTitle("Crop Image");
					progressDialog.setMessage("Please Wait...");
					progressDialog.setIndeterminate(false);
					progressDialog.setCancelable(false);
					progressDialog.show();

					// Handler() binds to the calling thread's looper, here the UI thread, so the
					// save runs there 1000 ms after this click returns.
					new Handler().postDelayed(new SaveCropRunnable(),1000);
				}
			}
		});
		resetDrawing();
	}

	/**
	 * Performs the save step in order: capture, write, open PCPE_ACT_41 with the URI as the
	 * "image_Uri" string extra, then clear the shown result and the progress dialog.
	 */
	public final class SaveCropRunnable implements Runnable
	{
		@Override
		public final void run()
		{
			Bitmap bitmap = getBitmapFromView();
			saveImageCrops(bitmap);
			Intent intent = new Intent(PCPE_ACT_4.this , PCPE_ACT_41.class);
			// imageUri is only set when the capture produced a bitmap and its file was written.
			if (imageUri != null)
			{
				intent.putExtra("image_Uri", imageUri.toString());
				startActivity(intent);
			}
			else Toast.makeText(PCPE_ACT_4.this, "Saving Failed", Toast.LENGTH_SHORT).show();
			// Runs on both branches, success or failure.
			cropImageView.setImageBitmap(null);

			if (progressDialog != null)
			{
				progressDialog.dismiss();
			}
		}
	}


	/**
	 * Renders crop_rel1 into an ARGB_8888 bitmap, making its background transparent first so areas
	 * outside the cut keep zero alpha. If the layout has not been measured, its size is 0,
	 * createBitmap throws, and the catch returns null.
	 */
	private Bitmap getBitmapFromView()
	{
		Bitmap bitmap = null;
		try
		{
			RelativeLayout relativeLayout = (RelativeLayout) PCPE_ACT_4.this.findViewById(R.id.crop_rel1);
			relativeLayout.setBackgroundColor(Color.TRANSPARENT);
			bitmap = Bitmap.createBitmap(relativeLayout.getMeasuredWidth(),
					relativeLayout.getMeasuredHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			relativeLayout.draw(canvas);
		}
		catch (Exception e)
		{
		}
		return bitmap;
	}

	public void saveImageCrops(Bitmap bitmap)
	{
		// A null or recycled bitmap skips saving and leaves imageUri as it was.
		if ((bitmap != null) && (!bitmap.isRecycled()))
		{
			File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
					+ Global.folderName + "/Temp");

			if (!folder.exists())
			{
				folder.mkdirs();
			}

			// The name is fixed, so each save overwrites the previous abc.png.
			File file = new File(folder, "abc.png");
			FileOutputStream fileOutputStream = null;

			try
			{
				fileOutputStream = new FileOutputStream(file);
			}
			catch (FileNotFoundException e)
			{
				// Nothing was saved, so imageUri is cleared and SaveCropRunnable reports the failure.
				imageUri = null;
				return;
			}
			// PNG is lossless, so the quality value 100 is ignored and the alpha from the capture
			// is kept.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
			try
			{
				fileOutputStream.close();
			}
			catch (IOException e)
			{
			}
			// Reached only after the stream was opened and written; a failure on close is ignored.
			imageUri = Uri.fromFile(file.getAbsoluteFile());
		}
	}
}
