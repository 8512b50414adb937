/*
 * Provides the menu frame: a row of radio tabs (balance, profile, trips, settings), a back button,
 * a logout button, and a container for the selected section. The chosen tab is stored in the
 * driver model as the requested menu state. initStates then reads that state and either refreshes
 * the child fragment already showing it or creates the matching section fragment in
 * hostMenuFragments. onResume and refresh both run initStates again, so the model value, not the
 * radio group, decides which section is shown. The frame stays visible across the ten menu states
 * listed in init.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.google.inject.Inject;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ITSEventListener;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.settings.DFMenuSettingsFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.trips.DFMenuTripsHolder;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.DialogsUX1;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.LogoutTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.Map;

public class DFMenuNav extends BaseTSFragment implements
		RadioGroup.OnCheckedChangeListener, View.OnClickListener,ITSEventListener {
	
	private RadioGroup menuRadioGroup = null;
	private RadioGroup menuArrowRadioGroup = null;
	private RadioButton mBtnMenuNavProfile = null;
	private RadioButton mBtnMenuNavBalance = null;
	private RadioButton mBtnMenuNavTrips = null;
	private Button btnLogout = null;
	private Button btnMenuBack = null;
	@Inject
	private DialogsUX1 mDialogs;

    public DFMenuNav() {
        super();
        init();
    }

	public DFMenuNav(IDriverPreferencies mPreferencies, DriverModel mModel, DriverStatesCommands mCommands, DialogsUX1 mDialogs) {
		super(mPreferencies, mModel, mCommands);
		this.mDialogs = mDialogs;
        init();
	}

    private void init(){
        visableStates.add("STATE_VISUAL_MENU");
        visableStates.add("STATE_VISUAL_MENU_ZONE");
        visableStates.add("STATE_VISUAL_MENU_PROFILE");
        visableStates.add("STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY");
        visableStates.add("STATE_VISUAL_MENU_ACCOUNT");
        visableStates.add("STATE_VISUAL_MENU_PROFILE_CHANGE_PASSWORD");
        visableStates.add("STATE_VISUAL_MENU_ZONE_DETAILS");
        visableStates.add("STATE_VISUAL_MENU_BALANCE");
        visableStates.add("STATE_VISUAL_MENU_SETTINGS");
        visableStates.add("STATE_VISUAL_MENU_PUSH_MESSAGES_LIST");

        mLayoutID = R.layout.ux1_df_menu;
    }

	@Override
	public void refresh() {
		super.refresh();
		initStates();
	}
	
	@Override
	public void onPause(){
		super.onPause();
	}
	@Override
	public void onResume() {
		super.onResume();
		// clearCheck first, so that checking the same button again still fires onCheckedChanged.
		// Its own callback with id -1 is ignored there. Example: a requested state of
		// STATE_VISUAL_MENU_PROFILE checks the profile tab, and any other value, null included,
		// checks balance.
		String menuState = mModel.getRequestedMenuState();
		menuRadioGroup.clearCheck();
			if ("STATE_VISUAL_MENU_PROFILE".equals(menuState)) {
				menuRadioGroup.check(mBtnMenuNavProfile.getId());
			} else {//balance shadows STATE_VISUAL_MENU also
				menuRadioGroup.check(mBtnMenuNavBalance.getId());
			}
		initStates();
	}
	
	@Override
	protected void onViewInflated() {
		
		menuArrowRadioGroup = (RadioGroup) view.findViewById(R.id.radioGroup1);
		menuRadioGroup = (RadioGroup) view.findViewById(R.id.menuRadioGroup);
		mBtnMenuNavProfile = (RadioButton) view.findViewById(R.id.btnMenuNavProfile);
		mBtnMenuNavBalance = (RadioButton) view.findViewById(R.id.btnMenuNavBalance);
		mBtnMenuNavTrips = (RadioButton) view.findViewById(R.id.btnMenuNavTrips);
		btnMenuBack = (Button)view.findViewById(R.id.btnMenuBack);
		btnMenuBack.setOnClickListener(this);
		menuRadioGroup.setOnCheckedChangeListener(this);
		btnLogout = (Button) view.findViewById(R.id.btnMenuLogout);
		btnLogout.setOnClickListener(this);
		btnMenuBack.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ux1_icon_menu_back, 0, 0, 0);
		
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
			// The state is only reloaded when the id has no RadioButton in the group or names a
			// checked one. This skips callbacks for buttons being unchecked.
			if (checkedId != -1) { // no check
				if( group.findViewById(checkedId)==null || !(group.findViewById(checkedId) instanceof RadioButton) || ((RadioButton)group.findViewById(checkedId)).isChecked()) {//case to reload state
					String menuState = mModel.getRequestedMenuState();
					// A null requested state is first stored as STATE_VISUAL_MENU, so the
					// comparisons below and initStates always have a value.
					if (menuState==null) {
						mModel.setRequestedMenuState("STATE_VISUAL_MENU");
						menuState = "STATE_VISUAL_MENU";
					}
					if (checkedId == R.id.btnMenuNavTrips) {
						// The arrow group mirrors the selected tab with its own indicator: radio0
						// for balance, radio1 for trips, radio2 for profile, radio3 for settings.
						menuArrowRadioGroup.check(R.id.radio1);
							if (!"STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY"
								.equals(menuState))
							mModel.setRequestedMenuState("STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY");
					} else if (checkedId == R.id.btnMenuNavProfile) {
						menuArrowRadioGroup.check(R.id.radio2);
						if (!"STATE_VISUAL_MENU_PROFILE"
								.equals(menuState))
							mModel.setRequestedMenuState("STATE_VISUAL_MENU_PROFILE");
					} else if (checkedId == R.id.btnMenuNavBalance) {
						// Tapping balance while already in STATE_VISUAL_MENU_BALANCE switches to
						// STATE_VISUAL_MENU. initStates maps both states to DFMenuAccount, so the
						// screen keeps the same section, but as the menu root.
						menuArrowRadioGroup.check(R.id.radio0);
						if (!"STATE_VISUAL_MENU_BALANCE"
								.equals(menuState)) {
							mModel.setRequestedMenuState("STATE_VISUAL_MENU_BALANCE");
						} else {// if balance state is already inited than go to State Visual State Menu
							if (!"STATE_VISUAL_MENU".equals(menuState))
								mModel.setRequestedMenuState("STATE_VISUAL_MENU");
						}
					} else if (checkedId == R.id.btnMenuNavSettings) {
						menuArrowRadioGroup.check(R.id.radio3);
						if (!"STATE_VISUAL_MENU_SETTINGS"
								.equals(menuState))
							mModel.setRequestedMenuState("STATE_VISUAL_MENU_SETTINGS");
					}
					initStates();
				}
			}	
	}


    /**
     * A null requested state is stored as STATE_VISUAL_MENU, the same default onCheckedChanged
     * uses.
     */
    private void initStates(){
        String menuState = mModel.getRequestedMenuState();
        if (menuState==null) {
            mModel.setRequestedMenuState("STATE_VISUAL_MENU");
            menuState = "STATE_VISUAL_MENU";
        }
        // if current visible fragment is the same
        Fragment childFragment = getChildFragmentManager().findFragmentById(R.id.hostMenuFragments);
        // If the current child both accepts the requested state and is on screen, it is refreshed
        // instead of being replaced.
        if (childFragment!=null) {
            if(childFragment instanceof BaseTSFragment){
                BaseTSFragment baseTSfragment=(BaseTSFragment)childFragment;
                if (baseTSfragment.isVisible(menuState) && baseTSfragment.isVisible()) {
                    //in case if fragment is visable call refresh
                    baseTSfragment.refresh();
                    return;
                }
            }
        }
        // -->try to create another fragment
        if("STATE_VISUAL_MENU_PROFILE".equals(menuState)) {
            Log.d("DEBUG_UX1","create profile! : " + menuState);
            createFragment(DFMenuMainProfile.class, R.id.hostMenuFragments);
        } else if ("STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY"
                .equals(menuState)) {
            Log.d("DEBUG_UX1","create trips! : " + menuState);
            createFragment(DFMenuTripsHolder.class, R.id.hostMenuFragments);
        } else if ("STATE_VISUAL_MENU_BALANCE".equals(menuState) || "STATE_VISUAL_MENU".equals(menuState)) {
            Log.d("DEBUG_UX1","create account! : " + menuState);
            createFragment(DFMenuAccount.class, R.id.hostMenuFragments);
        } else if ("STATE_VISUAL_MENU_SETTINGS".equals(menuState)) {
            createFragment(DFMenuSettingsFragment.class, R.id.hostMenuFragments);
        }
    }
	
	@Override
	public void onClick(View v) {
		if(v.getId()==btnMenuBack.getId()){
			// Back is passed to the state-machine commands; this fragment does no navigation of
			// its own here.
			mCommands.long_menu_back();
		}else if (v.getId()==R.id.btnMenuLogout){

			// The back button closes the confirmation, and the confirm button closes it and then
			// runs LogoutTask.
			mDialogs.showDialogTwoButtons(""  //no title
					, mPreferencies.getString(R.string.dialogLogoutMessageLabel)
					, mPreferencies.getString(R.string.dialogLogoutMessageBackButton)
					, mPreferencies.getString(R.string.dialogLogoutMessageConfirmButton),
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mDialogs.dismissTwoButtonDialog();
						}
					},
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mDialogs.dismissTwoButtonDialog();
							GuiceIngector.getInstance(LogoutTask.class).execute();
						}

					}
			);
		}
	}
	
	/**
	 * Events sent to this fragment are ignored.
	 */
	@Override
	public void onEvent(String event, Map<String, Object> params){	
	}												
	
}
