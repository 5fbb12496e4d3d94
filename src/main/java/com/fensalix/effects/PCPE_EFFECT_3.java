/*
 * Builds a horizontally scrolling strip of effect previews and responds to taps on them.
 * showEffectItems fills one LinearLayout with 68 buttons. Each button shows the thumbnail until
 * its bitmap is found in cacheLoader's memory map; otherwise a LoadTask for it is queued for the
 * loader thread. Each button's id is its index, which ItemClickListener reads back to pick
 * FilterEffects.effects[index] and start a RenderTask on the activity. setOnItemLockedListener
 * must be called first with a PCPE_ACT_1_13, since both paths cast that field to it.
 */
package com.fensalix.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.PCPE_ACT_1_13;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;

import java.lang.ref.Reference;
import java.util.ArrayList;

public class PCPE_EFFECT_3 extends HorizontalScrollView {

    public PCPE_EFFECT_3(Context context, AttributeSet attrs) {
		super(context, attrs);
		System.currentTimeMillis();
	}

    public final void showEffectItems(EffectBitmapCache cacheLoader, Bitmap thumbnail, Point displaySize, FilterEffects.FilterEffect[] filterArr) {
    	// Clears the previous strip first, because a HorizontalScrollView may hold only one direct
    	// child and a second addView would throw.
    	this.removeAllViews();
    	LinearLayout linearContainer = new LinearLayout(getContext());
    	linearContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    	linearContainer.setOrientation(LinearLayout.HORIZONTAL);
    	this.addView(linearContainer);
    	// Items are a seventh of the display width with a 0.57 aspect: at 1080 px wide, 1080/7 =
    	// 154 and (int)(154*0.57) = 87.
    	int itemWidth = displaySize.x / 7;
    	// Indexes 0 to 67 inclusive give 68 items, so filterArr must hold at least 68 entries or
    	// the array read throws.
    	for (int filterIndex = 0; filterIndex <= 67; filterIndex++) {
    		View filterItemView = View.inflate(this.getContext(), R.layout.pcpe_file_13, null);
    		filterItemView.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, (int)(itemWidth * 0.57)));
    		ImageButton effectButton = filterItemView.findViewById(R.id.pcpe_imgbtn_item);
    		ProgressBar filterProgress = filterItemView.findViewById(R.id.pcpe_pb_item);
    		// The id doubles as the item index that ItemClickListener reads back.
    		effectButton.setId(filterIndex);
    		effectButton.setOnClickListener(new ItemClickListener());
    		effectButton.setImageBitmap(thumbnail);
    		effectButton.setTag(filterArr[filterIndex]);
    		FilterEffects.FilterEffect effect = filterArr[filterIndex];
			// A missing key and a reference whose bitmap was cleared both count as not loaded.
			Reference<?> ref = cacheLoader.memory.get(effect);
    		Bitmap loadedBitmap = ref == null ? null : (Bitmap)ref.get();
    		if (loadedBitmap == null) {
    			boolean isCached = false;
    			if (filterProgress != null) {
    				// A cleared reference still present as a key is not cached: the spinner shows
    				// while the reload queued below runs.
    				if (ref != null)
    					isCached = ref.get() != null;
					if(isCached)
						filterProgress.setVisibility(View.GONE);
    				else
    					filterProgress.setVisibility(View.VISIBLE);
    			}
    			// Drop pending loads for this button before queuing the new one
    			ArrayList<EffectBitmapCache.LoadTask> staleTasks = new ArrayList<EffectBitmapCache.LoadTask>();
    			// If reading an entry throws, the scan stops and only the tasks found so far are
    			// removed.
    			for (int i = 0; i < cacheLoader.queue.tasks.size(); i++) {
    				try {
    					if (cacheLoader.queue.tasks.get(i).view == effectButton)
    						staleTasks.add(cacheLoader.queue.tasks.get(i));
    				} catch (Exception e) {
    					e.printStackTrace();
    					break;
    				}
    			}
    			cacheLoader.queue.tasks.removeAll(staleTasks);
    			// The push happens while holding the list's monitor, which notifyAll requires, and
    			// it wakes threads waiting on that monitor.
    			synchronized (cacheLoader.queue.tasks) {
    				cacheLoader.queue.tasks.push(cacheLoader.new LoadTask(effect, effectButton, filterProgress));
    				cacheLoader.queue.tasks.notifyAll();
    			}
    			// The loader thread is started only while still NEW, since calling start a second
    			// time would throw IllegalThreadStateException.
    			if (cacheLoader.loader.getState() == Thread.State.NEW)
    				cacheLoader.loader.start();
    		} else {
    			if (filterProgress != null)
    				filterProgress.setVisibility(View.GONE);
        		effectButton.setImageBitmap(loadedBitmap);
    		}
    		linearContainer.addView(filterItemView);
    	}
		// Once the strip is built, the first effect is selected and rendered.
		PCPE_ACT_1_13 loadingActivity = (PCPE_ACT_1_13)itemLockedListener;
		loadingActivity.selectedEffect = FilterEffects.effects[0];
    	loadingActivity.new RenderTask().execute();
   }

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnItemLockedListener(OnItemLockedListener itemLockedListener) { this.itemLockedListener = itemLockedListener; }

    /** Scrolls the strip so that the item at index starts at its left edge. */
    public void setCurrentItem(int index) {
        // The strip's only child is the LinearLayout from showEffectItems, so before that call, or
        // for an index past the end, nothing scrolls.
        ViewGroup items = getChildCount() > 0 ? (ViewGroup) getChildAt(0) : null;
        if (items != null && index < items.getChildCount()) {
            smoothScrollTo(items.getChildAt(index).getLeft(), 0);
        }
    }

    public interface OnItemLockedListener { void onItemLocked(boolean lock); }

    public final class ItemClickListener implements OnClickListener {
        @Override
        public void onClick(View view) {
            Log.e("clicked", "you clicked item " + view.getId());
            int itemIndex = view.getId();
            PCPE_ACT_1_13 loadingActivity = (PCPE_ACT_1_13) PCPE_EFFECT_3.this.itemLockedListener;
            loadingActivity.selectedEffect = FilterEffects.effects[itemIndex];
            loadingActivity.new RenderTask().execute();
        }
    }

    public OnItemLockedListener itemLockedListener;
}
