/*
 * Order applied by the zone load list comparators.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.zones;

public enum SortDirection {
	ASC,
	DESC;
}
