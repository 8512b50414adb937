/*
 * Declares the driver app's stored settings on top of IPreferencies: saved user ids and car
 * numbers, two driver account slots, the last login, market version checks, display options
 * (brightness, UX type, map auto-rotate, screen orientation, polygons on the map), a pending POS
 * payment transaction, and lookups of localized text.
 */
package com.garnovan.taxi.android.driver.lib.api.preferencies;

import com.garnovan.easytaxi.services.mappmodel.driver.POSPaymentTransactionBean;
import com.garnovan.taxi.android.driver.lib.android_impl.preferencies.DriverAccountBean;
import com.soltadex.core.lib.api.IPreferencies;

/**
 * Stored driver settings and localized texts.
 */
public interface IDriverPreferencies extends IPreferencies {

	String[] getUserIDs();

	boolean addUserID(String userId);

	String[] getCarNumbers();

	boolean addCarNumber(String carNumber);

	/**
	 * Text of the key in the assets' lngs/<language>.messages.properties.
	 */
	String getMessage(String msg_key);

	/**
	 * Text of a string resource.
	 */
	String getString(int resId);

	void setAppMarketVersion(int versionCode);

	int getAppMarketVersion();

	/**
	 * Takes no time argument, so the implementation picks the moment of the check itself.
	 */
	void setAppMarketVersionLastCheck();

	boolean isTimeToCheckAppMarketVersion();

	void setInstalledPKGHash(int hash);

	int getInstalledPKGHash();

	int getAppBrightness();

	void setAppBrightness(int brightness);

	int getUXType();

	void setUXType(int ux_type);

	boolean isMapAutoRotateEnabled();

	void setMapAutoRotate(boolean enabled);

	void setScreenOrientation(int orient);

	int getScreenOrientation();

	/**
	 * User and car are stored together in one call but are read back separately by the two getters
	 * below.
	 */
	void setLastLoginUserAndCar(String username, String car);

	String getLastLoginUser();

	String getLastLoginCar();

	/**
	 * Each of the two fixed slots holds a name, a user name and a car number, and is read back as
	 * a DriverAccountBean.
	 */
	void setDriverAccount1(String name, String username, String carNumber);

	void setDriverAccount2(String name, String username, String carNumber);

	DriverAccountBean getDriverAccount1();

	DriverAccountBean getDriverAccount2();

	POSPaymentTransactionBean getPOSPaymentTransaction();

	void setPOSPaymentTransaction(POSPaymentTransactionBean pos_payment);

	boolean getPolygonsDataOnMapShow();

	void setPolygonsDataOnMapShow(boolean show);
}
