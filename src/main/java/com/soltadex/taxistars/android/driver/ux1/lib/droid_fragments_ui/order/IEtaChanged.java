/*
 * Callback that EtaManager invokes with each ETA value a driver taps.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order;

public interface IEtaChanged {
	void etaChanged(Integer eta);
}
