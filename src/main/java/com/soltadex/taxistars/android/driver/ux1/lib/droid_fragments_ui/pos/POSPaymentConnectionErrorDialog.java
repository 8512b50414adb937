/*
 * Shows a non-cancelable dialog for a POS payment transaction, listing its amount, code and server
 * time, with one button that resubmits the transaction and one that exits the app. The caller must
 * pass the transaction through setPOSPaymentTransactionBean before the dialog is first shown,
 * because onCreate reads its fields directly. A retry hands the same bean to a
 * POSPaymentOrderTask, and on completion the dialog reports success through the injected state
 * commands and then dismisses itself on the UI thread.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.pos;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.google.inject.Inject;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.easytaxi.services.mappmodel.driver.POSPaymentTransactionBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ApplicationUtils;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.OnCallComplete;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.pos.POSPaymentOrderTask;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.UUID;

public class POSPaymentConnectionErrorDialog extends Dialog {

  /**
   * Set only through setPOSPaymentTransactionBean; both onCreate and the retry task read it.
   */
  private POSPaymentTransactionBean paymentInfo = null;

  private TextView txtAmount = null;

  private TextView txtTransactionCode = null;

  private TextView txtDateTime = null;

  private Button btnReconnect = null;

  private Button btnExitApp = null;

  @Inject
  private DriverModel mModel = null;
  /**
   * Filled by the injectMembers call in the constructor, not at declaration; used to report a
   * completed retry.
   */
  @Inject
  private DriverStatesCommands commands = null;

  public POSPaymentConnectionErrorDialog ( final Context context ) {
    super ( context );
    GuiceIngector.injectMembers ( this );
  }

  /**
   * setPOSPaymentTransactionBean
   *
   * @param payment POSPaymentTransactionBean
   */
  public void setPOSPaymentTransactionBean ( final POSPaymentTransactionBean payment ) {
    // Rejecting null here means onCreate can read paymentInfo without checks, provided this was
    // called first.
    if ( payment == null ) {
      throw new NullPointerException ( "POSPaymentTransactionBean is null" );
    }

    paymentInfo = payment;
  }

  @Override
  protected void onCreate ( final Bundle savedInstanceState ) {
    super.onCreate ( savedInstanceState );

    // Back and outside touches do nothing, so the user leaves only through a completed retry or
    // the exit button.
    this.setCancelable ( false );
    this.setCanceledOnTouchOutside ( false );

    final LayoutParams layoutParams = new LayoutParams ( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT );
    getWindow ().setLayout ( layoutParams.width, layoutParams.height );
    setContentView ( R.layout.pos_payment_connection_error_dialog );
    // The transparent background together with the wrap-content window lets the layout's own shape
    // show instead of the default dialog frame.
    getWindow ().setBackgroundDrawable ( new ColorDrawable ( android.graphics.Color.TRANSPARENT ) );

    txtAmount = (TextView)findViewById ( R.id.txtAmount );
    txtTransactionCode = (TextView)findViewById ( R.id.txtTransactionCode );
    txtDateTime = (TextView)findViewById ( R.id.txtDateTime );

    btnReconnect = (Button)findViewById ( R.id.btnReconnect );
    btnReconnect.setOnClickListener ( new View.OnClickListener () {
      @Override
      public void onClick ( final View v ) {
        // The task is looked up on each click and given the same transaction bean the dialog
        // displays.
        POSPaymentOrderTask task = GuiceIngector.getInstance ( POSPaymentOrderTask.class );

        task.setPOSPaymentTransaction ( paymentInfo );
        task.execute ( new OnCallComplete<POSPaymentTransactionBean> () {

          @Override
          public void onComplete ( final POSPaymentTransactionBean result, final UUID uuid ) {
            commands.onOrderPosPaymentSuccess ();

            // View.post queues the dismiss on the UI thread, whatever thread delivers onComplete.
            btnReconnect.post ( new Runnable () {
              @Override
              public void run () {
                POSPaymentConnectionErrorDialog.this.dismiss ();
              }
            } );
          }

          @Override
          public void onError ( final Throwable ex, final UUID uuid ) {
          }

          @Override
          public void onServerState ( final String state, final DriverOrderBean driverOrder, final UUID uuid ) {
          }
        }, null );
      }
    } );

    btnExitApp = (Button)findViewById ( R.id.btnExitApp );
    btnExitApp.setOnClickListener ( new View.OnClickListener () {
      @Override
      public void onClick ( final View v ) {
        // Exits the whole application with code 0 rather than only closing the dialog.
        GuiceIngector.getInstance ( ApplicationUtils.class ).finishAndExit ( 0 );
      }
    } );


    // The Integer amount is widened to Long for FormatHelper; a missing amount shows a dash, as do
    // a missing code and time below.
    final Integer amountHolder = paymentInfo.getAmount ();

    if ( amountHolder != null ) {
      txtAmount.setText ( FormatHelper.formatAmount ( Long.valueOf ( amountHolder.longValue () ), getContext ().getResources ().getString ( R.string.currency ), false ) );
    } else {
      txtAmount.setText ( "-" );
    }


    final String terminalCode = paymentInfo.getTransactionCode ();

    txtTransactionCode.setText ( terminalCode != null ? terminalCode : "-" );


    // The server timestamp is formatted in the driver's time zone from DriverDataHelper, with null
    // as the first formatDateTime argument.
    final Long timeStamp = paymentInfo.getServerTimestamp ();
    final String timeZone = DriverDataHelper.getDriverTimeZone ();

    if ( timeStamp != null ) {
      txtDateTime.setText ( FormatHelper.formatDateTime ( null, timeZone, timeStamp ) );
    } else {
      txtDateTime.setText ( "-" );
    }
  }

}
