/*
 * Guice module with bindings that do not need Android APIs of their own: the config provider, a
 * singleton S2DM service, the manual order process and a map auto-rotation flag.
 */
package com.garnovan.taxi.android.driver.lib.guice;

import com.google.inject.AbstractModule;
import com.google.inject.Scopes;
import com.google.inject.name.Names;
import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.api.IConfigProvider;
import com.soltadex.core.lib.api.s2dm.S2DMService;
import com.soltadex.core.lib.api_impl.s2dm.S2DMServiceImpl;
import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.api.market_orders.IManualOrderProcess;
import com.garnovan.taxi.android.driver.lib.core_impl.configprovider.DriverConfigProvider;
import com.garnovan.taxi.android.driver.lib.core_impl.market_orders.ManualOrderProcess;

public class GuiceDriverBaseLibBaseBindsJavaImlp extends AbstractModule {

	@Override
	protected void configure() {
		bind(IConfigProvider.class).to(DriverConfigProvider.class);
		bind(S2DMService.class).to(S2DMServiceImpl.class).in(Scopes.SINGLETON);
		// Without a scope, Guice creates a new ManualOrderProcess for each injection.
		bind(IManualOrderProcess.class).to(ManualOrderProcess.class);
		// The flag is read from the application's boolean resource once, when the module is
		// configured, so the application instance must exist before the injector is built.
		bind(Boolean.class).annotatedWith(Names.named(GuiceDriverBaseLibNamedConstants.CONFIG_MAP_AUTO_ROTATED)).toInstance(OmgApplication.getInstance().getResources().getBoolean(R.bool.is_map_auto_rotated_enabled));
	}
}
