// Stand-in for Google's consent SDK entry point (UserMessagingPlatform): the consent information and the form loader.
package consent;

import android.content.Context;

public class ConsentSdk {
    private final Context context;

    private ConsentSdk(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ConsentSdk get(Context context) {
        return new ConsentSdk(context);
    }

    public ConsentInfo consentInformation() {
        return new ConsentInfo(context);
    }

    public ConsentFormLoader formLoader() {
        return new ConsentFormLoader();
    }
}
