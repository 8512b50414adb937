/*
 * Lists the driver's push messages from the model and reacts to a tap on a row. If a URL can be
 * built for the tapped message, the message's bean is sent as an event to open that page.
 * Otherwise its title and body are shown in a dialog, provided at least one of them is present.
 * The adapter is injected, filled when the view is inflated, and read back by position on click.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.push_messages;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.inject.Inject;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.system_env.dialogs.TitleBodyDialog;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.core_impl.push_messages.PushMessageBean;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;

import java.util.HashMap;
import java.util.Map;

public class MenuPushMessagesListFragment extends BaseTSWithINternalStatesFragment implements AdapterView.OnItemClickListener{
    private TitleBodyDialog msgDialog;
    @Inject
    private PushMessagesListAdapter mAdapter = null;
    private ListView listViewt;

    public MenuPushMessagesListFragment() {
        super("STATE_VISUAL_MENU_PUSH_MESSAGES_LIST");
        init();
    }

    private void init() {
        visableStates.add("STATE_VISUAL_MENU_PUSH_MESSAGES_LIST");
        mLayoutID = R.layout.ux1_push_messages_list_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A dialog opened from a tap is closed when the fragment pauses.
        if (this.msgDialog != null && this.msgDialog.isShowing()) {
            msgDialog.dismiss();
        }
    }
    @Override
    protected void onViewInflated() {
        listViewt = (ListView)view.findViewById(R.id.listView);
        DriverBeanWraper driverBean = mModel.getDriverBean();

        // The adapter takes a fresh copy of the model's list each time the view is built, so
        // messages that arrive later appear after the next inflation.
        mAdapter.load(driverBean.getPushMessages());
        listViewt.setAdapter(mAdapter);
        // With no messages, the list shows the layout's empty view in place of rows.
        listViewt.setEmptyView(view.findViewById(android.R.id.empty));
        listViewt.setOnItemClickListener(this);
    }

    @Override
    protected void onStateChanged(String state) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PushMessageBean msg = mAdapter.getItem(position);
        DriverBeanWraper driverBean = mModel.getDriverBean();
        // The result picks the branch: a non-null URL means the message has a page to open.
        String url = driverBean.fillPushMessageUrl(msg.getUrl(), msg.getRelativePath());
        if(url != null) {
            Map<String, Object> map = new HashMap<>();
            // The bean goes under the same key that the holder fragment reads in onStateChanged.
            map.put("DATA_PUSH_MESSAGES_BEAN", msg);
            onEvent("EVENT_PUSH_MESSAGES_URL_LOAD", map);
        } else{
            String title = msg.getTitle();
            String body = msg.getBody();
            // A dialog is shown when at least one of title and body is non-null; tapping a message
            // with neither does nothing.
            if (title != null || body != null) {
                msgDialog = new TitleBodyDialog((Activity) mContext,mPreferencies, msg.getTitle(), msg.getBody());
                msgDialog.show();
            }
        }
    }
}
