/*
 * Shows a grid of other apps' icons fetched from a server and opens an app's link when its icon is
 * tapped. onCreate wires the close and back buttons and, when online, builds adImageOptions and
 * starts LoadAdsTask. That task fills the static parallel lists AdLinkStore.appLinks and appIcons
 * from the server's JSON, then attaches AppGridAdapter. Each cell loads its icon with ImageLoader
 * and maps a tap back to the link at the same index. adImageOptions must be set before the grid
 * draws, and the order of steps in onCreate ensures this.
 */
package com.velsavel.adsnetwork;

import network.AdServerClient;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import ads.AdLinkStore;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.Global;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.PCPE_ACT_28;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PCPE_AdnetworkE extends Activity {

	public Button closeButton, backButton;
	public GridView adGrid;
	public DisplayImageOptions adImageOptions;
	public static final int ZERO_INDEX = 0;

	@SuppressLint("NewApi")
	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.pcpe_file_plc_6);
		Global.initImageLoader(this);

		// Any exception during setup is swallowed, so a failure leaves the screen partly wired
		// with no message.
		try {
			// Appends the package name once per process, so the link keeps matching the server's entry.
			if (!Global.ownAppLink.endsWith(getPackageName())) Global.ownAppLink = Global.ownAppLink + getPackageName();
			closeButton = findViewById(R.id.btn_ad_close);
			backButton = findViewById(R.id.btn_ad_back);
			closeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			backButton.setOnClickListener(new View.OnClickListener() {
				@SuppressLint("InlinedApi")
				@Override
				public void onClick(View v) {
					// Opens PCPE_ACT_28 and finishes this screen so that back does not return to
					// it.
					Intent mainIntent = new Intent(getApplicationContext(),PCPE_ACT_28.class);
					mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
					mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(mainIntent);
					finish();
				}
			});

			if (Global.isOnline(getApplicationContext())) {
				// The thread policy is relaxed to permit everything before the ad load starts.
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);

				// Icons show placeholder drawables while loading, for an empty URI and on failure;
				// they are cached in memory and on disk and follow EXIF orientation.
				DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
				builder.showImageOnLoading(R.drawable.ic_stub);
				builder.showImageForEmptyUri(R.drawable.ic_empty);
				builder.showImageOnFail(R.drawable.ic_error);
				builder.cacheInMemory(true);
				builder.cacheOnDisk(true);
				builder.considerExifParams(true);
				Bitmap.Config config = Bitmap.Config.RGB_565;
				if (config == null)
					throw new IllegalArgumentException("bitmapConfig can't be null");
				// RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, so a 327x327 icon
				// decodes to about 214 KB rather than 428 KB.
				builder.bitmapConfig(config);
				adImageOptions = builder.build();

				new LoadAdsTask().execute();

			} else {
				Toast.makeText(getApplicationContext(),"Please Cheack Your Internet Connection !!!", Toast.LENGTH_SHORT).show();
			}

		} catch (Exception e) {
		}
	}

	@SuppressLint("NewApi")
	public final class LoadAdsTask extends AsyncTask<String, String, String> {
		public JSONArray applications = null;

		@Override
		public final void onPreExecute() {
		}

		@Override
		public final String doInBackground(String... params) {
			try {
				boolean showAds = Global.showAds;
				JSONObject json = AdServerClient.fetchJson(AdServerClient.getBaseUrl().concat("exit.html"));
				// The lists are reset before the null check, so a failed fetch leaves them empty
				// and the grid shows no cells.
				AdLinkStore.appLinks = new ArrayList<String>();
				AdLinkStore.appIcons = new ArrayList<String>();
				if (json == null)
					return null;

				// A missing key or field throws JSONException, which is caught below; the lists
				// then keep only the entries added before it.
				applications = json.getJSONArray("Applications");
				try {
					// A failure to save is ignored so that the grid still fills.
					Global.saveApplications(applications);
				} catch (Exception e) {
				}

				// Links and icons are added in pairs, so the same index refers to the same app in
				// both lists, and the adapter's click handler relies on this.
				for (int i = ZERO_INDEX; i < applications.length(); i++) {
					JSONObject application = applications.getJSONObject(i);
					// This app's own listing is left out of the grid
					if ((Global.ownAppLink).equalsIgnoreCase(application.getString("ap_link"))) {
						continue;
					} else {
						AdLinkStore.appLinks.add(application.getString("ap_link"));
						AdLinkStore.appIcons.add(application.getString("ap_icon"));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		public final void onPostExecute(String result) {
			try {
				adGrid = findViewById(R.id.Grid_ad);
				// The adapter gets AdLinkStore.appIcons itself, so getCount follows that list's
				// size.
				AppGridAdapter adGridAdapter = new AppGridAdapter(AdLinkStore.appIcons);
				adGrid.setAdapter(adGridAdapter);
			} catch (Exception e) {
			}
		}
	}

	public final class AppGridAdapter extends BaseAdapter {

		public final ArrayList<String> appsIconList;

		public AppGridAdapter(ArrayList<String> appsIconList) {
			this.appsIconList = appsIconList;
		}

		@Override
		public final int getCount() {
			return this.appsIconList.size();
		}

		@Override
		public final Object getItem(int position) {
			return null;
		}

		@Override
		public final long getItemId(int position) {
			return 0;
		}

		@SuppressLint({ "ViewHolder", "InflateParams" })
		@Override
		public final View getView(final int position, View convertView, ViewGroup parent) {
			try {
				LayoutInflater inflater = (LayoutInflater) PCPE_AdnetworkE.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// A fresh cell is inflated on every call, and convertView is not reused.
				convertView = inflater.inflate(R.layout.pcpe_file_plc_7, null);

				ImageView appIcon = convertView.findViewById(R.id.img_appicon);
				// Icons are square, with a side of the display width over 3.3: 1080 px gives
				// (int)(327.27) = 327 px.
				appIcon.getLayoutParams().width = (int) (PCPE_ACT_28.displayWidth / 3.3);
				appIcon.getLayoutParams().height = (int) (PCPE_ACT_28.displayWidth / 3.3);

				ProgressBar progressBar = convertView.findViewById(R.id.progressbar_ad);
				ImageLoader adImageLoader = ImageLoader.getInstance();
				adImageLoader.displayImage(AdLinkStore.appIcons.get(position),
								new ImageViewAware(appIcon),
								adImageOptions,
								new AdIconLoadListener(progressBar),
								new AdIconProgressListener(progressBar));
				
				// The tag is a boxed Integer, whose hashCode equals its value, so the click
				// handler recovers the position from it.
				convertView.setTag(position);
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							int adIndex = v.getTag().hashCode();
							AdLinkStore.selectedLink = AdLinkStore.appLinks.get(adIndex).toString();
							// The link opens with ACTION_VIEW; if no activity can handle it a
							// toast is shown, and any other failure is ignored.
							Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AdLinkStore.selectedLink));
							try {							
								startActivity(launchIntent);
							} catch (ActivityNotFoundException e) {
								Toast.makeText(PCPE_AdnetworkE.this,"You don't have Google Play installed OR Internet connection",Toast.LENGTH_LONG).show();
							}
						} catch (Exception e) {
						}
					}
				});
			} catch (Exception e) {
			}
			return convertView;
		}

	}

}
