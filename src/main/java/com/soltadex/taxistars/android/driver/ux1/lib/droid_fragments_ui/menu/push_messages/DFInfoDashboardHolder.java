/*
 * Shows the info menu dashboard with two tappable rows. One row sends an event up to the parent
 * fragment, which switches it to the push message list. The other row opens a web view dialog.
 * onViewInflated wires both listeners each time the view is built.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.push_messages;

import android.view.View;
import android.widget.RelativeLayout;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.WebViewDialog;

import java.util.Map;

public class DFInfoDashboardHolder extends BaseTSWithINternalStatesFragment {

    private RelativeLayout pushMessages, info;
    private WebViewDialog infoDialog = null;

    public DFInfoDashboardHolder() {
        super("STATE_VISUAL_MENU_INFO_GROUP");
        init();
    }

    private void init() {
        // The layout id is set during construction so that it is already in place when the base
        // class inflates the view.
        this.mLayoutID = R.layout.ux1_menu_info_dashboard;
    }

    @Override
    protected void onViewInflated() {
        pushMessages = (RelativeLayout)view.findViewById(R.id.pushMessages);
        info = (RelativeLayout)view.findViewById(R.id.info);

        pushMessages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEventToParent("EVENT_PUSH_MESSAGES_LIST");
            }
        });
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is created on each tap, replacing the one held in infoDialog.
                infoDialog = new WebViewDialog(mContext);
                infoDialog.show();
            }
        });
        // When the view is rebuilt while an earlier dialog is still showing, that dialog is
        // refreshed instead of created again.
        if(infoDialog != null && infoDialog.isShowing()) {
            infoDialog.refresh();
        }
    }

    @Override
    public void onEvent(String event, Map<String, Object> data) {
    }

    @Override
    protected void onStateChanged(String state) {

    }
}
