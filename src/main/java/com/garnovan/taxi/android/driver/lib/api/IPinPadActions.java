package com.garnovan.taxi.android.driver.lib.api;

/**
 * Key callbacks for a numeric pin pad.
 */
public interface IPinPadActions {
    // add clicked number
    public void addNumber(int number);
    // delete one number on backspace button
    public void backspace();
    // clear all enterred digits
    public void clearAll();
}
