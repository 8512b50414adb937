/*
 * Backs a list view with profit report transactions. Each row shows a date, a description, a
 * localized type label and an unsigned amount. setProfitList posts a task to the injected Handler
 * that replaces the row list and invalidates the adapter. The list view then calls getCount,
 * getItem and getView, which read that list. Type labels come from the injected preferences,
 * looked up from string resources by TransactionType.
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

/**
 * The list adapter used to represent the profit report
 * 
 */
public class ProfitListAdapter extends BaseAdapter
{
    private Context mContext = null;
    private IDriverPreferencies mPreferencies = null;
    private Handler mHandler = null;
    /**
     * Current profit rows. The field is null before the first posted update, and the count is zero
     * during that time.
     */
    private List<TransactionReportBean> data = null;

    /**
     * Created by injection. Rows appear only after setProfitList has been called and its posted
     * task has run.
     */
    @Inject
    public ProfitListAdapter(Context context, IDriverPreferencies preferencies, Handler handler)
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
        // Null is returned only when no list is set. Out-of-range positions throw
        // IndexOutOfBoundsException.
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
        // An empty or unset list returns the incoming convertView, possibly null. Otherwise a
        // fresh profit row is inflated on each call.
        if ((data != null) && (data.size() > 0))
        {
            view = LayoutInflater.from(mContext).inflate(R.layout.ux1_profit_list_item, null);

            // Set the date
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy|HH:mm");

            // A null date is displayed as N/A.
            if (data.get(position).getDate() != null)
            {
                ((TextView) view.findViewById(R.id.profitDate)).setText(
                        sdf.format(data.get(position).getDate()));
            }
            else
            {
                ((TextView) view.findViewById(R.id.profitDate))
                .setText("N/A");
            }
            // Set transaction details
            TextView description = ((TextView) view.findViewById(R.id.profitDescription));
            // This label is filled from the transaction type below, or from the description if the
            // type is null.
            TextView type = ((TextView) view.findViewById(R.id.profitType));
            TextView value = ((TextView) view.findViewById(R.id.profitValue));

            description.setText(data.get(position).getDescription());
            // Handle null transaction type
            TransactionType transactionType = data.get(position).getTransactionType();
            if (transactionType != null)
            {
                // Enum values without a case leave this label with the text from the inflated
                // layout.
                switch (transactionType)
                {
                    // The cash payment label is the string resource named cachePayment.
                    case CASH_PAYMENT:
                        type.setText(mPreferencies.getString(R.string.cachePayment));
                        break;
                    case E_PAYMENT:
                        type.setText(mPreferencies.getString(R.string.electronicPayment));
                        break;
                    case BONUS:
                        type.setText(mPreferencies.getString(R.string.bonus));
                        break;
                    case PENALTY:
                        type.setText(mPreferencies.getString(R.string.penalty));
                        break;
                    case FEE:
                        type.setText(mPreferencies.getString(R.string.fee));
                        break;
                    // ORDER_FEE reuses the FEE label, so both appear as the same text.
                    case ORDER_FEE:
                        type.setText(mPreferencies.getString(R.string.fee));
                        break;
                    case TOPUP:
                        type.setText(mPreferencies.getString(R.string.topup));
                        break;
                    // CASHOUT appears under the withdrawal label.
                    case CASHOUT:
                        type.setText(mPreferencies.getString(R.string.withdrawal));
                        break;
                    case EXTERNAL_PAYMENT:
                        type.setText(mPreferencies.getString(R.string.externalPayment));
                        break;
                }
            }
            else
            {
                // Without a type, the description is shown again in the type field.
                type.setText(data.get(position).getDescription());
            }
            Long amount = data.get(position).getAmount();
            // A missing amount is formatted as 0 so the value field is never left empty.
            value.setText(FormatHelper.formatUnSignedAmount(amount != null ? amount : 0, null));
        }

        return view;
    }

    public void setProfitList(final TransactionReportBean[] value)
    {
        // The swap runs later on the Handler's thread, so callers must not expect new rows right
        // after this returns.
        mHandler.post(new Runnable()
        {

            @Override
            public void run()
            {
                // A null array becomes an empty list. Arrays.asList gives a fixed-size list backed
                // by the given array.
                data = Arrays.asList(value != null ? value : new TransactionReportBean[0]);
                notifyDataSetInvalidated();
            }

        });
    }
}
