/*
 * Shows a fixed-price order: the fixed amount from the tariff parameters, formatted with the
 * currency string, and the approximate distance from the base class. Both tariff and
 * tariffParameters need to be set before onViewInflated or refresh runs fillOrderData. A missing
 * or non-positive price hides the price, distance text and type label together. Every fill ends
 * with onSetDistance, so the distance row matches distanceToShow.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.types;

import android.view.View;
import android.widget.TextView;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;

public class OrderTypeFixedPrice extends BaseOrderTypeFragment {
    private TextView tvOrderType     = null;
    private TextView tvOrderPrice    = null;
    private TextView tvOrderDistance = null;
    private View     hostDistance    = null;

    public OrderTypeFixedPrice() {
        super();
        init();
    }

    private void init() {
        mLayoutID = R.layout.ux1_order_type_fixed_price;
    }

    @Override
    protected void onViewInflated() {
        tvOrderType     = view.findViewById(R.id.tvOrderType);
        tvOrderPrice    = view.findViewById(R.id.tvOrderPrice);
        tvOrderDistance = view.findViewById(R.id.tvOrderDistance);
        hostDistance    = view.findViewById(R.id.hostDistance);

        fillOrderData();
    }

    @Override
    public void refresh() {
        super.refresh();

        fillOrderData();
    }

    private void fillOrderData() {
        if (tariff != null) {
            tvOrderPrice.setVisibility(View.VISIBLE);
            tvOrderDistance.setVisibility(View.VISIBLE);
            tvOrderType.setVisibility(View.VISIBLE);

            // Missing parameters count as a price of 0, which the next check treats the same as
            // having no fixed price.
            Long fixedPrice = tariffParameters == null ? 0L : tariffParameters.getFixedPrice().longValue();

            // For example, a fixed price of 0 hides all three labels. A price of 250 is passed to
            // FormatHelper.formatUnSignedAmount together with the currency text read through
            // mPreferencies for R.string.currency.
            if (fixedPrice == null || fixedPrice <= 0) {
                tvOrderPrice.setVisibility(View.INVISIBLE);
                tvOrderDistance.setVisibility(View.INVISIBLE);
                tvOrderType.setVisibility(View.INVISIBLE);
            } else {
                tvOrderPrice.setText(
                        FormatHelper.formatUnSignedAmount(fixedPrice,
                                mPreferencies.getString(R.string.currency)));
            }
        } else { tvOrderPrice.setVisibility(View.INVISIBLE); tvOrderType.setVisibility(View.INVISIBLE); }

            onSetDistance();
    }

    @Override
    protected void onSetDistance() {
        // This runs only after onViewInflated has found hostDistance. INVISIBLE keeps the row's
        // space in the layout, and visibility is changed only when it differs.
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
