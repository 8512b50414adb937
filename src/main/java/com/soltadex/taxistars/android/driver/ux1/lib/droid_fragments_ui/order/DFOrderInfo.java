/*
 * Shows one order's addresses, price type and customer or delivery info, binding the order through
 * data binding and placing child fragments into two holders. setOrder may come before the view
 * exists. In that case the order is bound in onCreateView and the child fragments are built in
 * onViewCreated. fillOrderData picks a price-type fragment once per distinct order object, and
 * refresh keeps its distance and the address texts current. showMap and hideMap forward requests
 * to the parent, carrying the last loaded order.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.soltadex.core.lib.api_impl.geo.Route;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.OrderInfoBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.types.BaseOrderTypeFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.types.OrderTypeDiscount;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.types.OrderTypeFixedPrice;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.types.OrderTypeNormal;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.types.OrderTypePremium;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderStateURLCallbackBean;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.MarketOrder;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

import java.util.HashMap;
import java.util.Map;

public class DFOrderInfo extends BaseTSFragment implements View.OnClickListener, IMapPresentation {

  /**
   * mOrder is the order last given to setOrder.
   */
  private BaseOrder             mOrder           = null;
  /**
   * The order fillOrderData last built the price-type fragment for. It is compared by reference to
   * skip rebuilding for the same object.
   */
  private BaseOrder             mOrderLoadedData = null;
  private OrderInfoBinding      binding          = null;
  private BaseOrderTypeFragment mOrderType       = null;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.order_info_frgament, container, false);
    binding.setModel(mModel);
    binding.setMapPresentationInstance(this);
    binding.setOrder(mOrder);
    return binding.getRoot();
  }

  /**
   * Both builders run here because a setOrder call made before the view existed could not place
   * child fragments while binding was null.
   */
  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (mOrder != null) {
      binding.setOrder(mOrder);
    }
    fillOrderData();
    fillOrderInfoFragment();
  }

  /**
   * fillOrderData runs in onViewCreated, onStart and onResume, but only the first call for a given
   * order object does any work.
   */
  @Override
  public void onStart() {
    fillOrderData();
    super.onStart();
  }

  @Override
  public void onResume() {
    fillOrderData();
    super.onResume();
    // Selecting the address TextViews is what lets marquee ellipsizing scroll long text, where the
    // layout uses it.
    binding.startPointTextView.setSelected(true);
    binding.endPointTextView.setSelected(true);
  }

  private void fillOrderData() {
    if (mOrder != null) {
      if (mOrderLoadedData == null || mOrder != mOrderLoadedData) {
        mOrderLoadedData = mOrder;

        // With no start address text but a start point present, the parent is asked to show the
        // map.
        if (mOrder.getStartAddress().get() == null && mOrder.getOrderStart() != null) {
          sendEventToParent("EVENT_MAP_SHOW");
        }
        // Checks run in the order fixed price, premium, discount, then normal, so an order
        // matching several gets the first match. Each branch passes the tariff and a distance of
        // -1 when there is no route or the end point is hidden. For example, a 4200 m route with a
        // visible end point passes 4200.
        if (OrderHelper.isFixedPriceOrder(mOrder)) {
          mOrderType = GuiceIngector.getInstance(OrderTypeFixedPrice.class);
          Route orderRoute = mOrder.getOrderRoute().get();
          int routeDistanceInMeters = -1;
          if (orderRoute != null && !OrderHelper.isEndPointDataHiden(mModel, mOrder)) {
            routeDistanceInMeters = orderRoute.getDistanceInMeters();
          }
          mOrderType.setData(OrderHelper.getOrderTariff(mOrder), routeDistanceInMeters);
          mOrderType.setTariffParameters(OrderHelper.getServiceTariffParameters(mOrder));
          placeFragmentInHolder(mOrderType, R.id.hostOrderType);
        } else if (OrderHelper.isPremiumOrder(mOrder)) {
          mOrderType = GuiceIngector.getInstance(OrderTypePremium.class);
          Route orderRoute = mOrder.getOrderRoute().get();
          int routeDistanceInMeters = -1;
          if (orderRoute != null && !OrderHelper.isEndPointDataHiden(mModel, mOrder)) {
            routeDistanceInMeters = orderRoute.getDistanceInMeters();
          }
          mOrderType.setData(OrderHelper.getOrderTariff(mOrder), routeDistanceInMeters);
          mOrderType.setTariffParameters(OrderHelper.getServiceTariffParameters(mOrder));
          placeFragmentInHolder(mOrderType, R.id.hostOrderType);
        } else if (OrderHelper.isDiscountOrder(mOrder)) {
          mOrderType = GuiceIngector.getInstance(OrderTypeDiscount.class);
          Route orderRoute = mOrder.getOrderRoute().get();
          int routeDistanceInMeters = -1;
          if (orderRoute != null && !OrderHelper.isEndPointDataHiden(mModel, mOrder)) {
            routeDistanceInMeters = orderRoute.getDistanceInMeters();
          }
          mOrderType.setData(OrderHelper.getOrderTariff(mOrder), routeDistanceInMeters);
          mOrderType.setTariffParameters(OrderHelper.getServiceTariffParameters(mOrder));
          placeFragmentInHolder(mOrderType, R.id.hostOrderType);
        } else {
          mOrderType = GuiceIngector.getInstance(OrderTypeNormal.class);
          Route orderRoute = mOrder.getOrderRoute().get();
          int routeDistanceInMeters = -1;
          if (orderRoute != null && !OrderHelper.isEndPointDataHiden(mModel, mOrder)) {
            routeDistanceInMeters = orderRoute.getDistanceInMeters();
          }
          mOrderType.setData(OrderHelper.getOrderTariff(mOrder), routeDistanceInMeters);
          mOrderType.setTariffParameters(OrderHelper.getServiceTariffParameters(mOrder));
          placeFragmentInHolder(mOrderType, R.id.hostOrderType);
        }
        // refresh applies the same distance rule again and updates the address texts.
        refresh();
      }
    }
  }

  /**
   * Also runs for every refresh from the parent. With no order set, only the child in
   * hostOrderType is refreshed.
   */
  @Override public void refresh() {
    super.refresh();
    Log.d("HIDE_END_POINT", "mOrder = " + mOrder + " mOrderType" + mOrderType);
    if (mOrder != null) {
      if (mOrderType != null) {
        Route orderRoute = mOrder.getOrderRoute().get();
        boolean isEndPointAllowHide = OrderHelper.isEndPointDataHiden(mModel, mOrder);
        Log.d("HIDE_END_POINT", "orderRoute = " + orderRoute + " isEndPointAllowHide" + isEndPointAllowHide);
        if (orderRoute != null && !isEndPointAllowHide) {
          mOrderType.setDistanceInMeters(orderRoute.getDistanceInMeters());
        } else {
          mOrderType.setDistanceInMeters(-1);
        }
      }

      if (binding != null) {
        final String startAddress = mOrder.getStartAddress().get();
        final String endAddress = mOrder.getEndAddress().get();

        if (binding.startPointTextView != null) {
          String currentValueOfStart = binding.startPointTextView.getText() != null ? binding.startPointTextView.getText().toString() : null;
          // A null or blank address leaves the previous text in place, and an unchanged address is
          // not set again. setText is posted so it runs on the view's UI thread.
          if (startAddress != null && !"".equals(startAddress.trim())) {
            if (currentValueOfStart == null || !currentValueOfStart.equals(startAddress)) {
              binding.startPointTextView.post(new Runnable() {
                @Override public void run() {
                  binding.startPointTextView.setText(startAddress);
                }
              });
            }
          }
        }
        if (binding.endPointTextView != null) {
          String currentValueOfEnd = binding.endPointTextView.getText() != null ? binding.endPointTextView.getText().toString() : null;
          if (endAddress != null && !"".equals(endAddress.trim())) {
            if (currentValueOfEnd == null || !currentValueOfEnd.equals(endAddress)) {
              binding.endPointTextView.post(new Runnable() {
                @Override public void run() {
                  binding.endPointTextView.setText(endAddress);
                }
              });
            }
          }
        }
      }
    }
    // Refreshes the price-type child even when no order is set.
    refresh(R.id.hostOrderType);
  }

  @Override protected void onViewInflated() {
    //nothing to do here
  }

  @Override
  public void onClick(View v) {

  }

  @Override public void onDestroyView() {
    super.onDestroyView();
  }

  private static final String NA_STRING = "N/A";

  /**
   * invalidateAll makes the binding re-evaluate its expressions for the new order. fillOrderData
   * is not called here, so the next onStart or onResume builds the price type for the new order.
   */
  public void setOrder(BaseOrder order) {
    mOrder = order;
    if (binding != null) {
      binding.setOrder(order);
      binding.invalidateAll();
    }
    fillOrderInfoFragment();
  }

  /**
   * Sends mOrderLoadedData, which stays null until fillOrderData has loaded an order.
   */
  @Override public void showMap() {
    Map<String, Object> eventData = new HashMap<String, Object>();
    eventData.put("DATA_ORDER", mOrderLoadedData);
    sendEventToParent("EVENT_MAP_SHOW", eventData);
  }

  @Override public void hideMap() {
    Map<String, Object> eventData = new HashMap<String, Object>();
    eventData.put("DATA_ORDER", mOrderLoadedData);
    sendEventToParent("EVENT_MAP_HIDE", eventData);
  }

  /**
   * Does nothing until both an order and a view binding exist. A market order is looked up as
   * ORD_DISPATCHING, and two visual states are mapped onto order states before OrderHelper is
   * asked for delivery info. With delivery info the delivery fragment fills hostInfo; otherwise
   * the customer info fragment does.
   */
  private void fillOrderInfoFragment() {
    if (mOrder != null && binding != null) {
      String state = mModel.getCurrentState();
      if (mOrder instanceof MarketOrder) {
        state = "ORD_DISPATCHING";
      } else if ("STATE_VISUAL_DRIVE_TO_CLIENT_OPTIONS".equals(state)) {
        state = "ORD_DRIVING_TO_CLIENT";
      } else if ("STATE_VISUAL_WAIT_CLIENT_PING".equals(state)) {
        state = "ORD_ON_START";
      }
      final DriverOrderStateURLCallbackBean deliveryInfo = OrderHelper.getDeliveryOrderInfo(mOrder, state);
      if (deliveryInfo != null) {
        OrderDeliveryInfoFragment deliveryInfoFragment = GuiceIngector.getInstance(OrderDeliveryInfoFragment.class);
        deliveryInfoFragment.setData(mOrder, deliveryInfo);
        placeFragmentInHolder(deliveryInfoFragment, R.id.hostInfo);
      } else {
        CustomerInfoFragment customerInfoFragment = GuiceIngector.getInstance(CustomerInfoFragment.class);
        customerInfoFragment.setOrder(mOrder);
        placeFragmentInHolder(customerInfoFragment, R.id.hostInfo);
      }
    }
  }

}
