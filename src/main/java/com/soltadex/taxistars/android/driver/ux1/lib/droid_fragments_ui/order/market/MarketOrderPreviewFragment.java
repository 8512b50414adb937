/*
 * Shows a compact preview of a market order with its remaining time and lets the driver accept it
 * with an ETA or dismiss it. The order comes through setMarketOrder and is handed to an order info
 * child fragment. The ETA manager is wired in onViewCreated, and a pick on it accepts right away
 * through the bound accept callback. The ticker starts in onResume and stops with the view; it
 * refreshes the countdown and dismisses the preview on expiry, while an accept pauses it until the
 * request fails.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.market;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.soltadex.core.lib.api.ticker.ITicker;
import com.soltadex.core.lib.api.ticker.TickListener;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.MarketOrderBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.DFOrderInfo;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.IEtaChanged;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.OnCallComplete;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.manual.ManualOrderAcceptTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.MarketOrder;

import java.util.Map;
import java.util.UUID;

public class MarketOrderPreviewFragment extends BaseTSFragment implements IEtaChanged, TickListener, IMarketOrder {

    /**
     * Null until setMarketOrder supplies an order; the accept callback reads its id, so an order
     * must be set before any accept.
     */
    private MarketOrder mMarketOrder = null;
    private EtaManager manager = null;
    protected ITicker mTicker = null;

    private DFOrderInfo orderPreview = null;
    private MarketOrderBinding binding = null;

    public MarketOrderPreviewFragment() {
        super();
        manager = GuiceIngector.getInstance(EtaManager.class);
        mTicker = GuiceIngector.getInstance(ITicker.class);
    }

    @Override
    protected void onViewInflated() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.market_order_preview_fragment,container,false);
        binding.setEtaManager(manager);

        // Reject and error both close the preview without sending any request.
        binding.setReject(new IMarketOrderCommands.IMarkerOrderReject() {
            @Override
            public void reject() {
                back();
            }
        });

        binding.setOnError(new IMarketOrderCommands.IMarkerOrderErrorAction() {
            @Override
            public void onError() {
                back();
            }
        });

        binding.setAccept(new IMarketOrderCommands.IMarkerOrderAccept() {
            @Override
            public void accept(Integer eta) {
                if (eta == null) {
                    return;
                }

                if (mTicker.isTicking(MarketOrderPreviewFragment.this)) {
                    mTicker.stopTicking(MarketOrderPreviewFragment.this);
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

                        if (!mTicker.isTicking(MarketOrderPreviewFragment.this)) {
                            mTicker.startTicking(MarketOrderPreviewFragment.this);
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
                        if (orderBean != null) {
                            mCommands.manual_order_accept(orderBean.getOrderID(), acceptTask.getEta(), orderBean);
                        }
                    }
                }, null);
            }
        });

        // The info child gets the order as it is now, null if setMarketOrder has not run;
        // setMarketOrder forwards later orders once the child exists.
        orderPreview = createFragment(DFOrderInfo.class, R.id.orderPreviewHost);
        orderPreview.setOrder(mMarketOrder);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listener is set before init; etaChanged writes to the binding, which exists by now
        // because onCreateView runs before onViewCreated.
        manager.setEtaChangeListener(MarketOrderPreviewFragment.this);
        manager.init();

        binding.setDefaultEta(manager.getDefaultEta());
        binding.btnOrderDelayEta.setEnabled(true);
        // Without an order the countdown shows 0. The error panel starts hidden, and only an
        // accept's onError reveals it.
        binding.setRemainingTime(mMarketOrder == null ? 0 : mMarketOrder.getRemainingTime());

        binding.hostManualOrderAcceptError.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guard keeps a resume from starting the ticker again while it is still running.
        if (!mTicker.isTicking(this)) {
            mTicker.startTicking(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The ticker stops with the view because onTick writes into the binding.
        if (mTicker.isTicking(this)) {
            mTicker.stopTicking(this);
        }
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
    public boolean onBackPressed() {
        back();
        return true;
    }

    /**
     * Dismissing hides the whole preview, unlike the map fragment's back, which hides only the
     * map.
     */
    private void back() {
        sendEventToParent("EVENT_MANUAL_ORDER_PREVIEW_HIDE");
    }

    @Override
    public void onEvent(String event, Map<String, Object> data) {
        super.onEvent(event, data);
    }

    /**
     * No order or no view is skipped silently, unlike the map fragment, which hides the preview in
     * that case. A live order refreshes the countdown, and an expired one is dismissed on the UI
     * thread.
     */
    @Override
    public void onTick() {
        if (mMarketOrder == null || binding == null) {
            return;
        }

        if (mMarketOrder.isExpired() == false) {
            if (binding != null) {
                binding.setRemainingTime(mMarketOrder.getRemainingTime());
            }
            return;
        }

        // hide order preview
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                back();
            }
        });
    }

    @Override
    public void setMarketOrder(MarketOrder order) {
        if (order == null) {
            mMarketOrder = null;
            throw new NullPointerException();
        }

        mMarketOrder = order;

        if (orderPreview != null) {
            orderPreview.setOrder(order);
        }
    }
}
