/*
 * POSTs a support-form request that carries driver, vehicle and order details, with a trip status
 * read from the tripStatusEnumNO_CLIENT string resource. setOrder must be called before the task
 * runs. Every value is read from helpers and preferences at run time, URL-encoded as UTF-8 and
 * appended to the query string in a fixed order. The response code is read but not inspected.
 * task() catches every Exception, prints it and returns null whether or not the request succeeds,
 * so no failure inside it propagates further. Success fires no state command.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.payment;

import com.google.inject.Inject;
import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.api.IProgressDialogManager;
import com.soltadex.core.lib.api.net.RequestMethod;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.BaseSingleThreadTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class PaymentOrderDeliveryNoClientTask extends BaseSingleThreadTask<Void>
{
  private static final String DELVERY_ORDER_NO_CLIENT_TEMPLATE = "http://%s/EasyTaxi/support_forms_all?" 
                                                                 + "tags=Fast_menu_orders&" 
                                                                 + "template=drivers_fastMnenu&"
                                                                 + "senderEmail=%s&"
                                                                 + "locale=%s&"
                                                                 + "ver=%s&"
                                                                 + "city=%s&"
                                                                 + "tcom=%s&"
                                                                 + "ord=%s&"
                                                                 + "sta=%s&"
                                                                 + "mail=%s&"
                                                                 + "anum=%s&"
                                                                 + "addr=%s&"
                                                                 + "lng=%s&"
                                                                 + "operatorID=%s";
  /**
   * Null until setOrder is called. task() dereferences it through order.getOrder(), so a run
   * without setOrder throws inside the try, the catch swallows the exception, and nothing is sent.
   */
  private CurrentOrder   order                        = null;

  @Inject
  public PaymentOrderDeliveryNoClientTask( DriverServiceProxy proxy,
                                           IProgressDialogManager progressDialogManager,
                                           DriverStatesCommands commands,
                                           DriverModel driverModel,
                                           ServiceRequestFailProcessor serviceRequestFailProcessor )
  {
    super( proxy, progressDialogManager, commands, driverModel, serviceRequestFailProcessor, 11 );
  }

  @Override
  protected Void task()
  {
    try
    {
      IDriverPreferencies drvPreferencies = GuiceIngector.getInstance( IDriverPreferencies.class );

      String senderEmail = DriverDataHelper.getDriverPersonalId();
      String locale = drvPreferencies.getAppLanguage();
      // Joins the package name and the version name, so a package p with version 1.2 gives "p
      // (1.2)".
      String ver = OmgApplication.getInstance().getAppPackageName() + " (" + OmgApplication.getInstance().getAppVersionName() + ")";
      String city = DriverDataHelper.getServiceAreaName();
      String tcom = DriverDataHelper.getTaxiCompanyName();
      Integer orderID = OrderHelper.getOrderID( order );
      // A null id from OrderHelper becomes the literal N/A, and an id of 42 becomes "42".
      String ord = orderID == null ? "N/A" : orderID + "";
      String sta = drvPreferencies.getString( R.string.tripStatusEnumNO_CLIENT );
      // The personal id is sent twice, once as senderEmail and once as mail.
      String mail = senderEmail;
      String anum = DriverDataHelper.getCarNumber();
      String addr = OrderHelper.getOrderStartAddress( order.getOrder() );
      // lng carries the same app language value as locale.
      String lng = drvPreferencies.getAppLanguage();
      String operatorID = DriverDataHelper.getOperatorID();

      // Each value is URL-encoded as UTF-8 before it is appended, so spaces and ampersands in an
      // address or a name cannot break the query. A null value makes URLEncoder.encode throw, and
      // the outer catch absorbs that exception.
      String httpRequest = "http://support.example/EasyTaxi/support_forms_all?" + "tags=Fast_menu_orders&" + "template=drivers_fastMnenu&"
                           + "senderEmail=" + URLEncoder.encode( senderEmail, "UTF-8" );
      httpRequest += "&locale=" + URLEncoder.encode( locale, "UTF-8" );
      httpRequest += "&ver=" + URLEncoder.encode( ver, "UTF-8" );
      httpRequest += "&city=" + URLEncoder.encode( city, "UTF-8" );
      httpRequest += "&tcom=" + URLEncoder.encode( tcom, "UTF-8" );
      httpRequest += "&ord=" + URLEncoder.encode( ord, "UTF-8" );
      httpRequest += "&sta=" + URLEncoder.encode( sta, "UTF-8" );
      httpRequest += "&mail=" + URLEncoder.encode( mail, "UTF-8" );
      httpRequest += "&anum=" + URLEncoder.encode( anum, "UTF-8" );
      httpRequest += "&addr=" + URLEncoder.encode( addr, "UTF-8" );
      httpRequest += "&lng=" + URLEncoder.encode( lng, "UTF-8" );
      httpRequest += "&operatorID=" + URLEncoder.encode( operatorID, "UTF-8" );

      URL url = new URL( httpRequest );
      HttpURLConnection conn = ( HttpURLConnection )url.openConnection();
      try
      {
        // The parameters travel in the query string even though the method is POST, and no request
        // body is written.
        conn.setRequestMethod( RequestMethod.POST.name() );
        // Connecting and reading each time out after 20000 ms, that is 20 seconds, and the
        // resulting exception reaches the outer catch.
        conn.setConnectTimeout( 20000 );
        conn.setReadTimeout( 20000 );
        conn.connect();

        // Reading the response code is what makes the connection send the request and wait for the
        // reply, and the value is then discarded.
        conn.getResponseCode();
      }
      finally
      {
        // The finally block disconnects even when connect or getResponseCode throws.
        conn.disconnect();
      }

      System.out.print( 1 );
    }
    catch( Exception ex )
    {
      // Every Exception ends here, including URL, encoding and network errors. It is only printed,
      // and task() still returns null.
      ex.printStackTrace( System.err );
    }

    return null;
  }

  public void setOrder( CurrentOrder order )
  {
    this.order = order;
  }

  @Override
  protected void onError( final Throwable ex )
  {
    super.onError( ex );
  }

  @Override
  protected void onInternalProccess( Void result )
  {
  }
}
