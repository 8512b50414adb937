/*
 * Hosts one order map navigation panel in a single-frame layout and forwards the current order to
 * it. When the view is created, init picks the panel class from three things: the configured nav
 * type, whether the model state is ORD_TRAVELING, and, for type 2, whether the device is a tablet.
 * The chosen child is created into the host frame. An order set before the child exists is kept in
 * mOrder and handed over by initOrder once the child is created; later orders go straight to the
 * child.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_map_nav;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;

public class MainOrderMapNavFragment extends BaseTSFragment
{
    private BaseOrderMapNavFragment frm;
    private BaseOrder mOrder = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.single_frame_host, container, false);
        init();
        return root;
    }

    public void setOrder(BaseOrder order)
    {
        mOrder = order;

        if (frm != null)
            frm.setOrder(order);
    }

    private void initOrder()
    {
        if (frm != null && mOrder != null)
            frm.setOrder(mOrder);
    }

    @Override
    protected void onViewInflated() {

    }

    private void init()
    {
        int type = DriverDataHelper.getOrderMapNavType();

        // Type 1 always uses the full-size panels, type 2 uses them only on tablets, and any other
        // value uses the compact panels. For example, type 2 on a phone while traveling gives
        // OrderTravellingMapNavCompactFragment.
        if (type == 1)
        {
            if("ORD_TRAVELING".equals(mModel.getCurrentState()))
            {
                frm = createFragment(OrderTravellingMapNavFragment.class, R.id.hostSingleFrame);
            }
            else frm =  createFragment(OrderMapNavFragment.class, R.id.hostSingleFrame);
        }
        else if (type == 2)
        {
            if("ORD_TRAVELING".equals(mModel.getCurrentState()))
            {
                if (getResources().getBoolean(R.bool.is_tablet))
                    frm = createFragment(OrderTravellingMapNavFragment.class, R.id.hostSingleFrame);
                else frm = createFragment(OrderTravellingMapNavCompactFragment.class, R.id.hostSingleFrame);
            }
            else
            {
                if (getResources().getBoolean(R.bool.is_tablet))
                    frm =  createFragment(OrderMapNavFragment.class, R.id.hostSingleFrame);
                else frm =  createFragment(OrderMapNavCompactFragment.class, R.id.hostSingleFrame);
            }

        } else
            {
                if("ORD_TRAVELING".equals(mModel.getCurrentState()))
                {
                    frm = createFragment(OrderTravellingMapNavCompactFragment.class, R.id.hostSingleFrame);
                }
                else frm =  createFragment(OrderMapNavCompactFragment.class, R.id.hostSingleFrame);
        }

        // Runs after frm is assigned, so an order set before onCreateView reaches the new child.
        initOrder();
    }
}
