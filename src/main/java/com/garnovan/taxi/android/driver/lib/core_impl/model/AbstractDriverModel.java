/*
 * Base of the driver model chain: keeps the state machine controller passed to the constructor so
 * that notifyForChanges can forward to its forceNotify, and makes the inherited current state
 * public.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.model;

import com.soltadex.core.lib.api.sm.IBaseStateMachineController;
import com.soltadex.core.lib.api_impl.model.Model;

import org.apache.mina.statemachine.context.StateContext;

public abstract class AbstractDriverModel extends Model implements IDriverCommonModel {

    private IBaseStateMachineController mCommands = null;
    
    
    public AbstractDriverModel(StateContext context, IBaseStateMachineController commands){
        super(context);
        mCommands = commands;
    }

    @Override
    public void notifyForChanges() {
        mCommands.forceNotify();
    }
    
    public String getCurrentState(){
        return super.getCurrentState();
    }
}
