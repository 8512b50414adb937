/*
 * Sends HTTP requests over HttpURLConnection, handling a session cookie and a form login on
 * demand, and tracks the server clock from response Date headers. A request goes out with the last
 * good cookie. If the response asks for a login, the credentials are posted with the challenge
 * cookie, the resulting cookie is cached, and the request is rebuilt and sent once more. The
 * cached cookie is guarded by the instance lock, while the clock fields use a static lock.
 */
package com.soltadex.core.lib.api_impl.net.old;

import android.os.SystemClock;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.soltadex.core.lib.api.IConfigProvider;
import com.soltadex.core.lib.api.net.RequestMethod;
import com.soltadex.core.lib.api.net.RequestProperties;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiNetworkException;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiUnautorizedException;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@Singleton
public class URLCommunicatorNoSSL extends AbstractURLCommunicator {
	private static final Object MUTEX = new Object();
	/**
	 * Holds server epoch milliseconds from the last parsed Date header, paired with the
	 * elapsed-realtime reading taken at that moment. Both are -1 until the first parse.
	 */
	private long serverTimestamp = -1;
	private long deviceInitialElapsedTimestamp = -1;
	/**
	 * Session cookie reused by later requests. It is replaced after each successful login and
	 * reset to null when credentials are cleared.
	 */
	public String lastGoodSessionCookie;

	/**
	 * Clearing either credential also drops the cached cookie, so the next request goes out
	 * without one.
	 */
	@Override
	public void setCredentials(String username, String password) {
		super.setCredentials(username, password);
		if (username == null || password == null)
			lastGoodSessionCookie = null;
	}

	@Inject
	public URLCommunicatorNoSSL(IConfigProvider configProvider) {
		super(configProvider);
	}

	@Override
	protected InputStream executeServiceRequest(String url, RequestMethod requestMethod, byte[] data,
			RequestProperties... headers)
			throws EasyTaxiNetworkException, EasyTaxiUnautorizedException, EasyTaxiServiceRequestFailed {

		try {
			String cookieToUse = null;
			HttpURLConnection conn;
			// The cookie is snapshotted under the lock, so the one actually sent can later be
			// compared with the shared value.
			synchronized (this) {
				cookieToUse = lastGoodSessionCookie;
			}
			conn = createUrlConnection(url, requestMethod, data, cookieToUse, headers);

			boolean reconnect = false;
			// Reading a header makes the connection send the request, so this first exchange
			// reveals whether a login is needed.
			String cookieForLogin = getCookieForLogin(conn);
			if (cookieForLogin != null) {
				conn.disconnect();
				synchronized (this) {
					// Logs in only if no other thread has already replaced the cookie that was
					// just sent; otherwise that newer cookie is reused. The login runs inside the
					// lock, so concurrent requests wait for it.
					if ((lastGoodSessionCookie == null) || (lastGoodSessionCookie.equals(cookieToUse)))
						lastGoodSessionCookie = login(conn.getURL().toString(), cookieForLogin);
					cookieToUse = lastGoodSessionCookie;
				}
				reconnect = true;
			}

			if (reconnect) {
				// A fresh connection is needed because the first one was disconnected, and any
				// body is written again.
				conn = createUrlConnection(url, requestMethod, data, cookieToUse, headers);
			}

			conn.connect();

			// The Date header is recorded before the status check, so failed responses still
			// update the clock. Any status outside 200 to 299 throws with its code: 204 / 100 = 2
			// passes, while 302 / 100 = 3 and 404 / 100 = 4 fail.
			int statusCode = conn.getResponseCode();
			String gmtServerTime = conn.getHeaderField("Date");
			setServerTime(gmtServerTime);
			if (statusCode / 100 != 2) {
				conn.disconnect();
				throw new EasyTaxiServiceRequestFailed(statusCode);
			}

			return conn.getInputStream();
		} catch (MalformedURLException e) {
			e.printStackTrace(System.out);
			throw new EasyTaxiServiceRequestFailed(-1);
		} catch (IOException e) {
			e.printStackTrace(System.out);
			throw new EasyTaxiNetworkException(e);
		}
	}

	private HttpURLConnection createUrlConnection(String url, RequestMethod requestMethod, byte[] data, String cookie,
			RequestProperties... headers) throws IOException, MalformedURLException {
		HttpURLConnection conn;
		URL nURL = new URL(url);
		conn = (HttpURLConnection) nURL.openConnection();
		conn.setRequestMethod(requestMethod.name());
		// Connect and read timeouts are both 20 seconds.
		conn.setConnectTimeout(20000);
		conn.setReadTimeout(20000);

		if (headers == null)
			headers = new RequestProperties[0];

		for (int i = 0; i < headers.length; i++) {
			conn.setRequestProperty(headers[i].getKey(), headers[i].getValue());
		}

		if (cookie != null) {
			conn.addRequestProperty(COOKIE_PROPERTY_NAME, cookie);
		}

		// Opening the output stream to write the body sends the request. With no body, the request
		// is sent when headers or the status are first read.
		if (data != null && data.length > 0) {
			conn.setDoOutput(true);

			DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
			dos.write(data, 0, data.length);
			dos.flush();
			dos.close();
		}
		return conn;
	}

	private String getCookieForLogin(HttpURLConnection conn) throws IllegalStateException, IOException {
		String cookie = null;

		String loginHeader = conn.getHeaderField(LOGIN_HTTP_HEADER);
		// A login is needed only when the trimmed LOGIN header equals REQUIRED, ignoring case. The
		// Set-Cookie value then names the session to log into; otherwise null is returned.
		if (loginHeader != null && LOGIN_REQUIRED.equalsIgnoreCase(loginHeader.trim())) {
			cookie = conn.getHeaderField(COOKIE_RESPONSE_PROPERTY_NAME);
		}

		return cookie;
	}

	private String login(String url, String cookie)
			throws EasyTaxiNetworkException, EasyTaxiUnautorizedException, MalformedURLException, IOException {
		// A challenge that carries no cookie cannot be logged into, so it counts as unauthorized.
		if (cookie == null || cookie.trim().equals(""))
			throw new EasyTaxiUnautorizedException();

		// Login URL next to the requested resource: j_security_check, user name and password go in the form body
		StringBuilder loginUrl = new StringBuilder(url.substring(0, url.lastIndexOf('/')));
		// A request URL ending in /api/orders, for example, gives /api/j_security_check.
		loginUrl.append("/j_security_check");

		StringBuilder loginForm = new StringBuilder();
		// username and password must already be set, because URLEncoder.encode fails on null.
		loginForm.append("j_username=").append(URLEncoder.encode(username, "UTF-8"));
		loginForm.append("&j_password=").append(URLEncoder.encode(password, "UTF-8"));
		byte[] loginData = loginForm.toString().getBytes("UTF-8");

		HttpURLConnection loginConn = (HttpURLConnection) new URL(loginUrl.toString()).openConnection();
		loginConn.setRequestMethod(RequestMethod.POST.name());
		loginConn.setConnectTimeout(20000);
		loginConn.setReadTimeout(20000);
		loginConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		// The challenge cookie is sent along so the server attaches the login to that session.
		loginConn.addRequestProperty(COOKIE_PROPERTY_NAME, cookie);
		loginConn.setDoOutput(true);

		try {
			DataOutputStream dos = new DataOutputStream(loginConn.getOutputStream());
			dos.write(loginData, 0, loginData.length);
			dos.flush();
			dos.close();
			loginConn.connect();

			String loginHeader = loginConn.getHeaderField(LOGIN_HTTP_HEADER);
			// Rejection is read from the LOGIN header, not from the status code.
			if (loginHeader != null && LOGIN_REJECTED.equalsIgnoreCase(loginHeader.trim())) {
				throw new EasyTaxiUnautorizedException();
			}

			String freshCookie = loginConn.getHeaderField(COOKIE_RESPONSE_PROPERTY_NAME);
			// Success requires a non-blank Set-Cookie, which becomes the cached session cookie.
			if (freshCookie == null || freshCookie.trim().length() == 0) {
				throw new EasyTaxiUnautorizedException();
			}
			return freshCookie;
		} finally {
			// The login connection is released on every path, including thrown exceptions.
			loginConn.disconnect();
		}
	}

	private void setServerTime(String dateStr) {
		synchronized (MUTEX) {
			try {
				// Uses the HTTP Date header pattern with the US locale, so English day and month
				// names parse. An unparsable header leaves the previous values in place.
				SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
				Date date = format.parse(dateStr);
				serverTimestamp = date.getTime();
				deviceInitialElapsedTimestamp = SystemClock.elapsedRealtime();
			} catch (ParseException e) {
				e.printStackTrace(System.err);
			}
		}
	}

	@Override
	public long getServerTimeInMils() {
		// The device clock is used until a Date header has been parsed. After that, server time
		// advances with elapsed realtime: a server time of 1,000,000 ms seen at elapsed 5,000 ms
		// and read at 8,000 ms gives 1,003,000 ms.
		if (serverTimestamp<= 0)
			return System.currentTimeMillis();
		synchronized (MUTEX) {
			return serverTimestamp + (SystemClock.elapsedRealtime() - deviceInitialElapsedTimestamp);
		}
	}
}
