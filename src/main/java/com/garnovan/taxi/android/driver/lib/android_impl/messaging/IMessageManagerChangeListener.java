/*
 * Listener with one callback that receives the new MessageManagerStates value and one callback
 * with no arguments for a new message.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.messaging;

import com.garnovan.taxi.android.driver.lib.android_impl.messaging.manager.MessageManagerStates;

public interface IMessageManagerChangeListener {
	void onStateChanged(MessageManagerStates newState);
	void onMessangeManagerNewMessage();
}
