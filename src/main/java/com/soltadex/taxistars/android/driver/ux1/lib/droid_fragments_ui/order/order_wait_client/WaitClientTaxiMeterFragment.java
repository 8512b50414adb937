/*
 * Shows the waiting-for-client screen without a map, with the order and timer fields bound to a
 * layout. Timer updates come from the inherited ticker: the fragment joins it in onResume and
 * leaves it in onDestroyView or onDestroy. Each tick writes the elapsed time into the field for
 * the current model state. refresh syncs the isWaitingClient flag and refreshes the hostFragments
 * container.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_wait_client;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.WaitingClientOrderWithTaxiMeterFragmentBinding;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;

public class WaitClientTaxiMeterFragment extends BaseWaitingClientOrderFragment {

    private WaitingClientOrderWithTaxiMeterFragmentBinding binding = null;
    private CurrentOrder mCurrentOrder = null;

    public WaitClientTaxiMeterFragment() {
        // The order reference is taken once, at construction, and used for every binding.
        mCurrentOrder = mModel.getOrderBean();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = (WaitingClientOrderWithTaxiMeterFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.order_waiting_client_taxi_meter_fragment, container, false);
        binding.setOrder(mCurrentOrder);
        binding.setCommands(this);
        onTick();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isTicking check avoids calling startTicking again while the fragment is already
        // registered.
        if (!mTicker.isTicking(this)) {
            mTicker.startTicking(this);
        }
        refresh();
        onTick();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mTicker.isTicking(this)) {
            mTicker.stopTicking(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // This is the same guarded stop as in onDestroyView, so whichever of the two runs second
        // finds the ticker already stopped and skips it.
        if (mTicker.isTicking(this)) {
            mTicker.stopTicking(this);
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        refresh(R.id.hostFragments);
        if (binding == null) return;
        boolean isWaitingClient = "STATE_VISUAL_WAIT_CLIENT_PING".equals(mModel.getCurrentState());
        if (binding.getIsWaitingClient() == null || isWaitingClient != binding.getIsWaitingClient()) {
            binding.setIsWaitingClient(isWaitingClient);
        }
    }

    @Override
    public void onTick() {
        if (binding == null) return;
        Long timer = getTimer();
        // Unlike the map variant, there is no general timer field. A null timer becomes 0 and is
        // written only in the two checked states.
        Long tick = (timer != null) ? timer : 0L;
        if ("STATE_VISUAL_WAIT_CLIENT_PING".equals(mModel.getCurrentState())) {
            //Жду клиента
            binding.setTimerWaitClient(tick);
        } else if ("ORD_ON_START".equals(mModel.getCurrentState())) {
            //Выход на заказ
            binding.setTimerNoClient(tick);
        }
    }
}
