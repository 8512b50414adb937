/*
 * List adapter that renders one zone load row per ZoneLoadBean, with a running number, the polygon
 * name and the free-driver count on a coloured background. reload swaps in a copy of the new list
 * on the injected Handler and notifies the list. Until data arrives, the adapter reports a single
 * placeholder row with a no-records label.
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
import com.garnovan.easytaxi.services.mappmodel.driver.ZoneLoadBean;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;

import java.util.ArrayList;
import java.util.List;

public class MenuZoneAdapter extends BaseAdapter {

	private Context						mContext		= null;
	private ArrayList<ZoneLoadBean>		mZoneData		= null;
	private IDriverPreferencies			mPreferencies	= null;
	private Handler						mHandler		= null;

	/**
	 * Constructor
	 * 
	 * @param context
	 *            Context
	 */
	@Inject
	public MenuZoneAdapter(Context context, IDriverPreferencies preferencies, Handler handler) {
		super();
		mContext = context;
		mPreferencies = preferencies;
		mHandler = handler;
	}

	public void reload(final List<ZoneLoadBean> data) {
		// postAtFrontOfQueue runs the swap ahead of other queued messages; copying means later
		// changes to the caller's list do not reach the adapter.
		mHandler.postAtFrontOfQueue(new Runnable() {

			@Override
			public void run() {
				mZoneData = (data == null ? null : new ArrayList<ZoneLoadBean>(data));
				notifyDataSetChanged();
			}
		});
	}

	@Override
	public int getCount() {
		// A null list still counts as one row so the placeholder text appears; an empty list gives
		// zero rows.
		return (mZoneData == null ? 1 : (mZoneData.size()));
	}

	@Override
	public Object getItem(int position) {
		// Returns null when there is no data or the list is empty.
		return (mZoneData != null && mZoneData.size() > 0 ? mZoneData.get(position) : null);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = null;
		if (mZoneData != null) {
			rowView = LayoutInflater.from(mContext).inflate(R.layout.menu_zone_fragment_list_item, null);
		} else {
			rowView =  new TextView(mContext);
			((TextView)rowView).setTextColor(Color.BLACK);
			((TextView)rowView).setText(mPreferencies.getString(R.string.menuZoneHeaderListItemNoRecordsLabel));
		}

		if (mZoneData != null) {
			((TextView) rowView.findViewById(R.id.txtMenuZoneListItemNumber)).setText("" + (position + 1));
			((TextView) rowView.findViewById(R.id.txtMenuZoneListItemZone)).setText(mZoneData.get(position).getPolygonName());

			Integer freeDriverCount = mZoneData.get(position).getFreeDriversCount();
			// Colour bands: 0 to 3 free drivers is green, 4 to 7 orange, and anything else,
			// including negatives, red; 3 matches the first test, so it is green.
			if (freeDriverCount >= 0 && freeDriverCount <= 3) {
				((TextView) rowView.findViewById(R.id.txtMenuZoneListItemEmployment)).setBackgroundResource(R.drawable.menu_zone_busy_green_layer_list);
			} else if (freeDriverCount >= 3 && freeDriverCount <= 7) {
				((TextView) rowView.findViewById(R.id.txtMenuZoneListItemEmployment)).setBackgroundResource(R.drawable.menu_zone_busy_orange_layer_list);
			} else {
				((TextView) rowView.findViewById(R.id.txtMenuZoneListItemEmployment)).setBackgroundResource(R.drawable.menu_zone_busy_red_layer_list);
			}
			((TextView) rowView.findViewById(R.id.txtMenuZoneListItemEmployment)).setText(freeDriverCount.toString());
		}
		return rowView;
	}
}
