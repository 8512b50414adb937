/*
 * Starts, stops and checks ticking for each listener registered with a ticker.
 */
package com.soltadex.core.lib.api.ticker;

/**
 * Provices interface for Ticker object
 */
public interface ITicker {
    public boolean isTicking(TickListener listener);
    public void startTicking(TickListener listener);
    public void stopTicking(TickListener listener);
}
