/*
 * Places order markers and route lines on the driver map, and picks marker icons and route colors
 * by the UX type stored in preferences. Each show method adds its item when the order has that
 * point or route. When the order or that data is missing, it removes the stale item and centers on
 * the taxi or between two points instead. The centerX methods are show calls with centering turned
 * on. updateMapDecoration clears the overlays and passes each requested key to these methods. The
 * key strings serve both as marker or route ids and as keys into the icon and color maps. Polygon
 * zones from DriverDataHelper are drawn as shapes, as labelled center markers, or as one combined
 * data overlay.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui.map.expansion;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.mapbox.mapboxsdk.overlay.Marker;
import com.mapbox.mapboxsdk.overlay.PolygonsItemizedIconOverlay;
import com.soltadex.core.lib.api.ILocator;
import com.soltadex.core.lib.api_impl.geo.Route;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.garnovan.easytaxi.services.mappmodel.driver.PolygonInfoBean;
import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.map.IMapManager;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.map.PolygonDataOverlay;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.utils.ViewUtils;
import com.garnovan.taxi.android.driver.lib.api.PolygonDataBean;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractMapExpansionOrder extends AbstractMapExpansion {
	private final static String POLYGONS_CENTERS = "POLYGONS_CENTERS";
	/**
	 * Marker icons per UX type.<br>
	 * default:<br>
	 * "MARKER_DRIVER_POSITION", R.drawable.taxionmap;<br>
	 * "MARKER_ORDER_START", R.drawable.pick_client_icon;<br>
	 * "MARKER_ORDER_END", R.drawable.end_point_icon;
	 */
	private Map<String, Integer> defaultMapIcons = new HashMap<String, Integer>();
	/**
	 * Per-UX icon overrides filled by setIcon; getIcon reads the one for the current UX type first
	 * and falls back to defaultMapIcons.
	 */
	private Map<String, Integer> ux0MapIcons = new HashMap<String, Integer>();
	private Map<String, Integer> ux1MapIcons = new HashMap<String, Integer>();

	/**
	 * Route colors per UX type
	 */
	private Map<String, Integer> defaultMapRouteColors = new HashMap<String, Integer>();
	/**
	 * Route color overrides for UX type 0, filled by setColor and read first by getColor.
	 */
	private Map<String, Integer> ux0MapRouteColors = new HashMap<String, Integer>();
	private Map<String, Integer> ux1MapRouteColors = new HashMap<String, Integer>();
	/**
	 * Read on every getIcon and getColor call, so a change of UX type takes effect at the next
	 * lookup.
	 */
	protected IDriverPreferencies mPreferencies = null;

	public AbstractMapExpansionOrder(IMapManager iMapManager, Context pContext,
	        IDriverPreferencies preferencies, ILocator locator, DriverModel model,
	        Handler handler) {
		super(iMapManager, pContext, locator, model, handler);

		// Only the default maps are filled here, with drawable ids for the marker keys and colors
		// resolved from resources for the route keys. The per-UX maps start empty, so every lookup
		// falls back to these until setIcon or setColor is called.
		mPreferencies = preferencies;

		defaultMapIcons.put("MARKER_DRIVER_POSITION", R.drawable.taxionmap);
		defaultMapIcons.put("MARKER_ORDER_START", R.drawable.pick_client_icon);
		defaultMapIcons.put("MARKER_ORDER_END", R.drawable.end_point_icon);
		defaultMapRouteColors.put("ROUTE_ORDER_ARRIVAL", pContext.getResources()
		        .getColor(R.color.mapRouteCliColor));
		defaultMapRouteColors.put("ROUTE_ORDER", pContext.getResources()
		        .getColor(R.color.mapRouteColor));

	}

	public void showStartOrderPin(BaseOrder pOrder, boolean isCenter) {
		if (pOrder != null) {
			if (pOrder.getOrderStart() != null) {
				LatLng tmpPosition = new LatLng(pOrder.getOrderStart().getLatitude(), pOrder
				        .getOrderStart().getLongitude());
				// The marker is added only when absent, so an existing pin keeps its earlier
				// position even if this order's start differs; centering below still uses the new
				// position.
				if (!isStartOrderPinShowed()) {
					addMarker("MARKER_ORDER_START", tmpPosition);
					changeMarkerIcon("MARKER_ORDER_START", getIcon("MARKER_ORDER_START"));
				}
				if (isCenter) {
					centerCameraPosition(tmpPosition);
				}
			} else {
				// No start point: a pin left from an earlier call is removed, and centering falls
				// back to the taxi.
				if (isStartOrderPinShowed()) {
					hideStartOrderPin();
				}
				if (isCenter) {
					centerOnTaxi();
				}
			}
		} else {
			if (isStartOrderPinShowed()) {
				hideStartOrderPin();
			}
			if (isCenter) {
				centerOnTaxi();
			}
		}
	}

	public void hideStartOrderPin() {
		if (isStartOrderPinShowed()) {
			removeMarkers("MARKER_ORDER_START");
		}
	}

	public boolean isStartOrderPinShowed() {
		return isMarkerExist("MARKER_ORDER_START");
	}

	public void centerStartOrder(BaseOrder pOrder) {
		showStartOrderPin(pOrder, true);
	}

	/**
	 * Mirrors showStartOrderPin for the drop-off point under the MARKER_ORDER_END key.
	 */
	public void showEndOrderPin(BaseOrder pOrder, boolean isCenter) {
		if (pOrder != null) {
			if (pOrder.getOrderEnd() != null) {
				LatLng tmpPosition = new LatLng(pOrder.getOrderEnd().getLatitude(), pOrder.getOrderEnd()
				        .getLongitude());
				if (!isEndOrderPinShowed()) {
					addMarker("MARKER_ORDER_END", tmpPosition);
					changeMarkerIcon("MARKER_ORDER_END", getIcon("MARKER_ORDER_END"));
				}
				if (isCenter) {
					centerCameraPosition(tmpPosition);
				}
			} else {
				if (isEndOrderPinShowed()) {
					hideEndOrderPin();
				}
				if (isCenter) {
					centerOnTaxi();
				}
			}
		} else {
			if (isEndOrderPinShowed()) {
				hideEndOrderPin();
			}
			if (isCenter) {
				centerOnTaxi();
			}
		}
	}

	public void hideEndOrderPin() {
		if (isEndOrderPinShowed()) {
			removeMarkers("MARKER_ORDER_END");
		}
	}

	public boolean isEndOrderPinShowed() {
		return isMarkerExist("MARKER_ORDER_END");
	}

	public void centerEndOrder(BaseOrder pOrder) {
		showEndOrderPin(pOrder, true);
	}

	public void showArrivalOrderRoute(BaseOrder pOrder, boolean isCenter) {
		Log.d("DEBUG_UX1", "showArrivalOrderRoute: " + isCenter + " order: "
		        + (pOrder == null ? "null" : "not null"));
		if (pOrder != null) {
			// The holder returned by getArrivalRoute is dereferenced directly, so only its content
			// may be null.
			Route tmpRoute = pOrder.getArrivalRoute().get();
			if (tmpRoute != null) {
				Log.d("DEBUG_UX1", "showArrivalOrderRoute hasArrivalRoute: " + (tmpRoute != null));

				// addRoute is called whenever a route is present, without first checking
				// isArrivalOrderRouteShowed.
				addRoute(tmpRoute.getRouteItems(), "ROUTE_ORDER_ARRIVAL", getColor("ROUTE_ORDER_ARRIVAL"));
				if (isCenter) {
					Log.d("DEBUG_UX1", "showArrivalOrderRoute center route");
					centerRoute(convertTo(tmpRoute.getRouteItems()));
				}
			} else {

				if (isArrivalOrderRouteShowed()) {
					hideArrivalOrderRoute();
				}
				// Without a route, centering frames the driver's current location and the pickup
				// point. It does nothing if the order has no start, and it expects the locator to
				// have a location.
				if (isCenter) {
					SimpleLocation tmpWrapStart = pOrder.getOrderStart();
					if (tmpWrapStart != null) {
						Log.d("DEBUG_UX1", "showArrivalOrderRoute twoPointCameraCenter: "
						        + mLocator.getSimpleLocation() + " <> " + tmpWrapStart);
						twoPointCameraCenter(new SimpleLocation(mLocator.getSimpleLocation()
						        .getLatitude(), mLocator.getSimpleLocation().getLongitude()),
						        new SimpleLocation(tmpWrapStart.getLatitude(), tmpWrapStart
						                .getLongitude()));

					}
				}
			}
		} else {
			// A null order hides the route but does not recenter, even when isCenter is true.
			if (isArrivalOrderRouteShowed()) {
				hideArrivalOrderRoute();
			}
		}
	}

	public void hideArrivalOrderRoute() {
		if (isArrivalOrderRouteShowed()) {
			removeRoute("ROUTE_ORDER_ARRIVAL");
		}
	}

	public boolean isArrivalOrderRouteShowed() {
		return isRouteExist("ROUTE_ORDER_ARRIVAL");
	}

	public void centerArrivalOrderRoute(BaseOrder pOrder) {
		showArrivalOrderRoute(pOrder, true);
	}

	public void showOrderRoute(BaseOrder pOrder, boolean isCenter) {
		if (pOrder != null) {
			Route tmpRoute = pOrder.getOrderRoute().get();
			if (tmpRoute != null) {
				addRoute(tmpRoute.getRouteItems(), "ROUTE_ORDER", getColor("ROUTE_ORDER"));
				if (isCenter) {
					centerRoute(convertTo(tmpRoute.getRouteItems()));
				}
			} else {

				if (isOrderRouteShowed()) {
					hideOrderRoute();
				}

				// Without a trip route, centering frames pickup and drop-off. If either point is
				// missing, it centers on the taxi and turns follow mode on, so later position
				// updates keep the camera on the driver.
				SimpleLocation tmpEnd = pOrder.getOrderEnd();
				SimpleLocation tmpWrapStart = pOrder.getOrderStart();
				if (isCenter) {
					if ((tmpEnd != null) && (tmpWrapStart != null)) {
						twoPointCameraCenter(new SimpleLocation(tmpWrapStart.getLatitude(),
						        tmpWrapStart.getLongitude()), new SimpleLocation(tmpEnd.getLatitude(),
						        tmpEnd.getLongitude()));
					} else {
						centerOnTaxi();
						setFollowDriverPosition(true);
					}
				}
			}
		} else {
			// For a null order, recentering on the taxi happens only when a trip route was
			// actually showing.
			if (isOrderRouteShowed()) {
				hideOrderRoute();
				if (isCenter) {
					centerOnTaxi();
				}
			}
		}
	}

	public void hideOrderRoute() {
		if (isOrderRouteShowed()) {
			removeRoute("ROUTE_ORDER");
		}
	}

	public boolean isOrderRouteShowed() {
		return isRouteExist("ROUTE_ORDER");
	}

	public void centerOrderRoute(BaseOrder pOrder) {
		showOrderRoute(pOrder, true);
	}

	/**
	 * Clears the map overlays and shows the given items, centering on the one named by center.
	 */
	public void updateMapDecoration(BaseOrder pOrder, String center, String... pItem) {
		// Clearing first removes anything not listed, and lets the pins be added again at current
		// positions instead of keeping old ones.
		clearMapOverlays();

		// Example: passing center "ROUTE_ORDER" with items "MARKER_DRIVER_POSITION", "ROUTE_ORDER"
		// clears the map, draws the taxi without centering, then draws the trip route and centers
		// on it. Unknown keys are skipped, and a null pItem only clears.
		if (pItem != null) {
			for (int i = 0; i < pItem.length; i++) {

				if ("MARKER_DRIVER_POSITION".equals(pItem[i])) {
					// The driver marker has no show method. updateTaxiPosition draws it, and
					// centering on it is a separate call.
					updateTaxiPosition();
					if ("MARKER_DRIVER_POSITION".equals(center)) {
						centerOnTaxi();
					}
				}
				else if ("MARKER_ORDER_START".equals(pItem[i])) {
					showStartOrderPin(pOrder, "MARKER_ORDER_START".equals(center));
				}
				else if ("MARKER_ORDER_END".equals(pItem[i])) {
					showEndOrderPin(pOrder, "MARKER_ORDER_END".equals(center));
				}
				else if ("ROUTE_ORDER_ARRIVAL".equals(pItem[i])) {
					showArrivalOrderRoute(pOrder, "ROUTE_ORDER_ARRIVAL".equals(center));
				}
				else if ("ROUTE_ORDER".equals(pItem[i])) {
					showOrderRoute(pOrder, "ROUTE_ORDER".equals(center));
				}

			}

		}
	}
	

	// //////////////////////////////COMMON
	// method/////////////////////////////////////////////////
	private List<LatLng> convertTo(List<SimpleLocation> s) {
		// Copies the latitude and longitude fields into map LatLngs for centerRoute; a null list
		// gives an empty list.
		List<LatLng > l = new ArrayList<>();
		if (s != null) {
			for (int i = 0; i < s.size(); i++) {
				l.add(new LatLng(s.get(i).latitude, s.get(i).longitude));
			}
		}
		return l;
	}

	/**
	 * @param pKey
	 * @return - default, for ux0, for ux1 or 0
	 */
	protected int getIcon(String pKey) {
		Integer iconId = null;
		if (pKey != null) {
			// A UX type other than 0 or 1 skips the override maps and uses the defaults only.
			int tmpUxType = mPreferencies.getUXType();
			if (tmpUxType == 0) {
				iconId = ux0MapIcons.get(pKey);
			} else if (tmpUxType == 1) {
				iconId = ux1MapIcons.get(pKey);
			}
			if (iconId == null) {
				iconId = defaultMapIcons.get(pKey);
			}
		}
		// Example: UX type 1 with no override for "MARKER_ORDER_START" returns
		// R.drawable.pick_client_icon. An unknown key, or an id below zero, returns 0.
		return iconId == null || iconId.intValue() < 0 ? 0 : iconId.intValue();
	}

	/**
	 * @param pKey
	 * @return - default, for ux0, for ux1 or -1
	 */
	protected int getColor(String pKey) {
		Integer color = null;
		if (pKey != null) {
			// Same lookup order as getIcon, except that UX type 1 reads defaultMapRouteColors,
			// where setColor stores type-1 colors. A missing key yields -1, which as an ARGB int
			// is opaque white.
			int tmpUxType = mPreferencies.getUXType();
			if (tmpUxType == 0) {
				color = ux0MapRouteColors.get(pKey);
			} else if (tmpUxType == 1) {
				color = defaultMapRouteColors.get(pKey);
			}
			if (color == null) {
				color = defaultMapRouteColors.get(pKey);
			}
		}
		return color == null ? -1 : color.intValue();
	}

	/**
	 * Sets a custom resource of driver, start and end point marker. If key is null or blank,
	 * nothing is stored.<br>
	 * 
	 * @param pUXType 0 or 1, other values are ignored
	 * @param pKey - "MARKER_DRIVER_POSITION", "MARKER_ORDER_START", "MARKER_ORDER_END" or other
	 * @param pResource - drawable id
	 * @return this for chaining
	 */
	public AbstractMapExpansionOrder setIcon(int pUXType, String pKey, int pResource) {
		// The blank check trims, so a key of only spaces is rejected. A later call with the same
		// UX type and key overwrites the earlier id.
		if ((pKey != null) && !"".equals(pKey.trim())) {
			if (pUXType == 0) {
				ux0MapIcons.put(pKey, pResource);
			}
			else if (pUXType == 1) {
				ux1MapIcons.put(pKey, pResource);
			}
		}

		return this;
	}

	/**
	 * Sets a custom color of arrival order route and order route. If key is null or blank,
	 * nothing is stored.<br>
	 * 
	 * @param pUXType 0, or 1 which is saved as default; other values are ignored
	 * @param pKey - "ROUTE_ORDER_ARRIVAL", "ROUTE_ORDER" or other
	 * @param pColor - color value
	 * @return this for chaining
	 */
	public AbstractMapExpansionOrder setColor(int pUXType, String pKey, int pColor) {
		if ((pKey != null) && !"".equals(pKey.trim())) {
			if (pUXType == 0) {
				ux0MapRouteColors.put(pKey, pColor);
			} else if (pUXType == 1) {
				// Writing type 1 into the default map replaces the color loaded from resources.
				// Other UX types then also see the new color through getColor's fallback.
				defaultMapRouteColors.put(pKey, pColor);
			}
		}

		return this;
	}
	
	public void showPolygon(){
		// Polygons under the current zone names are removed before they are added again.
		hidePolygon();
		PolygonInfoBean[] zones = DriverDataHelper.getPolygonDataData();
		if(zones != null && zones.length > 0){
			for(int i=0;i<zones.length;i++)
				getMapImpl().addPolygon(zones[i].getName(), zones[i].getPolygons());
		}
	}
	
	public void hidePolygon(){
		PolygonInfoBean[] zones = DriverDataHelper.getPolygonDataData();
		if(zones != null && zones.length > 0){
			for(int i=0;i<zones.length;i++)
				getMapImpl().removePolygon(zones[i].getName());
		}
	}
	
	public void showPolygonCenter(PolygonDataBean[] centers){
		// The earlier center overlay is removed even when the new array is null or empty, so such
		// a call just clears.
		hidePolygonCenter();
		if(centers != null && centers.length > 0){
	        PolygonsItemizedIconOverlay polygonOverlay = new PolygonsItemizedIconOverlay(mContext, null);
	        for(int i =0; i< centers.length;i++){
		        // Title and description are empty; the label comes only from the bitmap icon.
		        Marker tmpMarker = new Marker("","", centers[i].getCenter());
		        // One shared mResolvedAddress view renders every label. Its text is set and it is
		        // snapshotted inside the loop, before the next center overwrites the text.
		        TextView tmpView = (TextView) mResolvedAddress.findViewById(R.id.order_marker_info_start);
		        tmpView.setText(centers[i].getText());
			    Bitmap tmpBitmap = ViewUtils.getViewAsBitmap(mResolvedAddress);
			    tmpMarker.setMarker(new BitmapDrawable(mContext.getResources(), tmpBitmap));
			    polygonOverlay.addItem(tmpMarker);
	        }
	        
			getMapImpl().addPolygonsCenters(polygonOverlay);
		}		
	}
	
	public void hidePolygonCenter(){
		getMapImpl().removePolygonsCenters();
	}
	
	/**
	 * The only handle to the overlay added by showPolygonsData; hidePolygonsData needs this exact
	 * instance to remove it.
	 */
	private PolygonDataOverlay polygonDataOverlay = null;
	public void showPolygonsData(PolygonDataBean[] centers){
		PolygonInfoBean[] zones = DriverDataHelper.getPolygonDataData();
		// With no zones nothing changes, so an overlay already shown stays on the map.
		if(zones != null && zones.length > 0){
			if(polygonDataOverlay != null){
				hidePolygonsData();
			}
			// A new overlay is built on every call rather than the old one being updated.
			polygonDataOverlay = new PolygonDataOverlay(mContext, null);
			polygonDataOverlay.setPolygonGeometryBeans(zones);
			if(centers != null)
				polygonDataOverlay.setPolygonsCenters(centers);
			getMapImpl().addPolygonsData(polygonDataOverlay);
		}
	}
	
	public void hidePolygonsData(){
		if(polygonDataOverlay != null){
			getMapImpl().removePolygonsData(polygonDataOverlay);
			// Reset so that showPolygonsData does not try to remove an overlay that is already
			// gone.
			polygonDataOverlay = null;
		}
	}
	public void hidePolygonsCenters(){
		// Rebuilds the zone overlay with its centers left unset. With no zones, the current
		// overlay stays as it is.
		showPolygonsData(null);
	}
	
	/**
	 * Called by showOrderRoute when it falls back to centering on the taxi.
	 */
	public abstract void setFollowDriverPosition(boolean isFollow);
}
