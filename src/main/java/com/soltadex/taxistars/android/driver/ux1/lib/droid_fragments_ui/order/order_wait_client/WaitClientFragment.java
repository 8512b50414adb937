/*
 * Shows the waiting-for-client view through data binding, with the current order and this fragment
 * bound as the command handler. refresh keeps the binding's waiting flag equal to whether the
 * order is in the ping state. The ticker calls onTick, which writes the waiting timer into the
 * wait-client timer while pinging, or into the no-client timer in ORD_ON_START.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_wait_client;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.WaitingClientOrderFragmentBinding;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;

public class WaitClientFragment extends BaseWaitingClientOrderFragment {
    private WaitingClientOrderFragmentBinding binding = null;
    private CurrentOrder mCurrentOrder = null;
    public WaitClientFragment () {
        // The order bean is read once at construction and is the object later passed to the
        // binding.
        mCurrentOrder = mModel.getOrderBean();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (WaitingClientOrderFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.order_waiting_client_fragment, container, false);
        binding.setOrder(mCurrentOrder);
        binding.setCommands(this);
        // refresh and onTick run before the view is returned, so the flag and timer are set on
        // first display.
        refresh(); 
        onTick();
        return binding.getRoot(); 
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onTick();
    }
    @Override    
    public void onResume() {
        super.onResume();
        // The base onResume has already started ticking, so this check finds it running; onTick
        // therefore runs twice per resume.
        if(!mTicker.isTicking(this)){
            mTicker.startTicking(this);
        }
        refresh();
        onTick();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mTicker.isTicking(this)){
            mTicker.stopTicking(this);
        }
    }
    @Override
    public void refresh() {
        super.refresh();
        refresh(R.id.orderInfoFragmentHolder);
        if(binding !=null ) {
            boolean isWaitingForClient = "STATE_VISUAL_WAIT_CLIENT_PING".equals(mModel.getCurrentState());
            // Sets the flag only when it is unset or has changed. For example, null on the first
            // refresh becomes false in ORD_ON_START, and later refreshes in the same state leave
            // it alone.
            if(binding.getIsWaitingClient()==null || isWaitingForClient != binding.getIsWaitingClient()) {
                binding.setIsWaitingClient(isWaitingForClient);
            }
        }
    }


    @Override
     public void onDestroy() {
        super.onDestroy();
        // onDestroyView has normally stopped the ticker already, so this check usually skips the
        // second stop.
        if(mTicker.isTicking(this)){
            mTicker.stopTicking(this);
        } 
    } 
    @Override
    public void onTick() {
        if(binding!=null) {
            Long timer = getTimer();
            // A missing timer is shown as 0.
            long time = timer != null ? timer : 0;
            // In any other state neither timer is updated.
            if ("STATE_VISUAL_WAIT_CLIENT_PING".equals(mModel.getCurrentState())) {
                binding.setTimerWaitClient(time);
            } else if ("ORD_ON_START".equals(mModel.getCurrentState())) {
                binding.setTimerNoClient(time); 
            }
        }
    }
    @Override
    protected void onViewInflated() {
    }
}
