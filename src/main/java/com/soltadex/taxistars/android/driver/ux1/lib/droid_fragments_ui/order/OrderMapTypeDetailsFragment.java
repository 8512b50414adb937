/*
 * Shows an order's map-type details through data binding and loads the order's service icon in the
 * background. The constructor adds ORD_TRAVELING to the inherited visible states and sets the
 * layout id. setOrder and onCreateView both bind the order and request the icon, so whichever runs
 * second, once both order and binding exist, does the work. The loaded bitmap is applied to the
 * icon view on the UI thread.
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
import com.soltadex.taxistars.android.driver.ux1.lib.OrderMapTypeDetailsBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.system_messages.GetSrvImageByService;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.utils.AppUtils;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

import java.util.UUID;

public class OrderMapTypeDetailsFragment extends BaseTSFragment {

    private OrderMapTypeDetailsBinding binding = null;
    private BaseOrder mOrder;

    public OrderMapTypeDetailsFragment() {
        super();
        init();
    }

    private void init() {
        // Registers the state name in the inherited visableStates list; init runs from the
        // constructor, before any view exists.
        visableStates.add("ORD_TRAVELING");
        mLayoutID = R.layout.order_map_type_details;
    }

    @Override
    protected void onViewInflated() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.order_map_type_details, container, false);
        // Covers setOrder called before inflation; with no order yet, nothing is bound until
        // setOrder runs.
        if (mOrder != null){
            binding.setOrder(mOrder);
            processServiceImage();
        }
        return binding.getRoot();
    }

    public void setOrder(BaseOrder order){
        mOrder = order;
        if (binding != null) {
            binding.setOrder(mOrder);
            processServiceImage();
        }
    }

    /**
     * A null order or an empty icon path starts no request, and each call starts a new one, so
     * repeated setOrder calls each load the icon again.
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
                        // A null bitmap also leaves the current image; a real one is posted to the
                        // UI thread because the view may only be changed there.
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
