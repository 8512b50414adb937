/*
 * Wraps a single getAssetV2 proxy call for a given id as an AbstractTask, whose AssetInfoBean
 * result goes to the supplied completion callback.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.AssetInfoBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.UUID;

public class MenuBalanceAssetTaskV2 extends AbstractTask<AssetInfoBean> {

	private DriverServiceProxy proxy;
	
	private Integer id;
	
	public MenuBalanceAssetTaskV2(DriverServiceProxy proxy, ITaskOnComplete<AssetInfoBean> onCompleteScreen, UUID taskId, Integer id) {
		super(onCompleteScreen, taskId, 1);
				
		this.proxy = proxy;
		this.id = id;
		
		// A null proxy is reported through the inherited onError as a NullPointerException rather
		// than thrown from the constructor.
		if (proxy == null) {
			onError(new NullPointerException("proxy is null"));	
		}
		else {
			this.proxy = proxy;
		}
	}
	
	
	@Override
	protected AssetInfoBean task() {		
		return this.proxy.getAssetV2(this.id);  
	}

}
