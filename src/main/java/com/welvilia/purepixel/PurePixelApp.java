/*
 * Runs process-wide startup in a fixed order: the DoSmth hook before the framework's onCreate,
 * then platform setup, consent state, RevenueCat configuration with a customer-info request, and
 * finally mobile-ads initialization. Ads setup is shared through the AdsSettings singleton, and a
 * listener is queued under stateLock. Only the call that finds the SDK neither initialized nor
 * initializing goes on, under settingLock, to create the manager, apply request tags and choose
 * where initialization runs. An already initialized SDK instead gets a status read and, when
 * GlobalVariable.ready is false, the ContextHooks warm-up and attach.
 */
package com.welvilia.purepixel;

import android.app.Application;
import android.os.RemoteException;
import android.util.Log;

import callbacks.StatusCallback;

import platform.PlatformApp;

import adsconfig.AdRequestSettings;

import com.google.android.gms.internal.ads.ek;
import com.google.android.gms.internal.ads.id_2;
import com.google.android.gms.internal.ads.me;
import com.google.android.gms.internal.ads.nd_2;
import com.google.android.gms.internal.ads.rq;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;
import com.savegame.SavesRestoringPortable;

import adsclient.AdsClientConfig;
import adsclient.AdsManager;
import adsclient.AdsSettings;
import adsclient.InitCallback;
import adsclient.InitTask;
import adsclient.RequestConfigParcel;

import consent.ConsentHandler;

import java.util.ArrayList;

import adslog.AdsLog;

import hooks.ContextHooks;

import store.ConsentStore;

import app.ui.AppHolder;

import app.common.GlobalVariable;

public final class PurePixelApp extends Application {

    @Override
    public final void onCreate() {
        SavesRestoringPortable.DoSmth(this);
        super.onCreate();
        Log.d("PureStatus","App Launched");

        // PlatformApp must be initialized here before getInstance is used on the next line.
        PlatformApp.initialize(this);

        final var consentHandler = (ConsentHandler) PlatformApp.getInstance().get(ConsentHandler.class);
        // The collection flag is read from the app and copied into the handler's config, and the
        // handler's store is fetched from the same app registry.
        final boolean collectionEnabled = consentHandler.app.isDataCollectionEnabled();
        consentHandler.store = (ConsentStore) consentHandler.app.get(ConsentStore.class);
        consentHandler.config.collectionEnabled = collectionEnabled;

        final var purchases = Purchases.Companion;
        purchases.setDebugLogsEnabled(true);
        // configure must run before getSharedInstance below, which otherwise has no instance to
        // return.
        purchases.configure(new PurchasesConfiguration.Builder(this, "goog_YOUR_API_KEY").build());

        purchases.getSharedInstance().getCustomerInfo(new StatusCallback(2));

        final var initListener = new AppHolder(this);
        final var adsSettings = AdsSettings.getInstance();
        // Queue the listener; only a first call goes on to start initialization.
        register: {
            synchronized (adsSettings.stateLock) {
                if (adsSettings.initializing) {
                    ((ArrayList) adsSettings.listeners).add(initListener);
                } else {
                    // Only this case breaks out of the block to start initialization; the
                    // initializing case only queues the listener, and the initialized case returns
                    // without queuing it.
                    if (!adsSettings.initialized) {
                        adsSettings.initializing = true;
                        ((ArrayList) adsSettings.listeners).add(initListener);
                        break register;
                    }
                    adsSettings.getStatus();
                    if (!GlobalVariable.ready) {
                        ContextHooks.warmUp(this);
                        ContextHooks.attach(this);
                    }
                }
                return;
            }
        }
        synchronized (adsSettings.settingLock) {
            try {
                // Lets the compiler accept the RemoteException handler below.
                if (false) {
                    throw (RemoteException) null;
                }
                adsSettings.ensureManager(this);
                ((AdsManager) adsSettings.manager).addInitListener(new InitCallback(adsSettings));
                ((AdsManager) adsSettings.manager).setAdapterFactory(new ek());
                final Object requestConfig = adsSettings.requestConfig;
                // The parcel is sent only when at least one tag differs from -1; e.g.
                // childDirectedTag -1 with underAgeTag 1 still sends it.
                if (((AdRequestSettings) requestConfig).childDirectedTag != -1 || ((AdRequestSettings) requestConfig).underAgeTag != -1) {
                    final var requestSettings = (AdRequestSettings) requestConfig;
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        ((AdsManager) adsSettings.manager).setRequestConfig(new RequestConfigParcel(requestSettings));
                    } catch (RemoteException e) {
                        AdsLog.warn("Unable to set request configuration parcel.", e);
                    }
                }
            } catch (RemoteException e) {
                AdsLog.error("MobileAdsSettingManager initialization failed", e);
            }
            nd_2.a(this);
            // Three outcomes: an InitTask with mode 0 via rq.a when the first branch passes, an
            // InitTask with mode 1 via rq.b when the second check and the flag pass, or
            // startInitialization on this thread otherwise.
            dispatch: {
                if ((Boolean) me.a.k()) {
                    id_2 flag = nd_2.N8;
                    if ((Boolean) AdsClientConfig.instance.flagValues.get(flag)) {
                        AdsLog.debug("Initializing on bg thread");
                        rq.a.execute(new InitTask(adsSettings, this, 0));
                        break dispatch;
                    }
                }
                if ((Boolean) me.b.k()) {
                    id_2 flag = nd_2.N8;
                    if ((Boolean) AdsClientConfig.instance.flagValues.get(flag)) {
                        rq.b.execute(new InitTask(adsSettings, this, 1));
                    } else {
                        AdsLog.debug("Initializing on calling thread");
                        adsSettings.startInitialization(this);
                    }
                } else {
                    AdsLog.debug("Initializing on calling thread");
                    adsSettings.startInitialization(this);
                }
            }
        }
    }
}
