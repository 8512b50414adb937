/*
 * Runs every registered TickListener roughly once per second on one daemon thread, which
 * startTicking starts only when none is running. All four methods lock the listener list, so
 * callbacks run while that lock is held and registration waits until a tick finishes. When the
 * list is empty the thread clears its reference and exits, and the next startTicking starts a new
 * one.
 */
package com.soltadex.core.lib.api_impl.ticker;

import com.google.inject.Singleton;
import com.soltadex.core.lib.api.ticker.ITicker;
import com.soltadex.core.lib.api.ticker.TickListener;
import com.soltadex.core.lib.guice.GuiceIngector;

import java.util.ArrayList;

@Singleton
public class SingleThreadTicker implements ITicker, Runnable {

    private ArrayList<TickListener> listeners = new ArrayList<TickListener>();
    private Thread thread = null;

    @Override
    public void startTicking(TickListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            // ArrayList keeps duplicates, so a listener added twice is ticked twice per pass, and
            // one stopTicking removes only one copy.
            listeners.add(listener);

            // Starts a thread when none was ever started or the previous one has ended, for
            // example after run() emptied out and returned.
            if (thread == null || thread.isAlive() == false) {
                thread = new Thread(this);
                thread.setName("Ticker Thread");
                thread.setDaemon(true);
                thread.start();
            }
        }
    }

    @Override
    public void stopTicking(TickListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    @Override
    public boolean isTicking(TickListener listener) {
        if (listener == null) {
            return true;
        }
        synchronized (listeners) {
            return (listeners.contains(listener));
        }
    }

    @Override
    public void run() {
        while (true) {
            synchronized (listeners) {

                if (listeners.size() == 0) {
                    thread = null;
                    break;
                }

                // Listeners are called in insertion order. A Throwable from one is logged, so the
                // remaining listeners still get this tick.
                for (int i = 0; i < listeners.size(); i++) {
                    try {
                        (listeners.get(i)).onTick();
                    } catch (Throwable thr) {
                        GuiceIngector.getLogger().logExceptions(thr);
                    }
                }
            }
            try {
                // The sleep is outside the lock, so other threads can add or remove listeners
                // between ticks. An interrupt is only logged, and the loop continues.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                GuiceIngector.getLogger().logExceptions(e);
            }
        }
    }

}
