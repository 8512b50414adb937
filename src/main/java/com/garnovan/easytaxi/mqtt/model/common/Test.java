/*
 * Builds a location message and wraps its raw data object, not the encoded text, in an MQTTValue.
 * It prints that as JSON, where Gson by default omits the transient peer ID and the null error
 * code.
 */
package com.garnovan.easytaxi.mqtt.model.common;

import com.google.gson.Gson;
import com.garnovan.easytaxi.s2dm.Message;
import com.garnovan.easytaxi.s2dm.model.CliDrvLocation;

public class Test {

	public static void main(final String[] args) {
		Message message = null;
		message = new Message("ivan", Message.MessageType.S2D_CLI_DRV_LOCATION, new CliDrvLocation(10D, 10D));
		
		final MQTTValue value = new MQTTValue(message.getDataAsObject());
		
		final Gson gson = new Gson();
		System.out.println(gson.toJson(value));
	}

}
