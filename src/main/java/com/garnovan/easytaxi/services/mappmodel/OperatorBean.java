/*
 * Describes one operator by name and integer ID, with a recommended flag that stays false until
 * setRecomended changes it.
 */
package com.garnovan.easytaxi.services.mappmodel;

public class OperatorBean {
	private String name;
	private int operatorID;
	private boolean recomended = false;
	
	public String getName() {
		return name;
	}
	public int getOperatorID() {
		return operatorID;
	}
	public boolean isRecomended() {
		return recomended;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOperatorID(int operatorID) {
		this.operatorID = operatorID;
	}
	public void setRecomended(boolean recomended) {
		this.recomended = recomended;
	}
	@Override
	public String toString() {
		// The printed label is OperatorListElement, not the class name, so searches in logs must
		// use that prefix.
		return "OperatorListElement [operatorID=" + operatorID + ", name="
				+ name + ", recomended=" + recomended + "]";
	}
	
}
