// Stand-in for Google's consent SDK OnConsentInfoUpdateFailureListener.
package ump;

public interface ConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(ConsentFormError formError);
}
