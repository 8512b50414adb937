/*
 * Adds a stack of named internal states to a fragment. setState pushes a non-blank state unless it
 * already tops the stack, then reports the top through onStateChanged. Back presses first go to
 * the last created child of this kind, then pop the stack, falling back to the parent state when
 * it empties.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui;

import android.util.Log;
import android.view.View;

import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

public abstract class BaseTSWithINternalStatesFragment extends BaseTSFragment
{
	private Stack<String> stateBackStack = new Stack<String>();
	protected Map<String, Class<? extends BaseTSFragment>> stateMap  = new HashMap<String, Class<? extends BaseTSFragment>>();
	
	/**
	 * Reported by getCurrentState while the stack is empty; when null, back presses are never
	 * handled by the stack.
	 */
	private String paretnState = null;
	/**
	 * Receives back presses before this fragment's own stack does.
	 */
	private BaseTSWithINternalStatesFragment lastCreatedFragment = null;
	
	
	public BaseTSWithINternalStatesFragment(
			IDriverPreferencies pref,
			DriverModel model,
			DriverStatesCommands srv, 
			String parentState)
	{
		super(pref, model, srv);
		
		paretnState = parentState;
	}
	
	
	public BaseTSWithINternalStatesFragment(String parentState)
	{
		paretnState = parentState;
	}
	
	protected void setState(String state)
	{
		// Null or blank states are ignored and trigger no callback.
		if (state == null || "".equals(state.trim())) return;
		
		// A repeat of the top is not pushed twice, but onStateChanged still runs: with [A],
		// setState("A") leaves [A] and reports A.
		if (stateBackStack.size() == 0){
			stateBackStack.add(state);
		}else if (!stateBackStack.peek().equals(state)){
			stateBackStack.add(state);
		}
		
		onStateChanged(stateBackStack.peek());
	}
	
	
	protected String getCurrentState()
	{
		return stateBackStack.isEmpty() ? paretnState : stateBackStack.peek();
	}
	
	protected abstract void onStateChanged(String newState);
	
	/* (non-Javadoc)
	 * @see com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment#createFragment(java.lang.Class, int)
	 */
	@Override
	protected <T extends BaseTSFragment> T createFragment(Class<T> cls, int layoutHolderID)
	{
		T fragment = super.createFragment(cls, layoutHolderID);
		
		if (fragment instanceof BaseTSWithINternalStatesFragment)
		{
			lastCreatedFragment = (BaseTSWithINternalStatesFragment)fragment;
		}else{
			// Any other fragment type clears the link, so an earlier child no longer receives back
			// presses.
			lastCreatedFragment = null;
		}
		
		return fragment;
	}
	
	/* (non-Javadoc)
	 * @see com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment#onBackPressed()
	 */
	@Override
	public boolean onBackPressed() 
	{
		return onBackPressed(true);
	}
	
	public boolean onBackPressed(boolean checkSubFragments)
	{
		Log.d("MENU_LOG", getClass().getSimpleName() + " onBackPressed parent: " + paretnState + " stack size: " + stateBackStack.size());
		
		// Passing false skips the child and acts on this fragment's stack only.
		if (lastCreatedFragment != null && checkSubFragments){
			if (lastCreatedFragment.onBackPressed()) return true;	
		}
		
		if (paretnState == null) return false;
		
		// With [A, B] a press pops B, reports A and returns true; with [A] it pops A, reports the
		// parent state and returns false so the caller handles the press as well.
		if (stateBackStack.size() > 0){
			stateBackStack.pop();
			if (stateBackStack.size() > 0){
				onStateChanged(stateBackStack.peek());
				return true;
			}else{
				onStateChanged(paretnState);
				return false;
			}
		}else{
			return false;
		}
	}
	
	

	@Override
	protected void localizeView(View view) 
	{
	}

}
