/*
 * Shows the full details of one past trip from the driver's history, taken from an
 * OrderHistoryReportBean handed in through setOrderHistoryReportBean. onViewInflated looks up and
 * wires the views, and onStart calls fillOrderData, which turns each bean field into display text
 * with a no-data fallback and then runs fillOrderPreferencies to show or hide the preference
 * icons. If the customer has no preset bitmap, the customer image is downloaded in the background
 * and posted back to the UI thread. Clicks either raise an order-problem event carrying the bean
 * or open a RateClientDialog for the order, and onDetach dismisses that dialog if it is still
 * showing.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.trips;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

public class DFTripDetailsFragment extends BaseTSWithINternalStatesFragment implements View.OnClickListener {

	/**
	 * Source of every displayed value; it must be set before onStart for anything beyond the
	 * preference icons to be filled, and while it is null most views keep their layout defaults.
	 */
	private OrderHistoryReportBean mOrderHistoryReportBean = null;
	private TextView 			   orderTypeTextView = null;
	private TextView 			   txtCorporateUser = null;		
	private TextView               orderIdAndDateTextView = null;
	private TextView               distributorAndPriceTextView = null;
	private TextView               startAddressTextView = null;
	private TextView               endAddressTextView = null;
	private TextView               distanceTextView = null;
	private TextView               timeTextView = null;
	private TextView               orderStatusTextView = null;
	private TextView 			   clientNameTextView = null;
	private TextView		       orderNoteTextView = null;
	private View				   paymentMethodEpaymentLabel = null;
	private TextView               paymentMethodEpayment = null;
	private View				   paymentMethodCashLabel = null;
	private TextView               paymentMethodCash = null;
	private View 				   prefsEpay = null;
	private View 				   prefsBigCar = null;
	private View 				   prefsExtraSeat = null;
	private Button 				   btnTripProblem = null;
			
	
	private View				   ratingHost = null;
	private ImageView 			   clientImage = null;
	private RatingBar 			   clientRating = null;
	private LinearLayout		   orderTopHolder = null;
	
	
	
	@Inject
	private IImageCommunicator     mImageCommunicator = null;
	@Inject
	private IConfigProvider        mConfig = null;
	@Inject
	private DriverServiceProxy     mProxy = null;	
	
	
	/**
	 * Bitmap supplied from outside through setClientImageBitmap; when it is non-null it is shown
	 * directly and no download is started.
	 */
	private Bitmap                 clientImageBitmap = null;
	/**
	 * Holds the bitmap from the most recent download; it is reset to null when the download fails
	 * or its result cannot be handled.
	 */
	private Bitmap                 mCustomerImage = null;
	
	private RateClientDialog       rateClientDialog = null;
	
	
	private static final String PREF_KEY_EPAYMENT = "elPaymentSupport";
	private static final String PREF_KEY_EXTRA_SEAT = "carSeatingCapacity";
	private static final String PREF_KEY_CARGO_SPACE = "carCargoSpace";
	
	/**
	 * Order preferences arrive as "key,value" pairs joined by this separator, for example
	 * "elPaymentSupport,true|carCargoSpace,false".
	 */
	private static final String PREF_DELIMITER = "|";
	private static final String PREF_KEY_VALUE_DELIMITER = ",";
	
	
	/**
	 * Passes null up to the base class and picks the trip details layout, which the base class is
	 * expected to inflate before onViewInflated runs.
	 */
	public DFTripDetailsFragment() {
		super(null);
		mLayoutID = R.layout.ux1_trip_details_fragment;
	}

	public DFTripDetailsFragment(IDriverPreferencies preferencies, DriverModel model, DriverStatesCommands commands) {
		super(preferencies, model, commands, null);
		mLayoutID = R.layout.ux1_trip_details_fragment;
	}


	/**
	 * Resolves every view from the inflated layout and registers this fragment as the click
	 * listener for the problem button and the rating area. The rating bar's height is then set to
	 * the minimum height of the full rating icon, so the bar is exactly one icon tall.
	 */
	@Override
	protected void onViewInflated() {
		orderTypeTextView = (TextView) view.findViewById(R.id.orderTypeTextView);
		txtCorporateUser = (TextView) view.findViewById(R.id.txtCorporateUser);
		orderIdAndDateTextView = (TextView) view.findViewById(R.id.orderIdAndDateTextView);
		distributorAndPriceTextView = (TextView) view.findViewById(R.id.distributorAndPriceTextView);
		startAddressTextView = (TextView) view.findViewById(R.id.startAddressTextView);
		endAddressTextView = (TextView) view.findViewById(R.id.endAddressTextView);
		distanceTextView = (TextView) view.findViewById(R.id.distanceTextView);
		timeTextView = (TextView) view.findViewById(R.id.timeTextView);
		orderStatusTextView = (TextView) view.findViewById(R.id.orderStatusTextView);
		orderTopHolder = (LinearLayout) view.findViewById(R.id.orderIdHolder);
		orderTypeTextView = (TextView) view.findViewById(R.id.orderTypeTextView);
		clientNameTextView = (TextView) view.findViewById(R.id.clientName);
		orderNoteTextView = (TextView) view.findViewById(R.id.orderNoteValue);
		clientRating = (RatingBar) view.findViewById(R.id.clientRatingBar);
		clientImage = (ImageView) view.findViewById(R.id.clientImage);
	    
	    paymentMethodEpaymentLabel = view.findViewById(R.id.paymentMethodEpaymentLabel);
	    paymentMethodEpayment = (TextView) view.findViewById(R.id.paymentMethodEpayment);
	    paymentMethodCashLabel = view.findViewById(R.id.paymentMethodCashLabel);
	    paymentMethodCash = (TextView) view.findViewById(R.id.paymentMethodCash);
	    
	    prefsEpay = view.findViewById(R.id.prefsEpay);
	    prefsBigCar = view.findViewById(R.id.prefsBigCar);
	    prefsExtraSeat = view.findViewById(R.id.prefsExtraSeat);
	    
	    btnTripProblem = (Button) view.findViewById(R.id.btnTripProblem);
	    btnTripProblem.setOnClickListener(this);
	    
	    
	    ratingHost = view.findViewById(R.id.ratingHost);
	    ratingHost.setOnClickListener(this);
	    
	    ViewGroup.LayoutParams params = clientRating.getLayoutParams();
	    Drawable fullRating = mContext.getResources().getDrawable(R.drawable.rating_icon_full);
	    params.height = fullRating.getMinimumHeight();
	    clientRating.setLayoutParams(params);
	    
	}


	/**
	 * The order data is filled again each time the fragment starts, so a bean set after the
	 * fragment is visible only shows at the next start.
	 */
	@Override
	public void onStart() {
		super.onStart();
		fillOrderData();
	}

	/**
	 * Closes a rating dialog that is still open, so it does not stay on screen after the fragment
	 * has left its activity.
	 */
	@Override
	public void onDetach() {
		super.onDetach();
		
		if(rateClientDialog != null && rateClientDialog.isShowing())
			rateClientDialog.dismiss();
	}

	@Override
	public void refresh() {
		super.refresh();
	}

	@Override
	protected void onStateChanged(String newState) {
	}

	public void setOrderHistoryReportBean(OrderHistoryReportBean orderHistoryReportBean) {
		mOrderHistoryReportBean = orderHistoryReportBean;
	}
	
	/**
	 * Builds the trip duration from dispatch time to end time. If either time is missing, the
	 * difference stays 0 and the result is "00:00 MIN". The text is "N/A" only when there is no
	 * bean. Example: 3,725,000 ms gives 3725 s, so seconds 5, minutes 2 and hours 1, which is
	 * formatted as "01:02:05". Example: 90,061,000 ms is one day, one hour, one minute and one
	 * second, giving "01:01:01:01".
	 */
	private String calculateTripTime() {
		String reVal = "";
		
		if(mOrderHistoryReportBean != null) {
			Date start = mOrderHistoryReportBean.getServiceDispatchedTime();
			Date end = mOrderHistoryReportBean.getServiceEndedTime();
			
			Long timeDiffMillis = 0L;
			if(start != null && end != null) 
				timeDiffMillis = end.getTime() - start.getTime(); 
		
			final Long seconds = (timeDiffMillis / 1000) % 60;
			final Long minutes = (timeDiffMillis / (1000 * 60)) % 60;
			final Long hours   = (timeDiffMillis / (1000 * 60 * 60)) % 24;
			final Long days    = (timeDiffMillis / (1000 * 60 * 60 * 24));
			
			if(days > 0) {
				reVal =  String.format("%02d:%02d:%02d:%02d", days, hours, minutes, seconds);
			} else 
				if(hours > 0) {
					reVal =  String.format("%02d:%02d:%02d", hours, minutes, seconds);
			} else {
				reVal =  String.format("%02d:%02d MIN", minutes, seconds);
			}
		} else {
			reVal = "N/A";
		}
		
		return reVal;
	}
	
	/**
	 * Callback for DownloadImageTask. A Bitmap result is stored and then handled inside
	 * clientImage.post, so the view update and the event run on the UI thread. Any other result is
	 * ignored, and an error clears the stored image.
	 */
	private ITaskOnComplete<Object> downloadCustomerImage = new ITaskOnComplete<Object>() {
		
		@Override
		public void onError(Throwable t, UUID ID) {
			mCustomerImage = null;
		}
		
		@Override
		public void onComplete(Object results, UUID ID) {
			try {
				if(results != null && results instanceof Bitmap) {
					mCustomerImage = Bitmap.class.cast(results);
					clientImage.post(new Runnable() {
						
						@Override
						public void run() {
							// The event maps the order ID, as a string, to the downloaded bitmap,
							// so the receiver can tell which trip the image belongs to.
							Map<String, Object> evData = new HashMap<String, Object>();
							evData.put(String.valueOf( mOrderHistoryReportBean.getOrderID()), mCustomerImage);
							onEvent("EVENT_RECORD_NEW_IMAGE", evData);
							
							clientImage.setImageBitmap(mCustomerImage);
						}
					});					
				}
			} catch(Throwable t) {
				mCustomerImage = null;
			}
			
		}				
	};
	
	
	/**
	 * Expects a non-null bean with a non-null customer. fillOrderData only calls it after
	 * hasValidImage has confirmed a non-blank image URL.
	 */
	public void downloadClientImage() {
		DownloadImageTask task = new DownloadImageTask(mOrderHistoryReportBean.getCustomer().getImageURL(), mConfig, mImageCommunicator, this.downloadCustomerImage);
		task.execute();
	}
	
	/**
	 * True only when the customer exists and the image URL contains more than whitespace. It reads
	 * the bean without a null check, so the bean must already be set.
	 */
	private boolean hasValidImage() {
		boolean reVal = false;
		
		CustomerBean cb = mOrderHistoryReportBean.getCustomer();
		
		if(cb != null) {
			String imageURL = mOrderHistoryReportBean.getCustomer().getImageURL();
				
			if(imageURL != null && !"".equals(imageURL.trim()))
				reVal = true;
		}
		
		return reVal;
	}
	
	public Bitmap getClientImageBitmap() {
		return clientImageBitmap;
	}

	public void setClientImageBitmap(Bitmap clientImageBitmap) {
		this.clientImageBitmap = clientImageBitmap;
	}

	/**
	 * Fills the views field by field. Each field starts from the no-data string and is replaced
	 * only when the bean has a usable value. The preference icons are updated even when there is
	 * no bean.
	 */
	private void fillOrderData() {
		if(mOrderHistoryReportBean != null) {
			String orderTypeName = getResources().getString(R.string.commonNoData);
			// The fallback icon is kept for WEB, AFFILIATE and ASSISTED_WEB and for a null
			// channel. Only the call centre and mobile app channels get their own icons.
			int resID = R.drawable.ux1_icon_incoming_order_other;
			if (mOrderHistoryReportBean.getChannel() != null) {
				switch (mOrderHistoryReportBean.getChannel()) {
				case CALL_CENTER:
					resID = R.drawable.ux1_icon_incoming_order_cdp ;
					orderTypeName = getResources().getString(R.string.orderCallCenter);
					break;
				case WEB:
					orderTypeName = getResources().getString(R.string.orderWEB);
					break;
				case TAXISTARS_MAPP:
					resID = R.drawable.ux1_icon_incoming_order_mobile;
					orderTypeName = getResources().getString(R.string.orderMApp);
					break;
				case AFFILIATE:
					orderTypeName = getResources().getString(R.string.orderAffiliate);
					break;
				case ASSISTED_WEB:
					orderTypeName = getResources().getString(R.string.orderAssistedWEB);
					break;
				default:
					orderTypeName = getResources().getString(R.string.orderOther);
					break;
				}
			}
			
			orderTypeTextView.setCompoundDrawablesWithIntrinsicBounds( resID, 0, 0, 0);
			orderTypeTextView.setText(orderTypeName);
			
			txtCorporateUser.setVisibility(mOrderHistoryReportBean.getCustomerType() == OrderHistoryReportBean.CustomerKind.CORPORATE ? View.VISIBLE : View.GONE);
			
			// The order ID and the request time are joined as "1234 | <formatted time>" when both
			// exist. Otherwise whichever one exists is shown alone. A null result from the
			// formatter becomes an empty string.
			String idAndDate = getResources().getString(R.string.commonNoData);
			if(mOrderHistoryReportBean.getOrderID() != null && mOrderHistoryReportBean.getServiceRequestedTime() != null) {
				String formatDT = FormatHelper.formatDateTime(mOrderHistoryReportBean.getServiceRequestedTime().getTime());
				if(formatDT == null)
					formatDT = "";
				idAndDate = String.valueOf(mOrderHistoryReportBean.getOrderID()) + " | " + formatDT;
			} else {
				if(mOrderHistoryReportBean.getOrderID() != null) {
					idAndDate = String.valueOf(mOrderHistoryReportBean.getOrderID());
				} else 
					if(mOrderHistoryReportBean.getServiceRequestedTime() != null) {
						String formatDT = FormatHelper.formatDateTime(mOrderHistoryReportBean.getServiceRequestedTime().getTime());
						if(formatDT == null)
							formatDT = "";
						idAndDate = formatDT;
					}
			}
						
			orderIdAndDateTextView.setText(idAndDate);
			
			// A positive total payment is preferred over the raw price string, and the distributor
			// name is put in front with " | " when it is not blank. With neither an amount nor a
			// price, the name alone is shown, and with none of the three the no-data text remains.
			String dstAndAmount = getResources().getString(R.string.commonNoData);
			String dstName = mOrderHistoryReportBean.getDistributorName();
			if(dstName != null && !"".equals(dstName.trim())) {
				Long totalPayment = mOrderHistoryReportBean.getTotalPayment();
				if(totalPayment != null && totalPayment > 0) {
					dstAndAmount = String.format("%s | %s", dstName, FormatHelper.formatUnSignedAmount(totalPayment, null));
				} else 
					if(mOrderHistoryReportBean.getPrice() != null && !"".equals(mOrderHistoryReportBean.getPrice().trim()))	{
						dstAndAmount = String.format("%s | %s", dstName, mOrderHistoryReportBean.getPrice());
					} else 
						dstAndAmount = dstName;
			} else {
				Long totalPayment = mOrderHistoryReportBean.getTotalPayment();
				if(totalPayment != null && totalPayment > 0) {
					dstAndAmount = FormatHelper.formatUnSignedAmount(totalPayment, null);
				} else 
					if(mOrderHistoryReportBean.getPrice() != null && !"".equals(mOrderHistoryReportBean.getPrice().trim()))	{
						dstAndAmount = mOrderHistoryReportBean.getPrice();
					} 
			}
			distributorAndPriceTextView.setText(dstAndAmount);
			
			String startAddress = getResources().getString(R.string.commonNoData);
			startAddress = mOrderHistoryReportBean.getStartAddressResolved() != null && !"".equals(mOrderHistoryReportBean.getStartAddressResolved().trim()) ? 
								mOrderHistoryReportBean.getStartAddressResolved() : startAddress;	
			startAddressTextView.setText(startAddress);
			
			String endAddress = getResources().getString(R.string.commonNoData);
			endAddress = mOrderHistoryReportBean.getEndAddressResolved() != null && !"".equals(mOrderHistoryReportBean.getEndAddressResolved().trim()) ? 
							mOrderHistoryReportBean.getEndAddressResolved() : endAddress;
			endAddressTextView.setText(endAddress);
			
			// Uses two decimals in the default locale, so a distance of 3.5 is shown as "3.50 KM".
			String distance = getResources().getString(R.string.commonNoData);
			if(mOrderHistoryReportBean.getDistance() != null) {
				distance = String.format("%.2f KM", mOrderHistoryReportBean.getDistance());
			}
			distanceTextView.setText(distance);
			
			
			timeTextView.setText(calculateTripTime());
			
			// The status arrives as a string and is converted with valueOf. A name that is not in
			// the enum throws IllegalArgumentException, which is logged, and the no-data text with
			// the fail icon is kept. COMPLETED is the only status that gets the OK icon and its
			// own background colour. Every other status uses one shared colour, and statuses
			// without a case here keep the no-data text.
			String statusName = getResources().getString(R.string.commonNoData);
			int statusResID = R.drawable.icon_trips_list_fail;
			if(mOrderHistoryReportBean.getOrderStatus() != null) {
				try {
					OrderHistoryReportBean.OrderStatus status = OrderHistoryReportBean.OrderStatus.valueOf(mOrderHistoryReportBean.getOrderStatus());
					switch(status) {
					case ACCIDENT:
						statusName = mPreferencies.getString(R.string.tripStatusEnumACCIDENT);
						orderTopHolder.setBackgroundColor(Color.parseColor("#32191F"));
						break;
					case CANCELED_BY_CUSTOMER:
						statusName = mPreferencies.getString(R.string.tripStatusEnumCANCELED_BY_CUSTOMER);
						orderTopHolder.setBackgroundColor(Color.parseColor("#32191F"));
						break;
					case CANCELED_BY_DRIVER:
						statusName = mPreferencies.getString(R.string.tripStatusEnumCANCELED_BY_DRIVER);
						orderTopHolder.setBackgroundColor(Color.parseColor("#32191F"));
						break;
					case COMPLETED:
						statusName = mPreferencies.getString(R.string.tripStatusEnumCOMPLETED);
						statusResID = R.drawable.icon_trips_list_ok;
						orderTopHolder.setBackgroundColor(Color.parseColor("#1A3320"));
						break;
					case NO_CLIENT:
						statusName = mPreferencies.getString(R.string.tripStatusEnumNO_CLIENT);
						orderTopHolder.setBackgroundColor(Color.parseColor("#32191F"));
						break;				
					case TERMINATED:
						statusName = mPreferencies.getString(R.string.tripStatusEnumTERMINATED);
						orderTopHolder.setBackgroundColor(Color.parseColor("#32191F"));
						break;	
					default:
						orderTopHolder.setBackgroundColor(Color.parseColor("#32191F"));
					}
				} catch(IllegalArgumentException iae)  {
					GuiceIngector.getLogger().logExceptions(iae);
				}
			}
			orderStatusTextView.setCompoundDrawablesWithIntrinsicBounds(statusResID, 0, 0, 0);
			orderStatusTextView.setText(statusName);
			
			
			// When a positive total was paid, it is split between electronic and cash payment.
			// Example: a total of 1000 with an electronic payment of 400 shows 400 as electronic
			// and 600 as cash. An electronic payment of 1000 or more hides the cash row and shows
			// the total as electronic. Without a positive electronic payment, the electronic row
			// is hidden and the whole total is shown as cash.
			Long amountPayed = mOrderHistoryReportBean.getTotalPayment();
			if(amountPayed != null && amountPayed > 0) {
				Long epayedAmount = mOrderHistoryReportBean.getElPayment();
				if(epayedAmount != null && epayedAmount > 0) {				
					if (epayedAmount >= amountPayed) {
						paymentMethodCashLabel.setVisibility(View.GONE);
						paymentMethodCash.setVisibility(View.GONE);
						paymentMethodEpayment.setText(FormatHelper.formatUnSignedAmount(amountPayed, null));
					} else {
						paymentMethodEpayment.setText(FormatHelper.formatUnSignedAmount(epayedAmount, null));
						Long cashPayedAmount = amountPayed - epayedAmount;
						paymentMethodCash.setText(FormatHelper.formatUnSignedAmount(cashPayedAmount, null));
					}
				} else {
					paymentMethodEpaymentLabel.setVisibility(View.GONE);
					paymentMethodEpayment.setVisibility(View.GONE);
					paymentMethodCash.setText(FormatHelper.formatUnSignedAmount(amountPayed, null));
				}
			} else {
				// Without a paid total, the payment type decides which row is hidden, and the
				// order price is shown in the row that remains. The two setText calls after the
				// switch write the final values. For an unknown or unhandled type, both rows show
				// the no-data text.
				String epayAmount = getResources().getString(R.string.commonNoData);
				String cashAmount = epayAmount;
				if (mOrderHistoryReportBean.getPaymentType() != null) {
					try {
						OrderHistoryReportBean.OrderPaymentType paymentMethod = OrderHistoryReportBean.OrderPaymentType.valueOf(mOrderHistoryReportBean.getPaymentType());

						switch (paymentMethod) {
						case CASH:
							paymentMethodEpaymentLabel.setVisibility(View.GONE);
							paymentMethodEpayment.setVisibility(View.GONE);
							cashAmount = mOrderHistoryReportBean.getPrice();
							paymentMethodCash.setText(cashAmount);
							break;
						case ELECTRONIC:
							paymentMethodCashLabel.setVisibility(View.GONE);
							paymentMethodCash.setVisibility(View.GONE);
							epayAmount = mOrderHistoryReportBean.getPrice();
							paymentMethodEpayment.setText(epayAmount);
							break;
						default:
							break;
						}
					} catch (IllegalArgumentException iae) {
						GuiceIngector.getLogger().logExceptions(iae);
					}
					paymentMethodCash.setText(cashAmount);
					paymentMethodEpayment.setText(epayAmount);

				}
			}
			
			
			
			// The name parts are joined with single spaces, so a missing first name leaves a
			// leading space. When the customer has no rating, 2.5 is shown.
			final CustomerBean customer = mOrderHistoryReportBean.getCustomer();
			if(customer != null) {
				StringBuilder customerName = new StringBuilder();
				if(customer.getFirstName() != null)
					customerName.append(customer.getFirstName());
				
				if(customer.getSecondName() != null)
					customerName.append(" ").append(customer.getSecondName());
				
				if(customer.getLastName() != null)
					customerName.append(" ").append(customer.getLastName());
				
				clientNameTextView.setText(customerName.toString());
				
				float rating = 2.5f;
				if(customer.getRating() != null) {
					rating = customer.getRating().floatValue();
				}
				clientRating.setRating(rating);

								
				// An image already supplied through the setter wins. Otherwise the image is
				// downloaded when a URL exists, or the no-image placeholder is shown.
				if(clientImageBitmap == null) {
					if(hasValidImage()) { 
						downloadClientImage();						
					} else {
						clientImage.setImageResource(R.drawable.ux1_driver_no_image);
					}
				} else {
					clientImage.setImageBitmap(clientImageBitmap);
				}
			}		
			
			
			String orderNote = getResources().getString(R.string.commonNoData);
			orderNote = mOrderHistoryReportBean.getNote() != null && !"".equals(mOrderHistoryReportBean.getNote().trim()) ? 
					mOrderHistoryReportBean.getNote() : orderNote;
			orderNoteTextView.setText(orderNote);
				
		}
		
		fillOrderPreferencies();
	}
	
	
	/**
	 * Splits the preference string into pairs. The key of each pair is trimmed and matched
	 * case-insensitively against the three known keys, and the first comma separates it from the
	 * value. Pairs with fewer than two parts are skipped, and a later duplicate key overrides an
	 * earlier one. The value is not trimmed, so " true" parses as false. Each icon ends up visible
	 * only when its flag is true, so a missing bean or an empty string hides all three.
	 */
	private void fillOrderPreferencies() {
		
		boolean hasEpay = false;
		boolean bigCar = false;
		boolean extraSeat = false;
		
		if(mOrderHistoryReportBean != null) {
			String orderPreferences = mOrderHistoryReportBean.getOrderPreferences();
			if(orderPreferences != null && !"".equals(orderPreferences.trim())) {
				// the delimiter is a regex metacharacter, so it must be quoted
				String[] prefsList = orderPreferences.split(Pattern.quote(PREF_DELIMITER));
				if(prefsList != null && prefsList.length > 0) {
					for(int i = 0; i < prefsList.length; i++) {
						// The comma is not a regex metacharacter, so it can be passed to split
						// without quoting.
						String[] prefKeyValue = prefsList[i].split(PREF_KEY_VALUE_DELIMITER);
						if(prefKeyValue != null && prefKeyValue.length >= 2) {
							if(PREF_KEY_EPAYMENT.equalsIgnoreCase(prefKeyValue[0].trim())) {
								try { hasEpay = Boolean.parseBoolean(prefKeyValue[1]); } catch(Exception e) {}
							} else 
								if(PREF_KEY_CARGO_SPACE.equalsIgnoreCase(prefKeyValue[0].trim())) {
									try { bigCar = Boolean.parseBoolean(prefKeyValue[1]); } catch(Exception e) {}
								} else 
									if(PREF_KEY_EXTRA_SEAT.equalsIgnoreCase(prefKeyValue[0].trim())) {
										try { extraSeat = Boolean.parseBoolean(prefKeyValue[1]); } catch(Exception e) {}}
						}
					}
				} 
			} else {
				// OK we have no preferencies here
				hasEpay = false;
				bigCar = false;
				extraSeat = false;
			}
		}
		
		
		prefsBigCar.setVisibility(bigCar ? View.VISIBLE : View.GONE);
		prefsEpay.setVisibility(hasEpay ? View.VISIBLE : View.GONE);
		prefsExtraSeat.setVisibility(extraSeat ? View.VISIBLE : View.GONE);		
	}
	
		
	/**
	 * The problem button sends the whole bean to the handler of the order-problem event. Tapping
	 * the rating area needs an order ID. Any rating dialog that is already showing is closed
	 * before a new one is opened, so only one is ever open. The new dialog starts from the rating
	 * currently shown on the bar.
	 */
	@Override
	public void onClick(View v) {
		if(v == btnTripProblem) {
			if(mOrderHistoryReportBean != null) {
				final  Map<String, Object> evData = new HashMap<String, Object>();
				evData.put("DATA_MENU_TRIPS_HISTORY_DETAILS_BEAN", mOrderHistoryReportBean);
				onEvent("EVENT_MENU_TRIPS_HISTORY_ORDER_PROBLEM", evData);
			}
		} else 
			if(v == ratingHost) {
				if(mOrderHistoryReportBean != null && mOrderHistoryReportBean.getOrderID() != null) {
					if(rateClientDialog != null && rateClientDialog.isShowing()) {
						rateClientDialog.dismiss();
					}
					
					rateClientDialog = new RateClientDialog(mContext, mProxy, mOrderHistoryReportBean.getOrderID(), clientRating.getRating());
					rateClientDialog.show();
				}
			}
			
	}
	
}
