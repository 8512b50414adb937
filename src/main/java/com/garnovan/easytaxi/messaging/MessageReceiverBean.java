package com.garnovan.easytaxi.messaging;

/**
 * One receiver of a MessageBean, named like its sender: the receiver's ID and type.
 */
public class MessageReceiverBean {
	private String receiverID;
	private Integer receiverType;

	public String getReceiverID() {
		return receiverID;
	}

	public Integer getReceiverType() {
		return receiverType;
	}

	public void setReceiverID(String receiverID) {
		this.receiverID = receiverID;
	}

	public void setReceiverType(Integer receiverType) {
		this.receiverType = receiverType;
	}

	@Override
	public String toString() {
		return "MessageReceiverBean [receiverID=" + receiverID + ", receiverType=" + receiverType + "]";
	}
}
