/*
 * Holds one message's ID, sender, content, send time, type and received flag as a mutable bean;
 * the full constructor sets every field at once and toString prints them all.
 */
package com.garnovan.easytaxi.services.mappmodel.driver;

import java.util.Date;

public class MessageInfoBean {
	
	private Integer messageID;
	private String senderID;
	/**
	 * Sender type and message type are bare Integers, and this class does not check their values.
	 */
	private Integer senderType;
	private String messageContent;
	/**
	 * Stores the caller's Date reference, so later changes to that same Date object are seen here.
	 */
	private Date messageSent;
	private Integer messageType;
	/**
	 * Defaults to FALSE only with the no-argument constructor. The full constructor and the setter
	 * store whatever they are given, null included, so getMessageReceived can return null.
	 */
	private Boolean messageReceived = Boolean.FALSE; 

	public MessageInfoBean() {
		super();
	}

	/**
	 * Arguments map one-to-one onto the fields in declaration order.
	 */
	public MessageInfoBean(Integer messageID, String senderID,
			Integer senderType, String messageContent, Date messageSent,
			Integer messageType, Boolean messageReceived) {
		super();
		this.messageID = messageID;
		this.senderID = senderID;
		this.senderType = senderType;
		this.messageContent = messageContent;
		this.messageSent = messageSent;
		this.messageType = messageType;
		this.messageReceived = messageReceived;
	}

	public String getMessageContent() {
		return messageContent;
	}

	public Integer getMessageID() {
		return messageID;
	}

	public Boolean getMessageReceived() {
		return messageReceived;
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

	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}

	public void setMessageID(Integer messageID) {
		this.messageID = messageID;
	}

	public void setMessageReceived(Boolean messageReceived) {
		this.messageReceived = messageReceived;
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

	@Override
	public String toString() {
		return "MessageInfoBean [messageID=" + messageID + ", senderID="
				+ senderID + ", senderType=" + senderType
				+ ", messageContent=" + messageContent + ", messageSent="
				+ messageSent + ", messageType=" + messageType
				+ ", messageReceived=" + messageReceived + "]";
	}

	
	
	
	

}
