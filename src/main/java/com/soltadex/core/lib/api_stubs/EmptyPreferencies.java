/*
 * Preferences store that keeps nothing. Every put and setter discards its value, and every getter
 * ignores its key.
 */
package com.soltadex.core.lib.api_stubs;

import com.soltadex.core.lib.api.IPreferencies;

public class EmptyPreferencies implements IPreferencies {

    @Override
    public void putInteger(String key, Integer value) {

    }

    @Override
    public void putLong(String key, Long value) {

    }

    @Override
    public void putString(String key, String value) {

    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        // Returns false even when defaultValue is true.
        return false;
    }

    @Override
    public Integer getInteger(String key, int defaultValue) {
        // Returns null, not defaultValue. Assigning the result to a primitive int unboxes it and
        // throws NullPointerException, and the same holds for getLong and getFloat.
        return null;
    }

    @Override
    public Long getLong(String key, long defaultValue) {
        return null;
    }

    @Override
    public String getString(String key, String defaultValue) {
        return null;
    }

    @Override
    public void putBoolean(String key, Boolean value) {

    }

    @Override
    public void setUsernameAndPassword(String username, String paswword) {

    }

    @Override
    public void setUsername(String username) {

    }

    @Override
    public void setPassword(String password) {

    }

    @Override
    public String getCustomerUsername() {
        // Because setters keep nothing, the username, password and language getters return null
        // even right after a set call.
        return null;
    }

    @Override
    public String getCustomerPassword() {
        return null;
    }

    @Override
    public void setAppLanguage(String languageId) {

    }

    @Override
    public String getAppLanguage() {
        return null;
    }

    @Override
    public void putFloat(String key, Float value) {

    }

    @Override
    public Float getFloat(String key, float defaultValue) {
        return null;
    }

}
