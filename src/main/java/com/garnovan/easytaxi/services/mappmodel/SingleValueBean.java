/*
 * Wraps one value as a string tagged with its ValueType: each typed constructor sets both, so 42L
 * gives "42" with LONG and 1.5 gives "1.5" with DOUBLE, while the no-arg constructor leaves both
 * null.
 */
package com.garnovan.easytaxi.services.mappmodel;

public class SingleValueBean {
	public static enum ValueType{LONG,DOUBLE,STRING};
	private String value;
	private ValueType type;
	public SingleValueBean(){
	    
	}
	public SingleValueBean(double value){
		setType(ValueType.DOUBLE);
		setValue(Double.toString(value));
	}
	public SingleValueBean(long value){
		setType(ValueType.LONG);
		setValue(Long.toString(value));
	}
	public SingleValueBean(String value){
		setType(ValueType.STRING);
		setValue(value);
	}
	public ValueType getType() {
		return type;
	}
	public String getValue() {
		return value;
	}
	public void setType(ValueType type) {
		this.type = type;
	}
	public void setValue(String value) {
		this.value = value;
	}
	@Override
	public String toString() {
		return "SingleValueBean [value=" + value + ", type=" + type + "]";
	}
}
