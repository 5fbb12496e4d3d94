package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Window;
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

/**
 * Splash screen that gathers consent, loads an interstitial when allowed, then opens the main or
 * permission screen.
 */
public class SplashActivity extends BaseActivity {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * On API 33 and up only the media image permission is checked; on 23 to 32 both storage
     * permissions are checked.
     */
    public final String[] mediaPermissions  = {Manifest.permission.READ_MEDIA_IMAGES};
    public final String[] storagePermissions  = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public ConsentInfo consentInfo;
    public final DataUpdateReceiver updateReceiver = new DataUpdateReceiver();

    public final void checkConsent() {
        FormLoadSuccessListener onConsentInfoUpdateedListener = new FormLoadSuccessListener() {
            @Override
            public final void onFormLoaded(final ConsentFormImpl consentForm) {
                int defaultValue = SplashActivity.DEFAULT_VALUE;
                SplashActivity activity = SplashActivity.this;
                ConsentInfo consentInfo = activity.consentInfo;
                boolean updateRequested;
                synchronized (consentInfo.lock) {
                    updateRequested = consentInfo.updateRequested;
                }
                int consentStatus = 0;
                // Stored consent status is read only after an update was requested; otherwise it
                // stays 0 and no form is shown.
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
                    // The form may only be shown from the main thread.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        throw new IllegalStateException("Method must be call on main thread.");
                    }
                    // A form can be shown once; a second attempt reports an error and runs the
                    // dismiss callback instead.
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
                        dialog.setCancelable(false);
                        Window window = dialog.getWindow();
                        if (window == null) {
                            new ConsentError("Activity with null windows is passed in.", 3).toFormError();
                            callback.onFormDismissed();
                        } else {
                            // The dialog fills the screen (-1 is MATCH_PARENT) over a transparent
                            // background; flag 16777216 is FLAG_HARDWARE_ACCELERATED.
                            window.setLayout(-1, -1);
                            window.setBackgroundDrawable(new ColorDrawable(0));
                            window.setFlags(16777216, 16777216);
                            consentForm.dismissListener.set(callback);
                            dialog.show();
                            consentForm.dialog = dialog;
                            consentForm.formView.sendEvent("UMP_messagePresented", "");
                        }
                    }
                } else if (consentStatus != 3 || !activity.getSharedPreferences("LoadAdShared", 0).getBoolean("getLoadAdShared", false)) {
                    loadInterstitialAd();
                }

            }
        };

        FormLoadFailureListener onConsentInfoUpdatedFailedListsner = new FormLoadFailureListener() {
            @Override
            public final void onFormLoadFailed(ConsentFormError formError) {
                int defaultValue = SplashActivity.DEFAULT_VALUE;
                // A failed form load skips consent and goes straight to the ad step.
                loadInterstitialAd();
            }
        };

        ConsentFormLoader formLoader = ConsentSdk.get(this).formLoader();
        Handler mainHandler = MainHandlerHolder.mainHandler;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        ConsentFormConfig formConfig = (ConsentFormConfig) formLoader.pendingConfig.get();

        // With no pending form config the failure path runs at once, so the flow still continues
        // to the ad.
        if (formConfig == null) {
            onConsentInfoUpdatedFailedListsner.onFormLoadFailed(new ConsentError("No available form can be built.", 3).toFormError());
        } else {
            FormComponentBuilder formBuilder = (FormComponentBuilder) formLoader.componentProvider.get();
            formBuilder.config = formConfig;
            FormDependencies dependencies = (FormDependencies) formBuilder.dependencies;
            ValueProvider sharedProvider = CachingProvider.of(new IndexedProvider(21, dependencies.applicationProvider));
            InstanceProvider configProvider = new InstanceProvider(formConfig);
            InstanceProvider applicationProvider = dependencies.applicationProvider;
            ValueProvider handlerProvider = dependencies.handlerProvider;
            BackgroundExecutor backgroundExecutor = dependencies.backgroundExecutor;
            ValueProvider storeProvider = dependencies.storeProvider;
            DelegateProvider formDelegate = new DelegateProvider();
            FormViewFactory viewFactory = new FormViewFactory(applicationProvider, sharedProvider, handlerProvider, backgroundExecutor, formDelegate, storeProvider);
            FormViewProvider colorTarget = new FormViewProvider(sharedProvider, viewFactory);
            ValueProvider formClientProvider = dependencies.formClientProvider;
            ConsentFormFactory formFactory = new ConsentFormFactory(applicationProvider, formClientProvider, sharedProvider, storeProvider, configProvider, colorTarget);
            ValueProvider cachedFormProvider = CachingProvider.of(formFactory);

            // The delegate may be set only once.
            if (formDelegate.delegate != null) {
                throw new IllegalStateException();
            }
            formDelegate.delegate = cachedFormProvider;
            ((ConsentFormImpl) formDelegate.get()).load(onConsentInfoUpdateedListener, onConsentInfoUpdatedFailedListsner);

        }
    }


    public final void navigateNext() {
        boolean allPermissionsGranted = true;
        int sdkVersion = Build.VERSION.SDK_INT;
        // Without the needed permissions the user goes to the permission screen instead of the
        // main one.
        if (sdkVersion >= 33) {
            allPermissionsGranted = ContextCompat.checkSelfPermission(this, mediaPermissions[0]) == 0;
        }
        else if (sdkVersion >= 23) {
            int writeResult = ContextCompat.checkSelfPermission(this, storagePermissions[0]);
            int readResult = ContextCompat.checkSelfPermission(this, storagePermissions[1]);
            allPermissionsGranted = writeResult == 0 && readResult == 0;
        }
        if (allPermissionsGranted) {
            Intent intent = new Intent(this, PCPE_ACT_28.class);
            // The new task and clear top flags, together with finish, keep the splash out of the
            // back stack.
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


    public final void loadInterstitialAd() {
        try {
            // When ads are off the activity moves on at once; otherwise the loader callback
            // decides what follows.
            if(Global.shouldShowAds(getApplicationContext())) {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, getString(R.string.ads_interstial_video), adRequest,
                        new SplashInterstitialLoader(this));
            } else {
                navigateNext();
            }

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        DisplayMetrics displayMetrics1 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics1);

        // The logo is a square one eighth of the screen height, e.g. 2400 px gives 300 px.
        int height = displayMetrics1.heightPixels / 8;
        findViewById(R.id.imageView1).getLayoutParams().width = height;
        findViewById(R.id.imageView1).getLayoutParams().height = height;
        ((TextView) findViewById(R.id.app_name)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/typeface_font_36.ttf"));

        MobileAds.initialize(this, new InitListener());

        SharedPreferences getShared = getSharedPreferences("LoadAdShared", 0);
        Boolean LoadAdShared = getShared.getBoolean("getLoadAdShared", false);

        // A stored getLoadAdShared of true skips the consent request and loads the ad directly.
        if(LoadAdShared) {
            loadInterstitialAd();

        } else {
            ConsentRequestParams.Builder paramsBuilder = new ConsentRequestParams.Builder();
            paramsBuilder.tagUnderAge = false;
            ConsentRequestParams requestConfipuration = new ConsentRequestParams(paramsBuilder);

            ConsentInfo consentInfo = ConsentSdk.get(this).consentInformation();
            this.consentInfo = consentInfo;
            ConsentInfoUpdateSuccessListener onSuccessListener = new ConsentInfoUpdateSuccessListener() {
                @Override
                public void onConsentInfoUpdateSuccess() {
                    checkConsent();
                }
            };
            ConsentInfoUpdateFailureListener onSuccessListener2 = new ConsentInfoUpdateFailureListener() {
                @Override
                public void onConsentInfoUpdateFailure(ConsentFormError formError) {
                    loadInterstitialAd();
                }
            };
            // Setting updateRequested under the lock lets the form callback read the stored
            // consent status.
            synchronized (consentInfo.lock) {
                consentInfo.updateRequested = true;
            }
            ConsentInfoRequester requester = consentInfo.requester;
            ConsentInfoUpdateTask updateTask = new ConsentInfoUpdateTask(requester, this, requestConfipuration, onSuccessListener, onSuccessListener2);
            requester.executor.execute(updateTask);
        }

        ImageView imageView2 = findViewById(R.id.imageView2);
        ProgressBar progressBar = findViewById(R.id.simpleProgressBar);
        TextView adloading = findViewById(R.id.adloading);

    }

    // unregisters updateReceiver from the local broadcaster
    @Override
    public final void onPause() {
        LocalBroadcaster localBroadcastManager = LocalBroadcaster.getInstance(this);
        DataUpdateReceiver receiver = updateReceiver;

        synchronized (localBroadcastManager.receivers) {
            // Removes every filter entry for updateReceiver and drops any action list left empty,
            // marking entries dead so queued deliveries skip them.
            ArrayList<LocalBroadcaster.ReceiverEntry> filters = localBroadcastManager.receivers.remove(receiver);

            if (filters != null) {
                for (int i = filters.size() - 1; i >= 0; i--) {
                    LocalBroadcaster.ReceiverEntry filter = filters.get(i);
                    filter.dead = true;

                    for (int j = 0; j < filter.filter.countActions(); j++) {
                        String action = filter.filter.getAction(j);
                        ArrayList<LocalBroadcaster.ReceiverEntry> entries = localBroadcastManager.actions.get(action);
                        if (entries != null) {
                            for (int k = entries.size() - 1; k >= 0; k--) {
                                LocalBroadcaster.ReceiverEntry entry = entries.get(k);
                                if (entry.receiver == receiver) {
                                    entry.dead = true;
                                    entries.remove(k);
                                }
                            }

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
            // Each resume adds a new entry; onPause must remove it, or the receiver gets
            // registered more than once.
            LocalBroadcaster.ReceiverEntry entry = new LocalBroadcaster.ReceiverEntry(receiver, filter);

            ArrayList<LocalBroadcaster.ReceiverEntry> filters = localBroadcastManager.receivers.get(receiver);
            if (filters == null) {
                filters = new ArrayList<>(1);
                localBroadcastManager.receivers.put(receiver, filters);
            }
            filters.add(entry);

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
        super.onResume();
    }
}
