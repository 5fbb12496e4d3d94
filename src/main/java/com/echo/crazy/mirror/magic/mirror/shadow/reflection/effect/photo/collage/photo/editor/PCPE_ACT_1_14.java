/*
 * Shows a saved picture and lets the user send it to other apps. onCreate picks the preview file
 * by SharedImageState.imageMode and loads it with Universal Image Loader, and both share buttons
 * build an ACTION_SEND intent for SharedImageState.imagePath through a FileProvider URI. Below API
 * level N the intent also carries a credit line with the app name; any failure while sharing ends
 * in a "Please try again..." toast.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import app.ads.SharedImageState;

import java.io.File;

public class PCPE_ACT_1_14 extends Activity {

	public ImageLoader imageLoader;
	public DisplayImageOptions options;
	public ImageView previewImage;
	public LinearLayout whatsappButton,shareAllButton,moreAppButton;
	public File imageFile;

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public final void onCreate(Bundle bundle) {

		super.onCreate(bundle);
		setContentView(R.layout.pcpe_file_16);

		
		previewImage = (ImageView) findViewById(R.id.pcpe_share_img_btm);

		// The loader must be initialised before getInstance is used to display images;
		// displayImage fails on an uninitialised loader.
		Global.initImageLoader(this);
		imageLoader = ImageLoader.getInstance();		
		// While loading, the preview shows pcpe_img_asd_7, and a failed or empty URI falls back to
		// the system gallery icon.
		DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
		optionsBuilder.showImageOnLoading(R.drawable.pcpe_img_asd_7);
		optionsBuilder.showImageOnFail(android.R.drawable.ic_menu_gallery);
		optionsBuilder.showImageForEmptyUri(android.R.drawable.ic_menu_gallery);
		options = optionsBuilder.build();
		whatsappButton = (LinearLayout) findViewById(R.id.pcpe_share_whatsapp);
		shareAllButton = (LinearLayout) findViewById(R.id.pcpe_share_all);
		moreAppButton = (LinearLayout) findViewById(R.id.pcpe_share_moreapp);
			
		// Mode 1 previews SharedImageState.imagePath; any other mode previews the creation just saved
		// (Global.fileName) under the Pictures folder.
		if (SharedImageState.imageMode == 1) {
			imageFile = new File(SharedImageState.imagePath);

			imageLoader.displayImage("file://" + imageFile, previewImage, options);
			BitmapFactory.decodeFile(SharedImageState.imagePath);
		}
		else{	
			// Same folder rule as SaveTask: the Pictures path, then Global.folderName with its own
			// leading slash, then the file name with ".png".
			imageFile= new File(new StringBuilder()
		                .append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES))
		                .append(Global.folderName)
		                .append("/" + Global.fileName + ".png").toString());

			imageLoader.displayImage("file://" + imageFile,previewImage, options);
			
			BitmapFactory.decodeFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)+Global.folderName+"/saved/.PNG");
		}
		// Sends the image to one fixed package. A missing target app, a path outside the
		// provider's roots, or a null imagePath (new File throws) all end in the toast.
		whatsappButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Context context = PCPE_ACT_1_14.this;
				try {
					String path = SharedImageState.imagePath;
					// The authority must match a FileProvider declared for this package, or
					// getUriForFile throws.
					String authority = context.getPackageName() + ".fileprovider";
					File file = new File(path);
					String absolutePath = file.getAbsolutePath();
					Uri uri = FileProvider.getUriForFile(context, authority, file);
					Intent shareIntent = new Intent(Intent.ACTION_SEND);
					// Lets the target activity start as a new task.
					shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					shareIntent.setType("image/*");
					if (absolutePath != null) {
						shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
						shareIntent.setPackage("com.whatsapp");
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
							shareIntent.putExtra(Intent.EXTRA_TEXT, " Created By : "
									+ context.getResources().getString(R.string.app_name)
									+ "\n"
									+ "https://play.google.com/store/apps/details?id="
									+ context.getPackageName());
						}

						context.startActivity(shareIntent);
					}
				} catch (Exception e) {
					Toast toast = Toast.makeText(context, "Please try again...", Toast.LENGTH_LONG);
					// Centres the toast and halves its default offsets.
					toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
					toast.show();
				}
			}
		});
		shareAllButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Context context = PCPE_ACT_1_14.this;
				try {
					String path = SharedImageState.imagePath;
					String authority = context.getPackageName() + ".fileprovider";
					File file = new File(path);
					String absolutePath = file.getAbsolutePath();
					Uri uri = FileProvider.getUriForFile(context, authority, file);
					Intent shareIntent = new Intent(Intent.ACTION_SEND);
					shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					shareIntent.setType("image/*");
					if (absolutePath != null) {
						shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
					
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
							shareIntent.putExtra(Intent.EXTRA_TEXT, " Created By : "
									+ context.getResources().getString(R.string.app_name)
									+ "\n"
									+ "https://play.google.com/store/apps/details?id="
									+ context.getPackageName());
						}
					 

						context.startActivity(shareIntent);
					}
				} catch (Exception e) {
					Toast toast = Toast.makeText(context, "Please try again...", Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
					toast.show();
				}
			}
		});
		// Starts a view intent; when no activity can handle it, the ActivityNotFoundException is
		// caught and a long toast is shown instead.
		moreAppButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				        Context context = PCPE_ACT_1_14.this;
					String imagePath = SharedImageState.imagePath;
					Uri uri = Uri.parse(" ");

					Intent intent = new Intent(Intent.ACTION_VIEW , uri);

					try {
					    context.startActivity(intent);
					} catch (ActivityNotFoundException anfe) {
					    Toast.makeText(context, "You don't have Google Play installed OR Internet connection",
					    		Toast.LENGTH_LONG).show();
					}
			}
		});
	}

}
