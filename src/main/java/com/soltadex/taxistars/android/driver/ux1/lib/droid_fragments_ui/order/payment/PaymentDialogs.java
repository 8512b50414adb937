/*
 * Builds and shows full-screen payment-outcome dialogs for the driver: a cash confirmation with a
 * customer rating bar, error notices for electronic and voucher payments, and success summaries
 * with amounts. All dialogs share one static lastDialog slot. Each show method dismisses whatever
 * is still showing there, stores its own dialog and shows it, so the slot tracks only the newest
 * one. The rating bars are static too: a show method sets them and the button handlers read them
 * back, then null them on close. Confirm buttons start server tasks (customer rating, cash
 * payment) or send state-machine commands, and the injected preferences supply every label by
 * resource id.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.inject.Inject;
import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.api.sound.ISound;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiNetworkException;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverPaymentStatus;
import com.garnovan.easytaxi.services.mappmodel.driver.PaymentDetailBean;
import com.garnovan.taxi.android.driver.lib.android_impl.sound.EnumSounds;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.OnCallComplete;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.payment.PaymentOrderCachTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.RateCustomerTask;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.net.HttpURLConnection;
import java.util.UUID;

/**
 * Every field below except the injected dependencies is static, so all instances share them. A
 * dialog shown through one injected instance can therefore be closed by another instance, or by
 * the static dismissPaymentDialog.
 */
public class PaymentDialogs
{
    /**
     * Rating pair for the cash confirmation. The fake bar shows a fixed five-star preview until
     * the rating host is first touched. After that the real bar is shown and receives the touches.
     * Both are nulled whenever that dialog is closed or replaced through its own handlers.
     */
    private static RatingBar           ratingFake   = null;
    private static RatingBar           rating       = null;
    /**
     * Separate rating pair for the electronic and voucher success dialogs, so their confirm
     * handlers never read the cash dialog's bars.
     */
    private static RatingBar           ratingElFake = null;
    private static RatingBar           ratingEl     = null;
    /**
     * The single dialog this class tracks. Show methods overwrite it, and every close handler
     * dismisses whatever it holds at that moment, which may be a newer dialog than the one whose
     * button was pressed.
     */
    private static Dialog              lastDialog   = null;
    /**
     * Source of every localized label. Strings are looked up by resource id at show time.
     */
    private        IDriverPreferencies mPreferencies;
    private DriverModel          mModel          = null;
    private DriverStatesCommands mCommands       = null;
    private ISound               mSoundPlayer    = null;
    private DriverServiceProxy   mProxy          = null;

    /**
     * Guice fills every dependency. The constructor only stores them and builds no dialog.
     */
    @Inject
    public
    PaymentDialogs( IDriverPreferencies preferencies, DriverModel model, DriverStatesCommands commands
            , ISound soundPlayer, DriverServiceProxy proxy )
    {
        mPreferencies = preferencies;
        mModel = model;
        mCommands = commands;
        mSoundPlayer = soundPlayer;
        mProxy = proxy;
    }

    /**
     * Inflates the layout into a dialog with a light, title-less full-screen theme, stretches its
     * window to fill the screen and applies the shared background colour. Callers then fill in
     * text and listeners and show it themselves.
     */
    private
    Dialog createBaseDialog( Context context, int resourceId )
    {
        Dialog dialog = new Dialog( context , android.R.style.Theme_Light_NoTitleBar_Fullscreen );
        dialog.setContentView( resourceId );
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // The current attributes are copied first, so the theme's other window settings survive
        // and only width and height are overridden.
        params.copyFrom( dialog.getWindow().getAttributes() );
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes( params );
        dialog.getWindow().setBackgroundDrawableResource( R.color.dialog_background_color );

        return dialog;
    }

    /**
     * Static, so code without an instance can close the current payment dialog. Nothing happens if
     * no dialog was ever shown. The slot keeps the dismissed dialog afterwards.
     */
    public
    static void dismissPaymentDialog()
    {
        if ( lastDialog != null )
        {
            lastDialog.dismiss();
        }
    }

    /**
     * Passes no failure processor. Network and generic service errors from the cash task are then
     * dropped silently, while the precondition-failed case still opens its own dialog.
     */
    public
    void showPaymentDialogCashConfirm( Context context , Long sum )
    {
        showPaymentDialogCashConfirm( context, sum, null );
    }

    /**
     * Shows the cash amount for the driver to confirm, with an optional customer rating. Confirm
     * sends the rating if one was touched, then runs the cash-payment task. Its callbacks either
     * resync the state machine, finish the order, or route the error. Back only closes the dialog.
     */
    public
    void showPaymentDialogCashConfirm( final Context context, final Long sum
            , final ServiceRequestFailProcessor mServiceRequestFailProcessor )
    {
        final Dialog dialog = createBaseDialog( context , R.layout
                .payment_dialog_header_message_two_buttons_with_rating_bar );

        TextView textView = ( TextView ) dialog.findViewById( R
                .id.txtPaymentDialogHeaderMessageTwoButtonsHeader );
        textView.setText( mPreferencies.getString( R.string.paymentStatusDialogsCashConfirmMessage ) );

        textView = ( TextView ) dialog.findViewById( R
                .id.txtPaymentDialogHeaderMessageTwoButtonsMessage );
        // The amount is formatted unsigned, and the currency symbol comes from app resources
        // rather than preferences.
        textView.setText( FormatHelper.formatUnSignedAmount( sum , context.getResources().getString( R.string.currency ) ) );

        textView = ( TextView ) dialog.findViewById( R
                .id.txtPaymentDialogRateClient );
        textView.setText( mPreferencies.getString( R.string.txtPaymentDialogRateClient ) );

        Button button1 = ( Button ) dialog.findViewById( R.id
                .btnPaymentDialogHeaderMessageTwoButtonsButton1 );
        button1.setText( mPreferencies.getString( R
                .string.paymentStatusDialogsCashConfirmBackButton ) );

        Button button2 = ( Button ) dialog.findViewById( R.id
                .btnPaymentDialogHeaderMessageTwoButtonsButton2 );
        button2.setText( mPreferencies.getString( R
                .string.paymentStatusDialogsCashConfirmConfirmButton ) );

        // Back closes whatever dialog is current and drops the cash rating bars. No server call is
        // made and the order state is left alone.
        dialog.findViewById( R.id
                .btnPaymentDialogHeaderMessageTwoButtonsButton1 ).setOnClickListener( new View.OnClickListener()
        {
            @Override
            public
            void onClick( View v )
            {
                lastDialog.dismiss();
                rating = null;
                ratingFake = null;
            }
        } );

        // Confirm sends the rating first, then the payment. The two tasks run independently, so a
        // failed rating does not stop the payment.
        dialog.findViewById( R.id
                .btnPaymentDialogHeaderMessageTwoButtonsButton2 ).setOnClickListener( new View.OnClickListener()
        {
            @Override
            public
            void onClick( View v )
            {
                // The real bar becomes visible only after a touch on the rating host, so an
                // untouched dialog sends no rating and the fake five-star value is never
                // submitted. The null check covers a dialog whose bars were already cleared.
                if( rating!=null && rating.getVisibility()== View.VISIBLE )
                {
                    CurrentOrder order = mModel.getOrderBean();
                    if( order!=null )
                    {
                        // Fire-and-forget: both callback arguments are null, so the outcome of the
                        // rating is never observed here.
                        RateCustomerTask task = new RateCustomerTask( order.getOrder().getOrderID(),rating.getRating(),mProxy,null,null );
                        task.execute();
                    }

                }
                // The task comes from the injector so its own dependencies are filled. The price
                // must be set before execute.
                PaymentOrderCachTask task = GuiceIngector.getInstance( PaymentOrderCachTask.class );
                task.setPrice( sum );
                task.execute(new OnCallComplete<Void>()
                {
                    @Override
                    public
                    void onServerState( String serverState , DriverOrderBean orderBean , UUID uuid )
                    {
                        // A server-state callback means the order moved on server-side. The dialog
                        // is closed via the UI-thread dismiss, the bars are dropped, and the
                        // commands object resyncs the state machine with the returned state and
                        // order.
                        PaymentDialogs.this.dismiss();
                        rating = null;
                        ratingFake = null;
                        mCommands.syncWithServer( serverState , orderBean , false );
                    }

                    @Override
                    public
                    void onError( Throwable throwable , UUID uuid )
                    {
                        // The branch order matters. Network errors go first. A service failure
                        // with HTTP 412 (precondition failed) must be tested before the generic
                        // service-failure branch, or it would be routed to the processor instead
                        // of the unsupported-payment dialog. Any other throwable type matches
                        // nothing, and the confirmation dialog stays open.
                        if( throwable instanceof EasyTaxiNetworkException )
                        {
                            if( mServiceRequestFailProcessor != null )
                            {
                                mServiceRequestFailProcessor.processNetworkException( ( EasyTaxiNetworkException ) throwable );
                            }
                            return;
                        }
                        else if( throwable instanceof EasyTaxiServiceRequestFailed &&
                                ( ( EasyTaxiServiceRequestFailed ) throwable ).getResponseCode() == HttpURLConnection.HTTP_PRECON_FAILED )
                        {
                            // Shown without the processor, so this dialog appears even when the
                            // one-argument overload passed null. It replaces the confirmation in
                            // the shared slot.
                            PaymentDialogs.this.showPaymentDialogElectronicPaymentUnsupportedError( context );
                            return;
                        }
                        else if( throwable instanceof EasyTaxiServiceRequestFailed )
                        {
                            if( mServiceRequestFailProcessor != null )
                            {
                                mServiceRequestFailProcessor.processException( ( EasyTaxiServiceRequestFailed ) throwable );
                            }
                            return;
                        }
                    }

                    @Override
                    public
                    void onComplete( Void aVoid , UUID uuid )
                    {
                        // Views may only be touched on the UI thread, so closing the dialog and
                        // finishing the order are posted there.
                        OmgApplication.getInstance().executeOnUIThread( new Runnable()
                        {
                            @Override
                            public
                            void run()
                            {
                                PaymentDialogs.this.dismiss();
                                rating = null;
                                ratingFake = null;
                                showCashPaymentDialogSuccessfull( context );
                            }
                        } );
                    }
                }, null );
            }
        } );

        // Frees the slot before taking it. The cash bars are cleared along with the old dialog
        // because they belonged to it; the new bars are assigned just below.
        if( lastDialog != null && lastDialog.isShowing() )
        {
            lastDialog.dismiss();
            rating = null;
            ratingFake = null;
        }
        lastDialog = dialog;

        // The bars are looked up only after the old dialog is cleared above, so that clearing
        // cannot wipe the new references.
        rating = ( RatingBar ) dialog.findViewById( R.id.rtgPaymentInfo );
        ratingFake = ( RatingBar ) dialog.findViewById( R.id.rtgFake );

        // The real bar starts at 2.5 stars and the fake at 5. Only the real bar's value is ever
        // sent, e.g. an untouched 2.5 is never posted because that bar is still hidden.
        rating.setRating( 2.5f );
        ratingFake.setRating( 5f );

        // The fake bar is shown until the first touch, then the real bar takes over
        rating.setVisibility( View.GONE );
        ratingFake.setVisibility( View.VISIBLE );

        // Every touch on the host is forwarded to the real bar, and the first one swaps the fake
        // out. Returning false leaves the event unconsumed by this listener, so the host's own
        // touch handling still runs.
        dialog.findViewById( R.id.ratingHost ).setOnTouchListener( new View.OnTouchListener()
        {
            @Override
            public
            boolean onTouch( View v , MotionEvent event )
            {
                if( rating.getVisibility() != View.VISIBLE )
                {
                    ratingFake.setVisibility( View.GONE );
                    rating.setVisibility( View.VISIBLE );
                }
                rating.dispatchTouchEvent( event );
                return false;
            }
        } );

        PaymentDialogs.lastDialog.show();
    }

    /**
     * One-button notice that an electronic payment request failed. It plays the common sound, and
     * its button only closes the current dialog without changing order state.
     */
    public
    void showPaymentDialogElectronicPaymentRequestError( Context context )
    {
        Dialog dialog = createBaseDialog( context , R.layout.payment_dialog_message_one_button );

        TextView textView = ( TextView ) dialog.findViewById( R.id
                .txtPaymentDialogMessageOneButtonMessage );
        textView.setText( mPreferencies.getString( R
                .string.paymentStatusDialogsElectronicPaymentRequestErrorMessage ) );

        Button button1 = ( Button ) dialog.findViewById( R.id
                .btnPaymentDialogMessageOneButtonButton1 );
        button1.setText( mPreferencies.getString( R
                .string.paymentStatusDialogsElectronicPaymentRequestErrorConfirmButton ) );

        dialog.findViewById( R.id
                .btnPaymentDialogMessageOneButtonButton1 ).setOnClickListener( new View.OnClickListener()
        {
            @Override
            public
            void onClick( View v )
            {
                // Closes the slot's dialog, which is this one unless another show call has
                // replaced it since.
                lastDialog.dismiss();
            }
        } );

        if( lastDialog != null && lastDialog.isShowing() )
        {
            lastDialog.dismiss();
        }

        lastDialog = dialog;

        mSoundPlayer.play( EnumSounds.SOUND_COMMON , false );

        PaymentDialogs.lastDialog.show();
    }

    /**
     * Same layout, button text and sound as the request-error notice; only the message differs.
     * The cash flow opens it when the payment task fails with HTTP 412.
     */
    public
    void showPaymentDialogElectronicPaymentUnsupportedError( Context context )
    {
        Dialog dialog = createBaseDialog( context , R.layout.payment_dialog_message_one_button );

        TextView textView = ( TextView ) dialog.findViewById( R.id
                .txtPaymentDialogMessageOneButtonMessage );
        textView.setText( mPreferencies.getString( R
                .string.ElectronicPaymentUnsuportedMessage ) );

        Button button1 = ( Button ) dialog.findViewById( R.id
                .btnPaymentDialogMessageOneButtonButton1 );
        button1.setText( mPreferencies.getString( R
                .string.paymentStatusDialogsElectronicPaymentRequestErrorConfirmButton ) );

        dialog.findViewById( R.id
                .btnPaymentDialogMessageOneButtonButton1 ).setOnClickListener( new View.OnClickListener()
        {
            @Override
            public
            void onClick( View v )
            {
                lastDialog.dismiss();
            }
        } );

        if( lastDialog != null && lastDialog.isShowing() )
        {
            lastDialog.dismiss();
        }

        lastDialog = dialog;

        mSoundPlayer.play( EnumSounds.SOUND_COMMON , false );

        PaymentDialogs.lastDialog.show();
    }

    /**
     * Error dialog for a rejected PIN. The header and message are fixed, and the icon depends on
     * whether the current order belongs to a corporate client and on screen orientation. The
     * button only closes the dialog.
     */
    public
    void showPaymentDialogElectronicPaymentWrongCode( Context context )
    {
        Dialog dialog = createBaseDialog( context , R.layout.pmnt_dialog_electronic_payment_error );

        TextView textView = ( TextView ) dialog.findViewById( R.id
                .txtPmntEPaymentErrorHeader );
        textView.setText( mPreferencies.getString( R
                .string.pmntEPaymentTransactionFailedWrongPinCodeHeader ) );

        textView = ( TextView ) dialog.findViewById( R.id
                .txtPmntEPaymentErrorMessage );
        textView.setText( mPreferencies.getString( R
                .string.pmntEPaymentTransactionFailedMessage ) );

        Drawable icon;
        CurrentOrder orderBean = mModel.getOrderBean();
        // With no current order the regular error icon is used, since the corporate check needs an
        // order.
        if( orderBean != null && OrderHelper.isCorporateClien( orderBean ) )
        {
            icon = context.getResources().getDrawable( R.drawable.pmnt_dialog_epayment_corporate_error_icon );
        }
        else
        {
            icon = context.getResources().getDrawable( R.drawable.pmnt_dialog_epayment_error_icon );
        }

        // The argument order is left, top, right, bottom. Portrait places the icon above the
        // header text; landscape places it to the left.
        if( context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT )
        {

            ( ( TextView ) dialog.findViewById( R.id.txtPmntEPaymentErrorHeader ) ).setCompoundDrawablesWithIntrinsicBounds( null , icon , null , null );
        }
        else
        {

            ( ( TextView ) dialog.findViewById( R.id.txtPmntEPaymentErrorHeader ) ).setCompoundDrawablesWithIntrinsicBounds( icon , null , null , null );
        }

        // Both the button lookup and the listener registration use the same id, so they act on the
        // same view.
        Button button = ( Button ) dialog.findViewById( R.id
                .btnPaymentDialogElErrorConfirm );

        button.setText( mPreferencies.getString( R.string.pmntDialogsConfirmButton ) );

        dialog.findViewById( R.id
                .btnPaymentDialogElErrorConfirm ).setOnClickListener( new View.OnClickListener()
        {
            @Override
            public
            void onClick( View v )
            {
                lastDialog.dismiss();
            }
        } );

        if( lastDialog != null && lastDialog.isShowing() )
        {
            lastDialog.dismiss();
        }

        lastDialog = dialog;

        mSoundPlayer.play( EnumSounds.SOUND_COMMON , false );

        PaymentDialogs.lastDialog.show();
    }

    /**
     * Error dialog after electronic payment confirmation fails. The max-wrong-code status gets the
     * wrong-PIN header with its own message. Every other status, null included, gets the generic
     * failure header and message. The icon follows the same corporate and orientation rules as the
     * wrong-code dialog.
     */
    public
    void showPaymentDialogElectronicPaymentConfirmSystemError( Context context , DriverPaymentStatus status )
    {
        Dialog dialog = createBaseDialog( context , R.layout.pmnt_dialog_electronic_payment_error );

        Drawable icon;
        CurrentOrder orderBean = mModel.getOrderBean();
        // A null order falls through to the regular icon, as in the wrong-code dialog.
        if( orderBean != null && OrderHelper.isCorporateClien( orderBean ) )
        {
            icon = context.getResources().getDrawable( R.drawable.pmnt_dialog_epayment_corporate_error_icon );
        }
        else
        {
            icon = context.getResources().getDrawable( R.drawable.pmnt_dialog_epayment_error_icon );
        }

        if( context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT )
        {

            ( ( TextView ) dialog.findViewById( R.id.txtPmntEPaymentErrorHeader ) ).setCompoundDrawablesWithIntrinsicBounds( null , icon , null , null );
        }
        else
        {

            ( ( TextView ) dialog.findViewById( R.id.txtPmntEPaymentErrorHeader ) ).setCompoundDrawablesWithIntrinsicBounds( icon , null , null , null );
        }

        // Only this exact enum value switches the texts; every other status lands in the generic
        // branch.
        if( status == DriverPaymentStatus.CONFIRM_EL_PAYMENT_FAIL_WRONG_CODE_MAX )
        {
            TextView textView = ( TextView ) dialog.findViewById( R.id
                    .txtPmntEPaymentErrorMessage );
            textView.setText( mPreferencies.getString( R
                    .string.ElectronicPaymentErrorWrongCodeMaxMessage ) );
            textView = ( TextView ) dialog.findViewById( R.id
                    .txtPmntEPaymentErrorHeader );
            textView.setText( mPreferencies.getString( R
                    .string.pmntEPaymentTransactionFailedWrongPinCodeHeader ) );
        }
        else
        {
            TextView textView = ( TextView ) dialog.findViewById( R.id
                    .txtPmntEPaymentErrorMessage );
            textView.setText( mPreferencies.getString( R
                    .string.pmntEPaymentTransactionFailedMessage ) );
            textView = ( TextView ) dialog.findViewById( R.id
                    .txtPmntEPaymentErrorHeader );
            textView.setText( mPreferencies.getString( R
                    .string.pmntEPaymentTransactionFailed ) );
        }

        Button button1 = ( Button ) dialog.findViewById( R.id
                .btnPaymentDialogElErrorConfirm );
        button1.setText( mPreferencies.getString( R
                .string.paymentStatusDialogsElectronicPaymentSystemErrorConfirmButton ) );

        dialog.findViewById( R.id.btnPaymentDialogElErrorConfirm ).setOnClickListener( new View.OnClickListener()
        {
            @Override
            public
            void onClick( View v )
            {
                // Unlike the other error dialogs, closing here also cancels the electronic payment
                // in the state machine. The dialog is dismissed before the command is sent.
                lastDialog.dismiss();
                mCommands.payment_electronic_cancel();
            }
        } );

        if( lastDialog != null && lastDialog.isShowing() )
        {
            lastDialog.dismiss();
        }

        lastDialog = dialog;

        mSoundPlayer.play( EnumSounds.SOUND_COMMON , false );

        PaymentDialogs.lastDialog.show();
    }


    /**
     * Success summary for an electronic payment, with an optional customer rating. Back and
     * outside touches cannot cancel it, so the confirm button, a later show call or
     * dismissPaymentDialog are the only ways it closes. With details it shows the received,
     * remaining-cash and total amounts. Without details it shows a generic message and hides the
     * rating and amounts.
     */
    public
    void showPaymentDialogSuccessfull( Context context,PaymentDetailBean details )
    {
        Dialog dialog = createBaseDialog( context , R.layout.pmnt_dialog_electronic_payment_success );
        dialog.setCanceledOnTouchOutside( false );
        dialog.setCancelable( false );

        String currency = context.getResources().getString( R.string.currency );

        // Details decide whether amounts and rating are shown at all; null selects the
        // plain-message branch below.
        if(details!=null )
        {
            dialog.findViewById( R.id.ratingHost ).setVisibility(View.VISIBLE );

            long amount;
            CurrentOrder orderBean = mModel.getOrderBean();
            Long amountRemaining = details.getRemainingAmount();
            Long receivedAmount  = details.getReceivedAmount();
            // Corporate orders get a corporate header plus a note. Other orders hide the note view
            // entirely. Both branches clear any compound drawables on the message view.
            if( orderBean != null && OrderHelper.isCorporateClien( orderBean ) )
            {
                TextView textView = ( TextView ) dialog.findViewById( R.id
                        .txtPmntEPaymentSuccessHeader );
                textView.setText( mPreferencies.getString( R
                        .string.pmntEPaymentTransactionCorporateSuccessfull ) );

                textView = ( TextView ) dialog.findViewById( R.id
                        .txtPaymentDialogElSuccessMessage );
                textView.setCompoundDrawablesWithIntrinsicBounds( null , null , null , null );

                textView = ( TextView ) dialog.findViewById( R.id
                        .txtPmntEPaymentSuccessCorporateNote );

                textView.setText( mPreferencies.getString( R
                        .string.pmntEPaymentCorporateNote ) );
            }
            else
            {
                TextView textView = ( TextView ) dialog.findViewById( R.id
                        .txtPmntEPaymentSuccessHeader );
                textView.setText( mPreferencies.getString( R
                        .string.pmntEPaymentTransactionSuccessfull ) );

                textView = ( TextView ) dialog.findViewById( R.id
                        .txtPaymentDialogElSuccessMessage );
                textView.setCompoundDrawablesWithIntrinsicBounds( null , null , null , null );

                dialog.findViewById( R.id
                        .txtPmntEPaymentSuccessCorporateNote ).setVisibility( View.GONE );
            }

            // The total starts from the received amount, and the remaining cash is added only when
            // it is shown.
            amount = receivedAmount;

            TextView textView = ( TextView ) dialog.findViewById( R.id
                    .txtPaymentDialogElSuccessAmount );
            textView.setText( FormatHelper.formatUnSignedAmount( receivedAmount , currency ) );

            // Remaining cash is shown only when non-null and non-zero. Example: received 800,
            // remaining 200 gives a cash row of 200 and a total of 1000. With a remaining amount
            // of 0 the row is hidden and the total stays 800.
            if(amountRemaining!=null && amountRemaining!=0)
            {
                dialog.findViewById( R.id
                        .hostPaymentDialogElSuccessCashAmount ).setVisibility( View.VISIBLE );

                textView = ( TextView ) dialog.findViewById( R.id
                        .txtPaymentDialogElSuccessCashAmountRemainingMessage );
                textView.setText( mPreferencies.getString( R
                        .string.pmntEPaymentTransactionAdditionalPaymentInCash ) );

                textView = ( TextView ) dialog.findViewById( R.id
                        .txtPaymentDialogElSuccessCashAmountRemaining );
                textView.setText( FormatHelper.formatUnSignedAmount( amountRemaining , currency ) );

                if( amountRemaining != null )
                {
                    amount += amountRemaining;
                }
            }
            else
            {
                dialog.findViewById( R.id
                        .hostPaymentDialogElSuccessCashAmount ).setVisibility( View.GONE );
            }

            textView = ( TextView ) dialog.findViewById( R.id
                    .txtPaymentDialogElSuccessTotalAmount );
            // The total is formatted unsigned with the same currency string as the other amounts.
            textView.setText( FormatHelper.formatUnSignedAmount( amount , currency ) );
        }
        else
        {
            // INVISIBLE keeps the layout space. Because an invisible view gets no touches, the
            // real bar is never swapped in and confirm sends no rating.
            dialog.findViewById( R.id
                    .ratingHost ).setVisibility( View.INVISIBLE );

            dialog.findViewById( R.id
                    .hostPaymentDialogElSuccessCashAmount ).setVisibility( View.GONE );

            dialog.findViewById( R.id
                    .txtPaymentDialogElSuccessAmount ).setVisibility( View.GONE );

            TextView textView = ( TextView ) dialog.findViewById( R.id
                    .txtPaymentDialogElSuccessMessage );
            textView.setText( mPreferencies.getString( R
                    .string.paymentStatusDialogsSuccessfullPaymentMessage ) );
        }

        Button button = ( Button ) dialog.findViewById( R.id
                .btnPaymentDialogElSuccessConfirm );

        button.setText( mPreferencies.getString( R.string.pmntDialogsConfirmButton ) );

        dialog.findViewById( R.id
                .btnPaymentDialogElSuccessConfirm ).setOnClickListener( new View.OnClickListener()
        {
            @Override
            public
            void onClick( View v )
            {
                // A rating is sent only if the host was touched, making the real bar visible.
                // There is no null check on the bar here.
                if( ratingEl.getVisibility() == View.VISIBLE )
                {
                    CurrentOrder order = mModel.getOrderBean();
                    if( order!=null )
                    {
                        RateCustomerTask task = new RateCustomerTask( order.getOrder().getOrderID(),ratingEl.getRating(),mProxy,null,null );
                        task.execute();
                    }
                }
                lastDialog.dismiss();
                // The order is finished only while the state machine still waits for electronic
                // confirmation. In any other state, confirm just closes the dialog.
                if( "ORD_EL_PAYMENT_CONFIRM_WAITING".equals( mModel.getCurrentState() ) )
                {
                    mCommands.order_finish();
                }
                // The bars are dropped after closing so a later dialog starts with fresh
                // references.
                ratingEl = null;
                ratingElFake = null;
            }
        } );

        // The slot is freed before this dialog takes it, as in every show method.
        if( lastDialog != null && lastDialog.isShowing() )
        {
            lastDialog.dismiss();
        }

        lastDialog = dialog;

        // The success sound is played instead of the common one used by the error dialogs.
        mSoundPlayer.play( EnumSounds.SOUND_STATE_PAYMENT_SUCCESSFULL , false );

        // Stored only after the slot is taken, so the confirm and touch handlers read this
        // dialog's bars.
        ratingEl = ( RatingBar ) dialog.findViewById( R.id.rtgPaymentInfo );
        ratingElFake = ( RatingBar ) dialog.findViewById( R.id.rtgFake );

        // The same 2.5 and 5 starting values as the cash dialog; only the real bar's value is ever
        // sent.
        ratingEl.setRating( 2.5f );
        ratingElFake.setRating( 5f );

        ratingEl.setVisibility( View.GONE );
        ratingElFake.setVisibility( View.VISIBLE );

        // Same swap-on-first-touch forwarding as the cash dialog, using the electronic pair of
        // bars.
        dialog.findViewById( R.id.ratingHost ).setOnTouchListener( new View.OnTouchListener()
        {
            @Override
            public
            boolean onTouch( View v , MotionEvent event )
            {
                if( ratingEl.getVisibility() != View.VISIBLE )
                {
                    ratingElFake.setVisibility( View.GONE );
                    ratingEl.setVisibility( View.VISIBLE );
                }
                ratingEl.dispatchTouchEvent( event );
                return false;
            }
        } );

        PaymentDialogs.lastDialog.show();
    }

    /**
     * Opens no new dialog. It closes the current one and finishes the order only while the state
     * is the cash-payment wait. The second, guarded dismiss repeats the close for a dialog that is
     * still showing.
     */
    public
    void showCashPaymentDialogSuccessfull( Context context )
    {
        lastDialog.dismiss();
        if( "ORD_PAYMENT_WAITING".equals( mModel.getCurrentState() ) )
        {
            mCommands.order_finish();
        }
        if( lastDialog != null && lastDialog.isShowing() )
        {
            lastDialog.dismiss();
        }
    }


    /**
     * Posts the close to the UI thread only if a dialog is showing at call time. The runnable
     * reads the slot when it runs, so it closes whatever dialog is current by then.
     */
    private
    void dismiss()
    {
        if( lastDialog != null && lastDialog.isShowing() )
        {
            OmgApplication.getInstance().executeOnUIThread( new Runnable()
            {
                @Override
                public
                void run()
                {
                    lastDialog.dismiss();
                }
            } );

        }
    }

    /**
     * Voucher counterpart of the electronic success dialog. It uses the same layout, amount logic
     * and rating handling, but with voucher header strings and a voucher label as the message.
     * Confirm always reports voucher success to the state machine instead of checking the current
     * state.
     */
    public
    void showVaucherPaymentDialogSuccessfull( Context context , PaymentDetailBean details )
    {
        Dialog dialog = createBaseDialog( context , R.layout.pmnt_dialog_electronic_payment_success );
        dialog.setCanceledOnTouchOutside( false );
        dialog.setCancelable( false );

        String currency = context.getResources().getString( R.string.currency );

        if(details!=null )
        {
            dialog.findViewById( R.id.ratingHost ).setVisibility(View.VISIBLE );

            long amount;
            CurrentOrder orderBean = mModel.getOrderBean();
            Long amountRemaining = details.getRemainingAmount();
            Long receivedAmount  = details.getReceivedAmount();
            // The corporate and non-corporate branches differ only in the header text and whether
            // the corporate note is shown.
            if( orderBean != null && OrderHelper.isCorporateClien( orderBean ) )
            {
                TextView textView = ( TextView ) dialog.findViewById( R.id
                        .txtPmntEPaymentSuccessHeader );
                textView.setText( mPreferencies.getString( R
                        .string.pmntVaucherPaymentTransactionCorporateSuccessfull ) );

                textView = ( TextView ) dialog.findViewById( R.id
                        .txtPaymentDialogElSuccessMessage );
                textView.setCompoundDrawablesWithIntrinsicBounds( null , null , null , null );

                textView = ( TextView ) dialog.findViewById( R.id
                        .txtPmntEPaymentSuccessCorporateNote );

                textView.setText( mPreferencies.getString( R
                        .string.pmntEPaymentCorporateNote ) );
            }
            else
            {
                TextView textView = ( TextView ) dialog.findViewById( R.id
                        .txtPmntEPaymentSuccessHeader );
                textView.setText( mPreferencies.getString( R
                        .string.pmntVaucherPaymentTransactionSuccessfull ) );

                textView = ( TextView ) dialog.findViewById( R.id
                        .txtPaymentDialogElSuccessMessage );
                textView.setCompoundDrawablesWithIntrinsicBounds( null , null , null , null );

                dialog.findViewById( R.id
                        .txtPmntEPaymentSuccessCorporateNote ).setVisibility( View.GONE );
            }

            amount = receivedAmount;

            TextView textView = ( TextView ) dialog.findViewById( R.id
                    .txtPaymentDialogElSuccessMessage );
            // The label is resolved from app resources through the view, while the no-details
            // branch reads the same key through preferences.
            textView.setText(R.string.vaucherPaymentLabel );

            textView = ( TextView ) dialog.findViewById( R.id
                    .txtPaymentDialogElSuccessAmount );
            textView.setText( FormatHelper.formatUnSignedAmount( receivedAmount , currency ) );

            // The same remaining-cash rule as the electronic dialog: the row appears only for a
            // non-null, non-zero amount, and that amount is added to the total.
            if(amountRemaining!=null && amountRemaining!=0)
            {
                dialog.findViewById( R.id
                        .hostPaymentDialogElSuccessCashAmount ).setVisibility( View.VISIBLE );

                textView = ( TextView ) dialog.findViewById( R.id
                        .txtPaymentDialogElSuccessCashAmountRemainingMessage );
                textView.setText( mPreferencies.getString( R
                        .string.pmntEPaymentTransactionAdditionalPaymentInCash ) );

                textView = ( TextView ) dialog.findViewById( R.id
                        .txtPaymentDialogElSuccessCashAmountRemaining );
                textView.setText( FormatHelper.formatUnSignedAmount( amountRemaining , currency ) );

                if( amountRemaining != null )
                {
                    amount += amountRemaining;
                }
            }
            else
            {
                dialog.findViewById( R.id
                        .hostPaymentDialogElSuccessCashAmount ).setVisibility( View.GONE );
            }

            textView = ( TextView ) dialog.findViewById( R.id
                    .txtPaymentDialogElSuccessTotalAmount );
            textView.setText( FormatHelper.formatUnSignedAmount( amount , currency ) );
        }
        else
        {
            // INVISIBLE keeps the space but blocks touches, so no rating is swapped in or sent.
            dialog.findViewById( R.id
                    .ratingHost ).setVisibility( View.INVISIBLE );

            dialog.findViewById( R.id
                    .hostPaymentDialogElSuccessCashAmount ).setVisibility( View.GONE );

            dialog.findViewById( R.id
                    .txtPaymentDialogElSuccessAmount ).setVisibility( View.GONE );

            TextView textView = ( TextView ) dialog.findViewById( R.id
                    .txtPaymentDialogElSuccessMessage );
            textView.setText( mPreferencies.getString( R
                    .string.vaucherPaymentLabel ) );
        }

        Button button = ( Button ) dialog.findViewById( R.id
                .btnPaymentDialogElSuccessConfirm );

        button.setText( mPreferencies.getString( R.string.pmntDialogsConfirmButton ) );

        dialog.findViewById( R.id
                .btnPaymentDialogElSuccessConfirm ).setOnClickListener( new View.OnClickListener()
        {
            @Override
            public
            void onClick( View v )
            {
                // A rating is sent only after the host was touched, as in the electronic dialog.
                if( ratingEl.getVisibility() == View.VISIBLE )
                {
                    CurrentOrder order = mModel.getOrderBean();
                    if( order!=null )
                    {
                        RateCustomerTask task = new RateCustomerTask( order.getOrder().getOrderID(),ratingEl.getRating(),mProxy,null,null );
                        task.execute();
                    }
                }
                lastDialog.dismiss();
                // Sent on every confirm, whatever the current state, unlike the electronic
                // dialog's guarded order_finish.
                mCommands.onOrderVaucherPaymentSuccess();
                ratingEl = null;
                ratingElFake = null;
            }
        } );

        if( lastDialog != null && lastDialog.isShowing() )
        {
            lastDialog.dismiss();
        }

        // Takes the slot after the previous dialog has been cleared.
        lastDialog = dialog;

        mSoundPlayer.play( EnumSounds.SOUND_STATE_PAYMENT_SUCCESSFULL , false );

        // Shares the static electronic pair, so a voucher dialog shown after an electronic one
        // takes over those references.
        ratingEl = ( RatingBar ) dialog.findViewById( R.id.rtgPaymentInfo );
        ratingElFake = ( RatingBar ) dialog.findViewById( R.id.rtgFake );

        ratingEl.setRating( 2.5f );
        ratingElFake.setRating( 5f );

        ratingEl.setVisibility( View.GONE );
        ratingElFake.setVisibility( View.VISIBLE );

        // The same first-touch swap and forwarding as the other rating dialogs.
        dialog.findViewById( R.id.ratingHost ).setOnTouchListener( new View.OnTouchListener()
        {
            @Override
            public
            boolean onTouch( View v , MotionEvent event )
            {
                if( ratingEl.getVisibility() != View.VISIBLE )
                {
                    ratingElFake.setVisibility( View.GONE );
                    ratingEl.setVisibility( View.VISIBLE );
                }
                ratingEl.dispatchTouchEvent( event );
                return false;
            }
        } );

        PaymentDialogs.lastDialog.show();
    }

    /**
     * Voucher failure notice. It always uses the voucher icon, whatever the client type, and does
     * not look at status. The button only closes the dialog and sends no state command.
     */
    public
    void showVaucherPaymentConfirmSystemError( Context context , DriverPaymentStatus status )
    {
        Dialog dialog = createBaseDialog( context , R.layout.pmnt_dialog_electronic_payment_error );

        mModel.getOrderBean();


        Drawable icon = context.getResources().getDrawable( R.drawable.pmnt_dialog_voucher_error_icon );

        // The same placement rule as the other error dialogs: top in portrait, left in landscape.
        if( context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT )
        {

            ( ( TextView ) dialog.findViewById( R.id.txtPmntEPaymentErrorHeader ) ).setCompoundDrawablesWithIntrinsicBounds( null , icon , null , null );
        }
        else
        {

            ( ( TextView ) dialog.findViewById( R.id.txtPmntEPaymentErrorHeader ) ).setCompoundDrawablesWithIntrinsicBounds( icon , null , null , null );
        }

        TextView textView = ( TextView ) dialog.findViewById( R.id
                .txtPmntEPaymentErrorMessage );
        textView.setText( mPreferencies.getString( R
                .string.pmntVaucherPaymentTransactionFailedMessage ) );
        textView = ( TextView ) dialog.findViewById( R.id
                .txtPmntEPaymentErrorHeader );
        textView.setText( mPreferencies.getString( R
                .string.pmntVaucherPaymentTransactionFailed ) );

        Button button1 = ( Button ) dialog.findViewById( R.id
                .btnPaymentDialogElErrorConfirm );
        button1.setText( mPreferencies.getString( R
                .string.paymentStatusDialogsElectronicPaymentSystemErrorConfirmButton ) );

        dialog.findViewById( R.id.btnPaymentDialogElErrorConfirm ).setOnClickListener( new View.OnClickListener()
        {
            @Override
            public
            void onClick( View v )
            {
                lastDialog.dismiss();
            }
        } );

        // The slot is freed, then replaced by this dialog before it is shown.
        if( lastDialog != null && lastDialog.isShowing() )
        {
            lastDialog.dismiss();
        }

        lastDialog = dialog;

        mSoundPlayer.play( EnumSounds.SOUND_COMMON , false );


        PaymentDialogs.lastDialog.show();
    }

}
