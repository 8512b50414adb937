/*
 * Order info fragment that loads the model's current order while it is being constructed.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order;

public class CurrenOrderInfoFragment extends DFOrderInfo {

	public CurrenOrderInfoFragment() {
		super();
		setOrder(mModel.getOrderBean());
	}

}
