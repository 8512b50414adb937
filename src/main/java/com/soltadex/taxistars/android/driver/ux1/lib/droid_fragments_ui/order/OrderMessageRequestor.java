/*
 * Holds two string constants whose values equal their names, used as request keys.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order;

public final class OrderMessageRequestor {
	public static final String MAP_OPEN_REQUEST = "MAP_OPEN_REQUEST";
	public static final String MESSAGES_OPEN_REQUESTOR = "MESSAGES_OPEN_REQUESTOR";
}
