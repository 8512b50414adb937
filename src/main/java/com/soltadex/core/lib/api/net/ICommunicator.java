package com.soltadex.core.lib.api.net;

import com.soltadex.core.lib.api.IConfigProvider;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiNetworkException;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiUnautorizedException;

import java.io.InputStream;
import java.io.Reader;

/**
 * Simple HTTP communicator with the credentials.
 */
public interface ICommunicator {
	
	/**
	 * @param url relative uri location to be used with base defined in configuration
	 * @return data with response status OK or empty
	 * @throws EasyTaxiNetworkException for any status already handled (server, auth)
	 */
	Reader doGet(String url) throws EasyTaxiNetworkException, EasyTaxiUnautorizedException, EasyTaxiServiceRequestFailed;

	/**
	 * @param url relative uri location to be used with base defined in configuration
	 * @param body body of the request
	 * @return data with response status OK or empty
	 * @throws EasyTaxiNetworkException for any status already handled (server, auth)
	 */
	Reader doPost(String url, String body) throws EasyTaxiNetworkException, EasyTaxiUnautorizedException, EasyTaxiServiceRequestFailed;

	/**
	 * @param url relative uri location to be used with base defined in configuration
	 * @param body body of the request
	 * @return data with response status OK or empty
	 * @throws EasyTaxiNetworkException for any status already handled (server, auth)
	 */
	Reader doPut(String url, String body) throws EasyTaxiNetworkException, EasyTaxiUnautorizedException, EasyTaxiServiceRequestFailed;

	/**
	 * @param url relative uri location to be used with base defined in configuration
	 * @return data with response status OK or empty
	 * @throws EasyTaxiNetworkException for any status already handled (server, auth)
	 */
	Reader doDelete(String url) throws EasyTaxiNetworkException, EasyTaxiUnautorizedException, EasyTaxiServiceRequestFailed;

	/**
	 * Posts a binary body; the response is handled as in doPost, with the same three exceptions.
	 */
	Reader doPostSound(String urlS, byte[] buffer) throws EasyTaxiNetworkException, EasyTaxiUnautorizedException, EasyTaxiServiceRequestFailed;

	/**
	 * Same as doPostSound, but for an arbitrary byte array.
	 */
	Reader doPostByteArray(String url, byte[] byteArray) throws EasyTaxiNetworkException, EasyTaxiUnautorizedException, EasyTaxiServiceRequestFailed;

	/**
	 * @return time on the server in milliseconds
	 */
	long getServerTimeInMils();

	/**
	 * Posts image bytes; the response and exceptions match doPost.
	 */
	Reader doPostImage(String url, byte[] array) throws EasyTaxiNetworkException, EasyTaxiUnautorizedException, EasyTaxiServiceRequestFailed;

	/**
	 * Like doGet, but returns a raw byte stream rather than a character Reader.
	 */
	InputStream doGetIS(String url) throws EasyTaxiNetworkException, EasyTaxiUnautorizedException, EasyTaxiServiceRequestFailed;

	/**
	 * Takes a full URL, unlike doGetIS, whose url is relative to the configured base.
	 */
	InputStream doGetISBase(String fullUrl) throws EasyTaxiNetworkException, EasyTaxiUnautorizedException, EasyTaxiServiceRequestFailed;

	/**
	 * Sets the communicator's own network-availability flag.
	 */
	void setNetAvailable(boolean netAvailable);

	/**
	 * These are the credentials the interface doc says the communicator uses for its requests.
	 */
	void setCredentials(String username, String password);

	/**
	 * Provides the configuration that holds the base the relative URLs are joined to.
	 */
	void setConfigProvider(IConfigProvider configProvider);

}
