/*
 * Runs one Robolectric test per layout name in a fixed list, with a plain Application, so no app
 * start-up code runs. Each run resolves the name to a layout id in the app package and inflates
 * that layout into a throwaway FrameLayout without attaching it. It then measures and lays out the
 * root at a fixed 800 by 1280 pixels. There are no assertions after inflation, so a run passes
 * when inflation, measuring and layout throw nothing. A run fails on a name with no layout
 * resource or on any exception from a view's constructor, onMeasure or onLayout.
 */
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
	/**
	 * The name pattern "{0}" labels each run with its layout name, so a failure report names the
	 * broken layout.
	 */
	@ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
	public static Collection<Object[]> layouts()
	{
		// These must match layout resource file names exactly. A name that has no resource is not
		// skipped: its run fails the id check.
		String[] names = {
			"advertising_activity", "common_mapbox_map_view", "dashboard_map_order_hosts_fragment",
			"dashboard_orders_fragment", "df_payment_type_fixed_price", "df_payment_type_sum",
			"df_pos_payment_type_sum", "dialog_error", "dialog_header_message_button",
			"dual_hosts_fragment", "help_order_presentation", "help_orders_dropdown_list",
			"languages_dropdown_list", "languages_dropdown_list_item", "menu_help_withdraws",
			"menu_zone_details_fragment", "menu_zone_details_fragment_list_item", "menu_zone_fragment",
			"menu_zone_fragment_list_item", "menu_zone_load_v2_cars_list_item", "menu_zone_load_v2_list",
			"menu_zone_load_v2_list_item", "menu_zone_load_v2_list_zone_details", "menu_zone_load_v2_main",
			"menu_zone_load_v2_orders_list_item", "order_payment_fixed_price_with_instructions_fragment",
			"orders_selector", "payment_activity",
			"payment_dialog_header_message_two_buttons_with_rating_bar",
			"payment_dialog_message_one_button", "payment_type_code_fragment", "pmnt_confirm_code_progress",
			"pmnt_dialog_electronic_payment_error", "pmnt_dialog_electronic_payment_success",
			"pmnt_dialog_pos_payment_success", "pos_dialog_error", "pos_payment_connection_error_dialog",
			"pos_payment_success_dialog", "pos_payment_tips", "resolve_address_marker",
			"scc_voice_fragment_general", "scc_voice_in_message_item", "scc_voice_in_message_list_item",
			"scc_voice_in_message_player_item", "scc_voice_in_messages_exp_list",
			"scc_voice_in_messages_list", "scc_voice_operator_options", "scc_voice_operator_options_item",
			"scc_voice_record_message_fragment", "simple_web_view_help_order", "single_frame_host",
			"single_host", "system_dialog_message_one_button", "system_evn_dialog",
			"system_evn_network_data_connection_dialog", "ux1_activity_splash",
			"ux1_autocompetetextview_item", "ux1_balance_fragment_holder",
			"ux1_bonuses_and_penalties_list_item", "ux1_cache_list_item", "ux1_consumption_list_item",
			"ux1_dashboard_incoming_order", "ux1_dashboard_menu_balance",
			"ux1_dashboard_menu_balance_main_holder", "ux1_dashboard_menu_balance_only",
			"ux1_dashboard_menu_balance_tab_control", "ux1_date_fragment",
			"ux1_df_driving_to_client_fragment", "ux1_df_menu", "ux1_df_menu_new",
			"ux1_df_menu_top_fragment", "ux1_df_order_voice_fragment", "ux1_df_single_fragment_holder",
			"ux1_df_waiting_client_fragment", "ux1_dialog_header_message_button",
			"ux1_dialog_header_permisions_button", "ux1_epayments_list_item", "ux1_eta_dopdown_list_item",
			"ux1_eta_dropdown_list", "ux1_gps_poor_fragment", "ux1_gps_turned_off_fragment",
			"ux1_login_accounts_list", "ux1_login_edit_profile", "ux1_login_enter_pass", "ux1_main_layout",
			"ux1_manual_order", "ux1_map_order_wait_client", "ux1_menu_balance_profit_fragment",
			"ux1_menu_balance_profit_grid_fragment", "ux1_menu_help_dashboard", "ux1_menu_info_dashboard",
			"ux1_menu_new_dashboard", "ux1_menu_profile_change_password_fragment",
			"ux1_menu_profile_driver_data_fragment_dashboard", "ux1_menu_settings_fragment",
			"ux1_menu_trips_row_item", "ux1_month_item_select", "ux1_month_select",
			"ux1_order_customer_image_dialog", "ux1_order_type_discount", "ux1_order_type_fixed_price",
			"ux1_order_type_normal", "ux1_order_type_premium",
			"ux1_payment_dialog_header_message_two_buttons", "ux1_payment_method_easypay",
			"ux1_payment_method_easypay_amount_dropdown_list", "ux1_profit_list_item",
			"ux1_push_messages_list_fragment", "ux1_push_messages_row_item", "ux1_rate_client_rating_bar",
			"ux1_reject_reason_dopdown_list_item", "ux1_taxes_list_item",
			"ux1_topup_account_balance_fragment", "ux1_topups_list_item", "ux1_trip_details_fragment",
			"ux1_trips_list_fragment", "ux1_web_view_holder", "ux1_withdrawals_list_item", "voice_button",
			"voice_image_button", "web_service_error_toast", "web_view_dialog", "web_view_help_app",
			"web_view_help_order", "web_view_help_withdraws", "zones_data_marker"
		};
		// Each row holds one argument, passed to the single-String constructor, so the runner
		// builds one test instance per name.
		Object[][] params = new Object[names.length][];
		for (int i = 0; i < names.length; i++)
			params[i] = new Object[] { names[i] };
		return Arrays.asList(params);
	}

	/**
	 * Set once per instance by the runner and used only by inflates().
	 */
	private final String name;

	public HandInflatedLayoutsTest(String name)
	{
		this.name = name;
	}

	@Test
	public void inflates()
	{
		// Wrapping in Theme_Material lets any theme attributes used by the layouts resolve while
		// they inflate.
		Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), android.R.style.Theme_Material);
		// getIdentifier looks the name up at run time and returns 0 when no layout of that name
		// exists in the package.
		int id = ctx.getResources().getIdentifier(name, "layout", ctx.getPackageName());
		assertNotEquals("no layout " + name, 0, id);
		// Passing a parent with attachToRoot false lets the root's layout_ attributes become
		// FrameLayout.LayoutParams, without adding the root to the parent.
		View root = LayoutInflater.from(ctx).inflate(id, new FrameLayout(ctx), false);
		assertNotNull(root);
		// EXACTLY specs force every view to fit a phone-sized 800 by 1280 area, so custom
		// onMeasure code runs with real sizes.
		root.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		// Lays the root out at the same bounds, so onLayout of every view in the tree runs as
		// well.
		root.layout(0, 0, 800, 1280);
	}
}
