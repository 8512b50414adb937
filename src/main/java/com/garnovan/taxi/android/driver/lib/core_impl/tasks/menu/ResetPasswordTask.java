/*
 * Sends a new password in a task. The constructor keeps the proxy and password, and task() wraps
 * the password in a SingleValueBean for the proxy call.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.SingleValueBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.UUID;

/**
 * Changes the driver's password on the server; completes with the new password.
 */
public class ResetPasswordTask extends AbstractTask<String>
{
  private DriverServiceProxy proxy    = null;
  private String             password = null;

  public ResetPasswordTask(DriverServiceProxy proxy, String password, ITaskOnComplete<String> onComplete, UUID taskId)
  {
    super(onComplete, taskId, 1);

    // The password is stored before the null check, so it is kept even when the proxy is null.
    this.password = password;

    if (proxy == null)
    {
      onError(new NullPointerException("proxy is null"));
    }
    else
    {
      this.proxy = proxy;
    }
  }

  @Override
  protected String task()
  {
    proxy.proxyChangePassword(new SingleValueBean(password));
    // Any value the proxy call gives is not used. This line is reached only when the call did not
    // throw.
    return password;
  }

}
