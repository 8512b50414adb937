/*
 * Wraps a DriverOrderBean given at construction and exposes its fields as flat getters. Getters
 * that reach into the customer, request or cc-info sub-objects return null when that sub-object is
 * missing instead of throwing. A few getters add rules on top of the raw bean: stored addresses
 * that parse as coordinates come back as null, long amounts are scaled by 100 or 1000 and
 * formatted as decimal strings, and a missing customer type becomes NORMAL. The wrapped bean is
 * the only state, so setters write straight into it and later getter calls see the change.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order;

import android.text.TextUtils;

import com.garnovan.easytaxi.services.mappmodel.LocationBean;
import com.garnovan.easytaxi.services.mappmodel.ServiceTariffParametersBean;
import com.garnovan.easytaxi.services.mappmodel.driver.ASMetaInfoMBean;
import com.garnovan.easytaxi.services.mappmodel.driver.CCInfoBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;

import java.util.Date;

/**
 * Package-private base class; the field is assigned only in the constructor, so every accessor
 * reads one shared bean instance.
 */
abstract class AbstractDriverOrderBeanFieldWraper {
	private DriverOrderBean order = null;
	
	/**
	 * Rejects null up front with a NullPointerException, so accessors that call order without a
	 * check, such as customerType or estTripPrice, always have a bean to call.
	 */
	public AbstractDriverOrderBeanFieldWraper(DriverOrderBean order) {
	   if(order == null) {
	      throw new NullPointerException("order is null");
	   }
	   this.order = order;
	}
	
	public Integer getOrderID() {
	   return order == null ? null : order.getOrderID();
	}
	
	public String  getOrderState() {
	   return order == null ? null : order.getOrderState();
	}
	
	public void setOrderState(String state) {
		order.setOrderState(state);
	}
	
	public Date    getServiceRequestedTime() {
	   return order == null ? null : order.getServiceRequestedTime();
	}
	
	public Date    getServiceDispatchedTime() {
	   return order == null ? null : order.getServiceDispatchedTime();
	}
	
	public Date    getServiceEndedTime() {
	   return order == null ? null : order.getServiceEndedTime();
	}
	
	public Integer getEta() {
	   return order == null ? null : order.getEta();
	}
	
	public String  getDelayReason() {
	   return order == null ? null : order.getDelayReason();
	}
	
	public Integer getDelayMinutes() {
	   return order == null ? null : order.getDelayMinutes();
	}
	
	public String  getStartArea() {
	   return order == null ? null : order.getStartArea();
	}

	public String  getStartAreaTName() {
	   return order == null ? null : order.getStartAreaTName();
	}
	
	public String  getStartAreaLName() {
	   return order == null ? null : order.getStartAreaLName();
	}
	
	public String  getReqEndArea() {
	   return order == null ? null : order.getReqEndArea();
	}
	
	public String  getReqEndAreaLName() {
	   return order == null ? null : order.getReqEndAreaLName();
	}
	
	public Integer getDispatchCounter() {
	   return order == null ? null : order.getDispatchCounter();
	}
	
	public String  getNote() {
	   return order == null ? null : order.getNote();
	}
	
	public DriverOrderBean.OrderChannel    getChannel() {
	   return order == null ? null : order.getChannel();
	}
	
	
	public Integer getAcceptanceTimeout() {
	   return order == null ? null : order.getAcceptanceTimeout();
	}
	
	/**
	 * Customer getters return null when the order has no customer object, not only when the field
	 * itself is empty.
	 */
	public String getEmail() {
	   return (order == null || order.getCustomer() == null) ? null : order.getCustomer().getEmail();
	}
 
	public String getFirstName() {
	   return (order == null || order.getCustomer() == null) ? null : order.getCustomer().getFirstName();
	}
	
	public String getSecondName() {
	   return (order == null || order.getCustomer() == null) ? null : order.getCustomer().getSecondName();
	}
	
	public String getLastName() {
	   return (order == null || order.getCustomer() == null) ? null : order.getCustomer().getLastName();
	}
	
	public Double getRating() {
	   return (order == null || order.getCustomer() == null) ? null : order.getCustomer().getRating();
	}
	
	protected String getImageURL() {
		return (order == null || order.getCustomer() == null) ? null : order.getCustomer().getImageURL();
	}

	/**
	 * True only for a non-null URL with at least one non-whitespace character, so "  " counts as
	 * no image.
	 */
	protected boolean hasValidImage() {
		String url = getImageURL();
		return url != null && !url.trim().equals("");
	}
	
	
	public LocationBean getStart() {
	   return (order == null || order.getRequest() == null) ? null : order.getRequest().getStart();
	} 
	
	public LocationBean getEnd() {
	   return (order == null || order.getRequest() == null) ? null : order.getRequest().getEnd();
	}
	
	/**
	 * Returns the stored start address unless it parses as coordinates, so "48.15, 17.11" yields
	 * null and callers never get raw coordinates as an address.
	 */
	public String getStartAddressResolved() {
	   return (order == null || order.getRequest() == null) ? null : (isAddressContainCoordinates(order.getRequest().getStartAddressResolved()) ? null : order.getRequest().getStartAddressResolved());
	}
	
	public String getEndAddressResolved() {
	   return (order == null || order.getRequest() == null) ? null : (isAddressContainCoordinates(order.getRequest().getEndAddressResolved()) ? null : order.getRequest().getEndAddressResolved());
	}
	
	 /**
	  * Does nothing when the request object is missing, so the address is dropped rather than
	  * failing.
	  */
	 public void setStartAddressResolved(String address) {
		  if(order != null && order.getRequest() != null) {
			  order.getRequest().setStartAddressResolved(address);
		  }
	  }
	 
	 public void setEndAddressResolved(String address) {
		 if(order != null && order.getRequest() != null) {
			 order.getRequest().setEndAddressResolved(address);
		 }
	 }	
	
	/**
	 * Built on the coordinate-filtering getter, so a stored coordinate string counts as not
	 * resolved; hasEndAddressResolved below applies the same rule.
	 */
	protected boolean hasStartAddressResolved() {
	   String address = getStartAddressResolved();
	   return address != null && !address.trim().equals("");
	}	
	
	
    public boolean hasEndAddressResolved() {
       String address = getEndAddressResolved();
       return address != null && !address.trim().equals("");
    }
	
	/**
	 * Returns the raw type, possibly null; getCustomerType further down substitutes NORMAL for
	 * null.
	 */
	public DriverOrderBean.CustomerType customerType()  { 
	   return  order.getCustomerType();
	}
	
	public String    distributorName()  { 
	   return  order.getDistributorName();
	}
	
	
	public Boolean    isRoaming()  { 
	   return  order.getIsRoaming();
	}
	
	public Boolean    isElPaymentAvailable()  { 
	   return  order.getIsElPaymentAvailable();
	}

	public String  areaServiceName()  { 
	   return  order.getAreaServiceName();
	}
	
	public Long estBillingTax() {
	   return order.getEstBillingTax();
	}
	
	public Long  estTripPrice() {
	   return order.getEstTripPrice();
	}
	
	public Long  estRouteLength() {
	   return order.getEstRouteLength();
	}
	
	/**
	 * Divides the stored amount by 100 and prints two decimals, so 1250 becomes "12.50";
	 * String.format uses the default locale, so the separator may be a comma. Returns defaultValue
	 * when nothing is stored.
	 */
	public String  estBillingTax(String defaultValue) {
	   return (order.getEstBillingTax() != null) ?  String.format("%.02f", ((float)order.getEstBillingTax())/100) : defaultValue;
	   
	}
	
	public String  estTripPrice(String defaultValue) {
	   return (order.getEstTripPrice() != null) ? String.format("%.02f", ((float)order.getEstTripPrice())/100) : defaultValue;         
	}
	
	/**
	 * Divides the stored length by 1000 and prints three decimals, so 1500 becomes "1.500";
	 * estRouteLengthInMeters prints the same value unscaled.
	 */
	public String  estRouteLengthInKm(String defaultValue) {
	   return (order.getEstRouteLength() != null) ? String.format("%.03f", ((float)order.getEstRouteLength())/1000) : defaultValue;
	}
	
	public String  estRouteLengthInMeters(String defaultValue) {
	   return (order.getEstRouteLength() != null) ? order.getEstRouteLength().toString() : defaultValue;
	}
	
	public String  getPreferencies() {
	   return order.getServiceParameters();
	}
	

    public String getCapabilities() {
    	 return order.getClientCapabilities();
    }
    
    /*
    Address fields may hold comma separated coordinates instead of an address,
    so check whether the value is really an address.
    */
   
	protected  boolean isAddressContainCoordinates(String address) {
		if(address != null && !"".equals(address.trim())) {
			String[] cords = address.split(",\\s+");
			try {
				for(int i = 0; i<cords.length; i++) {
					Double.parseDouble(cords[i]);
				}
				return true;
			} catch (NumberFormatException e) {
				return false;
			}
		}
		return false;
	}

	public DriverOrderBean.CustomerType getCustomerType() {
	    return (order != null && order.getCustomerType() != null) ? order.getCustomerType() : DriverOrderBean.CustomerType.NORMAL;
	}
	
	public boolean hasCorporateName() {
		// True only for CORPORATE customers whose corporation name is non-blank after trimming; a
		// corporate order must carry a customer object for this to work.
		return  (getCustomerType() == DriverOrderBean.CustomerType.CORPORATE) && (order.getCustomer().getCorporationName() != null && !TextUtils.isEmpty(order.getCustomer().getCorporationName().trim()));
	}
	
	public String  getCorporateName() {
		return  order.getCustomer().getCorporationName() ;
	}
	
	
	 public boolean isFutureOrder() {
	     // Any positive requested start time marks a future order; null or a non-positive value
	     // does not.
	     return order != null && order.getRequstedStartTime() != null && order.getRequstedStartTime() > 0;
	  }
	    
	  public long getRequstedStartTime() {
	     // Returns 0 when unset, which matches isFutureOrder's rule that only positive values
	     // count.
	     return (order != null && order.getRequstedStartTime() != null) ? order.getRequstedStartTime() : 0;
	  }  
	  
	  public ServiceTariffParametersBean getTariff() {
	     return order != null ? order.getServiceTarifParameters() : null;
	  }  
	  
	  
	    /**
	     * When cc info exists, only its email is considered, even if blank; the customer's email
	     * is used only when there is no cc info at all. Blank emails yield null.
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
	  
	  public CCInfoBean getCCCreator() {
		    if(order != null) { return order.getCcInfo(); }
	        return null;
	  }
	  
	  /**
	   * Unboxes the bean flag, mapping null to false.
	   */
	  public boolean isFavoriteDriver() {
		    if(order != null) {
		    	Boolean bol = order.getIsFavoriteDriver();
		    	return bol != null ? bol.booleanValue() : false;
		    } 
	        return false;
	  }

	    public ASMetaInfoMBean getOrderMetaInfo() {
	        return (order != null)?order.getAsMetaInfo():null;
	    }


}
