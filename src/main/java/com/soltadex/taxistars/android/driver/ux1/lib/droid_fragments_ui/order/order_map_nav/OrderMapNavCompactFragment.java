/*
 * Compact map navigation panel in which a single button opens a popup holding the map commands and
 * a start-navigation action. Each popup command forwards to the injected map commands and then
 * closes the popup. The popup is also closed on pause and before a new one is built. The
 * start-navigation action picks route endpoints from the model state and the current order, and
 * the popup's nav switch is off while dispatching or for market and future orders. onNewOrder
 * updates the popup's order only once a popup binding has been created.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_map_nav;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.taxistars.android.driver.ux1.lib.OrderMapNavCompactBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.OrderMapNavPopupBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.FutureOrderWrapper;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.MarketOrder;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

public class OrderMapNavCompactFragment extends BaseOrderMapNavFragment
{
    private OrderMapNavCompactBinding binding;
    private PopupWindow popUp;
    private OrderMapNavPopupBinding popupBinding;

    public OrderMapNavCompactFragment()
    {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.order_map_nav_compact, container, false);
        binding.setMapCommands(mapImpl);
        binding.btnOpenNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // popUp is about to be replaced, so a popup still showing would otherwise lose its
                // only reference here.
                if (popUp != null && popUp.isShowing())
                    popUp.dismiss();

                LayoutInflater layoutInflater = LayoutInflater
                        .from(getContext());
                View layout = layoutInflater.inflate(R.layout.order_map_nav_popup, null);

                // The popup layout is inflated without a parent and bound here; each tap creates a
                // new binding that replaces popupBinding.
                popupBinding = DataBindingUtil.bind(layout);
                // Wraps the map commands so that every command, after acting on the map, also
                // dismisses the popup.
                popupBinding.setMapCommands(new IMapCommands() {
                    @Override
                    public void cmdCenterMe(boolean offsetContent) {
                        mapImpl.cmdCenterMe(offsetContent);
                        hidePopUp();
                    }

                    @Override
                    public void cmdCenterMe(boolean offsetContent, boolean isCompact) {
                        mapImpl.cmdCenterMe(offsetContent, isCompact);
                        hidePopUp();
                    }

                    @Override
                    public void cmdCenterOrderStartPoint(BaseOrder order) {
                        mapImpl.cmdCenterOrderStartPoint(order);
                        hidePopUp();
                    }

                    @Override
                    public void cmdCenterOrderEndPoint(BaseOrder order) {
                        mapImpl.cmdCenterOrderEndPoint(order);
                        hidePopUp();
                    }

                    @Override
                    public void cmdCenterOrderArrivalRoute(BaseOrder order) {
                        mapImpl.cmdCenterOrderArrivalRoute(order);
                        hidePopUp();
                    }

                    @Override
                    public void cmdCenterOrderRoute(BaseOrder order) {
                        mapImpl.cmdCenterOrderRoute(order);
                        hidePopUp();
                    }

                    @Override
                    public void cmdZoomIn() {
                        mapImpl.cmdZoomIn();
                        hidePopUp();
                    }

                    @Override
                    public void cmdZoomOut() {

                        mapImpl.cmdZoomOut();
                        hidePopUp();
                    }
                });

                popupBinding.setStartNavigation(new OnStartNavigation() {
                    @Override
                    public void startNavigation() {
                        // There are three cases. While driving to the client, it routes from the
                        // current location to the order start taken from OrderHelper. In
                        // ORD_ON_START or the wait-client-ping state, it routes from the order's
                        // start to its end. In any other state, and whenever a needed point is
                        // missing, it calls startNavigation with two nulls.
                        if(!"ORD_DRIVING_TO_CLIENT".equals(mModel.getCurrentState()) && !"STATE_VISUAL_DRIVE_TO_CLIENT_OPTIONS".equals(mModel.getCurrentState())) {

                            if ("ORD_ON_START".equals(mModel.getCurrentState()) || "STATE_VISUAL_WAIT_CLIENT_PING".equals(mModel.getCurrentState())) {
                                SimpleLocation start = mOrder != null ? mOrder.getOrderStart() : null;
                                SimpleLocation end = mOrder != null ? mOrder.getOrderEnd() : null;
                                if (start != null && end != null) {
                                    // New SimpleLocation objects built from latitude and longitude
                                    // are passed, not the order's own location objects.
                                    TaxiDriverApplication.startNavigation(
                                            new SimpleLocation(start.getLatitude(), start.getLongitude()),
                                            new SimpleLocation(end.getLatitude(), end.getLongitude()));
                                } else {
                                    TaxiDriverApplication.startNavigation(null, null);
                                }

                            } else {
                                TaxiDriverApplication.startNavigation(null, null);
                            }

                        }else {
                            if (mOrder != null && OrderHelper.getOrderStart() != null)
                            {
                                TaxiDriverApplication.startNavigation(mLocator.getSimpleLocation(),
                                        new SimpleLocation(OrderHelper.getOrderStart().getLatitude(),
                                                OrderHelper.getOrderStart().getLongitude()));
                            }
                            else {
                                TaxiDriverApplication.startNavigation(null, null);
                            }
                        }
                    }
                });

                popupBinding.setOrder(mOrder);

                // Navigation is disabled while the state is ORD_DISPATCHING or when the order is a
                // MarketOrder or FutureOrderWrapper. This is evaluated once per popup, when it
                // opens, so later state changes don't update it.
                if ("ORD_DISPATCHING".equals(mModel.getCurrentState()))
                    popupBinding.setNavEnabled(false);
                else if (mOrder instanceof MarketOrder || mOrder instanceof FutureOrderWrapper)
                    popupBinding.setNavEnabled(false);
                else popupBinding.setNavEnabled(true);

                popUp = new PopupWindow(getContext());
                popUp.setContentView(layout);
                popUp.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // The 1-pixel size is replaced by the WRAP_CONTENT layout mode set above, so the
                // window sizes to its content.
                popUp.setHeight(1);
                popUp.setWidth(1);
                // A background drawable together with focusable and outside-touchable lets a tap
                // outside the popup, or the back key, dismiss it.
                popUp.setBackgroundDrawable(new BitmapDrawable());
                popUp.setFocusable(true);
                popUp.setOutsideTouchable(true);
                int[] pos = new int[2];

                view.getLocationOnScreen(pos);

                WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(metrics);
                // Places the popup's left edge at the panel width in from the right screen edge,
                // level with the button's top. For example, a 1080 px wide display and a 200 px
                // dimension give x = 880.
                int x = metrics.widthPixels - (int) getResources().getDimension(R.dimen.orders_map_nav_width);
                popUp.showAtLocation(view, Gravity.TOP | Gravity.LEFT, x, pos[1]);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses an open popup when the fragment pauses, so it does not stay on screen over
        // whatever comes next.
        hidePopUp();
    }

    private void hidePopUp()
    {
        if (popUp != null && popUp.isShowing())
            popUp.dismiss();
    }

    /**
     * Only the popup's order is updated here; the nav-enabled flag keeps the value set when the
     * popup was opened.
     */
    @Override
    protected void onNewOrder() {
        if (popupBinding != null)
        popupBinding.setOrder(mOrder);
    }
}
