/*
 * Orders zone load driver entries by their driver info, delegating entirely to that value's own
 * compareTo.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.zones;

import com.garnovan.easytaxi.services.mappmodel.driver.ZoneLoadDriversBean;

import java.util.Comparator;

class DriverInfoComparator implements Comparator<ZoneLoadDriversBean> {
	
	@Override
	public int compare(ZoneLoadDriversBean lhs, ZoneLoadDriversBean rhs) {
		return lhs.getDriverInfo().compareTo(rhs.getDriverInfo());
	}

}
