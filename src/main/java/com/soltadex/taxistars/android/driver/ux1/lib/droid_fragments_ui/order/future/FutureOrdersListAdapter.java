/*
 * Backs a list of future orders, where each row is a data-bound list item layout whose binding
 * receives the FutureOrderWrapper at that position. dataChanged replaces the whole content in one
 * posted Runnable. Clearing, refilling and the change notification therefore run together on the
 * injected Handler's thread, not on the caller's.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.future;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.inject.Inject;
import com.soltadex.taxistars.android.driver.ux1.lib.FutureOrdersListItemBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.TSArrayListAdapter;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.FutureOrderWrapper;

import java.util.List;

public class FutureOrdersListAdapter extends TSArrayListAdapter<FutureOrderWrapper>
{
    @Inject
    private Handler mHandler = null;

    private Context context;

    @Inject
    public FutureOrdersListAdapter(Context context)
    {
        super();
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        try
        {
            FutureOrdersListItemBinding binding = null;

            // A recycled row keeps its binding, so rebinding it avoids another inflation. A view
            // that was not made by data binding yields null here and falls through to inflation.
            if(null!=convertView)
                binding = (FutureOrdersListItemBinding)DataBindingUtil.getBinding(convertView);

            if (null == binding)
                binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.future_orders_lits_item, null, false);

            binding.setFutureOrder(getItem(position));

            return binding.getRoot();

        }catch (IndexOutOfBoundsException e)
        {
            // A position past the current list end asks for a redraw and returns the recycled view
            // as is, or a fresh unbound row when there is none.
            this.notifyDataSetChanged();

            if (null == convertView)
                convertView = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.future_orders_lits_item, null, false).getRoot();
        }

        return convertView;
    }

    public void dataChanged(final List<FutureOrderWrapper> list)
    {
        mHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                // Clearing comes first, so a null list leaves the adapter empty.
                FutureOrdersListAdapter.this.clear();

                if(null!=list)
                {
                    FutureOrdersListAdapter.this.addAll(list);
                    FutureOrdersListAdapter.this.notifyDataSetChanged();
                }
            }
        });
    }
}
