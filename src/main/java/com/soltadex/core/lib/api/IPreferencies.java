/*
 * Declares a key-value settings store with typed get and put pairs for strings, booleans, floats,
 * integers and longs, each getter taking a default value. It adds accessors for the app language
 * and customer credentials.
 */
package com.soltadex.core.lib.api;

public interface IPreferencies {

	public abstract String getString(String key, String defaultValue);

	public abstract void putString(String key, String value);

	public abstract boolean getBoolean(String key, boolean defaultValue);

	public abstract void putBoolean(String key, Boolean value);

	/**
	 * Takes a primitive default but returns a boxed Float, as do the integer and long getters.
	 */
	public abstract Float getFloat(String key, float defaultValue);

	public abstract void putFloat(String key, Float value);

	public abstract Integer getInteger(String key, int defaultValue);

	public abstract void putInteger(String key, Integer value);

	public abstract Long getLong(String key, long defaultValue);

	public abstract void putLong(String key, Long value);

	public abstract void setAppLanguage(String value);

	public abstract void setUsernameAndPassword(String username, String password);

	public abstract String getAppLanguage();

	public abstract String getCustomerUsername();

	public abstract String getCustomerPassword();

	public abstract void setUsername(String value);

	public abstract void setPassword(String password);

}
