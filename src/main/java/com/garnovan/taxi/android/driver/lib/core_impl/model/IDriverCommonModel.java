/*
 * Return type of the chainable model setters: current state plus change notification.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.model;

public interface IDriverCommonModel {

    public String getCurrentState();
    public void notifyForChanges();
    
}
