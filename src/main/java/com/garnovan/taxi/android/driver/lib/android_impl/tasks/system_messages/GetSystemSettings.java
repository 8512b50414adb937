/*
 * Downloads the system settings JSON through the inherited download(), parses it with Gson and
 * returns the parsed object. That object is null when nothing was downloaded. When the settings
 * enable a welcome URL, the page opens in a web view dialog on the UI thread.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.tasks.system_messages;

import android.content.Context;

import com.google.gson.Gson;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.api.IConfigProvider;
import com.soltadex.core.lib.api.net.ICommunicator;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.garnovan.taxi.android.driver.lib.android_impl.systemTextMessaging.dialog.GenericWebViewDialog;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.model.system_settings.SystemSettings;

import java.util.Set;
import java.util.UUID;

/**
 * Downloads the system settings and shows the welcome page if it is enabled.
 */
public class GetSystemSettings extends GetSystemMessage{

	@Inject
	public GetSystemSettings(@Named("SYSTEM_SETTINGS_TEXT_JSON_FORMAT") String urlPattern, DriverModel model,
			ICommunicator communicator, IConfigProvider configProvider,
			@Named("SYSTEM_MESSAGE_INACTIVE_STATES") Set<String> inStates,
			@Named("ACTIVITY_CONTEXT") Context context){
		super(urlPattern, model, communicator, configProvider, inStates);
		this.context = context;
	}

	private GenericWebViewDialog dialog = null;
	private Context context = null;
	private boolean isAutoLogin = false;

	/**
	 * Binds the callback and uuid before starting, since the constructor passes null for both.
	 */
	public void execute(ITaskOnComplete<SystemSettings> onCompleteListener, UUID uuid) {
		this.callback = onCompleteListener;
		this.uuid = uuid;
		this.execute(3);
	}

	@Override
	protected SystemSettings task(){
		System.out.println("GetSystemSettings start");
		String systemSettings = this.download();
		System.out.println("GetSystemSettings downloaded = "+systemSettings);
		Gson gson = new Gson();

		// Gson returns null for a null string, so a failed download passes through as a null
		// result.
		SystemSettings settings = gson.fromJson(systemSettings , SystemSettings.class);
		if(settings != null && settings.getWellcomeUrl() != null && settings.getWellcomeUrl().getIsEnabled()){
			final String url = settings.getWellcomeUrl().getUrl();
			// The dialog is skipped for a blank URL, during auto login, and when the model says
			// not to show it. setAutoLogin only takes effect if it is called before the task runs.
			if(url != null && !"".equals(url.trim()) && !isAutoLogin && this.mModel.isShowSystemSettingWebDialog()){

				// Android dialogs belong on the UI thread, so showing the dialog is posted rather
				// than done inline. The url is held in a final local so the Runnable can capture
				// it.
				OmgApplication.getInstance().executeOnUIThread(new Runnable() {
					@Override
					public void run() {
						GenericWebViewDialog.showWebViewDialog(context, url);
					}
				});
			}
		}
		System.out.println("GetSystemSettings parsed");
		return settings;
	}


	public void setAutoLogin(boolean isAutoLogin){
		this.isAutoLogin = isAutoLogin;
	}

	public void dismiss(){
		OmgApplication.getInstance().executeOnUIThread(new Runnable() {
			public void run() {
				// The check runs inside the posted Runnable, so it reads the dialog state at the
				// moment the UI thread runs it.
				if(dialog != null && dialog.isShowing()){
					dialog.dismiss();
				}
			}
		});
	}

	public boolean isShowing(){
		return this.dialog != null && this.dialog.isShowing();
	}
}
