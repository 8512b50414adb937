/*
 * A driver map controller that keeps the taxi marker at the locator's position, optionally
 * following it with the camera, and shows a resolved address for a long-pressed point in a text
 * marker. The constructor registers it for the map manager's long-press, move and navigation
 * events, and starts a GPS bearing provider when auto-rotate is enabled. Follow mode is a shared
 * flag: cmdCenterMe sets it, the order-centering commands and gesture moves clear it, and
 * updateTaxiPosition reads it. Each geocoding task reports back with a UUID, and only the newest
 * request's result reaches the marker, posted through the handler.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui.map.expansion;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.mapbox.mapboxsdk.api.ILatLng;
import com.soltadex.core.lib.api.ILocator;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.core.lib.api_impl.geo.chain.GeocoderChain;
import com.soltadex.core.lib.api_impl.geo.chain.OMGInternalAddressFormat;
import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.map.IMapManager;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.map.OnMapMoveListener;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.utils.ViewUtils;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.ResolveAddressViaChainTask;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;
import com.garnovan.taxi.android.lib.map.IMapLongPressListener;
import com.garnovan.taxi.android.lib.map.MapLatLng;
import com.garnovan.taxi.android.lib.map.MapNavigationListener;

import java.util.UUID;

@Singleton
public class DriverMapExpansion extends AbstractMapExpansionOrder implements IMapLongPressListener,
        ITaskOnComplete<String>, OnMapMoveListener, MapNavigationListener, IMapCommands {
	private GeocoderChain<OMGInternalAddressFormat, OMGInternalAddressFormat[]> mGeoTool = null;
	private boolean isFollowDriverPosition = false;
	/**
	 * Id of the newest address request. It is replaced on each long press, so callbacks from
	 * earlier tasks are dropped.
	 */
	private UUID currentUUID = null;

	private float lastBearing = 0;

	@Inject
	public DriverMapExpansion(IMapManager iMapManager, Context pContext,
	        IDriverPreferencies preferencies, ILocator locator, DriverModel model,
	        Handler handler,
	        GeocoderChain<OMGInternalAddressFormat, OMGInternalAddressFormat[]> pGeoTool) {
		super(iMapManager, pContext, preferencies, locator, model, handler);

		iMapManager.addMapLongPressListener(this);
		iMapManager.addMapMoveListener(this);
		iMapManager.setMapNavigationListener(this);

		mGeoTool = pGeoTool;

		// The provider is started or skipped once, here. onBearing still checks the preference on
		// every reading.
		if (mPreferencies.isMapAutoRotateEnabled()) {
			enableAutoRotation();
		} else {
			disableAutoRotation();
		}

	}

	@Override
	public AbstractMapExpansion updateTaxiPosition(int icon) {
		// With no location yet, this returns without creating the marker. The icon is applied only
		// when the marker is first created; later calls just move it and ignore icon.
		SimpleLocation tmpLocation = mLocator.getSimpleLocation();
		if (tmpLocation == null) {
			return this;
		}
		LatLng tmpLatLng = new LatLng(tmpLocation.getLatitude(), tmpLocation.getLongitude());
		if (!mMapImpl.isMarkerExist("MARKER_DRIVER_POSITION")) {
			mMapImpl.addMarker("MARKER_DRIVER_POSITION", tmpLatLng);
			mMapImpl.changeMarkerIcon("MARKER_DRIVER_POSITION", icon);
		} else {
			updateMarkerPosition("MARKER_DRIVER_POSITION", tmpLatLng);
		}

		// In follow mode the camera is recentered on every position update.
		if (isFollowDriverPosition) {
			centerTaxiWithoutUpdate();
		}
		return this;
	}

	@Override
	public AbstractMapExpansion updateTaxiPosition() {
		updateTaxiPosition(getIcon("MARKER_DRIVER_POSITION"));
		return this;
	}

	@Override
	public AbstractMapExpansion centerOnTaxi() {
		// Updating first ensures the marker exists whenever a location is known, which
		// centerTaxiWithoutUpdate requires.
		updateTaxiPosition();
		centerTaxiWithoutUpdate();
		return this;
	}

	private void centerTaxiWithoutUpdate() {
		// Does nothing without a location or until the driver marker exists. centerOnTaxi creates it
		// first.
		SimpleLocation tmpLocation = mLocator.getSimpleLocation();
		if (tmpLocation != null && mMapImpl.isMarkerExist("MARKER_DRIVER_POSITION")) {
			LatLng tmpLatLng = new LatLng(tmpLocation.getLatitude(), tmpLocation.getLongitude());
			mMapImpl.centerCameraPosition(tmpLatLng);
		}
	}

	@Override
	public void onMapLongPress(ILatLng point) {
		// The new UUID makes this the current request; callbacks from any earlier task still
		// running will be ignored.
		currentUUID = UUID.randomUUID();

		SimpleLocation tmpLocation = new SimpleLocation(point.getLatitude(), point.getLongitude());
		ResolveAddressViaChainTask tmpTask = new ResolveAddressViaChainTask(tmpLocation, mGeoTool,
		        mPreferencies.getAppLanguage(), this, currentUUID, 0);
		tmpTask.execute();

		// Only one resolve marker exists at a time, so the old one is removed before adding it at
		// the new point.
		if (mMapImpl.isMarkerExist("MARKER_RESOLVE_ADDRESS")) {
			mMapImpl.removeMarkers("MARKER_RESOLVE_ADDRESS");
		}
		mMapImpl.addMarker("MARKER_RESOLVE_ADDRESS",
		        new LatLng(point.getLatitude(), point.getLongitude()));

		// This placeholder stays until onComplete or onError replaces it.
		setMarkerText("MARKER_RESOLVE_ADDRESS",
		        mPreferencies.getString(R.string.mapResolvingAddress));
	}

	private void setMarkerText(String marker, String text) {
		// Shares mResolvedAddress with showPolygonCenter: the text is written into the view, which
		// is then rendered into the bitmap used as the marker icon.
		TextView tmpView = (TextView) mResolvedAddress
		        .findViewById(R.id.order_marker_info_start);
		tmpView.setText(text);

		changeMarkerIcon(marker, ViewUtils.getViewAsBitmap(mResolvedAddress));
	}

	@Override
	public void onComplete(final String responce, final UUID pUUID) {
		// The UUID is checked before posting and again inside the runnable, because a newer long
		// press can replace currentUUID in between.
		if (pUUID.equals(currentUUID)) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					if (pUUID.equals(currentUUID)) {
						setMarkerText("MARKER_RESOLVE_ADDRESS", responce);
					}
				}
			});
		}
	}

	@Override
	public void onError(Throwable error, final UUID pUUID) {
		if (pUUID.equals(currentUUID)) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					if (pUUID.equals(currentUUID)) {
						setMarkerText("MARKER_RESOLVE_ADDRESS", "unable to resolve address");
					}
				}
			});
		}
	}

	/**
	 * @return the isFollowDriverPosition
	 */
	public boolean isFollowDriverPosition() {
		return isFollowDriverPosition;
	}

	/**
	 * @see com.garnovan.taxi.android.driver.lib.android_impl.ui.map.expansion.AbstractMapExpansionOrder#setFollowDriverPosition(boolean)
	 */
	@Override
	public void setFollowDriverPosition(boolean isFollowDriverPosition) {
		this.isFollowDriverPosition = isFollowDriverPosition;
	}

	// //////////////////////////////////////MAP TILT COMPASS
	// ///////////////////////////////////////////////////
	private GpsLocationProvider locationProvider = null;

	/**
	 * Stores the bearing in the model and notifies about the change.
	 */
	public void setBearing(float pValue) {
		mModel.setBearing(pValue);
		mModel.notifyForChanges();
	}
	
	@Override
	public void onBearing(float pValue) {
		// With auto-rotate on, readings pass straight through. Otherwise any reading that differs
		// from lastBearing is replaced by 0. Example: a reading of 45 sets lastBearing to 0 and
		// passes 0 on; a following reading of 0 matches, so nothing is passed.
		if (mPreferencies.isMapAutoRotateEnabled()) {
			super.onBearing(pValue);
		} else {
			if (Float.compare(pValue, lastBearing) != 0) {
				lastBearing = 0f;
				super.onBearing(lastBearing);
			}
		}
	}

	public void enableAutoRotation() {
		// The null check stops repeated calls from starting a second provider. disableAutoRotation
		// sets it back to null, so a later enable starts a new one.
		if (locationProvider == null) {
			locationProvider = new GpsLocationProvider(mContext, this);
			locationProvider.startLocationProvider();
		}
	}

	public void disableAutoRotation() {
		if (locationProvider != null) {
			locationProvider.stopLocationProvider();
			locationProvider = null;
		}
	}

	@Override
	public void onMapCenterChanging(MapLatLng pSource, int pRotation, int pZoom) {
		// 10: the map was moved by a gesture
		if (pRotation == 10) {
			isFollowDriverPosition = false;
		}
	}

	@Override
	public void onMove() {
	}

	@Override
	public void cmdCenterMe(boolean pIsFollowMe) {
		cmdCenterMe(pIsFollowMe, true);
	}

	@Override
	public void cmdCenterMe(boolean pIsFollowMe, boolean pIsNeedResolveAddress) {
		// Resolving goes through onMapLongPress, so it also moves the resolve-address marker to
		// the driver and replaces any pending request.
		if (pIsNeedResolveAddress) {
			SimpleLocation myLocation = mLocator.getSimpleLocation();
			if (myLocation != null) {
				onMapLongPress(new com.mapbox.mapboxsdk.geometry.LatLng(myLocation.getLatitude(),
				        myLocation.getLongitude()));
			}
		}

		centerOnTaxi();
		setFollowDriverPosition(pIsFollowMe);
	}

	@Override
	public void cmdCenterOrderStartPoint(BaseOrder order) {
		centerStartOrder(order);
		// Follow mode is cleared so the next position update does not pull the camera away from
		// the pickup point.
		setFollowDriverPosition(false);
	}

	@Override
	public void cmdCenterOrderEndPoint(BaseOrder order) {
		centerEndOrder(order);
		setFollowDriverPosition(false);
	}

	@Override
	public void cmdCenterOrderArrivalRoute(BaseOrder order) {
		centerArrivalOrderRoute(order);
		setFollowDriverPosition(false);
	}

	@Override
	public void cmdCenterOrderRoute(BaseOrder order) {
		centerOrderRoute(order);
		// Set after centerOrderRoute, so it overrides the true that showOrderRoute sets when it
		// falls back to the taxi.
		setFollowDriverPosition(false);
	}

	@Override
	public void cmdZoomIn() {
		zoomIn();

	}

	@Override
	public void cmdZoomOut() {
		zoomOut();
	}
}
