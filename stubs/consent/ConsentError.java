// Stand-in for the consent SDK's internal error: turns into a FormError.
package consent;

import ump.ConsentFormError;

public class ConsentError {
    private final String message;
    private final int code;

    public ConsentError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public ConsentFormError toFormError() {
        return new ConsentFormError(message, code);
    }
}
