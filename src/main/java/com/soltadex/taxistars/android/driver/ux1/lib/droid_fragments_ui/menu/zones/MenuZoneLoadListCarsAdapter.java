/*
 * Lists the drivers of one zone as rows, each with a car alias and a localized driver state.
 * setZoneLoad posts to the injected handler, where the synchronized list is replaced by the given
 * array's entries and observers are notified. A null or empty array leaves the list empty. getView
 * builds every row from the same layout, with a fixed background color and labels fetched through
 * the preferences.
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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MenuZoneLoadListCarsAdapter extends BaseAdapter {
	
	private List<ZoneLoadDriversBean> mData = Collections.synchronizedList(new ArrayList<ZoneLoadDriversBean>());
	@Inject	private Handler mHandler = null;
	@Inject	private Context mContext = null;
	@Inject	private IDriverPreferencies preferencies = null;
	
	public void setZoneLoad(final ZoneLoadDriversBean[] pDrivers) {
		mHandler.post(new Runnable () {
			@Override
			public void run() {
				// This runs on the handler's thread, so clearing, refilling and notifying happen
				// there in sequence rather than on the caller's thread.
				mData.clear();
				if (pDrivers != null && pDrivers.length > 0) {
					mData.addAll(Arrays.asList(pDrivers));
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
	public ZoneLoadDriversBean getItem(final int pPosition) {
		return mData.get(pPosition);
	}

	@Override
	public long getItemId(final int pPosition) {
		return pPosition;
	}

	@Override
	public View getView(final int pPosition, final View pConvertView, final ViewGroup pParent) {
	    View itemView = LayoutInflater.from(mContext).inflate(R.layout.menu_zone_load_v2_cars_list_item, null);
	    
	    ZoneLoadDriversBean item = mData.get(pPosition);
	    
		itemView.setBackgroundColor(Color.parseColor("#2768f4"));
	    
	    TextView txt = (TextView)itemView.findViewById(R.id.txtMenuZoneLoadV2ListItemCarsLabel);
		txt.setText(preferencies.getString(R.string.menuZoneLoadV2CarsLabel));
		
		
	    txt = (TextView)itemView.findViewById(R.id.txtMenuZoneLoadV2ListItemCars);
	    // A null, empty or whitespace-only alias shows as " - ". A non-blank alias is shown
	    // untrimmed.
	    if (item != null && item.getCarAlias() != null && ! "".equals(item.getCarAlias().trim())) {
	        txt.setText(item.getCarAlias());	    	
	    } else {
	        txt.setText(" - ");
	    }
	    
	    
	    txt = (TextView)itemView.findViewById(R.id.txtMenuZoneLoadV2ListItemDriverState);
	    if (item != null && item.getDriverState() != null) {
	    	String driverState = item.getDriverState();
	    	String strState = " - ";

	    	// Only the three known state codes map to a label. Any other code, like a missing one,
	    	// shows " - ".
	    	if ("DRV_STATE_BREAK".equals(driverState)) {
	    		strState = preferencies.getString(R.string.stateButtonInBreak);
	    	} else if ("DRV_STATE_BUSY".equals(driverState)) {
	    		strState = preferencies.getString(R.string.stateButtonBusy);
	    	} else if ("DRV_STATE_FREE".equals(driverState)) {
	    		strState = preferencies.getString(R.string.stateButtonFree);
	    	}

	    	txt.setText(strState);
	    } else {
	        txt.setText(" - ");
	    }
  	    
		return itemView;
	}
}
