/*
 * Turns service and network failures into error toasts. Each public method posts a runnable at the
 * front of the injected handler's queue, and that runnable shows a WebServiceErrorToast with text
 * taken from ServiceErrorMap. Service failures without a mapped message show nothing.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError;

import android.content.Context;
import android.os.Handler;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiNetworkException;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;
import com.garnovan.taxi.android.driver.lib.R;

@Singleton
public class ServiceRequestFailProcessor {

	@Inject
	private ServiceErrorMap 																																								mServiceErrorMap= 							null;

	@Inject
	private Context 																																												mContext 						= 							null;

	@Inject
	private Handler 																																												mHandler 						= 							null;

	public void processException(final EasyTaxiServiceRequestFailed exception) {
		if(exception != null) {
			final String message = mServiceErrorMap.getLocalizedString(exception.getRequestedService(), exception.getResponseCode());
			// Blank text means the request and code pair has no entry, so the failure stays
			// silent. Otherwise the code is appended, turning a mapped message into "message
			// (410)" for a 410.
			if(message != null && ! "".equals(message.trim())) {
				mHandler.postAtFrontOfQueue(new Runnable() {
					
					@Override
					public void run() {
						WebServiceErrorToast.makeAndShowErrorToast(mContext, message + " (" + exception.getResponseCode() + ")");
					}
				});
			}
		}
	}
	public void processNetworkException(final EasyTaxiNetworkException e) {
		if(e != null) {
			// The exception's content is not read. Any non-null network exception shows the same
			// network-error text as the no-argument overload.
			mHandler.postAtFrontOfQueue(new Runnable() {
				
				@Override
				public void run() {
					WebServiceErrorToast.makeAndShowErrorToast(mContext, mServiceErrorMap.getLocalizedString(R.string.exception_network_error));
				}
			});
		}
	}
	public void processNetworkException() {
		mHandler.postAtFrontOfQueue(new Runnable() {
			
			@Override
			public void run() {
				WebServiceErrorToast.makeAndShowErrorToast(mContext, mServiceErrorMap.getLocalizedString(R.string.exception_network_error));
			}
		});
	}
}
