/*
 * Lets the finger erase parts of an image to transparency and hands the edited PNG back to the
 * caller. onCreate loads a mutable copy and sets up a clearing brush. onTouch converts each touch
 * to bitmap coordinates and strokes from the previous point, which is kept in lastX and lastY
 * between events. saveErased writes the file and sets the result.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Erase screen: the cut-out passed as "image_Uri" is shown and the finger clears it to transparent.
 * Done writes the result to Pictures + Global.folderName + "/Temp1" and returns its Uri string as
 * "erase_image" with result code 2.
 */
public class PCPE_ACT_34 extends Activity implements View.OnTouchListener
{
	public ImageView eraseImageView;
	public Bitmap eraseBitmap;
	public Canvas eraseCanvas;
	public Paint erasePaint;
	public float lastX, lastY;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.pcpe_act_file_erase);

		try
		{
			InputStream inputStream = getContentResolver().openInputStream(Uri.parse(getIntent().getStringExtra("image_Uri")));
			// The copy must be mutable for the Canvas, and ARGB_8888 so CLEAR can leave
			// transparent holes.
			eraseBitmap = BitmapFactory.decodeStream(inputStream).copy(Bitmap.Config.ARGB_8888, true);
			inputStream.close();
		}
		catch (IOException e)
		{
			// Finishes without setting a result, so the caller sees the default cancelled result.
			finish();
			return;
		}
		eraseCanvas = new Canvas(eraseBitmap);
		erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// CLEAR makes every covered pixel transparent whatever the paint colour; the round cap and
		// join keep the strokes smooth.
		erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		erasePaint.setStyle(Paint.Style.STROKE);
		erasePaint.setStrokeCap(Paint.Cap.ROUND);
		erasePaint.setStrokeJoin(Paint.Join.ROUND);

		eraseImageView = findViewById(R.id.img_erase);
		eraseImageView.setImageBitmap(eraseBitmap);
		eraseImageView.setOnTouchListener(this);
		findViewById(R.id.btn_erase_done).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				saveErased();
			}
		});
	}

	/**
	 * Maps the touch into bitmap coordinates and clears a round brush, 20 dp wide on screen, along
	 * the finger's path.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		Matrix inverse = new Matrix();
		// The image matrix maps bitmap pixels into the view's content area, so padding is removed
		// first and the inverse turns touches back into pixels.
		eraseImageView.getImageMatrix().invert(inverse);
		float[] point = {event.getX() - eraseImageView.getPaddingLeft(), event.getY() - eraseImageView.getPaddingTop()};
		inverse.mapPoints(point);
		// Scales the brush into bitmap units so it stays 20 dp on screen at any zoom. At density 2
		// with the image shown at half size, 40 screen pixels become 80.
		erasePaint.setStrokeWidth(inverse.mapRadius(20 * getResources().getDisplayMetrics().density));
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			// A tap leaves a dot, and each later event joins from the previous point.
			eraseCanvas.drawPoint(point[0], point[1], erasePaint);
		}
		else
		{
			eraseCanvas.drawLine(lastX, lastY, point[0], point[1], erasePaint);
		}
		lastX = point[0];
		lastY = point[1];
		eraseImageView.invalidate();
		// Claiming the gesture keeps the move events arriving.
		return true;
	}

	public final void saveErased()
	{
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
				+ Global.folderName + "/Temp1");
		dir.mkdirs();
		// The name is fixed, so each save overwrites the last one.
		File file = new File(dir, "erase.png");
		try
		{
			FileOutputStream outputStream = new FileOutputStream(file);
			eraseBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
			outputStream.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			finish();
			return;
		}
		setResult(2, new Intent().putExtra("erase_image", Uri.fromFile(file).toString()));
		finish();
	}
}
