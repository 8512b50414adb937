/*
 * Fills the top bar for an order and decides whether its voice button shows, then loads the
 * order's service icon. init does both and is called from onCreateView and from setOrder, but only
 * acts once the binding exists, so an order set before inflation is applied when the view is
 * created. The order starts null here and is bound only after setOrder.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.OrderTopFragmentBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.system_messages.GetSrvImageByService;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.utils.AppUtils;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.FutureOrderWrapper;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.MarketOrder;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

import java.util.UUID;

public class OrderMarketFutureTopFragment extends BaseTSFragment {
    private BaseOrder mOrder = null;
    private OrderTopFragmentBinding binding = null;

    @Override
    protected void onViewInflated() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.order_top_fragment, container, false);
        init();
        return binding.getRoot();
    }

    public void setOrder(BaseOrder aOrder) {
        mOrder = aOrder;
        init();
    }

    /**
     * Voice button rule: hidden while the model state is ORD_DISPATCHING or when the order is a
     * MarketOrder or FutureOrderWrapper, shown otherwise. Example: a MarketOrder in ORD_TRAVELING
     * is hidden, a plain order outside dispatching is shown.
     */
    private void init() {
        if (binding != null) {
            binding.setOrder(mOrder);
            if (mOrder != null) {
                if ("ORD_DISPATCHING".equals(mModel.getCurrentState())) {
                    binding.setIsVoiceButtonVisible(false);
                } else {
                    if (mOrder instanceof MarketOrder || mOrder instanceof FutureOrderWrapper) {
                        binding.setIsVoiceButtonVisible(false);
                    } else {
                        binding.setIsVoiceButtonVisible(true);
                    }
                }
            } else {
                // With no order the button stays visible.
                binding.setIsVoiceButtonVisible(true);
            }
            // Called on every init, so each setOrder with a view present requests the icon again.
            processServiceImage();
        }
    }

    private void processServiceImage() {
        if (mOrder != null) {
            String imageRID = OrderHelper.getOrderServiceIconPath(mOrder);
            if (!AppUtils.isEmptyString(imageRID)) {
                // Errors and null bitmaps leave the icon as it was; a bitmap is set on the UI
                // thread because completion may arrive on another thread.
                GuiceIngector.getInstance(GetSrvImageByService.class).execute(imageRID, new ITaskOnComplete<Bitmap>() {

                    @Override
                    public void onError(Throwable e, UUID aUUID) {

                    }

                    @Override
                    public void onComplete(final Bitmap responce, UUID aUUID) {
                        if (responce != null) {
                            runOnUIThread(new Runnable() {

                                @Override
                                public void run() {
                                    binding.serviceIcon.setImageBitmap(responce);
                                }
                            });
                        }
                    }
                }, null);

            }
        }
    }
}
