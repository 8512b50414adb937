package com.garnovan.taxi.android.driver.lib.android_impl.ui;

/**
 * Reads the key=value entries of a view's tag, e.g. "vis_state=A|B;inv_state=C;loc=textKey".
 * Entries are separated by ';'; a value runs from the first '=' to the end of its entry.
 */
public class ViewTagParser {

	public static final String ENTRY_SEPARATOR = ";";

	/**
	 * @return the value of the first entry whose trimmed key equals the key, or null when the tag
	 *         has no such entry
	 */
	public static String getViewTagValueByKey(String key, String tag) {
		if (key == null || tag == null) {
			return null;
		}

		for (String entry : tag.split(ENTRY_SEPARATOR)) {
			int idx = entry.indexOf('=');
			if (idx > 0 && key.equals(entry.substring(0, idx).trim())) {
				return entry.substring(idx + 1);
			}
		}
		return null;
	}
}
