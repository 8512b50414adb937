/*
 * Shows the drivers (cars) reported for one zone in a list, with the zone name, the time of the
 * last download and a count in the footer. showView stores the zone and the event manager, empties
 * the list and forces a fetch. checkForUpdate runs a MenuZoneGetDataDriversTaskV2 and re-posts
 * itself every 30 seconds through the injected Handler while the fragment is resumed, and onPause
 * stops that loop. The task callbacks post every view change to mHandler, and currentZoneLoadTask
 * keeps fetches to one at a time. The back and switch buttons hand control to the
 * IZoneLoadEventManager.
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
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.easytaxi.services.mappmodel.driver.ZoneLoadBean;
import com.garnovan.easytaxi.services.mappmodel.driver.ZoneLoadDriversBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2.MenuZoneGetDataDriversTaskV2;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.UUID;

public class DFMenuZoneLoadDetailsCarsList extends BaseTSWithINternalStatesFragment {

    /**
     * The last download must be older than this many milliseconds (60 s) before checkForUpdate
     * fetches again.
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
    private MenuZoneLoadListCarsAdapter mAdapter = null;

    private MenuZoneGetDataDriversTaskV2 currentZoneLoadTask = null;
    private ZoneLoadBean mZoneLoad = null;
    /**
     * Starts as an empty array rather than null, so the adapter and the footer count have a value
     * before the first fetch.
     */
    private ZoneLoadDriversBean[] mData = new ZoneLoadDriversBean[0];
    private IZoneLoadEventManager mManager = null;
    /**
     * Static, so every instance of this class shares one timestamp. -1 and 0 both mean "not
     * downloaded yet", because the date label only formats values above 0.
     */
    private static long lastDownloadTime = -1;
    /**
     * One runnable is kept so that removeCallbacks in onPause and checkForUpdate can cancel
     * exactly the pending poll.
     */
    private final Runnable mCheckForUpdateRunnable = new Runnable() {

        @Override
        public void run() {
            checkForUpdate();
        }
    };

    public DFMenuZoneLoadDetailsCarsList() {
        super("STATE_VISUAL_MENU_ZONE");
        // Injection runs before init and before any view exists, and it fills mHandler, proxy and
        // mAdapter, which every later method uses.
        GuiceIngector.injectMembers(this);
        init();
    }

    public DFMenuZoneLoadDetailsCarsList(IDriverPreferencies preferencies, DriverModel driver, DriverStatesCommands commander) {
        super(preferencies, driver, commander, "STATE_VISUAL_MENU_ZONE");
        GuiceIngector.injectMembers(this);
        init();
    }

    public IZoneLoadEventManager getmManager() {
        return mManager;
    }

    public void setmManager(IZoneLoadEventManager mManager) {
        this.mManager = mManager;
    }


    public ZoneLoadBean getmZoneLoad() {
        return mZoneLoad;
    }

    public void setmZoneLoad(ZoneLoadBean mZoneLoad) {
        this.mZoneLoad = mZoneLoad;
    }

    private void init() {
        // Only the layout id is set here; view lookups wait for onViewInflated.
        mLayoutID = R.layout.menu_zone_load_v2_list_zone_details;
    }

    @Override
    protected void onViewInflated() {

        lstZones = (ListView) view.findViewById(R.id.lstZones);
        // Whenever the adapter has no rows, the list shows the android.R.id.empty view from the
        // same layout.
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
                // Returns to the zone list through the manager supplied by showView or
                // setmManager.
                mManager.onZoneLoadListRequest();
            }
        });

        btnMenuZoneLoadDetailsSwitch = ((ImageButton) view.findViewById(R.id.btnMenuZoneLoadDetailsSwitch));
        btnMenuZoneLoadDetailsSwitch.setImageResource(R.drawable.orders);
        btnMenuZoneLoadDetailsSwitch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mManager.onZoneLoadOrderssRequest(mZoneLoad);
            }
        });
        // Stays hidden until showView reads the driver's settings and decides whether switching to
        // orders is offered.
        btnMenuZoneLoadDetailsSwitch.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the screen on each resume, but only once a zone and a manager have been
        // supplied; otherwise the view waits for showView.
        if (mZoneLoad != null && mManager != null)
            showView(mZoneLoad, mManager);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the 30-second poll loop; the next resume re-arms it through showView.
        mHandler.removeCallbacks(mCheckForUpdateRunnable);
    }

    /**
     * Shows the cars list for the given zone bean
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
        // Clears the previous zone's rows so they are not shown under the new zone's title while
        // the fetch runs.
        mData = new ZoneLoadDriversBean[]{};
        mAdapter.setZoneLoad(mData);
        // With 0, now - 0 is far above REFRESH_RATE, so the checkForUpdate call below starts a
        // download unless a task is still pending.
        lastDownloadTime = 0; // force for reload data every fragment load
        lstZones.setAdapter(mAdapter);
        updateData();
        checkForUpdate();
        DriverBeanWraper driver = this.mModel.getDriverBean();
        // A missing driver bean yields 1, so the button is shown; only a setting of exactly 0
        // hides it. Both branches post the change to the button's own queue.
        if ((driver != null?driver.getDriverAppSettings().getMenuZoneLoadOrdersSettings():1)==0)
        {
            btnMenuZoneLoadDetailsSwitch.post(new Runnable() {
                public void run() {
                    btnMenuZoneLoadDetailsSwitch.setVisibility(View.GONE);
                }
            });
        }
        else {
            btnMenuZoneLoadDetailsSwitch.post(new Runnable() {
                public void run() {
                    btnMenuZoneLoadDetailsSwitch.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Rebuilds the header and footer text from mZoneLoad, mData and lastDownloadTime inside a
     * posted runnable, so task callbacks can call it.
     */
    private void updateData() {
        mHandler.post(new Runnable() {
            public void run() {
                txtMenuZoneLoadListFooterLabel.setText(mPreferencies.getString(R.string.menuZoneLoadV2ZoneLoadTotalCarsInZone));
                if (mZoneLoad != null) {
                    DriverBeanWraper driver = mModel.getDriverBean();
                    // For example, a lastDownloadTime of 0 or -1 shows "-", while a real download
                    // time is formatted in the driver's time zone as hour:minute / day.month.year.
                    String driverLocalDateTime = (lastDownloadTime > 0) ? FormatHelper.formatDateTime("HH:mm / dd.MM.yyyy", DriverDataHelper.getDriverTimeZone(), lastDownloadTime) : "-";
                    txtMenuZoneLoadListDate.setText(mPreferencies.getString(R.string.menuZoneLoadV2ZoneLoadHeaderTo) + " " + driverLocalDateTime);
                    txtMenuZoneLoadListTitle.setText(mZoneLoad.getPolygonName());
                    // The count is the number of rows, or 0 when mData is null.
                    txtMenuZoneLoadListFooterCount.setText((mData == null) ? "0" : (mData.length + ""));
                } else {
                    // With no zone, the title, date and count all show "-".
                    txtMenuZoneLoadListTitle.setText("-");
                    txtMenuZoneLoadListDate.setText(mPreferencies.getString(R.string.menuZoneLoadV2ZoneLoadHeaderTo) + " - ");
                    txtMenuZoneLoadListFooterCount.setText("-");
                }
            }
        });
    }

    private void checkForUpdate() {
        // When the fragment's view is not visible, nothing runs and no next poll is scheduled.
        if (view.getVisibility() == View.VISIBLE) {
            long now = System.currentTimeMillis();
            // Fetches only when the last download is more than 60 s old and no task is pending.
            // Because polls come every 30 s, a refresh starts 60 to 90 s after the previous one
            // finished.
            if ((now - lastDownloadTime) > REFRESH_RATE && currentZoneLoadTask == null) {
                // Records the zone at request time so the callbacks can tell whether showView
                // switched zones in the meantime.
                final ZoneLoadBean requestedZone = mZoneLoad;
                showProgress();
                currentZoneLoadTask = new MenuZoneGetDataDriversTaskV2(mZoneLoad, proxy, new ITaskOnComplete<ZoneLoadDriversBean[]>() {

                    @Override
                    public void onError(Throwable t, UUID taskID) {
                        // The clear is posted, so currentZoneLoadTask stays set until the handler
                        // runs it. The re-poll posted below is queued after the clear, so it finds
                        // no task pending.
                        clearCurrentZoneLoadTask();
                        // Shows the date and count as unknown rather than as an empty zone.
                        mHandler.post(new Runnable() {
                            public void run() {
                                txtMenuZoneLoadListDate.setText(mPreferencies.getString(R.string.menuZoneLoadV2ZoneLoadHeaderTo) + " - ");
                                txtMenuZoneLoadListFooterCount.setText("-");
                            }
                        });
                        hideProgress();
                        // Only a zone change triggers an immediate retry; an error for the zone
                        // still shown waits for the next 30-second poll.
                        if (requestedZone != mZoneLoad)
                            mHandler.post(mCheckForUpdateRunnable);
                    }

                    @Override
                    public void onComplete(ZoneLoadDriversBean[] result, UUID taskID) {
                        // A result for a zone that is no longer shown is dropped and the shown zone is fetched.
                        if (requestedZone != mZoneLoad) {
                            clearCurrentZoneLoadTask();
                            hideProgress();
                            mHandler.post(mCheckForUpdateRunnable);
                            return;
                        }
                        // Set only for the zone still shown, so a dropped result does not delay
                        // the fetch for the new zone.
                        lastDownloadTime = System.currentTimeMillis();
                        clearCurrentZoneLoadTask();
                        if (result != null) {
                            mData = result;
                            mAdapter.setZoneLoad(mData);
                            updateData();
                        } else {
                            // A null result is shown as an empty zone with a count of 0, whereas
                            // onError shows "-".
                            mData = new ZoneLoadDriversBean[]{};
                            mAdapter.setZoneLoad(mData);
                            updateData();
                        }
                        hideProgress();
                    }
                }, null);
                currentZoneLoadTask.execute(2);
            }
            // Re-arms the poll only while resumed. Removing the pending poll first keeps at most
            // one in the queue, since showView and the poll itself both reach this point.
            if (isResumed()) {
                mHandler.removeCallbacks(mCheckForUpdateRunnable);
                mHandler.postDelayed(mCheckForUpdateRunnable, 30000);
            }
        }
    }

    /**
     * Posted rather than assigned directly, so the reset happens on the handler's thread, in order
     * with the other posted changes.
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
