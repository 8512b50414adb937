/*
 * Holds one geocoding request, either coordinates to address or a location name to coordinates. It
 * also holds the request's resolve status and timestamps, and the address and coordinates that
 * come back. Results and status are written through setters, and each of those setters also stamps
 * resolveEndTime. copyResolvedInfo moves a finished result from another bean into this one,
 * choosing what to copy by this bean's own resolve type.
 */
package com.soltadex.core.lib.api_impl.geo;

public class LocAddressBean
{
	//
	//
	// ----------------------------------------------------------------------------------------------------
	// -- enums
	
	// resolve type constants 
	public static final int RESOLVE_TYPE_LOC_TO_ADDRESS 		= 1;
	/**
	 * Set only by the constructor chosen. Any value other than RESOLVE_TYPE_LOC_TO_ADDRESS is
	 * handled as address to location by copyResolvedInfo, getDebugString and toString.
	 */
	public static final int RESOLVE_TYPE_ADDRESS_TO_LOC 		= 2;
	
	// resolve status constants
	public static final int RESOLVE_STATUS_NOT_STARTED 			= 0;
	/**
	 * RESOLVE_STATUS_NOT_STARTED is 0, the default int, so a new bean reads as not started. The
	 * error codes are negative, and only RESOLVE_STATUS_DONE makes copyResolvedInfo copy results.
	 */
	public static final int RESOLVE_STATUS_IN_PROGRESS 			= 11;
	public static final int RESOLVE_STATUS_DONE 				= 12;
	public static final int RESOLVE_STATUS_ERROR_IO 			= -22;
	public static final int RESOLVE_STATUS_ERROR_OTHER1 		= -23;
	public static final int RESOLVE_STATUS_ERROR_OTHER2 		= -24;
	public static final int RESOLVE_STATUS_ERROR_SERVICE_NOT_AVAILABLE = -21;
	
	//
	//
	// ----------------------------------------------------------------------------------------------------
	// -- members
	
	// restrictions
	private int restrictionMaxResults 		= 10;
	
	// request
		// - location -> address
	private double latitude; // needed for loc -> address request
	/**
	 * These are input for a location-to-address request. For an address-to-location request they
	 * start at 0.0 and are overwritten by setResolvedLocInfo.
	 */
	private double longitude; // needed for loc -> address request
	// - address -> location
	private String locationName;
	
	// response
		// - location -> address
	private boolean areCoordinatesValid;
	
	private int resolveType;
	/**
	 * createTime is set once in a constructor. resolveEndTime holds the time of the latest status
	 * or result setter call.
	 */
	private long createTime;
	private long resolveStartTime;
	private long resolveEndTime;
	
	// state
	private int resolveStatus;
	
	// results
	private int              numberOfResults ;
	private int              numberOfResults2;
	
	private String streetName;
	private String streetNumber;
	private String cityName;
	private String countryName;
	private String humanAddress;
	
	// misc
	private String debugInfo; // for debugging only
	

			
	//
	//
	// ----------------------------------------------------------------------------------------------------
	// -- getters
	
	public int getResolveType()
	{
		return this.resolveType;
	}
	
	public boolean isResolveLocToAddress()
	{
		return (this.resolveType == RESOLVE_TYPE_LOC_TO_ADDRESS);
	}
	
	public long getCreateTime()
	{
		return this.createTime;
	}
	
	public long getResolveEndTime()
	{
		return this.resolveEndTime;
	}
	
	public double getLongitude()
	{
		return this.longitude;
	}

	public double getLatitude()
	{
		return this.latitude;
	}
	
	public String getLocationName()
	{
		return this.locationName;
	}
	
	/**
	 * True from the coordinates constructor or after setResolvedLocInfo. For an
	 * address-to-location bean it stays false until coordinates are resolved.
	 */
	public boolean areCoordinatesValid()
	{
		return this.areCoordinatesValid;
	}
	
	public int getRestrictionMaxResults()
	{
		return this.restrictionMaxResults;
	}
	
	public String getStreetName()
	{
		return this.streetName;
	}
	
	public String getStreetNumber()
	{
		return this.streetNumber;
	}

	public String getCityName()
	{
		return this.cityName;
	}
	
	public String getCountryName()
	{
		return this.countryName;
	}
	
	public String getHumanAddress()
	{
		return this.humanAddress;
	}
	
	//
	//
	// ----------------------------------------------------------------------------------------------------
	// -- setters
	public void setRestrictionMaxResults(int maxResults)
	{
		// Stored and returned here only. Nothing in this class limits any result count by it.
		this.restrictionMaxResults = maxResults;
	}
	
	/**
	 * Every status change also stamps resolveEndTime, even a change to RESOLVE_STATUS_IN_PROGRESS.
	 */
	public void setResolveStatus(int status)
	{
		this.resolveStatus = status;
		this.resolveEndTime = System.currentTimeMillis();
	}
	
	public int getResolveStatus()
	{
		return this.resolveStatus;
	}
	
	public void setNumberOfResults(int num1, int num2)
	{
		this.numberOfResults  = num1;
		this.numberOfResults2 = num2;
	}
	
	public int getNumberOfResults()
	{
		return this.numberOfResults;
	}
	
	public int getNumberOfResults2()
	{
		return this.numberOfResults2;
	}
	
	/**
	 * Overwrites all five address fields, nulls included, and stamps resolveEndTime.
	 */
	public void setResolvedAddressInfo(String countruName, String cityName, String streetName, String streetNumber, String humanAddress)
	{
		this.countryName = countruName;
		this.cityName = cityName;
		this.streetName = streetName;
		this.streetNumber = streetNumber;
		this.humanAddress = humanAddress;
		this.resolveEndTime = System.currentTimeMillis();
	}
	
	public void setResolvedLocInfo(double latitude, double longitude)
	{
		this.latitude = latitude;
		this.longitude = longitude;
		this.areCoordinatesValid = true;
		this.resolveEndTime = System.currentTimeMillis();
	}
	
	public void setDebugInfo(String info)
	{
		this.debugInfo = info;
	}
	
	public String getDebugInfo()
	{
		return this.debugInfo;
	}
	
	//
	//
	// ----------------------------------------------------------------------------------------------------
	// --
	
	public void copyResolvedInfo(LocAddressBean reslovedBean)
	{
		// Results are copied only when the source is RESOLVE_STATUS_DONE. For any other source
		// status only the status is taken, at the last line, and earlier results stay in place.
		if(reslovedBean.resolveStatus == RESOLVE_STATUS_DONE)
		{
			// A location-to-address bean keeps its own request coordinates. The
			// address-to-location branch also copies the coordinates, which marks them valid.
			if(this.resolveType == RESOLVE_TYPE_LOC_TO_ADDRESS)
			{
				
				this.setResolvedAddressInfo(reslovedBean.countryName, reslovedBean.cityName, reslovedBean.streetName, reslovedBean.streetNumber, reslovedBean.humanAddress);
			}
			else
			{
				this.setResolvedAddressInfo(reslovedBean.countryName, reslovedBean.cityName, reslovedBean.streetName, reslovedBean.streetNumber, reslovedBean.humanAddress);
				this.setResolvedLocInfo(reslovedBean.latitude, reslovedBean.longitude);
			}
			this.setNumberOfResults(reslovedBean.numberOfResults, reslovedBean.numberOfResults2);
		}
		// Runs last, so resolveEndTime ends up as the time of this call. For example, a source
		// with status -22 changes only this bean's status and end time.
		this.setResolveStatus(reslovedBean.resolveStatus);
	}
	
	//
	//
	// ----------------------------------------------------------------------------------------------------
	// -- debug
	public String getDebugString()
	{
		// Tags the line "la" for location to address and "al" otherwise, then prints the counts,
		// coordinates and address parts in brackets.
		String result = "["+((this.resolveType == RESOLVE_TYPE_LOC_TO_ADDRESS)? "la" : "al")+"] ["
				       + this.numberOfResults+"/"+this.numberOfResults2   +"] ["
				       + this.latitude       +" / "+this.longitude        +"] ["
				       + this.streetName     +" / "+this.streetNumber     +"] ["
				       + this.cityName       +" / "+this.countryName      +"] ["
				       + this.humanAddress   +"]";
		return result;
	}
	
	// removes dashes from street numbers
	public String getDebugStringNoDashes()
	{
		String StreetNumberNoDashes = null;
		String HumanAddressNoDashes = null;
		
		// Dashes are stripped only when streetNumber is non-null, so "12-14" prints as "1214".
		// When streetNumber is null, both values stay null and the human address prints as null
		// even if it is set.
		if(this.streetNumber != null)
		{
			StreetNumberNoDashes = this.streetNumber.replaceAll("-", "");
			HumanAddressNoDashes = (this.humanAddress != null) ? this.humanAddress.replaceAll("-", "") : null;
		}
		
		String result = "["+this.numberOfResults+"/"+this.numberOfResults2   +"] ["
			       	  + this.latitude       +" / "+this.longitude        	 +"] ["
			       	  + this.streetName     +" / "+StreetNumberNoDashes     +"] ["
			       	  + this.cityName       +" / "+this.countryName      	 +"] ["
			       	  + HumanAddressNoDashes   +"]";
		return result;
	}
	
	public String toString()
	{
		// Shows the request input: the coordinates for location to address, or the location name
		// otherwise, followed by the status code.
		String resultBean = "LocAddressBean "+(
				(this.resolveType == RESOLVE_TYPE_LOC_TO_ADDRESS)
				? ("[for: "+this.latitude+" / "+this.longitude+"]")
				: ("[for: "+this.locationName+"]")
				 )
				+ " [resolveStatus: "+this.resolveStatus+"]";
		return resultBean;
	}
	

	//
	//
	// ----------------------------------------------------------------------------------------------------
	// -- c'tor/d'tor
	
	// Loc -> Address
	public LocAddressBean(double latitude, double longitude)
	{
		// The given coordinates are the request, so they count as valid at once. resolveStatus
		// stays 0, RESOLVE_STATUS_NOT_STARTED.
		this.latitude            = latitude;
		this.longitude           = longitude;
		this.areCoordinatesValid = true;
		
		this.resolveType  = RESOLVE_TYPE_LOC_TO_ADDRESS;
		this.createTime   = System.currentTimeMillis();
	}
	
	// Address -> Loc
	public LocAddressBean(String locationName)
	{
		// The coordinates stay 0.0 and areCoordinatesValid stays false until a result arrives.
		this.locationName  = locationName;
		
		this.resolveType  = RESOLVE_TYPE_ADDRESS_TO_LOC;
		this.createTime   = System.currentTimeMillis();
	}
	
}
