/*
 * Builds the top bar for the current order while it is being served, choosing a description text
 * and color from the order's pricing. The order is read once from the model in the constructor and
 * no method here replaces it, so each new view shows that same order. onCreateView checks cases in
 * a fixed order and the first match sets the text: fixed price while travelling, premium,
 * discount, minimum price, delivery, then plain taxi.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.soltadex.taxistars.android.driver.ux1.lib.OrderTopTravellingFragmentBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

public class OrderTopTravellingFragment extends BaseTSFragment {

    private CurrentOrder mOrder = null;
    private OrderTopTravellingFragmentBinding binding = null;

    public OrderTopTravellingFragment() {
        super();
        mOrder = mModel.getOrderBean();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.order_top_travelling_fragment, container, false);

        if (mOrder != null) {
            binding.setOrder(mOrder);
        }

        // White is the default; every branch below sets the color again.
        binding.setTextColor(android.R.color.white);
        // The voice button is hidden only in ORD_DISPATCHING; unlike OrderTopFragment the order
        // type is not checked.
        binding.setIsVoiceButtonVisible(!"ORD_DISPATCHING".equals(mModel.getCurrentState()));

        // Example: a fixed-price order in ORD_TRAVELING whose fixed price is null shows the
        // fix-price label with an amount formatted from 0.
        if (OrderHelper.isFixedPriceOrder(mOrder) && "ORD_TRAVELING".equals(mModel.getCurrentState())) {
            String formatedString = "";

            if (mOrder != null) {
                Long orderFixedPrice = OrderHelper.getOrderFixedPrice(mOrder);
                // A NullPointerException while formatting leaves formatedString empty, so only the
                // label and a trailing space are shown.
                try {
                    formatedString = FormatHelper.formatUnSignedAmount(orderFixedPrice != null ? orderFixedPrice : 0, getString(R.string.currency));
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            binding.setTextColor(R.color.order_fix_price_text_color);
            binding.setDescription(getString(R.string.orderTopBarFixPriceLabel_alias) + " " + formatedString);
            // OR keeps the existing paint flags and adds underline; the delivery and taxi branches
            // leave the text not underlined.
            binding.txtDescription.setPaintFlags(binding.txtDescription.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else if (OrderHelper.isPremiumVisible(mOrder) && OrderHelper.isFixedPriceOrder(mOrder) && !"ORD_TRAVELING".equals(mModel.getCurrentState())) {
            binding.setDescription(getString(R.string.orderPremiumText) + " " + OrderHelper.getOrderPercentAndExtraFee(OrderHelper.getOrderTariff(mOrder)));
            binding.txtDescription.setPaintFlags(binding.txtDescription.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            binding.setTextColor(R.color.order_premium_service_text_color);
        } else if (OrderHelper.isDiscountVisible(mOrder) && OrderHelper.isFixedPriceOrder(mOrder) && !"ORD_TRAVELING".equals(mModel.getCurrentState())) {
            binding.setDescription(getString(R.string.orderDiscountText) + " " + OrderHelper.getOrderPercentAndExtraFee(OrderHelper.getOrderTariff(mOrder)));
            binding.txtDescription.setPaintFlags(binding.txtDescription.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            binding.setTextColor(R.color.order_premium_service_text_color);
        } else if (OrderHelper.hasMinPrice(mOrder) && !OrderHelper.isFixedPriceOrder(mOrder)) {
            String formatedString = "";
            if (mOrder != null) {
                try {
                    // The minimum price is read through the order's tariff; a null anywhere on
                    // that chain is caught and the label shows an empty amount.
                    formatedString = FormatHelper.formatUnSignedAmount(Long.valueOf(mOrder.getOrder().getTariff().getMinPrice()), getString(R.string.currency));
                } catch (NullPointerException e) {
                }
            }

            binding.setDescription(getString(R.string.orderMinPrice) + " " + formatedString);
            binding.txtDescription.setPaintFlags(binding.txtDescription.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            binding.setTextColor(R.color.order_premium_service_text_color);
        } else if (OrderHelper.isDeliveryOrder(mOrder)) {
            binding.setDescription(getString(R.string.orderServiceTypeDelivery));
            binding.setTextColor(android.R.color.white);
        } else {
            binding.setDescription(getString(R.string.orderServiceTypeTAXI_alias));
            binding.setTextColor(android.R.color.white);
        }

        return binding.getRoot();
    }

    @Override
    protected void onViewInflated() {

    }
}
