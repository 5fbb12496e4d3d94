package app.ads;

/**
 * Listener that receives an integer progress value.
 */
public interface IntListener {
    void onProgress(int progress);
}
