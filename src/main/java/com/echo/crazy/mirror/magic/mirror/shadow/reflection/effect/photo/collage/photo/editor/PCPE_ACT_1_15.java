/*
 * Lists the PNG images in a "saved" folder under the public Pictures directory as a grid, newest
 * first, each labelled with its modification time. onResume rebuilds the list every time the
 * screen comes back. It creates the ImageGridAdapter only on the first non-empty scan and
 * afterwards swaps the new list into it. An empty result hides the grid and shows a placeholder
 * text instead. Tapping a cell stores its file path in SharedImageState.imagePath, passes the same
 * path as the "imgPath" extra to PCPE_ACT_1_12, and onDestroy clears the image loader caches held
 * by the adapter.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import app.ads.ImageGridAdapter;
import app.ads.SharedImageState;
import app.ads.StringPair;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class PCPE_ACT_1_15 extends Activity {
    
    public ImageGridAdapter adapter;
    
    public ArrayList<StringPair> imageItems = new ArrayList<StringPair>();
    /**
     * The pattern gives a short month name, the day, a 12-hour time and an AM/PM marker, and this
     * one instance formats every label.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd hh:mm aaa");
    public GridView gridView;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pcpe_file_14);
        
        TextView titleText = (TextView) findViewById(R.id.pcpe_screen_cration_txt);
        titleText.setText("Saved Image");
    }
    
    @Override
    public final void onDestroy() {
        // adapter stays null when no image was ever found, so there is then no loader to clear.
        if (adapter != null) {
            ImageLoader imageLoader = adapter.imageLoader;
            imageLoader.clearMemoryCache();
            imageLoader.clearDiskCache();
            imageLoader.clearDiskCache();
        }
        super.onDestroy();
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        // A fresh list on each resume, so images added or deleted while the screen was hidden show
        // up when it returns.
        imageItems = new ArrayList<StringPair>();
        
        // Concatenating a File with a String inserts no separator, so Global.folderName has to
        // start with its own slash for the path to land inside Pictures.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + Global.folderName
                + "/saved/");
        
        if (folder.exists()) {
            File[] imageFiles = folder.listFiles(new PngFileFilter());
            // listFiles returns null when the folder cannot be read
            if (imageFiles != null) {
                Arrays.sort(imageFiles, new ModifiedDateComparator());
                
                for (int i = 0; i < imageFiles.length; i++) {
                    // Each pair holds the formatted time first and the absolute path second, and
                    // the click handler reads the path from second.
                    imageItems.add(new StringPair(dateFormat.format(new Date(Long.valueOf(imageFiles[i].lastModified())))
                            .toString(), imageFiles[i].getAbsolutePath()));
                }
            }
        }
        
        gridView = (GridView) findViewById(R.id.pcpe_screen_cration_grid);
        TextView emptyText = (TextView) findViewById(R.id.pcpe_screen_cration_txt1);
        
        if (imageItems.size() > 0) {
            emptyText.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            if (adapter == null) {
                adapter = new ImageGridAdapter(this, imageItems);
                gridView.setAdapter(adapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                        Intent intent = new Intent(PCPE_ACT_1_15.this, PCPE_ACT_1_12.class);
                        // The handler reads the imageItems field at click time, not the list that
                        // existed when the handler was created, so after a later onResume the
                        // position indexes the same list that was handed to adapter.items.
                        SharedImageState.imagePath = imageItems.get(position).second;
                        intent.putExtra("imgPath", imageItems.get(position).second);
                        startActivity(intent);
                    }
                });
            } else
            {
                adapter.items = imageItems;
                adapter.notifyDataSetChanged();
            }
        } else
        {
            gridView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }
    
    public static final class PngFileFilter implements FilenameFilter {
        @SuppressLint("DefaultLocale")
        @Override
        public boolean accept(File dir, String name) {
            // Lowercasing first lets ".PNG" and ".Png" match as well, and files in other formats
            // such as JPEG are left out.
            return (name.toLowerCase().endsWith(".png"));
        }
    }
    public static final class ModifiedDateComparator implements Comparator<File> {
        public int compare(File f1, File f2) {
            // Compares the second file against the first, which gives descending order: a file
            // modified at 200 ms sorts before one modified at 100 ms, because compare(older,
            // newer) is positive.
            return Long.valueOf(f2.lastModified()).compareTo(f1.lastModified());
        }
    }
    
}
