/*
 * Adapts a mixed list of orders to two data-binding row layouts. Future orders bind to one layout,
 * and every other item is cast to MarketOrder and bound to the other. Two view types make the
 * ListView recycle rows per kind, so a recycled view carries the matching binding. dataChanged
 * swaps in a new list on the injected Handler.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.inject.Inject;
import com.soltadex.taxistars.android.driver.ux1.lib.FutureOrdersListItemBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.MarketOrderListItemBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.TSArrayListAdapter;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.FutureOrderWrapper;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.MarketOrder;

import java.util.List;

public class ManualAndFutureOrdersListAdapter extends
        TSArrayListAdapter<BaseOrder> {

    /**
     * Field-injected, so it is set only after construction, and dataChanged needs it.
     */
    @Inject
    private Handler mHandler = null;

    private Context context;

    @Inject
    public ManualAndFutureOrdersListAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // An out-of-range position, such as after the list shrank between the count and the draw,
        // asks the list to requery and returns the recycled view unchanged.
        try {
            if (getItemViewType(position) == 0) {
                MarketOrderListItemBinding binding = null;
                if (convertView != null) {
                    // getBinding returns the binding attached to a recycled root, or null, which
                    // leads to a fresh inflate below.
                    binding = DataBindingUtil.getBinding(convertView);
                }
                if (binding == null) {
                    binding = DataBindingUtil.inflate(
                            LayoutInflater.from(context),
                            R.layout.market_order_lits_item, null, false);
                }
                // Any item that is not a future order must be a MarketOrder, or this cast throws.
                binding.setMarketOrder((MarketOrder) getItem(position));
                return binding.getRoot();
            } else {
                FutureOrdersListItemBinding binding = null;
                if (convertView != null) {
                    binding = DataBindingUtil.getBinding(convertView);
                }
                if (binding == null) {
                    binding = DataBindingUtil.inflate(
                            LayoutInflater.from(context),
                            R.layout.future_orders_lits_item, null, false);
                }
                binding.setFutureOrder((FutureOrderWrapper) getItem(position));
                return binding.getRoot();
            }
        } catch (IndexOutOfBoundsException e) {
            notifyDataSetChanged();

        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // Returned types must stay in 0..1 to match getViewTypeCount.
        if (getItem(position) instanceof FutureOrderWrapper) {
            return 1; //future order
        }
        return 0; //market order
    }

    public void dataChanged(final List<BaseOrder> orders) {
        // The replacement runs later on the handler's thread, so readers see the old contents
        // until it runs.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                clear();
                // A null list leaves the adapter empty, and this code calls notifyDataSetChanged
                // only for a non-null list.
                if (orders != null) {
                    addAll(orders);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }
}
