/*
 * Runs the payment screen for an order, with one host container holding one payment fragment at a
 * time and state machine transition callbacks choosing which fragment fills it. onCreate injects
 * dependencies and copies the amount limits and receipt email from the driver's POS payment
 * instance. doPOSPayment checks an amount against those limits and then starts a card payment in
 * one of two ways: it opens the instance's own intent directly, or it first fetches a login token
 * in a background task and then opens the login activity. onActivityResult turns a card payment
 * result into a POSPaymentTransactionBean. The bean goes either to the dispatcher, with a success
 * dialog, or to POSPaymentOrderTask for upload. Several paths share the single dialog field, and
 * setDialog dismisses whichever dialog is showing before it tracks a new one.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.IProgressDialogManager;
import com.soltadex.core.lib.api.net.ICommunicator;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.core.lib.statemachine.StateMachineListener;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiRuntimeException;
import com.soltadex.taxistars.android.driver.ux1.lib.ActivityDispatcherMultiUX;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.pos.DFPOSPaymentFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.pos.OnPositiveClickListener;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.pos.POSPaymentConnectionErrorDialog;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.pos.POSPaymentSuccessDialog;
import com.soltadex.taxistars.android.driver.ux1.lib.ui.ActivityUtils;
import com.soltadex.taxistars.android.driver.ux1.lib.ui.IForceUISync;
import com.garnovan.easytaxi.services.mappmodel.KeyValueBean;
import com.garnovan.easytaxi.services.mappmodel.SingleValueBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.easytaxi.services.mappmodel.driver.POSPaymentTransactionBean;
import com.garnovan.easytaxi.services.mappmodel.driver.SumUpTokenBean;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.OnCallComplete;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.pos.POSPaymentOrderTask;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.sumup.SumUpObtainLoginTokenTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.WebServiceErrorToast;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.method.AbstractPaymentInstance;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.method.bg.printecAllianz.PaymentInstancePOSPaymentPrintecAllianz;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.method.bg.sumup.PaymentInstancePOSPaymentSumup;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;
import com.fenvevo.merchant.reader.api.SumUpAPI;
import com.fenvevo.merchant.reader.api.SumUpLogin;
import com.fenvevo.merchant.reader.api.SumUpPayment;
import com.fenvevo.merchant.reader.models.TransactionInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.mina.statemachine.State;

/**
 * Hosts the payment fragments in a single placeholder and swaps them on state machine transitions.
 */
public class PaymentMultiStateActivity extends FragmentActivity implements StateMachineListener, IForceUISync {

    /**
     * Request codes for startActivityForResult and the login activity; onActivityResult tells
     * results apart by these values.
     */
    private static final int PRINTEC_REQUEST_CODE_PAYMENT = 1;
    private static final int SUMUP_REQUEST_CODE_PAYMENT = 2;
    private static final int SUMUP_REQUEST_LOGIN = 3;

    /**
     * Supplies the driver bean, the current order and the current state id; it is null until
     * GuiceIngector.injectMembers runs in onCreate.
     */
    @Inject
    private DriverModel model = null;

    @Inject
    private DriverServiceProxy mProxy = null;
    
    /**
     * Its runtime class picks the payment branch in doPOSPayment, and it supplies the method,
     * instance id and name for the transaction bean.
     */
    private AbstractPaymentInstance mPaymentInstance = null;

    @Inject
    private DriverStatesCommands commands = null;

    /**
     * Lower amount limit in minor units; the default lets every amount pass until onCreate copies
     * the instance's limit.
     */
    private Long min = Long.MIN_VALUE;

    /**
     * Upper limit in the same units; it stays at Long.MAX_VALUE when the instance is of neither
     * known POS type.
     */
    private Long max = Long.MAX_VALUE;

    private String reseiptEmail = "receipt@mail.example";
    
    @Inject
    private ICommunicator mCommunicator = null;
    
    @Inject
    private IProgressDialogManager progressDialogManager = null;
    
    @Inject
    private ServiceRequestFailProcessor mServiceRequestFailProcessor = null;
    
    /**
     * The dialog tracked for later dismissal; error boxes are assigned here directly, while the
     * success and connection error dialogs go through setDialog.
     */
    private Dialog dialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TaxiDriverApplication.initApplicationLanguage();
        setContentView(R.layout.payment_activity);
        // Must run before the next line reads model, which is null until injection.
        GuiceIngector.injectMembers(this);
        mPaymentInstance = model.getDriverBean().getPOSPaymentInstance();
        
        // Both branches copy the same three settings. For any other instance type the defaults
        // remain, and doPOSPayment then starts no payment at all.
        if(mPaymentInstance instanceof PaymentInstancePOSPaymentSumup){
            PaymentInstancePOSPaymentSumup sumUpPaymentInstance = PaymentInstancePOSPaymentSumup.class.cast(mPaymentInstance);
            min = sumUpPaymentInstance.getMin();
            max = sumUpPaymentInstance.getMax();   
            reseiptEmail = sumUpPaymentInstance.getReseiptEmail();
            mPaymentInstance = sumUpPaymentInstance;
        }
        else if((mPaymentInstance instanceof PaymentInstancePOSPaymentPrintecAllianz)){
            PaymentInstancePOSPaymentPrintecAllianz printecAllianzPaymentInstance = PaymentInstancePOSPaymentPrintecAllianz.class.cast(mPaymentInstance);
            min = printecAllianzPaymentInstance.getMin();
            max = printecAllianzPaymentInstance.getMax();  
            reseiptEmail = printecAllianzPaymentInstance.getReseiptEmail();
            mPaymentInstance = printecAllianzPaymentInstance;
        }
    }

    /**
     * A transition into the same state only refreshes the hosted fragment. On a real change the
     * old BaseTSFragment is removed first, and then the new state id chooses the replacement. For
     * any state not listed, no new fragment is placed and an open dialog is dismissed.
     */
    public void onTransitionEnd(State oldState, State newState) {
        if(oldState.getId().equals(newState.getId())){
            refreshFragmentInHost(R.id.host);
        }
        else {
            Fragment oldfragment = getSupportFragmentManager().findFragmentById(R.id.host);
            if(oldfragment != null && oldfragment instanceof BaseTSFragment){
                // commitAllowingStateLoss lets the transaction commit even after the activity
                // state has been saved, where a plain commit would throw.
                getSupportFragmentManager().beginTransaction().remove(oldfragment).commitAllowingStateLoss();
            }
            
            if("ORD_PAYMENT_WAITING".equals(newState.getId())){
                CurrentOrder currentOrder = model.getOrderBean();
                // The taximeter check comes first, so a taximeter order that is also fixed price
                // still gets the taximeter fragment.
                if(currentOrder != null && currentOrder.isTaximeterEnabled()){
                    createFragment(DFPaymentTaxiMeterAmount.class, R.id.host);
                }
                else if(OrderHelper.isFixedPriceOrder(model.getOrderBean())) {
                    createFragment(DFPaymentTypeFixedPrice.class, R.id.host);
                }
                else {
                    createFragment(DFPaymentTypeAmount.class, R.id.host);
                }
                checkPOSPaymentStatus();
            }
            else if("ORD_EL_PAYMENT_CONFIRM_WAITING".equals(newState.getId())){
                createFragment(DFPaymentTypeCode.class, R.id.host);
            }
            else if("STATE_POS_PAYMENT".equals(newState.getId())){
                createFragment(DFPOSPaymentFragment.class, R.id.host);
            }
            else {
                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the Back key; onBackPressed is also empty, so Back does not close this activity
        // through either path.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void forceUISync() {
        refreshFragmentInHost(R.id.host);
    }

    /**
     * Does nothing when the host is empty or holds a fragment that is not a BaseTSFragment.
     */
    private void refreshFragmentInHost(int hostId){
        Fragment fragment = getSupportFragmentManager().findFragmentById(hostId);
        if(fragment != null && fragment instanceof BaseTSFragment){
            ((BaseTSFragment) fragment).refresh();
        }
    }

    /**
     * Obtains the fragment from the injector rather than a constructor, links it back to this
     * activity, and places it only when the host id is not negative. With a negative id the
     * fragment is built and linked but not shown. If the injector returns null, the cast also
     * returns null.
     */
    protected  <T extends BasePaymentTSFragment> T createFragment(Class<T> tClass, int fragmentHostId) {
        BasePaymentTSFragment fragment = GuiceIngector.getInstance(tClass);
        if (fragment != null) {
            fragment.setPaymentMultiStateActivity(this);
        }
        if (fragmentHostId > -1) {
            placeFragmentInHolder((Fragment) fragment, fragmentHostId);
        }
        return tClass.cast(fragment);
    }

    /**
     * replace removes whatever fragments sit in the holder, so each new payment fragment takes the
     * place of the previous one.
     */
    protected void placeFragmentInHolder(Fragment fragment, int holderID) {
        if (holderID > -1) {
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().replace(holderID, fragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Re-inflates the layout for the new configuration, then detaches and reattaches the hosted
     * fragment so that its view is rebuilt.
     */
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        setContentView(R.layout.payment_activity);

        Fragment cur = getSupportFragmentManager().findFragmentById(R.id.host);
        getSupportFragmentManager().beginTransaction();

        if (cur != null) {
            getSupportFragmentManager().beginTransaction().detach(cur).attach(cur).commitAllowingStateLoss();
        }
    }

    /**
     * This screen acts only on transition end; entering, leaving and transition errors are
     * ignored.
     */
    @Override
    public void onEnteringState(State newState) {

    }

    @Override
    public void onLeavingState(State oldState) {

    }

    @Override
    public void onTransitionError(State currentState, EasyTaxiRuntimeException exception) {

    }

    @Override
    public void onBackPressed() {

    }
    
    /**
     * Acts only on the card payment request code. A result counts as success when data is present
     * and resultCode is 1. On success the details are logged and built into a bean. In
     * STATE_POS_PAYMENT the dispatcher uploads the transaction and a success dialog calls
     * onPosPaymentBack when confirmed; in any other state the bean is uploaded through the order
     * task. Any other outcome replaces the open dialog with a prepare-error box.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch(requestCode){
        case SUMUP_REQUEST_CODE_PAYMENT:
            if(data != null && resultCode == 1) {
                Bundle extras = data.getExtras();
                Log.d("POS_PAYMENT", "Result code: " + extras.getInt("smp-result-code"));
                Log.d("POS_PAYMENT", "Message: " + extras.getString("smp-message"));
                String transCode = extras.getString("smp-tx-code");
                Log.d("POS_PAYMENT", transCode == null ? "" : "Transaction Code: " + transCode);
                Log.d("POS_PAYMENT", "Receipt sent: " + extras.getBoolean("smp-receipt-sent"));
                // When no TransactionInfo is returned, buildTransactionBean yields null, and that
                // null is what reaches the dialog or the upload below.
                TransactionInfo info = extras.getParcelable("tx-info");
                Log.d("POS_PAYMENT", info != null ? "Transaction Info : " + info : "");
                POSPaymentTransactionBean result = buildTransactionBean(info, resultCode);
                // The current state is compared by its string id, the same ids that
                // onTransitionEnd checks.
                if("STATE_POS_PAYMENT".equals(model.getCurrentState())){
                    ActivityDispatcherMultiUX.getInstance().uploadPOSTransaction();
                    POSPaymentSuccessDialog successDailog = new POSPaymentSuccessDialog(PaymentMultiStateActivity.this);
                    successDailog.setPOSPaymentTransactionBean(result, new OnPositiveClickListener(){

                        @Override
                        public void onPositiveClick() {
                            commands.onPosPaymentBack();
                        }});
                    setDialog(successDailog);
                }
                else {
                    uploadPOSPaymentOrderTransaction(result);
                }
            }
            else {
                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
                dialog = ActivityUtils.showErrorBox(getResources().getString(R.string.posPaymentPrepareError), PaymentMultiStateActivity.this);
            }
            break;
        }
    }
    
    /**
     * Dismisses the tracked dialog if it is showing, shows the new one if it is not null, and then
     * tracks it; passing null only clears the current dialog.
     */
    private void setDialog(Dialog dialog){
        if(this.dialog != null && this.dialog.isShowing()){
            this.dialog.dismiss();
        }
        if(dialog != null){
            dialog.show();
        }
        this.dialog = dialog;
    }
    
    /**
     * In STATE_POS_PAYMENT the state machine is told to go back. Otherwise the amount fragment is
     * rebuilt directly as either the fixed price or the plain amount screen; unlike
     * onTransitionEnd, there is no taximeter check here.
     */
    public void onPOSTypeAmountBack(){
        if("STATE_POS_PAYMENT".equals(model.getCurrentState())) {
            commands.onPosPaymentBack();
        }
        else {
            if(OrderHelper.isFixedPriceOrder(model.getOrderBean())) {
                createFragment(DFPaymentTypeFixedPrice.class, R.id.host);
            }
            else {
                createFragment(DFPaymentTypeAmount.class, R.id.host); 
            }
        }
    }
    
    /**
     * Amounts are in minor units, and the limits are printed divided by 100, so a min of 500 shows
     * as 5.00 in the toast. A null amount skips both checks and then does nothing, and so does
     * zero or a negative amount that passes the min check.
     */
    public void doPOSPayment(Long amount){
        if(amount != null){
            if(amount < min) {
                WebServiceErrorToast.makeAndShowErrorToast(PaymentMultiStateActivity.this, getResources().getString(R.string.posPaymentAmountBelowMin, String.format("%.02f", min / 100F)));
                return;
            }
            else if(amount > max) {
                WebServiceErrorToast.makeAndShowErrorToast(this, getResources().getString(R.string.posPaymentAmountAboveMax, String.format("%.02f", max / 100F)));
                return;
            }
        }
        
        if(amount != null && amount > 0){
            // This instance builds the payment intent itself, and its result returns under
            // PRINTEC_REQUEST_CODE_PAYMENT.
            if(mPaymentInstance instanceof PaymentInstancePOSPaymentPrintecAllianz){
                Intent posIntent = ((PaymentInstancePOSPaymentPrintecAllianz)mPaymentInstance).prepareDataForPayment(amount);
                startActivityForResult(posIntent, PRINTEC_REQUEST_CODE_PAYMENT);
            }
            else if(mPaymentInstance instanceof PaymentInstancePOSPaymentSumup){

                // The progress dialog stays up until the token task reports; both callbacks
                // dismiss it on the UI thread.
                showProgress();

                SumUpAPI.prepareForCheckout();
                
                // Both callbacks post their UI work to the UI thread instead of touching views in
                // place.
                new SumUpObtainLoginTokenTask(mProxy, new ITaskOnComplete<SumUpTokenBean>() {
                    
                    @Override
                    public void onComplete(final SumUpTokenBean response, UUID callId) {
                        
                        TaxiDriverApplication.getInstance().executeOnUIThread(new Runnable() {
                            
                            @Override
                            public void run() {
                                hideProgress();
                            }
                        });
                        PaymentInstancePOSPaymentSumup mCurrentInstance = PaymentInstancePOSPaymentSumup.class.cast(mPaymentInstance);
                        
                        // The login activity opens only when the instance has parameters and
                        // prepareDataForPayment returns non-null; when there is no order, orderId
                        // stays null.
                        if (mCurrentInstance != null && mCurrentInstance.getParameters() != null) {
                            String driverHash = DriverDataHelper.getDriverIDHash();
                            CurrentOrder currentOrder = model.getOrderBean();
                            String orderId = null;
                            if(currentOrder != null && currentOrder.getOrder() != null){
                                orderId = ""  + currentOrder.getOrder().getOrderID();
                            }
                            SumUpPayment result = mCurrentInstance.prepareDataForPayment(response.getAccess_token(), amount, driverHash, orderId);
                            if(result != null){
                                runOnUiThread(new Runnable() {
                                    
                                    @Override
                                    public void run() {
                                        // Builds the login from the instance's affiliate key and
                                        // the fetched access token; the result returns under
                                        // SUMUP_REQUEST_LOGIN.
                                        SumUpLogin sumUpLogin = SumUpLogin.builder(((PaymentInstancePOSPaymentSumup)mPaymentInstance).getParameters().getAffiliateKey()).accessToken(response.getAccess_token()).build();
                                        SumUpAPI.openLoginActivity(PaymentMultiStateActivity.this, sumUpLogin, SUMUP_REQUEST_LOGIN);

                                    }
                                });
                            }
                        }
                    }
                    
                    @Override
                    public void onError(Throwable caught, UUID callId) {
                        // A token failure hides progress and stores the error box in dialog, so a
                        // later transition to an unlisted state can dismiss it.
                        TaxiDriverApplication.getInstance().executeOnUIThread(new Runnable() {
                            
                            @Override
                            public void run() {
                                hideProgress();
                                dialog = ActivityUtils.showErrorBox(getResources().getString(R.string.posPaymentPrepareError), PaymentMultiStateActivity.this);
                            }
                        });
                        System.out.println();
                    }
                }, null).execute();
            }
        }
    }
    
    /**
     * Both progress helpers skip the call when there is no manager, for example before injection.
     */
    private void showProgress(){
        if(progressDialogManager != null){
            progressDialogManager.showProgress(com.garnovan.taxi.android.driver.lib.R.string.posPaymentPrepare);
        }
    }
    
    private void hideProgress(){
        if(progressDialogManager != null){
            progressDialogManager.dismissProgress();
        }
    }
    
    /**
     * Returns null when the TransactionInfo or the payment instance is missing. Otherwise the
     * status is always SUCCESS and resultCode is stored as text, so 1 becomes "1". The driver ids,
     * server secret, server time and order id are added for the upload.
     */
    private POSPaymentTransactionBean buildTransactionBean(TransactionInfo info, int resultCode){
        if(info != null && mPaymentInstance != null){
            POSPaymentTransactionBean result = new POSPaymentTransactionBean();
            model.getDriverBean();
            CurrentOrder currentOrder = model.getOrderBean();
            result.setStatus("SUCCESS");
            result.setPaymentMethodID(mPaymentInstance.getMethodID());
            result.setPaymentInstanceID(mPaymentInstance.getInstanceID());
            result.setPaymentInstanceName(mPaymentInstance.getInstanceName());
            // SumUp reports major units. For example, 12.50 becomes 1250, rounded to the nearest
            // minor unit.
            result.setAmount(new Integer((int)Math.round(info.getAmount().doubleValue()*100)));
            result.setCurrencyCode(info.getCurrency());
            result.setMerchantCode(info.getMerchantCode());
            result.setTransactionCode(info.getTransactionCode());
            result.setStatusValue(""+resultCode);
            result.setDriverId(DriverDataHelper.getDriverPersonalId());
            result.setDriverIdHash(DriverDataHelper.getDriverIDHash());
            result.setServerSecret(DriverDataHelper.getServerSecret());
            result.setServerTimestamp(mCommunicator.getServerTimeInMils());
            result.setTransactionTraceNumber(info.getForeignTransactionId());
            result.setOrderID(currentOrder == null || currentOrder.getOrder() == null ? null : "" +  currentOrder.getOrder().getOrderID());

            // Card type and last four digits are added as two key value entries only when the info
            // carries a card; otherwise the values list is left unset.
            if(info.getCard() != null){
                KeyValueBean cardType = new KeyValueBean("CARDTYPE");
                cardType.setValue(new SingleValueBean(info.getCard().getType()));
                KeyValueBean cardLast4 = new KeyValueBean("CARD_LAST_4_DIGITS");
                cardLast4.setValue(new SingleValueBean(info.getCard().getLast4Digits()));
                List<KeyValueBean> values = new ArrayList<KeyValueBean>();
                values.add(cardType);
                values.add(cardLast4);
                result.setValues(values);
            }
            
            return result;
        }
        return null;
    }
    
    /**
     * Sends the bean through an injected POSPaymentOrderTask. If the server reports the order back
     * in ORD_PAYMENT_WAITING, the status check runs. On failure, a connection error dialog holding
     * the same bean is shown on the UI thread through setDialog.
     */
    private void uploadPOSPaymentOrderTransaction(final POSPaymentTransactionBean posPaymentData){
        POSPaymentOrderTask task = GuiceIngector.getInstance(POSPaymentOrderTask.class);
        task.setPOSPaymentTransaction(posPaymentData);
        task.execute(new OnCallComplete<POSPaymentTransactionBean>(){

            @Override
            public void onServerState(String newOrderState, DriverOrderBean relatedOrderBean, UUID callId) {
                if("ORD_PAYMENT_WAITING".equals(newOrderState)){
                    checkPOSPaymentStatus(); 
                }
            }

            @Override
            public void onComplete(POSPaymentTransactionBean responce, UUID callId) {
                // Not used;
            }

            @Override
            public void onError(Throwable caught, UUID callId) {
                PaymentMultiStateActivity.this.runOnUiThread(new Runnable() {
                    
                    @Override
                    public void run() {
                        POSPaymentConnectionErrorDialog errorDialog = new POSPaymentConnectionErrorDialog(PaymentMultiStateActivity.this);
                        errorDialog.setPOSPaymentTransactionBean(posPaymentData);
                        setDialog(errorDialog);
                    }
                });
            }
            
        }
        , null);
    }
    
    private void checkPOSPaymentStatus(){
        // No status polling is performed.
    }
}
