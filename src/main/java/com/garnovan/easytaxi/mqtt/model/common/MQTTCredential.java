/*
 * Carries three path strings, a user name and a password on top of the base message fields. Plain
 * getters and setters with no checks expose them, and every field is null until set.
 */
package com.garnovan.easytaxi.mqtt.model.common;

public class MQTTCredential extends MQTTBase {

	protected String c2sPath;
	protected String s2cPath;
	protected String pushPath;
	protected String userName;
	/**
	 * Not transient, so any serializer that writes this object writes the password with it.
	 */
	protected String password;
	

	public String getC2sPath() {
		return this.c2sPath;
	}

	public void setC2sPath(final String c2sPath) {
		this.c2sPath = c2sPath;
	}

	public String getS2cPath() {
		return this.s2cPath;
	}

	public void setS2cPath(final String s2cPath) {
		this.s2cPath = s2cPath;
	}

	public String getPushPath() {
		return this.pushPath;
	}

	public void setPushPath(final String pushPath) {
		this.pushPath = pushPath;
	}

	public String getUserName() {
		return this.userName;
	}

	public void setUserName(final String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return this.password;
	}

	public void setPassword(final String password) {
		this.password = password;
	}
}
