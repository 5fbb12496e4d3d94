// Stand-in for Google's consent SDK OnConsentInfoUpdateSuccessListener.
package ump;

public interface ConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
}
