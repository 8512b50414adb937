/*
 * Shows one manual order for the driver to accept or reject, fills in its address, client, rating,
 * note, type and preference views, and sends the acceptance to the server. setOrder must supply
 * the order before the view is inflated, or onViewInflated has nothing to fill. The ticker then
 * drives onTick, which updates the countdown or closes the preview through back() once the order
 * expires. Accepting, by the button or by picking an ETA through EtaManager, stops the ticker and
 * runs ManualOrderAcceptTask. Its callbacks either pass the result to the state commands or
 * restore the screen, and hiding is requested from the parent with the
 * EVENT_MANUAL_ORDER_PREVIEW_HIDE event.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard.orders.manual_order;

import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.ticker.ITicker;
import com.soltadex.core.lib.api.ticker.TickListener;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.IEtaChanged;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.types.BaseOrderTypeFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.types.OrderTypeDiscount;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.types.OrderTypeFixedPrice;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.types.OrderTypeNormal;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.types.OrderTypePremium;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.easytaxi.tools.OrderPreferences;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.OnCallComplete;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.manual.ManualOrderAcceptTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.api.market_orders.ManualOrderBeanWraper;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.Map;
import java.util.UUID;

public class DFManualOrder 
	extends BaseTSFragment
	implements View.OnClickListener, IEtaChanged, TickListener{
	
	/**
	 * Text put in the start-address field when the order has no resolved start address.
	 */
	private static final String NA_STRING = "N/A";
	
	/**
	 * Order being previewed; set by setOrder and read by fillOrderData, onClick, refresh and
	 * onTick. While it is null, onTick hides the timer.
	 */
	private ManualOrderBeanWraper 	mCurrentOrder = null;
				
	/**
	 * Supplies the default ETA and the ETA picker; its callback etaChanged submits the acceptance
	 * directly.
	 */
	@Inject private EtaManager 		manager		= null;
	
	/**
	 * Error panel shown only when acceptance fails with EasyTaxiServiceRequestFailed; its OK
	 * button closes the preview.
	 */
	private View					mHostManualOrderAcceptError  = null;
	private TextView				mTvManualOrderAcceptErrorMessage	= null;
	private Button                  btnManualOrderAcceptErrorOK         = null;
	
	
	private Button 					mEtaButton 		= null;
	private Button 					mRejectButton 	= null;
	private Button 					mAcceptButton 	= null;
	/**
	 * ETA in minutes sent with the acceptance; it starts as the manager's default in onResume and
	 * is replaced by etaChanged, e.g. 5 shows "5M" on the ETA button.
	 */
	private Integer 				selectedEta;
	private TextView				txtOrderStartAddress	= null; 
	private TextView				txtOrderEndAddress		= null;
	private RatingBar				mClientRating			= null;
	private TextView                ratingAsNumber          = null;
	private TextView				txtOrderMessage			= null;	
	private TextView				txtClientName			= null;
	private TextView				txtArea					= null;
	private TextView				newOrderCorporateClient			= null;
	private ImageView               prefsElPayment          = null;    
	private ImageView               prefsLugage             = null;
	private ImageView               prefsExtraseats         = null;
	private View                  prefsHolder               = null;             
	private TextView				txtTimer				= null;
	
	private View				startPointInfoHolder	= null;
	private View                hostOrderType           = null;
	private View                clientInfoHolder        = null;
	private View                prefs                   = null;
	
	
	/**
	 * Ticker that calls onTick; every start is guarded by isTicking so this fragment is registered
	 * at most once.
	 */
	@Inject protected ITicker	mTicker					= null; 
	
	/**
	 * Both constructors only set the layout ID through init; the injected one also passes the
	 * preferences, model and state commands to the base fragment.
	 */
	public DFManualOrder() {
		init();
	}
	
	@Inject
	public DFManualOrder(IDriverPreferencies aPreferencies ,
								DriverModel aModel,
								DriverStatesCommands aCommands){
		super(aPreferencies,aModel, aCommands);
		init();
	}
	/**
	 * Type-specific fragment chosen in fillOrderData and placed in hostOrderType; refresh pushes
	 * the distance into it.
	 */
	private BaseOrderTypeFragment mOrderType = null;
	
	private void init(){
		this.mLayoutID = R.layout.ux1_manual_order;
	}

	/**
	 * Binds the views and listeners, hides the error panel, fills in the order data, then starts
	 * ticking. Filling returns at once if no order has been set yet.
	 */
	@Override
	protected void onViewInflated() {
		newOrderCorporateClient = (TextView) view.findViewById(R.id.newOrderCorporateClient);
		
		mEtaButton 		= (Button)view.findViewById(R.id.btnOrderDelayEta);
		mRejectButton 	= (Button)view.findViewById(R.id.orderRejectButton);
		mAcceptButton 	= (Button)view.findViewById(R.id.orderAcceptButton);
		
		mHostManualOrderAcceptError         = view.findViewById(R.id.hostManualOrderAcceptError);
		mTvManualOrderAcceptErrorMessage    = (TextView) view.findViewById(R.id.txtManualOrderAcceptErrorMessage);
		btnManualOrderAcceptErrorOK         = (Button)view.findViewById(R.id.btnManualOrderAcceptErrorOK);
		
		txtOrderStartAddress 	= (TextView)view.findViewById(R.id.startPointTextView);
		txtOrderEndAddress 		= (TextView)view.findViewById(R.id.endPointTextView);
		mClientRating 			= (RatingBar)view.findViewById(R.id.clientRatingBar);
		ratingAsNumber          = (TextView)view.findViewById(R.id.ratingAsNumber);
		
		prefsElPayment          = (ImageView)view.findViewById(R.id.prefsElPayment);
		prefsLugage             = (ImageView)view.findViewById(R.id.prefsLugage);
		prefsExtraseats         = (ImageView)view.findViewById(R.id.prefsExtraseats);
		prefsHolder             = view.findViewById(R.id.prefsHolder);
		
		startPointInfoHolder    = view.findViewById(R.id.startPointInfoHolder);
		hostOrderType           = view.findViewById(R.id.hostOrderType);
		clientInfoHolder        = view.findViewById(R.id.clientInfoHolder);
		prefs                   = view.findViewById(R.id.prefs);
		
		txtOrderMessage			= (TextView)view.findViewById(R.id.messageTextView);
		txtClientName			= (TextView)view.findViewById(R.id.clientName);
		txtArea					= (TextView) view.findViewById(R.id.txtArea);
		txtTimer				= (TextView)view.findViewById(R.id.txtTimer);
		
		
		// The Accept label is uppercased in code, so the string resource may be stored in any
		// case.
		mAcceptButton.setText(mPreferencies.getString(R.string.newOrderButtonAcceptOrder).toUpperCase());
	
		mEtaButton.setOnClickListener(this);
		mRejectButton.setOnClickListener(this);
		mAcceptButton.setOnClickListener(this);
		
		this.btnManualOrderAcceptErrorOK.setOnClickListener(this);
		
		mHostManualOrderAcceptError.setVisibility(View.GONE);
		fillOrderData();
		
		if(!mTicker.isTicking(this)){
			mTicker.startTicking(this);
		}
	}
	

	/**
	 * Registers as the ETA listener again and resets the ETA to the manager's default on every
	 * resume, so an ETA picked before a pause is dropped.
	 */
	@Override
	public void onResume() {
		super.onResume();
		manager.setEtaChangeListener(this);
		manager.init();
		
		selectedEta = manager.getDefaultEta();
		mEtaButton.setText(selectedEta+"M");
		mEtaButton.setEnabled(true);
		
		
		mRejectButton.setText(mRejectButton.getText().toString().toUpperCase());
		
		txtOrderStartAddress.setSelected(true);
		txtOrderEndAddress.setSelected(true);
	}

	/**
	 * Stops ticking when the view is destroyed, so onTick no longer posts to the views of the old
	 * layout.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if(mTicker.isTicking(this)){
			mTicker.stopTicking(this);
		}
	}

	/**
	 * Picking an ETA updates the button label and then submits acceptance at once, as if Accept
	 * had been pressed; onClick drops it if a request is already in flight.
	 */
	@Override
	public void etaChanged(Integer aEtaInMin) {
		selectedEta = aEtaInMin;
		mEtaButton.setText(selectedEta+"M");
		onClick(mAcceptButton);
		
	}

	/**
	 * Dispatches by view: the ETA button opens the picker, Accept submits, and Reject and the
	 * error panel's OK both close the preview through back(). The OK button is matched by
	 * reference, the others by ID.
	 */
	@Override
	public void onClick(View aV) {
		
		if(aV.getId() == R.id.btnOrderDelayEta){
			manager.show(aV);
		} else if(aV.getId() == R.id.orderAcceptButton){
			// The disabled Accept button serves as the in-flight flag, so a second tap or an
			// etaChanged call during a request is ignored until onError enables the button again.
			if(!mAcceptButton.isEnabled()){
				return;
			}
			mAcceptButton.setEnabled(false);
			// The countdown stops while the request runs, so the order cannot expire and close the
			// preview partway through; onError restarts it for failures that are not service
			// failures.
			if(mTicker.isTicking(this)){
				mTicker.stopTicking(this);
			}
			txtTimer.setVisibility(View.GONE);
			// A new task comes from the injector for each attempt, carrying the selected ETA and
			// the order's ID.
			final ManualOrderAcceptTask acceptTask = GuiceIngector.getInstance(ManualOrderAcceptTask.class);
			acceptTask.setEta(selectedEta);
			acceptTask.setOrderId(mCurrentOrder.getOrder().getOrder().getOrderID());
			acceptTask.execute(new OnCallComplete<DriverOrderBean>() {
				@Override
				public void onServerState(String aNewState, DriverOrderBean aOrder, UUID aTaskId) {
					// Passes the reported state and order on to syncWithServer.
					mCommands.syncWithServer(aNewState, aOrder, false);
				}
				
				@Override
				public void onError(final Throwable aError, UUID aTaskId) {
					// Only EasyTaxiServiceRequestFailed shows the error panel; any other error
					// re-enables accept and restarts the timer.
					if (aError instanceof EasyTaxiServiceRequestFailed) {
						@SuppressWarnings("unused")
						EasyTaxiServiceRequestFailed easyTaxiServiceRequestFailed = (EasyTaxiServiceRequestFailed) aError;
						// UI changes are posted through the view's queue, so they run on the UI
						// thread whichever thread calls onError. In this branch Accept stays
						// disabled and the timer stays stopped, so the panel's OK button is the
						// only way out.
						mTvManualOrderAcceptErrorMessage.post(new Runnable() {
							@SuppressWarnings("deprecation")
							@Override
							public void run() {
								
								// The message resource is rendered as HTML through Html.fromHtml.
								mTvManualOrderAcceptErrorMessage.setText(Html.fromHtml(mPreferencies.getString(R.string.menuManualOrderAcceptErrorMessage)));
								mHostManualOrderAcceptError.setVisibility(View.VISIBLE);
								
							}
						});
					} else {
						mAcceptButton.post(new Runnable() {
							@Override
							public void run() {
								mAcceptButton.setEnabled(true);
								if(!mTicker.isTicking(DFManualOrder.this)){
									mTicker.startTicking(DFManualOrder.this);
								}
							}
						});
					}
				}
				
				@Override
				public void onComplete(DriverOrderBean aOrder, UUID aCallId) {
					if(aOrder != null){
						mCommands.manual_order_accept(aOrder.getOrderID(), acceptTask.getEta(), aOrder);
					}	
				}
			}, null);
		} else if(aV.getId() == R.id.orderRejectButton){
			back();
		} else if (btnManualOrderAcceptErrorOK == aV) {
			back();
		} 
	}
	

	/**
	 * Asks the parent to hide this preview; used by Reject, by the error panel's OK button and on
	 * order expiry.
	 */
	private void back() {
		sendEventToParent("EVENT_MANUAL_ORDER_PREVIEW_HIDE");
	}
	
	@Override
	public void onEvent(String aEventType, Map<String, Object> aData) {
		super.onEvent(aEventType, aData);
	}
	
	/**
	 * A null order clears the current one and throws. Otherwise the order is stored and, once the
	 * view is inflated, ticking starts if it is not already running.
	 */
	public void setOrder(ManualOrderBeanWraper aOrder) {
		if(aOrder == null){
			mCurrentOrder = null;
			throw new NullPointerException();
		}
		this.mCurrentOrder = aOrder;	
		if(txtTimer != null && !mTicker.isTicking(this)){
			mTicker.startTicking(this);
		}
	}
	
	
	/**
	 * Returns early unless the wrapper, its inner order and the DriverOrderBean all exist; past
	 * that point the customer object is read without a null check.
	 */
	private void fillOrderData(){
		if(mCurrentOrder == null || mCurrentOrder.getOrder() == null || mCurrentOrder.getOrder().getOrder() == null){
			return;
		}
		DriverOrderBean aOrder = mCurrentOrder.getOrder().getOrder();
		
		fillStartAddress();
		fillEndAddress();
		
		// With no rating the bar shows a neutral 2.5; otherwise, e.g., a rating of 4.3 is shown as
		// "4.30 / 5.0".
		Double aRating = aOrder.getCustomer().getRating();
		if(aRating!=null){
			mClientRating.setRating(aRating.floatValue());
			ratingAsNumber.setText(String.format("%.02f", aRating)+" / 5.0");
		} else{
			mClientRating.setRating(2.5f);
			ratingAsNumber.setText("2.5 / 5.0");
		}
		
		if(aOrder.getNote() != null && aOrder.getNote().length() >0){
			txtOrderMessage.setText(aOrder.getNote());
		} else{
			txtOrderMessage.setText(R.string.noTextNote);
		}
		
		// The name is built as the first name, then a space and the last name. With only a last
		// name such as "Smith" the result is " Smith" with a leading space, and with neither name
		// it is empty.
		if(aOrder.getCustomer().getFirstName()!= null){
			txtClientName.setText(aOrder.getCustomer().getFirstName());
		}else{
			txtClientName.setText("");
		}
		
		if(aOrder.getCustomer().getLastName()!= null){
			txtClientName.setText(txtClientName.getText()+" "+aOrder.getCustomer().getLastName());
		}else{
			txtClientName.setText(""+txtClientName.getText());
		}
		
		// The area view is optional, and a null area name leaves any earlier text in place.
		if(txtArea != null){
			if(aOrder.getStartAreaLName() != null){
				txtArea.setText(aOrder.getStartAreaLName());
			} 
		}
		// Default background, replaced by the checks further down.
		int resIdBackground = R.drawable.ux1_order_standart;
		
		if(aOrder.getCustomerType() == DriverOrderBean.CustomerType.CORPORATE){
			newOrderCorporateClient.setVisibility(View.VISIBLE);
		} else{
			newOrderCorporateClient.setVisibility(View.GONE);
		}
		
		// Pick the order type fragment
		
		if(mCurrentOrder.isFixedPriceOrder()){
			mOrderType = GuiceIngector.getInstance(OrderTypeFixedPrice.class);
		} else if(mCurrentOrder.isPremiumOrder()){
			mOrderType = GuiceIngector.getInstance(OrderTypePremium.class);
		} else if(mCurrentOrder.isDiscountOrder()){
			mOrderType = GuiceIngector.getInstance(OrderTypeDiscount.class);	
		} else {
			mOrderType = GuiceIngector.getInstance(OrderTypeNormal.class);	
		}
		
		if(mOrderType != null ){
			try{
				mCurrentOrder.getOrder().getOrder().getServiceTarifParameters();
			}catch(NullPointerException e){
			}

			mCurrentOrder.getDistance();
			placeFragmentInHolder(mOrderType, R.id.hostOrderType);
		}
		
		// Background of the first matching order kind
		
		if(aOrder.getCustomerType() == DriverOrderBean.CustomerType.CORPORATE){
			resIdBackground =  R.drawable.ux1_order_corporate;
		} else if(mCurrentOrder.isPremiumOrder()){
			resIdBackground = R.drawable.ux1_order_premium;
		} else if(mCurrentOrder.isDiscountOrder()){
			resIdBackground = R.drawable.ux1_order_discount;
		}
		
		// The same background goes on all four panels so they match.
		startPointInfoHolder.setBackgroundResource(resIdBackground);
		hostOrderType.setBackgroundResource(resIdBackground);
		prefs.setBackgroundResource(resIdBackground);
		clientInfoHolder.setBackgroundResource(resIdBackground);
		
		
		// Each icon shows only if its preference label is on the order; the whole holder is hidden
		// when the order has none.
		if(mCurrentOrder.hasAnyPreference()){
			prefsHolder.setVisibility(View.VISIBLE);
			prefsElPayment.setVisibility(mCurrentOrder.hasPreference(OrderPreferences.EL_PAYMENT_SUPPORT.getLabel()) ? View.VISIBLE : View.GONE);
			prefsLugage.setVisibility(mCurrentOrder.hasPreference(OrderPreferences.CAR_CARGO_SPACE.getLabel()) ? View.VISIBLE : View.GONE);
			prefsExtraseats.setVisibility(mCurrentOrder.hasPreference(OrderPreferences.CAR_SEATING_CAPACITY.getLabel()) ? View.VISIBLE : View.GONE);
		} else{
			prefsHolder.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Sends the current distance in meters to the type fragment when both the order and the type
	 * exist, then refreshes the hostOrderType holder. A null distance leaves the fragment's
	 * previous value.
	 */
	@Override
	public void refresh() {
		super.refresh();
		if(mCurrentOrder != null && mOrderType != null ) {

			Integer distance = mCurrentOrder.getDistance();
			if(distance != null){
				mOrderType.setDistanceInMeters(distance != null ? distance.intValue(): -1);
			}
		}
			
		refresh(R.id.hostOrderType);
	}

	
	/**
	 * While the order is live, each tick posts an update of the remaining-time text and makes the
	 * timer visible; once it has expired the preview is closed through back().
	 */
	@Override
	public void onTick() {
		if(mCurrentOrder != null ){
			if(!mCurrentOrder.isExpired()){
				txtTimer.post(new Runnable() {								
					@Override
					public void run() {
						if(txtTimer.getVisibility() != View.VISIBLE){
							txtTimer.setVisibility(View.VISIBLE);
						}
						txtTimer.setText(mCurrentOrder.getFormatedRemainingTime());
					}
				});							
			} else{
				back();
			}
		}  else{
			// View changes go through post so they run on the UI thread, whatever thread the
			// ticker calls from.
			txtTimer.post(new Runnable() {								
				@Override
				public void run() {
					txtTimer.setVisibility(View.GONE);
					
				}
			});	
		}
		
	}
	
	
	/**
	 * Replaces the start address only when the text differs, ignoring case, from what is shown,
	 * and an empty resolved address shows N/A. For example, "Main St" already shown and "MAIN ST"
	 * resolved leaves the text as it is.
	 */
	private void fillStartAddress(){
		if(mCurrentOrder == null || mCurrentOrder.getOrder() == null || mCurrentOrder.getOrder().getOrder() == null){
			return;
		}
		DriverOrderBean aOrder = mCurrentOrder.getOrder().getOrder();
		if(aOrder != null){
			
			String aCurrentText = txtOrderStartAddress.getText().toString();
			String aStartAddressResolved = aOrder.getRequest().getStartAddressResolved(); 
			if(aCurrentText != null || aCurrentText.trim().length() != 0){
				if(aStartAddressResolved != null && aStartAddressResolved.length() > 0){
					if(!aCurrentText.equalsIgnoreCase(aStartAddressResolved)){
						Log.d("ORDER_INFO", "set start add: 1");
						txtOrderStartAddress.setText(aStartAddressResolved);
					} else{
						// Same address already shown, nothing to update
					}
				}  else{
					Log.d("ORDER_INFO", "set start add: 3");
					txtOrderStartAddress.setText(NA_STRING);
				}
				
			} else{
				if(aStartAddressResolved != null && aStartAddressResolved.length() > 0){
					Log.d("ORDER_INFO", "set start add: 4");
					txtOrderStartAddress.setText(aStartAddressResolved);
				} else{
					Log.d("ORDER_INFO", "set start add: 6");
					txtOrderStartAddress.setText(NA_STRING);
				}
			}
		}
	}
	
	
	/**
	 * Works like the start address, but a missing end address shows the noEndAddress string
	 * resource.
	 */
	private void fillEndAddress(){
		if(mCurrentOrder == null || mCurrentOrder.getOrder() == null || mCurrentOrder.getOrder().getOrder() == null){
			return;
		}
		DriverOrderBean aOrder = mCurrentOrder.getOrder().getOrder();
		if(aOrder != null){
			
			String aCurrentText = txtOrderEndAddress.getText().toString();
			String aEndAddressResolved = aOrder.getRequest().getEndAddressResolved(); 
			if(aCurrentText != null || aCurrentText.trim().length() != 0){
				if(aEndAddressResolved != null && aEndAddressResolved.length() > 0){
					if(!aCurrentText.equalsIgnoreCase(aEndAddressResolved)){
						txtOrderEndAddress.setText(aEndAddressResolved);
					} else{
						// Same address already shown, nothing to update
					}
				}  else{
					txtOrderEndAddress.setText(R.string.noEndAddress);
				}
				
			} else{
				if(aEndAddressResolved != null && aEndAddressResolved.length() > 0){
					txtOrderEndAddress.setText(aEndAddressResolved);
				} else{
					txtOrderEndAddress.setText(R.string.noEndAddress);
				}
			}
		}
	}
}
