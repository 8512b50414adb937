/*
 * Hosts one child fragment in a single frame and swaps it according to its internal visual state:
 * the info dashboard, the push message list, or the web page for one message. Child fragments send
 * events upward, and onEvent turns them into setState calls. onStateChanged then looks the state
 * up in stateMap and creates the matching fragment in the host frame. The event data is kept in a
 * field so that the URL fragment can be given its message after it is created.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.push_messages;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.push_messages.PushMessageBean;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.Map;

public class MenuPushMessagesHolderFragment extends BaseTSWithINternalStatesFragment {

    /**
     * Used only in the debug log, where it counts how many times this instance has inflated its
     * view.
     */
    private int createViewCounter = 1;
    private Map<String, Object> data; //тут может быть много всего в зависимости от оно команды с которой пришло

    public MenuPushMessagesHolderFragment() {
        super("STATE_VISUAL_MENU_INFO_GROUP");
        init();
    }

    public MenuPushMessagesHolderFragment(IDriverPreferencies preferencies, DriverModel model, DriverStatesCommands stateMachine) {
        super(preferencies, model, stateMachine, "STATE_VISUAL_MENU_INFO_GROUP");
        init();
    }

    private void init() {
        visableStates.add("STATE_VISUAL_MENU_INFO_GROUP");

        mLayoutID = R.layout.single_frame_host;

        // Maps each visual state to the fragment class shown for it; a state missing from this map
        // makes onStateChanged return without changing the frame.
        stateMap.put("STATE_VISUAL_MENU_INFO_GROUP", DFInfoDashboardHolder.class);
        stateMap.put("STATE_VISUAL_MENU_PUSH_MESSAGES_URL", MenuPushMessagesUrlLoadFragment.class);
        stateMap.put("STATE_VISUAL_MENU_PUSH_MESSAGES_LIST", MenuPushMessagesListFragment.class);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onViewInflated() {
        Log.d("UX1", "MenuPushMessagesHolderFragment createViewCounter: "+createViewCounter++ +"stste"+getCurrentState());
        if(isFirstStart()) {
            setState("STATE_VISUAL_MENU_INFO_GROUP");
        } else {
            // On a later inflation the child already in the frame is detached and reattached so
            // that it rebuilds its view; if the frame is empty, the dashboard is shown again.
            Fragment curentFragment = getChildFragmentManager().findFragmentById(R.id.hostSingleFrame);
            if (curentFragment == null){
                setState("STATE_VISUAL_MENU_INFO_GROUP");
            } else {
                getChildFragmentManager().beginTransaction().detach(curentFragment).attach(curentFragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onEvent(String event, Map<String, Object> data) {
        if("EVENT_PUSH_MESSAGES_URL_LOAD".equals(event)) {
            // The map is saved before setState because onStateChanged reads it to hand the message
            // bean to the newly created URL fragment.
            this.data = data;
            setState("STATE_VISUAL_MENU_PUSH_MESSAGES_URL");
        } else if("EVENT_PUSH_MESSAGES_LIST".equals(event)) {
            setState("STATE_VISUAL_MENU_PUSH_MESSAGES_LIST");
        } else {
            // Any other event is left to the base class.
            super.onEvent(event, data);
        }
    }

    @Override
    protected void onStateChanged(String state) {
        if (state == null) return;
        Class<?> fragmentClass = stateMap.get(state);
        if (fragmentClass == null) return;

        // Example: after EVENT_PUSH_MESSAGES_LIST the state is
        // STATE_VISUAL_MENU_PUSH_MESSAGES_LIST, stateMap yields MenuPushMessagesListFragment, and
        // an instance of it is placed into hostSingleFrame.
        BaseTSFragment fragment = createFragment((Class<? extends BaseTSFragment>) fragmentClass, R.id.hostSingleFrame);
        if(fragment instanceof MenuPushMessagesUrlLoadFragment) {
            MenuPushMessagesUrlLoadFragment urlLoadFragment = (MenuPushMessagesUrlLoadFragment)fragment;
            // The bean is handed over only when the stored data has this key and the value really
            // is a PushMessageBean; otherwise the URL fragment is shown with nothing to load.
            if(data.containsKey("DATA_PUSH_MESSAGES_BEAN")) {
                Object obj = data.get("DATA_PUSH_MESSAGES_BEAN");
                if(obj instanceof PushMessageBean) {
                    PushMessageBean bean = (PushMessageBean)obj;
                    urlLoadFragment.loadUrl(bean);
                }
            }
        }
    }
}
