/*
 * Wraps one driver order bean with the base message fields; the no-argument constructor leaves the
 * order null until setOrder.
 */
package com.garnovan.easytaxi.mqtt.model.driver;

import com.garnovan.easytaxi.mqtt.model.common.MQTTBase;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;

public class MQTTOrder extends MQTTBase {

	protected DriverOrderBean order;

	public MQTTOrder() {
	}

	public MQTTOrder(final DriverOrderBean order) {
		this.order = order;

	}

	public DriverOrderBean getOrder() {
		return this.order;
	}

	public void setOrder(final DriverOrderBean order) {
		this.order = order;
	}
}
