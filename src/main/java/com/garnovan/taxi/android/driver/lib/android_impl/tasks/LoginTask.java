/*
 * Logs the driver in on the task thread and gathers what the caller needs to restore its state:
 * the wrapped driver data, the current server state and, for an in-order state, the active order.
 * The login parameters come from the chained setters, while capabilities, package name and device
 * data are injected once. Success does nothing on its own, so a caller must pass a callback to
 * execute to receive the DriverLoginBean.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.tasks;

import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.soltadex.core.lib.api.IConfigProvider;
import com.soltadex.core.lib.api.IImageCommunicator;
import com.soltadex.core.lib.api.IProgressDialogManager;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiNetworkException;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.constants.OrderStateCheck;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class LoginTask extends BaseSingleThreadTask<DriverLoginBean> {
  
  private String user;
  
  private String pass;
  
  private String car;
  
  private String versionName;
  
  private String versionCode;
  
  private String language;
  
  private boolean isAutoLogin = false;
  
  private String mDriverCapabilities;
  
  private String mApplicationPackageName;
  
  private String mDeviceData;
  
  @SuppressWarnings("javadoc")
  @Inject
  public LoginTask(
      DriverServiceProxy proxy
      , IProgressDialogManager progressDialogManager
      , DriverStatesCommands commands
      , DriverModel model
      , ServiceRequestFailProcessor failProcessor
      ,@Named("DRIVER_CAPABILITIES") String driverCapabilities
      ,@Named("APPLICATION_PACKAGE_NAME") String applicationPackageName
      ,@Named("DEVICE_DATA") String deviceData
  ) {
    // 0 is non-negative, so the progress dialog is shown.
    super(proxy, progressDialogManager, commands, model, failProcessor, 0);
    this.mDriverCapabilities = driverCapabilities;
    this.mApplicationPackageName = applicationPackageName;
    this.mDeviceData = deviceData;
  }
  
  @Override
  protected DriverLoginBean task() {
    DriverBean bean = mProxy.proxyLogin(user, pass, car, versionName
        , versionCode, mDriverCapabilities, mApplicationPackageName, mDeviceData, language);
    // A null login reply is turned into a network exception, which run handles by reading the
    // server state and reporting it through onServerState instead of onError.
    if(bean == null)
      throw new EasyTaxiNetworkException(new Throwable());
    
    // Log types and user name come from the login reply and are set before the state and order
    // calls run.
    GuiceIngector.getLogger().setEnabledLogTypes(bean.getLogLevel());
    GuiceIngector.getLogger().setUserName(bean.getDriverPersonalID());
    
    String serverState = mProxy.proxyGetState();
    
    DriverOrderBean order = null;
    
    // Only an in-order state fetches the order; otherwise the bean carries a null order.
    if(OrderStateCheck.isStateInOrder(serverState) || "DRV_STATE_IN_ORDER".equals(serverState)) {
      order = mProxy.proxyGetOrder();
    }
    
    // The image and config collaborators are looked up from the injector at run time rather than
    // passed in; isAutoLogin is handed to the wrapper as set.
    DriverBeanWraper beanWraper = new DriverBeanWraper(bean, GuiceIngector.getInstance(IImageCommunicator.class), GuiceIngector.getInstance(IConfigProvider.class), isAutoLogin);
    return new DriverLoginBean(beanWraper, serverState, order);
  }
  
  /**
   * Empty, so a login run without a callback discards its result.
   */
  @Override
  protected void onInternalProccess(DriverLoginBean result) {
  }
  
  /**
   * @param user the user to set
   * 
   * @return this task.
   */
  public LoginTask setUser(String user) {
    // Every setter only stores its value for task(), which reads them later on the executor
    // thread, so set all of them before execute; the returned task allows chaining.
    this.user = user;
    return this;
  }
  
  /**
   * @param pass
   *          the pass to set
   * 
   * @return this task.
   */
  public LoginTask setPass(String pass) {
    this.pass = pass;
    return this;
  }
  
  /**
   * @param car
   *          the car to set
   * 
   * @return this task.
   */
  public LoginTask setCar(String car) {
    this.car = car;
    return this;
  }
  
  /**
   * @param versionName
   *          the versionName to set
   * 
   * @return this task.
   */
  public LoginTask setVersionName(String versionName) {
    this.versionName = versionName;
    return this;
  }
  
  /**
   * @param versionCode
   *          the versionCode to set
   * 
   * @return this task.
   */
  public LoginTask setVersionCode(String versionCode) {
    this.versionCode = versionCode;
    return this;
  }
  
  /**
   * @param language
   *          the language to set
   * 
   * @return this task.
   */
  public LoginTask setLanguage(String language) {
    this.language = language;
    return this;
  }
  
  /**
   * @param isAutoLogin
   *          the isAutoLogin to set
   * 
   * @return this task.
   */
  public LoginTask setAutoLogin(boolean isAutoLogin) {
    this.isAutoLogin = isAutoLogin;
    return this;
  }
  
}
