/*
 * Guice module for the Android-backed parts of the driver library: preferences, sound, address
 * caching, logging, map bearing and future orders. It also wires the geocoder resolvers into one
 * chain and supplies device and context values. Other classes receive these objects by injection.
 */
package com.garnovan.taxi.android.driver.lib.guice;

import android.content.ContextWrapper;
import android.os.Build;

import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Scopes;
import com.google.inject.Singleton;
import com.google.inject.name.Named;
import com.google.inject.name.Names;
import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.android_impl.geo.chain.AndroidGeocoderResolver;
import com.soltadex.core.lib.android_impl.geo.chain.AndroidLRUAddressCacheResolver;
import com.soltadex.core.lib.android_impl.geo.chain.LRUAddressCacher;
import com.soltadex.core.lib.android_impl.logger.LoggerFormatter;
import com.soltadex.core.lib.android_impl.logger.OMGMLogger;
import com.soltadex.core.lib.api.IPreferencies;
import com.soltadex.core.lib.api.net.ICommunicator;
import com.soltadex.core.lib.api.sound.ISound;
import com.soltadex.core.lib.api_impl.geo.IAddressCacher;
import com.soltadex.core.lib.api_impl.geo.chain.GeocoderChain;
import com.soltadex.core.lib.api_impl.geo.chain.GoogleGeoResolver;
import com.soltadex.core.lib.api_impl.geo.chain.IGeoFormater;
import com.soltadex.core.lib.api_impl.geo.chain.OMGGeoFormater;
import com.soltadex.core.lib.api_impl.geo.chain.OMGInternalAddressFormat;
import com.garnovan.taxi.android.driver.lib.android_impl.AndroidTSCommServiceImpl;
import com.garnovan.taxi.android.driver.lib.android_impl.logger.DriverLogger;
import com.garnovan.taxi.android.driver.lib.android_impl.logger.DriverLoggingFormater;
import com.garnovan.taxi.android.driver.lib.android_impl.preferencies.DriverPreferences;
import com.garnovan.taxi.android.driver.lib.android_impl.sound.DriverPlaySound;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.map.bearing.BearingProvider;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.map.bearing.LocationBearingProvider;
import com.garnovan.taxi.android.driver.lib.api.future_orders.IFutureOrdersProcess;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.future_orders.FutureOrdersProcess;
import com.garnovan.taxi.android.driver.lib.core_impl.geo.chain.OMGSolarGeoResolver;

import java.io.File;
import java.util.concurrent.ScheduledExecutorService;

public class GuiceDriverBaseLibBindsAndroidImpl extends AbstractModule {

  @Override
  protected void configure() {
    bind(IDriverPreferencies.class).to(DriverPreferences.class).in(Scopes.SINGLETON);
    // This links IPreferencies to the IDriverPreferencies binding, so both interfaces resolve to
    // the same singleton DriverPreferences.
    bind(IPreferencies.class).to(IDriverPreferencies.class);
    bind(ISound.class).to(DriverPlaySound.class);
    bind(IAddressCacher.class).to(LRUAddressCacher.class).in(Scopes.SINGLETON);
    bind(Boolean.class).annotatedWith(Names.named(GuiceDriverBaseLibNamedConstants.GEO_CHAIN_SOLR_IS_FILL_ALL)).toInstance(false);
    bind(LoggerFormatter.class).annotatedWith(Names.named("LOGGING_CONSOLE_ENABLED")).to(DriverLoggingFormater.class);
    // DriverLogger is itself supplied by the singleton getLogger provider below, so OMGMLogger
    // injections share that one logger.
    bind(OMGMLogger.class).to(DriverLogger.class);
    // The logging directory is taken from the application when the module is configured and is
    // also the directory passed to getLogger.
    bind(File.class).annotatedWith(Names.named("LOGGER_WORKING_DIR")).toInstance(OmgApplication.getInstance().getLoggingDirPath());
    bind(BearingProvider.class).to(LocationBearingProvider.class);
    bind(IFutureOrdersProcess.class).to(FutureOrdersProcess.class);
    // Guice injects the static members of AndroidTSCommServiceImpl when the injector is created.
    requestStaticInjection(AndroidTSCommServiceImpl.class);
  }

  @Provides
  @Singleton
  public GeocoderChain<OMGInternalAddressFormat, OMGInternalAddressFormat[]> getOMGGeocoderChain(
      AndroidLRUAddressCacheResolver cacheResolver,
      GoogleGeoResolver<OMGInternalAddressFormat, OMGInternalAddressFormat[]> gmapsResolver,
      OMGSolarGeoResolver<OMGInternalAddressFormat, OMGInternalAddressFormat[]> omgSolarResolver,
      AndroidGeocoderResolver loAdrrResolver) {
    // The chain order is LRU cache, then the OMGSolar resolver, then Google, then the Android
    // geocoder. The cache resolver heads the chain and is returned, so lookups try the cache first
    // and move down the chain in that order.
    cacheResolver.setNext(omgSolarResolver);
    omgSolarResolver.setNext(gmapsResolver);
    gmapsResolver.setNext(loAdrrResolver);
    return cacheResolver;
  }

  @Provides
  @Singleton
  public IGeoFormater<OMGInternalAddressFormat, OMGInternalAddressFormat[]> getGeoFromater() {
    // Returned as a singleton, so every injection point shares one OMGGeoFormater.
    return new OMGGeoFormater();
  }

  @Provides
  @Named(GuiceDriverBaseLibNamedConstants.DEVICE_SERIAL)
  public String getDeviceSerial() {
    // Unscoped: Build.SERIAL is read on each injection.
    return Build.SERIAL;
  }

  @Provides
  public ContextWrapper getContextWraper() {
    // Injections of ContextWrapper receive the application instance.
    return OmgApplication.getInstance();
  }

  @Provides
  @Singleton
  public DriverLogger getLogger(@Named("LOGGER_WORKING_DIR") File loggerWorkingDir,
      ICommunicator communicator,
      DriverLoggingFormater loggerFormatter,
      ScheduledExecutorService executor,
      IDriverPreferencies driverPreferencies) {

    // The constructor's argument order differs from this method's parameter order; the formatter
    // comes second and the communicator third.
    return new DriverLogger(loggerWorkingDir, loggerFormatter, communicator, executor, driverPreferencies);
  }
}
