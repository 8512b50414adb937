package com.garnovan.taxi.android.driver.lib.core_impl.push_messages;

/**
 * A commercial push message for one driver account, kept in the account's local message file.
 */
public class PushMessageBean {

	/**
	 * User name (e-mail) of the receiving driver.
	 */
	private String email;
	private String title;
	private String body;
	private String url;
	private String relativePath;
	private long incomingTime;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getRelativePath() {
		return relativePath;
	}

	public void setRelativePath(String relativePath) {
		this.relativePath = relativePath;
	}

	public long getIncomingTime() {
		return incomingTime;
	}

	public void setIncomingTime(long incomingTime) {
		this.incomingTime = incomingTime;
	}

	/**
	 * True when the message is for the given user name, compared trimmed and ignoring case.
	 */
	public boolean isReceiverSameAs(String username) {
		return email != null && username != null && email.trim().equalsIgnoreCase(username.trim());
	}
}
