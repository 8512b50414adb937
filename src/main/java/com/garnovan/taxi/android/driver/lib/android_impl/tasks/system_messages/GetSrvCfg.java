/*
 * Fetches the services configuration JSON from the S2DM host once and stores it in the driver
 * model. It is stored as a map from service id to a map from language to entry, and only entries
 * whose platform is android are kept. Once the model holds any map, including an empty one, later
 * runs skip the download. An empty response and an HTTP 404 both leave an empty map, and other
 * failures are rethrown.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.tasks.system_messages;

import com.google.gson.Gson;
import com.google.inject.Inject;
import com.soltadex.core.lib.api.IConfigProvider;
import com.soltadex.core.lib.api.net.ICommunicator;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.model.srv_cfg.Root;
import com.garnovan.taxi.android.driver.lib.core_impl.model.srv_cfg.Services_config_ux4_v3;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Loads the services configuration and stores the android entries in the model,
 * grouped by service id and language.
 */
public class GetSrvCfg extends AbstractTask<Void>{
	private final static String URL_PATTERN = "http://%s/EasyTaxiResources/mapps/srv/srv_cfg2";
	protected DriverModel mModel = null;
	protected ICommunicator mCommunicator = null;
	protected IConfigProvider mConfigProvider = null;	
	
	@Inject	
	public GetSrvCfg(DriverModel model, ICommunicator communicator, IConfigProvider configProvider){
		super(null, null, 1);
		this.mModel = model;
		this.mCommunicator = communicator;
		this.mConfigProvider = configProvider;
	}

	// ========================================================================
	// must be called to start execution
	// ========================================================================
	public void execute(ITaskOnComplete<Void> onCompleteListener, UUID uuid) {
		// The callback and uuid are set here because the constructor passes null for both.
		this.callback = onCompleteListener;
		this.uuid = uuid;
		this.execute(3);
	}
	
	
	
	@Override
	protected Void task() {
		if(mModel.getServicesConfig() == null){
			try{
				String url = String.format(URL_PATTERN, this.mConfigProvider.getS2DMServiceHost());
				Gson gson = new Gson();
				InputStreamReader reader = new InputStreamReader(this.mCommunicator.doGetIS(url));
				Root systemSettings;
				try{
					systemSettings = gson.fromJson(reader, Root.class);
				}finally{
					// Closing the reader is best effort, and a close failure does not hide the
					// parsed result.
					try{
						reader.close();
					}catch (IOException ignored) {
					}
				}
				// A null root, a null list or an empty list all store an empty map, so the
				// download is not repeated.
				if(systemSettings == null || systemSettings.getServices_config_ux4_v3() == null || systemSettings.getServices_config_ux4_v3().size() <= 0){
					mModel.setServicesConfig(new HashMap<String, Map<String, Services_config_ux4_v3>>());
				}else{
					Map<String, Map<String, Services_config_ux4_v3>> cfgUnderStore = new HashMap<String, Map<String,Services_config_ux4_v3>>();
					for(Services_config_ux4_v3 oneSrvCfg: systemSettings.getServices_config_ux4_v3()){
						if("android".equals(oneSrvCfg.getPlatform())){
							Map<String, Services_config_ux4_v3> cfgSet = cfgUnderStore.get(oneSrvCfg.getService_id());
							if(cfgSet == null){
								cfgSet = new HashMap<String, Services_config_ux4_v3>();
								cfgUnderStore.put(oneSrvCfg.getService_id(), cfgSet);
							}
							// For example, entries (taxi, en, android), (taxi, de, android) and
							// (taxi, en, ios) give {taxi: {en, de}}. A second android entry with
							// the same service and language replaces the first.
							cfgSet.put(oneSrvCfg.getLang(), oneSrvCfg);
						}
					}

					mModel.setServicesConfig(cfgUnderStore);
				}
			}catch (Throwable e) {
				System.out.println("GetSystemSettings error");
				e.printStackTrace(System.out);
				// Only a 404 from the service request is treated as "no configuration". Anything
				// else propagates, so the model stays null and the next run tries again.
				if(e instanceof EasyTaxiServiceRequestFailed && ((EasyTaxiServiceRequestFailed)e).getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND){
					mModel.setServicesConfig(new HashMap<String, Map<String, Services_config_ux4_v3>>());//just set cfg as empty
				}else{
					throw e;
				}
			}
		}
		
		return null;
	}
}
