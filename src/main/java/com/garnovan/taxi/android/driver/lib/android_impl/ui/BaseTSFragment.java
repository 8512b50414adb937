/*
 * Base for the driver screens' fragments, taking its dependencies either through the constructor
 * or, with the no-argument constructor, through Guice member injection. onCreateView inflates the
 * subclass's layout ID via createView, calls the onViewInflated hook, and runs localizeView only
 * when the app language differs from the one last applied. Events given to onEvent or
 * sendEventToParent climb to the parent fragment, or else the activity, when that implements
 * IEventListener. Child fragments are swapped into holder views through the child fragment
 * manager.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.inject.Inject;
import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class BaseTSFragment extends Fragment implements IEventListener
{
	/**
	 * Filled by subclasses; isVisible only tests membership.
	 */
	protected Set<String> visableStates = new HashSet<String>();
	/**
	 * Language last passed to localizeView; the initial empty string makes the first creation
	 * localize for any non-empty language.
	 */
	private String mViewLanguage = "";
	
	protected Context mContext = null; 
	protected View view = null; 
	/**
	 * Subclasses must set this before onCreateView, because createView inflates it as is.
	 */
	protected int mLayoutID=-1;
	/**
	 * Stays true until the first onDestroyView, so subclasses can tell a first build from a
	 * rebuilt view.
	 */
	private boolean isFirstStart = true;
	
	@Inject
	protected IDriverPreferencies  mPreferencies = null;
	@Inject
	protected DriverModel  mModel = null;
	@Inject
	protected DriverStatesCommands mCommands = null;
	
	
	public BaseTSFragment(
			IDriverPreferencies preferencies,
			DriverModel model,
			DriverStatesCommands srv)
	{
		mPreferencies = preferencies;
		mModel = model;
		mCommands = srv;
	}
	
	
	public BaseTSFragment()
	{
		// Fills the @Inject fields after construction, so this path works without passing
		// dependencies.
		GuiceIngector.injectMembers(this);
	}
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) 
	{
		super.onActivityCreated(savedInstanceState);
		
		mContext = getActivity(); 
		// Falls back to the application object when no activity is attached.
		if (mContext == null) mContext = OmgApplication.getInstance();
	}
	
	/* (non-Javadoc)
	 * @see androidx.fragment.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		createView();
		
		// A null language never equals the stored value, so with a null preference the view is
		// localized on every creation and the stored value becomes "".
		if (!mViewLanguage.equalsIgnoreCase(mPreferencies.getAppLanguage())){
			mViewLanguage = mPreferencies.getAppLanguage() == null ? "": mPreferencies.getAppLanguage(); 
			localizeView(view);
		}
		return view;
	}
	
	protected abstract void onViewInflated();
	
	protected void localizeView(View view) { }

	/* (non-Javadoc)
	 * @see androidx.fragment.app.Fragment#onDestroyView()
	 */
	@Override
	public void onDestroyView() 
	{
		super.onDestroyView();
		isFirstStart = false;
	}
	
	public boolean isFirstStart() {
		return isFirstStart;
	}

	public void setFirstStart(boolean isFirstStart) {
		this.isFirstStart = isFirstStart;
	}

	protected void createView()
	{
		mContext = getActivity(); 
		if (mContext == null) mContext = OmgApplication.getInstance();
		
		view = LayoutInflater.from(mContext).inflate(mLayoutID, null, false);
		
		// Runs after view is assigned, so the hook can look up child views in it.
		onViewInflated();
	}
	
	public boolean isVisible(String state)
	{
		return visableStates.contains(state);
	}
	
	protected void sendEventToParent(String name, Map<String, Object> params)
	{
		// A parent fragment that is not a listener is passed over for the activity; if neither
		// listens, the event is dropped. Because onEvent here forwards upward, an event keeps
		// climbing until a listener overrides onEvent.
		Fragment parent = getParentFragment();
		if (parent != null && parent instanceof IEventListener){
			((IEventListener)parent).onEvent(name , params);
		}else{
			FragmentActivity activity = getActivity();
			if (activity != null && activity instanceof IEventListener){
				((IEventListener)activity).onEvent(name, params);
			}
		}
	}
	
	protected void sendEventToParent(String name)
	{
		sendEventToParent(name, null);
	}
	
	@Override
	public void onEvent(String name, Map<String, Object> params) 
	{
		sendEventToParent(name, params);
	}

	public void refresh() { }
	
	public void refresh(int layoutHolderID)
	{
		// A negative ID means no holder; only a BaseTSFragment found in the holder is refreshed.
		if (layoutHolderID > -1){
			Fragment current =  getChildFragmentManager().findFragmentById(layoutHolderID);
			if (current != null && current instanceof BaseTSFragment){
				BaseTSFragment fragment = (BaseTSFragment)current;
				if (fragment != null) fragment.refresh();
			}
		}
	}
	
	
	protected void runOnUIThread(Runnable task)
	{
		OmgApplication.getInstance().executeOnUIThread(task);
	}
	
	@SuppressWarnings("unchecked")
	protected <T extends BaseTSFragment>T createFragment(Class<T> cls, int layoutHolderID)
	{
		// Built by Guice, then placed only when the holder ID is 0 or more.
		T fragment = GuiceIngector.getInstance(cls);
		if (layoutHolderID > - 1) placeFragmentInHolder(fragment, layoutHolderID);
		return fragment;
	}
	
	protected void placeFragmentInHolder(Fragment fragment, int holderID)
	{
		if (holderID > -1 && fragment != null){
			FragmentTransaction trans = getChildFragmentManager().beginTransaction();
			// Replaces whatever occupies the holder and records a back-stack entry;
			// commitAllowingStateLoss does not throw when the state was already saved.
			trans.replace(holderID, fragment).addToBackStack(null).commitAllowingStateLoss();
			System.out.println();
		}
	}
	
	protected String getCurrency()
	{
		return getResources().getString(R.string.currency);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) 
	{
	}
	
	/* (non-Javadoc)
	 * @see androidx.fragment.app.Fragment#onViewStateRestored(android.os.Bundle)
	 */
	@Override
	public void onViewStateRestored(Bundle savedInstanceState) 
	{
		super.onViewStateRestored(savedInstanceState);
	}
	
	
	/**
	 * False tells the caller the press was not handled here; subclasses return true when they
	 * consume it.
	 */
	public boolean onBackPressed()
	{
		return false;
	}
}
