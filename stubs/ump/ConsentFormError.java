// Stand-in for Google's consent SDK FormError: a message and an error code.
package ump;

public class ConsentFormError {
    public final String message;
    public final int errorCode;

    public ConsentFormError(String message, int errorCode) {
        this.message = message;
        this.errorCode = errorCode;
    }
}
