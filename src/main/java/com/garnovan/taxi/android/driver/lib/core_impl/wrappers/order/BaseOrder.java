/*
 * Builds the app-side view of a driver order from a DriverOrderBean. The constructor normalises
 * the tariff, seeds observable start and end addresses, starts background geocoding for addresses
 * that are blank or coordinate-only, and records the driver's location and distance to pickup. It
 * also parses the client's capability and preference strings into sets. All of this is computed
 * once in the constructor, so later changes to the bean's request, capabilities or service
 * parameters do not reach the sets or the seeded fields. The observable fields are updated
 * asynchronously by the task callbacks, while the payment fields are plain state set by callers.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.ILocator;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.geo.Route;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.core.lib.api_impl.geo.chain.GeocoderChain;
import com.soltadex.core.lib.api_impl.geo.chain.OMGInternalAddressFormat;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.garnovan.easytaxi.services.mappmodel.LocationBean;
import com.garnovan.easytaxi.services.mappmodel.TariffOrderBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.ResolveAddressViaChainTask;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverAppServerSettings;
import com.garnovan.taxi.android.driver.lib.helpers.Helpers;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Thats super class for orders.
 * You should not use this class directly use one of it's descendants.
 *
 */
public abstract class BaseOrder {

  /**
   * Passed to each address-resolution task's execute call.
   */
  protected static final int RETRY_COUNT = 3;

  private DriverOrderBean order = null;
  /**
   * Seeded from the stored address in the constructor and overwritten by the geocoding callback
   * when a lookup succeeds.
   */
  protected final ObservableField<String> startAddress = new ObservableField<>();
  protected final ObservableField<String> endAddress = new ObservableField<>();
  protected final ObservableField<Drawable> clientPicture = new ObservableField<>();
  
  
  /**
   * arrivalRoute is not written in this class; orderRoute is written only by the resolveOrderRoute
   * callback.
   */
  protected final ObservableField<Route> arrivalRoute = new ObservableField<Route>();
  protected final ObservableField<Route> orderRoute = new ObservableField<Route>();
  
    /**
     * These are list of driver capabilities requested by client
     */
  private Set<String> mClientCapabilities = new HashSet<String>();
  /**
   * These are list of driver preference requested by client
   */
  private Set<String> mClientPreferencies = new HashSet<String>();

  private String mElPaymentCode = null;

  private String mPaymentTypedAmount = null;

  private Integer sumToPay = null;
  
  /**
   * Stays -1 only until the constructor stores the locator's distance.
   */
  private long distatnceToDriverOnOrderReceive = -1;
  
  /**
   * Snapshot location where order has been received.
   */
  protected SimpleLocation locationOrderReceived = null;

	/**
	 * Filled by GuiceIngector.injectMembers in the constructor, which runs before the resolve
	 * tasks that receive this chain.
	 */
	@Inject private GeocoderChain<OMGInternalAddressFormat, OMGInternalAddressFormat[]> mGeoTool = null;
	
    /**
     * Success replaces the start address; errors are ignored, so the field keeps the stored value
     * set in the constructor.
     */
    private ITaskOnComplete<String> resolveOrderStartAddress = new ITaskOnComplete<String>() {
        @Override
        public void onComplete(String address, UUID taskID) {
            startAddress.set(address);
        }
        @Override
        public void onError(Throwable e, UUID taskID) {
        }
    };
        
    
    private ITaskOnComplete<String> resolveOrderEndAddress = new ITaskOnComplete<String>() {
        @Override
        public void onComplete(String address, UUID taskID) {
            endAddress.set(address);
        }
        @Override
        public void onError(Throwable e, UUID taskID) {
        }
    };

    /**
     * Protected, unlike the two address callbacks; success publishes the route into orderRoute and
     * errors are ignored.
     */
    protected ITaskOnComplete<Route> resolveOrderRoute = new ITaskOnComplete<Route>() {

        @Override
        public void onComplete(Route result, UUID taskID) {
            orderRoute.set(result);
        }

        @Override
        public void onError(Throwable e, UUID taskID) {
        }
    };

    /**
     *
     * @param order never null!
     */
  public BaseOrder( final DriverOrderBean order) {
     // Rejects null before injection or any other work is done.
     if(order == null) {
        throw new NullPointerException("order cannot be null");
     }

     GuiceIngector.injectMembers(this);

     this.order = order;
     
     DriverAppServerSettings asSettings = DriverDataHelper.getDriverAppSettings();
     // With merging enabled and service tariff parameters present, copies the price multiplication
     // factor into totalFAC and the extra fee into the additional amount, each only if non-null.
     // Both branches make sure the bean has a TariffOrderBean, so getTariff returns non-null right
     // after construction.
     if(asSettings!= null && asSettings.mergeTariffWithServceTariff()  && order.getServiceTarifParameters() != null ) {
    	 
    	 if(this.order.getTariff() == null) {
    		 this.order.setTariff(new TariffOrderBean());
    	 }
    	 
    	 if(order.getServiceTarifParameters().getPriceMultiplicationFactor() != null) {
    		this.order.getTariff().setTotalFAC(order.getServiceTarifParameters().getPriceMultiplicationFactor());
    	 }
    	 
    	 if(order.getServiceTarifParameters().getExtraFee() != null) {    		 
    		 this.order.getTariff().setAdditionalAmount(order.getServiceTarifParameters().getExtraFee());
    	 }
    	 
     }else {

     	if(this.order.getTariff() == null) {
     		this.order.setTariff(new TariffOrderBean());
     	}
 
     }
     
     // Seeds the observables with whatever is stored, even a coordinate string, so something is
     // shown until geocoding finishes.
     startAddress.set(getOrderStartAddress());
     endAddress.set(getOrderEndAddress());

    IDriverPreferencies driverPrefs = GuiceIngector.getInstance(IDriverPreferencies.class);
    // This class's hasStartAddressResolved checks the raw value, so the explicit coordinate test
    // is needed to also geocode values like "48.15, 17.11". The task resolves from the order's
    // start location, not from the text.
    if(!hasStartAddressResolved() || isAddressContainCoordinates(getOrderStartAddress())) {
       new ResolveAddressViaChainTask (getOrderStart(),  mGeoTool, driverPrefs.getAppLanguage(), resolveOrderStartAddress, 0).execute(RETRY_COUNT);  
    }

     if(!hasEndAddressResolved() || isAddressContainCoordinates(getOrderEndAddress())) {
    	 new ResolveAddressViaChainTask (getOrderEnd(), mGeoTool, driverPrefs.getAppLanguage(),  resolveOrderEndAddress, 1).execute(RETRY_COUNT);   
     }
    
     // The distance is measured from the driver's current position to the pickup point and stored
     // in meters.
     final SimpleLocation orderDestination = getOrderStart();

     ILocator locator = GuiceIngector.getInstance(ILocator.class);
     locationOrderReceived = locator.getSimpleLocation();
     distatnceToDriverOnOrderReceive = locator.distanceToMeInMeters(orderDestination);

     {
        // Capabilities are split on bare commas without trimming, so "ac, wifi" stores "ac" and "
        // wifi", and hasCapability needs an exact match.
        mClientCapabilities.clear();
        String requestedCapabilities = order.getClientCapabilities();
        if(requestedCapabilities != null  &&  !"".equals(requestedCapabilities.trim()) ) {
            String [] capabilities = requestedCapabilities.split(",");
            if(capabilities.length > 0 ) {
              mClientCapabilities.addAll(Arrays.asList(capabilities));
            }
        }
     }

     {
         mClientPreferencies.clear();
         String requestedPreferencies = order.getServiceParameters();
         if(requestedPreferencies != null  &&  !"".equals(requestedPreferencies.trim()) ) {
             // Entries are '|'-separated "key,value" pairs. A key is kept only when the entry has
             // exactly two parts and the value is "true", ignoring case and surrounding spaces.
             // For "ac,true|pet,false|baby", only "ac" is stored.
             String [] prefs = requestedPreferencies.split("\\|");
             if(prefs != null && prefs.length > 0) {
                 for(int i = 0; i < prefs.length; i++ ) {
                     String pref = prefs[i];
                     if(pref != null && !"".equals(pref.trim())) {
                         // every element in array consist of a key plus a comma
                         // plus a value in the format "key,value"
                         // we were parsing it here
                         String[] prefPair = pref.split(",");
                         final String PREF_VALUE_SHOUD_BE_TRUE_TO_BE_ENABLED="true";
                         if(prefPair != null && prefPair.length ==2   && PREF_VALUE_SHOUD_BE_TRUE_TO_BE_ENABLED.equalsIgnoreCase(prefPair[1].trim())) {
                             mClientPreferencies.add(prefPair[0]);
                         }
                     }
                 }
             }

         }
     }



  }
  
  public DriverOrderBean getOrder() {
     return order;
  }

    /**
     * Exact, case-sensitive set lookup against the capabilities parsed in the constructor.
     */
    public boolean hasCapability(String cap) {
        return mClientCapabilities.contains(cap);
    }

  public boolean hasAnyPreference() {
      return mClientPreferencies.size() > 0;
  }

  public boolean hasPreference(String key) {
      return mClientPreferencies.contains(key);
  }

    public ObservableField<String> getStartAddress() {
        return startAddress;
    }

    public ObservableField<String> getEndAddress() {
        return endAddress;
    }

    public ObservableField<Drawable> getClientPicture() {
        return clientPicture;
    }

    public ObservableField<Route> getArrivalRoute() {
        return arrivalRoute;
    }

    public ObservableField<Route> getOrderRoute() {
        return orderRoute;
    }

    public String getElPaymentCode() {
        return mElPaymentCode;
    }

    public String getPaymentTypedAmount() {
        return mPaymentTypedAmount;
    }

    public long getDistatnceToDriverOnOrderReceive() {
        return distatnceToDriverOnOrderReceive;
    }

    public void setElPaymentCode(String elPaymentCode) {
        this.mElPaymentCode = elPaymentCode;
    }

    public void setPaymentTypedAmount(String mPaymentTypedAmount) {
        this.mPaymentTypedAmount = mPaymentTypedAmount;
    }

  
  
  
      
	 /**
	  * Unlike the wrapper's version, this reads the raw stored address, so a coordinate string
	  * counts as resolved.
	  */
	 protected boolean hasStartAddressResolved() {
	       String address = getOrderStartAddress();
	       return address != null && !address.trim().equals("");
	 }	
	
	    
	 protected boolean hasEndAddressResolved() {
	       String address = getOrderEndAddress();
	       return address != null && !address.trim().equals("");
	  }
	 
	
		/*
	   Analize if it is coordinates or address.
	    */
	
	protected  boolean isAddressContainCoordinates(String address) {
		if(address != null && !"".equals(address.trim())) {
			String[] cords = address.split(",\\s+");
			try {
				for(int i = 0; i<cords.length; i++) {
					Double.parseDouble(cords[i]);
				}
				
				return true; // there we checked that coordinates ok.. so return true.
			}catch (NumberFormatException e) {
					return false;
			}
		}
		return false; 
	}	 
	 
	 
	   /**
	    * Reads the raw stored start address through Helpers.getValue, with null as the second
	    * argument; no coordinate filtering is applied.
	    */
	   protected String getOrderStartAddress() {
           return    Helpers.getValue(
                    new Helpers.ValueRequest<String>() {
                        @Override
                        public String get() {
                            return order.getRequest().getStartAddressResolved();
                        }
                    }, null);

	    }
	    
        /**
         *
         * @return null if there is no address in the order
         */
	    protected String getOrderEndAddress() {
            return    Helpers.getValue(
                    new Helpers.ValueRequest<String>() {
                        @Override
                        public String get() {
                            return order.getRequest().getEndAddressResolved();
                        }
                    }, null);
	    }

    /**
     *
     * @return where the driver has to go to pickup the client.
     */
	    public SimpleLocation getOrderStart() {
            // Converts the request's start LocationBean into a SimpleLocation holding only
            // latitude and longitude. The constructor uses it both as the geocoding input and as
            // the distance target.
            return    Helpers.getValue(
                    new Helpers.ValueRequest<SimpleLocation>() {
                        @Override
                        public SimpleLocation get() {
                            LocationBean locBean =  order.getRequest().getStart();
                           return new SimpleLocation(locBean.getLatitude(),   locBean.getLongitude());
                        }
                    }, null);
	    } 

        /**
         *
         * @return client destination point
         */
    public SimpleLocation getOrderEnd() {
        return    Helpers.getValue(
                new Helpers.ValueRequest<SimpleLocation>() {
                    @Override
                    public SimpleLocation get() {
                        LocationBean locBean = order.getRequest().getEnd();
                        return new SimpleLocation(locBean.getLatitude(), locBean.getLongitude());
                    }
                }, null);
    }





    /**
     * Prefers the cc info email; the customer email is consulted only when there is no cc info at
     * all, and blank emails give null.
     */
    public String getCreatorEmail() {
	    if(order != null) {
	      if(order.getCcInfo() != null) {
	         String email = order.getCcInfo().getEmail();
	         if (email != null && !"".equals(email.trim())) {
		         return email;
		      }
		   } else if(order.getCustomer() != null) {
		      String email = order.getCustomer().getEmail();
		      if (email != null && !"".equals(email.trim())) {
		         return email;
		      }
		   }
        }
	    return null;
	}



    public Integer getSumToPay() {
        return sumToPay;
    }

    public void setSumToPay(Integer sumToPay) {
        this.sumToPay = sumToPay;
    }


    /**
     * Gets tariff parameters for the order
     * @return tariff or null
     */
    public TariffOrderBean getTariff() {
        return order != null ? order.getTariff() : null;
    }


    /**
     * More or less it is asking only taximeter can be calculated from mobile device without conectivity problems
     */
    public boolean isTaximeterEnabled() {
        // Needs a tariff, plus meta info saying fare calculation and runtime progress are
        // available and calculation before the trip is not. A missing meta info object or a null
        // flag throws during unboxing; the exception is caught and the method returns false.
        try {
            return  order.getTariff() != null
                    && order.getAsMetaInfo().getFareCalculationAvailable()
                    && order.getAsMetaInfo().getFareRuntimeProgressAvailable()
                    && ! order.getAsMetaInfo().getFareCalculationBeforeTrip();
        } catch (NullPointerException ex) {
        }
    return false;
    }


}
