/*
 * Runs the photo editing screen: it shows the shared SharedImageState.bitmap, lays a DrawView over
 * it for drawn items, and offers filter, text, sticker and save tools. Filters are set up lazily
 * on the first filter-button click, which builds a full-size and a 100×100 thumbnail
 * EffectBitmapCache; picking an effect then starts RenderTask, which applies it off the UI thread
 * and puts the result in imageView. Saving captures the frame layout, and SaveTask crops it to its
 * non-transparent bounds, writes a PNG under the public Pictures folder, and records the path and
 * mode in SharedImageState, which PCPE_ACT_1_14 reads. RenderTask and SaveTask share the
 * progressDialog field.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.fensalix.effects.EffectBitmapCache;
import com.fensalix.effects.FilterEffects;
import com.fensalix.effects.PCPE_EFFECT_3;

import app.ads.AdManager;
import ads.BgColorClickListener;
import app.ads.ColorTarget;
import app.ads.ItemSelectionListener;
import app.ads.KeyboardToggleClickListener;
import app.ads.TextColorTabClickListener;
import app.ads.FontTabClickListener;
import app.ads.PaletteColors;
import app.ads.SharedImageState;
import ads.StickerAdapter;
import ads.StickerSelectionListener;
import app.ads.TextAlignClickListener;
import ads.TextDoneClickListener;
import ads.TextFocusListener;
import ads.TextBackgroundAlphaListener;
import drawing.DrawItem;
import drawing.DrawView;
import dialog.LoadingDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * This activity is itself the listener for sticker picks, filter item selection and filter item
 * locking, so those callbacks land directly in the methods below.
 */
public class PCPE_ACT_1_13 extends Activity implements StickerSelectionListener, ItemSelectionListener, PCPE_EFFECT_3.OnItemLockedListener, ColorTarget {
    /**
     * Strip of effect previews that setupEffects fills; the filter button toggles it, and opening
     * the text or sticker dialog hides it.
     */
    public PCPE_EFFECT_3 filterView;
    /**
     * Has the full shared bitmap as its source, and RenderTask applies the chosen effect to it; it
     * stays null until the first filter-button click creates it.
     */
    public EffectBitmapCache previewProcessor;
    /**
     * Has the 100×100 thumbnail as its source and is passed with it to filterView.showEffectItems;
     * it is also created on the first filter click.
     */
    public EffectBitmapCache thumbnailProcessor;
    /**
     * Written on the UI thread in onItemSelected just before a RenderTask starts, and read by that
     * task's background step.
     */
    public FilterEffects.FilterEffect selectedEffect;
    /**
     * Hands the rendered bitmap from RenderTask's background step to its onPostExecute.
     */
    public Bitmap processedBitmap;
    public ImageView imageView;
    public Bitmap thumbnailBitmap;
    /**
     * Guards the one-time filter setup; it is cleared before setup runs, so a setup that throws is
     * not tried again on later clicks.
     */
    public boolean firstLoad = true;
    public Dialog textDialog;
    public GridView fontGrid;
    public GridView textColorGrid;
    public GridView backgroundColorGrid;
    /**
     * Shared by RenderTask and SaveTask: each onPreExecute replaces it with a new LoadingDialog,
     * and each onPostExecute dismisses whatever dialog the field holds at that moment.
     */
    public LoadingDialog progressDialog;
    public int alignMode = 1;
    /**
     * Fifteen font file paths, numbered 1 to 15 in order.
     */
    public final String[] fontPaths = {"fonts/snap_type_face_1.ttf", "fonts/snap_type_face_2.ttf", "fonts/snap_type_face_3.ttf",
            "fonts/snap_type_face_4.ttf", "fonts/snap_type_face_5.ttf", "fonts/snap_type_face_6.ttf",
            "fonts/snap_type_face_7.ttf", "fonts/snap_type_face_8.ttf", "fonts/snap_type_face_9.ttf",
            "fonts/snap_type_face_10.ttf", "fonts/snap_type_face_11.ttf", "fonts/snap_type_face_12.ttf",
            "fonts/snap_type_face_13.ttf", "fonts/snap_type_face_14.ttf", "fonts/snap_type_face_15.ttf"};

    public ImageView filterButton;
    public ImageView textButton;
    public ImageView stickerButton;
    public ImageView saveButton;

    /**
     * Emptied in onCreate, so the DrawView added there is its only child.
     */
    public RelativeLayout canvasLayout;
	public DrawView drawView;
    

    /**
     * Gets every touch on drawView through the touch listener; of all gestures, only double taps
     * are handled.
     */
    public GestureDetector gestureDetector;
    public PCPE_ACT_63 textEdit;
    public SeekBar backgroundAlphaBar;
    public ImageView doneButton;
    public ImageView bgColorButton;
    public ImageView colorButton;
    public ImageView alignButton;
    public ImageView fontButton;
    public ImageView keyboardButton;
    /**
     * Editor for the private "myshare" preferences; SaveTask puts the share mode into it after a
     * successful save.
     */
    public SharedPreferences.Editor prefsEditor;
    public int textBackgroundColor;
    /**
     * Display size in pixels, filled in onCreate and passed to the filter view during effect
     * setup.
     */
    public Point screenSize;
    public GridView stickerGrid;
    public Dialog stickerDialog;
    public LinearLayout textOptionsLayout;


    /**
     * Links both caches to the shared image and fills the filter strip. The caller must create
     * previewProcessor and thumbnailProcessor first, as the filter button does; otherwise the null
     * access is swallowed by the outer catch, and so is any other failure.
     */
    public static void setupEffects(PCPE_ACT_1_13 activity)
    {
    	try{
      activity.previewProcessor.source = SharedImageState.bitmap;

      // Starts the thumbnail cache's clear task before its source is set below, so the order of
      // these two steps matters to whatever that task reads.
      activity.thumbnailProcessor.new ClearCacheTask().execute(new Void[0]);
      ArrayList list = new ArrayList();
      for (int i = 0; i <= 67; i++)
      {
        list.add(FilterEffects.effectNames[i]);
      }
      // extractThumbnail scales and centre-crops to exactly 100×100, so a 4000×3000 photo and a
      // square one both give previews of the same size.
      activity.thumbnailBitmap = ThumbnailUtils.extractThumbnail(SharedImageState.bitmap, 100, 100);
        activity.thumbnailProcessor.source = activity.thumbnailBitmap;
        BitmapFactory.Options options ;
        try{
        	  options = new BitmapFactory.Options();
            options.inDither = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inScaled = false;
            BitmapFactory.decodeResource(activity.getResources(),R.drawable.pcpe_img_asd_1, options);
        }catch (Exception e){
        	
        }
    
      activity.getApplicationContext();
      // The thumbnail cache, the thumbnail, the screen size and the full effect list all go to the
      // filter view in a single call.
      activity.filterView.showEffectItems(activity.thumbnailProcessor, activity.thumbnailBitmap, activity.screenSize, FilterEffects.effects);
      return;
    	}catch (Exception e){
    		
    	}
    }

    /**
     * Draws whatever the pcpe_snap_frame layout holds into a new ARGB_8888 bitmap of its laid-out
     * size; Bitmap.createBitmap throws for a zero width or height, so this only works once the
     * layout has been measured.
     */
    public static Bitmap captureFrame(PCPE_ACT_1_13 activity) {
        FrameLayout layout = (FrameLayout) activity.findViewById(R.id.pcpe_snap_frame);
        Bitmap frame = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(frame));
        return frame;
    }

    /**
     * Hides the soft keyboard tied to the given field's window; flag 0 sets no extra hide
     * conditions.
     */
    public static void hideKeyboard(PCPE_ACT_1_13 activity, PCPE_ACT_63 editText) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
	public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        this.screenSize = new Point();
        // Display.getSize is missing on old platform versions; the NoSuchMethodError path then
        // reads the older getWidth and getHeight calls.
        try {
            display.getSize(this.screenSize);
        } catch (NoSuchMethodError e) {
            this.screenSize.x = display.getWidth();
            this.screenSize.y = display.getHeight();
        }
        // The content view must be set before any findViewById below, or every lookup returns
        // null.
        setContentView(R.layout.pcpe_file_19);
        prefsEditor = getSharedPreferences("myshare", MODE_PRIVATE).edit();
        filterButton = (ImageView) findViewById(R.id.pcpe_snap_img_filter);
        textButton = (ImageView) findViewById(R.id.pcpe_snap_img_txt);
        stickerButton = (ImageView) findViewById(R.id.pcpe_snap_img_sticker);
        saveButton = (ImageView) findViewById(R.id.pcpe_snap_img_save);
        imageView=(ImageView) findViewById(R.id.pcpe_snap_images);
        imageView.setImageBitmap(SharedImageState.bitmap);
        
        canvasLayout = (RelativeLayout) findViewById(R.id.pcpe_snap_rel_shoter);
        // A new DrawView replaces whatever the layout inflated into canvasLayout.
        drawView = new DrawView(this);
        canvasLayout.removeAllViews();
        canvasLayout.addView(drawView);

        // The listener reads gestureDetector at touch time; touch events come on the main thread
        // only after onCreate returns, and by then the detector below has been assigned.
        drawView.setOnTouchListener(new View.OnTouchListener() {


            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

        gestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {


            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (DrawView.itemCount >0){
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PCPE_ACT_1_13.this);
                    alertDialogBuilder.setMessage("Are you sure want to Delete ?");
                    alertDialogBuilder.setCancelable(true);
                    alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {

                        @Override
                        @SuppressLint("InlinedApi")
                        public void onClick(DialogInterface dialog,int id) {
                            try {
                                // This is the view's own list, not a copy, so removing through it
                                // changes what drawView draws.
                                final ArrayList<DrawItem> items = drawView.items;
                                if (items.size() > 0){
                                    {
                                        items.remove(items.size() - 1);
                                    }
                                }

                                // DrawView.itemCount is static and decides whether the delete
                                // dialog appears, so it is resynced to the list size; for example,
                                // 3 items become 2, and invalidate redraws without the removed
                                // one.
                                DrawView.itemCount = items.size();
                                drawView.invalidate();

                            } catch (Exception e) {

                            }
                        }
                    });

                    alertDialogBuilder.setNegativeButton("No",new CancelClickListener());
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }

                return true;
            }
        });

        // Each tap builds a new full-screen text dialog, so the dialog-related fields below always
        // point at the views of the latest dialog.
        textButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
        		filterView.setVisibility(View.GONE);
                textDialog = new Dialog(PCPE_ACT_1_13.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                textDialog.setContentView(R.layout.pcpe_file_11);
                ((RelativeLayout) textDialog.findViewById(R.id.pcpe_txt_dialog_rel_txt)).getLayoutParams().height = PCPE_ACT_28.displayHeight / 2;
                keyboardButton = (ImageView) textDialog.findViewById(R.id.pcpe_txt_dialog_keyboard);
                fontButton = (ImageView) textDialog.findViewById(R.id.pcpe_txt_dialog_font);
                colorButton = (ImageView) textDialog.findViewById(R.id.pcpe_txt_dialog_color);
                bgColorButton = (ImageView) textDialog.findViewById(R.id.pcpe_txt_dialog_bg_color);
                alignButton = (ImageView) textDialog.findViewById(R.id.pcpe_txt_dialog_align);
                doneButton = (ImageView) textDialog.findViewById(R.id.pcpe_txt_dialog_done);
                textEdit = (PCPE_ACT_63) textDialog.findViewById(R.id.pcpe_txt_dialog_edit);
                // Each helper listener gets this activity rather than single views.
                textEdit.setOnFocusChangeListener(new TextFocusListener(PCPE_ACT_1_13.this));
                textEdit.requestFocus();
                fontGrid = (GridView) textDialog.findViewById(R.id.pcpe_txt_dialog_gv1);
                textColorGrid = (GridView) textDialog.findViewById(R.id.pcpe_txt_dialog_gv2);
                backgroundColorGrid = (GridView) textDialog.findViewById(R.id.pcpe_txt_dialog_gv3);
                textOptionsLayout = (LinearLayout) textDialog.findViewById(R.id.pcpe_txt_dialog_lin_txt2);
                backgroundAlphaBar = (SeekBar) textDialog.findViewById(R.id.pcpe_txt_dialog_sb_txt);
                textEdit.setGravity(Gravity.CENTER);
                backgroundAlphaBar.setOnSeekBarChangeListener(new TextBackgroundAlphaListener(PCPE_ACT_1_13.this));
                doneButton.setOnClickListener(new TextDoneClickListener(PCPE_ACT_1_13.this));
                bgColorButton.setOnClickListener(new BgColorClickListener(PCPE_ACT_1_13.this));
                alignButton.setOnClickListener(new TextAlignClickListener(PCPE_ACT_1_13.this));
                colorButton.setOnClickListener(new TextColorTabClickListener(PCPE_ACT_1_13.this));
                fontButton.setOnClickListener(new FontTabClickListener(PCPE_ACT_1_13.this));
                keyboardButton.setOnClickListener(new KeyboardToggleClickListener(PCPE_ACT_1_13.this));
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                textDialog.show();
            }
        });
        // Rebuilds the sticker dialog and its grid adapter, filled from PaletteColors.stickerIds,
        // on every tap.
        stickerButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
        		filterView.setVisibility(View.GONE);

                stickerDialog = new Dialog(PCPE_ACT_1_13.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

                stickerDialog.setContentView(R.layout.pcpe_file_9);
                stickerDialog.setCancelable(true);
                // Back or a touch outside the dialog closes it without a pick.
                stickerDialog.setCanceledOnTouchOutside(true);
                stickerGrid = (GridView) stickerDialog.findViewById(R.id.pcpe_sticker_grid);
                StickerAdapter stickerAdapter = new StickerAdapter(PCPE_ACT_1_13.this, PaletteColors.stickerIds, PCPE_ACT_1_13.this);
                stickerGrid.setAdapter(stickerAdapter);
                stickerDialog.show();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first capture is only tested for null; a second capture is what SaveTask
                // receives. Any exception, such as a zero-size frame, ends silently in the catch.
                try {
                    if (captureFrame(PCPE_ACT_1_13.this) != null ) {
                        Bitmap bitmap = captureFrame(PCPE_ACT_1_13.this);
                        new SaveTask(PCPE_ACT_1_13.this, bitmap).execute(new Void[0]);
                    } else {
                        Toast.makeText(getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                }
            }
        });

        // filterView is looked up after the click listeners above are created, which works because
        // they only read it when clicked.
        filterView = (PCPE_EFFECT_3) findViewById(R.id.filterView123);


        // Registers this activity so onItemLocked receives the view's lock events.
        filterView.setOnItemLockedListener( this );
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
            	if (filterView.getVisibility() == View.VISIBLE)
                {
            		filterView.setVisibility(View.GONE);
                }
                else
                {
                	filterView.setVisibility(View.VISIBLE);
                }
            	// Only the first click builds both caches, using the application context, and then
            	// runs setupEffects; later clicks only toggle visibility.
            	if (firstLoad == true) {
            		/* setup effects here */
                    try {
                    	  firstLoad = false;
                    	    Context ctx = getApplicationContext();
                    	    int maxSize = screenSize.x;
                    	    previewProcessor = new EffectBitmapCache(ctx);

                    	    ctx = getApplicationContext();
                    	    thumbnailProcessor = new EffectBitmapCache(ctx);
                    	    setupEffects(PCPE_ACT_1_13.this);
                    	
					} catch (Exception e) {
					}
                  
				}
        }
    });
    }
    /**
     * Every selection starts a new RenderTask; it relies on previewProcessor, which exists only
     * after the first filter click ran setup.
     */
    @Override
	public void onItemSelected(FilterEffects.FilterEffect filter)
	{
	    selectedEffect = filter;
	    RenderTask renderTask=new RenderTask();
	   
	      renderTask.execute();
	
  return;
	}

	/**
	 * Shows a loading dialog, applies selectedEffect to the full-size image in the background,
	 * then dismisses the dialog and shows processedBitmap.
	 */
	public final class RenderTask extends AsyncTask<Void, Void, Void>
	{
		 @Override
			public final Void doInBackground(Void[] params) {
				 processedBitmap = previewProcessor.applyEffect(selectedEffect);
				
				return null;
			} 
		 @Override
			public final void onPreExecute()
			{
				 progressDialog = new LoadingDialog(PCPE_ACT_1_13.this);
				 View messageView = progressDialog.messageView;
				 if (messageView != null) {
					 messageView.setVisibility(View.VISIBLE);
					 progressDialog.messageView.setText("Loading...");
				 }
				 // The animation starts and the dialog appears only when an animation exists and
				 // the dialog is not already showing; otherwise the render runs with no visible
				 // progress.
				 if (progressDialog.animation != null && !progressDialog.dialog.isShowing()) {
					 progressDialog.animation.start();
					 progressDialog.dialog.show();
				 }
			}
		 @Override
			public final void onPostExecute(Void v) {
				 AnimationDrawable animation = progressDialog.animation;
				 if (animation != null) {
					 animation.stop();
				 }
				 // Dismissed whether or not onPreExecute showed it.
				 progressDialog.dialog.dismiss();
				 imageView.setImageBitmap(processedBitmap);
				  imageView.invalidate();
			} 
	}
    /**
     * Crops a captured frame to its visible pixels, writes it as a PNG in the public Pictures
     * folder and asks the media scanner to index it; onPostExecute reports the outcome and, on
     * success, records the share mode and passes control to AdManager.
     */
    public final class SaveTask extends AsyncTask<Void, Void, Void> {
    	
		public boolean saved;
		public final Context context;
		/**
		 * Frame size taken at construction; a zero in either dimension skips the whole save.
		 */
		public final int imageWidth;
		public final int imageHeight;
		public Bitmap bitmap;

		public SaveTask(PCPE_ACT_1_13 activity,Bitmap frame)
		{
			context=activity;
			imageWidth = frame.getWidth();
			imageHeight = frame.getHeight();
			bitmap=frame;
			}
		
		
		@Override
		public final Void doInBackground(Void[] params) {
			// A zero-sized capture skips all work, so saved stays false and "Saving Failed" is
			// shown.
			if ((((imageWidth != 0) && (imageHeight != 0)) == true)) {

				Bitmap frame = bitmap;

				// bounding box of the non-transparent pixels
				int minX = frame.getWidth();
				int minY = frame.getHeight();
				int maxX = 0;
				int maxY = 0;
				Bitmap croppedBitmap = null;

				// Calls getPixel once per pixel, column by column; a 1080×1920 frame means about
				// 2.07 million calls, all on the background thread.
				for (int i = 0; i < frame.getWidth(); i++) {
					for (int j = 0; j < frame.getHeight(); j++) {
						if (frame.getPixel(i, j) != Color.TRANSPARENT) {
							if (minX > i) {
								minX = i;
							}
							if (minY > j) {
								minY = j;
							}
							if (maxX < i) {
								maxX = i;
							}
							if (maxY < j) {
								maxY = j;
							}
						}
					}
				}
				// The difference plus one keeps the last opaque row and column. Example: opaque x
				// from 10 to 19 gives width 10.
				int width = maxX - minX + 1;
				int height = maxY - minY + 1;

				// A fully transparent frame leaves minX above maxX, which makes width 0 or less;
				// that case saves the uncropped frame.
				if (width > 0 && height > 0) {
					// The maxima are inclusive, so the cropped region runs from minX to maxX and
					// from minY to maxY.
					croppedBitmap = Bitmap.createBitmap(frame, minX, minY, width, height);
				} else {
					croppedBitmap = frame;
				}

				bitmap = croppedBitmap;
				// The name is the app_name1 string, an underscore and the current time in
				// milliseconds, so each save gets a new name; Global.fileName is static, and
				// PCPE_ACT_1_14 rebuilds the path from it.
				Global.fileName = new StringBuilder(
						String.valueOf(context.getString(R.string.app_name1)))
						.append("_")
						.append(Calendar.getInstance().getTimeInMillis())
						.toString();
				Bitmap savedBitmap = null;
					
					savedBitmap = bitmap;
					// Global.folderName is appended straight after the Pictures path with no
					// separator and followed by "/", so it must start with its own slash;
					// PCPE_ACT_1_14 builds the same path.
					String folderPath = new StringBuilder()
							.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES))
							.append(Global.folderName).append("/").toString();
					
					
					try {
		                File dir = new File(folderPath);
		                // If mkdirs cannot create the folder, createNewFile below throws an
		                // IOException, so saved stays false.
		                if (!dir.exists())
		                    dir.mkdirs(); 
		               
		                ByteArrayOutputStream pngBytes = new ByteArrayOutputStream();

		                // The media scan broadcast is sent once the file is written and closed,
		                // so the scanner finds the saved picture.
		                Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		               
		                File file = new File(folderPath, Global.fileName + ".png");
		                Uri uri = Uri.fromFile(file);
		                scanIntent.setData(uri);
		                    
		                file.createNewFile();
		                FileOutputStream fos = new FileOutputStream(file, true);
	
		                // PNG is lossless, so the quality value 100 has no effect; the whole image
		                // is encoded in memory and then written in one call.
		                savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, pngBytes);
		                fos.write(pngBytes.toByteArray());
		                fos.close();
		                sendBroadcast(scanIntent);
		                // The share buttons of PCPE_ACT_1_14 read this path.
		                SharedImageState.imagePath = file.getAbsolutePath();
		                this.saved = true;
		            } catch (FileNotFoundException e) {
		                e.printStackTrace();
		            	
		            } catch (IOException e) {
		                e.printStackTrace();
		              
		            }
				}
			return null;
		}

		@Override
		public final void onPostExecute(Void result) {
			// Checked for null because the dialog is created only in onPreExecute.
			if(progressDialog != null)
			{
				AnimationDrawable animation = progressDialog.animation;
				if (animation != null) {
					animation.stop();
				}
				progressDialog.dialog.dismiss();
			}
			
			// saved is set only after the write and close succeed, so any IOException leads to the
			// failure toast.
			if (this.saved) {
				Toast.makeText(context, "Saving photo in your Creations",
						Toast.LENGTH_SHORT).show();
				// Mode 2, like any mode other than 1, makes PCPE_ACT_1_14 preview the file named
				// by Global.fileName.
				SharedImageState.imageMode = 2;
				prefsEditor.putInt("sharecollage", 2);
				// The OpenShareScreenAction wraps this task and is stored in AdManager before the
				// interstitial is requested.
				AdManager.pendingCallback = new OpenShareScreenAction(SaveTask.this);
				AdManager.showInterstitial(PCPE_ACT_1_13.this);
			} else {
				Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
			}
			super.onPostExecute(result);
		}

		@Override
		public final void onPreExecute() {
			progressDialog = new LoadingDialog(PCPE_ACT_1_13.this);
			View messageView = progressDialog.messageView;
			if (messageView != null) {
				messageView.setVisibility(View.VISIBLE);
				progressDialog.messageView.setText("Saving...");
			}
			if (progressDialog.animation != null && !progressDialog.dialog.isShowing()) {
				progressDialog.animation.start();
				progressDialog.dialog.show();
			}
			super.onPreExecute();
			
			}

	}

	@Override
	public void onStickerSelected(int resid) {
		 try { 
			 stickerDialog.dismiss();
           } catch (Exception e) { 

           }
	}


	@Override
	public void onItemLocked(boolean lock) {
        this.filterView.setCurrentItem(4);
		
	}
}
