/*
 * Implements every request method of the communicator on top of one abstract
 * executeServiceRequest. Each method builds the full URL from the configured API base plus a
 * relative path, chooses the HTTP method, body bytes and content type, and wraps the returned
 * stream in a reader. A subclass supplies the transport and can use the stored credentials and
 * shared header names for its login handling. A null stream from the subclass becomes a null
 * reader, not an error.
 */
package com.soltadex.core.lib.api_impl.net.old;

import com.soltadex.core.lib.api.IConfigProvider;
import com.soltadex.core.lib.api.net.ICommunicator;
import com.soltadex.core.lib.api.net.RequestMethod;
import com.soltadex.core.lib.api.net.RequestProperties;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiNetworkException;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiUnautorizedException;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

public abstract class AbstractURLCommunicator implements ICommunicator {
	/**
	 * These are the header and value names shared with subclasses for the cookie login exchange: a
	 * LOGIN response header set to REQUIRED or REJECTED, plus the Set-Cookie and Cookie headers.
	 */
	protected static final String COOKIE_PROPERTY_NAME = "Cookie";
	protected static final String LOGIN_HTTP_HEADER = "LOGIN";
	protected static final String LOGIN_REQUIRED = "REQUIRED";
	protected static final String COOKIE_RESPONSE_PROPERTY_NAME = "Set-Cookie";
	protected static final String JSESSION_COOKIE_LABEL = "JSESSIONID";
	protected static final String LOGIN_REJECTED = "REJECTED";

	/**
	 * Credentials kept for a subclass to send when the server asks for a login. Both start null.
	 */
	protected String username = null;
	protected String password = null;
	protected IConfigProvider configProvider = null;

	/**
	 * Reports zero here. URLCommunicatorNoSSL overrides this with a server-synchronised clock.
	 */
	@Override
	public long getServerTimeInMils() {
		return 0;
	}

	@Override
	public void setNetAvailable(boolean isAvailable) {
	}

	public AbstractURLCommunicator(IConfigProvider configProvider) {
		this.configProvider = configProvider;
	}

	@Override
	public void setConfigProvider(IConfigProvider configProvider) {
		this.configProvider = configProvider;
	}

	/**
	 * Only stores the pair; nothing is sent until a login is needed.
	 */
	@Override
	public void setCredentials(String username, String password) {
		this.username = username;
		this.password = password;
	}

	/**
	 * Prefixes the API base to the path, so base B and path x give Bx. The path must therefore
	 * carry any separator the base lacks.
	 */
	@Override
	public InputStream doGetISBase(String urlFromBase)
			throws EasyTaxiNetworkException, EasyTaxiUnautorizedException, EasyTaxiServiceRequestFailed {
		String url = configProvider.getApiBase() + urlFromBase;
		return doGetIS(url);
	}

	/**
	 * Takes an absolute URL, unlike the other methods, and returns the raw stream with no body and
	 * no extra headers.
	 */
	@Override
	public InputStream doGetIS(String url)
			throws EasyTaxiNetworkException, EasyTaxiUnautorizedException, EasyTaxiServiceRequestFailed {
		return this.executeServiceRequest(url, RequestMethod.GET, null);
	}

	/**
	 * InputStreamReader without a charset decodes with the platform default charset.
	 */
	@Override
	public Reader doGet(String urlFromBase)
			throws EasyTaxiNetworkException, EasyTaxiUnautorizedException, EasyTaxiServiceRequestFailed {
		InputStream is = this.executeServiceRequest(this.configProvider.getApiBase() + urlFromBase, RequestMethod.GET, null);
		return (is != null) ? new InputStreamReader(is) : null;
	}

	@Override
	public Reader doDelete(String urlFromBase)
			throws EasyTaxiNetworkException, EasyTaxiUnautorizedException, EasyTaxiServiceRequestFailed {
		InputStream is = this.executeServiceRequest(this.configProvider.getApiBase() + urlFromBase, RequestMethod.DELETE, null);
		return (is != null) ? new InputStreamReader(is) : null;
	}

	/**
	 * The body is encoded as UTF-8 and sent with the JSON content-type header. reqBody must not be
	 * null, since getBytes is called on it.
	 */
	@Override
	public Reader doPost(String urlFromBase, String reqBody)
			throws EasyTaxiNetworkException, EasyTaxiUnautorizedException, EasyTaxiServiceRequestFailed {
		try {
			InputStream is = this.executeServiceRequest(this.configProvider.getApiBase() + urlFromBase,  RequestMethod.POST,
					reqBody.getBytes("UTF-8"), RequestProperties.CONTENT_TYPE_GSON);
			return (is != null) ? new InputStreamReader(is) : null;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public Reader doPut(String urlFromBase, String reqBody)
			throws EasyTaxiNetworkException, EasyTaxiUnautorizedException, EasyTaxiServiceRequestFailed {
		try {
			InputStream is = this.executeServiceRequest(this.configProvider.getApiBase() + urlFromBase, RequestMethod.PUT,
					reqBody.getBytes("UTF-8"), RequestProperties.CONTENT_TYPE_GSON);
			return (is != null) ? new InputStreamReader(is) : null;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Sends the image bytes unchanged, with the JPG content-type constant.
	 */
	@Override
	public Reader doPostImage(String urlFromBase, byte[] image)
			throws EasyTaxiNetworkException, EasyTaxiUnautorizedException, EasyTaxiServiceRequestFailed {
		InputStream is = this.executeServiceRequest(this.configProvider.getApiBase() + urlFromBase, RequestMethod.POST, image, RequestProperties.CONTENT_TYPE_JPG);
		return (is == null) ? null : new InputStreamReader(is);
	}

	/**
	 * Sound posts and generic byte posts share the byte-array content type and differ only in
	 * name.
	 */
	@Override
	public Reader doPostSound(String urlFromBase, byte[] sound)
			throws EasyTaxiNetworkException, EasyTaxiUnautorizedException, EasyTaxiServiceRequestFailed {
		InputStream is = this.executeServiceRequest(this.configProvider.getApiBase() + urlFromBase, RequestMethod.POST, sound, RequestProperties.CONTENT_TYPE_BYTE_ARRAY);
		return (is == null) ? null : new InputStreamReader(is);
	}

	@Override
	public Reader doPostByteArray(String urlFromBase, byte[] data)
			throws EasyTaxiNetworkException, EasyTaxiUnautorizedException, EasyTaxiServiceRequestFailed {
		InputStream is = this.executeServiceRequest(this.configProvider.getApiBase() + urlFromBase, RequestMethod.POST, data, RequestProperties.CONTENT_TYPE_BYTE_ARRAY);
		return (is == null) ? null : new InputStreamReader(is);
	}

	/**
	 * Subclasses must perform the request with the given method, body and headers, then return the
	 * response stream or throw one of the declared exceptions. data may be null, as doGetIS
	 * passes.
	 */
	protected abstract InputStream executeServiceRequest(String url, RequestMethod requestMethod, byte[] data, RequestProperties... headers)
			throws EasyTaxiNetworkException, EasyTaxiUnautorizedException, EasyTaxiServiceRequestFailed;

}
