/*
 * Adds to the pin pad contract the entry of a character passed as a string.
 */
package com.garnovan.taxi.android.driver.lib.api;

public interface IVaucherPinPadActions extends IPinPadActions {
    public void addLetter(String character);
}
