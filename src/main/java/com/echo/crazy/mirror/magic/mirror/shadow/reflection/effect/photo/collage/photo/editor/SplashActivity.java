/*
 * Splash screen that leads through consent and an interstitial ad to the next screen. onCreate
 * sizes the logo and starts the ads SDK. If the getLoadAdShared flag is stored, it loads the ad at
 * once. Otherwise it runs a consent info update on the requester's executor, whose success calls
 * checkConsent and whose failure calls loadInterstitialAd. checkConsent builds and loads a consent
 * form, shows it when the stored status is 2, and otherwise may fall through to the ad.
 * loadInterstitialAd either passes the load result to SplashInterstitialLoader or calls
 * navigateNext, which opens PCPE_ACT_28 or Activity_permission depending on granted permissions
 * and finishes this activity.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.SplashInterstitialLoader;
import base.BaseActivity;
import broadcast.LocalBroadcaster;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import consent.BackgroundExecutor;
import consent.CachingProvider;
import consent.FormViewProvider;
import consent.ConsentError;
import consent.ConsentFormConfig;
import consent.ConsentFormFactory;
import consent.ConsentFormImpl;
import consent.ConsentFormLoader;
import consent.ConsentInfo;
import consent.ConsentInfoRequester;
import consent.ConsentInfoUpdateTask;
import consent.ConsentSdk;
import consent.FormComponentBuilder;
import consent.FormDependencies;
import consent.FormLifecycleCallbacks;
import consent.FormViewFactory;
import consent.MainHandlerHolder;
import consent.InstanceProvider;
import consent.DelegateProvider;
import consent.ValueProvider;
import provider.IndexedProvider;
import ump.ConsentFormError;
import ump.ConsentInfoUpdateFailureListener;
import ump.ConsentInfoUpdateSuccessListener;
import ump.ConsentRequestParams;
import ump.FormLoadFailureListener;
import ump.FormLoadSuccessListener;

public class SplashActivity extends BaseActivity {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Checked on API 33 and later, where the media image permission replaces the storage pair.
     */
    public final String[] mediaPermissions  = {Manifest.permission.READ_MEDIA_IMAGES};
    /**
     * Both must be granted on API 23 to 32; below 23 no runtime check is made.
     */
    public final String[] storagePermissions  = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Set only on the consent path in onCreate; the form callback in checkConsent reads it, so
     * checkConsent must not run before it is assigned.
     */
    public ConsentInfo consentInfo;
    /**
     * Added in onResume and removed in onPause; its onReceive is empty.
     */
    public final DataUpdateReceiver updateReceiver = new DataUpdateReceiver();

    /**
     * Builds the consent form from the loader's pending config and loads it, sending success and
     * failure to the two listeners defined here; it must run on the main thread.
     */
    public final void checkConsent() {
        FormLoadSuccessListener formLoadedListener = new FormLoadSuccessListener() {
            @Override
            public final void onFormLoaded(final ConsentFormImpl consentForm) {
                int defaultValue = SplashActivity.DEFAULT_VALUE;
                SplashActivity activity = SplashActivity.this;
                ConsentInfo consentInfo = activity.consentInfo;
                boolean updateRequested;
                // Read under consentInfo.lock, the same lock onCreate holds while setting the
                // flag.
                synchronized (consentInfo.lock) {
                    updateRequested = consentInfo.updateRequested;
                }
                int consentStatus = 0;
                // Without a requested update the status stays 0, which skips the form.
                if (updateRequested) {
                    consentStatus = consentInfo.store.preferences.getInt("consent_status", 0);
                }
                // Status 2 means consent is required, so the form is shown; any other status shows
                // no form: 3 went on when the form was dismissed (which stored getLoadAdShared), the
                // others, and 3 stored before this start without that flag, load the ad now.
                if (consentStatus == 2) {
                    // shows the consent form in a full-screen dialog
                    final ConsentCheckCallback callback = new ConsentCheckCallback(activity);
                    Handler mainHandler = MainHandlerHolder.mainHandler;
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        throw new IllegalStateException("Method must be call on main thread.");
                    }
                    // compareAndSet lets only the first show through; a repeat builds an error and
                    // goes straight to the dismissal callback.
                    if (!consentForm.shown.compareAndSet(false, true)) {
                        new ConsentError(consentForm.privacyOptionsForm
                                ? "Privacy options form is being loading. Please try again later."
                                : "ConsentForm#show can only be invoked once.", 3).toFormError();
                        callback.onFormDismissed();
                    } else {
                        FormLifecycleCallbacks lifecycleCallbacks = new FormLifecycleCallbacks(consentForm, activity);
                        consentForm.application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                        consentForm.lifecycleCallbacks.set(lifecycleCallbacks);
                        consentForm.activityHolder.activity = activity;
                        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                        dialog.setContentView(consentForm.formView);
                        // Back presses and touches outside cannot close the dialog.
                        dialog.setCancelable(false);
                        Window window = dialog.getWindow();
                        if (window == null) {
                            new ConsentError("Activity with null windows is passed in.", 3).toFormError();
                            callback.onFormDismissed();
                        } else {
                            // The dialog fills the screen over a transparent background.
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                            consentForm.dismissListener.set(callback);
                            dialog.show();
                            consentForm.dialog = dialog;
                            // The presented event is sent only after the dialog is shown and
                            // stored on the form.
                            consentForm.formView.sendEvent("UMP_messagePresented", "");
                        }
                    }
                } else if (consentStatus != 3 || !activity.getSharedPreferences("LoadAdShared", MODE_PRIVATE).getBoolean("getLoadAdShared", false)) {
                    loadInterstitialAd();
                }

            }
        };

        FormLoadFailureListener formLoadFailedListener = new FormLoadFailureListener() {
            @Override
            public final void onFormLoadFailed(ConsentFormError formError) {
                int defaultValue = SplashActivity.DEFAULT_VALUE;
                // A failed form load still moves on to the ad, so the splash does not wait on
                // consent.
                loadInterstitialAd();
            }
        };

        ConsentFormLoader formLoader = ConsentSdk.get(this).formLoader();
        Handler mainHandler = MainHandlerHolder.mainHandler;
        // A call from any thread other than the main one throws here, before any form is built.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        // A null pending config means no form can be built, so the failure listener runs at once
        // and the ad loads.
        ConsentFormConfig formConfig = formLoader.pendingConfig.get();

        if (formConfig == null) {
            formLoadFailedListener.onFormLoadFailed(new ConsentError("No available form can be built.", 3).toFormError());
        } else {
            FormComponentBuilder formBuilder = (FormComponentBuilder) formLoader.componentProvider.get();
            formBuilder.config = formConfig;
            FormDependencies dependencies = (FormDependencies) formBuilder.dependencies;
            // This single sharedProvider instance is passed to the view factory, the view provider
            // and the form factory alike.
            ValueProvider sharedProvider = CachingProvider.of(new IndexedProvider(21, dependencies.applicationProvider));
            InstanceProvider configProvider = new InstanceProvider(formConfig);
            InstanceProvider applicationProvider = dependencies.applicationProvider;
            ValueProvider handlerProvider = dependencies.handlerProvider;
            BackgroundExecutor backgroundExecutor = dependencies.backgroundExecutor;
            ValueProvider storeProvider = dependencies.storeProvider;
            // The delegate is handed to the view factory while still empty and is pointed at the
            // cached form provider below, so the view and form can refer to each other.
            DelegateProvider formDelegate = new DelegateProvider();
            FormViewFactory viewFactory = new FormViewFactory(applicationProvider, sharedProvider, handlerProvider, backgroundExecutor, formDelegate, storeProvider);
            FormViewProvider formViewProvider = new FormViewProvider(sharedProvider, viewFactory);
            ValueProvider formClientProvider = dependencies.formClientProvider;
            ConsentFormFactory formFactory = new ConsentFormFactory(applicationProvider, formClientProvider, sharedProvider, storeProvider, configProvider, formViewProvider);
            ValueProvider cachedFormProvider = CachingProvider.of(formFactory);

            // The delegate can be assigned only once; a second assignment throws.
            if (formDelegate.delegate != null) {
                throw new IllegalStateException();
            }
            // The form then comes from formDelegate and is loaded with the two listeners above.
            formDelegate.delegate = cachedFormProvider;
            ((ConsentFormImpl) formDelegate.get()).load(formLoadedListener, formLoadFailedListener);

        }
    }


    /**
     * Picks the next screen from the granted permissions; either way the target opens with
     * NEW_TASK and CLEAR_TOP and the splash finishes, so Back does not return to it.
     */
    public final void navigateNext() {
        boolean allPermissionsGranted = true;
        int sdkVersion = Build.VERSION.SDK_INT;
        // On API 33 and later only READ_MEDIA_IMAGES decides the outcome.
        if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            allPermissionsGranted = ContextCompat.checkSelfPermission(this, mediaPermissions[0]) == PackageManager.PERMISSION_GRANTED;
        }
        else if (sdkVersion >= Build.VERSION_CODES.M) {
            int writeResult = ContextCompat.checkSelfPermission(this, storagePermissions[0]);
            int readResult = ContextCompat.checkSelfPermission(this, storagePermissions[1]);
            allPermissionsGranted = writeResult == PackageManager.PERMISSION_GRANTED && readResult == PackageManager.PERMISSION_GRANTED;
        }
        if (allPermissionsGranted) {
            Intent intent = new Intent(this, PCPE_ACT_28.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, Activity_permission.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }


    /**
     * When Global.shouldShowAds allows, the load result goes to SplashInterstitialLoader;
     * otherwise navigateNext runs at once.
     */
    public final void loadInterstitialAd() {
        try {
            if(Global.shouldShowAds(getApplicationContext())) {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, getString(R.string.ads_interstial_video), adRequest,
                        new SplashInterstitialLoader(this));
            } else {
                navigateNext();
            }

        } catch (Exception e) {
            // Any exception from the check or the load is rethrown unchecked, so it ends the
            // activity with a crash.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // The logo is a square one eighth of the screen height: 2400 px tall gives 300 px.
        int logoSize = displayMetrics.heightPixels / 8;
        findViewById(R.id.imageView1).getLayoutParams().width = logoSize;
        findViewById(R.id.imageView1).getLayoutParams().height = logoSize;
        ((TextView) findViewById(R.id.app_name)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/typeface_font_36.ttf"));

        // Initialization is not awaited before the ad load or consent update below; InitListener
        // only logs the result.
        MobileAds.initialize(this, new InitListener());

        SharedPreferences loadAdPreferences = getSharedPreferences("LoadAdShared", MODE_PRIVATE);
        // Defaults to false, so a first launch takes the consent path.
        Boolean loadAdStored = loadAdPreferences.getBoolean("getLoadAdShared", false);

        if(loadAdStored) {
            loadInterstitialAd();

        } else {
            ConsentRequestParams.Builder paramsBuilder = new ConsentRequestParams.Builder();
            // Requests are marked as not coming from a user under the age of consent.
            paramsBuilder.tagUnderAge = false;
            ConsentRequestParams requestParams = new ConsentRequestParams(paramsBuilder);

            ConsentInfo consentInfo = ConsentSdk.get(this).consentInformation();
            // Stored before the update starts because the form callback in checkConsent reads this
            // field.
            this.consentInfo = consentInfo;
            ConsentInfoUpdateSuccessListener onSuccessListener = new ConsentInfoUpdateSuccessListener() {
                @Override
                public void onConsentInfoUpdateSuccess() {
                    checkConsent();
                }
            };
            ConsentInfoUpdateFailureListener onFailureListener = new ConsentInfoUpdateFailureListener() {
                @Override
                public void onConsentInfoUpdateFailure(ConsentFormError formError) {
                    loadInterstitialAd();
                }
            };
            // Set under consentInfo.lock before the task is queued, so the form callback later
            // sees it and reads the stored status.
            synchronized (consentInfo.lock) {
                consentInfo.updateRequested = true;
            }
            ConsentInfoRequester requester = consentInfo.requester;
            ConsentInfoUpdateTask updateTask = new ConsentInfoUpdateTask(requester, this, requestParams, onSuccessListener, onFailureListener);
            // The update runs on the requester's executor; its listeners then call checkConsent or
            // loadInterstitialAd.
            requester.executor.execute(updateTask);
        }

        ImageView imageView2 = findViewById(R.id.imageView2);
        ProgressBar progressBar = findViewById(R.id.simpleProgressBar);
        TextView adLoadingText = findViewById(R.id.adloading);

    }

    // unregisters updateReceiver from the local broadcaster
    @Override
    public final void onPause() {
        // Every entry of updateReceiver is marked dead and removed from each action list, all
        // under the receivers lock.
        LocalBroadcaster localBroadcastManager = LocalBroadcaster.getInstance(this);
        DataUpdateReceiver receiver = updateReceiver;

        synchronized (localBroadcastManager.receivers) {
            ArrayList<LocalBroadcaster.ReceiverEntry> receiverEntries = localBroadcastManager.receivers.remove(receiver);

            if (receiverEntries != null) {
                // Lists are walked from the end so that removing an element does not shift ones
                // not yet visited.
                for (int i = receiverEntries.size() - 1; i >= 0; i--) {
                    LocalBroadcaster.ReceiverEntry receiverEntry = receiverEntries.get(i);
                    receiverEntry.dead = true;

                    for (int j = 0; j < receiverEntry.filter.countActions(); j++) {
                        String action = receiverEntry.filter.getAction(j);
                        ArrayList<LocalBroadcaster.ReceiverEntry> entries = localBroadcastManager.actions.get(action);
                        if (entries != null) {
                            for (int k = entries.size() - 1; k >= 0; k--) {
                                LocalBroadcaster.ReceiverEntry entry = entries.get(k);
                                // Entries are matched by receiver identity, so every entry of this
                                // receiver under the action is removed, including those from
                                // earlier registrations.
                                if (entry.receiver == receiver) {
                                    entry.dead = true;
                                    entries.remove(k);
                                }
                            }

                            // An action with no entries left is dropped, so a later send finds no
                            // list and queues nothing.
                            if (entries.size() <= 0) {
                                localBroadcastManager.actions.remove(action);
                            }
                        }
                    }
                }
            }
        }

        super.onPause();
    }

    // registers updateReceiver for ACTION_UPDATE_DATA
    @Override
    public final void onResume() {
        LocalBroadcaster localBroadcastManager = LocalBroadcaster.getInstance(this);
        DataUpdateReceiver receiver = updateReceiver;
        IntentFilter filter = new IntentFilter("ACTION_UPDATE_DATA");

        synchronized (localBroadcastManager.receivers) {
            // Each resume adds a fresh entry, so registrations stay paired with onPause; the
            // receivers map lists entries per receiver and the actions map lists the same entries
            // per action.
            LocalBroadcaster.ReceiverEntry entry = new LocalBroadcaster.ReceiverEntry(receiver, filter);

            ArrayList<LocalBroadcaster.ReceiverEntry> receiverEntries = localBroadcastManager.receivers.get(receiver);
            if (receiverEntries == null) {
                // Sized for one entry, the usual case.
                receiverEntries = new ArrayList<>(1);
                localBroadcastManager.receivers.put(receiver, receiverEntries);
            }
            receiverEntries.add(entry);

            // The filter has a single action, so the entry joins only the ACTION_UPDATE_DATA list
            // that PackageStatusReceiver looks up.
            for (int i=0; i<filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList<LocalBroadcaster.ReceiverEntry> entries = localBroadcastManager.actions.get(action);
                if (entries == null) {
                    entries = new ArrayList<>(1);
                    localBroadcastManager.actions.put(action, entries);
                }
                entries.add(entry);
            }
        }
        // Registration finishes before super.onResume, mirroring onPause, which removes the
        // receiver before calling super.
        super.onResume();
    }
}
