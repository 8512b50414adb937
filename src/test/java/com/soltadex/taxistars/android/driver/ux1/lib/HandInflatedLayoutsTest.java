package com.soltadex.taxistars.android.driver.ux1.lib;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Each layout that the code inflates by hand inflates from the app's resources, with its views. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HandInflatedLayoutsTest
{
	@ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
	public static Collection<Object[]> layouts()
	{
		String[] names = {
			"advertising_activity", "dashboard_map_order_hosts_fragment", "dialog_error",
			"dialog_header_message_button", "dual_hosts_fragment", "menu_zone_load_v2_main",
			"payment_activity", "payment_dialog_header_message_two_buttons_with_rating_bar",
			"payment_dialog_message_one_button", "pmnt_confirm_code_progress",
			"pmnt_dialog_electronic_payment_error", "pmnt_dialog_electronic_payment_success",
			"pmnt_dialog_pos_payment_success", "pos_dialog_error", "pos_payment_connection_error_dialog",
			"pos_payment_success_dialog", "scc_voice_fragment_general", "single_frame_host", "single_host",
			"system_dialog_message_one_button", "system_evn_dialog",
			"system_evn_network_data_connection_dialog", "ux1_activity_splash",
			"ux1_balance_fragment_holder", "ux1_df_menu_new", "ux1_df_single_fragment_holder",
			"ux1_dialog_header_message_button", "ux1_dialog_header_permisions_button", "ux1_main_layout",
			"ux1_order_customer_image_dialog", "ux1_payment_dialog_header_message_two_buttons",
			"ux1_rate_client_rating_bar", "ux1_web_view_holder", "web_service_error_toast",
			"web_view_dialog"
		};
		Object[][] params = new Object[names.length][];
		for (int i = 0; i < names.length; i++)
			params[i] = new Object[] { names[i] };
		return Arrays.asList(params);
	}

	private final String name;

	public HandInflatedLayoutsTest(String name)
	{
		this.name = name;
	}

	@Test
	public void inflates()
	{
		Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), android.R.style.Theme_Material);
		int id = ctx.getResources().getIdentifier(name, "layout", ctx.getPackageName());
		assertNotEquals("no layout " + name, 0, id);
		View root = LayoutInflater.from(ctx).inflate(id, new FrameLayout(ctx), false);
		assertNotNull(root);
		root.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 800, 1280);
	}
}
