/*
 * Backs a list of zone drivers. setZoneDetails copies and sorts the incoming list on the handler's
 * thread, and getCount, getItem and getView read that copy to draw one text row per driver. While
 * no list has been set, or after null is passed, the adapter reports one row and draws a plain
 * black TextView that holds the no-records label from the preferences.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.zones;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.inject.Inject;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.easytaxi.services.mappmodel.driver.ZoneLoadDriversBean;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MenuZoneDetailsAdapter extends BaseAdapter {

	private Context mContext = null;
	private IDriverPreferencies mPreferencies = null;
	private Handler mHandler = null;
	/**
	 * Null until data arrives. While it is null, getCount reports a single placeholder row and
	 * getItem returns null for that row.
	 */
	private List<ZoneLoadDriversBean> mListZoneDetails = null;
	
	@Inject
	public MenuZoneDetailsAdapter (Context pContext, IDriverPreferencies pPreferencies,  Handler pHandler) {
	    mContext = pContext;
	    mPreferencies = pPreferencies;
	    mHandler = pHandler;
	}
	
	@Override
	public int getCount() {
		if (mListZoneDetails == null) {
			return 1;
		}
		return mListZoneDetails.size();
	}

	@Override
	public Object getItem(final int pPosition) {
		if (mListZoneDetails == null) {
			return null;
		}
		return mListZoneDetails.get(pPosition);
	}

	@Override
	public View getView(final int pPosition, final View pConvertView, final ViewGroup pParent) {
		View conv = null;
		
		// The inflated item layout is used only when real entries exist. Otherwise a bare TextView
		// is built, so the cast to TextView in the placeholder branch below succeeds.
		if (mListZoneDetails != null && mListZoneDetails.size() > 0) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
		    conv = inflater.inflate(R.layout.menu_zone_details_fragment_list_item, null);			
		} else {
			TextView txt = new TextView(mContext);
		    txt.setTextColor(Color.BLACK);
			conv = txt;			
		}
		
		if (mListZoneDetails != null && mListZoneDetails.size() > 0) {
			TextView txtMenuZoneDetailsListItemInfo = (TextView)conv.findViewById(R.id.txtMenuZoneDetailsListItemInfo);
			txtMenuZoneDetailsListItemInfo.setText(mListZoneDetails.get(pPosition).getDriverInfo());
		} else {
			TextView txt = (TextView)conv;
			txt.setText(mPreferencies.getString(R.string.menuZoneHeaderListItemNoRecordsLabel));
		}

		return conv;
	}

	public void setZoneDetails(final List<ZoneLoadDriversBean> pZoneDetails) {
		// Posted to the front of the handler's queue, so the swap runs before other pending
		// messages. Because the list is copied, later changes to the caller's list do not reach
		// the adapter.
		mHandler.postAtFrontOfQueue(new Runnable () {

			@Override
			public void run() {
				mListZoneDetails =  (pZoneDetails == null)? null : new ArrayList<ZoneLoadDriversBean>(pZoneDetails);
				if (mListZoneDetails != null) {
					Collections.sort(mListZoneDetails, new DriverInfoComparator());
				}
				notifyDataSetInvalidated();
			}
		});
	}
	
	@Override
	public long getItemId(final int pPosition) {
		return pPosition;
	}

}
