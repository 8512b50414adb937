/*
 * Fills the top bar for an order and decides whether its voice button shows, then loads the
 * order's service icon. The constructor takes the current order from the shared model, so a view
 * created without setOrder still shows it. init runs from onCreateView and setOrder and only acts
 * once the binding exists; setOrder can replace the order later, which rebinds it and reloads the
 * icon.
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

public class OrderTopFragment extends BaseTSFragment {
    private BaseOrder mOrder = null;
    private OrderTopFragmentBinding binding = null;

    public OrderTopFragment() {
        super();
        // mModel must already be available when the constructor runs; the order it holds at that
        // moment is what the first view shows.
        mOrder = mModel.getOrderBean();
    }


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
     * Does nothing before inflation; onCreateView calls it again, so the stored order is never
     * lost.
     */
    private void init() {
        if (binding != null) {
            binding.setOrder(mOrder);
            if (mOrder != null) {
                // Dispatching hides the button for any order; otherwise MarketOrder and
                // FutureOrderWrapper hide it. Example: a FutureOrderWrapper in ORD_TRAVELING is
                // hidden.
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
            processServiceImage();
        }
    }

    /**
     * A null order or empty icon path starts no request; errors and null bitmaps leave the image
     * unchanged.
     */
    private void processServiceImage() {
        if (mOrder != null) {
            String imageRID = OrderHelper.getOrderServiceIconPath(mOrder);
            if (!AppUtils.isEmptyString(imageRID)) {
                GuiceIngector.getInstance(GetSrvImageByService.class).execute(imageRID, new ITaskOnComplete<Bitmap>() {

                    @Override
                    public void onError(Throwable e, UUID aUUID) {

                    }

                    @Override
                    public void onComplete(final Bitmap responce, UUID aUUID) {
                        if (responce != null) {
                            // The bitmap is applied on the UI thread because the task may complete
                            // on another thread.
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
