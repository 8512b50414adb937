package com.garnovan.taxi.android.driver.lib.android_impl.tasks.sumup;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.driver.SumUpTokenBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.UUID;

/**
 * Obtains a SumUp login token, reusing the cached one while it is still valid.
 */
public class SumUpObtainLoginTokenTask extends AbstractTask<SumUpTokenBean>{
	SumUpTokenBean mSumUpToken = null;
	private DriverServiceProxy proxy = null;
	/**
	 * 
	 * @param proxy service proxy used to request the token
	 * @param onCompleteListener
	 * @param uuid
	 */
	public SumUpObtainLoginTokenTask(DriverServiceProxy proxy, ITaskOnComplete<SumUpTokenBean> onCompleteListener, UUID uuid) {
		super(onCompleteListener, uuid, 0);// no retries
		if(proxy == null){
			onError(new NullPointerException("proxy is null in RateCustomerTask"));
		}else{
			this.proxy = proxy;
		}
	}

	
	@Override
	protected SumUpTokenBean task(){
		if(! hasValidToken()){
			mSumUpToken = this.proxy.getSumUpToken();
		}
		
		return mSumUpToken;
	}
	/**
	 * Checks whether the cached token exists and has not expired yet.
	 * @return true if the cached token can be reused
	 */
	private boolean hasValidToken(){
		return mSumUpToken != null &&
				mSumUpToken.getValidUntil() != null &&
				mSumUpToken.getValidUntil() > System.currentTimeMillis();
	}
}
