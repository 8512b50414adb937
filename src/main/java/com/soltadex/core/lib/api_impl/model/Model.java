/*
 * Exposes the wrapped state context's attributes as a typed key-value model. Values are stored
 * under string keys, reads are cast to the requested class, and the whole store can be cleared.
 */
package com.soltadex.core.lib.api_impl.model;

import com.soltadex.core.lib.api.model.IModel;
import com.soltadex.core.lib.api_impl.ModelStateContext;
import com.soltadex.core.lib.statemachine.ClearableStateContext;
import com.soltadex.core.lib.guice.GuiceIngector;

import org.apache.mina.statemachine.context.StateContext;

public class Model extends ModelStateContext implements IModel{
	public Model(StateContext state){
		super(state);
	}

	@Override
	public <T> T getValue(String key, Class<T> clazz) {
		// clazz.cast(null) returns null, so a null attribute passes straight through. A value of
		// the wrong type is logged and also gives null.
		try {
			return clazz.cast(context.getAttribute(key));
		} catch (ClassCastException cce) {
			GuiceIngector.getLogger().logExceptions(cce);
			return null;
		}
	}

	@Override
	public void setValue(String key, Object value) {
		context.setAttribute(key, value);
	}

	/**
	 * The context is cast here, so it must be a ClearableStateContext or a ClassCastException is
	 * thrown.
	 */
	@Override
	public void clearModel() {
		((ClearableStateContext) context).clearAllAttributes();
	}

	/**
	 * Falls back to defaultValue whenever the typed read gives null. For example, an Integer read
	 * as String returns the default.
	 */
	@Override
	public <T> T getValue(String key, Class<T> clazz, T defaultValue) {
		T value = getValue(key, clazz);
		if (value!=null)
			return value;
		return defaultValue;
	}
}
