/*
 * Defines the key names and message-type codes used in notification payloads. It also holds a
 * table from each message-type key/value pair to the payload keys that type uses. The static
 * initializer fills the table once, and afterwards it is only read through getKeyList, which
 * builds a fresh lookup key from its two strings. MessageTypeKV supplies the value-based equals
 * and hashCode that let that fresh key match the stored one.
 */
package com.garnovan.easytaxi.notification.fcm;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FCMConstants {

	public static final String KEY_TITLE = "title";
	public static final String KEY_BODY = "body";
	public static final String KEY_IMAGE_URL = "imageUrl";
	public static final String KEY_URL = "url";
	public static final String KEY_MESSAGE_TYPE = "messageType";
	public static final String KEY_RECEIVER = "receiver";
	
	public static final String KEY_DRIVER_PERSONAL_ID = "driverPersonalID";
	public static final String KEY_ORDER_ID = "orderID";
	public static final String KEY_ORDER_START_TIME = "startTime";
	public static final String KEY_ORDER_START_ADDRESS = "startAddress";

	public static final String VALUE_MESSAGE_TYPE_FUTURE_ORDER_INCOMING = "1";
	public static final String VALUE_MESSAGE_TYPE_FUTURE_ORDER_CANCELED = "2";
	public static final String VALUE_MESSAGE_TYPE_COMMERCIAL = "101";
	public static final String VALUE_MESSAGE_TYPE_SERVICE = "501";

	/**
	 * A new MessageTypeKV with equal strings finds the entry. The stored lists come from
	 * Arrays.asList, so they have a fixed size and every caller gets the same list: setting an
	 * element changes it for all later callers.
	 */
	private static final Map<MessageTypeKV, List<String>> messageTypeKV2KeyList = new ConcurrentHashMap<>();
	static {
		// The incoming and canceled entries differ only in startTime, which the canceled list
		// lacks. Commercial and service map to equal but separate lists.
		messageTypeKV2KeyList.put(
				new MessageTypeKV(KEY_MESSAGE_TYPE, VALUE_MESSAGE_TYPE_FUTURE_ORDER_INCOMING),
				Arrays.asList(KEY_TITLE, KEY_BODY, KEY_DRIVER_PERSONAL_ID, KEY_ORDER_ID, KEY_ORDER_START_TIME, KEY_ORDER_START_ADDRESS));
		messageTypeKV2KeyList.put(
				new MessageTypeKV(KEY_MESSAGE_TYPE, VALUE_MESSAGE_TYPE_FUTURE_ORDER_CANCELED),
				Arrays.asList(KEY_TITLE, KEY_BODY, KEY_DRIVER_PERSONAL_ID, KEY_ORDER_ID, KEY_ORDER_START_ADDRESS));
		messageTypeKV2KeyList.put(
				new MessageTypeKV(KEY_MESSAGE_TYPE, VALUE_MESSAGE_TYPE_COMMERCIAL),
				Arrays.asList(KEY_TITLE, KEY_BODY, KEY_RECEIVER, KEY_URL));
		messageTypeKV2KeyList.put(
				new MessageTypeKV(KEY_MESSAGE_TYPE, VALUE_MESSAGE_TYPE_SERVICE),
				Arrays.asList(KEY_TITLE, KEY_BODY, KEY_RECEIVER, KEY_URL));
	}
	
	/**
	 * Returns null when either argument is null or the pair has no entry, such as messageType with
	 * "doesNotExists". Otherwise it returns the stored list itself.
	 */
	public static List<String> getKeyList(final String messageTypeKey, final String messageTypeValue) {
		List<String> result = null;

		if (messageTypeKey == null || messageTypeValue == null) {
			return result;
		}

		result = messageTypeKV2KeyList.get(new MessageTypeKV(messageTypeKey, messageTypeValue));

		return result;
	}
	
	/**
	 * Prints the key list for each of the four codes, then for an unknown value, which prints
	 * null.
	 */
	public static void main(String[] args) {
		System.out.println(KEY_MESSAGE_TYPE + "=" + VALUE_MESSAGE_TYPE_FUTURE_ORDER_INCOMING + " -> " + getKeyList(KEY_MESSAGE_TYPE, VALUE_MESSAGE_TYPE_FUTURE_ORDER_INCOMING));
		System.out.println(KEY_MESSAGE_TYPE + "=" + VALUE_MESSAGE_TYPE_FUTURE_ORDER_CANCELED + " -> " + getKeyList(KEY_MESSAGE_TYPE, VALUE_MESSAGE_TYPE_FUTURE_ORDER_CANCELED));
		System.out.println(KEY_MESSAGE_TYPE + "=" + VALUE_MESSAGE_TYPE_COMMERCIAL + " -> " + getKeyList(KEY_MESSAGE_TYPE, VALUE_MESSAGE_TYPE_COMMERCIAL));
		System.out.println(KEY_MESSAGE_TYPE + "=" + VALUE_MESSAGE_TYPE_SERVICE + " -> " + getKeyList(KEY_MESSAGE_TYPE, VALUE_MESSAGE_TYPE_SERVICE));
		System.out.println(KEY_MESSAGE_TYPE + "=doesNotExists -> " + getKeyList(KEY_MESSAGE_TYPE, "doesNotExists"));
	}
	
	/**
	 * An instance must not be changed once it is used as a map key, because its hash would no
	 * longer match the bucket that holds it.
	 */
	public static final class MessageTypeKV {

		String messageTypeKey;
		String messageTypeValue;

		public MessageTypeKV(String messageTypeKey, String messageTypeValue) {
			this.messageTypeKey = messageTypeKey;
			this.messageTypeValue = messageTypeValue;
		}

		/**
		 * Two instances are equal when both strings match, with two nulls counting as a match; the
		 * getClass check rejects every other type.
		 */
		@Override
		public boolean equals(final Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			MessageTypeKV other = (MessageTypeKV) obj;
			if (this.messageTypeKey == null) {
				if (other.messageTypeKey != null) {
					return false;
				}
			} else if (!this.messageTypeKey.equals(other.messageTypeKey)) {
				return false;
			}
			if (this.messageTypeValue == null) {
				if (other.messageTypeValue != null) {
					return false;
				}
			} else if (!this.messageTypeValue.equals(other.messageTypeValue)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// Folds both fields with the factor 31, counting null as 0. For field hashes 97 and 98
			// the result is 31*(31*1+97)+98 = 4066.
			final int prime = 31;
			int result = 1;
			result = prime * result + ((this.messageTypeKey == null) ? 0 : this.messageTypeKey.hashCode());
			result = prime * result + ((this.messageTypeValue == null) ? 0 : this.messageTypeValue.hashCode());
			return result;
		}

		@Override
		public String toString() {
			return "MessageTypeKV [messageTypeKey=" + messageTypeKey + ", messageTypeValue=" + messageTypeValue + "]";
		}
		
	}
	
}
