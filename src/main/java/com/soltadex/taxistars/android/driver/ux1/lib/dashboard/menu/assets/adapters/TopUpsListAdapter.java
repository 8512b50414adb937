/*
 * Shows top-up transactions as rows of date, description, type label and unsigned amount.
 * setTopUpsList posts to the injected Handler, which replaces the backing list and invalidates the
 * view on that Handler's thread. getView inflates one row per record and turns the record's
 * TransactionType into a localized label through the preferences object. The preferences are
 * field-injected, so injection must finish before any row with a type is drawn.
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
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionType;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

public class TopUpsListAdapter extends BaseAdapter {

	/**
	 * Unlike the other collaborators, this one is set by field injection and not through the
	 * constructor. It stays null until the injector fills it, and the type switch in getView
	 * dereferences it.
	 */
	@Inject private IDriverPreferencies mPreferencies = null;
	private Context mContext = null;
	/**
	 * Null until the first posted setTopUpsList; getCount reports 0 while it is null.
	 */
	private List<TransactionReportBean> topups = null;
	private Handler mHandler = null;

	@Inject
	public TopUpsListAdapter(Context context, Handler handler) {
		mContext = context;
		mHandler = handler;
	}

	@Override
	public int getCount() {
		return topups != null ? topups.size() : 0;
	}

	@Override
	public TransactionReportBean getItem(int index) {
		return topups != null ? topups.get(index) : null;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		// If there are no records, convertView is returned as given. getCount is then 0, so this
		// branch should not be reached by the list view.
		if (topups != null && topups.size() > 0) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.ux1_topups_list_item, null);
			SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy|HH:mm");
			
			if (topups.get(index).getDate() != null) {
				((TextView) convertView.findViewById(R.id.topupDate)).setText(sdf.format(topups.get(index).getDate()));
			} else {
				((TextView) convertView.findViewById(R.id.topupDate)).setText("N/A");
			}
			TextView topupDescription = (TextView) convertView.findViewById(R.id.topupDescription);
			TextView topupType = (TextView) convertView.findViewById(R.id.toppupType);
			TextView topupValue = (TextView) convertView.findViewById(R.id.topupValue);
			
			topupDescription.setText(topups.get(index).getDescription());
			
			// A known type gets a label from the string resources; a null type falls back to the
			// description text.
			if (topups.get(index).getTransactionType() != null) {
				
				TransactionType type = topups.get(index).getTransactionType();
				
				switch (type) {
				
				case BONUS:
					topupType.setText(mPreferencies.getString(R.string.bonus));
					break;
				case CASH_PAYMENT:
					topupType.setText(mPreferencies.getString(R.string.cachePayment));
					break;
				case CASHOUT:
					topupType.setText(mPreferencies.getString(R.string.withdrawal));
					break;
				case E_PAYMENT:
					topupType.setText(mPreferencies.getString(R.string.electronicPayment));
					break;
				case EXTERNAL_PAYMENT:
					topupType.setText(mPreferencies.getString(R.string.externalPayment));
					break;
				case FEE:
					topupType.setText(mPreferencies.getString(R.string.fee));
					break;
				// Order fees and plain fees share one label, so the two cannot be told apart in
				// the row.
				case ORDER_FEE:
					topupType.setText(mPreferencies.getString(R.string.fee));
					break;
				case PENALTY:
					topupType.setText(mPreferencies.getString(R.string.penalty));
					break;
				case TOPUP:
					topupType.setText(mPreferencies.getString(R.string.topup));
					break;
				// Any type not listed leaves the type view with whatever text the freshly inflated
				// layout gives it.
				default:
					break;
					
				}
			} else {
				// Here the description appears twice in the row, once in each view.
				topupType.setText(topups.get(index).getDescription());
			}
			
			Long amount = topups.get(index).getAmount();
			// A null amount is shown as a formatted zero.
			topupValue.setText(FormatHelper.formatUnSignedAmount(amount != null ? amount : Long.valueOf(0), null));
		}
		return convertView;
	}
	
    public void setTopUpsList(final TransactionReportBean[] value) {
    	// The list swap and the invalidate run together on the Handler's thread, so readers never
    	// see a new list before the view is notified. A null array becomes an empty list.
    	mHandler.post(new Runnable() {
			@Override
			public void run() {
				topups = Arrays.asList(value != null ? value : new TransactionReportBean[]{});
				notifyDataSetInvalidated();
			} 
		});
    }
}
