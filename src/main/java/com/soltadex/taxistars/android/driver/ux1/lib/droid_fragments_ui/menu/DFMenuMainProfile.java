/*
 * Hosts the profile section of the menu in its own single-fragment container. It is visible for
 * STATE_VISUAL_MENU_PROFILE, and STATE_VISUAL_MENU is passed to its base class. stateMap links the
 * profile state and the change-password state to their child fragment classes. Events from the
 * child switch between these states, and onStateChanged puts the matching child fragment into
 * hostSingleFragment.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.Map;

public class DFMenuMainProfile extends BaseTSWithINternalStatesFragment {
	
	private View hostProgressDialog = null;

	public DFMenuMainProfile() {
		super("STATE_VISUAL_MENU");
		init();
	}
	public DFMenuMainProfile(IDriverPreferencies mPreferencies,DriverModel mModel, DriverStatesCommands mCommands) {
		super(mPreferencies, mModel, mCommands, "STATE_VISUAL_MENU");
		init();
	}

	private void init(){
		visableStates.add("STATE_VISUAL_MENU_PROFILE");
		mLayoutID = R.layout.ux1_df_single_fragment_holder;

        //this fragment is used as a host for menu to create
        //distinct window for profile section
		stateMap.put("STATE_VISUAL_MENU_PROFILE_CHANGE_PASSWORD", DFMenuProfileChangePasswordFragment.class);
		stateMap.put("STATE_VISUAL_MENU_PROFILE", DFMenuProfile.class);
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onViewInflated() {
		
		// The shared layout holds a progress view that this host does not use, so it is hidden
		// right away.
		hostProgressDialog = view.findViewById(R.id.tripsLastNListProgressDialog);
		hostProgressDialog.setVisibility(View.GONE);
		
        // On first start the profile child is created. On later inflations an existing child is
        // detached and reattached so that its view is rebuilt in the new host view. A child is
        // created only if none is found.
        if (isFirstStart()) {
            setState("STATE_VISUAL_MENU_PROFILE");
        } else {
                Fragment f = getChildFragmentManager().findFragmentById(R.id.hostSingleFragment);
                if (f==null) setState("STATE_VISUAL_MENU_PROFILE");
                else getChildFragmentManager().beginTransaction().detach(f).attach(f).commitAllowingStateLoss();
        }
	}

	@Override
	public void onEvent(String event, Map<String, Object> params) {

		// The change-password child is shown and hidden through these two events. Any other event
		// goes to the base class.
		if("EVENT_MENU_CHANGE_PASSWORD_SHOW".equals(event)){
			setState("STATE_VISUAL_MENU_PROFILE_CHANGE_PASSWORD");
		}else if("EVENT_MENU_CHANGE_PASSWORD_HIDE".equals(event)){
			setState("STATE_VISUAL_MENU_PROFILE");
		} else {
			super.onEvent(event, params);
		}
	}
	
	@SuppressWarnings("unused")
	private void showProfile() {
        createFragment(DFMenuProfile.class, R.id.hostSingleFragment);
	}
	
	
	
	@Override
	protected void onStateChanged(String currentState) {

                Class<?> cls = stateMap.get(currentState);
                // States without an entry in stateMap leave the current child in place.
                if (cls==null) return;
                createFragment((Class<? extends com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment>) cls, R.id.hostSingleFragment);
	}

}
