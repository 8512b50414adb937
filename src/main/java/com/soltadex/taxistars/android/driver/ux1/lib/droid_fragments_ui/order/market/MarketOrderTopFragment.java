/*
 * Shows the current driver and the market order in a header layout. The order may come through
 * setMarketOrder before or after onCreateView; it is kept in a field and bound whenever the
 * binding exists.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.market;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.soltadex.taxistars.android.driver.ux1.lib.MarketOrderTopFragmentBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.MarketOrder;

public class MarketOrderTopFragment extends BaseTSFragment implements IMarketOrder {

    private MarketOrderTopFragmentBinding binding = null;
    private MarketOrder mMarketOrder = null;

    @Override
    protected void onViewInflated() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.market_order_top_fragment,container,false);
        // Driver data is read from the inherited model each time the view is created.
        binding.setDriver(mModel.getDriverBean());

        if (mMarketOrder != null) {
            binding.setOrder(mMarketOrder);
        }

        return binding.getRoot();
    }

    @Override
    public void setMarketOrder(MarketOrder order) {
        // A null order clears the field and throws NullPointerException; otherwise the binding is
        // updated only once onCreateView has created it.
        if (order == null) {
            mMarketOrder = null;
            throw new NullPointerException();
        }

        mMarketOrder = order;

        if (binding != null) {
            binding.setOrder(order);
        }
    }
}
