package com.soltadex.core.lib.api_impl;

import com.soltadex.core.lib.statemachine.ClearableStateContext;

import org.apache.mina.statemachine.State;
import org.apache.mina.statemachine.context.StateContext;

/**
 * Base class on model domain to be used with ModelStateContext for StateMachine
 * This model domain would be used as a base context with all implementation of how the information
 * would be used.
 */
abstract public class ModelStateContext {

    /**
     * The constructor rejects null, so methods here may call context without checking it.
     */
    protected StateContext context = null;

    public ModelStateContext(StateContext context) {
        super();
        // Fails at construction rather than on the first attribute access.
        if (context == null) {
            throw new NullPointerException("context is null");
        }
        this.context = context;
    }

    /**
     * Returns the current state machine context
     */
    public StateContext getContext() {
        return context;
    }

    /**
     * Returns the current state machine state id
     */
    public String getCurrentState() {
        // Gives null when no state has been entered yet.
        if (context != null && context.getCurrentState() != null) {
            return context.getCurrentState().getId();
        }
        return null;
    }

    /**
     * Returns the current state machine state reference
     */
    public State getState() {
        if (context != null) {
            return context.getCurrentState();
        }
        return null;
    }

    /**
     * Returns if the base state has any parent state with a given name
     */
    public boolean isStateHasParent(String stateName) {
        // The walk begins at the current state itself, so a match on its own id also returns true.
        State state = getState();
        if (state != null && stateName != null) {
            do {
                if (state.getId().equals(stateName)) {
                    return true;
                }
                state = state.getParent();
            } while (state != null);
        }
        return false;
    }

    /**
     * Returns true if the current State or any of its parent states matches with the current name
     */
    public boolean isCurentStateIncludeParentIn(String stateName) {
        // The current state id is tested first, then the parent chain from the current state.
        if (stateName != null) {
            if (stateName.equals(getCurrentState())) {
                return true;
            }
            return isStateHasParent(stateName);
        }
        return false;
    }

    /**
     * Returns if the base state has any parent state with a given name from a given state
     */
    public boolean isStateHasParent(State state, String stateName) {
        // Same walk as the no-state overload, but it starts from the given state and includes that
        // state.
        if (state != null && stateName != null) {
            do {
                if (state.getId().equals(stateName)) {
                    return true;
                }
                state = state.getParent();
            } while (state != null);
        }
        return false;
    }

    /**
     * Retrieves a value by key from the model (cached) according to its type
     *
     * @param key Key
     * @param cls Class of this value
     * @param <T> Type to cast for
     * @return Object
     */
    public <T> T getValue(String key, Class<T> cls) {
        T result = null;
        try {
            // A missing key or a stored null both come back as null.
            result = cls.cast(context.getAttribute(key));
        } catch (final ClassCastException e) {
            // A value of the wrong type is logged and treated as absent, giving null.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sets a value to the model
     *
     * @param key Key
     * @param value Object cached value
     */
    public void setValue(String key, Object value) {
        context.setAttribute(key, value);
    }

    /**
     * Sets the cached data for the current model to null
     */
    public void clearModel() {
        // Removes every attribute on the StateContext, not only keys this model set.
        ((ClearableStateContext) context).clearAllAttributes();
    }

    /**
     * Retrieves a value by key from the model (cached) according to its type. Returns the defaultvalue
     * if there is not object cached
     *
     * @param key Key
     * @param cls Class of this value
     * @param <T> Type to cast for
     * @return Object
     */
    public <T> T getValue(String key, Class<T> cls, T defaultValue) {
        // The default covers a missing key, a stored null and a wrong type alike, because getValue
        // returns null for all three.
        T result = getValue(key, cls);
        if (result != null) {
            return result;
        }
        return defaultValue;
    }
}
