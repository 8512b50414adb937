/*
 * Supplies grid cells for the taximeter's UI measurables, each cell being a data-bound item that
 * shows one measurable bean. The singleton's measurables are added to the adapter's own list once,
 * at construction, so later additions there appear only in a newly built adapter. Each cell gets
 * either a switch handler or a count handler, chosen by the bean's isMeasurableSwitch flag.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.TravellingUIMeasurablesItem;
import com.garnovan.taxi.android.driver.lib.android_impl.taxi_meter.ITaximeterMeasurablesActions;
import com.garnovan.taxi.android.driver.lib.android_impl.taxi_meter.TaxiMeterAndroid;
import com.garnovan.taxi.android.driver.lib.android_impl.taxi_meter.TaxiMeterMeasurableBean;

import java.util.ArrayList;
import java.util.List;

public class TaximeterUIMeasurablesAdapter extends BaseAdapter {
	private List<TaxiMeterMeasurableBean> items = new ArrayList<TaxiMeterMeasurableBean>();
	private Context context = null;
	
	public TaximeterUIMeasurablesAdapter(Context ctx){
		context = ctx;
		
		items.addAll(TaxiMeterAndroid.getInstance().getUIMeasurables());
	}
	
	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public TaxiMeterMeasurableBean getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, which stays consistent because the list is filled only
		// in the constructor.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new binding is inflated on every call; convertView is not reused.
		TravellingUIMeasurablesItem binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.end_trip_add_prefs_grid_item, parent, false);
		TaxiMeterMeasurableBean bean = getItem(position);
		binding.setMeasurable(bean);
		if(bean.isMeasurableSwitch()){
			binding.setMeasurableAsSwitch(new ITaximeterMeasurablesActions.MeasurableAsSwitch() {
				@Override
				public void changeAmont(TaxiMeterMeasurableBean measurableBean) {
					if(measurableBean!=null){
						// Each handler passes the bean's current amount into that bean's own
						// switch, increase or decrease method, so the bean itself decides the new
						// value.
						measurableBean.switchAmount(measurableBean.getAmount().get());
					}
				}
			});
		}else{
			binding.setMeasurableAsCount(new ITaximeterMeasurablesActions.MeasurableAsCount() {
				@Override
				public void increaseAmont(TaxiMeterMeasurableBean measurableBean) {
					if(measurableBean!=null){
						measurableBean.increaseAmount(measurableBean.getAmount().get());
					}
				}
				@Override
				public void decreaseAmont(TaxiMeterMeasurableBean measurableBean) {
					if(measurableBean!=null){
						measurableBean.decreaseAmount(measurableBean.getAmount().get());
					}
				}
			});
		}
		return binding.getRoot();
	}
}
