/*
 * Shows the driver's balance top-up screen for the menu balance state. When the view is inflated,
 * it reads the driver bean from the model and looks for an EasyPay driver top-up payment instance.
 * If one exists, it embeds the EasyPay presenter fragment in the sum holder. Otherwise it shows
 * the "no payment methods" view instead.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.google.inject.Inject;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.dashboard.datepicker.DateFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.ui.topup.bg.easypay.PresenterPaymentMethodEasyPay;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.TaxiStarsExceptionHandler;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.method.bg.easypay.PaymentInstanceEasypayDriverTopup;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class DFTopUps extends BaseTSWithINternalStatesFragment
{
    private FrameLayout hostPayments;
    private View txtNoPaymentMethodsFound = null;
    private View topupBalanceMainHolder = null;

    @Inject
    private DriverServiceProxy mProxy = null;

    private DateFragment dateFragment = null;

    @Inject
    private Handler mHandler = null;

    @Inject
    private TaxiStarsExceptionHandler mExceptionHandler = null;


    private View hostProgressDialog = null;

    /**
     * Both constructors pass the same state name and call init, so the layout and visible state
     * match whichever constructor is used.
     */
    public DFTopUps()
    {
        super("STATE_VISUAL_MENU_BALANCE");
        init();
    }

    @Inject
    public DFTopUps(IDriverPreferencies preferencies, DriverModel model, DriverStatesCommands commands)
    {
        super(preferencies, model, commands, "STATE_VISUAL_MENU_BALANCE");
        init();
    }

    private void init()
    {
        // Registers the state name given to super as one in which this fragment is visible.
        visableStates.add("STATE_VISUAL_MENU_BALANCE");

        // Set in the constructor, so the layout id is in place before any view inflation.
        mLayoutID = R.layout.ux1_topup_account_balance_fragment;
    }

    /**
     * State changes are ignored; visibility is decided only once, in onViewInflated.
     */
    @Override
    protected void onStateChanged(String newState)
    {

    }

    @Override
    protected void onViewInflated()
    {

        // These lookups need the inflated view, so they must stay in this callback rather than in
        // init.
        hostProgressDialog = view.findViewById(R.id.menuProgressDialog);
        hostPayments = (FrameLayout) view.findViewById(R.id.sumHolder);
        txtNoPaymentMethodsFound = view.findViewById(R.id.txtNoPaymentMethodsFound);
        topupBalanceMainHolder = view.findViewById(R.id.topupBalanceMainHolder);

        DriverBeanWraper wrapper = mModel.getDriverBean();
        // A null wrapper or one without payments takes the same path as a missing EasyPay
        // instance.
        if(wrapper != null && wrapper.hasPayments())
        {
            // The instance is looked up by provider key and method name, typed to the EasyPay
            // top-up class.
            PaymentInstanceEasypayDriverTopup topups = wrapper.getInstance("easypaybg", "EasyPayDriverTopUp", PaymentInstanceEasypayDriverTopup.class);
            if(topups != null)
            {
                txtNoPaymentMethodsFound.setVisibility(View.GONE);
                topupBalanceMainHolder.setVisibility(View.VISIBLE);

                // The presenter is hosted in the container identified by the sum holder's id.
                createFragment(PresenterPaymentMethodEasyPay.class, hostPayments.getId());
            }else
            {
                txtNoPaymentMethodsFound.setVisibility(View.VISIBLE);
                topupBalanceMainHolder.setVisibility(View.GONE);
            }
        }else
        {
            txtNoPaymentMethodsFound.setVisibility(View.VISIBLE);
            topupBalanceMainHolder.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }
}
