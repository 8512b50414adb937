/*
 * Wraps a driver order bean and, during construction, starts background work that fills in derived
 * data: start and end addresses through the geocoder chain, the order route, and the customer
 * picture. The route is decoded from the tariff's encoded polyline when one is present; otherwise
 * the route generator computes it. Each task reports to one of the ITaskOnComplete fields below,
 * which store the result, copy addresses and the picture into the OrderBindingData, and call
 * forceNotify on the state machine controller. Setting the driver's acceptance position later
 * starts a separate arrival route from that point to the order start.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order;

import android.graphics.Bitmap;

import com.soltadex.core.lib.api.IConfigProvider;
import com.soltadex.core.lib.api.IImageCommunicator;
import com.soltadex.core.lib.api.IRouteGenerator;
import com.soltadex.core.lib.api.sm.IBaseStateMachineController;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.geo.Route;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.core.lib.api_impl.geo.chain.GeocoderChain;
import com.soltadex.core.lib.api_impl.geo.chain.OMGInternalAddressFormat;
import com.soltadex.core.lib.api_impl.geo.routegenerators.RouteHelpers;
import com.garnovan.easytaxi.services.mappmodel.LocationBean;
import com.garnovan.easytaxi.services.mappmodel.ServiceTariffParametersBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.OrderBindingData;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.DownloadImageTask;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.ResolveAddressViaChainTask;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.ResolveRouteTask;
import com.garnovan.taxi.android.driver.lib.core_impl.voice.CustomerVoiceMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class DriverOrderBeanWrapper extends AbstractDriverOrderBeanFieldWraper {
	
	private IBaseStateMachineController mController = null;
	private IRouteGenerator mRouteGenerator = null;
	private IImageCommunicator mImageCommunicator = null;
	private IConfigProvider mConfig = null;
	private Route mArrivalRoute = null;
	private Route mOrderRoute = null;
	private SimpleLocation mOrderAcceptenceDriverPosition = null;
	private SimpleLocation mClientPosition = null;
	/**
	 * Set to true by every setClientPosition call; only setNewClientPositionExist clears it, so
	 * callers reset it after consuming the new position.
	 */
	private boolean hasNewClientPOsition = false;
	private CustomerVoiceMessage mCustomerVoiceMessage = null;
	private Bitmap mCustomerImage = null; // NULLABLE !!!
	/**
	 * Passed to execute() on every address, route and image task this wrapper starts.
	 */
	private final static int RETRY_COUNT = 3;
	private IDriverPreferencies mPreferencies = null;
	
	private SimpleLocation orderStartPosition = null;
	private SimpleLocation orderEndPosition = null;
	/**
	 * Filled once by initOrderData from the comma-separated capabilities string; hasCapability and
	 * hasVoiceCapability read it.
	 */
	private Set<String> mClientCapabilities = new HashSet<String>();
	/**
	 * Holds only the preference codes whose flag is "true"; built by initOrderData from the
	 * pipe-separated preferences string.
	 */
	private Set<String> mClientPreferencies = new HashSet<String>();
	
	private String mElPaymentCode = "";
	
	private boolean hasElPaymentAttempt = false;
	private String mPaymentTypedAmount = null;
	
	/**
	 * Supplied by the constructor and only read back through getDistatnceToDriver.
	 */
	private long distatnceToDriver = -1;
	
	private OrderBindingData mOrderBindingData = null;

	/**
	 * On failure the start address becomes an empty string in both the wrapper and the binding
	 * data, so a failed lookup still leaves a non-null value and the controller is still notified.
	 */
	private ITaskOnComplete<String> resolveOrderStartAddress = new ITaskOnComplete<String>() {
		
		@Override
		public void onError(Throwable th, UUID callKey) {
			
			setStartAddressResolved("");
			mOrderBindingData.setStartAddress("");
			mController.forceNotify();
		}
		
		@Override
		public void onComplete(String result, UUID callKey) {
			
			setStartAddressResolved(result);
			mOrderBindingData.setStartAddress(result);
			mController.forceNotify();
		}
	};
	
	private ITaskOnComplete<String> resolveOrderEndAddress = new ITaskOnComplete<String>() {
		
		@Override
		public void onError(Throwable th, UUID callKey) {
			
			setEndAddressResolved("");
			mOrderBindingData.setEndAddress("");
			mController.forceNotify();
		}
		
		@Override
		public void onComplete(String result, UUID callKey) {
			
			setEndAddressResolved(result);
			mOrderBindingData.setEndAddress(result);
			mController.forceNotify();
		}
	};
	
	/**
	 * Each completion replaces mArrivalRoute, so if several arrival tasks are running, the last
	 * one to finish decides the stored route; an error clears it to null.
	 */
	private ITaskOnComplete<Route> resolveArrivalRoute = new ITaskOnComplete<Route>() {
		
		@Override
		public void onError(Throwable th, UUID callKey) {
			mArrivalRoute = null;
			mController.forceNotify();	
		}
		
		@Override
		public void onComplete(Route result, UUID callKey) {
			mArrivalRoute = result;
			mController.forceNotify();	
		}
	};
	
	private ITaskOnComplete<Route> resolveOrderRoute = new ITaskOnComplete<Route>() {
		
		@Override
		public void onError(Throwable th, UUID callKey) {
			mOrderRoute = null;
			mController.forceNotify();	
		}
		
		@Override
		public void onComplete(Route result, UUID callKey) {
			mOrderRoute = result;
			mController.forceNotify();	
		}
	};
	
	private ITaskOnComplete<Object> downloadCustomerImage = new ITaskOnComplete<Object>() {
		
		@Override
		public void onError(Throwable th, UUID callKey) {
			mCustomerImage = null;
			mOrderBindingData.setClientPicture(null);
			mController.forceNotify();	
		}
		
		@Override
		public void onComplete(Object object, UUID callKey) {
			
			try {	
				// A null or non-Bitmap result leaves the previous picture in place, but the
				// controller is still notified.
				if(object != null && object instanceof Bitmap)
				{
					mCustomerImage = Bitmap.class.cast(object);
					mOrderBindingData.setClientPicture(mCustomerImage);
				}
			} catch (Throwable th) {
				mCustomerImage = null;
			}
			
			mController.forceNotify();
		}
	};		
	
	private static final String CLI_VOICE = "CLI_VOICE";
	
	private GeocoderChain<OMGInternalAddressFormat, OMGInternalAddressFormat[]> mGeoTool = null;

	/**
	 * initOrderData runs before mOrderBindingData is created, so address and route tasks are
	 * started while the binding data field is still null.
	 */
	public DriverOrderBeanWrapper(DriverOrderBean bean, IBaseStateMachineController controller, IRouteGenerator routeGenerator, GeocoderChain<OMGInternalAddressFormat, OMGInternalAddressFormat[]> geoTool, IImageCommunicator imageCommunicator, IConfigProvider config, IDriverPreferencies preferencies, long distatnceToDriver) {
		super(bean);
		this.mController = controller;	
		this.mRouteGenerator = routeGenerator;
		this.mGeoTool = geoTool;
		this.mImageCommunicator = imageCommunicator;
		this.mConfig = config;
		this.mPreferencies = preferencies;
		this.distatnceToDriver = distatnceToDriver;
		initOrderData();
		mOrderBindingData = new OrderBindingData(bean, this);
	}
	
	public OrderBindingData getOrderBindingData() {
		return mOrderBindingData;
	}
	
	public SimpleLocation getOrderAcceptenceDriverPosition() {
		return mOrderAcceptenceDriverPosition;
	}

	public void setOrderAcceptenceDriverPosition(
			SimpleLocation orderAcceptenceDriverPosition) {
		this.mOrderAcceptenceDriverPosition = orderAcceptenceDriverPosition;
		// An arrival route needs both ends; a null position or an order without a start only
		// stores the position. Each non-null call starts a new route task.
		if(this.mOrderAcceptenceDriverPosition != null && getStart() != null) {
			ResolveRouteTask resolverRouteCalculator = null;
			resolverRouteCalculator = new ResolveRouteTask(mOrderAcceptenceDriverPosition, getStart(), mRouteGenerator, resolveArrivalRoute);
			resolverRouteCalculator.execute(RETRY_COUNT);
		}
	}

	public Route getArrivalRoute() {
		return mArrivalRoute;
	}
	
	public boolean hasArrivalRoute() {
		// A route that exists but has no items counts as absent, the same as null.
		return mArrivalRoute != null && mArrivalRoute.getRouteItems().size() > 0;
	}
	
	public Route getOrderRoute() {
		return mOrderRoute;
	}
	
	public boolean hasOrderRoute() {
		return mOrderRoute != null && mOrderRoute.getRouteItems().size() > 0;
	}
	
	public SimpleLocation getClientPosition() {
		return mClientPosition;
	}
	
	public void setClientPosition(SimpleLocation clientPosition) {
		this.mClientPosition = clientPosition;
		// Any new position, including null, raises the new-position flag.
		this.setNewClientPositionExist(true);
	}
	
	public boolean isNewClientPositionExist() {
		return hasNewClientPOsition;
	}

	public void setNewClientPositionExist(boolean hasNewClientPOsition) {
		this.hasNewClientPOsition = hasNewClientPOsition;
	}

	private void initOrderData() {
		
		ResolveAddressViaChainTask resolverTask = null;
		ResolveRouteTask resolverRouteCalculator = null;
		
		// The address is resolved again when none is stored, when the stored text contains
		// coordinates, or when it fails the encoding check. The last argument (0 for start, 1 for
		// end) is what separates the two lookups.
		if(hasStartAddressResolved() == false || isAddressContainCoordinates(getStartAddressResolved()) == true || isAddressInCurrentEncoding(getStartAddressResolved()) == false) {
			resolverTask = new ResolveAddressViaChainTask(getStart(), mGeoTool, mPreferencies.getAppLanguage(), resolveOrderStartAddress, 0);
			resolverTask.execute(RETRY_COUNT);
		}
		
		if(hasEndAddressResolved() == false || isAddressContainCoordinates(getEndAddressResolved()) == true || isAddressInCurrentEncoding(getEndAddressResolved()) == false) {
			resolverTask = new ResolveAddressViaChainTask(getEnd(), mGeoTool, mPreferencies.getAppLanguage(), resolveOrderEndAddress, 1);
			resolverTask.execute(RETRY_COUNT);
		}
		
		if(getStart() != null && getEnd() != null) {
			ServiceTariffParametersBean tariff = this.getTariff();
			Route tempRoute = null;
			if(tariff != null) {
				String encodedPolyline = tariff.getEncodedPolyline();
				// A blank or whitespace-only polyline is treated the same as a missing one, which
				// falls through to route calculation.
				if(encodedPolyline != null && "".equals(encodedPolyline.trim()) == false) {
					ArrayList<SimpleLocation> points = RouteHelpers.decodePoly(encodedPolyline);
					if(points != null && points.size() > 1) {
						long lengthLong = RouteHelpers.getDistanceINMeters(points);
						// The length label is in kilometres with three decimals: 12345 m gives
						// "12.345", with the decimal separator of the default locale.
						tempRoute = new Route(points, String.format("%.03f",(lengthLong/1000f)), (int) lengthLong, null, -1);
						mOrderRoute = tempRoute;
						mController.forceNotify();
					}
				}
			}
			// The route generator is used only when no polyline route with at least two points was
			// built, so there is never both a synchronous route and a task result from the tariff
			// path.
			if(tempRoute == null) {
				resolverRouteCalculator = new ResolveRouteTask(getStart(), getEnd(), mRouteGenerator, resolveOrderRoute);
				resolverRouteCalculator.execute(RETRY_COUNT);
			}
		}
		
		if(hasValidImage()) {
			DownloadImageTask downloadTask = new DownloadImageTask(getImageURL(), mConfig, mImageCommunicator, downloadCustomerImage);
			downloadTask.execute(RETRY_COUNT);
		}
		
		LocationBean start = getStart();
		if(start != null) {
			orderStartPosition = new SimpleLocation(start.getLatitude(), start.getLongitude());
		}
		
		LocationBean end = getEnd();
		if(end != null) {
			orderEndPosition = new SimpleLocation(end.getLatitude(), end.getLongitude());
		}
		
		mClientCapabilities.clear();
        String capabilities = getCapabilities();
        if(capabilities != null && "".equals(capabilities.trim()) == false) {
	        // Parts are not trimmed: "CLI_VOICE, X" yields "CLI_VOICE" and " X" with a leading
	        // space.
	        String[] parts = capabilities.split(",");
	        if(parts.length > 0) {
	        	mClientCapabilities.addAll(Arrays.asList(parts));
	        }
        }
        
        mClientPreferencies.clear();
        String preferencies = getPreferencies();
        if(preferencies != null && "".equals(preferencies.trim()) == false) {
        	// Each "|"-separated entry must be exactly "code,flag". For example,
        	// "A,true|B,false|C" gives {A}: B is switched off and C has no flag. The flag is
        	// trimmed and compared ignoring case, but the code is kept as written.
        	String[] parts = preferencies.split("\\|");
        	if(parts != null && parts.length > 0) {
        		for(int index = 0; index < parts.length; ++index) {
        			String part = parts[index];
        			if(part != null && "".equals(part.trim()) == false) {
        				String[] tempParts = part.split(",");
        				if(tempParts != null && tempParts.length == 2 && "true".equalsIgnoreCase(tempParts[1].trim()) == true) {
        					mClientPreferencies.add(tempParts[0]);
        				}
        			}
        		}
        	}
        }
	}
	
	public boolean hasAnyPreference() {
		return mClientPreferencies.size() > 0 ;
	}
	
	public boolean hasPreference(String preferenceCode) {
		return mClientPreferencies.contains(preferenceCode);
	}

	public boolean hasCapability(String capabilityCode) {
		return mClientCapabilities.contains(capabilityCode);
	}
	
	public boolean hasVoiceCapability() {
		return hasCapability(CLI_VOICE);
	}
	
	public CustomerVoiceMessage getCustomerVoiceMessage() {
		return mCustomerVoiceMessage;
	}

	public void setCustomerVoiceMessage(
			CustomerVoiceMessage customerVoiceMessage) {
		this.mCustomerVoiceMessage = customerVoiceMessage;
	}

	public boolean hasCustomerVoiceMessage() {
		return mCustomerVoiceMessage != null && mCustomerVoiceMessage.hasMessage(); 
	}
	
	/**
	 * Returns the result of Bitmap.createBitmap on the stored picture, or null when none has
	 * arrived yet.
	 */
	public Bitmap getCustomerImage() {
		if (mCustomerImage != null) {
			Bitmap copy = Bitmap.createBitmap(mCustomerImage);
			return copy;
		} else {
			return mCustomerImage;
		}
	}

	public boolean hasCustomerImage() {
		return mCustomerImage != null;
	}

	public SimpleLocation getOrderStartPosition() {
		return orderStartPosition;
	}

	public SimpleLocation getOrderEndPosition() {
		return orderEndPosition;
	}

	public String getElPaymentCode() {
		return mElPaymentCode;
	}

	public void setElPaymentCode(String elPaymentCode) {
		this.mElPaymentCode = elPaymentCode;
	}
	
	/**
	 * Returns true for every channel, so in initOrderData only a missing address or one containing
	 * coordinates triggers a new lookup.
	 */
	public boolean isAddressInCurrentEncoding(String address) {
		boolean result = true;
		DriverOrderBean.OrderChannel channel = getChannel();
		if(channel == DriverOrderBean.OrderChannel.CALL_CENTER) {
			
		}
		return result;
	}
	
	/**
	 * Defaults to 1 when there is no tariff or no factor, so the order counts as neither premium
	 * nor discount.
	 */
	public float getOrderPriceMultiplicator() {
		ServiceTariffParametersBean tariff = getTariff();
		float result = 1f;
		if(tariff != null) {
			if(tariff.getPriceMultiplicationFactor() != null) {
				result = tariff.getPriceMultiplicationFactor().floatValue();
			}
		}
		return result;
	}
	
	public int getOrderPriceExtraFee() {
		ServiceTariffParametersBean tariff = getTariff();
		int result = 0;
		if(tariff != null) {
			if(tariff.getExtraFee() != null) {
				result = tariff.getExtraFee().intValue();
			}
		}
		return result;
	}
	
	/**
	 * Premium and discount can both be true: a factor of 0.8 with an extra fee of 10 matches both.
	 */
	public boolean isPremiumOrder() {
		boolean result = false;
		if(getOrderPriceMultiplicator() > 1f || getOrderPriceExtraFee() > 0) {
			result = true;
		}
		return result;
	}
	
	public boolean isDiscountOrder() {
		boolean result = false;
		if(getOrderPriceMultiplicator() < 1f) {
			result = true;
		}
		return result;
	}
	
	/**
	 * Returns null without a tariff; otherwise the tariff's calcPrice does the work, and any
	 * exception it throws reaches the caller.
	 */
	public Integer getOrderSumToPay(Integer distanceInMeters) throws Exception {
		ServiceTariffParametersBean tariff = getTariff();
		Integer result = null;
		if(tariff != null) {
			result = ServiceTariffParametersBean.calcPrice(tariff, distanceInMeters);
		}
		return result;
	}
	
	public boolean hasElPaymentAttempt() {
		return hasElPaymentAttempt;
	}

	public void setHasElPaymentAttempt(boolean hasElPaymentAttempt) {
		this.hasElPaymentAttempt = hasElPaymentAttempt;
	}

	public boolean hasPaymentTypedAmount() {
		// True only when the typed amount is non-null and has at least one non-whitespace
		// character: "" ends with a string only when that string is empty.
		return mPaymentTypedAmount != null && "".endsWith(mPaymentTypedAmount.trim()) != true; 
	}
	
	public String getmPaymentTypedAmount() {
		return mPaymentTypedAmount;
	}

	public void setmPaymentTypedAmount(String paymentTypedAmount) {
		this.mPaymentTypedAmount = paymentTypedAmount;
	}
	
	public String getServiceTariffName() {
		ServiceTariffParametersBean tariff = this.getTariff();
		String result = null;
		if(tariff != null) {
			result = tariff.getServiceTariffName();
		}
		return result;
	}
	
	public Long getFixedPrice() {
		ServiceTariffParametersBean tariff = this.getTariff();
		Long result = null;
		if(tariff != null) {
			result = tariff.getFixedPrice();
		}
		return result;
	}
	
	/**
	 * A fixed price of zero or less counts as no fixed price, even though getFixedPrice still
	 * returns it.
	 */
	public boolean isFixedPriceOrder() {
		boolean result = false;
		ServiceTariffParametersBean tariff = this.getTariff();
		if(tariff != null && tariff.getFixedPrice() != null && tariff.getFixedPrice().longValue() > 0l) {
			result = true;
		}
		return result;
	}
	
	public long getDistatnceToDriver() {
		return distatnceToDriver;
	}
}
