/*
 * Shows the zone load list inside the zone menu and keeps it current by polling. showView binds
 * the shared adapter to the navigation manager and calls checkForUpdate. While the root view is
 * visible, checkForUpdate starts a MenuZoneGetDataTaskV2 for the current location if the last
 * download is over a minute old and no task is running. While resumed, it reschedules itself every
 * 30 seconds, and onPause cancels that. A finished download stores the result, hands it to the
 * adapter and refreshes the footer and date through updateData. Footer, progress and task-reset
 * changes are posted through the injected Handler.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.zones;

import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.ILocator;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.ZoneLoadBeanExt;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2.MenuZoneGetDataTaskV2;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.UUID;

public class DFMenuZoneLoadList extends BaseTSWithINternalStatesFragment {

	/**
	 * Time of the last completed download in epoch milliseconds; the initial -1 makes the first
	 * check always download, since now - (-1) exceeds REFRESH_RATE.
	 */
	private long							lastDownloadTime				= -1;

	/**
	 * Minimum gap between downloads: 1 * 60 * 1000 = 60000 ms.
	 */
	private static final int				REFRESH_RATE					= 1 * 60 * 1000;

	/**
	 * Kept as one instance so removeCallbacks in onPause and before each reschedule can cancel the
	 * pending check.
	 */
	private final Runnable					mCheckForUpdateRunnable			= new Runnable() {

		@Override
		public void run() {
			checkForUpdate();
		}
	};

	private ListView						lstZones						= null;

	private TextView						txtMenuZoneLoadListTitle		= null;
	private TextView						txtMenuZoneLoadListDate			= null;

	private TextView						txtMenuZoneLoadListFooterCarCountLabel	= null;
	private TextView						txtMenuZoneLoadListFooterCarCount		= null;

	private TextView						txtMenuZoneLoadListFooterOrdersCountLabel	= null;
	private TextView						txtMenuZoneLoadListFooterOrdersCount		= null;
	
	private TextView						txtCurrentZone	= null;

	private ImageButton						btnMenuZoneLoadSort				= null;

	private View							hostProgressDialog				= null;

	// -------------------------------( Inject dependencies
	// )--------------------------------------------------------------------//

	@Inject
	private Handler							mHandler						= null;

	@Inject
	protected ILocator						mLocator						= null;

	@Inject
	protected DriverServiceProxy	proxy							= null;

	@Inject
	private MenuZoneLoadListAdapter	mAdapter						= null;

	/**
	 * The running download, or null; checkForUpdate starts a new one only while this is null, so
	 * at most one runs at a time.
	 */
	private MenuZoneGetDataTaskV2	currentZoneLoadTask				= null;

	/**
	 * Last non-null download result; null until the first one arrives, and while null updateData
	 * shows dashes.
	 */
	private ZoneLoadBeanExt			mZoneLoad						= null;

	private SortDirection			mSortDirection					= SortDirection.DESC;

	/**
	 * Navigation callback target; it must be set through setManager before onResume, otherwise
	 * showView is not called and the list stays unbound.
	 */
	private IZoneLoadEventManager	manager							= null;

	public IZoneLoadEventManager getManager() {
		return manager;
	}

	public void setManager(IZoneLoadEventManager manager) {
		this.manager = manager;
	}

	/**
	 * Constructor
	 */
	public DFMenuZoneLoadList() {
		super("STATE_VISUAL_MENU_ZONE");
		init();
	}

	public DFMenuZoneLoadList(IDriverPreferencies preferencies, DriverModel model, DriverStatesCommands commands) {
		super(preferencies, model, commands, "STATE_VISUAL_MENU_ZONE");
		init();
	}

	private void init() {
		mLayoutID = R.layout.menu_zone_load_v2_list;
	}

	@Override
	protected void onViewInflated() {
		this.lstZones = (ListView) view.findViewById(R.id.lstZones);
		// ListView shows the android.R.id.empty view whenever the adapter reports no rows.
		this.lstZones.setEmptyView(view.findViewById(android.R.id.empty));

		this.txtMenuZoneLoadListTitle = (TextView) view.findViewById(R.id.txtMenuZoneLoadListTitle);
		this.txtMenuZoneLoadListDate = (TextView) view.findViewById(R.id.txtMenuZoneLoadListDate);

		this.txtMenuZoneLoadListFooterCarCountLabel = (TextView) view.findViewById(R.id.txtMenuZoneLoadListFooterCarCountLabel);
		this.txtMenuZoneLoadListFooterCarCount = (TextView) view.findViewById(R.id.txtMenuZoneLoadListFooterCarCount);

		this.txtMenuZoneLoadListFooterOrdersCountLabel = (TextView) view.findViewById(R.id.txtMenuZoneLoadListFooterOrdersCountLabel);
		this.txtMenuZoneLoadListFooterOrdersCount = (TextView) view.findViewById(R.id.txtMenuZoneLoadListFooterOrdersCount);

		this.txtCurrentZone = (TextView) view.findViewById(R.id.txtCurrentZone);

		this.hostProgressDialog = view.findViewById(R.id.zoneProgressDialog);

		this.btnMenuZoneLoadSort = (ImageButton) view.findViewById(R.id.btnMenuZoneLoadSort);
		this.btnMenuZoneLoadSort.setImageResource(R.drawable.sort_desc);
		// Each tap flips between DESC and ASC, swaps the icon and passes the new direction to the
		// adapter.
		this.btnMenuZoneLoadSort.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mSortDirection == SortDirection.DESC) {
					mSortDirection = SortDirection.ASC;
					btnMenuZoneLoadSort.setImageResource(R.drawable.sort_desc);
				} else {
					mSortDirection = SortDirection.DESC;
					btnMenuZoneLoadSort.setImageResource(R.drawable.sord_asc);
				}

				mAdapter.setSortDirection(mSortDirection);
			}

		});
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Without a manager the list is not bound and polling does not start; the current zone
		// label is filled either way.
		if (manager != null) {
			showView(manager);
		}
		
		fillCurrentZoneData();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cancels the pending 30-second check so polling stops while paused; showView in onResume
		// restarts it.
		mHandler.removeCallbacks(mCheckForUpdateRunnable);
	}

	@Override
	public void refresh() {
		super.refresh();
		fillCurrentZoneData();
	}
	
	
	
	/**
	 * Binds the adapter to the given manager and the current sort direction, attaches it to the
	 * list, redraws footer and date, then checks for new data at once; a null manager throws
	 * NullPointerException.
	 */
	public void showView(IZoneLoadEventManager luisteningManager) {
		if (luisteningManager == null) {
			throw new NullPointerException("IZoneLoadEventManager manager == null");
		}

		this.mAdapter.setEventManager(luisteningManager);

		if (this.mSortDirection == SortDirection.DESC) {
			this.btnMenuZoneLoadSort.setImageDrawable(mContext.getResources().getDrawable(R.drawable.sord_asc));
		} else {
			this.btnMenuZoneLoadSort.setImageDrawable(mContext.getResources().getDrawable(R.drawable.sort_desc));
		}

		this.mAdapter.setSortDirection(this.mSortDirection);

		this.lstZones.setAdapter(this.mAdapter);

		updateData();
		checkForUpdate();
	}

	/**
	 * Method update status bar and shown data
	 */
	private void updateData() {
		mHandler.post(new Runnable() {

			@Override
			public void run() {

				// Totals that come back null are shown as 0; with no data at all every value is
				// shown as a dash.
				if (mZoneLoad != null) {
					txtMenuZoneLoadListFooterOrdersCount.setText((mZoneLoad.getTotalOrders() == null ? "0" : ("" + mZoneLoad.getTotalOrders())));
					txtMenuZoneLoadListFooterCarCount.setText((mZoneLoad.getTotalDrivers() == null ? "0" : ("" + mZoneLoad.getTotalDrivers())));

					mModel.getDriverBean();

					// The header time is lastDownloadTime rendered in the driver's time zone as
					// HH:mm / dd.MM.yyyy.
					String driverLocalDateTime = FormatHelper.formatDateTime("HH:mm / dd.MM.yyyy", DriverDataHelper.getDriverTimeZone(), lastDownloadTime);
					txtMenuZoneLoadListDate.setText(mPreferencies.getString(R.string.menuZoneLoadV2ZoneLoadHeaderTo) + " " + driverLocalDateTime);
				} else {
					txtMenuZoneLoadListFooterOrdersCount.setText("-");
					txtMenuZoneLoadListFooterCarCount.setText("-");

					txtMenuZoneLoadListDate.setText(mPreferencies.getString(R.string.menuZoneLoadV2ZoneLoadHeaderTo) + " - ");
				}
				
				DriverBeanWraper driverBean = mModel.getDriverBean();
				// Defaults to 1 (orders shown) when there is no driver bean; a setting of 0 hides
				// both the orders count and its label, and any other value shows them.
				int orderParameter = 1;
				if (driverBean != null){
					orderParameter = driverBean.getDriverAppSettings().getMenuZoneLoadOrdersSettings();
				}
				
				if (orderParameter == 0){
					txtMenuZoneLoadListFooterOrdersCount.setVisibility(View.GONE);
					txtMenuZoneLoadListFooterOrdersCountLabel.setVisibility(View.GONE);
				} else {
					txtMenuZoneLoadListFooterOrdersCount.setVisibility(View.VISIBLE);
					txtMenuZoneLoadListFooterOrdersCountLabel.setVisibility(View.VISIBLE);
				}
			}
		});

	}

	/**
	 * Only one update could be executed !!!. There is checking about current update is executed.
	 */
	private void checkForUpdate() {
		// Nothing is downloaded or rescheduled while the root view is hidden; a later showView
		// call starts the cycle again.
		if (view.getVisibility() == View.VISIBLE) {

			// The threshold is applied once. For example, after a download at t, a new one
			// starts only once now exceeds t + 60000 ms.
			final long now = System.currentTimeMillis();

			// A failed download leaves lastDownloadTime unchanged, so the next check 30 seconds
			// later retries at once.
			if (now - lastDownloadTime > REFRESH_RATE && currentZoneLoadTask == null) {
				this.showProgress();

				// The task gets the locator's current simple location and the service proxy; on
				// both success and error its callbacks clear the running-task marker and hide the
				// progress view.
				currentZoneLoadTask = new MenuZoneGetDataTaskV2(mLocator.getSimpleLocation(), proxy, new ITaskOnComplete<ZoneLoadBeanExt>() {

					@Override
					public void onError(Throwable e, UUID taskID) {
						clearCurrentZoneLoadTask();
						hideProgress();
					}

					@Override
					public void onComplete(ZoneLoadBeanExt result, UUID task_id) {
						// Stamped before the null check, so an empty result also counts as a
						// download and pushes the next one at least a minute out.
						lastDownloadTime = System.currentTimeMillis();
						clearCurrentZoneLoadTask();

						// A null result keeps the previous mZoneLoad and adapter data on screen.
						if (result != null) {
							mZoneLoad = result;
							mAdapter.setZoneLoad(mZoneLoad);
							updateData();
						}

						hideProgress();
					}
				}, null);

				currentZoneLoadTask.execute(2);
			}

			// Schedule the next check while resumed
			if (isResumed()) {
				mHandler.removeCallbacks(mCheckForUpdateRunnable);
				// Rechecks every 30 seconds; removing first keeps only one check pending even when
				// showView and the runnable both schedule.
				mHandler.postDelayed(mCheckForUpdateRunnable, 30 * 1000);
			}
		}

	}

	private void clearCurrentZoneLoadTask() {
		// The reset is queued on mHandler, so until that post runs checkForUpdate still sees a
		// task and will not start another.
		this.mHandler.post(new Runnable() {

			@Override
			public void run() {
				currentZoneLoadTask = null;
			}
		});
	}

	private void showProgress() {
		this.mHandler.post(new Runnable() {

			@Override
			public void run() {
				hostProgressDialog.setVisibility(View.VISIBLE);
			}
		});
	}

	private void hideProgress() {
		this.mHandler.post(new Runnable() {

			@Override
			public void run() {
				hostProgressDialog.setVisibility(View.GONE);
			}
		});
	}
	@Override
	protected void onStateChanged(String visualState) {

	}

	private void fillCurrentZoneData() {
		// Skips the update until onViewInflated has looked up the label.
		if (this.txtCurrentZone == null)
			return;
		
		// FREE and BREAK show the service area name, or a blank when there is no driver bean, a
		// ban is recorded or the name is null. BUSY and NOT_IN_SERVICE_AREA clear the label, and
		// any other state leaves it unchanged.
		String driverState = mModel.getMenuIncomingState();
		if ("DRV_STATE_FREE".equals(driverState) | "DRV_STATE_BREAK".equals(driverState)) {
			DriverBeanWraper driverBean = mModel.getDriverBean();
			
			if (driverBean == null || DriverDataHelper.getDriverBan() != null) {
				this.txtCurrentZone.setText("");
			} else {
				String currentZone = driverBean.obsServiceAreaData.get().getAreaName();
				this.txtCurrentZone.setText(currentZone != null ? currentZone : "");
			}
		} else if ("DRV_STATE_BUSY".equals(driverState) | "DRV_STATE_NOT_IN_SERVICE_AREA".equals(driverState)) {
			this.txtCurrentZone.setText("");
		}
	}
}
