/*
 * Checks how ViewTagParser reads key=value entries from a view tag. Entries are separated by
 * semicolons, a space after a semicolon is allowed, and values may contain | or *. An absent key,
 * a null tag or a tag with no = gives null.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ViewTagParserTest {

	private static final String TAG = "vis_state=DRV_STATE_FREE|DRV_STATE_BUSY; inv_state=*;loc=menuTitle";

	@Test
	public void readsEachEntryByKey() {
		assertEquals("DRV_STATE_FREE|DRV_STATE_BUSY", ViewTagParser.getViewTagValueByKey("vis_state", TAG));
		assertEquals("*", ViewTagParser.getViewTagValueByKey("inv_state", TAG));
		assertEquals("menuTitle", ViewTagParser.getViewTagValueByKey("loc", TAG));
		assertEquals("menuProfileChangePasswordButtonBack",
				ViewTagParser.getViewTagValueByKey("loc", "loc=menuProfileChangePasswordButtonBack"));
	}

	@Test
	public void missingKeyOrTagGivesNull() {
		assertNull(ViewTagParser.getViewTagValueByKey("vis_state", "loc=menuTitle"));
		// "state" is a suffix of vis_state and inv_state, so only a whole-key match may count.
		assertNull(ViewTagParser.getViewTagValueByKey("state", TAG));
		assertNull(ViewTagParser.getViewTagValueByKey("loc", null));
		assertNull(ViewTagParser.getViewTagValueByKey("loc", "menuTitle"));
	}
}
