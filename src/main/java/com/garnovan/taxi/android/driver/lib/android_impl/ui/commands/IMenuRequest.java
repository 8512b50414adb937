/*
 * Callback for showing a menu that matches a given driver state command.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui.commands;

import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public interface IMenuRequest {
    void showMenu(DriverStatesCommands state);
}
