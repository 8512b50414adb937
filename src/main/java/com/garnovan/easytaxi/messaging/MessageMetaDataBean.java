/*
 * Holds a sender, a message type, a set of recipient strings and an ordered list of key/value
 * parameters. The two collections are wrapped by Collections.synchronized*, so single calls from
 * several threads are serialized. Their getters return those live wrappers, so iterating over them
 * needs a lock on the returned collection.
 */
package com.garnovan.easytaxi.messaging;

import com.garnovan.easytaxi.services.mappmodel.KeyValueBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MessageMetaDataBean {
	private String sender = null;
	/**
	 * With the no-arg constructor, the type stays AUDIO until setMessageType changes it.
	 */
	private int    messageType = IMessage.MessageType.AUDIO;
	/**
	 * Because this is a set, adding a recipient that is already there leaves it unchanged.
	 */
	private Set<String> recipients = Collections.synchronizedSet(new HashSet<String>());
	private List<KeyValueBean> parameters = Collections.synchronizedList(new ArrayList<KeyValueBean>());
	
	public MessageMetaDataBean() {}
	
	public MessageMetaDataBean(final String sender, final int messageType) {
		this.sender = sender;
		this.messageType = messageType;
	}

	/**
	 * An existing parameter equal to kv (by KeyValueBean.equals) is removed first, so re-adding it
	 * moves it to the end instead of duplicating it. The contains/remove/add steps are separate
	 * calls and are not atomic together.
	 */
	public void addParameter(final KeyValueBean kv) {
		if (parameters.contains(kv)) {
			parameters.remove(kv);
		}
		parameters.add(kv);
	}
	
	public void addRecipient(final String recipient){
		recipients.add(recipient);
	}
	
	public void clearAllParameters() {
		parameters.clear();
	}
	
	public void clearAllRecipients() {
		recipients.clear();
	}
	
	public boolean containRecipient(final String recipient) {
		return recipients.contains(recipient);
	}
	
	public int getMessageType() {
		return messageType;
	}
	
	public List<KeyValueBean> getParameteres() {
		return parameters;
	}
	
	public Set<String> getRecipients() {
		return recipients;
	}
	
	public String getSender() {
		return sender;
	}
	
	public void removeParameter(final KeyValueBean kv) {
		parameters.remove(kv);
	}
	
	public void removeRecipient(final String recipient) {
		recipients.remove(recipient);
	}
	
	synchronized public void setMessageType(int messageType) {
		this.messageType = messageType;
	}
	
	public void setSender(final String sender) {
		this.sender = sender;
	}
}
