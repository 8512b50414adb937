/*
 * Lists the orders of one zone as rows showing the order number, an optional requested time and
 * the car alias. setZoneLoad posts to the injected handler, which replaces the synchronized list
 * with the given array's entries, or empties it for a null or empty array, and then notifies
 * observers. getView builds each row from one layout, with a fixed background and labels fetched
 * through the preferences.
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
import com.garnovan.easytaxi.services.mappmodel.driver.ZoneLoadOrdersBean;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MenuZoneLoadListOrdersAdapter extends BaseAdapter {
	
	private List<ZoneLoadOrdersBean> mData = Collections.synchronizedList(new ArrayList<ZoneLoadOrdersBean>());
	@Inject	private Handler mHandler = null;
	@Inject	private Context mContext = null;
	@Inject	private IDriverPreferencies preferencies = null;
	@Inject	private DriverModel mModel = null;
	
	public void setZoneLoad(final ZoneLoadOrdersBean[] pOrders) {
		mHandler.post(new Runnable () {
			@Override
			public void run() {
				// Clearing first means a null or empty array leaves no rows from the previous
				// load.
				mData.clear();
				if (pOrders != null && pOrders.length > 0) {
					mData.addAll(Arrays.asList(pOrders));
				}
				notifyDataSetChanged();
			}
		});
	}	
	
	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public ZoneLoadOrdersBean getItem(final int pPosition) {
		return mData.get(pPosition);
	}

	@Override
	public long getItemId(final int pPosition) {
		return pPosition;
	}

	@Override
	public View getView(final int pPosition, final View pConvertView, final ViewGroup pParent) {
	    View itemView = LayoutInflater.from(mContext).inflate(R.layout.menu_zone_load_v2_orders_list_item, null);
	    
	    ZoneLoadOrdersBean item = mData.get(pPosition);
	    
		itemView.setBackgroundColor(Color.parseColor("#2768f4"));

	    TextView txt = (TextView)itemView.findViewById(R.id.txtMenuZoneLoadV2ListItemOrderLabel);
		txt.setText(preferencies.getString(R.string.menuZoneLoadV2OrdersLabel));
	    
		txt = (TextView)itemView.findViewById(R.id.txtMenuZoneLoadV2ListItemCarsLabel);
		txt.setText(preferencies.getString(R.string.menuZoneLoadV2CarsLabel));
		
		txt = (TextView)itemView.findViewById(R.id.txtMenuZoneLoadV2ListItemCars);
	    // A null, empty or whitespace-only alias falls back to " - ".
	    if (item != null && item.getCarAlias() != null && ! "".equals(item.getCarAlias().trim())) {
	        txt.setText(item.getCarAlias());	    	
	    } else {
	        txt.setText(" - ");
	    }
	    
	    txt = (TextView)itemView.findViewById(R.id.txtMenuZoneLoadV2ListItemOrder);
	    // Without an order ID, the row shows " - " even when a requested time exists.
	    if (item != null && item.getOrderID() != null) {
	    	// A requested time above zero is appended as hours and minutes in the driver's time
	    	// zone, so order 57 becomes, for example, "57 / 09:30". A null or zero time shows the
	    	// order ID alone.
	    	if (item.getServiceRequestedTime() != null && item.getServiceRequestedTime() > 0l) {
		    	mModel.getDriverBean();
		    	String soTime = FormatHelper.formatDateTime("HH:mm", DriverDataHelper.getDriverTimeZone(),  item.getServiceRequestedTime());		    	
		        txt.setText(item.getOrderID() + " / " + soTime);
	    	} else {
		        txt.setText(String.valueOf(item.getOrderID()));
	    	}
	    } else {
	        txt.setText(" - ");
	    }
  	    
		return itemView;
	}
}
