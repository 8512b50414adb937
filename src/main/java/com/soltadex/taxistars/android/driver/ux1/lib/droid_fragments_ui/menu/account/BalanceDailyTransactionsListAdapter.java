/*
 * Supplies the rows of a driver's daily transaction list. A fragment hands over an array through
 * setTopUpsList, which replaces the backing list on the injected Handler's thread and invalidates
 * the list. getView then builds each row from one TransactionReportBean, showing its date, its
 * description, a type label looked up through the preferences, and the unsigned amount with a
 * currency string. The list field is shared between that posted Runnable and the adapter getters,
 * so the view sees a new list only after the post has run.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.account;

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

public class BalanceDailyTransactionsListAdapter extends
		BaseAdapter {
	
	/**
	 * Gives day.month.four-digit-year, a vertical bar, then 24-hour hours and minutes;
	 * SimpleDateFormat copies the bar as a literal because it is not a pattern letter.
	 */
	private static final String TIME_FORMAT = "dd.MM.yyyy|HH:mm";
	
	/**
	 * Field-injected, so it is null until the injector fills it; getView needs it to look up every
	 * type label.
	 */
	@Inject
	private IDriverPreferencies mPreferencies = null;
	
	private Context mContext = null;
	private Handler mHandler = null;
	/**
	 * Null until the Runnable from setTopUpsList first runs; getCount and getItem treat null as an
	 * empty list.
	 */
	private List<TransactionReportBean> transactions = null;

	@Inject
	public BalanceDailyTransactionsListAdapter(Context context,
			Handler handler) {
		super();
		mContext = context;
		mHandler = handler;
	}

	@Override
	public int getCount() {
		return transactions != null ? transactions.size() : 0;
	}

	@Override
	public TransactionReportBean getItem(int position) {
		// Returns null only before any list is set; once a list is set, an out-of-range position
		// throws from List.get.
		return transactions != null ? transactions.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id names a row slot, not a transaction, and
		// changes meaning when the list is replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ListView asks for rows only while getCount is above zero, so this test fails only when
		// no list is set; the passed convertView is then returned as given.
		if (transactions != null && transactions.size() > 0) {
			// A new row is inflated on every call, and the passed convertView is replaced.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.ux1_topups_list_item, null);
			
			// A new formatter is built for each row, using the device's default locale.
			SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT);
			
			if (transactions.get(position).getDate() != null) {
				((TextView) convertView.findViewById(R.id.topupDate)).setText(sdf.format(transactions.get(position).getDate()));
			} else {
				((TextView) convertView.findViewById(R.id.topupDate)).setText("N/A");
			}
			
			TextView txtInstitution = (TextView) convertView.findViewById(R.id.topupDescription);
			TextView txtType = (TextView) convertView.findViewById(R.id.toppupType);
			TextView txxtTopupValue = (TextView) convertView.findViewById(R.id.topupValue);

			txtInstitution.setText(transactions.get(position).getDescription());
			
			TransactionType transactionType = transactions.get(position).getTransactionType();
			// ORDER_FEE and FEE both show the fee label; any type not listed reaches default and
			// leaves the type view with the text the layout gives it.
			if (transactionType != null) {
				switch (transactionType) {
	
				case ORDER_FEE: {
					txtType.setText(mPreferencies.getString(R.string.fee));
					break;
				}
				case CASH_PAYMENT: {
					txtType.setText(mPreferencies.getString(R.string.cachePayment));
					break;
				}
				case EXTERNAL_PAYMENT: {
					txtType.setText(mPreferencies.getString(R.string.externalPayment));
					break;
				}
				case FEE: {
					txtType.setText(mPreferencies.getString(R.string.fee));
					break;
				}
				case E_PAYMENT: {
					txtType.setText(mPreferencies.getString(R.string.electronicPayment));
					break;
				}
				case BONUS: {
					txtType.setText(mPreferencies.getString(R.string.bonus));
					break;
				}
				case PENALTY: {
					txtType.setText(mPreferencies.getString(R.string.penalty));
					break;
				}
				case TOPUP: {
					txtType.setText(mPreferencies.getString(R.string.topup));
					break;
				}
				case CASHOUT: {
					txtType.setText(mPreferencies.getString(R.string.withdrawal));
					break;
				}
	
				default: {
					// nothing
					break;
				}
				}
			} else {
				// With no type, the description appears in both the description view and the type
				// view.
				txtType.setText(transactions.get(position).getDescription());
			}
			
			// Value
			Long value = transactions.get(position).getAmount();
			String currency = mContext.getResources().getString(R.string.currency);
			// A null amount is shown as zero; the value goes to the formatter with the currency
			// string read from resources.
			txxtTopupValue.setText(FormatHelper.formatUnSignedAmount(value != null ? value : 0, currency));
		}
		return convertView;
	}

	public void setTopUpsList(
			final TransactionReportBean[] value) {

		// Posting runs the swap and notifyDataSetInvalidated on the Handler's thread after the
		// caller returns, so getCount keeps reporting the old list until the Runnable runs.
		mHandler.post(new Runnable() {
			
			@Override
			public void run() {
				// A null array becomes an empty list; Arrays.asList wraps the given array without
				// copying it, so the rows read from the caller's array.
				transactions = value != null ? Arrays
						.asList(value)
						: Arrays.asList(new TransactionReportBean[0]);

				notifyDataSetInvalidated();
			}
		});

	}


}
