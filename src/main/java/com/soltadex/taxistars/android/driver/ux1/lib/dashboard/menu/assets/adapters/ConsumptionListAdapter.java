/*
 * Backs a list view with consumption transactions. Each row shows a date, a description, a
 * localized type label and an unsigned amount. setConsumptionList posts a task to the injected
 * Handler. That task replaces the transaction list and invalidates the adapter, and the list view
 * then pulls rows through getCount, getItem and getView. getView maps each TransactionType to a
 * label taken from the injected preferences, so those preferences must be able to resolve the
 * label strings.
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
 * The list adapter used to represent the consumption report
 * 
 */
public class ConsumptionListAdapter extends BaseAdapter
{
    private Context mContext = null;
    private IDriverPreferencies mPreferencies = null;
    private Handler mHandler = null;
    // List of transactions
    private List<TransactionReportBean> consumption = null;

    /**
     * Injected constructor. The preferences object is needed later by getView to look up the type
     * labels.
     */
    @Inject
    public ConsumptionListAdapter(Context context, IDriverPreferencies preferencies, Handler handler)
    {
        mContext = context;
        mPreferencies = preferencies;
        mHandler = handler;
    }

    @Override
    public int getCount()
    {
        return consumption != null ? consumption.size() : 0;
    }

    @Override
    public TransactionReportBean getItem(int position)
    {
        // Null is returned only before a list has been set. Positions beyond the list size throw
        // IndexOutOfBoundsException from List.get.
        return consumption != null ? consumption.get(position) : null;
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
        // With an unset or empty list, the given convertView is returned as is and may be null.
        // Otherwise every call inflates a new row.
        if ((consumption != null) && (consumption.size() > 0))
        {
            view = LayoutInflater.from(mContext).inflate(R.layout.ux1_consumption_list_item, null);

            // Display date
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy|HH:mm");

            // An entry without a date shows N/A instead of a formatted date.
            if (consumption.get(position).getDate() != null)
            {
                ((TextView) view.findViewById(R.id.consumptionDate)).setText(
                        sdf.format(consumption.get(position).getDate()));
            }
            else
            {
                ((TextView) view.findViewById(R.id.consumptionDate))
                .setText("N/A");
            }
            // Display transaction details
            TextView description = ((TextView) view.findViewById(R.id.consumptionDescription));
            // Type label view. Its text depends on the transaction type resolved below.
            TextView type = ((TextView) view.findViewById(R.id.consumptionType));
            TextView value = ((TextView) view.findViewById(R.id.consumptionValue));

            description.setText(consumption.get(position).getDescription());
            // Handle null transaction type
            TransactionType transactionType = consumption.get(position).getTransactionType();
            // A null type skips the switch and falls back to the description text.
            if (transactionType != null)
            {
                // Any type not listed below sets no text, so the label keeps whatever the freshly
                // inflated layout holds.
                switch (transactionType)
                {
                    // The cash label comes from the string resource named cachePayment.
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
                    // FEE and ORDER_FEE both display the same fee label, so they cannot be told
                    // apart in this list.
                    case FEE:
                        type.setText(mPreferencies.getString(R.string.fee));
                        break;
                    case ORDER_FEE:
                        type.setText(mPreferencies.getString(R.string.fee));
                        break;
                    case TOPUP:
                        type.setText(mPreferencies.getString(R.string.topup));
                        break;
                    // CASHOUT is shown with the withdrawal label.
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
                // In this case the description appears in both the description and type fields.
                type.setText(consumption.get(position).getDescription());
            }
            Long amount = consumption.get(position).getAmount();
            // A null amount is shown as a formatted 0.
            value.setText(FormatHelper.formatUnSignedAmount(amount != null ? amount : 0, null));
        }

        return view;
    }

    public void setConsumptionList(final TransactionReportBean[] value)
    {
        // The list is replaced on the Handler's thread, not the caller's, so rows update only
        // after the posted task runs.
        mHandler.post(new Runnable()
        {

            @Override
            public void run()
            {
                // A null array turns into an empty list. Arrays.asList returns a fixed-size view
                // over the given array.
                consumption = Arrays.asList(value != null ? value : new TransactionReportBean[0]);
                notifyDataSetInvalidated();
            }

        });
    }
}
