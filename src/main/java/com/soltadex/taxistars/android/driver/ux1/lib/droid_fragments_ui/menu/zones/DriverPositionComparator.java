/*
 * Orders zone load driver entries by ascending driver position, comparing the int values directly;
 * for example, positions 2 and 5 give -1, so position 2 sorts first.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.zones;

import com.garnovan.easytaxi.services.mappmodel.driver.ZoneLoadDriversBean;

import java.util.Comparator;

class DriverPositionComparator implements Comparator<ZoneLoadDriversBean> {

	@Override
	public int compare(ZoneLoadDriversBean lhs, ZoneLoadDriversBean rhs) {
		if (lhs.getDriverPosition().intValue() < rhs.getDriverPosition().intValue())
			return (-1); // lhs is smaller
		if (lhs.getDriverPosition().intValue() == rhs.getDriverPosition().intValue())
			return (0); // Values are equal
		return (1); // (lhs > rhs)
	}

}
