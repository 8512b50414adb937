/*
 * Base class for map screens that wraps an IMapManager and forwards marker, route, camera, zoom,
 * lifecycle, listener and bearing calls to it unchanged. Subclasses supply taxi centering and
 * position updates and may override refresh, which by default returns the expansion itself so
 * calls can chain. The constructor stores the shared collaborators and inflates the
 * resolved-address view once, for subclasses to use.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui.map.expansion;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.LatLng;
import com.soltadex.core.lib.api.ILocator;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.map.IMapManager;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.map.OnMapMoveListener;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class AbstractMapExpansion {
	
	protected IMapManager mMapImpl = null;
	protected View mResolvedAddress = null;
	protected Context mContext = null;
	protected ILocator mLocator = null;
	protected DriverModel mModel = null;
    protected Handler mHandler = null;

	/**
	 * Every forwarding method dereferences mMapImpl without a null check, so pOSMap must be
	 * non-null.
	 */
	public AbstractMapExpansion(IMapManager pOSMap, Context pContext, ILocator pLocator, DriverModel pModel, Handler pHandler) {
		mMapImpl = pOSMap;
		mContext = pContext;
		mLocator = pLocator;
		mModel = pModel;
		mHandler = pHandler;
		// Inflated with a null root, so the view has no parent and is kept unattached in
		// mResolvedAddress.
		mResolvedAddress = LayoutInflater.from(mContext).inflate(R.layout.resolve_address_marker, null);
	}
	
	public IMapManager getMapImpl() {
		return mMapImpl;
	}
	
	public void clearMapOverlays() {
		mMapImpl.clearMapOverlays();
	}
	
	public void addMarker(String pName, LatLng pCenterPoint) {
		mMapImpl.addMarker(pName, pCenterPoint);
	}
	
	/**
	 * With no filter arguments, pFilter arrives as an empty array, which is passed to the map
	 * manager as is.
	 */
	public void showMarkers(HashMap<String, LatLng> pMarkerMap, String ... pFilter) {
		mMapImpl.showMarkers(pMarkerMap, pFilter);
	}
	
	public void removeAllMarkers() {
		mMapImpl.removeAllMarkers();
	}
	
	public void removeAllRoutes() {
		mMapImpl.removeAllRoutes();
	}
	
	public void removeMarkers(String ... pFilter) {
		mMapImpl.removeMarkers(pFilter);
	}
	
	public void removeRoute(String ... pRouteNames) {
		mMapImpl.removeRoute(pRouteNames);
	}
	
	public void addRoute(ArrayList<SimpleLocation> pRoute, String pRouteName, int pRouteStyle) {
		mMapImpl.addRoute(pRoute, pRouteName, pRouteStyle);
	}
	
	public void updateMarkerPosition(String pMarkerName, LatLng pMarkerPosition) {
		mMapImpl.updateMarkerPosition(pMarkerName, pMarkerPosition);
	}
	
	public void changeMarkerIcon(String pMarkerName, Integer pResId) {
		mMapImpl.changeMarkerIcon(pMarkerName, pResId);
	}
	
	/**
	 * Overload taking a Bitmap instead of a resource id; both go straight to the map manager.
	 */
	public void changeMarkerIcon(String pMarkerName, Bitmap pResId){
		mMapImpl.changeMarkerIcon(pMarkerName, pResId);
	}
	
	public void centerCameraPosition(LatLng pCenterPosition) {
		mMapImpl.centerCameraPosition(pCenterPosition);
	}
	
	public void twoPointCameraCenter(SimpleLocation pFirstLoc, SimpleLocation pSecondLoc) {
		mMapImpl.twoPointCameraCenter(pFirstLoc, pSecondLoc);
	}
	
	public void zoomIn() {
		mMapImpl.zoomIn();
	}
	
	public void zoomOut() {
		mMapImpl.zoomOut();
	}
	
	public boolean isMarkerExist(String pMarkerName) {
		return mMapImpl.isMarkerExist(pMarkerName);
	}
	
	public boolean isRouteExist(String pRouteName) {
		return mMapImpl.isRouteExist(pRouteName);
	}
	
	public void setCurrentZoom(float pZoom) {
		mMapImpl.setCurrentZoom(pZoom);
	}
	public float getCurrentZoom() {
		return mMapImpl.getCurrentZoom();
	}
	
	public void placeInHolder(ViewGroup pHolder) {
		mMapImpl.placeInHolder(pHolder);
	}

	/**
	 * pIndex is passed through unchanged; how it places the map within pHolder is up to the map
	 * manager.
	 */
	public void placeInHolder(ViewGroup pHolder, int pIndex) {
		mMapImpl.placeInHolder(pHolder, pIndex);
	}
	
	/**
	 * The three lifecycle methods only forward, so the host must call them from its matching
	 * lifecycle callbacks.
	 */
	public void onPause() {
		mMapImpl.onPause();
	}
	
	public void onResume() {
		mMapImpl.onResume();
	}
	
	public void onDestroy() {
		mMapImpl.onDestroy();
	}
	/**
	 * The points list is forwarded as given; an empty list is left for the map manager to handle.
	 */
	public void centerRoute(List<LatLng> points){
		mMapImpl.centerRoute(points);
	}

	/**
	 * Refresh data in Map
	 */
	public AbstractMapExpansion refresh() {
	  return this;
	}
	
	/**
	 * Move map camera to positon taxi was seen last time
	 */
	public abstract AbstractMapExpansion centerOnTaxi();

	/**
	 * Refresh taxi position on map, if taxi 'offline' show last position,
	 * otherwise taxi state.
	 */
	public abstract AbstractMapExpansion updateTaxiPosition();
	
	/**
	 * Refresh taxi position on map, if taxi 'offline' show last position,
	 * otherwise taxi state.
	 * @param pIndex time intervals after refresh
	 */
	public abstract AbstractMapExpansion updateTaxiPosition(int pIndex);
	
	/**
	 * Null listeners are dropped here, so the map manager never receives one through this method.
	 */
	public void addMapMoveListener(OnMapMoveListener pListener) {
		if (pListener == null)
			return;
		mMapImpl.addMapMoveListener(pListener);
	}

	public void removeMapMoveListener(OnMapMoveListener pListener) {
		if (pListener == null)
			return;
		mMapImpl.removeMapMoveListener(pListener);
	}
	
	public void onBearing(float pBearing) {
		mMapImpl.onBearing(pBearing);
	}

}
