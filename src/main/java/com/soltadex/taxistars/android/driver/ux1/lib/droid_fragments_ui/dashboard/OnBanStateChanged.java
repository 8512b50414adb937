/*
 * Callback receiving the current ban; the dashboard treats null as no ban.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard;

import com.garnovan.easytaxi.services.mappmodel.driver.BanBean;

/**
 * Оповещение об изменении состояния
 */

public interface OnBanStateChanged
{
	public void onBan(BanBean banBean);
}
