/*
 * Exposes a SharedPreferences store, handed in by the subclass, as typed get and put calls plus
 * fixed slots for the app language and the customer's username and password. Getters pass their
 * default straight through, so it comes back whenever the key is absent. Each putter opens its own
 * editor and commits synchronously, so the value is written by the time the call returns and the
 * calling thread waits for it.
 */
package com.soltadex.core.lib.android_impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.soltadex.core.lib.api.IPreferencies;

/**
 * IPreferencies kept in the application's SharedPreferences; every put is committed at once.
 */
public abstract class AbstractPreferences implements IPreferencies {

	/**
	 * These keys share one namespace with the generic methods, so putString with "username" writes
	 * the same slot that setUsername and getCustomerUsername use.
	 */
	private static final String LANGUAGE = "language";
	private static final String USERNAME = "username";
	private static final String PASSWORD = "password";

	protected Context mContext;
	protected SharedPreferences mSharedPreferences;

	public AbstractPreferences(Context context, SharedPreferences sharedPreferences) {
		mContext = context;
		mSharedPreferences = sharedPreferences;
	}

	@Override
	public String getString(String key, String defaultValue) {
		return mSharedPreferences.getString(key, defaultValue);
	}

	@Override
	public void putString(String key, String value) {
		mSharedPreferences.edit().putString(key, value).commit();
	}

	@Override
	public boolean getBoolean(String key, boolean defaultValue) {
		return mSharedPreferences.getBoolean(key, defaultValue);
	}

	/**
	 * The boxed parameter is unboxed for the editor call, so a null value throws
	 * NullPointerException; the same holds for the other boxed putters.
	 */
	@Override
	public void putBoolean(String key, Boolean value) {
		mSharedPreferences.edit().putBoolean(key, value).commit();
	}

	@Override
	public Float getFloat(String key, float defaultValue) {
		return mSharedPreferences.getFloat(key, defaultValue);
	}

	@Override
	public void putFloat(String key, Float value) {
		mSharedPreferences.edit().putFloat(key, value).commit();
	}

	@Override
	public Integer getInteger(String key, int defaultValue) {
		return mSharedPreferences.getInt(key, defaultValue);
	}

	@Override
	public void putInteger(String key, Integer value) {
		mSharedPreferences.edit().putInt(key, value).commit();
	}

	@Override
	public Long getLong(String key, long defaultValue) {
		return mSharedPreferences.getLong(key, defaultValue);
	}

	@Override
	public void putLong(String key, Long value) {
		mSharedPreferences.edit().putLong(key, value).commit();
	}

	@Override
	public void setAppLanguage(String value) {
		putString(LANGUAGE, value);
	}

	@Override
	public String getAppLanguage() {
		// A null default lets callers tell a language that was never set from a stored one.
		return getString(LANGUAGE, null);
	}

	@Override
	public void setUsernameAndPassword(String username, String password) {
		// One editor and one commit write both entries together, unlike calling setUsername and
		// then setPassword.
		mSharedPreferences.edit().putString(USERNAME, username).putString(PASSWORD, password).commit();
	}

	@Override
	public String getCustomerUsername() {
		return getString(USERNAME, null);
	}

	@Override
	public String getCustomerPassword() {
		return getString(PASSWORD, null);
	}

	@Override
	public void setUsername(String value) {
		putString(USERNAME, value);
	}

	@Override
	public void setPassword(String password) {
		putString(PASSWORD, password);
	}
}
