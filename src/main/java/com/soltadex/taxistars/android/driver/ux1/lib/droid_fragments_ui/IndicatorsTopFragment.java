/*
 * A fragment that inflates the top indicators layout through data binding. It hands the binding
 * the driver model, that model's driver bean and the shared SysEnvData instance, and returns the
 * binding's root as its view.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.inject.Inject;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.SysEnvData;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class IndicatorsTopFragment extends BaseTSFragment {

    /**
     * Holds the binding created in onCreateView. It stays null until the view has been created.
     */
    private IndicatorsAndVoiceBinding binding = null;

    public IndicatorsTopFragment() {
        super();
        init();
    }

    @Inject
    public IndicatorsTopFragment(final IDriverPreferencies driverPreferencies, final DriverModel driverData,DriverStatesCommands driverStatesCommands) {
        super(driverPreferencies, driverData,driverStatesCommands);
        init();
    }

    private void init() {
        // Records the layout id in the base class field, with both constructors going through this
        // method.
        mLayoutID = R.layout.ux1_top_indicators_fragment;
    }

    @Override
    protected void onViewInflated() {
        //Do nothing
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup container,
                                          @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the view returned from onCreateView is attached to the
        // container by the fragment host.
        binding = DataBindingUtil.inflate(inflater, R.layout.ux1_top_indicators_fragment, container, false);

        binding.setModel(mModel);
        // mModel must already be set at this point. A null model throws here before the driver
        // bean can be bound.
        binding.setDriver(mModel.getDriverBean());
        binding.setSystemSettings(SysEnvData.getInstance());

        return binding.getRoot();
    }


}
