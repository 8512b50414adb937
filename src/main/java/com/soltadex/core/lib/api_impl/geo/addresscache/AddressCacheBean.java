/*
 * Holds one resolved address together with its location and language, and gives it an identity
 * taken from the coordinates rounded to four decimal places. Equality compares only these hash
 * values, so two beans for nearly the same spot count as equal whatever their address or language.
 * A bean can also be compared directly with a SimpleLocation, which lets a cache search by a bare
 * location.
 */
package com.soltadex.core.lib.api_impl.geo.addresscache;

import com.soltadex.core.lib.api_impl.geo.SimpleLocation;

public class AddressCacheBean<AddressType> {

    /**
     * Four decimals per coordinate, so 48.12346 and 11.5 format as "48.1235,11.5000" before
     * hashing.
     */
    private static final String HASH_FORMAT = "%.04f,%.04f";

    private SimpleLocation location = null;
    private AddressType formattedAddress = null;
    private String mLanguage = null;

    /**
     * Stays null when no location was given, and hashCode then falls back to the identity hash.
     */
    private Integer hash = null;

    public AddressCacheBean(SimpleLocation location, AddressType formattedAddress, String mLanguage) {
        this.location = location;
        this.formattedAddress = formattedAddress;
        this.mLanguage = mLanguage;
        if (location != null) {
            hash = String.format(HASH_FORMAT, location.latitude, location.longitude).hashCode();
        }
    }

    public SimpleLocation getLocation() {
        return location;
    }

    public AddressType getFormattedAddress() {
        return formattedAddress;
    }

    public String getLanguage() {
        return mLanguage;
    }

    /**
     * Returns false when either side is null, so a bean stored without a language never matches.
     */
    public boolean isLanguageCorrect(String pLanguage) {
        if (this.mLanguage == null || pLanguage == null) {
            return false;
        } else {
            return this.mLanguage.equals(pLanguage);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof AddressCacheBean<?>) {
            int otherHash = o.hashCode();
            int ownHash = this.hashCode();
            return ownHash == otherHash;
        } else if (o instanceof SimpleLocation) {
            int locationHash = String.format(HASH_FORMAT, ((SimpleLocation) o).latitude, ((SimpleLocation) o).longitude).hashCode();
            int ownHash = this.hashCode();
            return locationHash == ownHash;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (hash != null) ? hash.intValue() : super.hashCode();
    }

}
