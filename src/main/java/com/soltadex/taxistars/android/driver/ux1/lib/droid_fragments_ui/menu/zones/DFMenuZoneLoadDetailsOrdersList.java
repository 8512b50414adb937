/*
 * Shows the orders reported for one zone in a list, with the zone name, the time of the last
 * download and the order count in the footer. showView stores the zone and the manager, empties
 * the list and forces a fetch through MenuZoneGetDataOrdersTaskV2. checkForUpdate then re-posts
 * itself every 30 seconds on the injected Handler while the fragment is resumed, until onPause
 * cancels it. currentZoneLoadTask keeps fetches to one at a time, and the task callbacks post
 * every view update to mHandler. The back button returns to the zone list, and the switch button
 * asks the manager for the cars view of the same zone.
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
import com.garnovan.easytaxi.services.mappmodel.driver.ZoneLoadBean;
import com.garnovan.easytaxi.services.mappmodel.driver.ZoneLoadOrdersBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2.MenuZoneGetDataOrdersTaskV2;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.UUID;

public class DFMenuZoneLoadDetailsOrdersList extends BaseTSWithINternalStatesFragment {

    /**
     * The last download must be older than this many milliseconds (60 s) before a new fetch
     * starts.
     */
    private static final int REFRESH_RATE = 60 * 1000;

    private ListView lstZones = null;
    private TextView txtMenuZoneLoadListTitle = null;
    private TextView txtMenuZoneLoadListDate = null;
    private TextView txtMenuZoneLoadListFooterLabel = null;
    private TextView txtMenuZoneLoadListFooterCount = null;
    private ImageButton imgMenuZoneLoadBack = null;
    private ImageButton btnMenuZoneLoadDetailsSwitch = null;
    private View hostProgressDialog = null;
    @Inject
    private Handler mHandler = null;
    @Inject
    protected ILocator mLocator = null;
    @Inject
    protected DriverServiceProxy proxy = null;
    @Inject
    private MenuZoneLoadListOrdersAdapter mAdapter = null;

    private MenuZoneGetDataOrdersTaskV2 currentZoneLoadTask = null;
    private ZoneLoadBean mZoneLoad = null;
    /**
     * Starts as null, which updateData shows as a count of 0 until showView sets an empty array.
     */
    private ZoneLoadOrdersBean[] mData = null;
    private IZoneLoadEventManager mManager = null;
    /**
     * Static within this class, so all orders screens share this timestamp, but it is kept apart
     * from the timestamp of any other class.
     */
    private static long lastDownloadTime = -1;
    /**
     * One runnable is kept so that onPause and checkForUpdate can remove exactly the pending poll.
     */
    private final Runnable mCheckForUpdateRunnable = new Runnable() {

        @Override
        public void run() {
            checkForUpdate();
        }
    };

    public DFMenuZoneLoadDetailsOrdersList() {
        super("STATE_VISUAL_MENU_ZONE");
        init();
    }

    public DFMenuZoneLoadDetailsOrdersList(IDriverPreferencies preferencies, DriverModel driver, DriverStatesCommands commander) {
        super(preferencies, driver, commander, "STATE_VISUAL_MENU_ZONE");
        init();
    }

    public IZoneLoadEventManager getManager() {
        return mManager;
    }

    public void setManager(IZoneLoadEventManager mManager) {
        this.mManager = mManager;
    }


    public ZoneLoadBean getmZoneLoad() {
        return mZoneLoad;
    }

    public void setmZoneLoad(ZoneLoadBean mZoneLoad) {
        this.mZoneLoad = mZoneLoad;
    }

    private void init() {
        mLayoutID = R.layout.menu_zone_load_v2_list_zone_details;
    }

    @Override
    protected void onViewInflated() {

        lstZones = (ListView) view.findViewById(R.id.lstZones);
        // When the adapter has no orders, the list shows the layout's android.R.id.empty view.
        lstZones.setEmptyView(view.findViewById(android.R.id.empty));

        txtMenuZoneLoadListTitle = (TextView) view.findViewById(R.id.txtMenuZoneLoadListTitle);
        txtMenuZoneLoadListDate = (TextView) view.findViewById(R.id.txtMenuZoneLoadListDate);
        txtMenuZoneLoadListFooterLabel = (TextView) view.findViewById(R.id.txtMenuZoneLoadListFooterLabel);
        txtMenuZoneLoadListFooterCount = (TextView) view.findViewById(R.id.txtMenuZoneLoadListFooterCount);
        imgMenuZoneLoadBack = (ImageButton) view.findViewById(R.id.imgMenuZoneLoadBack);
        hostProgressDialog = view.findViewById(R.id.zoneProgressDialog);
        imgMenuZoneLoadBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mManager.onZoneLoadListRequest();
            }
        });

        btnMenuZoneLoadDetailsSwitch = ((ImageButton) view.findViewById(R.id.btnMenuZoneLoadDetailsSwitch));
        // This switch always leads to cars, and it stays visible because nothing in this class
        // hides it.
        btnMenuZoneLoadDetailsSwitch.setImageResource(R.drawable.cars);
        btnMenuZoneLoadDetailsSwitch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes the current zone so the manager can open the cars list for the same
                // polygon.
                mManager.onZoneLoadCarsRequest(mZoneLoad);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume once a zone and a manager are known; before that, nothing is
        // fetched.
        if (mZoneLoad != null && mManager != null)
            showView(mZoneLoad, mManager);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the pending poll so no fetch is started while paused.
        mHandler.removeCallbacks(mCheckForUpdateRunnable);
    }

    /**
     * Shows the orders list for the given zone bean
     *
     * @param zone    ZoneLoadBean
     * @param manager IZoneLoadEventManager who can handle back events
     * @throws NullPointerException in case if zone == null or manager == null
     */
    public void showView(final ZoneLoadBean zone, IZoneLoadEventManager manager) throws NullPointerException {
        if (zone == null || manager == null)
            throw new NullPointerException("ZoneLoadBean zone == null || IZoneLoadEventManager manager == null");
        mZoneLoad = zone;
        mManager = manager;
        // Drops the previous zone's orders so they do not appear under the new title while
        // loading.
        mData = new ZoneLoadOrdersBean[]{};
        mAdapter.setZoneLoad(mData);
        // Because now - 0 always exceeds 60000, the checkForUpdate call below fetches at once
        // unless a task is still pending.
        lastDownloadTime = 0; // force for reload data every fragment load
        lstZones.setAdapter(mAdapter);
        updateData();
        checkForUpdate();
    }

    /**
     * Posted to mHandler so it can be called from the task callbacks; it reads mZoneLoad, mData
     * and lastDownloadTime when the runnable runs.
     */
    private void updateData() {
        mHandler.post(new Runnable() {
            public void run() {
                txtMenuZoneLoadListFooterLabel.setText(mPreferencies.getString(R.string.menuZoneLoadV2ZoneLoadTotalOrdersInZone));
                if (mZoneLoad != null) {
                    mModel.getDriverBean();
                    // For example, 0 or -1 gives "-", while a real time is shown in the driver's
                    // time zone as hour:minute / day.month.year.
                    String driverLocalDateTime = (lastDownloadTime > 0) ? FormatHelper.formatDateTime("HH:mm / dd.MM.yyyy", DriverDataHelper.getDriverTimeZone(), lastDownloadTime) : "-";
                    txtMenuZoneLoadListDate.setText(mPreferencies.getString(R.string.menuZoneLoadV2ZoneLoadHeaderTo) + " " + driverLocalDateTime);
                    txtMenuZoneLoadListTitle.setText(mZoneLoad.getPolygonName());
                    txtMenuZoneLoadListFooterCount.setText((mData == null) ? "0" : (mData.length + ""));
                } else {
                    // With no zone, the title, date and count all fall back to "-".
                    txtMenuZoneLoadListTitle.setText("-");
                    txtMenuZoneLoadListDate.setText(mPreferencies.getString(R.string.menuZoneLoadV2ZoneLoadHeaderTo) + " - ");
                    txtMenuZoneLoadListFooterCount.setText("-");
                }
            }
        });
    }

    private void checkForUpdate() {
        // A hidden view neither fetches nor schedules the next poll.
        if (view.getVisibility() == View.VISIBLE) {
            long now = System.currentTimeMillis();
            // A fetch needs the last download to be more than 60 s old and no pending task. With
            // 30-second polls, refreshes come 60 to 90 s after the previous one finished.
            if ((now - lastDownloadTime) > REFRESH_RATE && currentZoneLoadTask == null) {
                // Kept so the callbacks can detect that showView moved to another zone while the
                // task ran.
                final ZoneLoadBean requestedZone = mZoneLoad;
                showProgress();
                currentZoneLoadTask = new MenuZoneGetDataOrdersTaskV2(mZoneLoad, proxy, new ITaskOnComplete<ZoneLoadOrdersBean[]>() {

                    @Override
                    public void onError(Throwable t, UUID taskID) {
                        // An error changes no text, so the header keeps its last date (or "-"
                        // right after showView) and the list keeps its rows.
                        clearCurrentZoneLoadTask();
                        hideProgress();
                        // Retries at once only when the zone has changed; otherwise the next
                        // regular poll tries again.
                        if (requestedZone != mZoneLoad)
                            mHandler.post(mCheckForUpdateRunnable);
                    }

                    @Override
                    public void onComplete(ZoneLoadOrdersBean[] result, UUID taskID) {
                        // A result for a zone that is no longer shown is dropped and the shown zone is fetched.
                        if (requestedZone != mZoneLoad) {
                            clearCurrentZoneLoadTask();
                            hideProgress();
                            mHandler.post(mCheckForUpdateRunnable);
                            return;
                        }
                        // Set only when the result belongs to the zone on screen, so a discarded
                        // result cannot postpone the fetch for the new zone.
                        lastDownloadTime = System.currentTimeMillis();
                        clearCurrentZoneLoadTask();
                        if (result != null) {
                            mData = result;
                            mAdapter.setZoneLoad(mData);
                            updateData();
                        } else {
                            // A null result is treated as a zone with no orders and a count of 0.
                            mData = new ZoneLoadOrdersBean[]{};
                            mAdapter.setZoneLoad(mData);
                            updateData();
                        }
                        hideProgress();
                    }
                }, null);
                currentZoneLoadTask.execute(2);
            }
            // While resumed, any queued poll is replaced by one 30 s from now, so at most one poll
            // is pending.
            if (isResumed()) {
                mHandler.removeCallbacks(mCheckForUpdateRunnable);
                mHandler.postDelayed(mCheckForUpdateRunnable, 30000);
            }
        }
    }

    /**
     * The reset runs on the handler's queue; a poll posted after it therefore sees no pending
     * task.
     */
    private void clearCurrentZoneLoadTask() {
        mHandler.post(new Runnable() {
            public void run() {
                currentZoneLoadTask = null;
            }
        });
    }

    private void showProgress() {
        mHandler.post(new Runnable() {
            public void run() {
                hostProgressDialog.setVisibility(View.VISIBLE);
            }
        });
    }

    private void hideProgress() {
        mHandler.post(new Runnable() {
            public void run() {
                hostProgressDialog.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onStateChanged(String state) {
    }

}
