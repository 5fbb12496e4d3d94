package app.ads;

/**
 * Notified once an ad flow has ended, whether or not an ad was shown.
 */
public interface ActionCallback {
    void onFinished();
}
