/*
 * Feeds a ListView with the taxi meter's non-zero measurables, taking them from the
 * TaxiMeterAndroid singleton. update() reads the current list on the caller's thread and then
 * applies it on the UI thread. Each row is rendered through a data-binding layout bound to one
 * bean.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.taxistars.android.driver.ux1.lib.OrderTravelingTaxiMeterMeasurableListItemBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.taxi_meter.TaxiMeterAndroid;
import com.garnovan.taxi.android.driver.lib.android_impl.taxi_meter.TaxiMeterMeasurableBean;

import java.util.ArrayList;
import java.util.List;

public class TaxiMeterMuasurableaListAdapter extends BaseAdapter {

    /**
     * Adapter-owned copy of the measurables; it is only changed inside the UI-thread runnable in
     * update(), so getCount and getView read it on the same thread.
     */
    private List<TaxiMeterMeasurableBean> items = new ArrayList<>();
    private Context context = null;


    //region--------------------------CONSTRUCTOR BLOCK-----------------------------------
    public TaxiMeterMuasurableaListAdapter(Context context){
        this.context = context;
    }
    //endregion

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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row every call and binds the bean at this position to it.
        OrderTravelingTaxiMeterMeasurableListItemBinding binding= DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.order_traveling_taxi_meter_measurables_list_item, parent, false);
        binding.setItem(getItem(position));
        return binding.getRoot();
    }

    public void update(){
        List<TaxiMeterMeasurableBean> data = TaxiMeterAndroid.getInstance().getMeasurablesNotZero();
        OmgApplication.getInstance().executeOnUIThread(new Runnable() {
            @Override
            public void run() {
                // A null result from the taxi meter leaves the current rows unchanged.
                if (data != null) {
                    // The list is replaced only when the count changes: if items holds 3 beans and
                    // data also holds 3 with different amounts, nothing is copied and no redraw is
                    // requested.
                    if (items.size() != data.size()) {
                        items.clear();
                        items.addAll(data);
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }
}
