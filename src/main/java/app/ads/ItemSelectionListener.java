package app.ads;

import com.fensalix.effects.FilterEffects;

/**
 * Receives the filter effect chosen in the snap editor's effect strip.
 */
public interface ItemSelectionListener {
    /**
     * Called with the effect the user tapped. The implementer applies it.
     */
    void onItemSelected(FilterEffects.FilterEffect filter);
}
