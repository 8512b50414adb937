/*
 * A key with an optional SingleValueBean value. Equality and hashing depend only on the key, which
 * defaults to "".
 */
package com.garnovan.easytaxi.services.mappmodel;

public class KeyValueBean {

	private String key = "";
	private SingleValueBean value = null;

	public KeyValueBean() {
	}

	public KeyValueBean(String key) {
		this.key = key;
	}

	@Override
	public boolean equals(Object obj) {
		try {
			if (obj instanceof String) {
				return key.equals(obj);
			} else if (obj instanceof KeyValueBean) {
				String k = KeyValueBean.class.cast(obj).getKey();
				return key.equals(k);
			}
		} catch (Exception e) {
		}

		return super.equals(obj);
	}

	public String getKey() {
		return key;
	}

	public SingleValueBean getValue() {
		return value;
	}

	@Override
	public int hashCode() {
		return key.hashCode();
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setValue(SingleValueBean value) {
		this.value = value;
	}

}
