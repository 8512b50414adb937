package com.soltadex.core.lib.api_stubs;

import com.soltadex.core.lib.api.IPreferencies;

/**
 * Stores nothing: every put is dropped and getters ignore the passed default, returning null or
 * false. Unboxing getInteger, getLong or getFloat into a primitive throws NullPointerException.
 */
public class EmptyPreferencies implements IPreferencies {

    @Override
    public void putInteger(String string, Integer code) {

    }

    @Override
    public void putLong(String string, Long code) {

    }

    @Override
    public void putString(String string, String code) {

    }

    @Override
    public boolean getBoolean(String string, boolean code) {
        return false;
    }

    @Override
    public Integer getInteger(String string, int code) {
        return null;
    }

    @Override
    public Long getLong(String string, long code) {
        return null;
    }

    @Override
    public String getString(String string, String code) {
        return null;
    }

    @Override
    public void putBoolean(String string, Boolean code) {

    }

    /**
     * Credentials and language are discarded as well.
     */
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
    public Float getFloat(String string, float code) {
        return null;
    }

}
