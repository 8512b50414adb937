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
 * The list adapter used to represent the electronic payments report
 * 
 */
public class EPaymentsListAdapter extends BaseAdapter
{
    private Context mContext = null;
    private IDriverPreferencies mPreferencies = null;
    private Handler mHandler = null;
    private List<TransactionReportBean> data = null;

    @Inject
    public EPaymentsListAdapter(Context context, IDriverPreferencies preferencies, Handler handler)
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
        if ((data != null) && (data.size() > 0))
        {
            view = LayoutInflater.from(mContext).inflate(R.layout.ux1_epayments_list_item, null);

            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy|HH:mm");

            if (data.get(position).getDate() != null)
            {
                ((TextView) view.findViewById(R.id.ePaymentsDate)).setText(
                        sdf.format(data.get(position).getDate()));
            }
            else
            {
                ((TextView) view.findViewById(R.id.ePaymentsDate))
                .setText("N/A");
            }

            TextView description = ((TextView) view.findViewById(R.id.ePaymentsDescription));
            TextView value = ((TextView) view.findViewById(R.id.ePaymentsValue));

            description.setText(data.get(position).getDescription());

            Long amount = data.get(position).getAmount();
            value.setText(FormatHelper.formatUnSignedAmount(amount != null ? amount : 0, null));
        }

        return view;
    }

    public void setEPaymentsList(final TransactionReportBean[] value)
    {
        mHandler.post(new Runnable()
        {

            @Override
            public void run()
            {
                data = Arrays.asList(value != null ? value : new TransactionReportBean[0]);
                notifyDataSetInvalidated();
            }

        });
    }
}
