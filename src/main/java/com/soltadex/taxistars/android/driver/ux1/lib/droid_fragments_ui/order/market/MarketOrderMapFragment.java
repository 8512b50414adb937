/*
 * Shows a market order on an embedded map and lets the driver accept it with a chosen ETA or leave
 * the map. The injected map helper, ETA manager and ticker are wired to a data-binding layout in
 * onCreateView. The order arrives through setMarketOrder, before or after the view exists, and is
 * pushed to the binding, the map decoration and two child fragments. Ticks refresh the countdown
 * and hide the preview once the order expires. An accept stops the countdown until the server
 * request fails.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.market;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.soltadex.core.lib.api.ILocator;
import com.soltadex.core.lib.api.ticker.ITicker;
import com.soltadex.core.lib.api.ticker.TickListener;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.MarketOrderMapFragmentBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.IEtaChanged;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.OrderMapTypeDetailsFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.map.BaseVoiceOrderMapFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_map_nav.MainOrderMapNavFragment;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.OnCallComplete;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.manual.ManualOrderAcceptTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.map.expansion.DriverMapExpansion;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.MarketOrder;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MarketOrderMapFragment extends BaseVoiceOrderMapFragment implements IEtaChanged, TickListener, IMapPresentation, IMarketOrder {

    /**
     * Map helper from the injector; it is placed into the layout's holder and follows this
     * fragment's pause, resume and destroy calls.
     */
    private DriverMapExpansion mapImpl;
    /**
     * Null until setMarketOrder supplies an order; the accept callback reads its order id, so an
     * order must be set before any accept.
     */
    private MarketOrder mMarketOrder = null;
    private MarketOrderMapFragmentBinding binding = null;

    private MainOrderMapNavFragment mapNavFragment;
    private OrderMapTypeDetailsFragment frmOrderMapTypeDetails;

    private EtaManager manager = null;
    protected ILocator mLocator = null;
    protected ITicker mTicker = null;

    /**
     * Collaborators are looked up at construction, so they exist before any lifecycle call;
     * mapImpl has no initializer, so the null check always leads to the lookup here.
     */
    public MarketOrderMapFragment() {
        super();
        if (mapImpl == null) {
            mapImpl = GuiceIngector.getInstance(DriverMapExpansion.class);
        }

        mLocator = GuiceIngector.getInstance(ILocator.class);
        mTicker = GuiceIngector.getInstance(ITicker.class);
        manager = GuiceIngector.getInstance(EtaManager.class);
    }

    @Override
    protected void onViewInflated() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.market_order_map_fragment,container,false);

        // The map is attached to its holder before it is resumed and decorated; mMarketOrder can
        // still be null here, and setMarketOrder repeats the decoration once an order arrives.
        mapImpl.placeInHolder(binding.mapHolder);
        mapImpl.onResume();
        mapImpl.hidePolygonsData();
        // The same marker and route keys are passed again in setMarketOrder, so a change to this
        // list belongs in both places.
        mapImpl.updateMapDecoration(mMarketOrder, "MARKER_ORDER_START", new String[]{"MARKER_ORDER_START", "MARKER_ORDER_END", "MARKER_DRIVER_POSITION", "ROUTE_ORDER_ARRIVAL", "ROUTE_ORDER" });

        // Registers this fragment so ETA picks reach etaChanged, which accepts the order right
        // away.
        manager.setEtaChangeListener(this);
        manager.init();

        binding.setMapPresentation(MarketOrderMapFragment.this);
        binding.setMapCommands(mapImpl);
        binding.setEtaManager(manager);
        binding.setDefaultEta(manager.getDefaultEta());

        // Reject and error both only ask the parent to hide the manual order preview; no request
        // is sent.
        binding.setReject(new IMarketOrderCommands.IMarkerOrderReject() {
            @Override
            public void reject() {
                sendEventToParent("EVENT_MANUAL_ORDER_PREVIEW_HIDE");
            }
        });

        binding.setOnError(new IMarketOrderCommands.IMarkerOrderErrorAction() {
          @Override
          public void onError() {
                sendEventToParent("EVENT_MANUAL_ORDER_PREVIEW_HIDE");
          }
        });

        binding.setAccept(new IMarketOrderCommands.IMarkerOrderAccept() {

            @Override
            public void accept(final Integer eta) {
                if (eta == null) {
                    return;
                }

                if (mTicker.isTicking(MarketOrderMapFragment.this)) {
                    mTicker.stopTicking(MarketOrderMapFragment.this);
                }

                binding.setRemainingTime(null);

                ManualOrderAcceptTask acceptTask = GuiceIngector.getInstance(ManualOrderAcceptTask.class);
                acceptTask.setEta(eta);
                acceptTask.setOrderId(mMarketOrder.getOrder().getOrderID());
                acceptTask.execute(new OnCallComplete<DriverOrderBean>() {

                    @Override
                    public void onServerState(String serverState, DriverOrderBean orderBean, UUID reqId) {
                        mCommands.syncWithServer(serverState, orderBean, false);
                    }

                    @Override
                    public void onError(Throwable error, UUID reqid) {

                        // A failure restarts the countdown so the order can still expire. The
                        // error panel is shown through View.post, which runs it on the UI thread
                        // whatever thread this callback uses.
                        if (!mTicker.isTicking(MarketOrderMapFragment.this)) {
                            mTicker.startTicking(MarketOrderMapFragment.this);
                        }

                        binding.txtManualOrderAcceptErrorMessage.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.hostManualOrderAcceptError.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    @Override
                    public void onComplete(DriverOrderBean orderBean, UUID reqId) {
                        // Only a non-null result is passed on, with the ETA read back from the
                        // task.
                        if (orderBean != null) {
                            mCommands.manual_order_accept(orderBean.getOrderID(), acceptTask.getEta(), orderBean);
                        }
                    }
                }, null);
            }
        });
        {
            // Child fragments are created on each view creation; they get the order below only if
            // it is already known, otherwise setMarketOrder passes it when called.
            mapNavFragment = createFragment(MainOrderMapNavFragment.class, R.id.hostMapNav);
            frmOrderMapTypeDetails = createFragment(OrderMapTypeDetailsFragment.class, R.id.frmOrderMapTypeDetails);
        }


        if (mMarketOrder != null) {
            binding.setOrder(mMarketOrder);
            mapNavFragment.setOrder(mMarketOrder);
            frmOrderMapTypeDetails.setOrder(mMarketOrder);

            binding.setRemainingTime(mMarketOrder.getRemainingTime());
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ticker stops with the view because onTick writes into the binding; onResume starts
        // it again, and onPause leaves it running.
        if( mTicker.isTicking(this)){
            mTicker.stopTicking(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapImpl.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapImpl.onResume();
        // The guard keeps a resume from starting the ticker a second time when it is still
        // running, for example after onPause.
        if( mTicker.isTicking(this) == false){
            mTicker.startTicking(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapImpl.onDestroy();
    }

    @Override
    public void refresh() {
        // Only the taxi marker is moved; the order decoration is left as is.
        mapImpl.updateTaxiPosition();
    }

    @Override
    public boolean onBackPressed() {
        back();
        return true;
    }

    /**
     * There are three outcomes. With no order or no view, the preview is hidden through the UI
     * thread. A live order refreshes the remaining time. An expired order hides the preview
     * directly, so its last remaining time stays on screen until the tick that finds it expired.
     */
    @Override
    public void onTick() {
        if (mMarketOrder == null || binding == null) {
            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    sendEventToParent("EVENT_MANUAL_ORDER_PREVIEW_HIDE");
                }
            });
            return;
        }

        if (mMarketOrder.isExpired() == false) {
            if (binding != null) {
                binding.setRemainingTime(mMarketOrder.getRemainingTime());
            }
            return;
        }

        // hide order preview
        sendEventToParent("EVENT_MANUAL_ORDER_PREVIEW_HIDE");
    }

    /**
     * Leaving the map sends EVENT_MAP_HIDE with the current order, possibly null, under
     * DATA_ORDER, instead of hiding the whole preview.
     */
    private void back() {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("DATA_ORDER", mMarketOrder);

        sendEventToParent("EVENT_MAP_HIDE", data);
    }

    @Override
    public void hideMap() {
        back();
    }

    @Override
    public void showMap() {

    }

    @Override
    public void etaChanged(Integer eta) {
        // Show the newly selected ETA
        binding.setDefaultEta(eta);

        // Accept the order with the selected ETA
        IMarketOrderCommands.IMarkerOrderAccept accept = binding.getAccept();

        if (accept != null) {
            accept.accept(eta);
        }
    }

    @Override
    public void setMarketOrder(MarketOrder order) {
        if (order == null) {
            mMarketOrder = null;
            throw new NullPointerException();
        }

        mMarketOrder = order;

        if (binding != null) {
            binding.setOrder(mMarketOrder);
            binding.setRemainingTime(mMarketOrder.getRemainingTime());
            mapImpl.updateMapDecoration(mMarketOrder, "MARKER_ORDER_START", new String[]{"MARKER_ORDER_START", "MARKER_ORDER_END", "MARKER_DRIVER_POSITION", "ROUTE_ORDER_ARRIVAL", "ROUTE_ORDER" });
        }

        if (mapNavFragment != null) {
            mapNavFragment.setOrder(mMarketOrder);
        }

        if (frmOrderMapTypeDetails != null) {
            frmOrderMapTypeDetails.setOrder(mMarketOrder);
        }
    }
}
