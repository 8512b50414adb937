/*
 * Shows the driver's balance screen: name, personal id, licence id, current balance, today's
 * turnover, top-ups, withdrawals and last electronic payment. On each resume it draws the cached
 * DataHolder if that holder is up to date. Otherwise it runs MenuBalanceTaskV2 through the
 * injected proxy while a progress view is shown, then caches the result in the field and on the
 * driver bean. Every view update is posted through the injected Handler. Taps on the blocks send
 * state events to the parent together with any data they need.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.TaxiStarsExceptionHandler;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.BalanceBean;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionReportBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2.MenuBalanceTaskV2;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DataHolder;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DFBalance extends BaseTSWithINternalStatesFragment implements View.OnClickListener
{

    private RelativeLayout mainHost;

    // Local layout variables
    private View progressDialog;
    private ImageView balanceLabelImageView = null;
    private TextView balanceTitleTextView;
    private TextView driverNameTextView;
    private TextView driverEmailTextView;
    private TextView carNumberTextView;
    private View monthlyBalanceHolder = null;
    private TextView monthlyBalanceTextViewTitle;
    private TextView monthlyBalanceTextViewValue;
    private TextView currentBalanceTextViewTitle;
    private TextView currentBalanceTextViewValue;
    private TextView topUpValueTextView;
    private TextView withdrawalValueTextView;
    private TextView consumptionValueTextView;
    private LinearLayout topUps;
    private LinearLayout withdrawal;
    private LinearLayout consumption;

    // Other
    private DataHolder<BalanceBean> currentAndMonthlyBalanceHolder;

    /**
     * The injected fields are filled by Guice injection and stay null until then.
     */
    @Inject
    private DriverServiceProxy proxy = null;

    @Inject
    private Handler handler = null;

    @Inject
    private TaxiStarsExceptionHandler mExceptionHandler = null;

    public DFBalance() {
	super("STATE_VISUAL_MENU_BALANCE");
	init();
    }

    public DFBalance(final IDriverPreferencies pMPreferencies, final DriverModel pMModel,
	    final DriverStatesCommands pMStateManagerCommand) {
	super(pMPreferencies, pMModel, pMStateManagerCommand, "STATE_VISUAL_MENU_BALANCE");
	init();
    }

    /**
     * The fragment's only visible state is its own balance state.
     */
    private void init() {
	visableStates.add("STATE_VISUAL_MENU_BALANCE");

	mLayoutID = R.layout.ux1_dashboard_menu_balance;
    }

    @Override
    protected void onViewInflated() {
	mainHost = (RelativeLayout) view.findViewById(R.id.mainHost);
	balanceTitleTextView = (TextView) view.findViewById(R.id.balanceTitleTextView);
	driverNameTextView = (TextView) view.findViewById(R.id.driverName);
	driverEmailTextView = (TextView) view.findViewById(R.id.driverEmail);
	carNumberTextView = (TextView) view.findViewById(R.id.carNumber);
	monthlyBalanceHolder = view.findViewById(R.id.monthlyBalanceHolder);
	monthlyBalanceTextViewTitle = (TextView) view.findViewById(R.id.monthlyBalanceTitle);
	monthlyBalanceTextViewValue = (TextView) view.findViewById(R.id.monthlyBalanceValue);
	currentBalanceTextViewTitle = (TextView) view.findViewById(R.id.currentBalanceTitle);
	currentBalanceTextViewValue = (TextView) view.findViewById(R.id.currentBalanceValue);
	// The top-up, withdrawal and consumption blocks reuse the generic left, center and right
	// button ids of the layout.
	topUpValueTextView = (TextView) view.findViewById(R.id.leftButtonValueTextView);
	topUps = (LinearLayout) view.findViewById(R.id.leftButtonHolder);
	withdrawal = (LinearLayout) view.findViewById(R.id.centerButtonHolder);
	consumption = (LinearLayout) view.findViewById(R.id.rightButtonHolder);
	withdrawalValueTextView = (TextView) view.findViewById(R.id.centerButtonValueTextView);
	consumptionValueTextView = (TextView) view.findViewById(R.id.rightButtonValueTextView);
	progressDialog = view.findViewById(R.id.menuProgressDialog);

	// The four blocks share this fragment's onClick, which tells them apart by id or by reference.
	topUps.setOnClickListener(this);
	withdrawal.setOnClickListener(this);
	consumption.setOnClickListener(this);
	monthlyBalanceHolder.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
	super.onDestroy();
    }

    @Override
    public void onResume() {
	super.onResume();
	// Re-enters the balance state on every resume.
	setState("STATE_VISUAL_MENU_BALANCE");

	// Without a driver bean the whole refresh is skipped, so the views keep whatever they showed
	// before.
	if (mModel.getDriverBean() != null) {
	    driverNameTextView.setText(DriverDataHelper.getDriverName());
	    driverEmailTextView.setText(DriverDataHelper.getDriverPersonalId());
	    carNumberTextView.setText(DriverDataHelper.getDrivingLicenseID());

	    // A cached holder is shown only when it is up to date and the fragment is visible. A stale
	    // or missing cached holder starts a download.
	    if (currentAndMonthlyBalanceHolder != null && currentAndMonthlyBalanceHolder.isUpToDate()) {
		// An up-to-date cache is drawn only while the fragment is visible; otherwise nothing is
		// redrawn and no download starts.
		if (isVisible())
		    initBalances(currentAndMonthlyBalanceHolder.getData());
	    } else {
		showProgress();
		MenuBalanceTaskV2 menuBalanceTask = new MenuBalanceTaskV2(proxy,
		        new ITaskOnComplete<BalanceBean>() {
			    @Override
			    public void onError(final Throwable ex, UUID pTaskId) {
				// Progress is hidden before the visibility check, so it is cleared even when the
				// result is dropped. On error an error box is shown and all values read "0.00".
				hideProgress();
				if (DFBalance.this != null && DFBalance.this.isVisible()) {
				    dataDownloadError(ex);
				    initBalances(null);
				}
			    }

			    @Override
			    public void onComplete(final BalanceBean pBalance, UUID pTaskId) {
				hideProgress();
				if (DFBalance.this != null && DFBalance.this.isVisible()) {
				    // A new holder is created for each download, so the up-to-date test on the
				    // next resume depends on this fresh holder.
				    currentAndMonthlyBalanceHolder = new DataHolder<BalanceBean>(pBalance);
				    mModel.getDriverBean()
				            .setCurrentAndMonthlyBalanceHolder(currentAndMonthlyBalanceHolder);
				    initBalances(currentAndMonthlyBalanceHolder.getData());
				}
			    }
			}, null);
		menuBalanceTask.execute();

	    }
	}
    }

    @Override
    public void onClick(View v) {
	// Top-ups and withdrawals only send an event. Consumption sends the last electronic payment
	// under DATA_LAST_TRANSACTION and does nothing when there is no cached data or no payment.
	if (v.getId() == topUps.getId()) {
	    sendEventToParent("STATE_VISUAL_MENU_TOPUPS_LIST");
	} else if (v.getId() == withdrawal.getId()) {
	    sendEventToParent("STATE_VISUAL_MENU_WITHDRAWALS_LIST");
	} else if (v.getId() == consumption.getId()) {
	    if (currentAndMonthlyBalanceHolder != null && currentAndMonthlyBalanceHolder.getData() != null) {
		TransactionReportBean lastPayment = currentAndMonthlyBalanceHolder.getData()
		        .getLastElPayment();
		if (lastPayment != null) {
		    Map<String, Object> objectsToPass = new HashMap<String, Object>();
		    objectsToPass.put("DATA_LAST_TRANSACTION", lastPayment);
		    sendEventToParent("STATE_VISUAL_MENU_CONSUMPTION_LIST",
		            objectsToPass);
		}
	    }
	} else if (v == monthlyBalanceHolder)
	    sendEventToParent("STATE_VISUAL_MENU_BALANCE_DAILY_LIST");
    }

    private void showProgress() {
	// Posting defers the visibility change to the handler's thread, so task callbacks can call
	// this method directly.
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

    /*
     * Show error of data download
     */
    private void dataDownloadError(final Throwable pE) {
	mExceptionHandler.showErrorBox(pE);

    }

    /**
     * A null balance sets every value to "0.00" without a currency symbol and leaves the colours
     * and the status icon as they were.
     */
    private void initBalances(final BalanceBean balance) {
	handler.post(new Runnable() {

	    @Override
	    public void run() {
		if (balance == null) {
		    currentBalanceTextViewValue.setText("0.00");
		    monthlyBalanceTextViewValue.setText("0.00");
		    consumptionValueTextView.setText("0.00");
		    withdrawalValueTextView.setText("0.00");
		    topUpValueTextView.setText("0.00");
		} else {
		    String currencySymbol = getResources().getString(R.string.currency);

		    withdrawalValueTextView.setTextColor(mContext.getResources().getColor(
		            R.color.menu_assets_blue_color_ux1));

		    currentBalanceTextViewValue.setText(FormatHelper.formatUnSignedAmount(
			    balance.getCurrentBalance(), currencySymbol));
		    long currentBalanceL = balance.getCurrentBalance() == null ? 0 : balance
			    .getCurrentBalance();
		    // Status icon thresholds: 3 or more shows ok, 1 or 2 shows warning, and 0 or less
		    // shows stop. A null balance counts as 0, so it shows stop.
		    if (currentBalanceL >= 3) {
			currentBalanceTextViewValue.setCompoundDrawablesWithIntrinsicBounds(
			        R.drawable.ux1_balance_status_ok, 0, 0, 0);
		    } else if (currentBalanceL < 3 && currentBalanceL >= 1) {
			currentBalanceTextViewValue.setCompoundDrawablesWithIntrinsicBounds(
			        R.drawable.ux1_balance_status_warning, 0, 0, 0);
		    } else {
			currentBalanceTextViewValue.setCompoundDrawablesWithIntrinsicBounds(
			        R.drawable.ux1_balance_status_stop, 0, 0, 0);
		    }

		    // The monthly block displays today's turnover, with null read as 0.
		    long turnoverL = balance.getTodayTurnover() == null ? 0 : balance
			    .getTodayTurnover();
		    monthlyBalanceTextViewValue.setText(FormatHelper.formatUnSignedAmount(turnoverL,
			    currencySymbol));

		    long creditConsumptionL = balance.getCreditConsumption() == null ? 0 : balance
			    .getCreditConsumption();
		    long debitConsumptionL = balance.getDebitConsumption() == null ? 0 : balance
			    .getDebitConsumption();

		    long elPayment = 0;

		    // A negative credit consumption is drawn in red and any other value in the menu blue.
		    // For example, -5 is red and 0 is blue.
		    topUpValueTextView.setTextColor(creditConsumptionL < 0 ? Color.RED
			    : mContext.getResources().getColor(R.color.menu_assets_blue_color_ux1));
		    topUpValueTextView.setText(FormatHelper.formatUnSignedAmount(creditConsumptionL,
			    currencySymbol));

		    withdrawalValueTextView.setTextColor(mContext.getResources().getColor(
		            R.color.menu_assets_blue_color_ux1));
		    withdrawalValueTextView.setText(FormatHelper.formatUnSignedAmount(
			    debitConsumptionL, currencySymbol));

		    TransactionReportBean lastPayment = balance.getLastElPayment();
		    // With no last payment, elPayment stays 0, so the no-data text is coloured blue.
		    if (lastPayment != null) {
			elPayment = lastPayment.getAmount() == null ? 0 : lastPayment.getAmount();
			consumptionValueTextView.setText(FormatHelper.formatUnSignedAmount(
			        elPayment, currencySymbol));
		    } else {
			consumptionValueTextView.setText(mPreferencies
			        .getString(R.string.commonNoData));
		    }
		    consumptionValueTextView.setTextColor(elPayment < 0 ? Color.RED : mContext
			    .getResources().getColor(R.color.menu_assets_blue_color_ux1));
		}

	    }
	});
    }

    @Override
    protected void onStateChanged(String pState) {

    }
}
