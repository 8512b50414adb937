/*
 * Represents one pipe-delimited line of the form id|type|data. A message is either built from an
 * id, a type and a data object, or parsed from such a line. Built messages encode their data
 * lazily through one codec shared by all instances and cache the text; parsed messages keep the
 * raw data text and no object. toString joins the id, the type and that text again with the
 * delimiter.
 */
package com.garnovan.easytaxi.s2dm;

import com.garnovan.easytaxi.s2dm.model.S2DMCommaSupportException;

public class Message {

	public static final char DELIMITER = '|';
	/**
	 * Static and shared by every Message, so it must be set before the first getData call on a
	 * built message.
	 */
	private static S2DMLineCodec codec;

	/**
	 * Parsing maps the type token to a constant by its exact, case-sensitive name, so renaming a
	 * constant changes which lines parse.
	 */
	public enum MessageType {
		NULL,
		S2D_CHALANGE, S2D_LOGIN_OK, S2D_LOGIN_ERR, S2D_LOGOUT,
		S2C_ORD_STATE,
		
		D2S_LOGIN, D2S_LOGOUT, D2S_REDUCED_MESSAGING, D2S_SENSOR, D2S_LOGIN_REASON,
		
		S2D_ORDER_STATE_CHANGE, S2D_DRIVER_STATE_CHANGE, S2D_CUSTOMER_STATE_CHANGE, S2D_NEW_MESSAGE,
		S2D_DRV_NEW_ORDER, S2D_DRV_ORDER_TIMEOUT, S2D_DRV_IN_SEVICE, S2D_DRV_OUT_OF_SEVICE, S2D_DRV_BREAK_TIMEOUT, S2D_DRV_NEW_MESSAGE, S2D_DRV_CLIENT_POS, D2S_DRV_LOCATION, S2D_DRV_ORDER_CANCEL_BY_CUSTOMER, S2D_DRV_POLYGON_POSITION,
		S2D_ORD_MARKET, S2D_ORD_STATE, S2D_DRV_RESTART, S2D_ORD_FUTURE, S2D_CLI_DRV_LOCATION, D2S_CLI_LOCATION,

		S2C_ORD_DISPATCHING, S2C_ORD_DRIVING_TO_CLIENT,  S2C_ORD_CANCEL_BY_DRIVER,
		S2C_ORD_DELAY, S2C_ORD_ON_START,   S2C_ORD_TRAVELLING  ,S2C_ORD_TRIP_ENDED,
		S2C_ORD_MANUAL_DISPATCHABLE, S2C_ORD_TERMINATED, S2C_ORD_FIINISH_ORDER, S2C_ORD_PING, S2C_ORD_ACCIDENT, S2C_ORD_CANCEL_BY_CUSTOMER, S2C_ORD_MARKET, S2C_ORD_CASH_PAYMENT,
		S2C_ORD_TERMINAL_PAYMENT, S2C_ORD_REQUEST_EL_PAYMENT, S2C_ORD_REQUEST_EL_PAYMENT_ERROR, S2C_ORD_PROCESSING_EL_PAYMENT, S2C_ORD_CONFIRM_EL_PAYMENT, S2C_ORD_CONFIRM_EL_PAYMENT_ERROR,
		S2C_ORD_CANCEL_EL_PAYMENT,S2C_ORD_CANCEL_EL_PAYMENT_MAX_RETRIES, S2D_ORD_EL_PAYMENT_CODE,
		
		S2C_ORD_NO_CLIENT, S2C_ORD_FAIL,
		
		CMN_PING, CMN_PONG, CMN_RECONNECT,
		S2D_DRV_CONNECTED, S2D_DRV_DISCONNECTED, S2D_CUST_CONNECTED, S2D_CUST_DISCONNECTED,
		S2CC_ORD_DISPATCHING, S2CC_MANUAL_TO_AUTO_DISPATCH, S2CC_MANUAL_DISPATCH, S2CC_MANUAL_EDIT_ORDER, S2CC_ORDER_REJECTED, S2CC_ORDER_TIMEOUT,
		S2CC_ORDER_DRIVING_TO_CLIENT, S2CC_ORDER_CANCEL_BY_DRIVER,  S2CC_ORDER_CANCEL_BY_CUSTOMER,  S2CC_ORDER_DELAY,  S2CC_ORDER_ON_START,   S2CC_ORDER_PING, S2CC_ORDER_NO_CLIENT,  S2CC_ORDER_TRAVELLING,
		S2CC_ORDER_ACCIDENT, S2CC_ORDER_TRIP_ENDED, S2CC_ORDER_CASH_PAYMENT, S2CC_ORDER_REQUEST_EL_PAYMENT, S2CC_ORDER_CANCEL_EL_PAYMENT,
		S2CC_ORDER_REQUEST_EL_PAYMENT_ERROR, S2CC_ORDER_CONFIRM_EL_PAYMENT, S2CC_ORDER_CONFIRM_EL_PAYMENT_ERROR, S2CC_ORDER_FIINISH_ORDER,
		S2CC_ORDER_FAIL, S2CC_ORDER_MANUAL_FAIL, S2CC_ORDER_TERMINATED,
		S2CC_NEW_ORDER, S2CC_DRV_STATE_LOCATION, S2D_REFRESH;
	}

	public interface S2DMLineCodec {
		String write(Object obj);
	}

	private String id;
	private MessageType msgType;
	private Object data;
	private String stringData = "";
	/**
	 * True once stringData holds the final text; parsed messages start true, built ones stay false
	 * until getData runs.
	 */
	private boolean stringDataInitialized = false;

	private Message() {		
	}
	
	public Message(final String id, final MessageType msgType) {
		this(id, msgType, null);
	}

	/**
	 * The id is lowercased and trimmed, so " AB12 " is stored as "ab12"; a null id stays null.
	 */
	public Message(final String id, final MessageType msgType, final Object data) {
		this.id = id == null ? null : id.toLowerCase().trim();
		this.msgType = msgType;
		this.data = data;
	}

	/**
	 * Prints the error text and returns null on any failure: a null line, a line with no second
	 * token, or a type name not in MessageType. For "Ab|CMN_PING" the id is "ab", the type is
	 * CMN_PING and the data text is empty.
	 */
	public static Message parseMessage(final String msg) {
		final Message message = new Message();
		try {
			// Format: id|msgType[|data]
			final String[] tokens = msg.split("\\|");
			message.id = tokens[0] == null ? null : tokens[0].toLowerCase().trim();
			message.msgType = MessageType.valueOf(tokens[1]);
			// Only exactly three tokens yield data. "a|CMN_PING|x|y" splits into four tokens and
			// keeps empty data, and split drops a trailing empty field, so "a|CMN_PING|" gives
			// two.
			message.stringData = tokens.length == 3 ? tokens[2] : "";
			message.stringDataInitialized = true;

			if (message.stringData.trim().length() > 0) {
			}
		} catch (final Throwable e) {
			System.out.println(e.getMessage());
			return null;
		}
		return message;
	}

	public static void setS2DMLineCodec(final S2DMLineCodec codec) {
		Message.codec = codec;
	}

	public String getData() {
		if (this.stringDataInitialized) {
			return this.stringData;
		}

		// The flag is set before encoding. A skipped write leaves "" cached, and it is not retried
		// even if a codec is set later. A failed write is not cached and its exception is passed on.
		this.stringDataInitialized = true;

		if (this.data != null) {
			try {
				if (Message.codec != null) {
					this.stringData = Message.codec.write(this.data);
				}
			} catch (S2DMCommaSupportException e) {
				this.stringDataInitialized = false;
				throw e;
			}
		}

		return this.stringData;
	}
	
	public Object getDataAsObject() {
		return this.data;
	}

	public String getID() {
		return this.id == null ? null : this.id.toLowerCase().trim();
	}

	public String getMqttID() {
		return this.id == null ? null : this.id.toLowerCase().trim();
	}

	public MessageType getMsgType() {
		return this.msgType;
	}

	/**
	 * msgType must be set, or this throws NullPointerException. S2CC_ names do not match "S2C_"
	 * because their fourth character is C, so only S2C_ types and S2D_NEW_MESSAGE count.
	 */
	public boolean isClientMessage() {
		if (this.msgType.name().startsWith("S2C_")) {
			return true;
		} else if (this.msgType.name().startsWith("S2D_NEW_MESSAGE")) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Calls getData, so it may encode the data and pass on a codec exception.
	 */
	@Override
	public String toString() {
		return this.id + DELIMITER + this.msgType + DELIMITER + this.getData();
	}

}
