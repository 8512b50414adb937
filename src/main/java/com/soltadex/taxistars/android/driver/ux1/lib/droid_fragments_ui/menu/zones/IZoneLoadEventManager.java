package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.zones;

import com.garnovan.easytaxi.services.mappmodel.driver.ZoneLoadBean;

/**
 * The menu fragments structure is:
 * - DFMenuZoneLoadMain
 *   - DFMenuZoneLoadList
 *   - DFMenuZoneLoadDetailsCarsList or DFMenuZoneLoadDetailsOrdersList
 * 
 * DFMenuZoneLoadMain responsible for creation adequate navigation between this fragments 
 */
public interface IZoneLoadEventManager {
	/**
	 * This request replaces list to cars detailed list.
	 * 
	 * @param zoneLoad
	 */
	public void onZoneLoadCarsRequest(ZoneLoadBean zoneLoad);

	/**
	 * This request replaces list to orders detailed list.
	 * 
	 * @param zoneLoad
	 */
	public void onZoneLoadOrderssRequest(ZoneLoadBean zoneLoad);

	/**
	 * Base zone load list.
	 */
	public void onZoneLoadListRequest();
}
