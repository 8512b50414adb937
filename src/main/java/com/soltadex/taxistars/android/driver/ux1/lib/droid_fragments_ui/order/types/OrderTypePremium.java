/*
 * Shows a premium order with the same steps as the discount type but its own layout resource: the
 * percentage and extra-fee text from OrderHelper for the tariff, plus the base class's approximate
 * distance. Widgets are bound once in onViewInflated. That hook and refresh both run
 * fillOrderData, whose last step, onSetDistance, syncs the distance row with distanceToShow.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.types;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

public class OrderTypePremium extends BaseOrderTypeFragment {
    private TextView tvOrderType       = null;
    private TextView tvOrderPercentage = null;
    private TextView tvOrderDistance   = null;
    private View     hostDistance      = null;

    public OrderTypePremium() {
        super();
        init();
    }

    private void init() {
        mLayoutID = R.layout.ux1_order_type_premium;
    }

    @Override
    protected void onViewInflated() {
        tvOrderType       = view.findViewById(R.id.tvOrderType);
        tvOrderPercentage = view.findViewById(R.id.tvOrderPercentage);
        tvOrderDistance   = view.findViewById(R.id.tvOrderDistance);
        hostDistance      = view.findViewById(R.id.hostDistance);

        fillOrderData();
    }

    @Override
    public void refresh() {
        super.refresh();

        fillOrderData();
    }

    private void fillOrderData() {
        // With no tariff, only the percentage and type labels are hidden; the distance row follows
        // distanceToShow alone.
        if (tariff != null) {
            tvOrderPercentage.setVisibility(View.VISIBLE);
            tvOrderDistance.setVisibility(View.VISIBLE);
            tvOrderType.setVisibility(View.VISIBLE);

            // OrderHelper returns HTML, which Html.fromHtml turns into styled text for the label.
            tvOrderPercentage.setText(Html.fromHtml(OrderHelper.getOrderPercentAndExtraFee(tariff)));
        } else { tvOrderPercentage.setVisibility(View.INVISIBLE); tvOrderType.setVisibility(View.INVISIBLE); }

        onSetDistance();
    }

    @Override
    protected void onSetDistance() {
        // This is skipped until onViewInflated sets hostDistance. Visibility is changed only when
        // it differs, and INVISIBLE keeps the row's space.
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
