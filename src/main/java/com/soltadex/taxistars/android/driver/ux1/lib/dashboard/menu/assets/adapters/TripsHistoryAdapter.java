/*
 * Shows a driver's past orders as rows of request time with order number, start address, distance,
 * price and a status icon. A caller passes a list to reload, which stores it and invalidates the
 * view directly on the calling thread. Before the first reload the adapter reports a single row,
 * which getView renders as a blank View. Missing fields are shown as "N/A". The order status
 * string is parsed into the bean's OrderStatus enum to choose the icon.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.dashboard.menu.assets.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.inject.Inject;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.easytaxi.services.mappmodel.driver.OrderHistoryReportBean;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;

import java.text.SimpleDateFormat;
import java.util.List;

public class TripsHistoryAdapter extends BaseAdapter {

	private Context mContext = null;
	/**
	 * Held by reference as passed to reload, so changes the caller makes to the list later show in
	 * the rows.
	 */
	private List<OrderHistoryReportBean> mOrderHistory = null;
	private IDriverPreferencies mPreferencies = null;
	
	@Inject
	/**
	 * Adapter basic constructor
	 * @param context
	 */
	public TripsHistoryAdapter(Context context, IDriverPreferencies preferencies) {
		mContext = context;
		mPreferencies = preferencies;
	}
	
	@Override
	public int getCount() {
		// A null list gives a count of 1, not 0. That one row is the empty placeholder built in
		// getView, and getItem returns null for it.
		return mOrderHistory == null ? 1 : mOrderHistory.size();
	}

	@Override
	public OrderHistoryReportBean getItem(int index) {
		return mOrderHistory == null ? null :  mOrderHistory.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	/**
	 * Method used to reload data on list
	 * @param orderHistory
	 */
	public void reload(List<OrderHistoryReportBean> orderHistory) {
		// No Handler is involved here, so this should run on the thread that owns the list view. A
		// null list puts the adapter back into its single-placeholder state.
		mOrderHistory = orderHistory;
		notifyDataSetInvalidated();
	}
	
	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		// A non-null but empty list gives a count of 0, so only the null case reaches the
		// placeholder branch.
		if (mOrderHistory != null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.ux1_menu_trips_row_item, null);
			SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy|HH:mm");
			// The formatted time and "N:" plus the order ID are joined with an HTML line break.
			// Html.fromHtml renders them as two lines in one TextView.
			if (mOrderHistory.get(index).getServiceRequestedTime() != null) {
				((TextView) convertView.findViewById(R.id.dateTextView)).setText(Html.fromHtml(sdf.format(mOrderHistory.get(index).getServiceRequestedTime()) + "<br>N:" + mOrderHistory.get(index).getOrderID()));
			} else {
				((TextView) convertView.findViewById(R.id.dateTextView)).setText("N/A");
			}
			if (mOrderHistory.get(index).getStartAddressResolved() != null) {
				((TextView) convertView.findViewById(R.id.startAddressTextView)).setText(mOrderHistory.get(index).getStartAddressResolved());
			} else {
				((TextView) convertView.findViewById(R.id.startAddressTextView)).setText("N/A");
			}
			// Uses two decimals in the default locale; a distance of 3.456 is shown as "3.46 KM",
			// and a locale with a decimal comma shows "3,46 KM".
			if (mOrderHistory.get(index).getDistance() != null) {
				((TextView) convertView.findViewById(R.id.distanceTextView)).setText(String.format("%.2f KM", mOrderHistory.get(index).getDistance()));
			} else {
				((TextView) convertView.findViewById(R.id.distanceTextView)).setText("N/A");
			}
			// A null or empty formatted price is shown as "N/A".
			String price = FormatHelper.formatUnSignedAmount(mOrderHistory.get(index).getTotalPayment(), null);
			if (price != null) {
				if (price.length() > 0) {
					((TextView) convertView.findViewById(R.id.priceTextView)).setText(price);
				} else {
					((TextView) convertView.findViewById(R.id.priceTextView)).setText("N/A");
				}
			} else {
				((TextView) convertView.findViewById(R.id.priceTextView)).setText("N/A");
			}
			if (mOrderHistory.get(index).getOrderStatus() != null) {
				try {
					// valueOf matches the status string exactly, including case. A string that
					// names no constant throws IllegalArgumentException and goes to the catch
					// below.
					OrderHistoryReportBean.OrderStatus status = OrderHistoryReportBean.OrderStatus.valueOf(mOrderHistory.get(index).getOrderStatus());
					switch (status) {
					case ACCIDENT:
						((TextView) convertView.findViewById(R.id.dateTextView)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_trips_list_fail, 0, 0, 0);
						((TextView) convertView.findViewById(R.id.dateTextView)).setCompoundDrawablePadding(10);
						break;
					case CANCELED_BY_CUSTOMER:
						((TextView) convertView.findViewById(R.id.dateTextView)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_trips_list_fail, 0, 0, 0);
						((TextView) convertView.findViewById(R.id.dateTextView)).setCompoundDrawablePadding(10);
						break;
					case CANCELED_BY_DRIVER:
						((TextView) convertView.findViewById(R.id.dateTextView)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_trips_list_fail, 0, 0, 0);
						((TextView) convertView.findViewById(R.id.dateTextView)).setCompoundDrawablePadding(10);
						break;
					// COMPLETED is the only status that gets the success icon. Every other status,
					// listed or not, gets the failure icon, each with 10 pixels of padding.
					case COMPLETED:
						((TextView) convertView.findViewById(R.id.dateTextView)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_trips_list_ok, 0, 0, 0);
						((TextView) convertView.findViewById(R.id.dateTextView)).setCompoundDrawablePadding(10);
						break;
					case NO_CLIENT:
						((TextView) convertView.findViewById(R.id.dateTextView)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_trips_list_fail, 0, 0, 0);
						((TextView) convertView.findViewById(R.id.dateTextView)).setCompoundDrawablePadding(10);
						break;
					case TERMINATED:
						((TextView) convertView.findViewById(R.id.dateTextView)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_trips_list_fail, 0, 0, 0);
						((TextView) convertView.findViewById(R.id.dateTextView)).setCompoundDrawablePadding(10);
						break;
					default:
						((TextView) convertView.findViewById(R.id.dateTextView)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_trips_list_fail, 0, 0, 0);
						((TextView) convertView.findViewById(R.id.dateTextView)).setCompoundDrawablePadding(10);
						break;
					}
				} catch (IllegalArgumentException e) {
					// An unknown status is logged and the row keeps no icon; the rest of the row
					// is already filled in.
					GuiceIngector.getLogger().logExceptions(e);
				}
			}
		} else {
			// This is the blank row behind the count of 1 that is reported before any data is
			// loaded.
			convertView = new View(mContext);
		}
		return convertView;
	}
}
