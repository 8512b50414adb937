/*
 * Declares a string-keyed value store with typed reads and clearing.
 */
package com.soltadex.core.lib.api.model;

public interface IModel {
	
	public <T> T getValue(String key, Class<T> clazz);
	
	public void setValue(String key, Object value);
	
	public void clearModel();
}
