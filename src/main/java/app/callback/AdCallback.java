package app.callback;

/**
 * The continuation of an ad-gated flow: AdManager runs it once when the interstitial is closed, fails to load or is
 * skipped.
 */
public abstract class AdCallback {
    /**
     * Implementations should expect one call. VideoAdFullScreenCallback clears
     * AdManager.pendingCallback right after invoking it.
     */
    public abstract void onFinished();
}
