/*
 * Hosts the dashboard map and links the binding's buttons to an injected map helper and to this
 * fragment's own navigation and hide handlers. Creating the view wires those handlers, sets up the
 * polygon toggle, places the map in its holder and draws the driver marker. Each resume also
 * restarts a polygon download whose result is cached in polygonCenters and shown on the UI thread.
 * Showing polygons requires that DriverDataHelper permits polygon data and that the user's saved
 * preference is on. The map helper's pause, resume and destroy calls follow the fragment
 * lifecycle.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.MapBinding;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation;
import com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.map.PolygonDataOverlay;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.map.expansion.DriverMapExpansion;
import com.garnovan.taxi.android.driver.lib.api.PolygonDataBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.DownloadPolygonsLoadTask;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;

import java.util.UUID;

public class DashboardMapFragment extends BaseTSFragment implements IMapPresentation, OnStartNavigation {

    /**
     * Obtained from the injector when the fragment is constructed, so it exists before
     * onCreateView uses it.
     */
    private DriverMapExpansion mapImpl = GuiceIngector.getInstance(DriverMapExpansion.class);

    private PolygonDataOverlay polygonDataOverlay = null;

    private MapBinding binding;

    /**
     * Stays null until a download completes, and is replaced by each later download result, which
     * may itself be null.
     */
    private PolygonDataBean[] polygonCenters;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {

        this.binding = DataBindingUtil.inflate(inflater, R.layout.dashboard_map_fragment, container, false);
        binding.setMapCommands(mapImpl);


        binding.setStartNavigation(this);
        binding.setMapPresentation(this);
        // The toggle is offered only when polygon data is permitted; otherwise polygons are hidden
        // and the toggle is removed from layout.
        if (DriverDataHelper.isPolygonDataVisible()) {
            binding.btnPolygonOnOff.setVisibility(View.VISIBLE);
            binding.btnPolygonOnOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The preference is saved before the map changes, so the choice is restored on
                    // the next view creation and on the next download.
                    mPreferencies.setPolygonsDataOnMapShow(isChecked);
                    if(isChecked){
                        // Called with null first, then again with the cached data only when a
                        // non-empty download result is cached.
                        mapImpl.showPolygonsData(null);
                        if(polygonCenters!=null && polygonCenters.length>0){
                            mapImpl.showPolygonsData(polygonCenters);
                        }
                    } else {
                        mapImpl.hidePolygonsData();
                    }
                }
            });
            // The listener is already attached, so restoring a saved true value changes the
            // checked state and fires it once; a saved false leaves the box unchanged and fires
            // nothing.
            binding.btnPolygonOnOff.setChecked(mPreferencies.getPolygonsDataOnMapShow());
        } else {
            mapImpl.hidePolygonsData();
            binding.btnPolygonOnOff.setVisibility(View.GONE);
        }

        // The map is placed in its holder before it is resumed, and initMap then draws on the
        // placed map.
        mapImpl.placeInHolder(binding.mapHolder);
        mapImpl.onResume();
        initMap();

        return binding.getRoot();
    }

    @Override
    public void showMap() {
        //do nothing
    }

    @Override
    public void hideMap() {
        // The hide request is passed to the parent as an event, not handled here.
        sendEventToParent("EVENT_MAP_HIDE");
    }

    @Override
    public void startNavigation() {
        // Both arguments are null, so no destination is supplied from this screen.
        TaxiDriverApplication.startNavigation(null, null);
    }


    @Override
    public void onPause() {
        super.onPause();
        mapImpl.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapImpl.onResume();
        // A new download starts on every resume, so the cached data is refreshed each time the
        // fragment comes back.
        new DownloadPolygonsLoadTask(GuiceIngector.getInstance(DriverServiceProxy.class), new ITaskOnComplete<PolygonDataBean[]>() {
            @Override
            public void onComplete(PolygonDataBean[] responce, UUID uuid) {
                // Both callbacks switch to the UI thread before they touch polygonCenters or the
                // map.
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        polygonCenters = responce;
                        // With polygons allowed and enabled, an empty or null result leaves the
                        // map unchanged; otherwise only the centers are hidden.
                        if(DriverDataHelper.isPolygonDataVisible() && mPreferencies.getPolygonsDataOnMapShow()) {
                            if(polygonCenters!=null && polygonCenters.length>0){
                                mapImpl.showPolygonsData(polygonCenters);
                            }
                        } else {
                            mapImpl.hidePolygonsCenters();
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable err, UUID uuid) {
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        mapImpl.hidePolygonsCenters();
                    }
                });
            }
        },null).execute(3);

        // initMap also runs from onCreateView, so when the view is first created it runs twice in
        // a row.
        initMap();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map helper is destroyed after the fragment's own teardown.
        mapImpl.onDestroy();
    }

    @Override
    public void refresh() {
        // A refresh only moves the taxi marker and redraws nothing else.
        mapImpl.updateTaxiPosition();
    }

    @Override
    protected void onViewInflated() {

    }

    /**
     * On a first start, the driver marker is passed both as the second argument and in the list,
     * and the map is set to follow the driver; on other starts an empty second argument is passed
     * and follow mode is left unchanged.
     */
    private void initMap(){

        CurrentOrder orderBean = mModel.getOrderBean();

        if(isFirstStart()){
            mapImpl.updateMapDecoration(orderBean, "MARKER_DRIVER_POSITION", new String[]{"MARKER_DRIVER_POSITION"});
            mapImpl.setFollowDriverPosition(true);

        } else {
            mapImpl.updateMapDecoration(orderBean, "", new String[]{"MARKER_DRIVER_POSITION"});
        }
    }

}
