/*
 * Compact map navigation panel for the travelling state. onCreateView inflates a small bar bound
 * to the inherited map commands, and its open-nav button shows a popup holding the full map and
 * navigation controls, placed near the right edge of the screen. Each click discards any open
 * popup and builds a new one, so popUp and popupBinding always refer to the latest popup. The
 * popup's map commands forward to mapImpl and then close the popup. onPause also closes it, and
 * onNewOrder pushes a new order into the popup binding once a popup has been built.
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

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.taxistars.android.driver.ux1.lib.OrderMapNavCompactBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.OrderTravelingMapNavTravellingPopupBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.easytaxi.services.mappmodel.LocationBean;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

/**
 * Order travelling map nav compact fragment
 */
public class OrderTravellingMapNavCompactFragment extends BaseOrderMapNavFragment {
    private OrderMapNavCompactBinding binding;
    /**
     * Latest popup, or null before the first button click; hidePopUp reads it, and each click
     * replaces it.
     */
    private PopupWindow popUp;
    /**
     * Binding of the latest popup's content; it stays null until the first click, which is why
     * onNewOrder checks it.
     */
    private OrderTravelingMapNavTravellingPopupBinding popupBinding;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.order_map_nav_compact, container, false);

        binding.setMapCommands(this.mapImpl);
        binding.btnOpenNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A still-open popup is dismissed before it is replaced, so at most one popup from
                // this fragment is on screen at a time.
                if (popUp != null) {
                    if (popUp.isShowing()) {
                        popUp.dismiss();
                    }
                }

                View customView = null;
                LayoutInflater layoutInflater = LayoutInflater.from(getContext());
                customView = layoutInflater.inflate(R.layout.order_map_nav_traveling_popup, null);
                popupBinding = DataBindingUtil.bind(customView);
                // every map command also closes the popup
                popupBinding.setMapCommands(new IMapCommands() {
                    @Override
                    public void cmdCenterMe(boolean followMe) {
                        mapImpl.cmdCenterMe(followMe);
                        hidePopUp();

                    }

                    @Override
                    public void cmdCenterMe(boolean followMe, boolean forceRecenter) {
                        mapImpl.cmdCenterMe(followMe, forceRecenter);
                        hidePopUp();
                    }

                    @Override
                    public void cmdCenterOrderStartPoint(BaseOrder inOrder) {
                        mapImpl.cmdCenterOrderStartPoint(inOrder);
                        hidePopUp();
                    }

                    @Override
                    public void cmdCenterOrderEndPoint(BaseOrder inOrder) {
                        mapImpl.cmdCenterOrderEndPoint(inOrder);
                        hidePopUp();
                    }

                    @Override
                    public void cmdCenterOrderArrivalRoute(BaseOrder inOrder) {
                        mapImpl.cmdCenterOrderArrivalRoute(inOrder);
                        hidePopUp();
                    }

                    @Override
                    public void cmdCenterOrderRoute(BaseOrder inOrder) {
                        mapImpl.cmdCenterOrderRoute(inOrder);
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
                        // The destination comes from OrderHelper's current order end, not from
                        // mOrder. Navigation starts from the locator's position only when both
                        // exist; otherwise both points are passed as null.
                        LocationBean lbBean = OrderHelper.getOrderEnd();
                        if (mOrder != null && lbBean != null) {
                            TaxiDriverApplication.startNavigation(mLocator.getSimpleLocation(),
                                    new SimpleLocation(lbBean.getLatitude(), lbBean.getLongitude()));
                        } else {
                            TaxiDriverApplication.startNavigation(null, null);
                        }
                    }
                });
                popupBinding.setOrder(mOrder);
                popupBinding.setIsNavEnabled(true);
                popUp = new PopupWindow(getContext());
                popUp.setContentView(customView);

                // The WRAP_CONTENT measure specs replace the explicit width and height set below,
                // so the popup sizes to its content instead of to 1 pixel.
                popUp.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popUp.setHeight(1);
                popUp.setWidth(1);
                // A non-null background, together with focusable and outside-touchable, lets a
                // touch outside the popup or the back key dismiss it.
                popUp.setBackgroundDrawable(new BitmapDrawable());
                popUp.setFocusable(true);
                popUp.setOutsideTouchable(true);
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(metrics);
                // The left edge is the screen width minus the nav width dimension. For example, a
                // 1080 px wide screen and a 200 px dimension give x = 880, so the popup starts
                // that dimension's width in from the right edge.
                int popupX = metrics.widthPixels - (int) getResources().getDimension(R.dimen.orders_map_nav_width);

                // The top edge matches the on-screen top of the clicked button.
                int popupY = location[1];
                popUp.showAtLocation(view, Gravity.TOP | Gravity.LEFT, popupX, popupY);

            }
        });

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing here keeps the popup from staying on screen after the fragment stops being in
        // the foreground.
        hidePopUp();
    }

    private void hidePopUp() {
        if (popUp != null) {
            if (popUp.isShowing()) {
                popUp.dismiss();
            }
        }
    }

    @Override
    protected void onNewOrder() {
        // popupBinding is null until the popup has been opened once; a popup built later receives
        // mOrder when it is created.
        if (popupBinding != null) {
            popupBinding.setOrder(mOrder);
        }
    }
}
