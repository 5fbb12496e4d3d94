// Stand-in for Google's consent SDK OnConsentFormLoadSuccessListener.
package ump;

import consent.ConsentFormImpl;

public interface FormLoadSuccessListener {
    void onFormLoaded(ConsentFormImpl consentForm);
}
