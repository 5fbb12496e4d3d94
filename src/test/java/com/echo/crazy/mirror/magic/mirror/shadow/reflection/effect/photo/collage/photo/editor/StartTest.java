/*
 * Robolectric tests of the start path. The launcher intent opens SplashActivity, which goes to
 * PCPE_ACT_28 when READ_MEDIA_IMAGES is granted and to Activity_permission when it is not. The
 * permission screen asks with request code 101, opens home when granted, and shows a dialog when
 * denied. PackageStatusReceiver stores the install referrer once in the default shared preferences
 * and queues ACTION_UPDATE_DATA through LocalBroadcaster to the splash's receiver.
 * AdManager.showInterstitial runs its pending callback exactly once and then clears it. The tests
 * read the application's started-activity queue, where each read consumes one entry.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdManager;
import app.callback.AdCallback;
import broadcast.LocalBroadcaster;

/** Start: splash (consent, ad gate), permission screen, install referrer, and the interstitial gate. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * READ_MEDIA_IMAGES is the permission whose grant decides whether the splash goes home or to
     * the permission screen.
     */
    private static final String MEDIA = Manifest.permission.READ_MEDIA_IMAGES;
    private Application app;

    @Before
    public void setUp() {
        // The test application, whose permissions, connectivity and started-activity queue the
        // tests set and read.
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * With no active network info, code that checks connectivity sees no connection.
     */
    private void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * getNextStartedActivity removes the entry it returns, so each call consumes one. A null
     * result lets a test assert that nothing further was started.
     */
    private String nextStarted() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void launcherIntentOpensSplashWhichGoesHomeOnceWithMediaPermission() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // The permission is granted before the splash is built, so its check on start already sees
        // it.
        shadowOf(app).grantPermissions(MEDIA);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Idling runs the consent and ad callbacks that were posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        // consent update -> no form -> video unit fails -> regular unit fails -> home, exactly once
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(PCPE_ACT_28.class.getName(), home.getComponent().getClassName());
        // A null second read shows that the home intent was the only one queued.
        assertNull(nextStarted());
        assertTrue(splash.isFinishing());
        // the screen the start reaches, as the README's start command prints it
        PCPE_ACT_28 screen = Robolectric.buildActivity(PCPE_ACT_28.class, home).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder tiles = new StringBuilder();
        // For each of the four home tiles, its first child is read as a TextView and its text is
        // collected.
        for (int id : new int[] {R.id.lin_first, R.id.lin_echo_mirror, R.id.snapeffect, R.id.linMycreation}) {
            // online, the banner that never fills leaves the tiles their room
            assertTrue(screen.findViewById(id).getHeight() > 0);
            tiles.append(" [").append(((TextView) ((ViewGroup) screen.findViewById(id)).getChildAt(0)).getText()).append(']');
        }
        System.out.println("Start reached " + screen.getClass().getSimpleName() + " (home):" + tiles);
    }

    @Test
    public void withoutMediaPermissionSplashOpensPermissionScreen() {
        goOffline();
        // commit writes synchronously, so the flag is stored before the splash is created.
        app.getSharedPreferences("LoadAdShared", 0).edit().putBoolean("getLoadAdShared", true).commit();

        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity_permission.class.getName(), nextStarted());
        assertNull(nextStarted());
    }

    @Test
    public void permissionScreenRequestsMediaPermissionAndOpensHomeWhenGranted() {
        Activity_permission screen = Robolectric.buildActivity(Activity_permission.class).setup().get();
        // Clicking go_to_app must issue the permission request that is inspected next.
        screen.findViewById(R.id.go_to_app).performClick();

        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertEquals(MEDIA, request.requestedPermissions[0]);
        shadowOf(app).grantPermissions(MEDIA);
        // 0 is PackageManager.PERMISSION_GRANTED. The result is delivered to the screen by a
        // direct call.
        screen.onRequestPermissionsResult(101, request.requestedPermissions, new int[] {0});

        assertEquals(PCPE_ACT_28.class.getName(), nextStarted());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void deniedPermissionShowsDialogWhoseLaterDismissesAndOtherButtonOpensAppSettings() {
        goOffline();
        Activity_permission screen = Robolectric.buildActivity(Activity_permission.class).setup().get();
        String[] asked = {MEDIA};

        // -1 is PackageManager.PERMISSION_DENIED, which must bring up the dialog.
        screen.onRequestPermissionsResult(101, asked, new int[] {-1});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The Later button must close the dialog without starting anything.
        dialog.findViewById(R.id.btnLATER).performClick();
        assertFalse(dialog.isShowing());
        assertNull(nextStarted());

        // The permission is denied a second time so that a fresh dialog can test the other button.
        screen.onRequestPermissionsResult(101, asked, new int[] {-1});
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnDOES).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        // This action, with data "package:" + package name, opens the system details page for this
        // app.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void installReferrerIsStoredOnceAndReachesTheSplashReceiver() {
        goOffline();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        LocalBroadcaster broadcaster = LocalBroadcaster.getInstance(app);
        final List<Intent> received = new ArrayList<>();
        BroadcastReceiver recorder = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        };
        // The recorder is added next to the existing entries for ACTION_UPDATE_DATA. The list for
        // that action must already be in the map, or get returns null and the add throws.
        broadcaster.actions.get("ACTION_UPDATE_DATA").add(new LocalBroadcaster.ReceiverEntry(recorder, new IntentFilter("ACTION_UPDATE_DATA")));

        Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=first");
        // The receiver is invoked directly with the referrer intent rather than through a system
        // broadcast.
        new PackageStatusReceiver().onReceive(app, referrer);
        boolean toSplash = false;
        // The update is only queued at this point. The first pending broadcast's receivers must
        // include the splash's updateReceiver.
        for (LocalBroadcaster.ReceiverEntry entry : broadcaster.pendingBroadcasts.get(0).receivers) {
            toSplash |= entry.receiver == splash.updateReceiver;
        }
        assertTrue(toSplash);
        // Idling delivers the queued broadcast: the recorder gets exactly one intent and the
        // pending list empties.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertEquals("ACTION_UPDATE_DATA", received.get(0).getAction());
        assertTrue(broadcaster.pendingBroadcasts.isEmpty());

        // once paused the splash is unregistered; a later referrer changes nothing stored
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // The stored date is read now, so a later rewrite would show up as a change.
        long date = prefs.getLong("REFERRER_DATE", 0);
        controller.pause();
        // Pausing the splash must remove its updateReceiver from the broadcaster.
        assertFalse(broadcaster.receivers.containsKey(splash.updateReceiver));
        // A second referrer must leave both the stored data and the stored date as the first one
        // wrote them.
        new PackageStatusReceiver().onReceive(app, referrer.putExtra("referrer", "utm_source=second"));
        assertEquals("utm_source=first", prefs.getString("REFERRER_DATA", null));
        assertEquals(date, prefs.getLong("REFERRER_DATE", -1));
        assertTrue(date > 0);
    }

    @Test
    public void adGateRunsTheContinuationOnceWhenTheAdFailsToLoadAndWhenAdsAreOff() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous callback increment a counter that is captured as
        // effectively final.
        final int[] runs = {0};
        AdCallback count = new AdCallback() {
            @Override
            public void onFinished() {
                runs[0]++;
            }
        };

        // The callback is placed in the static field before the gate is shown, and the gate clears
        // the field after it runs.
        AdManager.pendingCallback = count;
        AdManager.showInterstitial(activity);
        // While online, the callback does not run at once: a progress dialog shows until idling
        // lets the failed load run the callback and hide the dialog.
        assertEquals(0, runs[0]);
        assertTrue(AdManager.progressDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runs[0]);
        assertFalse(AdManager.progressDialog.isShowing());
        assertNull(AdManager.pendingCallback);

        goOffline();
        AdManager.pendingCallback = count;
        AdManager.showInterstitial(activity);
        // While offline, the callback runs synchronously within showInterstitial, taking the count
        // from 1 to 2 without idling.
        assertEquals(2, runs[0]);
        assertNull(AdManager.pendingCallback);
    }
}
