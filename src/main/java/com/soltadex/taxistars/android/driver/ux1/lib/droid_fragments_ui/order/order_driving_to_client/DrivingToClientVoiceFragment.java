/*
 * Voice-mode view of the drive to the client, bound like the bottom panel but with a voice back
 * control that sends EVENT_VOICE_HIDE to the parent. It binds the order, the ETA manager with its
 * default ETA, the reject popup and itself as the commands. It shows the ETA timer on each tick.
 * ETA changes and reject reasons pass through the bound commands to the base class's delay and
 * cancel tasks.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_driving_to_client;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.soltadex.core.lib.api_impl.timers.TimerDefinition;
import com.soltadex.taxistars.android.driver.ux1.lib.DrivingToClientVoiceFragmentBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.IVoiceBack;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.RejectReasonPopup;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;

public class DrivingToClientVoiceFragment extends BaseDrivingToClientOrderFragment {

    private DrivingToClientVoiceFragmentBinding binding = null;
    private CurrentOrder mCurrentOrder = null;

    public DrivingToClientVoiceFragment() {
        super();

        // Order snapshot read from the model once, at construction.
        mCurrentOrder = mModel.getOrderBean();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.order_driving_to_client_voice_fragment, container, false);
        binding.setOrder(mCurrentOrder);
        binding.setEtaManager(mEtaManager);
        binding.setEta(mEtaManager.getDefaultEta());
        binding.setRejectManager(mRejectReasonPopup);
        binding.setCommands(this);
        // MainDrivingToClientFragment answers EVENT_VOICE_HIDE with onBackPressed(false).
        binding.setVoiceBack(new IVoiceBack() {
            @Override
            public void onVoiceBack() {
                sendEventToParent("EVENT_VOICE_HIDE");
            }
        });

        return binding.getRoot();
    }

    @Override
    protected void onViewInflated() {
    }

    @Override
    public void refresh() {
        // After the base refresh, passes the order-info holder id to refresh(int).
        super.refresh();
        //refresh order info
        refresh(R.id.orderInfoFragmentHolder);
    }

    @Override
    public void onTick() {
        TimerDefinition definition = mModel.getEtaTimer();
        if (binding == null) {
            return;
        }

        Long time = definition == null ? null : definition.getTimerLong();

        binding.setTimer(time);
        // The ETA button shows when there is no timer or the timer is at or below 60, as in the
        // other views.
        binding.setIsEtaButtonShowed(time == null || time <= 60);
    }

    @Override
    public void onResonSelected(RejectReasonPopup.ReasonDefinitions reason) {
        if (reason == null) return;

        // Ticking stops before the reject is sent, so the timer stops updating for the order being
        // cancelled.
        if (mTicker.isTicking(this)) {
            mTicker.stopTicking(this);
        }

        // The commands are this fragment, set in onCreateView, so this reaches the base reject and
        // its cancel task.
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
        // Shows the picked ETA before sending the delay through the commands.
        binding.setEta(eta);
        ICurrentOrderCommands.ICurrentOrderDrivingToClientCommands commands = binding.getCommands();
        if (commands != null) {
            commands.moreEta(eta);
        }
    }
}
