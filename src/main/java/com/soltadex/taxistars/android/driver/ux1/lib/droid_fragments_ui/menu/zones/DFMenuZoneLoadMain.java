/*
 * Hosts the zone load screens as child fragments in one container and switches between them when a
 * child calls back through IZoneLoadEventManager. It shows the zone list first and replaces it
 * with the cars or orders details on request. It hands itself to each new child as its manager, so
 * the child can navigate onward or back. Children are created through the base class's
 * createFragment with the container's id.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.zones;

import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.google.inject.Inject;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.easytaxi.services.mappmodel.driver.ZoneLoadBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class DFMenuZoneLoadMain extends BaseTSWithINternalStatesFragment implements IZoneLoadEventManager {

	private RelativeLayout					hostMenuZoneLoadV2				= null;

	private DFMenuZoneLoadList				mZoneLoadList					= null;

	private DFMenuZoneLoadDetailsCarsList	mZoneLoadDetailsCarsList		= null;
	private DFMenuZoneLoadDetailsOrdersList	mZoneLoadDetailsOrdersList		= null;
	
	/**
	 * Constructor
	 */
	public DFMenuZoneLoadMain() {
		super("STATE_VISUAL_MENU_ZONE");
		init();
	}

	/**
	 * Injected constructor
	 * 
	 * @param preferencies
	 * @param model
	 * @param commands
	 */
	@Inject
	public DFMenuZoneLoadMain(IDriverPreferencies preferencies, DriverModel model, DriverStatesCommands commands) {
		super(preferencies, model, commands, "STATE_VISUAL_MENU_ZONE");
		init();
	}

	/**
	 * Initiate base layout and adding visual states to he collection
	 */
	private void init() {
		mLayoutID = R.layout.menu_zone_load_v2_main;
		// Registers the visual state this fragment answers to; both constructors pass the same
		// name to super.
		visableStates.add("STATE_VISUAL_MENU_ZONE");
	}
	
	@Override
	protected void onViewInflated() {
		this.hostMenuZoneLoadV2 = (RelativeLayout) view.findViewById(R.id.hostMenuZoneLoadV2);
		
		// On first start the list is always created. Otherwise an existing child in the container
		// is detached and re-attached to rebuild its view, and an empty container gets a new list.
		// commitAllowingStateLoss lets the transaction go through even after state has been saved.
		if (isFirstStart()) {
			this.onZoneLoadListRequest();
		} else {
			Fragment currentFragment = this.getChildFragmentManager().findFragmentById(R.id.hostMenuZoneLoadV2);
			if (currentFragment == null) {
				this.onZoneLoadListRequest();
			} else {
				this.getChildFragmentManager().beginTransaction().detach(currentFragment).attach(currentFragment).commitAllowingStateLoss();
			}
		}
	}
	
	@Override
	public void onZoneLoadCarsRequest(ZoneLoadBean zoneLoad) {
		// A null zone load is ignored and the current child stays in place; the orders request
		// behaves the same way.
		if (zoneLoad != null) {
			this.mZoneLoadDetailsCarsList = super.createFragment(DFMenuZoneLoadDetailsCarsList.class, hostMenuZoneLoadV2.getId());
			this.mZoneLoadDetailsCarsList.setmZoneLoad(zoneLoad);
			this.mZoneLoadDetailsCarsList.setmManager(this);
		}
	}

	@Override
	public void onZoneLoadOrderssRequest(ZoneLoadBean zoneLoad) {
		if (zoneLoad != null) {
			this.mZoneLoadDetailsOrdersList = super.createFragment(DFMenuZoneLoadDetailsOrdersList.class, hostMenuZoneLoadV2.getId());
			this.mZoneLoadDetailsOrdersList.setmZoneLoad(zoneLoad);
			this.mZoneLoadDetailsOrdersList.setManager(this);
		}
	}

	@Override
	public void onZoneLoadListRequest() {
		this.mZoneLoadList = super.createFragment(DFMenuZoneLoadList.class, hostMenuZoneLoadV2.getId());
		this.mZoneLoadList.setManager(this);
	}
	
	@Override
	public void onResume(){
		super.onResume();
	}

	@Override
    protected void onStateChanged(String state) {

    }
}
