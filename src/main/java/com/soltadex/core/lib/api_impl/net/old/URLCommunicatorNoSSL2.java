/*
 * Sends an HTTP request and returns the response body stream, performing a form-based session
 * login when the server asks for one. It reads the shared session cookie and builds the connection
 * with it. If the response carries a LOGIN header of REQUIRED, it drops that connection, posts the
 * credentials to j_security_check on the same path, stores the returned Set-Cookie as the shared
 * cookie, and rebuilds the request. Only 2xx responses yield a stream; other status codes,
 * malformed URLs, I/O failures and other throwables are mapped to the service exception types.
 */
package com.soltadex.core.lib.api_impl.net.old;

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

@Singleton
public class URLCommunicatorNoSSL2 extends AbstractURLCommunicator {

	/**
	 * Session cookie shared by all callers of this singleton; it is read and replaced only inside
	 * synchronized(this) blocks in executeServiceRequest.
	 */
	public String lastGoodSessionCookie;

	@Inject
	public URLCommunicatorNoSSL2(IConfigProvider config) {
		super(config);
	}

	@Override
	protected InputStream executeServiceRequest(final String url, final RequestMethod method, final byte[] content, final RequestProperties... requestProperties)
			throws EasyTaxiNetworkException, EasyTaxiUnautorizedException, EasyTaxiServiceRequestFailed {

		try {
			String cookie = null;

			// Copying under the lock makes the cookie that is sent the same value that is compared
			// later, even if another thread logs in meanwhile.
			synchronized (this) {
				cookie = lastGoodSessionCookie;
			}

			HttpURLConnection conn = createUrlConnection(url, method, content, cookie, requestProperties);

			// Reading a header makes HttpURLConnection send the request, so this first attempt,
			// with its body, already reaches the server.
			String cookieForLoing = getCookieForLogin(conn);
			boolean needToRecreateConn = false;

			if (cookieForLoing != null) {
				needToRecreateConn = true;
				conn.disconnect();
				synchronized (this) {
					// Logs in only if no other thread has replaced the cookie since it was read;
					// otherwise that thread's newer cookie is reused, so two threads do not both
					// log in.
					if (lastGoodSessionCookie == null || lastGoodSessionCookie.equals(cookie))
						lastGoodSessionCookie = login(conn.getURL().toString(), cookieForLoing);

					cookie = lastGoodSessionCookie;

				}

			}

			if (needToRecreateConn)
				conn = createUrlConnection(url, method, content, cookie, requestProperties);

			conn.connect();

			int responseCode = conn.getResponseCode();

			// Integer division keeps the hundreds digit: 200 and 204 give 2 and pass, while 302
			// gives 3 and 401 gives 4, which fail.
			if ((responseCode / 100) != 2) {
				conn.disconnect();
				throw new EasyTaxiServiceRequestFailed(responseCode);
			}

			return conn.getInputStream();

		} catch (MalformedURLException e) {
			// -1 stands for a URL that could not be parsed, since no HTTP status exists in that
			// case.
			throw new EasyTaxiServiceRequestFailed(-1);
		} catch (IOException e) {
			throw new EasyTaxiNetworkException(e);
		} catch (Throwable t) {
			// Rethrows the declared exceptions unchanged and wraps only other throwables.
			if (t instanceof EasyTaxiServiceRequestFailed)
				throw (EasyTaxiServiceRequestFailed) t;
			if (t instanceof EasyTaxiUnautorizedException)
				throw (EasyTaxiUnautorizedException) t;
			throw new EasyTaxiNetworkException(t);
		}
	}

	private HttpURLConnection createUrlConnection(final String url, final RequestMethod method, final byte[] content, final String cookie,
			final RequestProperties... requestProperties) throws IOException, MalformedURLException {

		// Both timeouts are 20 seconds, given in milliseconds.
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod(method.name());
		conn.setConnectTimeout(20000);
		conn.setReadTimeout(20000);

		// A null varargs array is treated as no properties.
		final RequestProperties[] p = requestProperties == null ? new RequestProperties[] {} : requestProperties;

		for (int i = 0; i < p.length; i++)
			conn.setRequestProperty(p[i].getKey(), p[i].getValue());

		if (cookie != null) {
			// addRequestProperty appends, so a Cookie passed in requestProperties is kept
			// alongside this one.
			conn.addRequestProperty("Cookie", cookie);
		}

		// Writing the body opens the connection; a null or empty body means no body is sent.
		if (content != null && content.length > 0) {
			conn.setDoOutput(true);
			DataOutputStream wr = new DataOutputStream(conn.getOutputStream());

			wr.write(content, 0, content.length);
			wr.flush();
			wr.close();

		}

		return conn;
	}

	private String getCookieForLogin(final HttpURLConnection conn) throws IllegalStateException, IOException {

		// Returns null unless the trimmed LOGIN header equals REQUIRED, ignoring case, so a null
		// result means no login is needed.
		String loginHeader = conn.getHeaderField("LOGIN");

		if (loginHeader != null && "REQUIRED".equalsIgnoreCase(loginHeader.trim())) {
			return conn.getHeaderField("Set-Cookie");
		}

		return null;
	}

	private String login(final String url, final String cookie) throws EasyTaxiNetworkException, EasyTaxiUnautorizedException, MalformedURLException, IOException {

		// Without the pre-login session cookie the login post cannot be tied to a session, so the
		// request is treated as unauthorized.
		if (cookie == null || cookie.trim().equals(""))
			throw new EasyTaxiUnautorizedException();

		String loginURL = url.substring(0, url.lastIndexOf('/')) + "/j_security_check";
		byte[] loginData = ("j_username=" + URLEncoder.encode(username, "UTF-8") + "&j_password=" + URLEncoder.encode(password, "UTF-8")).getBytes("UTF-8");

		// No content is passed here, so createUrlConnection writes no body; the form body is
		// written below, after Content-Type is set.
		HttpURLConnection conn = createUrlConnection(loginURL, RequestMethod.POST, null, cookie);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		conn.setDoOutput(true);

		try {
			DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
			wr.write(loginData, 0, loginData.length);
			wr.flush();
			wr.close();
			conn.connect();

			String loginHeader = conn.getHeaderField("LOGIN");
			// A REJECTED LOGIN header or a missing Set-Cookie both count as a failed login.
			if (loginHeader != null && "REJECTED".equalsIgnoreCase(loginHeader.trim()))
				throw new EasyTaxiUnautorizedException();

			String newCookie = conn.getHeaderField("Set-Cookie");

			if (newCookie == null || newCookie.trim().length() == 0)
				throw new EasyTaxiUnautorizedException();

			return newCookie;
		} finally {
			// The login connection is always closed, and its response body is never read.
			conn.disconnect();
		}
	}

}
