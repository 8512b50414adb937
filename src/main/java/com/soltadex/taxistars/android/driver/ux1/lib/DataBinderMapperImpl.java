/*
 * Turns this module's layout resource ids and root-view tags into concrete ViewDataBinding
 * objects, and turns binding-variable ids into their names. getDataBinder first converts an
 * R.layout id into a dense internal number from 1 to 71 using INTERNAL_LAYOUT_ID_LOOKUP. It then
 * reads the root view's tag and hands off to one of two switch methods, split by blocks of 50,
 * which build the binding class whose tag string matches exactly. getLayoutId runs the other way,
 * from a tag string to an R.layout id, using InnerLayoutIdLookup. The static tables are filled
 * once in static initializers and are only read by the methods shown here, and collectDependencies
 * names two further mappers for layouts this one does not know.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.databinding.OrderTravelingEndAddressFragmentBindingImpl;
import com.soltadex.taxistars.android.driver.ux1.lib.databinding.OrderTravelingTaxiMeterTopFragmentBindingImpl;
import com.soltadex.taxistars.android.driver.ux1.lib.databinding.TopFragmentBindingImpl;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.IndicatorsAndVoiceBindingImpl;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.MapBindingImpl;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.MapBindingLandImpl;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.login.LoginScreenBindingImpl;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.login.LoginScreenTestBindingImpl;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.login.LoginScreenTestBindingLandImpl;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.login.LoginScreenTestBindingPortImpl;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.login.LoginScreenTestBindingSw360dpPortImpl;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.login.LoginScreenTestBindingSw600dpImpl;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.login.LoginScreenTestBindingSw600dpLandImpl;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.login.LoginScreenTestBindingSw600dpPortImpl;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.login.LoginScreenTestBindingSw720dpImpl;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.login.LoginScreenTestBindingSw720dpPortImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data binding runtime asks this DataBinderMapper subclass for bindings. Every answer is a
 * table lookup plus a tag comparison, and nothing here keeps per-call state. A return of null
 * means "not one of this module's layouts", and an exception means the layout is known but the
 * view does not fit it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal layout numbers run densely from 1 to 71, and 0 is never used. SparseIntArray.get
   * returns 0 for a missing key, so getDataBinder can treat 0 as "unknown layout" without a
   * separate contains check.
   */
  private static final int LAYOUT_DASHBOARDBANFRAGMENT = 1;

  private static final int LAYOUT_DASHBOARDFRAGMENT = 2;

  private static final int LAYOUT_DASHBOARDMAPFRAGMENT = 3;

  private static final int LAYOUT_DASHBOARDSCREENFRAGMENT = 4;

  private static final int LAYOUT_ENDTRIPADDPREFSGRIDITEM = 5;

  private static final int LAYOUT_FUTUREORDERMAPFRAGMENT = 6;

  private static final int LAYOUT_FUTUREORDERSLITSITEM = 7;

  private static final int LAYOUT_FUTUREORDERSPREVIEWFRAGMENT = 8;

  private static final int LAYOUT_MARKETORDERLITSITEM = 9;

  private static final int LAYOUT_MARKETORDERMAPFRAGMENT = 10;

  private static final int LAYOUT_MARKETORDERPREVIEWFRAGMENT = 11;

  private static final int LAYOUT_MARKETORDERTOPFRAGMENT = 12;

  private static final int LAYOUT_ORDERDRIVINGTOCLIENTFRAGMENT = 13;

  private static final int LAYOUT_ORDERDRIVINGTOCLIENTVOICEFRAGMENT = 14;

  private static final int LAYOUT_ORDERINCOMINGFRAGMENT = 15;

  private static final int LAYOUT_ORDERINCOMINGTOPFRAGMENT = 16;

  private static final int LAYOUT_ORDERINFOCLIENTDETAILS = 17;

  private static final int LAYOUT_ORDERINFODELIVERYDETAILS = 18;

  private static final int LAYOUT_ORDERINFOFRGAMENT = 19;

  private static final int LAYOUT_ORDERMAPDRIVINGTOCLIENTFRAGMENT = 20;

  private static final int LAYOUT_ORDERMAPINCOMINGFRAGMENT = 21;

  private static final int LAYOUT_ORDERMAPINFOFRAGMENT = 22;

  private static final int LAYOUT_ORDERMAPNAV = 23;

  private static final int LAYOUT_ORDERMAPNAVCOMPACT = 24;

  private static final int LAYOUT_ORDERMAPNAVFRAGMENT = 25;

  private static final int LAYOUT_ORDERMAPNAVPOPUP = 26;

  private static final int LAYOUT_ORDERMAPNAVTRAVELING = 27;

  private static final int LAYOUT_ORDERMAPNAVTRAVELINGFRAGMENT = 28;

  private static final int LAYOUT_ORDERMAPNAVTRAVELINGPOPUP = 29;

  private static final int LAYOUT_ORDERMAPTYPEDETAILS = 30;

  private static final int LAYOUT_ORDERMAPWAITINGCLIENTFRAGMENT = 31;

  /**
   * This layout is a separate resource from the one above and gets its own number, its own case
   * and its own binding class.
   */
  private static final int LAYOUT_ORDERMAPWAITINGCLIENTFRAGMENTOLD = 32;

  private static final int LAYOUT_ORDERPAYMENTTYPECODE = 33;

  /**
   * order_payment_type_code1 is a different layout resource from order_payment_type_code. Each
   * number maps to exactly one R.layout value, so similar names still need distinct entries here,
   * in the lookup and in the switch.
   */
  private static final int LAYOUT_ORDERPAYMENTTYPECODE1 = 34;

  private static final int LAYOUT_ORDERPAYMENTTYPEFIXEDPRICE = 35;

  private static final int LAYOUT_ORDERPAYMENTTYPESUM = 36;

  private static final int LAYOUT_ORDERPAYMENTTYPESUM1 = 37;

  private static final int LAYOUT_ORDERPAYMENTTYPEVAUCHERCODE = 38;

  private static final int LAYOUT_ORDERTOPFRAGMENT = 39;

  private static final int LAYOUT_ORDERTOPTRAVELLINGFRAGMENT = 40;

  private static final int LAYOUT_ORDERTRAVELINGENDADDRESSFRAGMENT = 41;

  private static final int LAYOUT_ORDERTRAVELINGFRAGMENT = 42;

  private static final int LAYOUT_ORDERTRAVELINGQRCODEFRAGMENT = 43;

  private static final int LAYOUT_ORDERTRAVELINGTAXIMETERDRIVERFRAGMENT = 44;

  private static final int LAYOUT_ORDERTRAVELINGTAXIMETERFRAGMENT = 45;

  private static final int LAYOUT_ORDERTRAVELINGTAXIMETERFRAGMENT1 = 46;

  private static final int LAYOUT_ORDERTRAVELINGTAXIMETERMEASURABLESFRAGMENT = 47;

  private static final int LAYOUT_ORDERTRAVELINGTAXIMETERMEASURABLESLISTITEM = 48;

  private static final int LAYOUT_ORDERTRAVELINGTAXIMETERQRCODEFRAGMENT = 49;

  /**
   * 50 is the last number served by internalGetViewDataBinding0, because (50 - 1) / 50 = 0 in
   * getDataBinder. Renumbering across this boundary means moving the matching case to the other
   * switch method.
   */
  private static final int LAYOUT_ORDERTRAVELINGTAXIMETERTOPFRAGMENT = 50;

  /**
   * 51 is the first number served by internalGetViewDataBinding1, because (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ORDERTRAVELINGWITHTAXIMETERFRAGMENT = 51;

  private static final int LAYOUT_ORDERTRAVELLINGVOICEFRAGMENT = 52;

  private static final int LAYOUT_ORDERVOICEFRAGMENT = 53;

  private static final int LAYOUT_ORDERVOICETOPFRAGMENT = 54;

  private static final int LAYOUT_ORDERWAITCLIENTVOICEFRAGMENT = 55;

  private static final int LAYOUT_ORDERWAITCLIENTWITHTAXIMETERFRAGMENT = 56;

  private static final int LAYOUT_ORDERWAITINGCLIENTFRAGMENT = 57;

  private static final int LAYOUT_ORDERWAITINGCLIENTTAXIMETERFRAGMENT = 58;

  private static final int LAYOUT_PAYMENTTAXIMETERFRAGMENT = 59;

  private static final int LAYOUT_PAYMENTTYPESUMACTIONS = 60;

  private static final int LAYOUT_PINPADLAYOUT = 61;

  /**
   * This layout has nine resource-qualifier variants, the most of any entry. Its case in
   * internalGetViewDataBinding1 tests all nine tags.
   */
  private static final int LAYOUT_UX1ACTIVITYLOGINWITHACCOUNTS = 62;

  private static final int LAYOUT_UX1ACTIVITYLOGINWITHACCOUNTSTEST = 63;

  private static final int LAYOUT_UX1DFDASHBOARDANDMAPNEW = 64;

  private static final int LAYOUT_UX1DFTRAVELINGINFOWITHPERCENTNEW = 65;

  private static final int LAYOUT_UX1MAPORDERTRAVELING = 66;

  private static final int LAYOUT_UX1TOPFRAGMENT = 67;

  private static final int LAYOUT_UX1TOPINDICATORSFRAGMENT = 68;

  private static final int LAYOUT_VAUCHERCODEKEYBOARD = 69;

  private static final int LAYOUT_VOICESCREENFRAGMENT = 70;

  /**
   * 71 is the highest number and matches the capacity given to INTERNAL_LAYOUT_ID_LOOKUP. Numbers
   * up to 100 still fall into the second switch method. A number of 101 or more gives a quotient
   * of 2, which has no case in getDataBinder, so it would silently return null.
   */
  private static final int LAYOUT_VOICETOPFRAGMENT = 71;

  /**
   * Keyed by R.layout value, with the internal number as the value. The initial capacity of 71
   * gives one slot per layout constant, so the table does not need to grow while the static block
   * fills it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(71);

  static {
    // Runs once when the class is first initialized, before any getDataBinder call can read the
    // table. Each put pairs one R.layout resource with its internal number, and every number from
    // 1 to 71 is used exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_ban_fragment, LAYOUT_DASHBOARDBANFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_fragment, LAYOUT_DASHBOARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_map_fragment, LAYOUT_DASHBOARDMAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_screen_fragment, LAYOUT_DASHBOARDSCREENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.end_trip_add_prefs_grid_item, LAYOUT_ENDTRIPADDPREFSGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.future_order_map_fragment, LAYOUT_FUTUREORDERMAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.future_orders_lits_item, LAYOUT_FUTUREORDERSLITSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.future_orders_preview_fragment, LAYOUT_FUTUREORDERSPREVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_order_lits_item, LAYOUT_MARKETORDERLITSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_order_map_fragment, LAYOUT_MARKETORDERMAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_order_preview_fragment, LAYOUT_MARKETORDERPREVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_order_top_fragment, LAYOUT_MARKETORDERTOPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_driving_to_client_fragment, LAYOUT_ORDERDRIVINGTOCLIENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_driving_to_client_voice_fragment, LAYOUT_ORDERDRIVINGTOCLIENTVOICEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_incoming_fragment, LAYOUT_ORDERINCOMINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_incoming_top_fragment, LAYOUT_ORDERINCOMINGTOPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_info_client_details, LAYOUT_ORDERINFOCLIENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_info_delivery_details, LAYOUT_ORDERINFODELIVERYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_info_frgament, LAYOUT_ORDERINFOFRGAMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_map_driving_to_client_fragment, LAYOUT_ORDERMAPDRIVINGTOCLIENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_map_incoming_fragment, LAYOUT_ORDERMAPINCOMINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_map_info_fragment, LAYOUT_ORDERMAPINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_map_nav, LAYOUT_ORDERMAPNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_map_nav_compact, LAYOUT_ORDERMAPNAVCOMPACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_map_nav_fragment, LAYOUT_ORDERMAPNAVFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_map_nav_popup, LAYOUT_ORDERMAPNAVPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_map_nav_traveling, LAYOUT_ORDERMAPNAVTRAVELING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_map_nav_traveling_fragment, LAYOUT_ORDERMAPNAVTRAVELINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_map_nav_traveling_popup, LAYOUT_ORDERMAPNAVTRAVELINGPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_map_type_details, LAYOUT_ORDERMAPTYPEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_map_waiting_client_fragment, LAYOUT_ORDERMAPWAITINGCLIENTFRAGMENT);
    // The _old layout is registered like any other. Dropping its put here would make getDataBinder
    // return null for it, even though its case is still in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_map_waiting_client_fragment_old, LAYOUT_ORDERMAPWAITINGCLIENTFRAGMENTOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_payment_type_code, LAYOUT_ORDERPAYMENTTYPECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_payment_type_code1, LAYOUT_ORDERPAYMENTTYPECODE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_payment_type_fixed_price, LAYOUT_ORDERPAYMENTTYPEFIXEDPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_payment_type_sum, LAYOUT_ORDERPAYMENTTYPESUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_payment_type_sum1, LAYOUT_ORDERPAYMENTTYPESUM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_payment_type_vaucher_code, LAYOUT_ORDERPAYMENTTYPEVAUCHERCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_top_fragment, LAYOUT_ORDERTOPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_top_travelling_fragment, LAYOUT_ORDERTOPTRAVELLINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_traveling_end_address_fragment, LAYOUT_ORDERTRAVELINGENDADDRESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_traveling_fragment, LAYOUT_ORDERTRAVELINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_traveling_qr_code_fragment, LAYOUT_ORDERTRAVELINGQRCODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_traveling_taxi_meter_driver_fragment, LAYOUT_ORDERTRAVELINGTAXIMETERDRIVERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_traveling_taxi_meter_fragment, LAYOUT_ORDERTRAVELINGTAXIMETERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_traveling_taxi_meter_fragment1, LAYOUT_ORDERTRAVELINGTAXIMETERFRAGMENT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_traveling_taxi_meter_measurables_fragment, LAYOUT_ORDERTRAVELINGTAXIMETERMEASURABLESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_traveling_taxi_meter_measurables_list_item, LAYOUT_ORDERTRAVELINGTAXIMETERMEASURABLESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_traveling_taxi_meter_qr_code_fragment, LAYOUT_ORDERTRAVELINGTAXIMETERQRCODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_traveling_taxi_meter_top_fragment, LAYOUT_ORDERTRAVELINGTAXIMETERTOPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_traveling_with_taxi_meter_fragment, LAYOUT_ORDERTRAVELINGWITHTAXIMETERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_travelling_voice_fragment, LAYOUT_ORDERTRAVELLINGVOICEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_voice_fragment, LAYOUT_ORDERVOICEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_voice_top_fragment, LAYOUT_ORDERVOICETOPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_wait_client_voice_fragment, LAYOUT_ORDERWAITCLIENTVOICEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_wait_client_with_taxi_meter_fragment, LAYOUT_ORDERWAITCLIENTWITHTAXIMETERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_waiting_client_fragment, LAYOUT_ORDERWAITINGCLIENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_waiting_client_taxi_meter_fragment, LAYOUT_ORDERWAITINGCLIENTTAXIMETERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_taximeter_fragment, LAYOUT_PAYMENTTAXIMETERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_type_sum_actions, LAYOUT_PAYMENTTYPESUMACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pin_pad_layout, LAYOUT_PINPADLAYOUT);
    // The layout ux1_activity_login_with_accounts and its _test sibling are separate resources
    // with separate numbers. The switch builds LoginScreenTest* classes for the first and
    // LoginScreenBindingImpl for the second.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ux1_activity_login_with_accounts, LAYOUT_UX1ACTIVITYLOGINWITHACCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ux1_activity_login_with_accounts_test, LAYOUT_UX1ACTIVITYLOGINWITHACCOUNTSTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ux1_df_dashboard_and_map_new, LAYOUT_UX1DFDASHBOARDANDMAPNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ux1_df_traveling_info_with_percent_new, LAYOUT_UX1DFTRAVELINGINFOWITHPERCENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ux1_map_order_traveling, LAYOUT_UX1MAPORDERTRAVELING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ux1_top_fragment, LAYOUT_UX1TOPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ux1_top_indicators_fragment, LAYOUT_UX1TOPINDICATORSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vaucher_code_keyboard, LAYOUT_VAUCHERCODEKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voice_screen_fragment, LAYOUT_VOICESCREENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voice_top_fragment, LAYOUT_VOICETOPFRAGMENT);
  }

  /**
   * Handles internal numbers 1 to 50. Each case tests the tag against the variants of one layout
   * and constructs the binding class for the first exact match, passing component and view through
   * unchanged. If no variant matches, it throws IllegalArgumentException naming the layout and the
   * received tag. A view whose hierarchy differs from the layout id it was requested for therefore
   * fails here, before any binding class reads its children.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case ends either in a return or in a throw, so no case falls through into the next
    // one.
    switch(internalId) {
      // A tag holds the resource directory and layout name, for example
      // "layout/dashboard_ban_fragment_0" for a view inflated from the default layout directory.
      // Only this single default-directory variant exists for this layout.
      case  LAYOUT_DASHBOARDBANFRAGMENT: {
        // Calling equals on the string literal returns false when the tag is not a String, so any
        // non-String tag ends in the exception below instead of a ClassCastException.
        if ("layout/dashboard_ban_fragment_0".equals(tag)) {
          return new BanBindingImpl(component, view);
        }
        // The tag is appended through string concatenation, so its toString() output goes into the
        // message for diagnosis.
        throw new IllegalArgumentException("The tag for dashboard_ban_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDFRAGMENT: {
        // Two variants exist, the default directory and layout-land. The tag names the directory
        // the view was inflated from, which is how the matching binding class is chosen even
        // though both share one R.layout id.
        if ("layout/dashboard_fragment_0".equals(tag)) {
          return new DashBoardMainFragmentBindingImpl(component, view);
        }
        if ("layout-land/dashboard_fragment_0".equals(tag)) {
          return new DashBoardMainFragmentBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDMAPFRAGMENT: {
        // MapBindingImpl and MapBindingLandImpl are imported from the droid_fragments_ui package,
        // while most classes in this switch are referred to by simple name from this class's own
        // package.
        if ("layout/dashboard_map_fragment_0".equals(tag)) {
          return new MapBindingImpl(component, view);
        }
        if ("layout-land/dashboard_map_fragment_0".equals(tag)) {
          return new MapBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_map_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDSCREENFRAGMENT: {
        if ("layout/dashboard_screen_fragment_0".equals(tag)) {
          return new DashboardScreenFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_screen_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ENDTRIPADDPREFSGRIDITEM: {
        if ("layout/end_trip_add_prefs_grid_item_0".equals(tag)) {
          // The class built here does not share the layout's name. Only the tag string decides the
          // class, so renaming either side means updating this case.
          return new TravellingUIMeasurablesItemImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for end_trip_add_prefs_grid_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FUTUREORDERMAPFRAGMENT: {
        if ("layout/future_order_map_fragment_0".equals(tag)) {
          return new FutureOrderMapFragmentBindingImpl(component, view);
        }
        if ("layout-land/future_order_map_fragment_0".equals(tag)) {
          return new FutureOrderMapFragmentBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for future_order_map_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FUTUREORDERSLITSITEM: {
        // Here the landscape tag is tested before the default one. Each test is an exact string
        // match and the strings are distinct, so the order of the checks never changes which class
        // is built.
        if ("layout-land/future_orders_lits_item_0".equals(tag)) {
          return new FutureOrdersListItemBindingLandImpl(component, view);
        }
        if ("layout/future_orders_lits_item_0".equals(tag)) {
          return new FutureOrdersListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for future_orders_lits_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FUTUREORDERSPREVIEWFRAGMENT: {
        if ("layout/future_orders_preview_fragment_0".equals(tag)) {
          return new FutureOrderPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for future_orders_preview_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETORDERLITSITEM: {
        if ("layout/market_order_lits_item_0".equals(tag)) {
          return new MarketOrderListItemBindingImpl(component, view);
        }
        if ("layout-land/market_order_lits_item_0".equals(tag)) {
          return new MarketOrderListItemBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_order_lits_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETORDERMAPFRAGMENT: {
        // Three variants exist. "layout-sw600dp-land/..." is its own string, so a view from that
        // directory only matches this first test and never the plain "layout-land/..." one below.
        if ("layout-sw600dp-land/market_order_map_fragment_0".equals(tag)) {
          return new MarketOrderMapFragmentBindingSw600dpLandImpl(component, view);
        }
        if ("layout/market_order_map_fragment_0".equals(tag)) {
          return new MarketOrderMapFragmentBindingImpl(component, view);
        }
        if ("layout-land/market_order_map_fragment_0".equals(tag)) {
          return new MarketOrderMapFragmentBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_order_map_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETORDERPREVIEWFRAGMENT: {
        if ("layout/market_order_preview_fragment_0".equals(tag)) {
          return new MarketOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_order_preview_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETORDERTOPFRAGMENT: {
        if ("layout/market_order_top_fragment_0".equals(tag)) {
          return new MarketOrderTopFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_order_top_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERDRIVINGTOCLIENTFRAGMENT: {
        if ("layout/order_driving_to_client_fragment_0".equals(tag)) {
          return new DrivingToClientOrderFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_driving_to_client_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERDRIVINGTOCLIENTVOICEFRAGMENT: {
        if ("layout/order_driving_to_client_voice_fragment_0".equals(tag)) {
          return new DrivingToClientVoiceFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_driving_to_client_voice_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERINCOMINGFRAGMENT: {
        if ("layout/order_incoming_fragment_0".equals(tag)) {
          return new IncomingOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_incoming_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERINCOMINGTOPFRAGMENT: {
        if ("layout/order_incoming_top_fragment_0".equals(tag)) {
          return new IncomingTopFragmentBindingImpl(component, view);
        }
        if ("layout-land/order_incoming_top_fragment_0".equals(tag)) {
          return new IncomingTopFragmentBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_incoming_top_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERINFOCLIENTDETAILS: {
        if ("layout/order_info_client_details_0".equals(tag)) {
          return new OrderCustomerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_info_client_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERINFODELIVERYDETAILS: {
        if ("layout/order_info_delivery_details_0".equals(tag)) {
          return new OrderDeliveryInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_info_delivery_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERINFOFRGAMENT: {
        if ("layout/order_info_frgament_0".equals(tag)) {
          return new OrderInfoBindingImpl(component, view);
        }
        // For example, a tag of "layout-land/order_info_frgament_0" fails the first test and
        // matches this one, so OrderInfoBindingLandImpl is built. The misspelt layout name is part
        // of both the tag and the resource name and must stay as written.
        if ("layout-land/order_info_frgament_0".equals(tag)) {
          return new OrderInfoBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_info_frgament is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERMAPDRIVINGTOCLIENTFRAGMENT: {
        if ("layout-land/order_map_driving_to_client_fragment_0".equals(tag)) {
          return new OrderMapDrivingToClientBindingLandImpl(component, view);
        }
        if ("layout/order_map_driving_to_client_fragment_0".equals(tag)) {
          return new OrderMapDrivingToClientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_map_driving_to_client_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERMAPINCOMINGFRAGMENT: {
        if ("layout-land/order_map_incoming_fragment_0".equals(tag)) {
          return new OrderMapIncomingBindingLandImpl(component, view);
        }
        if ("layout/order_map_incoming_fragment_0".equals(tag)) {
          return new OrderMapIncomingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_map_incoming_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERMAPINFOFRAGMENT: {
        if ("layout/order_map_info_fragment_0".equals(tag)) {
          return new OrderMapInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_map_info_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERMAPNAV: {
        if ("layout/order_map_nav_0".equals(tag)) {
          return new OrderMapNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_map_nav is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERMAPNAVCOMPACT: {
        if ("layout/order_map_nav_compact_0".equals(tag)) {
          return new OrderMapNavCompactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_map_nav_compact is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERMAPNAVFRAGMENT: {
        if ("layout/order_map_nav_fragment_0".equals(tag)) {
          return new OrderMapNavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_map_nav_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERMAPNAVPOPUP: {
        if ("layout/order_map_nav_popup_0".equals(tag)) {
          return new OrderMapNavPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_map_nav_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERMAPNAVTRAVELING: {
        if ("layout/order_map_nav_traveling_0".equals(tag)) {
          return new OrderTravelingMapNavTravellingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_map_nav_traveling is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERMAPNAVTRAVELINGFRAGMENT: {
        if ("layout/order_map_nav_traveling_fragment_0".equals(tag)) {
          return new OrderTravelingMapNavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_map_nav_traveling_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERMAPNAVTRAVELINGPOPUP: {
        if ("layout/order_map_nav_traveling_popup_0".equals(tag)) {
          return new OrderTravelingMapNavTravellingPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_map_nav_traveling_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERMAPTYPEDETAILS: {
        if ("layout-land/order_map_type_details_0".equals(tag)) {
          return new OrderMapTypeDetailsBindingLandImpl(component, view);
        }
        if ("layout/order_map_type_details_0".equals(tag)) {
          return new OrderMapTypeDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_map_type_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERMAPWAITINGCLIENTFRAGMENT: {
        if ("layout/order_map_waiting_client_fragment_0".equals(tag)) {
          return new OrderMapWaitingClientBindingImpl(component, view);
        }
        if ("layout-land/order_map_waiting_client_fragment_0".equals(tag)) {
          return new OrderMapWaitingClientBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_map_waiting_client_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERMAPWAITINGCLIENTFRAGMENTOLD: {
        if ("layout/order_map_waiting_client_fragment_old_0".equals(tag)) {
          return new OrderMapWaitingClientOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_map_waiting_client_fragment_old is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERPAYMENTTYPECODE: {
        if ("layout/order_payment_type_code_0".equals(tag)) {
          return new PaymentTypeCodeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_payment_type_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERPAYMENTTYPECODE1: {
        if ("layout/order_payment_type_code1_0".equals(tag)) {
          // The "1" suffix appears in the layout name, the tag and the class name alike, but only
          // the tag string is compared.
          return new PaymentTypeCodeFragmentBinding1Impl(component, view);
        }
        if ("layout-land/order_payment_type_code1_0".equals(tag)) {
          return new PaymentTypeCodeFragmentBinding1LandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_payment_type_code1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERPAYMENTTYPEFIXEDPRICE: {
        if ("layout/order_payment_type_fixed_price_0".equals(tag)) {
          return new PaymentTypeFixPriceFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_payment_type_fixed_price is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERPAYMENTTYPESUM: {
        if ("layout/order_payment_type_sum_0".equals(tag)) {
          return new PaymentTypeSumFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_payment_type_sum is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERPAYMENTTYPESUM1: {
        if ("layout/order_payment_type_sum1_0".equals(tag)) {
          return new PaymentTypeSumFragmentBinding1Impl(component, view);
        }
        if ("layout-land/order_payment_type_sum1_0".equals(tag)) {
          return new PaymentTypeSumFragmentBinding1LandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_payment_type_sum1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERPAYMENTTYPEVAUCHERCODE: {
        if ("layout/order_payment_type_vaucher_code_0".equals(tag)) {
          return new PaymentTypeVaucherCodeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_payment_type_vaucher_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERTOPFRAGMENT: {
        if ("layout-land/order_top_fragment_0".equals(tag)) {
          return new OrderTopFragmentBindingLandImpl(component, view);
        }
        if ("layout/order_top_fragment_0".equals(tag)) {
          return new OrderTopFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_top_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERTOPTRAVELLINGFRAGMENT: {
        if ("layout/order_top_travelling_fragment_0".equals(tag)) {
          return new OrderTopTravellingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_top_travelling_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERTRAVELINGENDADDRESSFRAGMENT: {
        if ("layout/order_traveling_end_address_fragment_0".equals(tag)) {
          // This class is imported from the databinding subpackage, unlike the same-package simple
          // names used in most other cases.
          return new OrderTravelingEndAddressFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_traveling_end_address_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERTRAVELINGFRAGMENT: {
        if ("layout/order_traveling_fragment_0".equals(tag)) {
          return new TravellingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_traveling_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERTRAVELINGQRCODEFRAGMENT: {
        if ("layout/order_traveling_qr_code_fragment_0".equals(tag)) {
          return new OrderTravelingQrCodeBindingImpl(component, view);
        }
        if ("layout-land/order_traveling_qr_code_fragment_0".equals(tag)) {
          return new OrderTravelingQrCodeBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_traveling_qr_code_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERTRAVELINGTAXIMETERDRIVERFRAGMENT: {
        if ("layout/order_traveling_taxi_meter_driver_fragment_0".equals(tag)) {
          return new OrderTravelingDriverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_traveling_taxi_meter_driver_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERTRAVELINGTAXIMETERFRAGMENT: {
        if ("layout/order_traveling_taxi_meter_fragment_0".equals(tag)) {
          return new OrderTravelingTaxiMeterBindingImpl(component, view);
        }
        if ("layout-land/order_traveling_taxi_meter_fragment_0".equals(tag)) {
          return new OrderTravelingTaxiMeterBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_traveling_taxi_meter_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERTRAVELINGTAXIMETERFRAGMENT1: {
        if ("layout/order_traveling_taxi_meter_fragment1_0".equals(tag)) {
          return new OrderTravelingTaxiMeter1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_traveling_taxi_meter_fragment1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERTRAVELINGTAXIMETERMEASURABLESFRAGMENT: {
        if ("layout/order_traveling_taxi_meter_measurables_fragment_0".equals(tag)) {
          return new OrderTravelingTaxiMeterMeasurableFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_traveling_taxi_meter_measurables_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERTRAVELINGTAXIMETERMEASURABLESLISTITEM: {
        if ("layout/order_traveling_taxi_meter_measurables_list_item_0".equals(tag)) {
          return new OrderTravelingTaxiMeterMeasurableListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_traveling_taxi_meter_measurables_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERTRAVELINGTAXIMETERQRCODEFRAGMENT: {
        if ("layout/order_traveling_taxi_meter_qr_code_fragment_0".equals(tag)) {
          return new OrderTravelingTaxiMeterQRCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_traveling_taxi_meter_qr_code_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERTRAVELINGTAXIMETERTOPFRAGMENT: {
        if ("layout/order_traveling_taxi_meter_top_fragment_0".equals(tag)) {
          return new OrderTravelingTaxiMeterTopFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_traveling_taxi_meter_top_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for a number that has no case. getDataBinder sends only 1 to 50 here, and each
    // of those has a case, so this return is not reached through that path.
    return null;
  }

  /**
   * Handles internal numbers 51 to 71 with the same scheme as internalGetViewDataBinding0: exact
   * tag match, then construct, otherwise throw IllegalArgumentException. getDataBinder routes
   * numbers 51 to 100 here, so layouts numbered 72 to 100 would need cases added to this switch.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ORDERTRAVELINGWITHTAXIMETERFRAGMENT: {
        if ("layout-land/order_traveling_with_taxi_meter_fragment_0".equals(tag)) {
          return new OrderTravelingWithTaxiMeterBindingLandImpl(component, view);
        }
        if ("layout/order_traveling_with_taxi_meter_fragment_0".equals(tag)) {
          return new OrderTravelingWithTaxiMeterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_traveling_with_taxi_meter_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERTRAVELLINGVOICEFRAGMENT: {
        if ("layout/order_travelling_voice_fragment_0".equals(tag)) {
          return new TravellingVoiceFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_travelling_voice_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERVOICEFRAGMENT: {
        if ("layout/order_voice_fragment_0".equals(tag)) {
          // The simple name here is not imported, so it resolves to the class of that name in this
          // class's own package. The layout name differs from the class name, and only the tag
          // decides.
          return new OrderVoiceTopFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_voice_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERVOICETOPFRAGMENT: {
        if ("layout/order_voice_top_fragment_0".equals(tag)) {
          // Written fully qualified because the simple name OrderVoiceTopFragmentBindingImpl
          // already refers to the same-package class built in the case above. This line selects
          // the one in the databinding subpackage instead.
          return new com.soltadex.taxistars.android.driver.ux1.lib.databinding.OrderVoiceTopFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_voice_top_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERWAITCLIENTVOICEFRAGMENT: {
        if ("layout/order_wait_client_voice_fragment_0".equals(tag)) {
          return new WaitClientVoiceFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_wait_client_voice_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERWAITCLIENTWITHTAXIMETERFRAGMENT: {
        if ("layout/order_wait_client_with_taxi_meter_fragment_0".equals(tag)) {
          // Two variants exist. The default tag is tested first, but since the comparison is
          // exact, the order of tests has no effect on the result.
          return new OrderWaitClientWithTaxiMeterBindingImpl(component, view);
        }
        if ("layout-land/order_wait_client_with_taxi_meter_fragment_0".equals(tag)) {
          return new OrderWaitClientWithTaxiMeterBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_wait_client_with_taxi_meter_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERWAITINGCLIENTFRAGMENT: {
        if ("layout/order_waiting_client_fragment_0".equals(tag)) {
          return new WaitingClientOrderFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_waiting_client_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERWAITINGCLIENTTAXIMETERFRAGMENT: {
        if ("layout/order_waiting_client_taxi_meter_fragment_0".equals(tag)) {
          return new WaitingClientOrderWithTaxiMeterFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_waiting_client_taxi_meter_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTTAXIMETERFRAGMENT: {
        if ("layout/payment_taximeter_fragment_0".equals(tag)) {
          return new TaxiMeterPaymentAmountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_taximeter_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTTYPESUMACTIONS: {
        if ("layout/payment_type_sum_actions_0".equals(tag)) {
          return new PaymentTypeSumActionsImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_type_sum_actions is invalid. Received: " + tag);
      }
      case  LAYOUT_PINPADLAYOUT: {
        if ("layout/pin_pad_layout_0".equals(tag)) {
          return new PinPadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pin_pad_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_UX1ACTIVITYLOGINWITHACCOUNTS: {
        // Nine tags for one layout, each naming a different resource directory (smallest-width
        // buckets, orientation, or both) and each building its own class. For instance,
        // "layout-sw600dp/..." and "layout-sw600dp-port/..." are different strings, so each
        // reaches only its own class.
        if ("layout-sw360dp-port/ux1_activity_login_with_accounts_0".equals(tag)) {
          return new LoginScreenTestBindingSw360dpPortImpl(component, view);
        }
        if ("layout-sw600dp-land/ux1_activity_login_with_accounts_0".equals(tag)) {
          return new LoginScreenTestBindingSw600dpLandImpl(component, view);
        }
        if ("layout-sw720dp-port/ux1_activity_login_with_accounts_0".equals(tag)) {
          return new LoginScreenTestBindingSw720dpPortImpl(component, view);
        }
        if ("layout-sw600dp/ux1_activity_login_with_accounts_0".equals(tag)) {
          return new LoginScreenTestBindingSw600dpImpl(component, view);
        }
        if ("layout-port/ux1_activity_login_with_accounts_0".equals(tag)) {
          return new LoginScreenTestBindingPortImpl(component, view);
        }
        if ("layout/ux1_activity_login_with_accounts_0".equals(tag)) {
          return new LoginScreenTestBindingImpl(component, view);
        }
        if ("layout-land/ux1_activity_login_with_accounts_0".equals(tag)) {
          return new LoginScreenTestBindingLandImpl(component, view);
        }
        if ("layout-sw720dp/ux1_activity_login_with_accounts_0".equals(tag)) {
          return new LoginScreenTestBindingSw720dpImpl(component, view);
        }
        if ("layout-sw600dp-port/ux1_activity_login_with_accounts_0".equals(tag)) {
          return new LoginScreenTestBindingSw600dpPortImpl(component, view);
        }
        // Any tag outside the nine above, including one from a qualifier directory not listed
        // here, ends in this exception rather than in a fallback to the default class.
        throw new IllegalArgumentException("The tag for ux1_activity_login_with_accounts is invalid. Received: " + tag);
      }
      case  LAYOUT_UX1ACTIVITYLOGINWITHACCOUNTSTEST: {
        if ("layout/ux1_activity_login_with_accounts_test_0".equals(tag)) {
          // The _test layout has a single default-directory variant, bound to
          // LoginScreenBindingImpl from the login package imports.
          return new LoginScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ux1_activity_login_with_accounts_test is invalid. Received: " + tag);
      }
      case  LAYOUT_UX1DFDASHBOARDANDMAPNEW: {
        // Three variants exist: sw600dp-land, default and port. A device in landscape below 600dp
        // has no land variant here, so it uses whichever directory the resource system picked, and
        // that directory's tag must match one of these three.
        if ("layout-sw600dp-land/ux1_df_dashboard_and_map_new_0".equals(tag)) {
          return new DashBoardBindingSw600dpLandImpl(component, view);
        }
        if ("layout/ux1_df_dashboard_and_map_new_0".equals(tag)) {
          return new DashBoardBindingImpl(component, view);
        }
        if ("layout-port/ux1_df_dashboard_and_map_new_0".equals(tag)) {
          return new DashBoardBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ux1_df_dashboard_and_map_new is invalid. Received: " + tag);
      }
      case  LAYOUT_UX1DFTRAVELINGINFOWITHPERCENTNEW: {
        if ("layout/ux1_df_traveling_info_with_percent_new_0".equals(tag)) {
          return new OrderTravelingBindingImpl(component, view);
        }
        if ("layout-land/ux1_df_traveling_info_with_percent_new_0".equals(tag)) {
          return new OrderTravelingBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ux1_df_traveling_info_with_percent_new is invalid. Received: " + tag);
      }
      case  LAYOUT_UX1MAPORDERTRAVELING: {
        if ("layout-port/ux1_map_order_traveling_0".equals(tag)) {
          return new OrderMapTravelingBindingPortImpl(component, view);
        }
        if ("layout/ux1_map_order_traveling_0".equals(tag)) {
          return new OrderMapTravelingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ux1_map_order_traveling is invalid. Received: " + tag);
      }
      case  LAYOUT_UX1TOPFRAGMENT: {
        if ("layout/ux1_top_fragment_0".equals(tag)) {
          // TopFragmentBindingImpl is imported from the databinding subpackage.
          return new TopFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ux1_top_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_UX1TOPINDICATORSFRAGMENT: {
        if ("layout/ux1_top_indicators_fragment_0".equals(tag)) {
          // IndicatorsAndVoiceBindingImpl is imported from the droid_fragments_ui package.
          return new IndicatorsAndVoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ux1_top_indicators_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VAUCHERCODEKEYBOARD: {
        if ("layout/vaucher_code_keyboard_0".equals(tag)) {
          return new VaucherPinPadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vaucher_code_keyboard is invalid. Received: " + tag);
      }
      case  LAYOUT_VOICESCREENFRAGMENT: {
        if ("layout/voice_screen_fragment_0".equals(tag)) {
          return new VoiceScreenFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for voice_screen_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VOICETOPFRAGMENT: {
        if ("layout/voice_top_fragment_0".equals(tag)) {
          return new VoiceTopFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for voice_top_fragment is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends numbers 51 to 100 here. Only 51 to 71 exist in the lookup table and each
    // has a case, so this null is not reached through that path unless higher numbers are added
    // without cases.
    return null;
  }

  /**
   * Main entry point: layoutId is an R.layout value and view is the root view inflated from it.
   * Returns null when the layout is not one of this module's, which lets the caller try the
   * mappers from collectDependencies. Throws RuntimeException when the layout is known but the
   * view has no tag. Throws IllegalArgumentException from the switch methods when the tag matches
   * none of that layout's variants.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, because SparseIntArray.get returns 0 for a missing key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Stored numbers are all 1 or more, so this test separates known layouts from the 0 returned
    // for missing ones.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. An untagged view with a
      // foreign layout id therefore still gets null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division picks the switch method from blocks of 50. Worked numbers: 1 gives 0 / 50
      // = 0, 50 gives 49 / 50 = 0, 51 gives 50 / 50 = 1, and 71 gives 70 / 50 = 1. The subtraction
      // of 1 is what puts 50 in the first block instead of the second.
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 covers internal numbers 1 to 50.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1 covers internal numbers 51 to 100, of which 51 to 71 are in use.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // The switch above has no default. With numbers up to 71 the quotient is always 0 or 1, so
    // this null is returned only for layouts missing from the lookup.
    return null;
  }

  /**
   * Overload for a layout with several root views. It returns null for a null or empty array. For
   * a known layout it checks only that the first view has a tag and throws if it does not. Every
   * path that does not throw returns null, so no layout of this module is bound from an array of
   * views here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This guard must come first: the views[0] access below would fail on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; 0 means the layout is not one of this module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown layouts and for known ones whose first view has a tag.
    return null;
  }

  /**
   * Reverse mapping from a tag string to an R.layout value. Null and unrecognized tags both give
   * 0. Several tags can give the same value. For example, "layout/dashboard_fragment_0" and
   * "layout-land/dashboard_fragment_0" both return R.layout.dashboard_fragment, so the orientation
   * is lost in the result.
   */
  @Override
  public int getLayoutId(final String tag) {
    // Returns 0 for a null tag before the map is touched. That first call is what initializes the
    // nested InnerLayoutIdLookup class.
    if(tag == null) {
      return 0;
    }
    // The first access here runs InnerLayoutIdLookup's static block, so the 103-entry map is only
    // built when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is required: returning tmpVal directly as int would auto-unbox a null and
    // throw NullPointerException for unknown tags.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name. Worked numbers: 0 gives "_all", 45 gives "order", and
   * 70 gives "voiceBack". Ids outside 0 to 70 give null.
   */
  @Override
  public String convertBrIdToString(final int id) {
    // The first call runs InnerBrLookup's static block. SparseArray.get returns null for a missing
    // key, and that null is passed straight back with no default.
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on, so layouts and variable ids defined in those modules
   * can also be resolved. New mapper instances are created on every call, and the list capacity of
   * 2 matches the two adds below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the androidx data binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from another driver library package. It is referred to by its fully qualified name
    // because its simple name is the same as this class's.
    result.add(new com.garnovan.taxi.android.driver.lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table in a nested class, so the table is built on the first
   * convertBrIdToString call rather than when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 71 fits the ids 0 through 70 filled below, one name per id.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(71);

    static {
      // Id 0 is "_all", and ids 1 to 70 each name one binding variable. Reordering these puts
      // would change which name an id reports.
      sKeys.put(0, "_all");
      sKeys.put(1, "accept");
      sKeys.put(2, "actions");
      sKeys.put(3, "banListener");
      sKeys.put(4, "busyCommand");
      sKeys.put(5, "callback");
      sKeys.put(6, "cancel");
      sKeys.put(7, "cashPayment");
      sKeys.put(8, "commands");
      sKeys.put(9, "defaultEta");
      sKeys.put(10, "description");
      sKeys.put(11, "distance");
      sKeys.put(12, "driver");
      sKeys.put(13, "driverOnClick");
      sKeys.put(14, "drvBan");
      sKeys.put(15, "drvBean");
      sKeys.put(16, "drvBeanWraper");
      sKeys.put(17, "elPayment");
      sKeys.put(18, "eta");
      sKeys.put(19, "etaManager");
      sKeys.put(20, "exitBreakCommand");
      sKeys.put(21, "freeCommand");
      sKeys.put(22, "futureOrder");
      sKeys.put(23, "handlers");
      sKeys.put(24, "helpCommand");
      sKeys.put(25, "isEndTripEnabled");
      sKeys.put(26, "isEtaButtonShowed");
      sKeys.put(27, "isNavEnabled");
      sKeys.put(28, "isVoiceButtonVisible");
      sKeys.put(29, "isWaitingClient");
      sKeys.put(30, "item");
      sKeys.put(31, "languageManager");
      sKeys.put(32, "map");
      sKeys.put(33, "mapCommands");
      sKeys.put(34, "mapPresentation");
      sKeys.put(35, "mapPresentationInstance");
      sKeys.put(36, "marketOrder");
      sKeys.put(37, "measurable");
      sKeys.put(38, "measurableAsCount");
      sKeys.put(39, "measurableAsSwitch");
      sKeys.put(40, "measurablesOnClick");
      sKeys.put(41, "model");
      sKeys.put(42, "navEnabled");
      sKeys.put(43, "onError");
      sKeys.put(44, "onRequestZoneLoad");
      sKeys.put(45, "order");
      // Two payment-action variables sit next to each other with consecutive ids 47 and 48. Each
      // id maps to exactly one name, with no aliases.
      sKeys.put(46, "ordersSelectorOnClick");
      sKeys.put(47, "paymentCodeActions");
      sKeys.put(48, "paymentVaucherCodeActions");
      sKeys.put(49, "posPayment");
      sKeys.put(50, "preferencies");
      sKeys.put(51, "price");
      sKeys.put(52, "qrCode");
      sKeys.put(53, "qrCodeOnClick");
      sKeys.put(54, "reject");
      sKeys.put(55, "rejectManager");
      sKeys.put(56, "remainingTime");
      sKeys.put(57, "reserve");
      sKeys.put(58, "selfPlaceCommand");
      sKeys.put(59, "startNavigation");
      sKeys.put(60, "state");
      sKeys.put(61, "systemSettings");
      sKeys.put(62, "tariffName");
      sKeys.put(63, "taxiMeterOnClick");
      sKeys.put(64, "textColor");
      sKeys.put(65, "time");
      sKeys.put(66, "timer");
      sKeys.put(67, "timerNoClient");
      sKeys.put(68, "timerWaitClient");
      sKeys.put(69, "vaucherPayment");
      sKeys.put(70, "voiceBack");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId, built on first use like InnerBrLookup. It holds 103 keys
   * for 71 layouts because each resource-qualifier variant has its own tag key, and all variants
   * of a layout map to that layout's single R.layout value.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 103 keys match the 103 tag strings tested across the two switch methods: 68 in the first
     * and 35 in the second.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(103);

    static {
      // Keys use the same "directory/name_0" strings compared in the switch methods. A tag added
      // to a switch case but not here makes getLayoutId return 0 for it.
      sKeys.put("layout/dashboard_ban_fragment_0", R.layout.dashboard_ban_fragment);
      sKeys.put("layout/dashboard_fragment_0", R.layout.dashboard_fragment);
      // The landscape key maps to the same R.layout value as the default key above. Only the tag,
      // not the returned id, records which variant was inflated.
      sKeys.put("layout-land/dashboard_fragment_0", R.layout.dashboard_fragment);
      sKeys.put("layout/dashboard_map_fragment_0", R.layout.dashboard_map_fragment);
      sKeys.put("layout-land/dashboard_map_fragment_0", R.layout.dashboard_map_fragment);
      sKeys.put("layout/dashboard_screen_fragment_0", R.layout.dashboard_screen_fragment);
      sKeys.put("layout/end_trip_add_prefs_grid_item_0", R.layout.end_trip_add_prefs_grid_item);
      sKeys.put("layout/future_order_map_fragment_0", R.layout.future_order_map_fragment);
      sKeys.put("layout-land/future_order_map_fragment_0", R.layout.future_order_map_fragment);
      sKeys.put("layout-land/future_orders_lits_item_0", R.layout.future_orders_lits_item);
      sKeys.put("layout/future_orders_lits_item_0", R.layout.future_orders_lits_item);
      sKeys.put("layout/future_orders_preview_fragment_0", R.layout.future_orders_preview_fragment);
      sKeys.put("layout/market_order_lits_item_0", R.layout.market_order_lits_item);
      sKeys.put("layout-land/market_order_lits_item_0", R.layout.market_order_lits_item);
      // Three keys for market_order_map_fragment, matching the three tag tests in its switch case.
      sKeys.put("layout-sw600dp-land/market_order_map_fragment_0", R.layout.market_order_map_fragment);
      sKeys.put("layout/market_order_map_fragment_0", R.layout.market_order_map_fragment);
      sKeys.put("layout-land/market_order_map_fragment_0", R.layout.market_order_map_fragment);
      sKeys.put("layout/market_order_preview_fragment_0", R.layout.market_order_preview_fragment);
      sKeys.put("layout/market_order_top_fragment_0", R.layout.market_order_top_fragment);
      sKeys.put("layout/order_driving_to_client_fragment_0", R.layout.order_driving_to_client_fragment);
      sKeys.put("layout/order_driving_to_client_voice_fragment_0", R.layout.order_driving_to_client_voice_fragment);
      sKeys.put("layout/order_incoming_fragment_0", R.layout.order_incoming_fragment);
      sKeys.put("layout/order_incoming_top_fragment_0", R.layout.order_incoming_top_fragment);
      sKeys.put("layout-land/order_incoming_top_fragment_0", R.layout.order_incoming_top_fragment);
      sKeys.put("layout/order_info_client_details_0", R.layout.order_info_client_details);
      sKeys.put("layout/order_info_delivery_details_0", R.layout.order_info_delivery_details);
      sKeys.put("layout/order_info_frgament_0", R.layout.order_info_frgament);
      sKeys.put("layout-land/order_info_frgament_0", R.layout.order_info_frgament);
      sKeys.put("layout-land/order_map_driving_to_client_fragment_0", R.layout.order_map_driving_to_client_fragment);
      sKeys.put("layout/order_map_driving_to_client_fragment_0", R.layout.order_map_driving_to_client_fragment);
      sKeys.put("layout-land/order_map_incoming_fragment_0", R.layout.order_map_incoming_fragment);
      sKeys.put("layout/order_map_incoming_fragment_0", R.layout.order_map_incoming_fragment);
      sKeys.put("layout/order_map_info_fragment_0", R.layout.order_map_info_fragment);
      sKeys.put("layout/order_map_nav_0", R.layout.order_map_nav);
      sKeys.put("layout/order_map_nav_compact_0", R.layout.order_map_nav_compact);
      sKeys.put("layout/order_map_nav_fragment_0", R.layout.order_map_nav_fragment);
      sKeys.put("layout/order_map_nav_popup_0", R.layout.order_map_nav_popup);
      sKeys.put("layout/order_map_nav_traveling_0", R.layout.order_map_nav_traveling);
      sKeys.put("layout/order_map_nav_traveling_fragment_0", R.layout.order_map_nav_traveling_fragment);
      sKeys.put("layout/order_map_nav_traveling_popup_0", R.layout.order_map_nav_traveling_popup);
      sKeys.put("layout-land/order_map_type_details_0", R.layout.order_map_type_details);
      sKeys.put("layout/order_map_type_details_0", R.layout.order_map_type_details);
      sKeys.put("layout/order_map_waiting_client_fragment_0", R.layout.order_map_waiting_client_fragment);
      sKeys.put("layout-land/order_map_waiting_client_fragment_0", R.layout.order_map_waiting_client_fragment);
      sKeys.put("layout/order_map_waiting_client_fragment_old_0", R.layout.order_map_waiting_client_fragment_old);
      sKeys.put("layout/order_payment_type_code_0", R.layout.order_payment_type_code);
      sKeys.put("layout/order_payment_type_code1_0", R.layout.order_payment_type_code1);
      sKeys.put("layout-land/order_payment_type_code1_0", R.layout.order_payment_type_code1);
      sKeys.put("layout/order_payment_type_fixed_price_0", R.layout.order_payment_type_fixed_price);
      sKeys.put("layout/order_payment_type_sum_0", R.layout.order_payment_type_sum);
      sKeys.put("layout/order_payment_type_sum1_0", R.layout.order_payment_type_sum1);
      sKeys.put("layout-land/order_payment_type_sum1_0", R.layout.order_payment_type_sum1);
      sKeys.put("layout/order_payment_type_vaucher_code_0", R.layout.order_payment_type_vaucher_code);
      sKeys.put("layout-land/order_top_fragment_0", R.layout.order_top_fragment);
      sKeys.put("layout/order_top_fragment_0", R.layout.order_top_fragment);
      sKeys.put("layout/order_top_travelling_fragment_0", R.layout.order_top_travelling_fragment);
      sKeys.put("layout/order_traveling_end_address_fragment_0", R.layout.order_traveling_end_address_fragment);
      sKeys.put("layout/order_traveling_fragment_0", R.layout.order_traveling_fragment);
      sKeys.put("layout/order_traveling_qr_code_fragment_0", R.layout.order_traveling_qr_code_fragment);
      sKeys.put("layout-land/order_traveling_qr_code_fragment_0", R.layout.order_traveling_qr_code_fragment);
      sKeys.put("layout/order_traveling_taxi_meter_driver_fragment_0", R.layout.order_traveling_taxi_meter_driver_fragment);
      sKeys.put("layout/order_traveling_taxi_meter_fragment_0", R.layout.order_traveling_taxi_meter_fragment);
      sKeys.put("layout-land/order_traveling_taxi_meter_fragment_0", R.layout.order_traveling_taxi_meter_fragment);
      sKeys.put("layout/order_traveling_taxi_meter_fragment1_0", R.layout.order_traveling_taxi_meter_fragment1);
      sKeys.put("layout/order_traveling_taxi_meter_measurables_fragment_0", R.layout.order_traveling_taxi_meter_measurables_fragment);
      sKeys.put("layout/order_traveling_taxi_meter_measurables_list_item_0", R.layout.order_traveling_taxi_meter_measurables_list_item);
      sKeys.put("layout/order_traveling_taxi_meter_qr_code_fragment_0", R.layout.order_traveling_taxi_meter_qr_code_fragment);
      sKeys.put("layout/order_traveling_taxi_meter_top_fragment_0", R.layout.order_traveling_taxi_meter_top_fragment);
      sKeys.put("layout-land/order_traveling_with_taxi_meter_fragment_0", R.layout.order_traveling_with_taxi_meter_fragment);
      sKeys.put("layout/order_traveling_with_taxi_meter_fragment_0", R.layout.order_traveling_with_taxi_meter_fragment);
      sKeys.put("layout/order_travelling_voice_fragment_0", R.layout.order_travelling_voice_fragment);
      sKeys.put("layout/order_voice_fragment_0", R.layout.order_voice_fragment);
      sKeys.put("layout/order_voice_top_fragment_0", R.layout.order_voice_top_fragment);
      sKeys.put("layout/order_wait_client_voice_fragment_0", R.layout.order_wait_client_voice_fragment);
      sKeys.put("layout/order_wait_client_with_taxi_meter_fragment_0", R.layout.order_wait_client_with_taxi_meter_fragment);
      sKeys.put("layout-land/order_wait_client_with_taxi_meter_fragment_0", R.layout.order_wait_client_with_taxi_meter_fragment);
      sKeys.put("layout/order_waiting_client_fragment_0", R.layout.order_waiting_client_fragment);
      sKeys.put("layout/order_waiting_client_taxi_meter_fragment_0", R.layout.order_waiting_client_taxi_meter_fragment);
      sKeys.put("layout/payment_taximeter_fragment_0", R.layout.payment_taximeter_fragment);
      sKeys.put("layout/payment_type_sum_actions_0", R.layout.payment_type_sum_actions);
      sKeys.put("layout/pin_pad_layout_0", R.layout.pin_pad_layout);
      // The first of nine keys for ux1_activity_login_with_accounts. All nine resolve to the same
      // R.layout value, matching the nine tag tests in internalGetViewDataBinding1.
      sKeys.put("layout-sw360dp-port/ux1_activity_login_with_accounts_0", R.layout.ux1_activity_login_with_accounts);
      sKeys.put("layout-sw600dp-land/ux1_activity_login_with_accounts_0", R.layout.ux1_activity_login_with_accounts);
      sKeys.put("layout-sw720dp-port/ux1_activity_login_with_accounts_0", R.layout.ux1_activity_login_with_accounts);
      sKeys.put("layout-sw600dp/ux1_activity_login_with_accounts_0", R.layout.ux1_activity_login_with_accounts);
      sKeys.put("layout-port/ux1_activity_login_with_accounts_0", R.layout.ux1_activity_login_with_accounts);
      sKeys.put("layout/ux1_activity_login_with_accounts_0", R.layout.ux1_activity_login_with_accounts);
      sKeys.put("layout-land/ux1_activity_login_with_accounts_0", R.layout.ux1_activity_login_with_accounts);
      sKeys.put("layout-sw720dp/ux1_activity_login_with_accounts_0", R.layout.ux1_activity_login_with_accounts);
      sKeys.put("layout-sw600dp-port/ux1_activity_login_with_accounts_0", R.layout.ux1_activity_login_with_accounts);
      // The _test layout is a separate resource with one key, so getLayoutId never confuses it
      // with the nine-variant login layout above.
      sKeys.put("layout/ux1_activity_login_with_accounts_test_0", R.layout.ux1_activity_login_with_accounts_test);
      sKeys.put("layout-sw600dp-land/ux1_df_dashboard_and_map_new_0", R.layout.ux1_df_dashboard_and_map_new);
      sKeys.put("layout/ux1_df_dashboard_and_map_new_0", R.layout.ux1_df_dashboard_and_map_new);
      sKeys.put("layout-port/ux1_df_dashboard_and_map_new_0", R.layout.ux1_df_dashboard_and_map_new);
      sKeys.put("layout/ux1_df_traveling_info_with_percent_new_0", R.layout.ux1_df_traveling_info_with_percent_new);
      sKeys.put("layout-land/ux1_df_traveling_info_with_percent_new_0", R.layout.ux1_df_traveling_info_with_percent_new);
      // The port and default variants of ux1_map_order_traveling both map to one R.layout value.
      sKeys.put("layout-port/ux1_map_order_traveling_0", R.layout.ux1_map_order_traveling);
      sKeys.put("layout/ux1_map_order_traveling_0", R.layout.ux1_map_order_traveling);
      sKeys.put("layout/ux1_top_fragment_0", R.layout.ux1_top_fragment);
      sKeys.put("layout/ux1_top_indicators_fragment_0", R.layout.ux1_top_indicators_fragment);
      sKeys.put("layout/vaucher_code_keyboard_0", R.layout.vaucher_code_keyboard);
      sKeys.put("layout/voice_screen_fragment_0", R.layout.voice_screen_fragment);
      // Last entry. The table is complete once this static block finishes, and getLayoutId only
      // reads from it afterwards.
      sKeys.put("layout/voice_top_fragment_0", R.layout.voice_top_fragment);
    }
  }
}
