/*
 * Voice-mode variant of the waiting-for-client screen. It binds the order and timers to a layout
 * and adds a back action that asks the parent to hide the voice screen. It joins the inherited
 * ticker in onResume and leaves it in onDestroyView and onDestroy. Ticks write the elapsed time
 * for the current state, and refresh syncs the isWaitingClient flag and refreshes the
 * orderInfoFragmentHolder container.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_wait_client;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.WaitClientVoiceFragmentBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.IVoiceBack;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;

public class WaitClientVoiceFragment extends BaseWaitingClientOrderFragment {

    private WaitClientVoiceFragmentBinding binding = null;
    private CurrentOrder mCurrentOrder = null;

    public WaitClientVoiceFragment() {
        super();
        mCurrentOrder = mModel.getOrderBean();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = (WaitClientVoiceFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.order_wait_client_voice_fragment, container, false);
        binding.setOrder(mCurrentOrder);
        binding.setCommands(this);
        // The back action closes nothing itself; it only sends EVENT_VOICE_HIDE to the parent.
        binding.setVoiceBack(new IVoiceBack() {
            @Override
            public void onVoiceBack() {
                sendEventToParent("EVENT_VOICE_HIDE");
            }
        });
        // Called here so the flag and timers are filled before the first tick from onResume.
        refresh();
        onTick();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mTicker.isTicking(this)) {
            mTicker.startTicking(this);
        }
        refresh();
        onTick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mTicker.isTicking(this)) {
            mTicker.stopTicking(this);
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // Passes the holder id to the inherited refresh overload, after the base refresh has run.
        refresh(R.id.orderInfoFragmentHolder);
        if (binding == null) return;
        boolean isWaitClient = "STATE_VISUAL_WAIT_CLIENT_PING".equals(mModel.getCurrentState());
        // Written only when unset or different from the model state, so repeated refreshes do not
        // rebind it.
        if (binding.getIsWaitingClient() == null || isWaitClient != binding.getIsWaitingClient()) {
            binding.setIsWaitingClient(isWaitClient);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTicker.isTicking(this)) {
            mTicker.stopTicking(this);
        }
    }

    @Override
    public void onTick() {
        if (binding == null) return;
        Long timer = getTimer();
        // A null timer is shown as 0. States other than the two checked leave both timer fields
        // unchanged.
        Long tick = (timer != null) ? timer : 0L;

        if ("STATE_VISUAL_WAIT_CLIENT_PING".equals(mModel.getCurrentState())) {
            //Жду клиента!
            binding.setTimerWaitClient(tick);
        } else if ("ORD_ON_START".equals(mModel.getCurrentState())) {
            //Выход на заказ
            binding.setTimerNoClient(tick);
        }
    }

    @Override
    protected void onViewInflated() {

    }
}
