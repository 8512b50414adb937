/*
 * Runs one case per layout row. Each case inflates the layout in a resumed FragmentActivity,
 * through an inflater that swaps every FragmentContainerView for a plain FrameLayout. It checks
 * that DataBindingUtil returned exactly the named Impl class, then walks the public final instance
 * fields of that class's superclass and requires each to be null exactly when the row lists it.
 * Rows are plain strings, so a misspelled layout or class name fails the case with a reflection
 * error rather than an assertion.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainerView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

/**
 * Each layout of DataBinderMapperImpl inflates through DataBindingUtil into the Impl class the mapper
 * names for its default variant, with every view field of its Binding class set, but for the fields
 * that Impl leaves null. It inflates in an activity of the app, where the fragments that a layout
 * names (the top bars' voice button) live.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BindingLayoutsTest
{
	/** Layout, its Impl class under this package, then the Binding fields that Impl passes as null. */
	@ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
	public static Collection<Object[]> layouts()
	{
		// Each row holds the layout resource name, then the Impl class name relative to this
		// test's package, which may carry a subpackage such as databinding or droid_fragments_ui,
		// then any number of field names expected to be null.
		String[][] rows = {
			{"dashboard_ban_fragment", "BanBindingImpl"},
			{"dashboard_fragment", "DashBoardMainFragmentBindingImpl", "doSelfDispatch1", "guideline1"},
			{"dashboard_map_fragment", "droid_fragments_ui.MapBindingImpl"},
			{"dashboard_screen_fragment", "DashboardScreenFragmentBindingImpl"},
			{"end_trip_add_prefs_grid_item", "TravellingUIMeasurablesItemImpl"},
			{"future_order_map_fragment", "FutureOrderMapFragmentBindingImpl"},
			{"future_orders_lits_item", "FutureOrdersListItemBindingImpl", "txtOrdersListItemAddressFrom",
				"txtOrdersListItemAddressFromLabel", "txtOrdersListItemZone", "txtOrdersListItemZoneLabel"},
			{"future_orders_preview_fragment", "FutureOrderPreviewBindingImpl"},
			{"market_order_lits_item", "MarketOrderListItemBindingImpl"},
			{"market_order_map_fragment", "MarketOrderMapFragmentBindingImpl", "hostActionButtons",
				"hostStartAddress", "messageImageView", "orderNoteHolder", "topLeftThings"},
			{"market_order_preview_fragment", "MarketOrderBindingImpl"},
			{"market_order_top_fragment", "MarketOrderTopFragmentBindingImpl"},
			{"order_driving_to_client_fragment", "DrivingToClientOrderFragmentBindingImpl"},
			{"order_driving_to_client_voice_fragment", "DrivingToClientVoiceFragmentBindingImpl"},
			{"order_incoming_fragment", "IncomingOrderBindingImpl"},
			{"order_incoming_top_fragment", "IncomingTopFragmentBindingImpl"},
			{"order_info_client_details", "OrderCustomerInfoBindingImpl"},
			{"order_info_delivery_details", "OrderDeliveryInfoBindingImpl"},
			{"order_info_frgament", "OrderInfoBindingImpl", "constraint1", "dateAndTimeInfoHolder",
				"txtOrderWhen"},
			{"order_map_driving_to_client_fragment", "OrderMapDrivingToClientBindingImpl"},
			{"order_map_incoming_fragment", "OrderMapIncomingBindingImpl"},
			{"order_map_info_fragment", "OrderMapInfoBindingImpl"},
			{"order_map_nav", "OrderMapNavigationBindingImpl"},
			{"order_map_nav_compact", "OrderMapNavCompactBindingImpl"},
			{"order_map_nav_fragment", "OrderMapNavBindingImpl"},
			{"order_map_nav_popup", "OrderMapNavPopupBindingImpl"},
			{"order_map_nav_traveling", "OrderTravelingMapNavTravellingBindingImpl"},
			{"order_map_nav_traveling_fragment", "OrderTravelingMapNavBindingImpl"},
			{"order_map_nav_traveling_popup", "OrderTravelingMapNavTravellingPopupBindingImpl"},
			{"order_map_type_details", "OrderMapTypeDetailsBindingImpl"},
			{"order_map_waiting_client_fragment", "OrderMapWaitingClientBindingImpl"},
			{"order_map_waiting_client_fragment_old", "OrderMapWaitingClientOldBindingImpl"},
			{"order_payment_type_code", "PaymentTypeCodeFragmentBindingImpl"},
			{"order_payment_type_code1", "PaymentTypeCodeFragmentBinding1Impl"},
			{"order_payment_type_fixed_price", "PaymentTypeFixPriceFragmentBindingImpl"},
			{"order_payment_type_sum", "PaymentTypeSumFragmentBindingImpl"},
			{"order_payment_type_sum1", "PaymentTypeSumFragmentBinding1Impl"},
			{"order_payment_type_vaucher_code", "PaymentTypeVaucherCodeFragmentBindingImpl"},
			{"order_top_fragment", "OrderTopFragmentBindingImpl"},
			{"order_top_travelling_fragment", "OrderTopTravellingFragmentBindingImpl"},
			{"order_traveling_end_address_fragment",
				"databinding.OrderTravelingEndAddressFragmentBindingImpl"},
			{"order_traveling_fragment", "TravellingFragmentBindingImpl"},
			{"order_traveling_qr_code_fragment", "OrderTravelingQrCodeBindingImpl"},
			{"order_traveling_taxi_meter_driver_fragment", "OrderTravelingDriverBindingImpl"},
			{"order_traveling_taxi_meter_fragment", "OrderTravelingTaxiMeterBindingImpl", "linearLayout5",
				"tariffName"},
			{"order_traveling_taxi_meter_fragment1", "OrderTravelingTaxiMeter1BindingImpl"},
			{"order_traveling_taxi_meter_measurables_fragment",
				"OrderTravelingTaxiMeterMeasurableFragmentBindingImpl"},
			{"order_traveling_taxi_meter_measurables_list_item",
				"OrderTravelingTaxiMeterMeasurableListItemBindingImpl"},
			{"order_traveling_taxi_meter_qr_code_fragment", "OrderTravelingTaxiMeterQRCodeBindingImpl"},
			{"order_traveling_taxi_meter_top_fragment",
				"databinding.OrderTravelingTaxiMeterTopFragmentBindingImpl"},
			{"order_traveling_with_taxi_meter_fragment", "OrderTravelingWithTaxiMeterBindingImpl",
				"btnDriver", "btnQRCode", "btnTaximeter"},
			{"order_travelling_voice_fragment", "TravellingVoiceFragmentBindingImpl"},
			{"order_voice_fragment", "OrderVoiceTopFragmentBindingImpl"},
			{"order_voice_top_fragment", "databinding.OrderVoiceTopFragmentBindingImpl"},
			{"order_wait_client_voice_fragment", "WaitClientVoiceFragmentBindingImpl"},
			{"order_wait_client_with_taxi_meter_fragment", "OrderWaitClientWithTaxiMeterBindingImpl"},
			{"order_waiting_client_fragment", "WaitingClientOrderFragmentBindingImpl"},
			{"order_waiting_client_taxi_meter_fragment",
				"WaitingClientOrderWithTaxiMeterFragmentBindingImpl"},
			{"payment_taximeter_fragment", "TaxiMeterPaymentAmountBindingImpl"},
			{"payment_type_sum_actions", "PaymentTypeSumActionsImpl"},
			{"pin_pad_layout", "PinPadBindingImpl"},
			{"ux1_activity_login_with_accounts", "droid_fragments_ui.login.LoginScreenTestBindingImpl"},
			{"ux1_activity_login_with_accounts_test", "droid_fragments_ui.login.LoginScreenBindingImpl"},
			{"ux1_df_dashboard_and_map_new", "DashBoardBindingImpl", "centerHost", "doStateBusy",
				"doStateFree", "driverStateNotInService", "exitStateBreak", "hostDashboardData",
				"hostOrdersList", "hostOrdersTypes", "listviewContainer", "marketOrders", "orderList1",
				"pendingOrders", "stateButtons", "stateNotInService", "textView2", "txtDriverBalance"},
			{"ux1_df_traveling_info_with_percent_new", "OrderTravelingBindingImpl", "imgDriverImage"},
			{"ux1_map_order_traveling", "OrderMapTravelingBindingImpl", "backButtonHolder"},
			{"ux1_top_fragment", "databinding.TopFragmentBindingImpl"},
			{"ux1_top_indicators_fragment", "droid_fragments_ui.IndicatorsAndVoiceBindingImpl"},
			{"vaucher_code_keyboard", "VaucherPinPadBindingImpl"},
			{"voice_screen_fragment", "VoiceScreenFragmentBindingImpl"},
			{"voice_top_fragment", "VoiceTopFragmentBindingImpl"},
		};
		List<Object[]> params = new ArrayList<>();
		for (String[] row : rows) {
			// subList(2, length) gives the trailing names and is empty for a two-entry row, in
			// which case every view field must be set; the ux1_map_order_traveling row, for
			// example, yields just backButtonHolder.
			params.add(new Object[] {row[0], row[1], Arrays.asList(row).subList(2, row.length)});
		}
		return params;
	}

	private final String layout;
	private final String impl;
	/**
	 * Binding field names that must be null after inflation; every other public final field must
	 * not be.
	 */
	private final List<String> nullFields;

	/**
	 * The runner passes the three entries of one parameter array in order.
	 */
	public BindingLayoutsTest(String layout, String impl, List<String> nullFields)
	{
		this.layout = layout;
		this.impl = impl;
		this.nullFields = nullFields;
	}

	@Test
	public void inflatesIntoItsBindingWithEveryView() throws Exception
	{
		// setup takes the activity through create, start and resume, so inflation happens in a
		// live activity context.
		Context context = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		// Looks the layout id up by name through reflection on R.layout; a row naming no such
		// layout throws NoSuchFieldException.
		int layoutId = R.layout.class.getField(layout).getInt(null);
		// No parent and no attach: only the binding and its views are built.
		ViewDataBinding binding = DataBindingUtil.inflate(inflater(context), layoutId, null, false);

		// Class equality rather than instanceof, so a different subclass of the same Binding class
		// fails the case.
		assertEquals(Class.forName(getClass().getPackage().getName() + "." + impl), binding.getClass());
		// The Impl's direct superclass is the Binding class that declares the view fields; fields
		// that come from further up are not declared there and are not walked.
		for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
			int modifiers = field.getModifiers();
			// Public final instance fields are taken as the view fields; static constants and
			// non-public fields are skipped.
			if (Modifier.isPublic(modifiers) && Modifier.isFinal(modifiers) && !Modifier.isStatic(modifiers)) {
				// Compares expectation with fact both ways: a listed field that got a view fails,
				// and so does an unlisted field left null.
				assertEquals(layout + "." + field.getName() + " is null", nullFields.contains(field.getName()),
						field.get(binding) == null);
			}
		}
	}

	/**
	 * A FragmentContainerView naming its fragment stands as an empty frame: outside an activity it
	 * cannot add the fragment, which is the hosting screen's part.
	 */
	private static LayoutInflater inflater(Context context)
	{
		// The factory goes on a clone, so the activity's own inflater stays as it was.
		LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
		inflater.setFactory2(new LayoutInflater.Factory2()
		{
			@Override
			public View onCreateView(View parent, String name, Context viewContext, AttributeSet attrs)
			{
				// The tag holds the full class name, so it is compared with getName. Passing attrs
				// keeps the element's id on the FrameLayout, so the binding can still find the
				// view. Returning null lets normal inflation build every other tag.
				return FragmentContainerView.class.getName().equals(name) ? new FrameLayout(viewContext, attrs) : null;
			}

			@Override
			public View onCreateView(String name, Context viewContext, AttributeSet attrs)
			{
				// Views inflated without a parent take the same path with a null parent.
				return onCreateView(null, name, viewContext, attrs);
			}
		});
		return inflater;
	}
}
