/*
 * Callback that receives a link string; opening it is left to implementers.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order;

public interface IOpenLink {
	abstract void openLink(String link);
}
