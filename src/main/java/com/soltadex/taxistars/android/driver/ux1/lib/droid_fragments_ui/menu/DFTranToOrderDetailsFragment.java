/*
 * Shows the details of one past trip to the driver: order channel, id and request time,
 * distributor and price, addresses, distance, duration, status, payment split, client name, rating
 * and photo, note and ride preferences. The caller hands in the order bean through
 * setOrderHistoryReportBean before the fragment starts. onViewInflated binds the views, and
 * onStart runs fillOrderData, which reads the bean and ends with fillOrderPreferencies. The client
 * photo comes either from a bitmap set in advance or from an asynchronous download whose callback
 * posts back to the UI thread and raises a caching event. Clicks raise a trip-problem event
 * carrying the bean or open a dialog for rating the client.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.IConfigProvider;
import com.soltadex.core.lib.api.IImageCommunicator;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.trips.RateClientDialog;
import com.garnovan.easytaxi.services.mappmodel.driver.CustomerBean;
import com.garnovan.easytaxi.services.mappmodel.driver.OrderHistoryReportBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.DownloadImageTask;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

public class DFTranToOrderDetailsFragment extends BaseTSWithINternalStatesFragment implements View.OnClickListener
{
	/**
	 * Keys looked up in the order preferences string; each is compared case-insensitively after
	 * trimming and drives one of the three preference icons.
	 */
	private static final String PREF_KEY_CARGO_SPACE  = "carCargoSpace";
	private static final String PREF_KEY_EXTRA_SEAT   = "carSeatingCapacity";
	private static final String PREF_KEY_EPAYMENT     = "elPaymentSupport";
	
	/**
	 * Separates key/value pairs. It is wrapped in Pattern.quote before use because String.split
	 * takes a regex, and a bare "|" would split between every character. For example,
	 * "carCargoSpace,true|elPaymentSupport,false" yields two pairs.
	 */
	private static final String PREF_DELIMITER       = "|";
	private static final String PREF_KEY_VALUE_DELIMITER       = ",";
	
	/**
	 * The order being shown. While it is null, fillOrderData leaves every value view as inflated,
	 * but fillOrderPreferencies still hides all three preference icons.
	 */
	private OrderHistoryReportBean mOrderHistoryReportBean = null;
	
	private TextView 		orderTypeTextView 				= null;
	private TextView 		txtCorporateUser						= null;
	private TextView 		orderIdAndDateTextView 			= null;
	private TextView 		distributorAndPriceTextView 	= null;
	private TextView 		startAddressTextView 			= null;
	private TextView 		endAddressTextView 				= null;
	private TextView 		distanceTextView				= null;
	private TextView 		timeTextView					= null;
	private TextView 		orderStatusTextView 			= null;
	private TextView 		clientNameTextView				= null;
	private TextView 		orderNoteTextView 				= null;
	
	/**
	 * Each label is hidden together with its value view, so a single payment method never leaves
	 * an empty label behind.
	 */
	private View 			paymentMethodEpaymentLabel		= null;
	private TextView 		paymentMethodEpayment			= null;
	private View 			paymentMethodCashLabel			= null;
	private TextView 		paymentMethodCash				= null;
	
	private View 		 	prefsEpay						= null;	//EL.PAYMENT
	private View 		 	prefsBigCar						= null;	//BIG AUTO
	private View  		 	prefsExtraSeat					= null;	//EXTRA SEAT
	
	private Button		 	btnTripProblem			= null;
	private View		 	ratingHost 				= null;
	private ImageView	 	clientImage 			= null;
	private RatingBar	 	clientRating 			= null;
	private LinearLayout 	orderTopHolder 			  = null;
	
	/**
	 * Filled by field injection rather than by the constructors. The image communicator and config
	 * are used only by downloadClientImage, and the service proxy only by the rating dialog.
	 */
	@Inject
	private IImageCommunicator mImageCommunicator = null;
	@Inject
	private IConfigProvider mConfig = null;
	@Inject
	private DriverServiceProxy mProxy = null;
	
	//cache client image
	private Bitmap clientImageBitmap = null;
		
	
	
	
	/**
	 * Both constructors differ only in what they pass to the base class. Both fix the layout whose
	 * ids onViewInflated looks up.
	 */
	public DFTranToOrderDetailsFragment()
	{
		super(null);
		mLayoutID = R.layout.ux1_trip_details_fragment;
	}
	
	public DFTranToOrderDetailsFragment(IDriverPreferencies prefs, DriverModel model, DriverStatesCommands cmd)
	{
		super(prefs, model, cmd, null);
		mLayoutID = R.layout.ux1_trip_details_fragment;
	}
	
	/**
	 * Every id looked up here must exist in the layout, because the listener setup below and
	 * fillOrderData dereference the results without null checks.
	 */
	@Override
	protected void onViewInflated() {
		orderTypeTextView 				= (TextView) view.findViewById(R.id.orderTypeTextView);
		txtCorporateUser							= (TextView) view.findViewById(R.id.txtCorporateUser);
		orderIdAndDateTextView 			= (TextView) view.findViewById(R.id.orderIdAndDateTextView);
		distributorAndPriceTextView 	= (TextView) view.findViewById(R.id.distributorAndPriceTextView);
		startAddressTextView 			= (TextView) view.findViewById(R.id.startAddressTextView);
		endAddressTextView 				= (TextView) view.findViewById(R.id.endAddressTextView);
		distanceTextView				= (TextView) view.findViewById(R.id.distanceTextView);
		timeTextView					= (TextView) view.findViewById(R.id.timeTextView);
		orderStatusTextView 			= (TextView) view.findViewById(R.id.orderStatusTextView);
		
		orderTopHolder 				    = (LinearLayout) view.findViewById(R.id.orderIdHolder);
		orderTypeTextView 				= (TextView) view.findViewById(R.id.orderTypeTextView);
		clientNameTextView				= (TextView) view.findViewById(R.id.clientName);
		orderNoteTextView 				= (TextView) view.findViewById(R.id.orderNoteValue);
		
		clientRating		            = (RatingBar) view.findViewById(R.id.clientRatingBar); 
		clientImage			 			= (ImageView) view.findViewById(R.id.clientImage); 
		
		paymentMethodEpaymentLabel 		= view.findViewById(R.id.paymentMethodEpaymentLabel);
		paymentMethodEpayment 			= (TextView) view.findViewById(R.id.paymentMethodEpayment);
		paymentMethodCashLabel 			= view.findViewById(R.id.paymentMethodCashLabel);
		paymentMethodCash 				= (TextView) view.findViewById(R.id.paymentMethodCash);
		
		prefsEpay 			= view.findViewById(R.id.prefsEpay);
		prefsBigCar    	 	= view.findViewById(R.id.prefsBigCar);
		prefsExtraSeat 	  	= view.findViewById(R.id.prefsExtraSeat);
		
		btnTripProblem	= (Button) view.findViewById(R.id.btnTripProblem);
		// The fragment handles both clicks itself, and onClick tells the two sources apart by
		// reference.
		btnTripProblem.setOnClickListener(this);
		
		ratingHost =  view.findViewById(R.id.ratingHost);
		ratingHost.setOnClickListener(this);
		// Sizes the rating bar to the minimum height of the full rating icon, so the bar is
		// exactly one icon tall.
		ViewGroup.LayoutParams params = clientRating.getLayoutParams(); 
		params.height = mContext.getResources().getDrawable(R.drawable.rating_icon_full).getMinimumHeight();
		clientRating.setLayoutParams(params);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Data is filled on every start rather than once at inflation, so the bean set before this
		// start is the one shown.
		fillOrderData();
	}
	
	@Override
	public void onDetach() 
	{
		// An open rating dialog is dismissed so it does not outlive the fragment that created it.
		super.onDetach();
		
		if(rateClientDialog!=null && rateClientDialog.isShowing() )
			rateClientDialog.dismiss();
	}

	@Override
	public void refresh()
	{
		super.refresh();
	}

	/**
	 * Must be called before onStart for the data to appear. The bean is kept by reference and read
	 * again on each start.
	 */
	public void setOrderHistoryReportBean(
			OrderHistoryReportBean orderHistoryReportBean) {
		this.mOrderHistoryReportBean = orderHistoryReportBean;
	}

	/**
	 * Returns the time from dispatch to end. The result is "N/A" only when no bean is set; if
	 * either timestamp is missing, the duration stays 0 and the result is "00:00 MIN".
	 */
	private String calculateTripTime()
	{
		String time_passed = "N/A";
		
		
		if ( mOrderHistoryReportBean != null)
		{
		    long timePassed = 0;	
		    
		    long seconds;
		    long minutes;
		    long hours;
		    long days;
		    
		    Date started = mOrderHistoryReportBean.getServiceDispatchedTime();
		    Date ended = mOrderHistoryReportBean.getServiceEndedTime();
		    
		    if ( started != null && ended != null)
		    {
		    	timePassed = ended.getTime() - started.getTime(); 
		    }
		    
		    // Splits milliseconds into fields. For example, 3,725,000 ms gives 5 seconds, 2
		    // minutes, 1 hour and 0 days, which formats as "01:02:05".
		    seconds = (timePassed / 1000) % 60;
		    minutes = (timePassed / (60 * 1000)) % 60;
		    hours  =  (timePassed / (60 * 60 * 1000)) % 24;
		    days = timePassed / (24 * 60 * 60 * 1000);
		     
		    // The day field appears only for trips of a day or more. For example, 90,061,000 ms
		    // gives "01:01:01:01", while anything under an hour uses the minutes-and-seconds form.
		    if ( days > 0)
		    	time_passed = String.format("%02d:%02d:%02d:%02d",days ,hours, minutes, seconds);
		    else
		    {
			    if ( hours > 0)
			    	time_passed = String.format("%02d:%02d:%02d",hours, minutes, seconds);
			    else
			    	time_passed = String.format("%02d:%02d MIN",minutes, seconds);
		    }
		}
			
		return time_passed;
	}
	
	/**
	 * Starts an asynchronous download of the customer's image URL, and the result arrives in
	 * downloadCustomerImage. This needs a bean with a non-null customer; fillOrderData calls it
	 * only after hasValidImage succeeds.
	 */
	public void downloadClientImage()
	{
		DownloadImageTask task =   new DownloadImageTask(mOrderHistoryReportBean.getCustomer().getImageURL(),
																												mConfig,
																												mImageCommunicator,
																												downloadCustomerImage);
		task.execute();
	}
	
	/**
	 * True only when the bean has a customer and that customer's image URL is non-null and not
	 * blank after trimming.
	 */
	private boolean hasValidImage()
	{
		boolean bResult = false;
		
		CustomerBean ci = mOrderHistoryReportBean.getCustomer();
		if ( ci != null)
		{
			String url = mOrderHistoryReportBean.getCustomer().getImageURL();
			
			if ( url != null && !"".equals(url.trim()))
				bResult = true;
		}
		
		return bResult;
	}
	
	/**
	 * Handles the download result. onError clears the held photo, onComplete ignores any result
	 * that is not a Bitmap, and any throwable raised while handling the result also clears the
	 * photo.
	 */
	private ITaskOnComplete<Object> downloadCustomerImage = new ITaskOnComplete<Object>()
	{
		@Override
		public void onError(Throwable error, UUID processId)
		{
			mCustomerImage = null;
		}

		@Override
		public void onComplete(Object data, UUID processId) {

			try
			{
				if ( data!=null && data instanceof Bitmap)		
				{
						mCustomerImage = Bitmap.class.cast(data);
				     // let's post that back to UI thread
						clientImage.post(new Runnable(){ public void run() 
						{
							Map<String,Object> eventData = new HashMap<String, Object>();
							
							// The event map is keyed by the order id as text, so order 1234 gives
							// the key "1234". This lets the listener store the image for each
							// order.
							eventData.put(String.valueOf(mOrderHistoryReportBean.getOrderID()), mCustomerImage);
							
							// let's store image in cache
							onEvent("EVENT_RECORD_NEW_IMAGE", eventData);
							// set image
							clientImage.setImageBitmap(mCustomerImage);
						}
					});
				}
			}
			catch(Throwable e)
			{
				mCustomerImage = null;
			}
		}
	};
	
	/**
	 * Holds the last downloaded photo for the posted runnable. It is a separate field from
	 * clientImageBitmap, which only setClientImageBitmap writes.
	 */
	private Bitmap mCustomerImage  = null;
	/**
	 * Internal state changes are ignored here, because the screen depends only on the order bean.
	 */
	@Override
	protected void onStateChanged(String stateName)
	{
		
	}
	
	/**
	 * Returns the bitmap supplied through setClientImageBitmap, not the downloaded one.
	 */
	public Bitmap getClientImageBitmap() {
		return clientImageBitmap;
	}

	/**
	 * When this is set before onStart, fillOrderData shows the bitmap directly and skips the
	 * download.
	 */
	public void setClientImageBitmap(Bitmap clientImageBitmap) {
		this.clientImageBitmap = clientImageBitmap;
	}

	/**
	 * Copies the bean field by field into the views. Each missing or blank value falls back to the
	 * no-data text, and the method ends with the preference icons whether or not a bean is set.
	 */
	private void fillOrderData()
	{
		if ( this.mOrderHistoryReportBean!= null)
		{
			// Defaults to the generic icon and the no-data text when the channel is null. WEB,
			// AFFILIATE and ASSISTED_WEB change only the text and keep the generic icon.
			int drawableId 				= R.drawable.ux1_icon_incoming_order_other;
			String orderType 			= getResources().getString(R.string.commonNoData);
			
			if(this.mOrderHistoryReportBean.getChannel()!=null)
			{
				switch(this.mOrderHistoryReportBean.getChannel())
				{
					case CALL_CENTER:
						drawableId = R.drawable.ux1_icon_incoming_order_cdp;
						orderType = getResources().getString(R.string.orderCallCenter);
						break;
					case WEB:
						orderType = getResources().getString(R.string.orderWEB);
						break;
					case TAXISTARS_MAPP:
						drawableId = R.drawable.ux1_icon_incoming_order_mobile;
						orderType = getResources().getString(R.string.orderMApp);
						break;
					case AFFILIATE:
						orderType = getResources().getString(R.string.orderAffiliate);
						break;
					case ASSISTED_WEB:
						orderType = getResources().getString(R.string.orderAssistedWEB);
						break;
					default:
						orderType = getResources().getString(R.string.orderOther);
						break;
				}
			}
			
			orderTypeTextView.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
			orderTypeTextView.setText(orderType);
			//CORPORATE USER
			
			txtCorporateUser.setVisibility(mOrderHistoryReportBean.getCustomerType() == OrderHistoryReportBean.CustomerKind.CORPORATE ? View.VISIBLE : View.GONE);
								
			
			
			// With both an id and a request time, the text becomes "<id> | <formatted date>", for
			// example "1234 | " followed by the date. With an id alone, the id is shown by itself;
			// otherwise the no-data text stays.
			String orderIdAndDt = getResources().getString(R.string.commonNoData);
			//order id
			if(this.mOrderHistoryReportBean.getOrderID() != null
							&& this.mOrderHistoryReportBean.getServiceRequestedTime() != null)
			{
				orderIdAndDt = FormatHelper.formatDateTime(this.mOrderHistoryReportBean.getServiceRequestedTime().getTime());
				orderIdAndDt = this.mOrderHistoryReportBean.getOrderID() + " | " + orderIdAndDt;
				if (orderIdAndDt == null)
					orderIdAndDt = "";
			}
			else if(this.mOrderHistoryReportBean.getOrderID() != null)
			{
				orderIdAndDt = String.valueOf(this.mOrderHistoryReportBean.getOrderID());
			}
			else if(this.mOrderHistoryReportBean.getOrderID() != null)
			{
				//date
				orderIdAndDt = FormatHelper.formatDateTime(this.mOrderHistoryReportBean.getServiceRequestedTime().getTime());
				if (orderIdAndDt == null)
					orderIdAndDt = "";
			}
			
			orderIdAndDateTextView.setText(orderIdAndDt);
			//distributor
			String noData = getResources().getString(R.string.commonNoData);
			String distributorPrice = "";
			String distributorName = this.mOrderHistoryReportBean.getDistributorName();
			// Shows "<name> | <amount>" when a distributor name is present and not blank, and only
			// the amount otherwise.
			if(distributorName != null && !"".equals(distributorName.trim()))
			{
				distributorPrice = String.format("%s | %s", distributorName,
							FormatHelper.formatUnSignedAmount(this.mOrderHistoryReportBean.getTotalPayment(), null));
			}
			else
			{
				distributorPrice = FormatHelper.formatUnSignedAmount(this.mOrderHistoryReportBean.getTotalPayment(), null);
			}
			distributorAndPriceTextView.setText(distributorPrice);
			
			noData = getResources().getString(R.string.commonNoData);
			// Addresses that are null or blank after trimming show the no-data text.
			String startAddress = this.mOrderHistoryReportBean.getStartAddressResolved();
			if(startAddress == null || "".equals(startAddress.trim()))
			{
				startAddress = noData;
			}
			startAddressTextView.setText(startAddress);
			
			noData = getResources().getString(R.string.commonNoData);
			String endAddress = this.mOrderHistoryReportBean.getEndAddressResolved();
			if(endAddress == null || "".equals(endAddress.trim()))
			{
				endAddress = noData;
			}
			endAddressTextView.setText(endAddress);
			noData = getResources().getString(R.string.commonNoData);
			String distance = noData;
			if(this.mOrderHistoryReportBean.getDistance() != null)
			{
				// Formats with two decimals in the default locale, so 12.3 shows as "12.30 KM" and
				// the decimal separator follows the device settings.
				distance = String.format("%.2f KM", this.mOrderHistoryReportBean.getDistance());
			}
			distanceTextView.setText(distance);
			
			timeTextView.setText(calculateTripTime());
			
			noData = getResources().getString(R.string.commonNoData);
			// Starts with the fail icon and the no-data text. The status string must match an enum
			// constant name exactly; an unknown name is logged, keeps these defaults and leaves
			// the top holder's background as inflated.
			drawableId = R.drawable.icon_trips_list_fail;
			String orderStatus = noData;
			
			if(this.mOrderHistoryReportBean.getOrderStatus() != null)
			{
				try
				{
					OrderHistoryReportBean.OrderStatus status = OrderHistoryReportBean.OrderStatus.valueOf(this.mOrderHistoryReportBean.getOrderStatus());
					switch(status)
					{
					// Only COMPLETED switches to the OK icon and its own background. Every other
					// known status, including ones without a case of their own, shares a single
					// background colour.
					case COMPLETED:
						orderStatus = mPreferencies.getString(R.string.tripStatusEnumCOMPLETED);
						drawableId = R.drawable.icon_trips_list_ok;						
						orderTopHolder.setBackgroundColor(Color.parseColor("#1A3320"));
						break;
					case CANCELED_BY_CUSTOMER:
						orderStatus = mPreferencies.getString(R.string.tripStatusEnumCANCELED_BY_CUSTOMER);
						orderTopHolder.setBackgroundColor(Color.parseColor("#32191F"));
						break;
					case CANCELED_BY_DRIVER:
						orderStatus = mPreferencies.getString(R.string.tripStatusEnumCANCELED_BY_DRIVER);
						orderTopHolder.setBackgroundColor(Color.parseColor("#32191F"));
						break;
					case ACCIDENT:
						orderStatus = mPreferencies.getString(R.string.tripStatusEnumACCIDENT);
						orderTopHolder.setBackgroundColor(Color.parseColor("#32191F"));
						break;
					case NO_CLIENT:
						orderStatus = mPreferencies.getString(R.string.tripStatusEnumNO_CLIENT);
						orderTopHolder.setBackgroundColor(Color.parseColor("#32191F"));
						break;
					case TERMINATED:
						orderStatus = mPreferencies.getString(R.string.tripStatusEnumTERMINATED);
						orderTopHolder.setBackgroundColor(Color.parseColor("#32191F"));
						break;
					default:
						orderTopHolder.setBackgroundColor(Color.parseColor("#32191F"));
						break;
					}
				}
				catch(IllegalArgumentException e)
				{
					//OrderStatus does not exists
					GuiceIngector.getLogger().logExceptions(e);
				}
			}
			
			orderStatusTextView.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
			orderStatusTextView.setText(orderStatus);
			
			//paymentMethod
				Long totalPayment = mOrderHistoryReportBean.getTotalPayment();
				
				// A positive total decides the split from the amounts. For example, a total of
				// 1000 with an electronic payment of 300 shows 300 electronic and 700 cash. An
				// electronic payment equal to or above the total shows only the electronic field,
				// holding the total.
				if(totalPayment != null && totalPayment > 0)
				{
					Long ePayment = mOrderHistoryReportBean.getElPayment();
					if(ePayment != null && ePayment > 0)
					{
						if(ePayment >= totalPayment)
						{
							//ALL AMOUNT PAID ELECTRONIC
							paymentMethodCashLabel.setVisibility(View.GONE);
							paymentMethodCash.setVisibility(View.GONE);
							paymentMethodEpayment.setText(FormatHelper.formatUnSignedAmount(totalPayment, null));
						}
						else
						{
							//CASH + EPAYMENT
							paymentMethodEpayment.setText(FormatHelper.formatUnSignedAmount(ePayment, null));
							Long cash = totalPayment - ePayment;
							paymentMethodCash.setText(FormatHelper.formatUnSignedAmount(cash, null));
						}
						
					}
					else
					{
						//CASH
						paymentMethodEpaymentLabel.setVisibility(View.GONE);
						paymentMethodEpayment.setVisibility(View.GONE);
						paymentMethodCash.setText(FormatHelper.formatUnSignedAmount(totalPayment, null));
					}
				}
				else
				{
					// Without a positive total, the method falls back to the payment type and the
					// price text. If the payment type is null, both payment fields keep their
					// inflated text.
					noData = getResources().getString(R.string.commonNoData);
					
					if(this.mOrderHistoryReportBean.getPaymentType() != null)
					{
							try
							{
								// The payment type must match an enum constant name exactly. An
								// unknown name is logged and both payment fields show no data.
								OrderHistoryReportBean.OrderPaymentType pType = OrderHistoryReportBean.OrderPaymentType.valueOf(this.mOrderHistoryReportBean.getPaymentType());
								switch(pType)
								{
									case CASH:
										paymentMethodEpaymentLabel.setVisibility(View.GONE);
										paymentMethodEpayment.setVisibility(View.GONE);
										paymentMethodCash.setText(this.mOrderHistoryReportBean.getPrice());
										break;
									case ELECTRONIC:
										paymentMethodCashLabel.setVisibility(View.GONE);
										paymentMethodCash.setVisibility(View.GONE);
										paymentMethodEpayment.setText(this.mOrderHistoryReportBean.getPrice());
										break;
								}
							}
							catch(IllegalArgumentException e)
							{
								//OrderPaymentType does not exists
								GuiceIngector.getLogger().logExceptions(e);
								paymentMethodCash.setText(noData);
								paymentMethodEpayment.setText(noData);
							}
					}
				}

			
			// client information
			CustomerBean customer = this.mOrderHistoryReportBean.getCustomer();
			// Name parts are joined with single spaces, and null parts are skipped. For example,
			// "Ann", null and "Lee" give "Ann Lee", while a missing first name leaves a leading
			// space.
			if(customer != null)
			{	
				StringBuilder clientNameStrBuilder = new StringBuilder();
				if(customer.getFirstName() != null)
				{
					clientNameStrBuilder.append(customer.getFirstName());
				}
				if(customer.getSecondName() != null)
				{
					clientNameStrBuilder.append(" ").append(customer.getSecondName());
				}

				if(customer.getLastName() != null)
				{
					clientNameStrBuilder.append(" ").append(customer.getLastName());
				}
				
				clientNameTextView.setText(clientNameStrBuilder.toString());
				
				float rating;
				// A client without a rating is shown at 2.5.
				if ( customer.getRating() != null)
					rating = customer.getRating().floatValue();
				else
					rating = 2.5f;
				
				clientRating.setRating(rating);
				
				// A bitmap set through setClientImageBitmap takes priority. Otherwise a usable URL
				// triggers a download, and without one the placeholder image is shown.
				if  (clientImageBitmap == null)
				{
					if ( hasValidImage())
						downloadClientImage();
					else
						clientImage.setImageResource(R.drawable.ux1_driver_no_image);
				}
				else
					clientImage.setImageBitmap(clientImageBitmap);
			}
			// ORDER NOTE
			noData = getResources().getString(R.string.commonNoData);
			String note = this.mOrderHistoryReportBean.getNote();
			// A note that is null or blank after trimming shows the no-data text.
			if(note == null || "".equals(note.trim()))
			{
				note = noData;
			}
			orderNoteTextView.setText(note);
		}
		
		// Runs even without a bean, so the preference icons are hidden in that case.
		fillOrderPreferencies();
		
	}
	
	/**
	 * Parses pairs such as "elPaymentSupport,true" and shows each icon whose flag is true. Unknown
	 * keys and entries with fewer than two parts are ignored, and a later entry for the same key
	 * overrides an earlier one.
	 */
	private void fillOrderPreferencies()
	{
		String prefs = null;
		boolean paymentVisible   = false;
		boolean cagronSpace = false;
		boolean extraSeat  = false;
		
		if ( mOrderHistoryReportBean!= null)
			prefs = mOrderHistoryReportBean.getOrderPreferences();
		
		if ( prefs!= null && !"".equals(prefs.trim()))
		{
			// the delimiter is a regex metacharacter, so match it literally
			String split[] = prefs.split(Pattern.quote(PREF_DELIMITER));
			
			if ( split != null && split.length > 0)
			{
				for(int i=0; i<split.length; i++)
				{
					// Only the first two comma-separated parts are used, and any further parts are
					// ignored.
					String values[] = split[i].split(PREF_KEY_VALUE_DELIMITER);
					
					if ( values != null && values.length >= 2)
					{
						// Boolean.parseBoolean accepts only "true", in any case. The value is not
						// trimmed, so "true " with a trailing space reads as false.
						if ( PREF_KEY_EPAYMENT.equalsIgnoreCase(values[0].trim()))
							try{ paymentVisible = Boolean.parseBoolean(values[1]); }catch(Exception e){}
						else if ( PREF_KEY_CARGO_SPACE.equalsIgnoreCase(values[0].trim()))
							try{ cagronSpace = Boolean.parseBoolean(values[1]); }catch(Exception e){}
						else if  (PREF_KEY_EXTRA_SEAT.equalsIgnoreCase(values[0].trim()))
							try{ extraSeat = Boolean.parseBoolean(values[1]); }catch(Exception e){}
					}
				}
			}
		}
		
		// All three flags default to false, so any preference that is absent or unparsed leaves
		// its icon hidden.
		prefsBigCar.setVisibility(cagronSpace ? View.VISIBLE:View.GONE);
		prefsEpay.setVisibility(paymentVisible ? View.VISIBLE:View.GONE);
		prefsExtraSeat.setVisibility(extraSeat ? View.VISIBLE:View.GONE);
	}
	
	/**
	 * At most one rating dialog is tracked. Reopening the dialog dismisses the previous one, and
	 * onDetach dismisses it as well.
	 */
	private RateClientDialog rateClientDialog = null;
	
	@Override
	public void onClick(View v)
	{
		// The trip-problem event is raised only when a bean is set, and it passes the whole bean
		// under the data key.
		if(v == btnTripProblem)
		{
			if(this.mOrderHistoryReportBean != null)
			{
				Map<String, Object> eventData = new HashMap<String, Object>();
				eventData.put("DATA_MENU_TRIPS_HISTORY_DETAILS_BEAN", this.mOrderHistoryReportBean);
				onEvent("EVENT_MENU_TRIPS_HISTORY_ORDER_PROBLEM", eventData);
			}
		} else if ( v == ratingHost)
		{
			// Rating requires an order id, because the dialog is built for that order.
			if ( mOrderHistoryReportBean != null && mOrderHistoryReportBean.getOrderID() != null)
			{
				if( rateClientDialog!=null && rateClientDialog.isShowing() )
					rateClientDialog.dismiss();
				
				// The dialog starts from the rating currently shown, which is the client's stored
				// rating or 2.5 when the client has none.
				rateClientDialog = new RateClientDialog(mContext, mProxy, mOrderHistoryReportBean.getOrderID(), clientRating.getRating());
				rateClientDialog.show();
			}
		}
	}
	
	
}
