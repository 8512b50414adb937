/*
 * Base for the screens shown while a driver waits for a client. It registers the fragment with a
 * shared ticker on resume and unregisters it when the view is destroyed. The three waiting-client
 * commands (start trip, ping client, no client) go to tasks resolved through GuiceIngector.
 * Subclasses must implement onTick and read the waiting timer through getTimer.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_wait_client;

import com.soltadex.core.lib.api.ticker.ITicker;
import com.soltadex.core.lib.api.ticker.TickListener;
import com.soltadex.core.lib.api_impl.timers.TimerDefinition;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.OrderNoClientTask;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.OrderPingClientTask;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.OrderStartTripTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;

public abstract class BaseWaitingClientOrderFragment extends BaseTSFragment implements TickListener,
                                                                                ICurrentOrderCommands.ICurrentOrderWaitingClientCommands {
    protected ITicker mTicker = null;
    /**
     * Adds the two order states ORD_ON_START and STATE_VISUAL_WAIT_CLIENT_PING to visableStates,
     * and resolves the ticker once so that every later lifecycle call uses the same instance.
     */
    public BaseWaitingClientOrderFragment () {
        visableStates.add("ORD_ON_START");
        visableStates.add("STATE_VISUAL_WAIT_CLIENT_PING");
        mTicker = GuiceIngector.getInstance(ITicker.class);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Starting only when not already ticking means a repeated resume doesn't call startTicking
        // again for this listener.
        if(!mTicker.isTicking(this)){
            mTicker.startTicking(this);
        }
        // Calls onTick at once so the timer gets a value without waiting for the first tick.
        onTick();
    }


    @Override
     public void onDestroyView() {
        super.onDestroyView();
        // Stops with the view so the ticker no longer calls onTick for a fragment whose view is
        // gone.
        if(mTicker.isTicking(this)){
            mTicker.stopTicking(this);
        }
    }
    /**
     * Returns null when the model has no waiting-client timer, so callers must handle null;
     * WaitClientFragment shows it as 0.
     */
    protected  Long getTimer(){
        TimerDefinition timer = mModel.getWaitingClientTimer();
        return timer==null
                ? null
                : timer.getTimerLong();
    }
    @Override
    public void startTrip() {
        // Each command resolves a task from GuiceIngector and executes it, and the fragment
        // changes no state itself.
        GuiceIngector.getInstance(OrderStartTripTask.class).execute();
    }

    @Override
    public void pingClient() {
        GuiceIngector.getInstance(OrderPingClientTask.class).execute();    
    }

    @Override
    public void noClient() {
        GuiceIngector.getInstance(OrderNoClientTask.class).execute();      
    }
    @Override
    protected void onViewInflated() {
    }
}
