package com.soltadex.core.lib.api.sm;

import org.apache.mina.statemachine.annotation.OnlyInEmptyQueue;

/**
 * Interface for defining the base StateMachine Controller
 */
public interface IBaseStateMachineController {

    /**
     * Notifies the StateMachine to try processing new events even if the event queue is empty.
     * This method needs to be called, for example, when a newly entered state needs to make a
     * transition even without receiving an event.
     */
    @OnlyInEmptyQueue
    public void forceNotify();
}
