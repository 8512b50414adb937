/*
 * Shows the driver's current balance with a status icon, plus the driver's name and two ids, on a
 * menu screen. onViewInflated finds the labels and the progress view. Each onResume fills the
 * driver labels and starts a MenuBalanceOnlyTaskV2 whose callbacks hide the progress view and pass
 * the result, or null on error, to initBalances. Every view change after the task starts is posted
 * through the injected Handler.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.TaxiStarsExceptionHandler;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.BalanceBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2.MenuBalanceOnlyTaskV2;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.UUID;

public class DFBalanceOnly extends BaseTSWithINternalStatesFragment implements View.OnClickListener {

    private TextView currentBalanceValue,
            driverName,
            driverEmail,
            carNumber;

    private View progressDialog = null;

    /**
     * Guice field injection, so proxy, handler and mExceptionHandler stay null until the injector
     * has run on this instance.
     */
    @Inject
    private DriverServiceProxy proxy = null;

    @Inject
    private Handler handler = null;

    @Inject
    private TaxiStarsExceptionHandler mExceptionHandler = null;

    public DFBalanceOnly() {
        super("STATE_VISUAL_MENU_BALANCE");
        init();
    }

    public DFBalanceOnly(IDriverPreferencies preferencies, DriverModel model, DriverStatesCommands commands) {
        super(preferencies, model, commands, "STATE_VISUAL_MENU_BALANCE_ONLY");
        init();
    }

    /**
     * Both constructors end here, so visableStates always contains the balance-only state name.
     */
    private void init() {
        visableStates.add("STATE_VISUAL_MENU_BALANCE_ONLY");
        mLayoutID = R.layout.ux1_dashboard_menu_balance_only;
    }

    @Override
    protected void onViewInflated() {
        currentBalanceValue = (TextView) view.findViewById(R.id.currentBalanceValue);
        driverName = (TextView) view.findViewById(R.id.driverName);
        driverEmail = (TextView) view.findViewById(R.id.driverEmail);
        carNumber = (TextView) view.findViewById(R.id.carNumber);

        progressDialog = view.findViewById(R.id.menuProgressDialog);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStateChanged(String state) {

    }

    @Override
    public void onResume() {
        super.onResume();

        setState("STATE_VISUAL_MENU_BALANCE");

        // The labels and the balance request depend on the model having a driver bean; without one
        // the views keep whatever text they had. The request is repeated on every resume.
        if (mModel.getDriverBean() != null) {
            // The three labels are filled from DriverDataHelper with the driver's name, personal
            // id and driving-licence id, in that order.
            driverName.setText(DriverDataHelper.getDriverName());
            driverEmail.setText(DriverDataHelper.getDriverPersonalId());
            carNumber.setText(DriverDataHelper.getDrivingLicenseID());

            showProgress();

            new MenuBalanceOnlyTaskV2(proxy, new ITaskOnComplete<BalanceBean>() {

                @Override
                public void onError(Throwable e, UUID taskId) {
                    // Results arriving after the fragment stops being visible are dropped, so
                    // off-screen views are not touched. On error the message box is shown and the
                    // balance text falls back to 0.00.
                    if (DFBalanceOnly.this == null || !DFBalanceOnly.this.isVisible()) {
                        return;
                    }

                    hideProgress();
                    dataDownloadError(e);
                    initBalances(null);
                }

                @Override
                public void onComplete(BalanceBean result, UUID taskId) {
                    if (DFBalanceOnly.this == null || !DFBalanceOnly.this.isVisible()) {
                        return;
                    }
                    hideProgress();
                    initBalances(result);
                }
            }, null).execute();
        }
    }

    private void showProgress() {
        // Posting rather than setting directly keeps the visibility changes in order with the
        // posted initBalances update on the handler's thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                progressDialog.setVisibility(View.VISIBLE);
            }
        });
    }

    private void hideProgress() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                progressDialog.setVisibility(View.GONE);
            }
        });
    }

    private void dataDownloadError(Throwable e) {
        mExceptionHandler.showErrorBox(e);
    }

    private void initBalances(final BalanceBean balance) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A null bean only resets the text; the status icon keeps whatever drawable it
                // already had.
                if (balance == null) {
                    currentBalanceValue.setText("0.00");
                } else {
                    String currency = getResources().getString(R.string.currency);
                    currentBalanceValue.setText(FormatHelper.formatUnSignedAmount(balance.getCurrentBalance(), currency));

                    // Thresholds compare the raw long, with a null balance counted as 0: 5 gives
                    // the ok icon, 2 or 1 the warning icon, and 0 or any negative value the stop
                    // icon.
                    Long currentBalance = balance.getCurrentBalance() == null ? Long.valueOf(0) : balance.getCurrentBalance();

                    if (currentBalance.longValue() >= 3) {
                        currentBalanceValue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ux1_balance_status_ok, 0, 0, 0);
                    } else if (currentBalance.longValue() < 3 && currentBalance.longValue() >= 1) {
                        currentBalanceValue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ux1_balance_status_warning, 0, 0, 0);
                    } else {
                        currentBalanceValue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ux1_balance_status_stop, 0, 0, 0);
                    }
                }
            }
        });
    }
}
