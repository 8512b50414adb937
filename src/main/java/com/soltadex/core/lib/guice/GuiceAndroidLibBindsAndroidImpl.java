/*
 * Guice module that binds library interfaces to Android implementations. Android objects come from
 * the OmgApplication singleton and are bound as fixed instances, so that application object must
 * exist before the injector is built. The connectivity and telephony services are looked up from
 * the bound Context through provider methods.
 */
package com.soltadex.core.lib.guice;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Scopes;
import com.soltadex.core.lib.android_impl.IEnvironment;
import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.android_impl.geo.AndroidGeoTool;
import com.soltadex.core.lib.android_impl.image.AndroidImageDownloader;
import com.soltadex.core.lib.android_impl.reachability.ReachabilityManager;
import com.soltadex.core.lib.api.IImageCommunicator;
import com.soltadex.core.lib.api.ILocator;
import com.soltadex.core.lib.api.geo.IGeoTool;
import com.soltadex.core.lib.api.net.reachability_manager.IReachabilityManager;
import com.soltadex.core.lib.api.net.reachability_manager.ReachabilityConfig;
import com.soltadex.taxi.android.lib.geo_v2.locator.ILocSourceProvider;
import com.soltadex.taxi.android.lib.geo_v2.locator.impl.LocSourceProviderCombined;

public class GuiceAndroidLibBindsAndroidImpl extends AbstractModule {

    @Override
    protected void configure() {
        // toInstance calls each getter once, while configure runs. If these application fields are
        // replaced later, injection still supplies the values captured here.
        bind(IEnvironment.class).toInstance(OmgApplication.getInstance());
        bind(Context.class).toInstance(OmgApplication.getInstance().getContext());
        bind(Handler.class).toInstance(OmgApplication.getInstance().getHandler());
        bind(SharedPreferences.class).toInstance(OmgApplication.getInstance().getPref());
        bind(LocationManager.class).toInstance(OmgApplication.getInstance().getLocationManager());
        // Singleton scope on the concrete class makes ILocator and ILocSourceProvider, both linked
        // to it, share one LocSourceProviderCombined instance.
        bind(LocSourceProviderCombined.class).in(Scopes.SINGLETON);
        bind(ILocator.class).to(LocSourceProviderCombined.class);
        bind(ILocSourceProvider.class).to(LocSourceProviderCombined.class);
        bind(IGeoTool.class).to(AndroidGeoTool.class);
        bind(IImageCommunicator.class).to(AndroidImageDownloader.class);
        // Binds to the Android ReachabilityManager imported above, not the fixed-status class of
        // the same name in api_stubs.
        bind(IReachabilityManager.class).to(ReachabilityManager.class);
    }

    /**
     * Unscoped, so getSystemService is called again for every injection, using the Context bound
     * in configure.
     */
    @Provides
    public ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Provides
    public TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Provides ReachabilityConfig getReachabilityConfig() {
        // Unscoped: every injection gets a new ReachabilityConfig with all three constructor flags
        // set to true.
        return new ReachabilityConfig(true, true, true);
    }

}
