/*
 * Named timers for the driver model, all held in one TimersManagement that lives in the model's
 * value store under TIMER_LABEL and is created on first use. The generic addTimer, removeTimer and
 * removeAll work on any label. Each trip, ETA, waiting-client, order and delivery-no-client group
 * wraps them with a fixed label constant. Durations are passed unchanged to the manager's create
 * call.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.model;

import com.soltadex.core.lib.api.sm.IBaseStateMachineController;
import com.soltadex.core.lib.api_impl.timers.TimerDefinition;
import com.soltadex.core.lib.api_impl.timers.TimersManagement;

import org.apache.mina.statemachine.context.StateContext;

/*
 *  1. WORKS OUT OF THE BOX;
 *  2. NAMED TIMERS KEPT IN A TIMERS MANAGEMENT STORED IN THE MODEL.
 */
abstract class AbstractModelTimersNew extends AbstractDriverModel {
    
    /**
     * The manager is keyed by these strings, not by the constant names. So addTimer with the same
     * string, for example ETA_REMAINING_TIMER, reaches the same timer as the ETA methods.
     */
    private static final String ORDER_TIMER = "ORDER_TIMER";
    private static final String TRIP_TIMER = "TRIP_TIMER";
    private static final String ETA_TIMER = "ETA_REMAINING_TIMER";
    /**
     * This is the key of the manager itself in the model's value store. The subclasses keep their
     * data keys in the same store, so none of those keys may use this string.
     */
    private static final String TIMER_LABEL = "TIMER_LABEL";
    private static final String TIMER_WAITING_CLIENT = "ORDER_WAIT_CLIENT_TIMER";
    private static final String DELIVERY_ORDER_NO_CLIENT_TIMER = "DELIVERY_ORDER_NO_CLIENT_TIMER";
    
    
    public AbstractModelTimersNew(StateContext context, IBaseStateMachineController commands) {
        super(context, commands);
    }

    /**
     * The manager is created lazily and stored back, so every later call on the same context
     * reuses that instance and its timers.
     */
    private TimersManagement getTimerManager(){
        TimersManagement timer = this.getValue(TIMER_LABEL, TimersManagement.class, null);
        if(timer == null){
            timer = new TimersManagement();
            this.setValue(TIMER_LABEL, timer);
        }
        return timer;
    }
    
    /**
     * Any call here, remove included, first creates and stores the manager if none exists yet.
     */
    public IDriverCommonModel addTimer(String aLabel, int aDuration){
        getTimerManager().create(aLabel, aDuration);
        return this;
    }
    public IDriverCommonModel removeTimer(String aLabel){
        getTimerManager().remove(aLabel);
        return this;
    }
    private TimerDefinition getTimer(String aLabel){
        return getTimerManager().getTimerByLabel(aLabel);
    }
    /**
     * This clears every timer in the manager, both the fixed ones below and any custom labels. The
     * manager itself stays stored.
     */
    public IDriverCommonModel removeAll(){
        getTimerManager().removeAll();
        return this;
    }
    
    /*********************************************************************************
     * Trip timer
     *********************************************************************************/
    public TimerDefinition getTripTimer() {
        return this.getTimer(TRIP_TIMER);
    }
    /**
     * The argument is in seconds and goes to addTimer unchanged as its duration.
     */
    public IDriverCommonModel addTripTimer(int timeInSeconds){
        this.addTimer(TRIP_TIMER, timeInSeconds);
        return this;
    }
    public IDriverCommonModel removeTripTimer(){
        this.removeTimer(TRIP_TIMER);
        return this;
    }
    
    
    /*********************************************************************************
     * ETA timer
     *********************************************************************************/
    public TimerDefinition getEtaTimer() {
        return getTimer(ETA_TIMER);
    }
    public IDriverCommonModel addETATimer(int timeInSeconds){
        addTimer(ETA_TIMER, timeInSeconds);
        return this;
    }
    public IDriverCommonModel removeETATimer(){
        removeTimer(ETA_TIMER);
        return this;
    }
    

    /*********************************************************************************
     * Waiting client timer
     *********************************************************************************/
    public TimerDefinition getWaitingClientTimer() {
        return getTimer(TIMER_WAITING_CLIENT);
    }
    public IDriverCommonModel addWaitingClientTimer(int timeInSeconds){
        addTimer(TIMER_WAITING_CLIENT, timeInSeconds);
        return this;
    }
    public IDriverCommonModel removeWaitingClientTimer(){
        this.removeTimer(TIMER_WAITING_CLIENT);
        return this;
    }

    /*********************************************************************************
     * Order timer
     *********************************************************************************/
    public TimerDefinition getOrderTimer() {
        return getTimer(ORDER_TIMER);
    }
    public IDriverCommonModel addOrderTimer(int timeInSeconds){
        addTimer(ORDER_TIMER, timeInSeconds);
        return this;
    }
    public IDriverCommonModel removeOrderTimer(){
        this.removeTimer(ORDER_TIMER);
        return this;
    }

    
    /*********************************************************************************
     * No client order for delivery orders
     *********************************************************************************/
    public TimerDefinition getDeliveryOrderNoClientTimer() {
        return getTimer(DELIVERY_ORDER_NO_CLIENT_TIMER);
    }
    public IDriverCommonModel addDeliveryOrderNoClientTimer(int timeInSeconds){
        addTimer(DELIVERY_ORDER_NO_CLIENT_TIMER, timeInSeconds);
        return this;
    }
    public IDriverCommonModel removeDeliveryOrderNoClientTimer(){
        this.removeTimer(DELIVERY_ORDER_NO_CLIENT_TIMER);
        return this;
    }
    
}
