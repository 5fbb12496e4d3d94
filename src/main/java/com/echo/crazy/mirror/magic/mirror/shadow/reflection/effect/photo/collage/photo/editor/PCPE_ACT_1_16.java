/*
 * Builds a collage screen: a frame made square at the display width, plus twenty-two image buttons
 * that each put a different layout fragment into the container pcpe_snap_frame_img. Every button
 * handler first calls LayoutChange.prepare() and then replaces whatever fragment that container
 * holds. SnapTouchFragment is placed there at startup, and imageButton1 places it again. The done
 * button renders the square frame into a bitmap, publishes it through SharedImageState.bitmap and
 * opens PCPE_ACT_1_13.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ads.SharedImageState;

import app.collage.shape.EightShapeFragment;
import app.collage.shape.ElevenShapeAltFragment;
import app.collage.shape.ElevenShapeFragment;
import app.collage.shape.NineShapeFragment;
import app.collage.shape.SevenShapeAltFragment;
import app.collage.shape.SevenShapeFragment;
import app.collage.shape.SextupleShapeAltFragment;
import app.collage.shape.SextupleShapeEditFragment;
import app.collage.shape.SixShapeFragment;
import app.collage.shape.SnapFilterFragment;
import app.collage.shape.SnapMainFragment;
import app.collage.shape.SnapMainTouchFragment;
import app.collage.shape.SnapPreviewFragment;
import app.collage.shape.SnapTouchFiveFragment;
import app.collage.shape.SnapTouchFourFragment;
import app.collage.shape.SnapTouchFragment;
import app.collage.shape.SnapTouchFragment2;
import app.collage.shape.SnapTouchSixFragment;
import app.collage.shape.TripleShapeAltFragment;
import app.collage.shape.TripleShapeEditFragment;
import app.collage.shape.TwelveShapeFragment;
import app.collage.shape.TwoShapeFragment;

import app.util.LayoutChange;

public class PCPE_ACT_1_16 extends Activity {
    /**
     * The frame that onCreate forces square and that the done button renders; fragments are placed
     * by the separate container id pcpe_snap_frame_img, not into this view by reference.
     */
    public FrameLayout snapFrame;
    /**
     * Thirteen buttons bound to the ids pcpe_snap_imgbtn1 to pcpe_snap_imgbtn13; each selects one
     * layout fragment, and the fragment tags they use do not follow their numbers.
     */
    public ImageView imageButton1;
    public ImageView imageButton2;
    public ImageView imageButton3;
    public ImageView imageButton4;
    public ImageView imageButton5;
    public ImageView imageButton6;
    public ImageView imageButton7;
    public ImageView imageButton8;
    public ImageView imageButton9;
    public ImageView imageButton10;
    public ImageView imageButton11;
    public ImageView imageButton12;
    public ImageView imageButton13;

    /**
     * Nine more buttons bound to the underscore ids pcpe_snap_imgbtn_1 to pcpe_snap_imgbtn_9;
     * every one of them tags its fragment "Collage_1".
     */
    public ImageView imageButtonExtra1;
    public ImageView imageButtonExtra2;
    public ImageView imageButtonExtra3;
    public ImageView imageButtonExtra4;
    public ImageView imageButtonExtra5;
    public ImageView imageButtonExtra6;
    public ImageView imageButtonExtra7;
    public ImageView imageButtonExtra8;
    public ImageView imageButtonExtra9;

    public static final int INITIAL_STATE = 0;
    
    /** Called when the activity is first created. */
    @SuppressLint("NewApi")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pcpe_file_18);
        
        snapFrame = (FrameLayout) findViewById(R.id.pcpe_snap_frame);
        
        // Reads the display width in pixels so the frame can be made square; on a display 1080
        // pixels wide the frame becomes 1080 by 1080.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int deviceWidth = metrics.widthPixels;
        // The params object is edited in place without setLayoutParams. This works because no
        // layout pass has run yet during onCreate; if this code moved later, a requestLayout would
        // be needed.
        snapFrame.getLayoutParams().height = deviceWidth;
        snapFrame.getLayoutParams().width = deviceWidth;

        imageButton1 = (ImageView) findViewById(R.id.pcpe_snap_imgbtn1);
        imageButton2 = (ImageView) findViewById(R.id.pcpe_snap_imgbtn2);
        imageButton3 = (ImageView) findViewById(R.id.pcpe_snap_imgbtn3);
        imageButton4 = (ImageView) findViewById(R.id.pcpe_snap_imgbtn4);
        imageButton5 = (ImageView) findViewById(R.id.pcpe_snap_imgbtn5);
        imageButton6 = (ImageView) findViewById(R.id.pcpe_snap_imgbtn6);
        imageButton7 = (ImageView) findViewById(R.id.pcpe_snap_imgbtn7);
        imageButton8 = (ImageView) findViewById(R.id.pcpe_snap_imgbtn8);
        imageButton9 = (ImageView) findViewById(R.id.pcpe_snap_imgbtn9);
        imageButton10 = (ImageView) findViewById(R.id.pcpe_snap_imgbtn10);
        imageButton11 = (ImageView) findViewById(R.id.pcpe_snap_imgbtn11);
        imageButton12 = (ImageView) findViewById(R.id.pcpe_snap_imgbtn12);
        imageButton13 = (ImageView) findViewById(R.id.pcpe_snap_imgbtn13);

        imageButtonExtra1 = (ImageView) findViewById(R.id.pcpe_snap_imgbtn_1);
        imageButtonExtra2 = (ImageView) findViewById(R.id.pcpe_snap_imgbtn_2);
        imageButtonExtra3 = (ImageView) findViewById(R.id.pcpe_snap_imgbtn_3);
        imageButtonExtra4 = (ImageView) findViewById(R.id.pcpe_snap_imgbtn_4);
        imageButtonExtra5 = (ImageView) findViewById(R.id.pcpe_snap_imgbtn_5);
        imageButtonExtra6 = (ImageView) findViewById(R.id.pcpe_snap_imgbtn_6);
        imageButtonExtra7 = (ImageView) findViewById(R.id.pcpe_snap_imgbtn_7);
        imageButtonExtra8 = (ImageView) findViewById(R.id.pcpe_snap_imgbtn_8);
        imageButtonExtra9 = (ImageView) findViewById(R.id.pcpe_snap_imgbtn_9);

        // Requests garbage collection twice, through two equivalent entry points, before the first
        // fragment is created; the runtime is free to ignore either request.
        System.gc();
        Runtime.getRuntime().gc();
        
        // Shows the same layout as imageButton1 when the screen opens. Because replace removes
        // whatever fragment the container holds, a fragment restored after the activity is
        // recreated is swapped for this new one again.
        getFragmentManager().beginTransaction()
                .replace(R.id.pcpe_snap_frame_img, new SnapTouchFragment(), "Collage_1")
                .commit();

        // Every handler below follows one pattern: LayoutChange.prepare() runs before the
        // transaction is built, and the fragment is replaced without a back-stack entry, so the
        // back key leaves the activity instead of stepping back to the previous layout.
        imageButtonExtra1.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                LayoutChange.prepare();
                
                // commit schedules the swap on the main thread's loop instead of running it at
                // once, so the new fragment is not yet attached when onClick returns.
                getFragmentManager().beginTransaction()
                        .replace(R.id.pcpe_snap_frame_img, new SnapMainFragment(), "Collage_1")
                        .commit();

            }
        });
        imageButtonExtra2.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                LayoutChange.prepare();
                
                // The tag "Collage_1" is shared by all nine extra buttons, imageButton1 and the
                // startup transaction, so findFragmentByTag with that tag cannot tell which of
                // those layouts is showing.
                getFragmentManager().beginTransaction()
                        .replace(R.id.pcpe_snap_frame_img, new EightShapeFragment(), "Collage_1")
                        .commit();

            }
        });
        imageButtonExtra3.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                LayoutChange.prepare();
                
                getFragmentManager().beginTransaction()
                        .replace(R.id.pcpe_snap_frame_img, new SevenShapeFragment(), "Collage_1")
                        .commit();

            }
        });
        imageButtonExtra4.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                LayoutChange.prepare();
                
                getFragmentManager().beginTransaction()
                        .replace(R.id.pcpe_snap_frame_img, new SevenShapeAltFragment(), "Collage_1")
                        .commit();

            }
        });
        imageButtonExtra5.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                LayoutChange.prepare();
                
                getFragmentManager().beginTransaction()
                        .replace(R.id.pcpe_snap_frame_img, new TwelveShapeFragment(), "Collage_1")
                        .commit();

            }
        });
        imageButtonExtra6.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                LayoutChange.prepare();
                
                getFragmentManager().beginTransaction()
                        .replace(R.id.pcpe_snap_frame_img, new ElevenShapeAltFragment(), "Collage_1")
                        .commit();

            }
        });
        imageButtonExtra7.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                LayoutChange.prepare();
                
                getFragmentManager().beginTransaction()
                        .replace(R.id.pcpe_snap_frame_img, new ElevenShapeFragment(), "Collage_1")
                        .commit();

            }
        });
        imageButtonExtra8.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                LayoutChange.prepare();
                
                getFragmentManager().beginTransaction()
                        .replace(R.id.pcpe_snap_frame_img, new NineShapeFragment(), "Collage_1")
                        .commit();

            }
        });
        imageButtonExtra9.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                LayoutChange.prepare();
                
                getFragmentManager().beginTransaction()
                        .replace(R.id.pcpe_snap_frame_img, new SnapMainTouchFragment(), "Collage_1")
                        .commit();

            }
        });

        // Same fragment type and tag as the startup transaction, so tapping this button resets the
        // frame to the initial layout with a fresh fragment instance.
        imageButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                LayoutChange.prepare();

                getFragmentManager().beginTransaction()
                        .replace(R.id.pcpe_snap_frame_img, new SnapTouchFragment(), "Collage_1")
                        .commit();

            }
        });
        imageButton2.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                LayoutChange.prepare();
                
                // From here on each button has its own tag, but the tags are not the button
                // numbers: imageButton2 uses "Collage_2", imageButton3 "Collage_12" and
                // imageButton4 "Collage_13".
                getFragmentManager().beginTransaction()
                        .replace(R.id.pcpe_snap_frame_img, new SnapTouchFourFragment(), "Collage_2")
                        .commit();

                
            }
        });
        imageButton3.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                LayoutChange.prepare();
                
                getFragmentManager().beginTransaction()
                        .replace(R.id.pcpe_snap_frame_img, new SextupleShapeAltFragment(), "Collage_12")
                        .commit();

                
            }
        });
        imageButton4.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                LayoutChange.prepare();
                
                getFragmentManager().beginTransaction()
                        .replace(R.id.pcpe_snap_frame_img, new SextupleShapeEditFragment(), "Collage_13")
                        .commit();

                
            }
        });
        imageButton5.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                LayoutChange.prepare();
                
                getFragmentManager().beginTransaction()
                        .replace(R.id.pcpe_snap_frame_img, new SixShapeFragment(), "Collage_5")
                        .commit();

                
            }
        });
        imageButton6.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                LayoutChange.prepare();
                
                getFragmentManager().beginTransaction()
                        .replace(R.id.pcpe_snap_frame_img, new SnapFilterFragment(), "Collage_6")
                        .commit();

                
            }
        });
        imageButton7.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                LayoutChange.prepare();
                
                getFragmentManager().beginTransaction()
                        .replace(R.id.pcpe_snap_frame_img, new SnapPreviewFragment(), "Collage_7")
                        .commit();

                
            }
        });
        imageButton8.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                LayoutChange.prepare();
                
                getFragmentManager().beginTransaction()
                        .replace(R.id.pcpe_snap_frame_img, new TripleShapeAltFragment(), "Collage_8")
                        .commit();

            }
        });
        imageButton9.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                LayoutChange.prepare();
                
                getFragmentManager().beginTransaction()
                        .replace(R.id.pcpe_snap_frame_img, new TwoShapeFragment(), "Collage_9")
                        .commit();

            }
        });
        imageButton10.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                LayoutChange.prepare();
                
                // SnapTouchFragment2 is a different class from the SnapTouchFragment used by
                // imageButton1, and it takes the tag "Collage_10".
                getFragmentManager().beginTransaction()
                        .replace(R.id.pcpe_snap_frame_img, new SnapTouchFragment2(), "Collage_10")
                        .commit();
                
            }
        });
        imageButton11.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                LayoutChange.prepare();
                
                // imageButton11 and imageButton12 take "Collage_3" and "Collage_4", which fill the
                // numbers skipped between imageButton2 and imageButton5.
                getFragmentManager().beginTransaction()
                        .replace(R.id.pcpe_snap_frame_img, new SnapTouchFiveFragment(), "Collage_3")
                        .commit();
            }
        });
        imageButton12.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                LayoutChange.prepare();
                
                getFragmentManager().beginTransaction()
                        .replace(R.id.pcpe_snap_frame_img, new SnapTouchSixFragment(), "Collage_4")
                        .commit();
            }
        });
        imageButton13.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                LayoutChange.prepare();
                
                // imageButton13 uses "Collage_14"; the thirteen main buttons use thirteen distinct
                // tags, and none of them is "Collage_11".
                getFragmentManager().beginTransaction()
                        .replace(R.id.pcpe_snap_frame_img, new TripleShapeEditFragment(), "Collage_14")
                        .commit();
            }
        });

        // The done control with id textDone is cast to ImageView, so the layout must declare it as
        // an ImageView or a subclass.
        ImageView doneButton = (ImageView) findViewById(R.id.textDone);
        doneButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // This is the same frame whose size onCreate set to a square.
                FrameLayout frame = (FrameLayout) findViewById(R.id.pcpe_snap_frame);

                // ARGB_8888 takes four bytes per pixel, so a 1080 by 1080 frame needs 4,665,600
                // bytes. createBitmap throws IllegalArgumentException for a width or height of 0,
                // so the frame must already be laid out when the button is tapped.
                Bitmap collageBitmap = Bitmap.createBitmap(
                        frame.getWidth(), frame.getHeight(),
                        Bitmap.Config.ARGB_8888);
                // draw paints the frame and its child views into the bitmap through the canvas, as
                // they look at tap time; later changes in the frame do not alter the stored
                // pixels.
                frame.draw(new Canvas(collageBitmap));
                // The bitmap is handed over through the static field rather than the Intent, which
                // carries no extras here; it is assigned before startActivity, so it is in place
                // when PCPE_ACT_1_13 starts.
                SharedImageState.bitmap = collageBitmap;
                if (collageBitmap != null) {
                    Intent intent = new Intent(PCPE_ACT_1_16.this, PCPE_ACT_1_13.class);
                    startActivity(intent);
                }

            }
        });
    }
}
