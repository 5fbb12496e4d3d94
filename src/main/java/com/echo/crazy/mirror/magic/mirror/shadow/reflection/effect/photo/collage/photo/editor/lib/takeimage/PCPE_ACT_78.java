/*
 * Shows the app's saved PNG images as a grid, newest first, each labelled with its last-modified
 * time. The folder under the public Pictures directory is rescanned on every onResume, which
 * rebuilds the list. The grid adapter is built on the first non-empty scan and is only refreshed
 * after that. Tapping a cell hands the image path to PCPE_ACT_1_12. Back routes through an
 * AdManager interstitial that opens PCPE_ACT_28 when done.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.lib.takeimage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.Global;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.PCPE_ACT_28;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.PCPE_ACT_1_12;

import app.ads.AdManager;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

import app.ads.ImageGridAdapter;
import app.ads.SharedImageState;
import app.ads.StringPair;

import app.callback.AdCallback;

@SuppressLint("SimpleDateFormat")
public class PCPE_ACT_78 extends Activity {

	public GridView gridView;
	public ImageGridAdapter adapter;
	public ArrayList<StringPair> items = new ArrayList<>();
	/**
	 * The pattern gives 12-hour labels with an AM/PM marker, such as "Mar 05 02:30 PM", using the
	 * default locale's month names.
	 */
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat(
			"MMM dd hh:mm aaa");

	/**
	 * The suffix match ignores case, so "a.PNG" and "b.png" are accepted but "c.jpg" is not.
	 */
	public final class PngFileFilter implements FilenameFilter {

		@Override
		@SuppressLint("DefaultLocale")
		public final boolean accept(File file, String name) {
			return name.toLowerCase().endsWith(".png");
		}
	}

	public final class NewestFirstComparator implements Comparator<File> {

		@Override
		public final int compare(File file1, File file2) {
			// Comparing file2 to file1 reverses the natural order, so a file modified at 2000 ms
			// sorts before one modified at 1000 ms.
			return Long.valueOf(file2.lastModified()).compareTo(Long.valueOf(file1
					.lastModified()));
		}
	}

	@Override
	public final void onBackPressed() {
		// Leave for the main screen once the interstitial flow is done
		AdCallback callback = new AdCallback() {
			@Override
			public void onFinished() {
				Intent i = new Intent(PCPE_ACT_78.this,
						PCPE_ACT_28.class);
				startActivity(i);
				finish();
			}
		};

		// The callback is stored in AdManager's static field before the interstitial is requested;
		// navigation happens only when onFinished runs, not in this method.
		AdManager.pendingCallback = callback;

		AdManager.showInterstitial(PCPE_ACT_78.this);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.pcpe_act_file_3);

		Global.loadNativeAd(PCPE_ACT_78.this,
				(RelativeLayout) findViewById(R.id.relAds),
				(ImageView) findViewById(R.id.appinstall_app_icon),
				(Button) findViewById(R.id.appinstall_call_to_action),
				(TextView) findViewById(R.id.appinstall_headline),
				(ProgressBar) findViewById(R.id.pb));
	}

	@Override
	public final void onRestart() {
		super.onRestart();
		// onCreate does not run again when the user returns from another activity, so the native
		// ad is reloaded here.
		Global.loadNativeAd(PCPE_ACT_78.this,
				(RelativeLayout) findViewById(R.id.relAds),
				(ImageView) findViewById(R.id.appinstall_app_icon),
				(Button) findViewById(R.id.appinstall_call_to_action),
				(TextView) findViewById(R.id.appinstall_headline),
				(ProgressBar) findViewById(R.id.pb));
	}

	@Override
	public final void onResume() {
		super.onResume();

		// A fresh list is built each time, so added or deleted files show up after returning to
		// this screen.
		items = new ArrayList<>();
		// The Pictures path is joined directly to Global.folderName, so any separator between them
		// must come from folderName itself.
		File creationsFolder = new File(new StringBuilder().append(Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES))
				.append(Global.folderName)
				.append("/").toString());
		if (creationsFolder.exists()) {
			File[] files = creationsFolder.listFiles(new PngFileFilter());
			// listFiles returns null if the folder cannot be read or is not a directory.
			if (files != null) {
				Arrays.sort(files, new NewestFirstComparator());
				for (int i = 0; i < files.length; i++) {
					File file = files[i];
					// The first value is the date label, and second holds the absolute path that
					// the click handler reads.
					items.add(new StringPair(dateFormat.format(new Date(Long
							.valueOf(file.lastModified()))), file.getAbsolutePath()));
				}
			}
		}

		gridView = (GridView) findViewById(R.id.grid_creation);
		TextView emptyText = (TextView) findViewById(R.id.txt_creation);
		if (items.size() > 0) {
			emptyText.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
			if (adapter == null) {
				adapter = new ImageGridAdapter(this, items);
				gridView.setAdapter(adapter);
				gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public final void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						Intent intent = new Intent(PCPE_ACT_78.this,
								PCPE_ACT_1_12.class);
						// The handler reads the items field at click time, so after the list is
						// replaced below, positions index the current list.
						SharedImageState.imagePath = items
								.get(position).second;
						intent.putExtra("imgPath", items.get(position).second);
						startActivity(intent);
					}
				});
			} else {
				// The adapter's list is swapped for the new one before notifying, so the grid
				// redraws from the fresh scan.
				adapter.items = items;
				adapter.notifyDataSetChanged();
			}

		}

		else {
			// An empty scan hides the grid; a later non-empty scan shows it again.
			gridView.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
		}
	}
}
