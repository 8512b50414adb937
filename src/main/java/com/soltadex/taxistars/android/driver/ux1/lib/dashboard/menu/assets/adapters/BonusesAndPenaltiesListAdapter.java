/*
 * Backs a list view with bonus and penalty transaction rows, each showing a date, a description
 * and an unsigned amount. A caller passes an array to setBonusesAndPenaltiesList. That method
 * posts a task to the injected Handler, which swaps the array in as the row list and invalidates
 * the adapter. The list view then calls getCount, getItem and getView, which all read that same
 * list.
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
 * The list adapter used to represent the bonus and penalties report
 * 
 */
public class BonusesAndPenaltiesListAdapter extends BaseAdapter
{
    private Context mContext = null;
    private IDriverPreferencies mPreferencies = null;
    /**
     * Rows currently shown. It stays null until the first posted update runs, and getCount reports
     * zero while it is null.
     */
    private List<TransactionReportBean> data = null;
    private Handler mHandler = null;

    /**
     * Built by the injection framework. It holds no rows until setBonusesAndPenaltiesList has been
     * called and its posted task has run.
     */
    @Inject
    public BonusesAndPenaltiesListAdapter(Context context, IDriverPreferencies preferencies, Handler handler)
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
        // A position outside 0..size-1 makes List.get throw IndexOutOfBoundsException. Null is
        // returned only before any list has been set.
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
        // With no rows, the incoming convertView is returned unchanged and may be null. Otherwise
        // a new row is inflated on every call instead of filling convertView.
        if ((data != null) && (data.size() > 0))
        {
            view = LayoutInflater.from(mContext).inflate(R.layout.ux1_bonuses_and_penalties_list_item, null);

            // The pattern gives a two-digit day and month, a four-digit year, a pipe, then 24-hour
            // hours and minutes.
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy|HH:mm");

            if (data.get(position).getDate() != null)
            {
                ((TextView) view.findViewById(R.id.bonusesAndPenaltiesDate)).setText(
                        sdf.format(data.get(position).getDate()));
            }
            else
            {
                ((TextView) view.findViewById(R.id.bonusesAndPenaltiesDate))
                .setText("N/A");
            }

            TextView description = ((TextView) view.findViewById(R.id.bonusesAndPenaltiesDescription));
            TextView value = ((TextView) view.findViewById(R.id.bonusesAndPenaltiesValue));

            description.setText(data.get(position).getDescription());

            Long amount = data.get(position).getAmount();
            // A missing amount is passed as 0, so the field shows a formatted zero rather than
            // staying blank.
            value.setText(FormatHelper.formatUnSignedAmount(amount != null ? amount : 0, null));

        }

        return view;
    }

    public void setBonusesAndPenaltiesList(final TransactionReportBean[] value)
    {
        // The swap runs on the Handler's thread, not the caller's, so the new rows are not visible
        // yet when this method returns.
        mHandler.post(new Runnable()
        {

            @Override
            public void run()
            {
                // A null array becomes an empty list, so later reads see zero rows instead of
                // failing. Arrays.asList returns a fixed-size view backed by the given array.
                data = Arrays.asList(value != null ? value : new TransactionReportBean[0]);
                notifyDataSetInvalidated();
            }

        });
    }
}
