package com.garnovan.taxi.android.driver.lib.core_impl.tasks;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.core.lib.api_impl.geo.chain.GeocoderChain;
import com.soltadex.core.lib.api_impl.geo.chain.OMGInternalAddressFormat;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.LocationBean;
import com.garnovan.easytaxi.services.mappmodel.POIBean;

import java.util.UUID;

/**
 * Background task to resolve geoposition into address
 * 
 * 
 */
public class ResolveAddressViaChainTask extends AbstractTask<String>
{
	/**
	 * Default address language
	 */
	private static final String DEFAULT_ADDRESS_LANGUAGE = "en";

	/**
	 * Location to resolve
	 */
	private SimpleLocation location = null;
	/**
	 * GeoTool instance
	 */
	private GeocoderChain<OMGInternalAddressFormat, OMGInternalAddressFormat[]> geoTool = null;
	/**
	 * Language of returned address
	 */
	private String addressLanguage = null;

	/**
	 * Class constructor
	 * 
	 * @param location
	 *            Location to resolve
	 * @param geoTool
	 *            GeoTool instance
	 * @param addressLanguage
	 *            Language of returned address
	 * @param onComplete
	 *            Task complete callback
	 * @param taskID
	 *            Task id
	 * @param priority
	 *            Task priority
	 */
	public ResolveAddressViaChainTask(SimpleLocation location,
			GeocoderChain<OMGInternalAddressFormat, OMGInternalAddressFormat[]> geoTool, String addressLanguage,
			ITaskOnComplete<String> onComplete, UUID taskID, int priority)
	{
		// Task ID may be null when called from the shorter constructors.
		super(onComplete, taskID, priority);
		createTask(location, geoTool, addressLanguage);
	}

	/**
	 * Class constructor
	 * 
	 * @param location
	 *            Location to resolve
	 * @param geoTool
	 *            GeoTool instance
	 * @param addressLanguage
	 *            Language of returned address
	 * @param onComplete
	 *            Task complete callback
	 * @param taskID
	 *            Task id
	 * @param priority
	 *            Task priority
	 */
	public ResolveAddressViaChainTask(LocationBean location,
			GeocoderChain<OMGInternalAddressFormat, OMGInternalAddressFormat[]> geoTool, String addressLanguage,
			ITaskOnComplete<String> onComplete, UUID taskID, int priority)
	{
		super(onComplete, taskID, priority);
		// A null bean is passed on as a null location so createTask reports it; otherwise only the
		// coordinates are copied.
		createTask(location != null ? new SimpleLocation(location.getLatitude(), location.getLongitude()) : null,
				geoTool, addressLanguage);
	}

	/**
	 * Class constructor
	 * 
	 * @param poi
	 *            Point of interest to resolve
	 * @param geoTool
	 *            GeoTool instance
	 * @param addressLanguage
	 *            Language of returned address
	 * @param onComplete
	 *            Task complete callback
	 * @param taskID
	 *            Task id
	 * @param priority
	 *            Task priority
	 */
	public ResolveAddressViaChainTask(POIBean poi,
			GeocoderChain<OMGInternalAddressFormat, OMGInternalAddressFormat[]> geoTool, String addressLanguage,
			ITaskOnComplete<String> onComplete, UUID taskID, int priority)
	{
		super(onComplete, taskID, priority);
		// A null poi becomes a null location, reported by createTask.
		createTask(poi != null ? new SimpleLocation(poi.getLocation().getLatitude(), poi.getLocation().getLongitude())
				: null, geoTool, addressLanguage);
	}

	/**
	 * Class constructor
	 * 
	 * @param location
	 *            Location to resolve
	 * @param geoTool
	 *            GeoTool instance
	 * @param addressLanguage
	 *            Language of returned address
	 * @param onComplete
	 *            Task complete callback
	 * @param priority
	 *            Task priority
	 */
	public ResolveAddressViaChainTask(SimpleLocation location,
			GeocoderChain<OMGInternalAddressFormat, OMGInternalAddressFormat[]> geoTool, String addressLanguage,
			ITaskOnComplete<String> onComplete, int priority)
	{
		// Delegates with a null task ID; a bare null first argument is ambiguous among the
		// overloads, so it must be typed.
		this(location, geoTool, addressLanguage, onComplete, null, priority);
	}

	/**
	 * Class constructor
	 * 
	 * @param location
	 *            Location to resolve
	 * @param geoTool
	 *            GeoTool instance
	 * @param addressLanguage
	 *            Language of returned address
	 * @param onComplete
	 *            Task complete callback
	 * @param priority
	 *            Task priority
	 */
	public ResolveAddressViaChainTask(LocationBean location,
			GeocoderChain<OMGInternalAddressFormat, OMGInternalAddressFormat[]> geoTool, String addressLanguage,
			ITaskOnComplete<String> onComplete, int priority)
	{
		// Delegates with a null task ID; the first argument's static type picks the LocationBean
		// constructor.
		this(location, geoTool, addressLanguage, onComplete, null, priority);
	}

	/**
	 * Class constructor
	 * 
	 * @param poi
	 *            Point of interest to resolve
	 * @param geoTool
	 *            GeoTool instance
	 * @param addressLanguage
	 *            Language of returned address
	 * @param onComplete
	 *            Task complete callback
	 * @param priority
	 *            Task priority
	 */
	public ResolveAddressViaChainTask(POIBean poi,
			GeocoderChain<OMGInternalAddressFormat, OMGInternalAddressFormat[]> geoTool, String addressLanguage,
			ITaskOnComplete<String> onComplete, int priority)
	{
		// Delegates with a null task ID; the first argument's static type picks the POIBean
		// constructor.
		this(poi, geoTool, addressLanguage, onComplete, null, priority);
	}

	/**
	 * Method to check input params and init task
	 * 
	 * @param location
	 *            Passed location
	 * @param geoTool
	 *            GeoTool instance
	 * @param addressLanguage
	 *            Language of returned address
	 */
	private void createTask(SimpleLocation location,
			GeocoderChain<OMGInternalAddressFormat, OMGInternalAddressFormat[]> geoTool, String addressLanguage)
	{
		// The geoTool is checked before the location, so only the first problem is reported, and
		// on failure no field is stored.
		if (geoTool == null)
			onError(new NullPointerException("geoTool is null in ResolveAddressTask"));
		else if (location == null)
			onError(new NullPointerException("invalid location in ResolveAddressTask"));
		else
		{
			this.geoTool = geoTool;
			// A null or blank language falls back to "en"; " " gives "en", while a non-blank value
			// is kept untrimmed.
			this.addressLanguage = addressLanguage == null || addressLanguage.trim().equals("") ? DEFAULT_ADDRESS_LANGUAGE
					: addressLanguage;
			this.location = location;
		}
	}

	/**
	 * Method to get address string from Geopostion
	 */
	@Override
	protected String task()
	{
		OMGInternalAddressFormat address = geoTool.resolveCoordinates(location.getLatitude(), location.getLongitude(),
				addressLanguage);
		// A null result from the chain gives a null address to the callback.
		return address == null ? null : address.getAddress();
	}
}
