/*
 * A mutable holder for one message: its ID, its sender and sender type, its text, the time it was
 * sent, its type, and the list of its receivers. The receiver list starts empty and grows through
 * addMessageReceiver. The getter hands out that live list, so callers can change it in place. The
 * setter replaces the list outright.
 */
package com.garnovan.easytaxi.messaging;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageBean {
	private Integer messageID;
	private String senderID;
	/**
	 * Nothing here checks this value against the IMessage codes; any Integer or null is accepted.
	 */
	private Integer senderType;
	private String message;
	private Date   messageSent;
	private Integer	messageType;
		
	/**
	 * This list is non-null on construction, but setMessageReceivers can swap it for any list,
	 * including null.
	 */
	private List<MessageReceiverBean> messageReceivers = new ArrayList<>();
	
	public void addMessageReceiver(final MessageReceiverBean mrb) {
		messageReceivers.add(mrb);
	}

	public String getMessage() {
		return message;
	}

	public Integer getMessageID() {
		return messageID;
	}

	public List<MessageReceiverBean> getMessageReceivers() {
		return messageReceivers;
	}

	public Date getMessageSent() {
		return messageSent;
	}

	public Integer getMessageType() {
		return messageType;
	}

	public String getSenderID() {
		return senderID;
	}

	public Integer getSenderType() {
		return senderType;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMessageID(Integer messageID) {
		this.messageID = messageID;
	}

	public void setMessageReceivers(
			List<MessageReceiverBean> messageReceivers) {
		this.messageReceivers = messageReceivers;
	}

	public void setMessageSent(Date messageSent) {
		this.messageSent = messageSent;
	}

	public void setMessageType(Integer messageType) {
		this.messageType = messageType;
	}

	public void setSenderID(String senderID) {
		this.senderID = senderID;
	}

	public void setSenderType(Integer senderType) {
		this.senderType = senderType;
	}
	
	/**
	 * Receivers are left out of this text, so two beans that differ only in receivers print the
	 * same.
	 */
	@Override
	public String toString() {
		return "MessageBean [messageID=" + messageID + ", senderID="
				+ senderID + ", senderType=" + senderType + ", message="
				+ message + ", messageSent=" + messageSent + ", messageType="
				+ messageType + "]";
	}
	
	
}
