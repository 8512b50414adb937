/*
 * Backs a list view with recent transactions. It reuses the consumption row layout and view ids,
 * and each row shows a date, a description, a localized type label and an unsigned amount.
 * setLastTransaction posts a task to the injected Handler. That task replaces the transaction list
 * and invalidates the adapter, after which getCount, getItem and getView read rows from it. Type
 * labels are resolved through the injected preferences from string resources.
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

public class LastTransactionListAdapter extends BaseAdapter
{
    private Context mContext = null;
    private IDriverPreferencies mPreferencies = null;
    private Handler mHandler = null;
    /**
     * Transactions shown in the list. It is null until the first posted update runs, and getCount
     * treats null as zero rows.
     */
    private List<TransactionReportBean> transactions = null;

    @Inject
    public LastTransactionListAdapter(Context context, IDriverPreferencies preferencies, Handler handler)
    {
        mContext = context;
        mPreferencies = preferencies;
        mHandler = handler;
    }

    @Override
    public int getCount()
    {
        return transactions != null ? transactions.size() : 0;
    }

    @Override
    public TransactionReportBean getItem(int position)
    {
        // Returns null only before any list is set. An invalid position throws from List.get.
        return transactions != null ? transactions.get(position) : null;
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
        // If there are no rows, convertView is returned unchanged and can be null. If there are
        // rows, a new row view is inflated each time.
        if ((transactions != null) && (transactions.size() > 0))
        {
            // The row layout and the ids looked up below belong to the consumption item, so
            // changing that layout also changes this list.
            view = LayoutInflater.from(mContext).inflate(R.layout.ux1_consumption_list_item, null);

            // Display date
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy|HH:mm");

            // Missing dates are rendered as the literal N/A.
            if (transactions.get(position).getDate() != null)
            {
                ((TextView) view.findViewById(R.id.consumptionDate)).setText(
                        sdf.format(transactions.get(position).getDate()));
            }
            else
            {
                ((TextView) view.findViewById(R.id.consumptionDate))
                .setText("N/A");
            }
            // Display transaction details
            TextView description = ((TextView) view.findViewById(R.id.consumptionDescription));
            TextView type = ((TextView) view.findViewById(R.id.consumptionType));
            TextView value = ((TextView) view.findViewById(R.id.consumptionValue));

            description.setText(transactions.get(position).getDescription());
            // Handle null transaction type
            TransactionType transactionType = transactions.get(position).getTransactionType();
            // Only a non-null type goes through the label switch. Null falls back to the
            // description.
            if (transactionType != null)
            {
                // Enum values without a case set no text, which leaves the label as inflated from
                // the layout.
                switch (transactionType)
                {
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
                    // FEE and ORDER_FEE share one label, so both show the same fee text.
                    case FEE:
                        type.setText(mPreferencies.getString(R.string.fee));
                        break;
                    case ORDER_FEE:
                        type.setText(mPreferencies.getString(R.string.fee));
                        break;
                    case TOPUP:
                        type.setText(mPreferencies.getString(R.string.topup));
                        break;
                    // CASHOUT maps to the withdrawal label.
                    case CASHOUT:
                        type.setText(mPreferencies.getString(R.string.withdrawal));
                        break;
                    // EXTERNAL_PAYMENT has its own label, separate from electronic payments.
                    case EXTERNAL_PAYMENT:
                        type.setText(mPreferencies.getString(R.string.externalPayment));
                        break;
                }
            }
            else
            {
                // With no type, the description is repeated in the type field.
                type.setText(transactions.get(position).getDescription());
            }
            Long amount = transactions.get(position).getAmount();
            // A null amount is replaced by 0 before formatting.
            value.setText(FormatHelper.formatUnSignedAmount(amount != null ? amount : 0, null));
        }

        return view;
    }

    public void setLastTransaction(final TransactionReportBean[] value)
    {
        // The new list takes effect only once the Handler runs the task on its own thread, not
        // when this method returns.
        mHandler.post(new Runnable()
        {

            @Override
            public void run()
            {
                // A null array yields an empty list, so the adapter keeps a non-null list after
                // any update.
                transactions = Arrays.asList(value != null ? value : new TransactionReportBean[0]);
                notifyDataSetInvalidated();
            }

        });
    }
}
