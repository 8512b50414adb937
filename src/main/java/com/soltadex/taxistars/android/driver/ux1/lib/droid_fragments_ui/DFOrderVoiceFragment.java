/*
 * Shows the current order's pickup address and the distance to the client next to an embedded
 * voice fragment, with a button that switches to the map. Both constructors run init, which adds
 * three order state names to visableStates and selects the layout. onViewInflated finds the views,
 * wires the map button and creates VoiceSCCMainFragment in hostOrderVoice. onResume fills the
 * address and distance from the model's current order, and refresh recomputes only the distance.
 * Back presses go to the hosted voice fragment, and map clicks are sent to the parent.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.voice.fragments.VoiceSCCMainFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class DFOrderVoiceFragment extends BaseTSWithINternalStatesFragment implements View.OnClickListener {


    private Button mMapButton;
    private TextView orderStartAddressTextView;
    private TextView orderDistanceToClientTextView;
    private VoiceSCCMainFragment mVoiceFragment = null;

    public DFOrderVoiceFragment() {
        // Passes null as the default state. Both constructors run init, so they register the same
        // states and layout.
        super(null);
        init();
    }

    public DFOrderVoiceFragment(IDriverPreferencies prefs, DriverModel model, DriverStatesCommands sm) {
        super(prefs, model, sm, null);
        init();
    }

    private void init(){
        visableStates.add("ORD_DRIVING_TO_CLIENT");
        visableStates.add("ORD_DISPATCHING");
        visableStates.add("ORD_ON_START");

        mLayoutID = R.layout.ux1_df_order_voice_fragment;
    }

    @Override
    protected void onViewInflated() {
        // These ids must exist in ux1_df_order_voice_fragment. A missing btnMapView gives null,
        // and the setOnClickListener call below would throw.
        mMapButton = (Button) view.findViewById(R.id.btnMapView);
        orderStartAddressTextView = (TextView)view.findViewById(R.id.orderStartAddressTextView);
        orderDistanceToClientTextView = (TextView)view.findViewById(R.id.orderDistanceTextView);
        mMapButton.setOnClickListener(this);

        // Adds the voice UI as a child in hostOrderVoice, where onBackPressed later looks it up by
        // id.
        createFragment(VoiceSCCMainFragment.class, R.id.hostOrderVoice);
    }

    @Override
    public void onResume() {
        super.onResume();

        CurrentOrder currentOrder = mModel.getOrderBean();
        // With no current order, neither text view is changed, so both keep their previous text.
        if ( currentOrder != null) {
            if( currentOrder.getStartAddress().get() != null) {
                // Appends the start area name after " | " when it is present. For example, address
                // A with area B is shown as "A | B", and without an area just "A".
                String addInfo = (currentOrder.getOrder().getStartAreaLName() != null) ? (" | " + mModel.getOrderBean().getOrder().getStartAreaLName()) : "";
                orderStartAddressTextView.setText(currentOrder.getStartAddress().get() + addInfo);
                orderStartAddressTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ux1_icont_start_adres, 0, 0, 0);
            }

            if (currentOrder.getArrivalRoute() != null) {

                double distanceInMeters = currentOrder.getArrivalRoute().get().getDistanceInMeters();

                // Distances above 999 m are shown in km as a raw double, so 1500 m gives "~1.5 KM"
                // and 999 m gives "~999.0 M". A null arrival route shows "N/A".
                if (distanceInMeters > 999) {
                    String distance = "~" + String.valueOf(distanceInMeters / 1000) + " KM";    //Converting distance to KM
                    orderDistanceToClientTextView.setText(distance);
                } else {
                    String distance = "~" + String.valueOf(distanceInMeters) + " M";
                    orderDistanceToClientTextView.setText(distance);
                }
            } else {
                orderDistanceToClientTextView.setText("N/A");
            }
        }
    }

    @Override
    public void refresh() {

        super.refresh();

        // Only the distance is recomputed here, using the same rules as onResume. The address line
        // keeps whatever onResume set.
        CurrentOrder currentOrder = mModel.getOrderBean();

        // TODO - remove duplicate
        if (currentOrder != null) {
            if (currentOrder.getArrivalRoute() != null) {

                double distanceInMeters = currentOrder.getArrivalRoute().get().getDistanceInMeters();

                if (distanceInMeters > 999) {
                    String distance = "~" + String.valueOf(distanceInMeters / 1000) + " KM";    //Converting distance to KM
                    orderDistanceToClientTextView.setText(distance);
                } else {
                    String distance = "~" + String.valueOf(distanceInMeters) + " M";
                    orderDistanceToClientTextView.setText(distance);
                }
            } else {
                orderDistanceToClientTextView.setText("N/A");
            }
        }

        if (mVoiceFragment != null) {
            mVoiceFragment.refresh();
        }

    }

    @Override
    public void onClick(View view) {

        // Only the map button has this fragment as its listener. The click is delivered to the
        // parent as the string event EVENT_MAP_SHOW.
        if (view.getId() == mMapButton.getId()) {
            sendEventToParent("EVENT_MAP_SHOW");
        }
    }

    @Override
    public boolean onBackPressed() {
        // Delegates back handling to the fragment in hostOrderVoice. Returns false when that
        // container is empty or holds something other than VoiceSCCMainFragment.
        Fragment f = getChildFragmentManager().findFragmentById(R.id.hostOrderVoice);

        if (f instanceof VoiceSCCMainFragment) {
            return ((VoiceSCCMainFragment) f).onBackPressed();
        } else {
            return false;
        }
    }

    /**
     * No per-state work is done here. The views are updated through onResume and refresh instead.
     */
    @Override
    protected void onStateChanged(String state) {

    }
}
