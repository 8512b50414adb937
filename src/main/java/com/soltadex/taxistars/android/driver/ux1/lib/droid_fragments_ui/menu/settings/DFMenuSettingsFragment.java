/*
 * Builds the settings menu screen, which is shown in the "STATE_VISUAL_MENU_SETTINGS" visual
 * state, and ties its controls to the app-wide brightness, the sound player volume, the map
 * auto-rotation preference and the screen orientation. onViewInflated looks up and wires the
 * controls, and onResume then copies the current values back into them. Brightness is applied on
 * every user drag step. Volume is applied only when the drag ends, followed by a sample sound, and
 * the auto-rotate checkbox writes the preference and switches the map's rotation mode.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.settings;

import android.content.res.Configuration;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.sound.ISound;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.ActivityDispatcherMultiUX;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ApplicationUtils;
import com.garnovan.taxi.android.driver.lib.android_impl.sound.EnumSounds;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.map.expansion.DriverMapExpansion;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class DFMenuSettingsFragment extends BaseTSWithINternalStatesFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener
{

	/**
	 * Injected map expansion that onCheckedChanged switches between auto-rotating and fixed
	 * orientation.
	 */
	@Inject
	private DriverMapExpansion mapImpl;
	private static final int REQUEST_CODE_LOGIN = 1;
	private static final int REQUEST_CODE_PAYMENT_SETTINGS = 3;

	private SeekBar seekBarScreenBrightness = null;
	private SeekBar seekBarScreenSound = null;

	private CheckBox chkMapAutoRotate = null;
	private Button changeOrientation = null;
	
	/**
	 * Injected sound player; it supplies the volume slider's range and current value and plays the
	 * sample after a volume change.
	 */
	@Inject private ISound soundPlayer = null; 

	
	/**
	 * Both constructors pass the same base state name and then share init, so they produce the
	 * same layout and visible-state setup.
	 */
	public DFMenuSettingsFragment() {
		super("STATE_VISUAL_MENU");
		init();
	}
	
	@Inject
	public DFMenuSettingsFragment(IDriverPreferencies preferencies, DriverModel model, DriverStatesCommands commands) {
		super(preferencies, model, commands, "STATE_VISUAL_MENU");
		init();
	}
	
	
	/**
	 * Sets the layout that the base class inflates and adds the settings state to the states in
	 * which this fragment is visible.
	 */
	private void init()
	{
		mLayoutID = R.layout.ux1_menu_settings_fragment;
		visableStates.add("STATE_VISUAL_MENU_SETTINGS");
	}

	@Override
	protected void onViewInflated()
	{
		
		seekBarScreenBrightness = (SeekBar) view.findViewById(R.id.seekBarScreenBrightness);
		seekBarScreenBrightness.setOnSeekBarChangeListener(this);
		// A 0 to 100 scale, so the progress value is passed straight through as the app
		// brightness.
		seekBarScreenBrightness.setMax(100);

		seekBarScreenSound = (SeekBar) view.findViewById(R.id.seekBarScreenSound);
		seekBarScreenSound.setOnSeekBarChangeListener(this);
		// The range follows the player's own maximum, so slider progress and player volume use the
		// same units.
		seekBarScreenSound.setMax(soundPlayer.getMaxVolume());
		
		// check map rotation
		chkMapAutoRotate =  (CheckBox) view.findViewById(R.id.chkMapAutoRotate);
		chkMapAutoRotate.setChecked(mPreferencies.isMapAutoRotateEnabled() );
		chkMapAutoRotate.setOnCheckedChangeListener(this);
		// The checkbox is still initialised and listened to, but it is hidden from the user.
		chkMapAutoRotate.setVisibility(View.GONE);
		
		changeOrientation = (Button) view.findViewById(R.id.changeOrientation);
		// The icon reflects the stored orientation: portrait shows the portrait drawable, and any
		// other value shows the landscape one.
		if(mPreferencies.getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT)
			changeOrientation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.orientation_port, 0, 0, 0);
		else 
			changeOrientation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.orientation_land, 0, 0, 0);
		changeOrientation.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// This anonymous listener handles the button, so the fragment's own onClick is not
				// called for it.
				ActivityDispatcherMultiUX.changeScreenOrientation();
			}
		});
	}

	@Override
	protected void onStateChanged(String stateName)
	{
		
	}
	
	@Override
	public void onResume()
	{
		super.onResume();

		// Uses the fields assigned in onViewInflated to sync the controls with values that may
		// have changed while the screen was away.
		seekBarScreenBrightness.setProgress(GuiceIngector.getInstance(ApplicationUtils.class).getAppBrightness());
		seekBarScreenSound.setProgress(soundPlayer.getVolume());
		chkMapAutoRotate.setChecked(mPreferencies.isMapAutoRotateEnabled() );

	}

	@Override
	public void onClick(View v) {
		
	}


	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// The fromUser check keeps the setProgress call in onResume from writing the brightness
		// back again.
		if(fromUser && seekBar == seekBarScreenBrightness ) {
			GuiceIngector.getInstance(ApplicationUtils.class).setAppBrightness(progress);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Volume is committed once per drag rather than on each step, so the sample sound plays
		// only once, at the final level.
		if (seekBar == seekBarScreenSound ) {
			soundPlayer.setVolume( seekBarScreenSound.getProgress() ) ;
			soundPlayer.play(EnumSounds.SOUND_COMMON);
		}
	}

	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (buttonView == chkMapAutoRotate) {
			// Writes and touches the map only when the stored value really differs, so re-checking
			// with the same value does nothing.
			if(mPreferencies.isMapAutoRotateEnabled() != isChecked) {
				mPreferencies.setMapAutoRotate(isChecked);
				if(mPreferencies.isMapAutoRotateEnabled()){
					mapImpl.enableAutoRotation();
				}else{
					mapImpl.disableAutoRotation();
				}
			}
		}
		
	}

}
