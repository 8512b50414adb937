/*
 * Puts incoming events on a bounded queue and processes them one at a time on a worker thread
 * started by the constructor, so handle returns before the transition runs. Before queuing, handle
 * can drop an event that must arrive at an empty queue or whose id is already queued. The worker
 * reports leaving, runs the parent's handling through superHandle, reports the transition end,
 * attaches the event to any error it reports, and then reports entering the resulting state.
 */
package com.soltadex.core.lib.statemachine;

import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiRuntimeException;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiUnknownException;

import java.util.Collection;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.mina.statemachine.State;
import org.apache.mina.statemachine.StateMachine;
import org.apache.mina.statemachine.context.StateContext;
import org.apache.mina.statemachine.event.Event;

public class DecopuledThreadStateMachine extends StateMachine  implements ObservableStateMachine {

    private StateMachineListener listener;

    /**
     * Holds at most 35 pending events; add throws IllegalStateException once it is full, which
     * handle catches.
     */
    private BlockingQueue<Event> sequenceEventQueue = new LinkedBlockingQueue<Event>(35);

    private IDriverStateMachineExceptionHandler driverStateMachineExceptionHandler = null;

    public DecopuledThreadStateMachine(Collection<State> states, String stateContextAttribute) {

        super(states, stateContextAttribute);


        // Worker that takes queued events and processes them one at a time
        sequenceThread = new Thread(new Runnable() {

            @Override
            public void run() {

                Event lastEvent = null;

                while (true) {

                    State currState = null;
                    Event lastMessage = null;

                    try {


                        // Blocks until an event arrives; an interrupt goes to the
                        // InterruptedException branch with lastMessage still null, so no entering
                        // notification follows and the loop waits again.
                        Event sequneceEvent = sequenceEventQueue.take();
                        lastMessage = sequneceEvent;
                        currState = sequneceEvent.getContext().getCurrentState();
                        notifyOnLeaveState(sequneceEvent.getContext());
                        superHandle(sequneceEvent);
                        notifyTransitionEnd(currState, sequneceEvent.getContext().getCurrentState());

                    } catch (InterruptedException ex) {

                        ex.printStackTrace();

                    } catch (EasyTaxiRuntimeException ex) {

                        ex.setEvent(lastMessage);
                        ex.printStackTrace();
                        notifyTransitionEnd(currState, lastMessage.getContext().getCurrentState());
                        notifyOnError(currState, ex);

                    } catch (Throwable e){

                        e.printStackTrace();
                        notifyTransitionEnd(currState, lastMessage.getContext().getCurrentState());
                        EasyTaxiUnknownException ex = new EasyTaxiUnknownException(e);
                        ex.setEvent(lastMessage);
                        notifyOnError(currState, ex);

                    } finally {

                        // Runs on every path, so lastEvent is this pass's event, or null when take
                        // was interrupted.
                        lastEvent = lastMessage;
                    }



                    if (lastEvent != null)
                        notifyOnEnterState(lastEvent.getContext());
                }
            }
        });
        sequenceThread.setName("Sequence state machine");
        // Non-daemon, so this endless loop keeps the JVM from exiting on its own.
        sequenceThread.setDaemon(false);
        sequenceThread.start();
    }

    public void setDriverStateMachineExceptionHandler (IDriverStateMachineExceptionHandler handler) {

        driverStateMachineExceptionHandler = handler;
    }

    @Override
    public void setListener(StateMachineListener listener) {
        this.listener = listener;
    }

    /**
     * Runs the parent's handling directly on the calling thread, skipping the queue; the worker
     * needs it because handle is overridden here.
     */
    public void superHandle(Event event){
        super.handle(event);
    }

    @Override
    public void handle(Event event) {

        // Example: with two events pending, an event flagged as only-in-empty-queue is dropped
        // without notice.
        if(QueuedEvent.isOnlyInEmptyQueue(event) && sequenceEventQueue.size()>0) return;

        if(QueuedEvent.isSingleInQueue(event)){

            for(Event e : sequenceEventQueue){

                // Ids are compared as strings, so both ids must be String for the casts to
                // succeed.
                if(((String)event.getId()).equals((String)e.getId())){

                    return;
                }
            }
        }


        try {

            sequenceEventQueue.add(event);

        } catch (Throwable t) {

            // A full queue is reported to the handler if one is set; otherwise the event is lost
            // silently.
            if (driverStateMachineExceptionHandler != null) {
                driverStateMachineExceptionHandler.driverStateMachineExceptionHandler(Thread.currentThread(), t);
            }
        }
    }




    private void notifyOnLeaveState(StateContext context) {

        if(listener!=null && context.getCurrentState() != null )
            listener.onLeavingState(context.getCurrentState());
    }

    private void notifyOnEnterState(StateContext context) {

        if(listener!=null && context.getCurrentState() != null )
            listener.onEnteringState(context.getCurrentState());
    }

    private void notifyOnError(State state,EasyTaxiRuntimeException e) {

        if(listener!=null)
            listener.onTransitionError(state, e);
    }

    private void notifyTransitionEnd(State from, State to) {

        if(listener != null)
            listener.onTransitionEnd(from, to);
    }


    public void stopExecutor(){


    }

    Thread sequenceThread;

    public void run(){


    }


    /**
     * Counts events still waiting, not the one the worker is processing.
     */
    public int getSeqQueue() {

        return sequenceEventQueue.size();
    }
}
