/*
 * Base for the message managers. It holds the context, model, service proxy, handler, driver and
 * CC ids, and change listeners, and routes all state through the static MessageManagerStates, so
 * every manager instance sees one shared state. init loads the ids; until it runs, hasCC is false.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.messaging.manager;

import android.content.Context;
import android.os.Handler;

import com.soltadex.core.lib.api.sound.ISound;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.IMessageManagerChangeListener;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.InMessageHolder;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

abstract class AbstractMessageManager
{

	/**
	 * Initial capacity for the subclass's lists; the ten-entry cap itself is written as a literal
	 * there.
	 */
	protected static final int						MAX_CACHED_MESSAGES		= 10;
	/**
	 * The what code for the subclass's refresh messages.
	 */
	protected static final int						MESSAGE_REFRESH			= 101;
	protected static final long						REFRESH_TIMEOUT_MILLIS	= 1000;

	/**
	 * Static, so this one lock serialises init and playback across all manager instances.
	 */
	protected static final Object					MUTEX					= new Object();
	protected List<IMessageManagerChangeListener>	mChangeListeners		= Collections.synchronizedList(new ArrayList<IMessageManagerChangeListener>());

	/**
	 * Holds the value from getDriverPersonalId, which init compares to detect a change of driver.
	 */
	protected String								driverEmail				= "";
	protected String								ccEmail					= "";
	protected DriverServiceProxy					mProxy					= null;
	protected Context								mContext				= null;
	protected DriverModel							mModel					= null;
	protected Handler								mHandler				= null;

	public AbstractMessageManager(
		Context context,
		DriverModel model,
		Handler handler,
		DriverServiceProxy proxy,
		ISound isound)
	{
		this.mContext = context;
		this.mModel = model;
		this.mHandler = handler;
		this.mProxy = proxy;
	}

	protected abstract void clearMessages();

	/**
	 * With no driver loaded, it clears the messages and both ids. Otherwise it clears messages
	 * only when the personal id differs from the stored one (the first call compares against ""),
	 * then reloads the ids. Either way it resets the shared state.
	 */
	public void init()
	{
		synchronized (MUTEX)
		{
			if (this.mModel.getDriverBean() == null)
			{
				clearMessages();
				this.driverEmail = "";
				this.ccEmail = "";
			}
			else
			{
				String driverPersonalId = DriverDataHelper.getDriverPersonalId();

				if (!this.driverEmail.equals(driverPersonalId))
				{
					clearMessages();
				}

				this.driverEmail = driverPersonalId;
				this.ccEmail = DriverDataHelper.getCcServerEmail();
			}
			MessageManagerStates.initState();
		}
	}

	public boolean hasCC()
	{
		return this.ccEmail != null && !"".equals(this.ccEmail);
	}

	public boolean isCallCenter(InMessageHolder message)
	{
		return hasCC() ? this.ccEmail.equals(message.getSender()) : false;
	}

	public void removeChangeListeners(IMessageManagerChangeListener listener)
	{
		this.mChangeListeners.remove(listener);
	}

	public void addChangeListeners(IMessageManagerChangeListener listener)
	{
		if (!this.mChangeListeners.contains(listener))
		{
			this.mChangeListeners.add(listener);
		}
	}

	/**
	 * Busy means recording, playing or auto-playing. While it is true, incoming messages are
	 * parked and new playback is refused.
	 */
	public boolean isUsed()
	{
		return MessageManagerStates.isStateIn(
			MessageManagerStates.RECORDING,
			MessageManagerStates.PLAYING,
			MessageManagerStates.AUTO_PLAY_NEW_IN_MESSAGES);
	}

	public MessageManagerStates getState()
	{
		return MessageManagerStates.getState();
	}

	/**
	 * Listeners hear of a change only when changeState accepts it, and they receive the state read
	 * back afterwards. The result tells callers such as playMessage whether to proceed.
	 */
	protected boolean setState(MessageManagerStates state)
	{
		if (MessageManagerStates.changeState(state))
		{
			for (IMessageManagerChangeListener listener : this.mChangeListeners)
			{
				listener.onStateChanged(this.getState());
			}

			return true;
		}

		return false;
	}
}
