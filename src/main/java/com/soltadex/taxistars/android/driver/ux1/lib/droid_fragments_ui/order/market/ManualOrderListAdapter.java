/*
 * Adapter for market order rows that also receives order list updates through
 * IManualOrderDataChange. Each row is a data-bound list item whose binding is given the
 * MarketOrder at its position. dataChanged replaces the whole content inside a Runnable posted to
 * the injected Handler, so clearing, refilling and the notification run together on that Handler's
 * thread.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.market;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.inject.Inject;
import com.soltadex.taxistars.android.driver.ux1.lib.MarketOrderListItemBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.TSArrayListAdapter;
import com.garnovan.taxi.android.driver.lib.api.market_orders.IManualOrderDataChange;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.MarketOrder;

import java.util.List;

public class ManualOrderListAdapter extends TSArrayListAdapter<MarketOrder> implements IManualOrderDataChange
{
    @Inject
    private Handler mHandler = null;

    private Context context;

    @Inject
    public ManualOrderListAdapter(Context context)
    {
        super();
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        try
        {
            MarketOrderListItemBinding binding = null;

            // Reuses the binding stored on a recycled row. A view with no binding gives null and
            // is replaced by a fresh inflation.
            if(null!=convertView)
                binding = (MarketOrderListItemBinding)DataBindingUtil.getBinding(convertView);

            if (null == binding)
                binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.market_order_lits_item, null, false);

            binding.setMarketOrder(getItem(position));
            return binding.getRoot();

        }catch (IndexOutOfBoundsException e)
        {
            // A position past the current list end asks for a redraw and returns the recycled view
            // as is, or a fresh unbound row when there is none.
            this.notifyDataSetChanged();

            if (null == convertView)
                convertView = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.market_order_lits_item, null, false).getRoot();
        }

        return convertView;
    }

    @Override
    public void dataChanged(final List<MarketOrder> list)
    {
        mHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                ManualOrderListAdapter.this.clear();

                // A null list leaves the adapter cleared.
                if(null!=list)
                {
                    ManualOrderListAdapter.this.addAll(list);
                    ManualOrderListAdapter.this.notifyDataSetChanged();
                }
            }
        });
    }
}
