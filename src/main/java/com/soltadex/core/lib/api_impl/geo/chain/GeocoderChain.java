/*
 * Runs a chain of geocoding resolvers, each link trying its own lookup and handing the request to
 * the next link when it gets no answer. resolveAddress turns an address into the forward result
 * through getCoordinates and logs failures. resolveCoordinates does the reverse lookup through
 * getAddress, ignores failures silently, and passes a successful answer to the address cacher.
 * Links are joined with setNext before use, and a null result at the end of the chain is returned
 * as is.
 */
package com.soltadex.core.lib.api_impl.geo.chain;

import com.soltadex.core.lib.api_impl.geo.IAddressCacher;
import com.soltadex.core.lib.guice.GuiceIngector;

public abstract class GeocoderChain<ReturnTypeFromCoordinates, ReturnTypeFromAddress> {

	protected String provider = "CHAIN";
	protected GeocoderChain<ReturnTypeFromCoordinates, ReturnTypeFromAddress> next = null;
	protected IGeoFormater<ReturnTypeFromCoordinates, ReturnTypeFromAddress> mFormater = null;
	protected IAddressCacher mAddressCacher = null;

	public GeocoderChain(IGeoFormater<ReturnTypeFromCoordinates, ReturnTypeFromAddress> pFormater,
			IAddressCacher pAddressCacher) {
		// The formater is required, but the cacher may be null, in which case caching is skipped.
		if (pFormater == null) {
			throw new NullPointerException("geo formater is null");
		}
		mFormater = pFormater;
		mAddressCacher = pAddressCacher;
	}

	public void setNext(GeocoderChain<ReturnTypeFromCoordinates, ReturnTypeFromAddress> pNext) {
		next = pNext;
	}

	public ReturnTypeFromAddress resolveAddress(String address, String isoCode) {
		ReturnTypeFromAddress result = null;
		// A blank code such as "  " is rejected before any resolver runs, and each link repeats
		// this check.
		if (isoCode == null || isoCode.trim().equals("")) {
			throw new IllegalArgumentException("missing language iso code");
		}
		try {
			result = getCoordinates(address, isoCode);
		} catch (Throwable e) {
			GuiceIngector.getLogger().logExceptions(e);
		}
		// Null means this link had no answer, whether from an empty lookup or a caught exception.
		if (result != null) {
			return result;
		} else if (next != null) {
			result = next.resolveAddress(address, isoCode);
		}
		return result;
	}

	public ReturnTypeFromCoordinates resolveCoordinates(double latitude, double longitude, String isoCode) {
		ReturnTypeFromCoordinates result = null;
		if (isoCode == null || isoCode.trim().equals("")) {
			throw new IllegalArgumentException("missing language iso code");
		}
		try {
			result = getAddress(latitude, longitude, isoCode);
		} catch (Throwable e) {
			// a failing resolver falls through to the next one in the chain
		}
		if (result != null) {
			// Only the link that produced the answer caches it, so answers from later links are
			// cached by those links themselves.
			if (mAddressCacher != null) {
				mAddressCacher.put(latitude, longitude, isoCode, result);
			}
			return result;
		} else if (next != null) {
			result = next.resolveCoordinates(latitude, longitude, isoCode);
		}
		return result;
	}

	protected abstract ReturnTypeFromCoordinates getAddress(double latitude, double longitude, String isoCode);

	protected abstract ReturnTypeFromAddress getCoordinates(String address, String isoCode);

}
