/*
 * Base activity for order screens that listens to state machine events and UI sync requests. Every
 * listener callback and forceUISync is an empty no-op here, so subclasses override only the events
 * they need. onCreate fetches the shared DriverModel from the Guice injector.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.core.lib.statemachine.StateMachineListener;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiRuntimeException;
import com.soltadex.taxistars.android.driver.ux1.lib.ui.IForceUISync;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;

import org.apache.mina.statemachine.State;

public abstract class BaseOrderActivity extends FragmentActivity  implements StateMachineListener, IForceUISync {

    private DriverModel mModel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up after super.onCreate, so the field holds null until the activity has been
        // created.
        mModel = GuiceIngector.getInstance(DriverModel.class);
    }

    @Override
    public void onEnteringState(State state) {

    }

    @Override
    public void onLeavingState(State state) {

    }

    @Override
    public void onTransitionEnd(State state, State nextState) {

    }

    @Override
    public void onTransitionError(State state, EasyTaxiRuntimeException exception) {

    }

    @Override
    public void forceUISync() {

    }
}
