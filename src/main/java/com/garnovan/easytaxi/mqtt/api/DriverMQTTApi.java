/*
 * Declares the driver-side MQTT interface as annotated methods, each with a path and a QoS. The
 * on_ methods take a typed callback, and every s2dm path equals the tail of the topic
 * S2DMQTTMBridge publishes. Each callback's type matches the clazz given for that message in
 * MQTTS2DM, and MQTTVoid stands where no clazz is given. The remaining methods take an outgoing
 * payload, and getServerVersion also takes an error-aware callback for its reply.
 */
package com.garnovan.easytaxi.mqtt.api;

import com.garnovan.easytaxi.mqtt.api.common.ApiBase;
import com.garnovan.easytaxi.mqtt.api.common.CommonErrorsCallback;
import com.garnovan.easytaxi.mqtt.model.common.MQTTString;
import com.garnovan.easytaxi.mqtt.model.common.MQTTVoid;
import com.garnovan.easytaxi.mqtt.model.driver.MQTTCoordinate;
import com.garnovan.easytaxi.s2dm.model.DrvPolygonPossition;
import com.garnovan.easytaxi.s2dm.model.ElPaymentCode;
import com.garnovan.easytaxi.s2dm.model.MarketOrder;
import com.garnovan.easytaxi.s2dm.model.NewMessage;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;

public interface DriverMQTTApi extends ApiBase {

	/**
	 * Unlike the s2dm paths, this debug callback asks for QoS 2.
	 */
	@MQTTCallBack(path="/internal/debug", qos=2)
	void on_Debug (final CallBack<MQTTString> callback);
			
	/**
	 * The name after /s2dm/ must match a Message.MessageType name exactly, since the bridge builds
	 * the topic from name().
	 */
	@MQTTCallBack(path="/s2dm/S2D_NEW_MESSAGE", qos=0)
	void on_S2D_NEW_MESSAGE (final CallBack<NewMessage> callback);
	
	/**
	 * The payload class is DriverOrderBean, matching its clazz in MQTTS2DM.
	 */
	@MQTTCallBack(path="/s2dm/S2D_DRV_NEW_ORDER", qos=0)
	void on_S2D_DRV_NEW_ORDER (final CallBack<DriverOrderBean> callback);
	
	/**
	 * No clazz is listed for this type, so the bridge sends a serialized MQTTVoid here.
	 */
	@MQTTCallBack(path="/s2dm/S2D_DRV_ORDER_TIMEOUT", qos=0)
	void on_S2D_DRV_ORDER_TIMEOUT (final CallBack<MQTTVoid> callback);
	
	@MQTTCallBack(path="/s2dm/S2D_DRV_IN_SEVICE", qos=0)
	void on_S2D_DRV_IN_SEVICE (final CallBack<MQTTVoid> callback);
	
	@MQTTCallBack(path="/s2dm/S2D_DRV_OUT_OF_SEVICE", qos=0)
	void on_S2D_DRV_OUT_OF_SEVICE (final CallBack<MQTTVoid> callback);
	
	@MQTTCallBack(path="/s2dm/S2D_DRV_BREAK_TIMEOUT", qos=0)
	void on_S2D_DRV_BREAK_TIMEOUT (final CallBack<MQTTVoid> callback);
		
	@MQTTCallBack(path="/s2dm/S2D_DRV_ORDER_CANCEL_BY_CUSTOMER", qos=0)
	void on_S2D_DRV_ORDER_CANCEL_BY_CUSTOMER (final CallBack<MQTTVoid> callback);

	/**
	 * The payload class is DrvPolygonPossition, as listed in MQTTS2DM.
	 */
	@MQTTCallBack(path="/s2dm/S2D_DRV_POLYGON_POSITION", qos=0)
	void on_S2D_DRV_POLYGON_POSITION (final CallBack<DrvPolygonPossition> callback);

	@MQTTCallBack(path="/s2dm/S2D_ORD_MARKET", qos=0)
	void on_S2D_ORD_MARKET (final CallBack<MarketOrder> callback);
	
	@MQTTCallBack(path="/s2dm/S2D_ORD_EL_PAYMENT_CODE", qos=0)
	void on_S2D_ORD_EL_PAYMENT_CODE (final CallBack<ElPaymentCode> callback);

	@MQTTCallBack(path="/s2dm/S2D_REFRESH", qos=0)
	void on_S2D_REFRESH (final CallBack<MQTTVoid> callback);

	@MQTTCallBack(path="/s2dm/S2D_LOGOUT", qos=0)
	void on_S2D_LOGOUT (final CallBack<MQTTVoid> callback);

	/**
	 * Sends an MQTTCoordinate on /drv/pos and declares no callback.
	 */
	@MQTTCall(path="/drv/pos", qos=0)
	void reportPossition(final MQTTCoordinate coordinate);

	@MQTTCall(path="/internal/debug/msg", qos=0)
	void sendDebugMessage(final MQTTString msg);

	/**
	 * An MQTTVoid goes out as the request body, and an MQTTString answer or an error comes back
	 * through the callback.
	 */
	@MQTTCall(path="/server/version", qos=0)
	void getServerVersion(final MQTTVoid message, final CommonErrorsCallback<MQTTString> callback);

}
