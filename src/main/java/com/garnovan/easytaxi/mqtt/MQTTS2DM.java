/*
 * Carries, as annotations only, the list of server-to-device message types that S2DMQTTMBridge may
 * publish. The bridge reads it once at class load. A type with no clazz is sent with an empty
 * MQTTVoid payload. A type with clazz is sent as that object's JSON and is dropped when the
 * message carries no data. A type that is not listed here is refused by the bridge.
 */
package com.garnovan.easytaxi.mqtt;

import com.garnovan.easytaxi.s2dm.Message;
import com.garnovan.easytaxi.s2dm.model.DrvPolygonPossition;
import com.garnovan.easytaxi.s2dm.model.ElPaymentCode;
import com.garnovan.easytaxi.s2dm.model.MarketOrder;
import com.garnovan.easytaxi.s2dm.model.NewMessage;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;

@S2DMs({	
	@S2DM(clazz = NewMessage.class        , msg = Message.MessageType.S2D_NEW_MESSAGE),
	@S2DM(clazz = DriverOrderBean.class, msg = Message.MessageType.S2D_DRV_NEW_ORDER),
	@S2DM(msg = Message.MessageType.S2D_DRV_ORDER_TIMEOUT),
	@S2DM(msg = Message.MessageType.S2D_DRV_IN_SEVICE),
	@S2DM(msg = Message.MessageType.S2D_DRV_OUT_OF_SEVICE),
	@S2DM(msg = Message.MessageType.S2D_DRV_BREAK_TIMEOUT),
	@S2DM(msg = Message.MessageType.S2D_DRV_ORDER_CANCEL_BY_CUSTOMER),
	@S2DM(msg = Message.MessageType.S2D_DRV_IN_SEVICE),
	@S2DM(clazz = DrvPolygonPossition.class, msg = Message.MessageType.S2D_DRV_POLYGON_POSITION),
	@S2DM(clazz = MarketOrder.class, msg = Message.MessageType.S2D_ORD_MARKET),
	@S2DM(clazz = ElPaymentCode.class, msg = Message.MessageType.S2D_ORD_EL_PAYMENT_CODE),		
	@S2DM(msg = Message.MessageType.S2D_REFRESH),
	@S2DM(msg = Message.MessageType.S2D_LOGOUT)
})
public interface MQTTS2DM {}
