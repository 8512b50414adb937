/*
 * Shows withdrawal transactions as rows of date, description, type label and unsigned amount.
 * setWithdrawalsList posts to the injected Handler, which swaps the backing list and invalidates
 * the view on that Handler's thread. getView inflates a fresh row for each position and maps the
 * record's TransactionType to a localized label through the preferences. The preferences here come
 * in through the constructor, so they are set as soon as the adapter exists.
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

public class WithdrawalListAdapter extends BaseAdapter {

	private Context mContext = null;
	private IDriverPreferencies mPreferencies = null;
	/**
	 * Null until the first posted setWithdrawalsList; getCount reports 0 while it is null.
	 */
	private List<TransactionReportBean> withdrawals = null;
	private Handler mHandler = null;

	@Inject
	public WithdrawalListAdapter(Context context,
			IDriverPreferencies preferencies, Handler handler) {
		mContext = context;
		mPreferencies = preferencies;
		mHandler = handler;
	}

	@Override
	public int getCount() {
		return withdrawals != null ? withdrawals.size() : 0;
	}

	@Override
	public TransactionReportBean getItem(int index) {
		return withdrawals != null ? withdrawals.get(index) : null;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		// With no records, the incoming convertView is returned unchanged. The list view should
		// not ask for rows then, because getCount is 0.
		if (withdrawals != null && withdrawals.size() > 0) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.ux1_withdrawals_list_item, null);
			// Two-digit day and month, four-digit year, a bar, then 24-hour hours and minutes.
			SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy|HH:mm");

			if (withdrawals.get(index).getDate() != null) {
				((TextView) convertView.findViewById(R.id.withdrawalDate))
						.setText(sdf.format(withdrawals.get(index).getDate()));
			} else {
				((TextView) convertView.findViewById(R.id.withdrawalDate))
						.setText("N/A");
			}
			TextView withdrawalDescription = (TextView) convertView
					.findViewById(R.id.withdrawalDescription);
			TextView withdrawalType = (TextView) convertView
					.findViewById(R.id.withdrawalType);
			TextView withdrawalValue = (TextView) convertView
					.findViewById(R.id.withdrawalValue);

			withdrawalDescription.setText(withdrawals.get(index)
					.getDescription());

			// A known type becomes a resource label; a null type repeats the description in the
			// type view.
			if (withdrawals.get(index).getTransactionType() != null) {

				TransactionType type = withdrawals.get(index)
						.getTransactionType();

				switch (type) {

				case BONUS:
					withdrawalType
							.setText(mPreferencies.getString(R.string.bonus));
					break;
				case CASH_PAYMENT:
					withdrawalType
							.setText(mPreferencies
									.getString(R.string.cachePayment));
					break;
				case CASHOUT:
					withdrawalType.setText(mPreferencies
							.getString(R.string.withdrawal));
					break;
				case E_PAYMENT:
					withdrawalType.setText(mPreferencies
							.getString(R.string.electronicPayment));
					break;
				case EXTERNAL_PAYMENT:
					withdrawalType.setText(mPreferencies
							.getString(R.string.externalPayment));
					break;
				case FEE:
					withdrawalType
							.setText(mPreferencies.getString(R.string.fee));
					break;
				// ORDER_FEE and FEE map to the same label.
				case ORDER_FEE:
					withdrawalType
							.setText(mPreferencies.getString(R.string.fee));
					break;
				case PENALTY:
					withdrawalType.setText(mPreferencies
							.getString(R.string.penalty));
					break;
				case TOPUP:
					withdrawalType.setText(mPreferencies
							.getString(R.string.topup));
					break;
				// Types not listed keep the default text of the newly inflated layout.
				default:
					break;

				}
			} else {
				withdrawalType.setText(withdrawals.get(index).getDescription());
			}

			// A null amount is formatted as zero.
			Long amount = withdrawals.get(index).getAmount();
			withdrawalValue
					.setText(FormatHelper.formatUnSignedAmount(
							amount != null ? amount : Long.valueOf(0), null));
		}
		return convertView;
	}

	public void setWithdrawalsList(final TransactionReportBean[] value) {
		// The replacement and notifyDataSetInvalidated run together on the Handler's thread, so
		// getCount and getView always match what the view was told. A null array becomes an empty
		// list. Arrays.asList wraps the given array without copying it.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				withdrawals = Arrays.asList(value != null ? value
						: new TransactionReportBean[] {});
				notifyDataSetInvalidated();
			}
		});
	}
}
