// Stand-in for Google's consent SDK OnConsentFormLoadFailureListener.
package ump;

public interface FormLoadFailureListener {
    void onFormLoadFailed(ConsentFormError formError);
}
