/*
 * Contract for a view-backed screen piece: show, refresh, tear down, destroy, keep its host
 * container, report visibility overall or per state.
 */
package com.soltadex.core.lib.android_impl.ui;

import android.view.View;
import android.view.ViewGroup;

public interface IFragment {
    public View getView();

    public void showView();

    public void refresh();

    public void teardown();

    public void destroy();

    ViewGroup getHost();

    void setHost(ViewGroup host);

    boolean isVisible();
    
    public boolean isVisible(String state);
}
