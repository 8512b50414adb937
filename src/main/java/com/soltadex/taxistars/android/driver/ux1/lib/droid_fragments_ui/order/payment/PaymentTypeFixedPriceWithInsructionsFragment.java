/*
 * Drives the payment-waiting step of a fixed-price order that comes with external instructions.
 * The constructor registers the ORD_PAYMENT_WAITING state and the layout, and reads the delivery
 * callback info from the model. onViewInflated then shows the fixed price, wires three buttons,
 * and gates the finish button behind the instructions button. A ticker registered in onResume and
 * removed in onDestroyView calls onTick, which mirrors the model's no-client timer onto the
 * no-client button. Both the finish button and a completed no-client task end in the inherited
 * electronic payment handler with the order's fixed price.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.net.ICommunicator;
import com.soltadex.core.lib.api.ticker.ITicker;
import com.soltadex.core.lib.api.ticker.TickListener;
import com.soltadex.core.lib.api_impl.timers.TimerDefinition;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiNetworkException;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderStateURLCallbackBean;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.OnCallComplete;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.payment.PaymentOrderDeliveryNoClientTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverAppServerSettings;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

import java.util.UUID;

public class PaymentTypeFixedPriceWithInsructionsFragment extends BasePaymentCommandsFragment implements TickListener {
    @Inject
    private ICommunicator communicator;
     private TextView txtPaymenPrice = null;
    @SuppressWarnings("unused")
	private UUID requestElPaymentTrackingID = null;
    
    /**
     * Read once at construction from the model's order and state; when null, the instructions
     * button opens nothing.
     */
    private DriverOrderStateURLCallbackBean delivery = null;
    
    private Button btnFinishOrder = null;
    private Button btnNoClientAction = null;
    
    @Inject
    private ServiceRequestFailProcessor mServiceRequestFailProcessor = null;
    
    @Inject
    private ITicker mTicker = null;

    /**
     * Holds the positive fixed price, or null when the order has none or its price is zero or
     * negative.
     */
    private Long price = null;
    /**
     * Set by the instructions button and read whenever the finish button's enabled state is
     * applied, both at inflate time and after the delay.
     */
    private boolean isInstructionPressed = false;
    private PaymentDialogs mPaymentDialogs = null;
    public PaymentTypeFixedPriceWithInsructionsFragment() {
        super();

        mPaymentDialogs = GuiceIngector.getInstance(PaymentDialogs.class);

        init();
    }

    private void init() {
        visableStates.add("ORD_PAYMENT_WAITING");

        mLayoutID = R.layout.order_payment_fixed_price_with_instructions_fragment;

        // The delivery info is captured here, so later changes to the model's order or state are
        // not reflected in it.
        delivery = OrderHelper.getDeliveryOrderInfo(mModel.getOrderBean(), mModel.getCurrentState());
    }

    @Override
    protected void onViewInflated() {
        txtPaymenPrice = (TextView) view.findViewById(R.id.txtPaymenPrice);
        CurrentOrder order = mModel.getOrderBean();
        if(order!=null){
        	order.getOrder().getAsMetaInfo();
        }

            if(order!=null){
            price =  OrderHelper.getOrderFixedPrice(order);
                // Non-positive prices count as no price: for example, 0 or -5 leaves price null
                // and the label shows N/A.
                if (price == null || price <= 0)
                    price = null;
            }

        if (price != null)
            txtPaymenPrice.setText(FormatHelper.formatUnSignedAmount(price, mPreferencies.getString(R.string.currency)));
        else
            txtPaymenPrice.setText("N/A");
        
        btnFinishOrder = (Button) view.findViewById(R.id.btnFinishOrder);
        // Starts disabled on first inflation; if the view is rebuilt after the instructions were
        // opened, it starts enabled at once.
        btnFinishOrder.setEnabled(isInstructionPressed);
        btnFinishOrder.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The price is read again from the model at click time rather than taken from the
				// displayed value.
				onElPayment(getActivity(),OrderHelper.getOrderFixedPrice(mModel.getOrderBean()));
			}
		});
        
        btnNoClientAction = (Button) view.findViewById(R.id.btnNoClientAction);
        
        // With no settings, the layout's own visibility is kept; a timer of 0 seconds hides the
        // button and any other value shows it.
        DriverAppServerSettings settings = DriverDataHelper.getDriverAppSettings();
        if(settings!=null){
        	int timeInSecs = settings.getDeliveryOrderNoClientTimer();
        	if(timeInSecs==0){
        		btnNoClientAction.setVisibility(View.GONE);
        	}else{
        		btnNoClientAction.setVisibility(View.VISIBLE);
        	}
        }
        
        btnNoClientAction.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				PaymentOrderDeliveryNoClientTask task = GuiceIngector.getInstance(PaymentOrderDeliveryNoClientTask.class);
				// Uses the order captured when the view was inflated, not the model's order at
				// click time.
				task.setOrder(order);
				task.execute(new OnCallComplete<Void>() {
					
					@Override
					public void onServerState(String serverState, DriverOrderBean serverOrder, UUID taskID) {
						
					}
					
					@Override
					public void onError(Throwable t, UUID taskID) {
						// Only network exceptions reach the failure processor; other error types
						// get no handling here.
						if(t instanceof EasyTaxiNetworkException){
							mServiceRequestFailProcessor.processNetworkException((EasyTaxiNetworkException)t);
						}
					}
					
					@Override
					public void onComplete(Void result, UUID taskID) {
						// Once the no-client report completes, payment continues exactly as it
						// does for the finish button.
						onElPayment(getActivity(),OrderHelper.getOrderFixedPrice(mModel.getOrderBean()));
					}
				}, null, true);
			}
		});
        
        View instructionBtn = view.findViewById(R.id.btnInstructionst);
        
        instructionBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				isInstructionPressed = true;
				if(delivery!=null){
					// A missing URL still sets the pressed flag, so the finish button is enabled
					// after the delay even if no browser was opened.
					if(delivery.getExternalSystemURL()!=null){
			        	Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(delivery.getExternalSystemURL()));
			        	startActivity(browserIntent);
			        }
				}
				// Finish stays disabled for 5000 ms after the tap and then takes the flag's value,
				// which is true by then.
				btnFinishOrder.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						btnFinishOrder.setEnabled(isInstructionPressed);
					}
				}, 5000);
			}
		});
    }

    @Override
    protected void setTime() {

    }

    @Override
    public void onTick() {
        // The button is only touched inside a posted Runnable, so the label and enabled changes
        // run on the view's UI thread.
        final TimerDefinition timer = mModel.getDeliveryOrderNoClientTimer();
        if (timer != null && btnNoClientAction != null) {
        	btnNoClientAction.post( new Runnable() {
                @Override
                public void run() {
                    Long timerValue = timer == null ? null : timer.getTimerLong();

                    // A missing or non-positive value means the wait is over: plain label, button
                    // enabled. For example, a value of 30 shows the label with the formatted
                    // countdown and keeps the button disabled.
                    if (timerValue == null || timerValue.intValue() <= 0) {
                        btnNoClientAction.setText(R.string.waitClientButtonNoClient);

                       
                        // The enabled state is changed only when it differs from the target.
                        if (!btnNoClientAction.isEnabled())
                        	btnNoClientAction.setEnabled(true);
                    } else {
                        btnNoClientAction.setText(getResources().getString(R.string.waitClientButtonNoClient) + " (" + FormatHelper.formatTimer(timerValue) + ")");
                       
                        if (btnNoClientAction.isEnabled())
                        	btnNoClientAction.setEnabled(false);
                    }
                }
            });
        }

      
    }

    @Override
    public void onResume() {
        super.onResume();

        // The isTicking check keeps a repeated resume from registering this listener twice; the
        // direct onTick call refreshes the button without waiting for the first tick.
        if (!mTicker.isTicking(this))
            mTicker.startTicking(this);

        onTick();
    }

   
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Ticking stops together with the view, because onTick updates a button that belongs to
        // that view.
        if (mTicker.isTicking(this))
            mTicker.stopTicking(this);
    }
}
