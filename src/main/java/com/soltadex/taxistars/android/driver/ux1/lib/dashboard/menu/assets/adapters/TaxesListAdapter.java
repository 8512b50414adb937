/*
 * Shows a list of transaction records as rows of date, description and unsigned amount. A caller
 * hands over an array through setTaxesList, which posts to the injected Handler so that the list
 * is replaced and the view told to rebuild on the Handler's thread. getView then inflates one row
 * per record. Until the first array arrives the list is null and the adapter reports no rows.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.dashboard.menu.assets.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.inject.Inject;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionReportBean;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

public class TaxesListAdapter extends BaseAdapter {

	private Context mContext = null;
	private IDriverPreferencies mPreferencies = null;
	/**
	 * Stays null until the first posted setTaxesList runs. After that it is never null, because a
	 * null array becomes an empty list.
	 */
	private List<TransactionReportBean> data = null;
	private Handler mHandler = null;
	
	@Inject
	public TaxesListAdapter(Context context, IDriverPreferencies preferencies, Handler handler) {		
		mContext = context;
		mPreferencies = preferencies;
		mHandler = handler;
	}

	@Override
	public int getCount() {
		return data != null ? data.size() : 0;
	}

	@Override
	public TransactionReportBean getItem(int index) {
		return data != null ? data.get(index) : null;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		// An empty or missing list leaves convertView untouched. getCount is 0 in that case, so
		// the list view should not ask for rows.
		if (data != null && data.size() > 0) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.ux1_taxes_list_item, null);
			TextView taxesDescription = (TextView) convertView.findViewById(R.id.taxesDescription);
			TextView taxesValue = (TextView) convertView.findViewById(R.id.taxesValue);
			// The pattern gives a two-digit day, month and four-digit year, then a bar, then
			// 24-hour hours and minutes.
			SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy|HH:mm");
			
			if (data.get(index).getDate() != null) {
				((TextView) convertView.findViewById(R.id.taxesDate)).setText(sdf.format(data.get(index).getDate()));
			} else {
				((TextView) convertView.findViewById(R.id.taxesDate)).setText("N/A");
			}
			taxesDescription.setText(data.get(index).getDescription());
			Long value = data.get(index).getAmount();
			// A missing amount is formatted as zero rather than passed on as null.
			taxesValue.setText(FormatHelper.formatUnSignedAmount(value != null ? value : Long.valueOf(0), null));
		}
		return convertView;
	}
	
    public void setTaxesList(final TransactionReportBean[] value) {
    	// Both the list swap and notifyDataSetInvalidated run inside the posted Runnable. This
    	// keeps getCount and getView from seeing a new list before the view has been told about
    	// it.
    	mHandler.post(new Runnable() {
			@Override
			public void run() {
				// Arrays.asList wraps the given array rather than copying it, so later changes to
				// that array show in the rows.
				data = Arrays.asList(value != null ? value : new TransactionReportBean[]{});
				notifyDataSetInvalidated();
			}
		});
    }
}
