/*
 * Tracks one timer in whole seconds. A negative value counts down from its magnitude to zero, and
 * zero or more counts up from the start time.
 */
package com.soltadex.core.lib.api_impl.timers;

public class TimerDefinition {

    private long timer = 0;
    private long timerStartInMilliSeconds = 0;

    public TimerDefinition(int timer) {
        super();
        start(timer);
    }

    public void start(int timer) {
        this.timer = timer;
        // The start is held in seconds, not milliseconds.
        timerStartInMilliSeconds = System.currentTimeMillis()/1000;
    }

    public long getTimerLong() {
        long realTime = (System.currentTimeMillis()/1000);
        long timerTmp = 0;
        // Example: timer -90 started at second 1000 gives 1000+90-1030 = 60 at second 1030. After
        // second 1090 the negative result is clamped to 0.
        if(timer < 0) {
            //down counter
            timerTmp = (timerStartInMilliSeconds + Math.abs(timer)) - realTime ;
        } else {
            //up counter
            timerTmp = Math.abs(realTime - timerStartInMilliSeconds);
        }
        if (timerTmp >= 0) {
            return timerTmp;
        }
        return 0;
    }

    public String getTimerFormatedStringAsTime() {
        long timerTmp = getTimerLong();
        // 125 seconds gives "02:05". Minutes are not capped, so 6000 seconds gives "100:00".
        return (String.format("%02d:%02d", timerTmp / 60, timerTmp % 60));
    }

    public void addTime(long secondsToAdd) {
        // Adding time grows the magnitude in either direction: a countdown of -90 plus 30 becomes
        // -120.
        if (timer < 0) {
            timer -= secondsToAdd;
        } else {
            timer += secondsToAdd;
        }
    }

    public boolean isUpTimer() {
        return timer >= 0;

    }

    public long getTimer() {
        return Math.abs(timer);
    }

}
