/*
 * Declares map camera commands: zooming in and out, centering on the device with optional
 * animation flags, and centering on an order's arrival route, start point, end point or route.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.map;

import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;

public interface IMapCommands {
	public void cmdZoomIn();

	public void cmdZoomOut();

	public void cmdCenterMe(boolean forceAnimation);
	
	public void cmdCenterMe(boolean forceAnimation, boolean forceAnimationZoomOut);

	public void cmdCenterOrderArrivalRoute(BaseOrder order);

	public void cmdCenterOrderStartPoint(BaseOrder order);

	public void cmdCenterOrderEndPoint(BaseOrder order);

	public void cmdCenterOrderRoute(BaseOrder order);
}
