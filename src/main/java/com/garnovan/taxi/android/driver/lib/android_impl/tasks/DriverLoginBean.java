/*
 * Read-only result of a login, carrying the wrapped driver data, the server state read right after
 * login, and the active order, which is null unless that state was an in-order state.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.tasks;

import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;

public class DriverLoginBean {
  
  private DriverBeanWraper bean;
  
  private String serverState;
  
  private DriverOrderBean orderBean;
  
  public DriverLoginBean(DriverBeanWraper bean, String serverState, DriverOrderBean orderBean) {
    this.bean = bean;
    this.serverState = serverState;
    this.orderBean = orderBean;
  }
  
  public DriverBeanWraper getBean() {
    return bean;
  }
  
  public String getServerState() {
    return serverState;
  }
  
  public DriverOrderBean getOrderBean() {
    return orderBean;
  }
  
}
