package com.garnovan.taxi.android.driver.lib.android_impl.messaging.manager;

import android.content.Context;
import android.os.Handler;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.soltadex.core.lib.api.sound.ISound;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

/**
 * Message Manager - the only purpose is application singleton responsible for 
 * handling and maintaining messages, such as recording, playing, accepting,
 * sending (recording) and playing notification sounds
 *  
 *
 */
@Singleton
public class MessagesManager extends AbstractOutgoingMessageManager {


	/**
	 * Guice singleton. All message state lives in the base classes, and the constructor only
	 * passes its dependencies on.
	 */
	@Inject
	public MessagesManager(final Context context, final DriverModel driverModel, 
			final Handler UIHande, final DriverServiceProxy serviceProxy, final ISound sound) {
		super(context, driverModel, UIHande, serviceProxy, sound);

	}


}
