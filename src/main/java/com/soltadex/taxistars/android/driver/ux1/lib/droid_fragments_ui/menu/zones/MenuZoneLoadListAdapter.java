/*
 * Shows per-zone load rows, each with the zone name, free driver count and order count, and passes
 * clicks on a row's cars or orders area to an IZoneLoadEventManager. setZoneLoad and
 * setSortDirection post work to the injected handler, which refills or re-sorts the shared
 * synchronized list and then notifies observers. A driver app setting picks the mode: 0 sorts and
 * shades rows by free drivers and hides the orders area. Any other value, or no driver bean at
 * all, uses order counts. The setting is read separately in sort and in getView.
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
import com.garnovan.easytaxi.services.mappmodel.driver.v2.ZoneLoadBeanExt;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MenuZoneLoadListAdapter extends BaseAdapter {
	
	/**
	 * Written only inside runnables posted to mHandler, and read by the adapter callbacks.
	 */
	private List<ZoneLoadBean> mData = Collections.synchronizedList(new ArrayList<ZoneLoadBean>());
	@Inject	private Handler mHandler = null;
	@Inject	private Context mContext = null;
	@Inject	private DriverModel mModel = null;

	/**
	 * The comparators read this at sort time, so a direction set here takes effect on the next
	 * posted sort.
	 */
	private SortDirection mSortDirection = SortDirection.DESC;
	/**
	 * Optional; row clicks are dropped while it is null.
	 */
	private IZoneLoadEventManager mManager = null;
	
	public void setEventManager(final IZoneLoadEventManager pManager) {
		mManager = pManager;
	}
	
	public void setZoneLoad(final ZoneLoadBeanExt pZoneLoad) {
		mHandler.post(new Runnable () {
			@Override
			public void run() {
				// A null bean or a null zone list leaves the adapter empty rather than keeping the
				// old rows.
				mData.clear();
				if (pZoneLoad != null && pZoneLoad.getZoneLoadList() != null) {
					mData.addAll(pZoneLoad.getZoneLoadList());
				}
				sort();
				notifyDataSetChanged();
			}
		});
	}
	
	public SortDirection getSortDirection() {
		return mSortDirection;
	}

	/**
	 * Null is ignored. The field changes at once, but the rows are re-sorted only when the posted
	 * runnable runs.
	 */
	public void setSortDirection(final SortDirection pSortDirection) {
		if (pSortDirection != null) {
			mSortDirection = pSortDirection;
			mHandler.post(new Runnable () {
				@Override
				public void run() {
					sort();
					notifyDataSetChanged();
				}
			});
		}
	}
	
	private void sort () {
		DriverBeanWraper wraper = mModel.getDriverBean();
		// With no driver bean, the value 1 falls to the default branch, so the rows sort by order
		// count.
		Integer sorting = wraper != null ? wraper.getDriverAppSettings().getMenuZoneLoadOrdersSettings() : 1;
		
		switch (sorting) {
		case 0: // drivers
			
			Collections.sort(mData, new Comparator<ZoneLoadBean>() {

				@Override
				public int compare(final ZoneLoadBean pLHS, final ZoneLoadBean pRHS) {
					if (pLHS.getFreeDriversCount() != null || pRHS.getFreeDriversCount() != null) {
						// Descending puts larger counts first: lhs 2 and rhs 5 give 3, so rhs goes
						// first. Ascending flips the sign. A null count compares as 0.
						int lhsCount = pLHS.getFreeDriversCount() == null ? 0 : pLHS.getFreeDriversCount();
						int rhsCount = pRHS.getFreeDriversCount() == null ? 0 : pRHS.getFreeDriversCount();
						return ((rhsCount - lhsCount) * (mSortDirection == SortDirection.DESC ? 1 : -1));
					}
					return 0;
				}
			});
			
			break;

		default: // orders
			Collections.sort(mData, new Comparator<ZoneLoadBean>() {

				@Override
				public int compare(final ZoneLoadBean pLHS, final ZoneLoadBean pRHS) {
					// Follows the same rule as the drivers comparator, applied to order counts:
					// with DESC, lhs 1 and rhs 4 return 3, which puts rhs first. Two null counts
					// compare equal, and because Collections.sort is stable, equal rows keep their
					// incoming order.
					if (pLHS.getOrderCount() != null || pRHS.getOrderCount() != null) {
						int lhsCount = pLHS.getOrderCount() == null ? 0 : pLHS.getOrderCount();
						int rhsCount = pRHS.getOrderCount() == null ? 0 : pRHS.getOrderCount();
						return ((rhsCount - lhsCount) * (mSortDirection == SortDirection.DESC ? 1 : -1));
					}
					return 0;
				}
			});
			
			break;
		}
	}

	
	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public ZoneLoadBean getItem(final int pPosition) {
		return mData.get(pPosition);
	}

	@Override
	public long getItemId(final int pPosition) {
		return pPosition;
	}

	@Override
	public View getView(final int pPosition, final View pConvertView, final ViewGroup pParent) {
	    View itemView = LayoutInflater.from(mContext).inflate(R.layout.menu_zone_load_v2_list_item, null);
	    ZoneLoadBean item = mData.get(pPosition);
	    
		TextView txtName = (TextView)itemView.findViewById(R.id.txtMenuZoneLoadV2ListItemName);
		txtName.setText(item.getPolygonName());
	    
	    TextView txtCars = (TextView)itemView.findViewById(R.id.txtMenuZoneLoadV2ListItemCars);
	    // A null count is shown as 0, which matches how the comparators treat it.
	    txtCars.setText(item.getFreeDriversCount() == null ? "0" : "" + item.getFreeDriversCount());
	    
	    TextView txtOrders = (TextView)itemView.findViewById(R.id.txtMenuZoneLoadV2ListItemOrders);
	    txtOrders.setText(item.getOrderCount() != null ? "" + item.getOrderCount() : "0");
	    
	    View llCars = itemView.findViewById(R.id.llMenuZoneLoadListCars);
	    // The bean is carried on the view's tag, so the click listener can recover the row it
	    // belongs to.
	    llCars.setTag(item);
	    llCars.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(final View pView) {
				Object tag = pView.getTag();
				if (tag != null && mManager != null && tag instanceof ZoneLoadBean) {
					mManager.onZoneLoadCarsRequest((ZoneLoadBean)tag);
				}
			}
		});
	    
	    
	    // Check orders settings from driver bean
	    Integer sorting = 1;
		DriverBeanWraper wraper = mModel.getDriverBean();
		if (wraper != null) {
			sorting = wraper.getDriverAppSettings().getMenuZoneLoadOrdersSettings();
		}
		
		// The setting is read again on each call, so rows drawn after a settings change use the
		// new mode even before the list is re-sorted.
		switch (sorting) {
		case 0: // drivers
			itemView.findViewById(R.id.llMenuZoneLoadListOrders).setVisibility(android.view.View.GONE);
			
			int freeDrivers = item.getFreeDriversCount() == null ? 0 : item.getFreeDriversCount();
			
			// Uses three alpha levels of one color: 2 or more free drivers gives the opaque shade,
			// exactly 1 gives the half-transparent one, and 0 or null gives the faint one.
			if (freeDrivers >= 2) {
				itemView.setBackgroundColor(Color.parseColor("#FF2768f4"));
			} else if (freeDrivers > 0 && freeDrivers < 2) {
				itemView.setBackgroundColor(Color.parseColor("#802768f4"));
			} else {
				itemView.setBackgroundColor(Color.parseColor("#1A2768f4"));
			}			
			break;

		default: // orders
			int ordersCount = item.getOrderCount() == null ? 0 : item.getOrderCount();
			
			if (ordersCount >= 2) {
				itemView.setBackgroundColor(Color.parseColor("#FF2768f4"));
			} else if (ordersCount > 0 && ordersCount < 2) {
				itemView.setBackgroundColor(Color.parseColor("#802768f4"));
			} else {
				itemView.setBackgroundColor(Color.parseColor("#1A2768f4"));
			}			

			
			// Only in orders mode does the orders area get a tag and a click listener, which
			// passes the row to onZoneLoadOrderssRequest.
			itemView.findViewById(R.id.llMenuZoneLoadListOrders).setVisibility(android.view.View.VISIBLE);
			
			View llOrders = itemView.findViewById(R.id.llMenuZoneLoadListOrders);
			llOrders.setTag(item);
			llOrders.setOnClickListener(new View.OnClickListener() {			
				@Override
				public void onClick(final View pView) {
					Object tag = pView.getTag();
					if (tag != null && mManager != null && tag instanceof ZoneLoadBean) {
						mManager.onZoneLoadOrderssRequest((ZoneLoadBean)tag);
					}
				}
			});
			
			break;
		}
  	    
		return itemView;
	}
}
