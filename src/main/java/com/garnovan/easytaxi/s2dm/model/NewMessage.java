/*
 * Holds a message ID, a sender ID and a message type, which S2DMCommaCodec writes in that order,
 * for example "5,d1,2".
 */
package com.garnovan.easytaxi.s2dm.model;

@S2DMCommaSupport
public class NewMessage {

	@S2DMCommaPos(0)
	public Integer msgID;

	@S2DMCommaPos(1)
	public String senderID;

	@S2DMCommaPos(2)
	public Integer msgType;

	public NewMessage() {

	}

	public NewMessage(Integer msgID, String senderID, Integer msgType) {
		super();
		this.msgID = msgID;
		this.senderID = senderID;
		this.msgType = msgType;
	}

}
