/*
 * Picks a background for order views from the model's current state and order. The corporate
 * colour is used only when the state is one of the listed order states and the current order is a
 * corporate client; every other case gets the tile. Both drawables are created once in the
 * constructor, and the same instances are applied to every view. Also offers tolerance-based float
 * and double comparison.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.inject.Inject;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

import java.util.HashSet;
import java.util.Set;

public class OrderBackgroudSetup {

    protected DriverModel mModel = null;
    protected Context mContext = null;
    /**
     * A set, so an id added twice counts once.
     */
    protected Set<String> mStatesOfInterest = new HashSet<>();

    @Inject
    public OrderBackgroudSetup(Context ctx, DriverModel model) {
        mModel = model;
        mStatesOfInterest.add("ORD_DISPATCHING");

        mStatesOfInterest.add("ORD_DRIVING_TO_CLIENT");
        mStatesOfInterest.add("STATE_VISUAL_DRIVE_TO_CLIENT_OPTIONS");

        mStatesOfInterest.add("ORD_ON_START");
        mStatesOfInterest.add("STATE_VISUAL_WAIT_CLIENT_PING");
        mStatesOfInterest.add("STATE_ORDER_CANCEL_BY_USER");

        mStatesOfInterest.add("ORD_TRAVELING");
        mStatesOfInterest.add("STATE_VISUAL_ACCEPT_ORDER_SET_ETA");
        mStatesOfInterest.add("STATE_VISUAL_DRIVE_TO_CLIENT_SET_DELAY");
        mStatesOfInterest.add("STATE_VISUAL_DRIVE_TO_CLIENT_REJECT_REASON");
        mStatesOfInterest.add("STATE_VISUAL_DRIVE_TO_CLIENT_REJECT_REASON");

        // Loaded once here; the identity checks in the setter helpers rely on these exact
        // instances.
        defaultBgr = ctx.getResources().getDrawable(R.drawable.background_tile);
        int color = ctx.getResources().getColor(R.color.order_corporate_client_background);
        corporateBgr = new ColorDrawable(color);

    }
    /**
     * True when the difference is strictly under 0.0001: 1.00005 against 1.0 is equal, 1.0002
     * against 1.0 is not.
     */
    public static boolean floatEquals(float a, float b) {
        return (Math.abs(a - b) < eps);
    }
    private final static float eps = 0.0001f;
    /**
     * Same float tolerance, widened to double.
     */
    public static boolean floatEquals(double f1, double f2) {
        return Math.abs(f1 - f2) < eps;
    }

    private Drawable defaultBgr = null;
    private Drawable corporateBgr = null;
    /**
     * Holds the last drawable this instance applied, shared across all views. setBgr only touches
     * a view when its own background differs from the choice.
     */
    private Drawable bgr = null;
    /**
     * A null view is ignored. For example, state ORD_TRAVELING with a corporate order gives the
     * corporate colour, while a state outside the set gives the tile whatever the order.
     */
    public  void setBgr(View item) {
        if (item != null) {
            Drawable bgr = null;
            String state = mModel.getCurrentState();
            if (!mStatesOfInterest.contains(state)) {
                bgr = defaultBgr;
            } else {
                CurrentOrder order = mModel.getOrderBean();
                if (order != null && OrderHelper.isCorporateClien(order)) {
                    bgr = corporateBgr;
                } else {
                    bgr = defaultBgr;
                }
            }
            if (bgr != null) {
                // Reference comparison picks the helper, since the local holds one of the two
                // fields.
                if (bgr == defaultBgr) {
                    setDefaultBgr(item);
                } else {
                    setCorporateBgr(item);
                }
            }
        }
    }

    private void setDefaultBgr(View bgr_view) {
        // Identity check: the drawable is set only when the view holds a different instance.
        if (bgr_view.getBackground() != defaultBgr) {
            bgr = defaultBgr;
            bgr_view.setBackgroundDrawable(defaultBgr);
        }
    }

    private void setCorporateBgr(View bgr_view) {
        if (bgr_view.getBackground() != corporateBgr) {
            bgr = corporateBgr;
            bgr_view.setBackgroundDrawable(corporateBgr);
        }
    }
}
