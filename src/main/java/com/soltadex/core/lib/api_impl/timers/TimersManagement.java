/*
 * Holds named TimerDefinition objects in a Hashtable keyed by label and creates, looks up and
 * removes them by label.
 */
package com.soltadex.core.lib.api_impl.timers;

import com.google.inject.Singleton;
import com.soltadex.core.lib.api.ITimersManager;

import java.util.Hashtable;

@Singleton
public class TimersManagement implements ITimersManager{

    private Hashtable<String, TimerDefinition> timers = new Hashtable<String, TimerDefinition>();

    @Override
    public void create(String timerLabelName, int timerSeconds) {
        if (timers == null) {
            timers = new  Hashtable<String, TimerDefinition>();
        }
        // Reusing a label replaces the earlier timer. A null label or definition makes Hashtable
        // throw NullPointerException.
        timers.put(timerLabelName, new TimerDefinition(timerSeconds));
    }

    @Override
    public void remove(String timerLabelName) {
        timers.remove(timerLabelName);
    }

    @Override
    public TimerDefinition getTimerByLabel(String timerLabelName) {
        // Returns null when no timer has this label.
        return timers.get(timerLabelName);
    }

    @Override
    public void removeAll() {
        timers.clear();
    }
}
