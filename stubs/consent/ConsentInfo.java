// Stand-in for Google's consent SDK ConsentInformation: the stored status lives in the default SharedPreferences.
package consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ConsentInfo {
    public final Object lock = new Object();
    public boolean updateRequested;
    public final Store store;
    public final ConsentInfoRequester requester = new ConsentInfoRequester();

    public ConsentInfo(Context context) {
        this.store = new Store(PreferenceManager.getDefaultSharedPreferences(context));
    }

    public static class Store {
        public final SharedPreferences preferences;

        public Store(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }
}
