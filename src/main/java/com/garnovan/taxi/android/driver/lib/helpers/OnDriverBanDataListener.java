package com.garnovan.taxi.android.driver.lib.helpers;

/**
 * BanHelper.syncDriverBanData calls one of these per completed request.
 */
public interface OnDriverBanDataListener {

    /** Ban data changed */
    void onChanged();

    /** No ban data received from server */
    void onNoNewBan();

}
