/*
 * Handles the install-referrer broadcast: after checking the intent, its action and its extras, it
 * saves the first receive time and the referrer string in default shared preferences, then sends
 * ACTION_UPDATE_DATA to local receivers. The send repeats the local broadcaster's delivery steps
 * inline. Under the receivers lock it looks up entries registered for that action, matches each
 * filter, and queues one pending broadcast holding every match. It then makes sure a handler
 * message is waiting to deliver that broadcast. SplashActivity adds and removes its receiver in
 * the same maps under the same lock.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BaseBundle;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

import broadcast.LocalBroadcaster;

public class PackageStatusReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Null intents and other actions are logged and dropped before anything is stored.
        if (intent == null) {
            Log.e("ReferrerReceiver", "Intent is null");
            return;
        }
        String action = intent.getAction();
        if (!"com.android.vending.INSTALL_REFERRER".equals(action)) {
            Log.e("ReferrerReceiver", "Wrong action! Expected: com.android.vending.INSTALL_REFERRER but was: " + action);
            return;
        }
        BaseBundle extras = intent.getExtras();
        if (intent.getExtras() == null) {
            Log.e("ReferrerReceiver", "No data in intent");
            return;
        }

        Context applicationContext = context.getApplicationContext();
        Date date = new Date();
        long time = date.getTime();
        boolean enabled = Global.enabled;
        SharedPreferences datePreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext.getApplicationContext());
        // Written only when absent, so the time of the first referrer broadcast is kept and later
        // broadcasts do not overwrite it.
        if (!datePreferences.contains("REFERRER_DATE")) {
            datePreferences.edit().putLong("REFERRER_DATE", time).apply();
        }

        Context applicationContext2 = context.getApplicationContext();
        // The cast expects a String extra; a value of another type would throw ClassCastException
        // here.
        String referrer = (String) extras.get("referrer");
        SharedPreferences dataPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext2.getApplicationContext());
        // Like the date, the referrer is stored once; a later broadcast carrying a different value
        // is ignored.
        if (!dataPreferences.contains("REFERRER_DATA")) {
            dataPreferences.edit().putString("REFERRER_DATA", referrer).apply();
        }
        // notifies local receivers that the referrer data was stored
        LocalBroadcaster localBroadcastManager = LocalBroadcaster.getInstance(context);
        Intent dataUpdateIntent = new Intent("ACTION_UPDATE_DATA");

        // Holding the receivers lock stops SplashActivity.onResume and onPause from changing the
        // action lists while they are matched.
        synchronized (localBroadcastManager.receivers) {
            String dataUpdateAction = dataUpdateIntent.getAction();
            // This intent has no type and no data, so the resolved type is null.
            String resolvedType = dataUpdateIntent.resolveTypeIfNeeded(localBroadcastManager.appContext.getContentResolver());
            Uri data = dataUpdateIntent.getData();
            String scheme = dataUpdateIntent.getScheme();
            Set<String> categories = dataUpdateIntent.getCategories();
            // Intent.FLAG_DEBUG_LOG_RESOLUTION turns on the verbose matching logs.
            boolean isDebug = (dataUpdateIntent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
            if (isDebug) {
                Log.v("LocalBroadcastManager", "Resolving type " + resolvedType + " scheme " + scheme + " of intent " + dataUpdateIntent);
            }
            // Only entries registered for the exact action string are checked; with no list,
            // nothing is queued and no message is sent.
            ArrayList<LocalBroadcaster.ReceiverEntry> receiverList = localBroadcastManager.actions.get(dataUpdateIntent.getAction());
            if (receiverList != null) {
                if (isDebug) Log.v("LocalBroadcastManager", "Action list: " + receiverList);

                ArrayList<LocalBroadcaster.ReceiverEntry> matchingReceivers = null;
                for (int i = 0; i < receiverList.size(); i++) {
                    LocalBroadcaster.ReceiverEntry receiver = receiverList.get(i);
                    if (isDebug) Log.v("LocalBroadcastManager", "Matching against filter " + receiver.filter);

                    // The flag marks an entry already collected in this pass, so an entry listed
                    // more than once is matched only once.
                    if (receiver.broadcasting) {
                        if (isDebug) Log.v("LocalBroadcastManager", "  Filter's target already added");
                    } else {
                        int match = receiver.filter.match(dataUpdateAction, resolvedType, scheme, data, categories, "LocalBroadcastManager");
                        // IntentFilter.match returns a non-negative code on success and a negative
                        // NO_MATCH code on failure.
                        if (match >= 0) {
                            if (isDebug) Log.v("LocalBroadcastManager", "  Filter matched!  match=0x" + Integer.toHexString(match));
                            if (matchingReceivers == null) matchingReceivers = new ArrayList<>();
                            matchingReceivers.add(receiver);
                            receiver.broadcasting = true;
                        } else {
                            if (isDebug) {
                                String reason;
                                switch (match) {
                                    case IntentFilter.NO_MATCH_CATEGORY: reason = "category"; break;
                                    case IntentFilter.NO_MATCH_ACTION: reason = "action"; break;
                                    case IntentFilter.NO_MATCH_DATA: reason = "data"; break;
                                    case IntentFilter.NO_MATCH_TYPE: reason = "type"; break;
                                    default: reason = "unknown reason"; break;
                                }
                                Log.v("LocalBroadcastManager", "  Filter did not match: " + reason);
                            }
                        }
                    }
                }

                // Flags are cleared before queuing so the same entries can match the next
                // broadcast.
                if (matchingReceivers != null) {
                    for (int i = 0; i < matchingReceivers.size(); i++) {
                        matchingReceivers.get(i).broadcasting = false;
                    }
                    localBroadcastManager.pendingBroadcasts.add(new LocalBroadcaster.PendingBroadcast(dataUpdateIntent, matchingReceivers));
                    // Message 1 is posted only when none is waiting, so back-to-back broadcasts
                    // share one queued message instead of posting one each.
                    if (!localBroadcastManager.handler.hasMessages(1)) {
                        localBroadcastManager.handler.sendEmptyMessage(1);
                    }
                }
            }
        }
    }

}
