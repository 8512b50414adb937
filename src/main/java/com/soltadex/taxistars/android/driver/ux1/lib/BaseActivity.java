/*
 * Base activity for fragment-based driver screens. It obtains fragments from the Guice injector
 * and can place them into a container through a back-stacked replace. refreshFragmentInHost calls
 * refresh on the fragment currently shown in a container. The event, state-machine and UI-sync
 * callbacks are empty defaults for subclasses to override.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.core.lib.statemachine.StateMachineListener;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiRuntimeException;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ITSEventListener;
import com.soltadex.taxistars.android.driver.ux1.lib.ui.IForceUISync;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;

import java.util.Map;

import org.apache.mina.statemachine.State;

/**
 * Subclasses override only the callbacks they need, because every listener method has an empty
 * default.
 */
abstract public class BaseActivity extends FragmentActivity 
                                   implements ITSEventListener, 
                                              StateMachineListener,
                                              IForceUISync {
	
	// --------------------------------------------------------------
	protected BaseActivity () {
		
	}
	
	// ---------------------------------------------------------------
	@Override
	public void onEvent(String eventName, Map<String, Object> eventData) {
	
	}

	// ---------------------------------------------------------------
	protected <T extends BaseTSFragment> T createFragment(Class<T> fragmentClass) {
		// A host id of -1 means the fragment is only created and not placed.
		return createFragment(fragmentClass, -1);
	}
	
	// ---------------------------------------------------------------
	@SuppressWarnings("unchecked")
	protected <T extends BaseTSFragment> T createFragment(Class<T> fragmentClass, int hostContainerId) {
		// The injector decides whether this is a new or a shared instance.
		T singleFragment = GuiceIngector.getInstance(fragmentClass);

		// Any id of 0 or above places the fragment; negative ids skip placement.
		if(hostContainerId > -1) {
			placeFragmentInHolder(singleFragment, hostContainerId);
		}

		// Return fragment to use it locally
		return singleFragment;
	}
	
	// ---------------------------------------------------------------
	protected void placeFragmentInHolder(Fragment fragmentToPlace, int holderId) {
		// A null fragment or a negative id does nothing.
		if(holderId > -1 && fragmentToPlace != null) {
			FragmentManager fm = getSupportFragmentManager();
			// Each placement replaces the container's content and pushes a back-stack entry, so
			// Back restores the previous fragment. commitAllowingStateLoss also allows the commit
			// after state has been saved, but such a change can be lost if the activity is later
			// restored.
			fm
				.beginTransaction()
				.replace(holderId, fragmentToPlace)
				.addToBackStack(null)
				.commitAllowingStateLoss();

			System.out.println();
		}
	}
	
	// ---------------------------------------------------------------
	/**
	 * Refresh fragment in specified host.
	 */
	protected void refreshFragmentInHost(int containerId) {
        // Looks up whatever fragment currently occupies the container.
        Fragment currentF = getSupportFragmentManager().findFragmentById(containerId);
        // Only BaseTSFragment instances are refreshed; an empty container or any other fragment
        // type is ignored.
        if(currentF != null &&
           currentF instanceof BaseTSFragment) {
            ((BaseTSFragment)currentF).refresh();
        }
	}

	// ---------------------------------------------------------------
	@Override
	public void forceUISync() {		
	}
	
	// ---------------------------------------------------------------
	@Override
	public void onEnteringState(State state) {
	}
	
	// ---------------------------------------------------------------
	@Override
	public void onLeavingState(State state) {	
	}
	
	// ---------------------------------------------------------------
	@Override
	public void onTransitionEnd(State from, State to) {	
	}
	
	// ---------------------------------------------------------------
	@Override
	public void onTransitionError(State current,
			EasyTaxiRuntimeException exception) {
	}	
}
