/*
 * Guice module with the driver-side configuration values: login type, thread pool size, sound
 * entities, URL format strings for system messages and settings, the capability list and a GPS
 * flag. Server name and port come from string resources through the injected Context. The package
 * name and a device description come from the application and android.os.Build.
 */
package com.garnovan.taxi.android.driver.lib.guice;

import android.content.Context;
import android.os.Build;

import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.google.inject.name.Named;
import com.google.inject.name.Names;
import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.api.s2dm.S2DMLoginType;
import com.soltadex.core.lib.api.sound.ISoundEntity;
import com.garnovan.easytaxi.tools.Capabilities;
import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.sound.EnumSounds;

public class GuiceDriverConfig extends AbstractModule {

  /**
   * Included as the last item of the driver capability list bound in configure.
   */
  public static final String DRV_CAPABILITY_POS_PAYMENT = "DRV_CAPABILITY_POS_PAYMENT";
  public static final String ClI_CAPABILITY_POS_PAYMENT = "ClI_CAPABILITY_POS_PAYMENT";

  @Override
	protected void configure() {
		bind(S2DMLoginType.class).toInstance(S2DMLoginType.DRIVER);
		bind(Integer.class).annotatedWith(
				Names.named("THREAD_POOL_TASK_EXECUTOR_SIZE")).toInstance(new Integer(5));	
		bind(ISoundEntity.class).annotatedWith(Names.named(GuiceDriverBaseLibNamedConstants.MARKET_ORDER_NEW_ORDER_SOUND)).toInstance(EnumSounds.SOUND_STATE_NEW_MARKET_ORDER);
		// Future orders and new market orders are both bound to the same sound entity.
		bind(ISoundEntity.class).annotatedWith(Names.named(GuiceDriverBaseLibNamedConstants.FUTURE_ORDERS_SOUND)).toInstance(EnumSounds.SOUND_STATE_NEW_MARKET_ORDER);
		// Each URL template has two %s placeholders that callers fill with String.format.
		bind(String.class).annotatedWith(Names.named(GuiceDriverBaseLibNamedConstants.SYSTEM_MESSAGE_TEXT_LOGIN_URL_FORMAT)).toInstance(new String("http://%s/EasyTaxiResources/mapps/messages/%s/system.txt"));
    bind(String.class).annotatedWith(Names.named(GuiceDriverBaseLibNamedConstants.SYSTEM_MESSAGE_TEXT_JSON_LOGIN_URL_FORMAT)).toInstance(new String("http://%s/EasyTaxiResources/mapps/messages/%s/system_json.txt"));
    bind(String.class).annotatedWith(Names.named(GuiceDriverBaseLibNamedConstants.SYSTEM_MESSAGE_TEXT_ORDER_REJECT_URL_FORMAT)).toInstance(new String("http://%s/EasyTaxiResources/mapps/messages/%s/order_reject.txt"));
    bind(String.class).annotatedWith(Names.named(GuiceDriverBaseLibNamedConstants.SYSTEM_MESSAGE_TEXT_ORDER_TIMEOUT_URL_FORMAT)).toInstance(new String("http://%s/EasyTaxiResources/mapps/messages/%s/order_timeout.txt"));
		bind(String.class).annotatedWith(Names.named(GuiceDriverBaseLibNamedConstants.SYSTEM_SETTINGS_TEXT_JSON_FORMAT)).toInstance(new String("http://%s/EasyTaxiResources/mapps/messages/%s/drv_app_settings_by_tc.json"));
    bind(String.class).annotatedWith(Names.named(GuiceDriverBaseLibNamedConstants.SYSTEM_MESSAGE_TEXT_JSON_LOGIN_TARGER_FORMAT)).toInstance(new String("http://%s/EasyTaxiResources/mapps/messages/%s/target.txt"));
    // Bound as one comma-separated string with no spaces; enum name() returns the constant names,
    // giving "DRV_VOICE,DRV_EL_PAYMENT,DRV_EL_PAYMENT_ASSISTED_CODE,DRV_CAPABILITY_POS_PAYMENT".
    bind(String.class).annotatedWith(Names.named(GuiceNamedConstants.DRIVER_CAPABILITIES)).toInstance(
        new StringBuilder().
            append(Capabilities.DRV_VOICE.name()).
            append(",").append(Capabilities.DRV_EL_PAYMENT.name()).
            append(",").append(Capabilities.DRV_EL_PAYMENT_ASSISTED_CODE.name()).
            append(",").append(DRV_CAPABILITY_POS_PAYMENT).toString());


    bind(Boolean.class).annotatedWith(Names.named(GuiceNamedConstants.POOR_GPS_TRACKING_IS_ENABLED)).toInstance(false);
	}


  @Provides
  @Singleton
  @Named("SERVER_NAME")
  public String getServerName( Context context) {
    // Singleton scope means the resource is read once and the same string is reused afterwards.
    return context.getResources().getString(R.string.server);
  }

  @Provides
  @Singleton
  @Named("SERVER_PORT")
  public String getServerPort(Context context) {
    return context.getResources().getString(R.string.server_port);
  }

  @Provides
  @Singleton
  @Named(GuiceNamedConstants.APPLICATION_PACKAGE_NAME)
  public String getPackageName() {
    return OmgApplication.getInstance().getAppPackageName();
  }

  @Provides
  @Singleton
  @Named(GuiceNamedConstants.DEVICE_DATA)
  public String getDeviceData() {
    // Nine Build fields are joined by commas in a fixed order ending with the SDK level, so
    // readers of this string depend on that order.
    StringBuilder deviceData = new StringBuilder();
    deviceData.append(Build.BRAND)
              .append(","+Build.DEVICE)
              .append(","+Build.DISPLAY)
              .append(","+Build.HARDWARE)
              .append(","+Build.MANUFACTURER)
              .append(","+Build.MODEL)
              .append(","+Build.PRODUCT)
              .append(","+Build.SERIAL)
              .append(","+Build.VERSION.SDK_INT);
    return deviceData.toString();
  }
}
