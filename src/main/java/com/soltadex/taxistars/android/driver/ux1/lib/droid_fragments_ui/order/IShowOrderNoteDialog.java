/*
 * Callback asking its implementer to show a note dialog with the given text, using the supplied
 * Context.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order;

import android.content.Context;

public interface IShowOrderNoteDialog {
    public void showOrderNoteDialog(Context context,String text);
}
