/*
 * Bottom panel of the driving-to-client host. It binds the current order, the ETA manager with its
 * default ETA and the reject popup to its layout, with itself as the commands. On each tick it
 * shows the ETA timer. ETA changes and chosen reject reasons go through the bound commands, which
 * are this fragment, so they reach the base class's delay and cancel tasks.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_driving_to_client;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.soltadex.core.lib.api_impl.timers.TimerDefinition;
import com.soltadex.taxistars.android.driver.ux1.lib.DrivingToClientOrderFragmentBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.RejectReasonPopup;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;

/**
 * Presenter view of the drive to the client, the bottom of DrivingToClientHostsFragment (the dual
 * host), which the main fragment's STATE_PRESENTER creates.
 */
public class DrivingToClientFragment extends BaseDrivingToClientOrderFragment {
    private DrivingToClientOrderFragmentBinding binding = null;
    private CurrentOrder mCurrentOrder = null;

    public DrivingToClientFragment() {
        super();

        // Order snapshot read from the model once, at construction.
        mCurrentOrder = mModel.getOrderBean();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.order_driving_to_client_fragment, container, false);
        binding.setOrder(mCurrentOrder);
        binding.setEtaManager(mEtaManager);
        // The layout starts with the manager's default ETA until etaChanged replaces it.
        binding.setEta(mEtaManager.getDefaultEta());
        binding.setRejectManager(mRejectReasonPopup);
        binding.setCommands(this);

        initOnStartButton();
        return binding.getRoot();
    }

    @Override
    protected void onViewInflated() {

    }

    @Override
    public void refresh() {
        // After the base refresh, passes the order-info holder id to refresh(int), then re-enables
        // the start button.
        super.refresh();
        //refresh order info
        refresh(R.id.orderInfoFragmentHolder);
        initOnStartButton();
    }

    @Override
    public void onTick() {
        // The timer is read before the binding check, but nothing is shown until the view exists;
        // the ETA button rule is the same 60 threshold as in the map view.
        TimerDefinition definition = mModel.getEtaTimer();
        if (binding == null) {
            return;
        }

        Long time = definition == null ? null : definition.getTimerLong();

        binding.setTimer(time);
        binding.setIsEtaButtonShowed(time == null || time <= 60);
    }

    @Override
    public void onResonSelected(RejectReasonPopup.ReasonDefinitions reason) {
        if (reason == null) return;

        if (mTicker.isTicking(this)) {
            mTicker.stopTicking(this);
        }

        // The commands were set to this fragment in onCreateView, so this ends in the base reject
        // and its cancel task.
        ICurrentOrderCommands.ICurrentOrderDrivingToClientCommands commands = binding.getCommands();
        if (commands != null) {
            commands.reject(reason.id);
        }
    }

    @Override
    public void onRejectReasonPopupDismiss() {

    }

    @Override
    public void etaChanged(Integer eta) {
        // Shows the picked ETA in the layout before sending the delay through the commands.
        binding.setEta(eta);
        ICurrentOrderCommands.ICurrentOrderDrivingToClientCommands commands = binding.getCommands();
        if (commands != null) {
            commands.moreEta(eta);
        }
    }

    private void initOnStartButton() {
        binding.btnOnStart.setEnabled(true);
    }
}
