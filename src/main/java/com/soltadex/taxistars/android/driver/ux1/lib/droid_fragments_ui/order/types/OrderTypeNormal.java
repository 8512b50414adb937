/*
 * Shows a normal order: the service tariff name from the tariff parameters in fixedPriceTextView,
 * plus the approximate distance from the base class. The name is shown only while a tariff is set
 * and the parameters give a non-blank name; otherwise the label is made invisible. onViewInflated
 * and refresh both run fillOrderData, which ends with onSetDistance.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.types;

import android.view.View;
import android.widget.TextView;

import com.soltadex.taxistars.android.driver.ux1.lib.R;

public class OrderTypeNormal extends BaseOrderTypeFragment {

    private TextView fixedPriceTextView = null;
    private TextView tvOrderDistance = null;
    private View hostDistance = null;
    private int distanceInited = -1;


    public OrderTypeNormal() {
        super();

        init();
    }

    private void init() {
        mLayoutID = R.layout.ux1_order_type_normal;
    }

    @Override
    protected void onViewInflated() {
        fixedPriceTextView = (TextView) view.findViewById(R.id.fixedPriceTextView);
        tvOrderDistance = (TextView) view.findViewById(R.id.tvOrderDistance);
        hostDistance = view.findViewById(R.id.hostDistance);

        fillOrderData();
    }

    @Override
    public void refresh() {
        super.refresh();

        fillOrderData();
    }

    private void fillOrderData() {
        if (tariff != null) {
            fixedPriceTextView.setVisibility(View.VISIBLE);

            // Missing parameters give an empty name. A name that is null or only whitespace is
            // hidden the same way, so a value such as "  " never shows.
            final String tariffName = tariffParameters == null ? "" : tariffParameters.getServiceTariffName();

            if (tariffName == null || "".equals(tariffName.trim())) {
                fixedPriceTextView.setVisibility(View.INVISIBLE);
            } else {
                fixedPriceTextView.setText(tariffName);
            }
        } else {
            fixedPriceTextView.setVisibility(View.INVISIBLE);
        }

        onSetDistance();
    }

    @Override
    protected void onSetDistance() {
        // hostDistance is null until onViewInflated, so a call before inflation changes nothing.
        // INVISIBLE keeps the distance row's space, and visibility is set only when it changes.
        if(hostDistance != null) {
            try {
                if (distanceToShow != null) {
                    tvOrderDistance.setText(distanceToShow);

                    if (hostDistance.getVisibility() != View.VISIBLE) hostDistance.setVisibility(View.VISIBLE);
                } else {
                    if (hostDistance.getVisibility() != View.INVISIBLE) hostDistance.setVisibility(View.INVISIBLE);
                }
            } catch (NullPointerException exception) {}
        }
    }
}
