/*
 * Callback whose onInternalServerError runs for replies that carry error code -500.
 */
package com.garnovan.easytaxi.mqtt.api.common;

import com.garnovan.easytaxi.mqtt.api.common.ApiBase.ErrorCode;
import com.garnovan.easytaxi.mqtt.api.common.ApiBase.RequestResponseCallback;

public interface CommonErrorsCallback<T> extends RequestResponseCallback<T>
{
	@ErrorCode(-500)
	public void onInternalServerError();	
}
