package com.soltadex.core.lib.api.ticker;

/**
 * onTick fires once for each tick while the listener is ticking.
 */
public interface TickListener {
    /**
     * Called when a new tick is activated from the ticker
     */
    public void onTick();
}
