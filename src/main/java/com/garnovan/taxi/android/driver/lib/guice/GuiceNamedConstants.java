/*
 * Names used as keys in @Named Guice bindings; each value equals its field name.
 */
package com.garnovan.taxi.android.driver.lib.guice;

public class GuiceNamedConstants {
	public static final String ACTIVITY_CONTEXT = "ACTIVITY_CONTEXT";
	public static final String APPLICATION_PACKAGE_NAME = "APPLICATION_PACKAGE_NAME";

	public static final String PAYMENT_FRAGMENTS_LIST = "PAYMENT_FRAGMENTS_LIST";

  public static final String WEEK_TYPE = "WEEK_TYPE";
  public static final String MONTH_TYPE = "MONTH_TYPE";

  /**
   * Bound in GuiceDriverConfig to the comma-separated capability string.
   */
  public static final String DRIVER_CAPABILITIES = "DRIVER_CAPABILITIES";
  public static final String POOR_GPS_TRACKING_IS_ENABLED = "POOR_GPS_TRACKING_IS_ENABLED";
  public static final String DEVICE_DATA = "DEVICE_DATA";
}
