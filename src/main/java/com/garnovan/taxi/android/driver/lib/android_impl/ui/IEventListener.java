package com.garnovan.taxi.android.driver.lib.android_impl.ui;

import java.util.Map;

/**
 * Receives the named events that fragments send up to their parent fragment or activity.
 */
public interface IEventListener {

	/**
	 * @param name   the event name
	 * @param params the event's data by key, or null
	 */
	void onEvent(String name, Map<String, Object> params);
}
