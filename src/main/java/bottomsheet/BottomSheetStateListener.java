package bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import util.ViewHelper;

/**
 * Holds the behavior and the hideable flag for the helper's listener callback; it adds no logic of
 * its own.
 */
public final class BottomSheetStateListener implements ViewHelper.Listener {
    public final BottomSheetBehavior behavior;
    public final boolean hideable;

    public BottomSheetStateListener(BottomSheetBehavior behavior, boolean hideable) {
        this.behavior = behavior;
        this.hideable = hideable;
    }
}
