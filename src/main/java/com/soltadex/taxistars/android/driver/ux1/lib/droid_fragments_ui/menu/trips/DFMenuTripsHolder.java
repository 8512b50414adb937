/*
 * Hosts one child fragment at a time in a single container for the trip-history menu, switching
 * among a trip list, trip details and an order-problem help screen. Events from the children
 * arrive in onEvent, which stores their payload in data and changes state. onStateChanged then
 * creates the child fragment mapped to that state and hands it the stored bean. Client images
 * recorded by other events are kept in clientImagesCache under the order ID as a string, and the
 * details child gets the matching bitmap when one exists.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.trips;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.inject.Inject;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.help.DFSimpleHelpOrder;
import com.garnovan.easytaxi.services.mappmodel.driver.OrderHistoryReportBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.HashMap;
import java.util.Map;

public class DFMenuTripsHolder extends BaseTSWithINternalStatesFragment
{

    
    @Inject private DriverServiceProxy mProxy = null;
    
    @Inject private Handler handler = null;

    private View hostProgressDialog = null;

    /**
     * Holds image payloads by string key and is never cleared here, so each image stays cached for
     * the life of this fragment.
     */
    private Map<String, Object> clientImagesCache = new HashMap<String, Object>();
    
    /**
     * Payload from the latest show-details or problem event; the details and problem states read
     * "DATA_MENU_TRIPS_HISTORY_DETAILS_BEAN" from it, so one of those events must come first.
     */
    private Map<String, Object> data;
    
    private boolean isOrderHelp = false;
    
    /**
     * Only feeds the debug log; with post-increment the first inflation logs 1, the next logs 2,
     * and so on.
     */
    private int createViewCounter = 1;

	public DFMenuTripsHolder() {
		super("STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY");
        init();
    }
	
	public DFMenuTripsHolder(IDriverPreferencies preferencies, DriverModel model, DriverStatesCommands commands) {
		super(preferencies, model, commands, "STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY");
        init();
	}
	/**
	 * stateMap binds each trip state to the child class that onStateChanged instantiates, so a new
	 * screen needs both an entry here and a case in onStateChanged.
	 */
	private void init()
    {
        visableStates.add("STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY");

        mLayoutID = R.layout.ux1_df_single_fragment_holder;

        stateMap.put("STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY_DETAILS", DFTripDetailsFragment.class);
        stateMap.put("STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY", DFTripsListFragment.class);
        stateMap.put("STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY_PROBLEM", DFSimpleHelpOrder.class);
    }
    
    @Override 
    public void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onViewInflated()
    {
        hostProgressDialog = view.findViewById(R.id.tripsLastNListProgressDialog);
                
        Log.d("UX1", "MenuPushMessagesHolderFragment createViewCounter: "+createViewCounter++ +"stste"+getCurrentState() );
        
        // On a first start the holder always opens the list. Later inflations keep the existing
        // child and only fall back to the list when the container is empty.
        if (isFirstStart())
        {
            setState("STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY");
        }
        else
        {
            Fragment currentFragment = getChildFragmentManager().findFragmentById(R.id.hostSingleFragment);
            if (currentFragment == null)
            {
                setState("STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY");
            }
            else
            {
                // Detaching and reattaching the same child rebuilds its view inside the new
                // container without creating a new instance. Because it uses
                // commitAllowingStateLoss, the transaction does not throw if state has already
                // been saved.
                getChildFragmentManager().beginTransaction().detach(currentFragment).attach(currentFragment).commitAllowingStateLoss();
            }
        }
    }
    
    @Override
    public void onEvent(String eventType, Map<String, Object> data)
    {
        
        if("EVENT_MENU_TRIPS_HISTORY_ORDER_PROBLEM".equals( eventType ) )
        {
            this.data = data;
            setState( "STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY_PROBLEM" );
        }    
        else if("EVENT_MENU_TRIPS_HISTORY_DETAILS_SHOW".equals( eventType ) )
        {
            this.data = data;
            setState( "STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY_DETAILS" );
        }
        else if("EVENT_MENU_TRIPS_HISTORY_DETAILS_HIDE".equals( eventType ) )
        {
            setState( "STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY"  );
        }
        else if("EVENT_RECORD_NEW_IMAGE".equals(eventType)){
            // Merges every entry into the cache, and a later image for the same key replaces the
            // earlier one.
            for (String key : data.keySet()) {
                clientImagesCache.put(key, data.get(key));
            }
        }
        else {
            // Any event not handled above is passed on to the base class.
            super.onEvent(eventType, data);
        }
        
    }
    

   

    private void showProgress()
    {
        // Both progress helpers post to the injected handler, so the visibility change runs on
        // that handler's thread rather than inside the caller.
        handler.post(new Runnable()
        {

            @Override
            public void run()
            {
                hostProgressDialog.setVisibility(View.VISIBLE);
                
            }
        });
    }
    private void hideProgress()
    {

        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
               
                hostProgressDialog.setVisibility(View.GONE);
            }
        });
    }
    @Override
    protected void onStateChanged(String stateName)
    {
        // Returns early for null or unmapped states, for example a state owned by the parent that
        // has no child here, so the current child stays in place.
        if (stateName == null) {return;}
        
        Class fragmentClass = stateMap.get(stateName);

        if (fragmentClass == null)
        {
            return;
        }
        BaseTSFragment fragment = createFragment(fragmentClass, R.id.hostSingleFragment);
        
        if(fragment instanceof  DFTripsListFragment ) {
        	( (DFTripsListFragment)fragment).setOrderHelp(isOrderHelp) ;
        } else if(fragment instanceof  DFTripDetailsFragment ) {
            // An order ID of 42 gives the key "42", the same string form the images are stored
            // under; a bitmap is passed on only when the cached value is not null.
            OrderHistoryReportBean bean = (OrderHistoryReportBean)data.get("DATA_MENU_TRIPS_HISTORY_DETAILS_BEAN");
            ( (DFTripDetailsFragment)fragment).setOrderHistoryReportBean( bean );
            if(clientImagesCache.containsKey(String.valueOf(bean.getOrderID()))){
                Bitmap bitmap = (Bitmap)clientImagesCache.get(String.valueOf(bean.getOrderID()));
                if(bitmap != null) {
                    ( (DFTripDetailsFragment)fragment).setClientImageBitmap(bitmap);
                }
            }    
        } else if(fragment instanceof  DFSimpleHelpOrder ) {
            OrderHistoryReportBean bean = (OrderHistoryReportBean)data.get("DATA_MENU_TRIPS_HISTORY_DETAILS_BEAN");
            ( (DFSimpleHelpOrder)fragment).setOrder( bean );
        }
       
    }
    
    /**
     * The flag is read only when the list child is created, so it must be set before the list
     * state is entered to take effect.
     */
    protected void setOrderHelp(boolean isHelp) {
    	isOrderHelp = isHelp;
    }

}
