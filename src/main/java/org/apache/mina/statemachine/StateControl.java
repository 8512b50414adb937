package org.apache.mina.statemachine;

/**
 * Every method here throws an unchecked exception and never returns normally. Code placed after a
 * call never runs.
 */
public class StateControl {

    /**
     * Breaks out of the currently running event handling method by throwing a
     * {@link BreakAndContinueException}.
     */
    public static void breakAndContinue() {
        throw new BreakAndContinueException();
    }

    /**
     * Breaks out of the current event handling and goes to the given state
     * immediately.
     *
     * @param state The new current state.
     */
    public static void breakAndGotoNow(String state) {
        // The boolean selects timing: true acts immediately, and false waits until the running
        // handlers have returned.
        throw new BreakAndGotoException(state, true);
    }

    /**
     * Breaks out of the current event handling and goes to the given state
     * once the running event handling methods have returned.
     *
     * @param state The new current state.
     */
    public static void breakAndGotoNext(String state) {
        throw new BreakAndGotoException(state, false);
    }

    /**
     * Breaks out of the current event handling and calls the given target
     * immediately.
     */
    public static void breakAndCallNow(String method) {
        throw new BreakAndCallException(method, true);
    }

    /**
     * Breaks out of the current event handling and calls the given target
     * once the running event handling methods have returned.
     */
    public static void breakAndCallNext(String method) {
        throw new BreakAndCallException(method, false);
    }

    /**
     * Like the one-argument form, but also passes a string argument to the called target.
     */
    public static void breakAndCallNow(String method, String argument) {
        throw new BreakAndCallException(method, argument, true);
    }

    public static void breakAndCallNext(String method, String argument) {
        throw new BreakAndCallException(method, argument, false);
    }

    /**
     * Breaks out of the current event handling and returns immediately.
     */
    public static void breakAndReturnNow() {
        // Uses the same true/false timing convention as the goto and call variants.
        throw new BreakAndReturnException(true);
    }

    /**
     * Breaks out of the current event handling and returns once the running
     * event handling methods have returned.
     */
    public static void breakAndReturnNext() {
        throw new BreakAndReturnException(false);
    }
}
