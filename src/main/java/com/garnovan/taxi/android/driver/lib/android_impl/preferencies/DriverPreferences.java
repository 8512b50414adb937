/*
 * Stores driver settings in SharedPreferences through inherited get and put helpers, and loads a
 * per-language messages properties file from assets. User IDs and car numbers are kept as
 * comma-joined strings. Driver accounts and the POS payment transaction are stored as Gson JSON.
 * Brightness, UX type and screen orientation are range-checked on read and write, with defaults
 * used for bad values. The UX defaults are read from app resources in the constructor into static
 * fields shared by every instance. Changing the language reloads the messages.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.preferencies;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.text.Html;

import com.google.gson.Gson;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.soltadex.core.lib.android_impl.AbstractPreferences;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.garnovan.easytaxi.services.mappmodel.driver.POSPaymentTransactionBean;
import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

@Singleton
public class DriverPreferences extends AbstractPreferences implements IDriverPreferencies {
	
	public static final String APP_BRIGHTNESS = "APP_BRIGHTNESS"; 
	
	private static final String UX_TYPE = "UX_TYPE";
	
	public static final String APP_MARKET_VERSION = "APP_MARKET_VERSION";
	public static final String APP_MARKET_VERSION_LAST_CHECK = "APP_MARKET_VERSION_LAST_CHECK";
	/**
	 * Two hours in milliseconds: 2*60*60*1000 = 7,200,000.
	 */
	public static final long APP_MARKET_VERSION_CHECK_TIME = 2*60*60*1000; //2 hours
	
	public static final String APP_INSTALLED_PKG_HASH = "APP_INSTALLED_PKG_HASH";
	
	private static final String SETTINGS_MAP_AUTO_ROTATE = "SETTINGS_MAP_AUTO_ROTATE";
	
	private static final String SETTINGS_LAST_LOGIN_USERNAME = "SETTINGS_LAST_LOGIN_USERNAME";
	private static final String SETTINGS_LAST_LOGIN_CAR      = "SETTINGS_LAST_LOGIN_CAR"; 
	
	
	private static final String DRIVER_ACCOUNT_1 = "DRIVER_ACCOUNT_1";
	private static final String DRIVER_ACCOUNT_2 = "DRIVER_ACCOUNT_2";
	
	
	public static final String SHOW_POLYGONS_DATA_ON_MAP = "SHOW_POLYGONS_DATA_ON_MAP";
	
	private static final String POS_PAYMENT_TRANSACTION = "POS_PAYMENT_TRANSACTION"; 
	
	private static final String USER_IDS = "user_ids";
	private static final String CAR_NUMBERS = "car_numbers";
	
	/**
	 * Used when the stored language is null or blank.
	 */
	private static final String DEFAULT_LANGUAGE = "en";
	
	
	/**
	 * Static and reassigned by the constructor, limited to 0 or 1.
	 */
	private static int default_ux = 1;
	
	/**
	 * When false, getUXType and setUXType always use default_ux.
	 */
	private static boolean isMultiUx = true;
	
	/**
	 * Messages for the current language; replaced when the language changes.
	 */
	private Properties msg_properties = null;
	
	private static final String SETTINGS_SOUND_VOLUME = "SETTINGS_SOUND_VOLUME";
	
	private static final String SETTINGS_SCREEN_ORIENTATION = "SETTINGS_SCREEN_ORIENTATION";
	
	@Inject
	public DriverPreferences(final Context applicationContext, final SharedPreferences preferencies) {
		super(applicationContext, preferencies);
		
		msg_properties = loadProperties();
		
		// Out-of-range resource values fall back to 1.
		default_ux = applicationContext.getResources().getInteger(R.integer.default_ux);
		if (default_ux < 0 ||
				default_ux > 1) {
			default_ux = 1;
		}
		
		isMultiUx = applicationContext.getResources().getBoolean(R.bool.is_multi_ux);
	}
	
	@Override
	public String[] getUserIDs() {
		// A missing or empty value gives an empty array; splitting "" would give a one-element
		// array holding "".
		final String ids = getString(USER_IDS, "");
		
		if (ids != null && !"".equals(ids)) {
			return ids.split(",");
		} else {
			return new String[0];
		}
	}
	
	@Override
	public boolean addUserID(final String userId) {
		if (userId == null) {
			return true;
		}
		
		boolean ret = true;
		
		String[] userIds = getUserIDs();
		String newUserIds = "";
		
		for (int i = 0; i < userIds.length; i++) {
			if (userId.trim().equals(userIds[i].trim())) {
				ret = true;
				newUserIds = null;
				break;
			} else {
				newUserIds += userIds[i] + ",";
			}
		}
		
		if (newUserIds != null) {
			newUserIds = newUserIds + userId.trim();
			
			putString(USER_IDS, newUserIds);
			
			ret = true;
		}
		
		return ret;
	}
	
	@Override
	public String[] getCarNumbers() {
		final String ids = getString(CAR_NUMBERS, "");
		
		if (ids != null && !"".equals(ids)) {
			return ids.split(",");
		} else {
			return new String[0];
		}
	}
	
	@Override
	public boolean addCarNumber(final String carNumber) {
		if (carNumber == null) {
			return true;
		}
		
		boolean ret = true;
		
		String[] carNumbers = getCarNumbers();
		String newCarNumbers = "";
		
		for (int i = 0; i < carNumbers.length; i++) {
			if (carNumber.trim().equals(carNumbers[i].trim())) {
				ret = true;
				newCarNumbers = null;
				break;
			} else {
				newCarNumbers += carNumbers[i] + ",";
			}
		}
		
		if (newCarNumbers != null) {
			newCarNumbers = newCarNumbers + carNumber.trim();
			
			putString(CAR_NUMBERS, newCarNumbers);
			
			ret = true;
		}
		
		return ret;
	}
	
	@Override
	public void setAppLanguage(String lang) {
		// Messages are reloaded only when the language differs, compared case-insensitively.
		if (!getAppLanguage().equalsIgnoreCase(lang)) {
			super.setAppLanguage(lang);
			
			msg_properties = loadProperties();
		}
	}
	
	/**
	 * Reads lngs/<language>.messages.properties from assets as UTF-8. A missing or unreadable file
	 * is logged and yields empty Properties, so getMessage then returns its not-found text.
	 */
	private Properties loadProperties() {
		final Properties messages_properties	= new Properties();
		InputStream in = null;
		
		try {
			String language = getAppLanguage();
			String lang_definition = "lngs/"+DEFAULT_LANGUAGE+".messages.properties";
			
			if (language != null && !language.trim().equals("")) {
				lang_definition = "lngs/"+language+".messages.properties";
			}
			
			AssetManager assets = mContext.getAssets();
			
			in = assets.open(lang_definition);
			
			messages_properties.load(new InputStreamReader(in, "UTF-8"));
		} catch (Resources.NotFoundException nfe) {
			GuiceIngector.getLogger().logExceptions(nfe);
		} catch (IOException ioe) {
			GuiceIngector.getLogger().logExceptions(ioe);
		} finally {
			// Closes the stream whether or not loading failed; close errors are ignored.
			if (in != null) {
				try {
					in.close();
				} catch (IOException ignored) {
				}
			}
		}
		
		return messages_properties;
	}
	
	@Override
	public String getMessage(final String msg_key) {
		if (msg_properties == null) {
			msg_properties = loadProperties();
		}
		
		// Unknown keys give "key <name> not found" instead of null. The text then passes through
		// Html.fromHtml, so markup and entities in the file come out as plain text.
		String msg = msg_properties.getProperty(msg_key, "key "+msg_key+" not found");
		
		return Html.fromHtml(msg).toString();
	}
	
	@Override
	public void setAppMarketVersion(int versionCode) {
		putInteger(APP_MARKET_VERSION, versionCode); 
	}
	
	@Override
	public int getAppMarketVersion() {
		return getInteger(APP_MARKET_VERSION, 0);
	}
	
	@Override
	public void setAppMarketVersionLastCheck() {
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		
		editor.putLong(APP_MARKET_VERSION_LAST_CHECK, System.currentTimeMillis());
		
		editor.commit();
	}
	
	@Override
	public boolean isTimeToCheckAppMarketVersion() {
		// A missing timestamp reads as 0, so the first check is always due.
		long last_check = mSharedPreferences.getLong(APP_MARKET_VERSION_LAST_CHECK, 0);
		
		return (last_check + APP_MARKET_VERSION_CHECK_TIME) < System.currentTimeMillis();
	}
	
	@Override
	public void setInstalledPKGHash(int hash) {
		putInteger(APP_INSTALLED_PKG_HASH, hash); 
	}
	
	@Override
	public int getInstalledPKGHash() {
		return mSharedPreferences.getInt(APP_INSTALLED_PKG_HASH, 0);
	}


	
	@Override
	public int getAppBrightness()  {
		// Stored values outside 0 to 100 read as 100, the same as the missing default.
		int brightess = mSharedPreferences.getInt(APP_BRIGHTNESS, 100);
		
		if (brightess < 0 || brightess > 100) {
			brightess = 100;
		}
		
		return brightess;
	}

	@Override
	public void setAppBrightness(int brightness) {
		// Out-of-range values are ignored, leaving the stored value unchanged.
		if (brightness >= 0 && brightness <= 100) {
			SharedPreferences.Editor editor = mSharedPreferences.edit();
			editor.putInt(APP_BRIGHTNESS, brightness);
			editor.commit();
		}
	}

	
	@Override
	public int getUXType() {
		// With multiple UX types disabled, any stored value is ignored.
		if (!isMultiUx) {
			return default_ux;
		}
		
		int ux_type = getInteger(UX_TYPE, default_ux);
		
		if (ux_type < 0 ||
				ux_type > 1) {
			ux_type = default_ux;
		}
		
		return ux_type;
	}
	
	
	@Override
	public void setUXType(int ux_type) {
		// Out-of-range values, and any value when multiple UX types are disabled, are stored as
		// default_ux.
		if (ux_type < 0 ||
				ux_type > 1) {
			ux_type = default_ux;
		}
		
		if (!isMultiUx) {
			ux_type = default_ux;
		}
		
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		
		editor.putInt(UX_TYPE, ux_type);
		editor.commit();
	}
	

	@Override
	public String getString(int resId) {
		try {
			return Html.fromHtml(mContext.getResources().getString(resId)).toString();
		} catch (Resources.NotFoundException nfe) {
			nfe.printStackTrace(System.err);
			GuiceIngector.getLogger().logExceptions(nfe);
		}
		
		// Returned after logging when the resource id is not found.
		return "RES NOT FOUND";
	}
	
	@Override
	public boolean isMapAutoRotateEnabled() {
		return false;
	}
	
	@Override
	public void setMapAutoRotate(boolean enabled) {
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		
		editor.putBoolean(SETTINGS_MAP_AUTO_ROTATE, enabled);
		
		editor.commit();
	}
	
	@Override
	public String getAppLanguage() {
		// Falls back to the operator default language resource when nothing is stored under
		// "language".
		String ret = getString("language", mContext.getResources().getString(R.string.default_operator_language));
		
		return ret;
	}
	
	@Override
	public void setScreenOrientation(int orient) {
		// Only 0 and 1 are stored; other values are dropped.
		if (orient == 0 ||
				orient == 1) {
			putInteger(SETTINGS_SCREEN_ORIENTATION, orient);
		}
	}
	
	@Override
	public int getScreenOrientation() {
		// Anything other than 0 or 1 reads as 0.
		int ret = getInteger(SETTINGS_SCREEN_ORIENTATION, 0);
		
		if (!(ret == 0 ||
				ret == 1)) {
			ret = 0;
		}
		
		return ret;
	}
	
	
	@Override
	public void setLastLoginUserAndCar(String username, String car) {
		// A null or blank value leaves the previous entry in place, so each field is updated
		// independently.
		if (username != null && !"".equals(username.trim())) {
			putString(SETTINGS_LAST_LOGIN_USERNAME, username);
		}
		
		if (car != null  && !"".equals(car.trim())) {
			putString(SETTINGS_LAST_LOGIN_CAR, car);
		}
	}
	
	@Override
	public String getLastLoginUser() {
		return getString(SETTINGS_LAST_LOGIN_USERNAME, null);
	}

	@Override
	public String getLastLoginCar() {
		return getString(SETTINGS_LAST_LOGIN_CAR, null);
	}

	
	@Override
	public void setDriverAccount1(String rate, String account, String psw) {
		// Nothing is saved without a non-blank account. Serialization errors are swallowed,
		// leaving the old entry.
		if (account == null || "".equals(account.trim())) {
			return;
		}
		
		DriverAccountBean driverAcc = new DriverAccountBean(rate, account, psw);
		
		try {
			Gson gson = new Gson();
			
			String accstr = gson.toJson(driverAcc);
			
			putString(DRIVER_ACCOUNT_1, accstr);
		} catch (Exception ex) {
			//do nothing
		}
	}
	
	@Override
	public void setDriverAccount2(String rate, String account, String psw) {
		// Same rules as setDriverAccount1, under the second key.
		if (account == null || "".equals(account.trim())) {
			return;
		}
		
		DriverAccountBean driverAcc = new DriverAccountBean(rate, account, psw);
		
		try {
			Gson gson = new Gson();
			
			String accstr = gson.toJson(driverAcc);
			
			putString(DRIVER_ACCOUNT_2, accstr);
		} catch (Exception ex) {
			//do nothing
		}
	}
	
	@Override
	public DriverAccountBean getDriverAccount1() {
		// Returns null when nothing is stored or the JSON cannot be parsed.
		String accstr = getString(DRIVER_ACCOUNT_1, null);
		
		if (accstr == null || "".equals(accstr.trim())) {
			return null;
		}
		
		DriverAccountBean ret = null;
		
		try {
			Gson gson = new Gson();
			
			ret = gson.fromJson(accstr, DriverAccountBean.class);
		} catch (Exception e) {
			//do nothing
		}
		
		return ret;
	}
	
	@Override
	public DriverAccountBean getDriverAccount2() {
		// Same as getDriverAccount1, for the second key.
		String accstr = getString(DRIVER_ACCOUNT_2, null);
		
		if (accstr == null || "".equals(accstr.trim())) {
			return null;
		}
		
		DriverAccountBean ret = null;
		
		try {
			Gson gson = new Gson();
			
			ret = gson.fromJson(accstr, DriverAccountBean.class);
		} catch (Exception e) {
			//do nothing
		}
		
		return ret;
	}
	
	@Override
	public POSPaymentTransactionBean getPOSPaymentTransaction() {
		// Locks on the key constant, the same object setPOSPaymentTransaction locks on, so a read
		// and a write cannot interleave.
		synchronized (POS_PAYMENT_TRANSACTION) {
			String pos_json = getString(POS_PAYMENT_TRANSACTION, null);
			
			if (pos_json == null || "".equals(pos_json.trim())) {
				return null;
			}
			
			POSPaymentTransactionBean ret = null;
			
			try {
				Gson gson = new Gson();
				
				ret = gson.fromJson(pos_json, POSPaymentTransactionBean.class);
			} catch (Exception e) {
				//do nothing
			}
			
			return ret;
		}
	}
	
	@Override
	public void setPOSPaymentTransaction(POSPaymentTransactionBean pos_payment) {
		synchronized (POS_PAYMENT_TRANSACTION) {
			// A non-null bean is stored as JSON; a null one writes null under the key.
			if (pos_payment != null) {
				try {
					Gson gson = new Gson();
					
					String pos_json = gson.toJson(pos_payment);
					
					putString(POS_PAYMENT_TRANSACTION, pos_json);
				} catch (Exception ex) {
					//do nothing
				}
			} else {
				putString(POS_PAYMENT_TRANSACTION, null);
			}
		}
	}
	
	@Override
	public boolean getPolygonsDataOnMapShow() {
		// Polygons are shown unless this has been set to false.
		return getBoolean(SHOW_POLYGONS_DATA_ON_MAP, true);
	}
	
	@Override
	public void setPolygonsDataOnMapShow(boolean show) {
		putBoolean(SHOW_POLYGONS_DATA_ON_MAP, show);
	}
}
