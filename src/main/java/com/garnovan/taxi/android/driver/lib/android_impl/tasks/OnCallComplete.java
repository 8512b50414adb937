/*
 * Receives a task's outcome on the executor thread, each call tagged with the UUID given to
 * execute.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.tasks;

import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;

import java.util.UUID;

public interface OnCallComplete<ResponceType> {
  
  public void onComplete(ResponceType result, UUID uuid);
  
  public void onServerState(String serverState, DriverOrderBean order, UUID uuid);
  
  public void onError(Throwable th, UUID uuid);
}
