/*
 * Backs a list view with cash report rows of date, description and unsigned amount. The rows are
 * supplied through reload, which hands the array to the injected Handler. The posted task installs
 * the array as the list read by getCount, getItem and getView, then invalidates the adapter so the
 * view redraws.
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

/**
 * The list adapter used to represent the cache report
 * 
 */
public class CacheListAdapter extends BaseAdapter
{
	private TextView listLabel;
	private Context mContext = null;
	private IDriverPreferencies mPreferencies = null;
	private Handler mHandler = null;
	/**
	 * Current rows. It is null before the first reload task has run, and the count is zero until
	 * then.
	 */
	private List<TransactionReportBean> data = null;
	
	@Inject
	public CacheListAdapter(Context context, IDriverPreferencies preferencies, Handler handler)
	{
		mContext = context;
		mPreferencies = preferencies;		
		mHandler = handler;
	}
	
	@Override
	public int getCount()
	{
		return data != null ? data.size() : 0;
	}

	@Override
	public TransactionReportBean getItem(int position)
	{
		// Returns null only while no list has been loaded. An out-of-range position throws from
		// List.get.
		return data != null ? data.get(position) : null;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;
		// An empty or unset list returns convertView untouched. Each populated row is a freshly
		// inflated layout.
		if((data != null) && (data.size() > 0))
		{
			view = LayoutInflater.from(mContext).inflate(R.layout.ux1_cache_list_item, null);
			
			SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy|HH:mm");

			// An entry without a date shows the literal N/A instead of a formatted timestamp.
			if (data.get(position).getDate() != null)
			{
				((TextView) view.findViewById(R.id.cacheDate)).setText(
						sdf.format(data.get(position).getDate()));
			}
			else
			{
				((TextView) view.findViewById(R.id.cacheDate))
				.setText("N/A");
			}
			
			TextView description = ((TextView)view.findViewById(R.id.cacheDescription));
			TextView value = ((TextView)view.findViewById(R.id.cacheValue));
			
			description.setText(data.get(position).getDescription());

            Long amount = data.get(position).getAmount();
            // A null amount is formatted as 0.
            value.setText(FormatHelper.formatUnSignedAmount(amount != null ? amount : 0, null));
		}

		return view;
	}
	
	public void reload(final TransactionReportBean[] value)
	{
		// Replacement is deferred to the Handler's thread, so the caller returns before the new
		// rows exist.
		mHandler.post(new Runnable()
		{
			
			@Override
			public void run()
			{
				// Null input is turned into an empty list so the adapter never goes back to
				// holding null.
				data = Arrays.asList(value != null ? value : new TransactionReportBean[0]);
				
				notifyDataSetInvalidated();
			}
			
		});
	}

}
