/*
 * Callback run when the user confirms a POS payment success dialog.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.pos;

public interface OnPositiveClickListener {
	abstract public void onPositiveClick();
}
