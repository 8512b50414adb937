/*
 * Inflates the taxi-meter measurable list item through DataBindingUtil, binds a
 * TaxiMeterMeasurableBean to it, and checks that the label and the "amount x price" text follow
 * the bean's observable amount, but only once pending bindings run. The 150 given to the tariff
 * shows as 1.50 in the bound text.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.garnovan.easytaxi.services.mappmodel.TariffMeasurableBean;
import com.garnovan.easytaxi.services.mappmodel.TariffMeasurableRequisites;
import com.garnovan.taxi.android.driver.lib.android_impl.taxi_meter.TaxiMeterMeasurableBean;
import com.soltadex.core.lib.android_impl.OmgApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A generated binding, built through DataBindingUtil and the app's mappers, follows its observable field. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DataBindingRuntimeTest.App.class)
public class DataBindingRuntimeTest {

    /** The formatters read their texts from the app. */
    public static class App extends OmgApplication {
        @Override
        public boolean isMockSettingsON() {
            return false;
        }
    }

    @Test
    public void boundTextFollowsTheObservableAmount() {
        // Wrapping the application in Theme_Material lets theme attributes that the layout refers
        // to resolve during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), android.R.style.Theme_Material);
        // With a null parent and no attach, DataBindingUtil binds the single inflated root by this
        // layout id, so the app's generated mapper must know this layout.
        OrderTravelingTaxiMeterMeasurableListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.order_traveling_taxi_meter_measurables_list_item, null, false);
        TaxiMeterMeasurableBean item = new TaxiMeterMeasurableBean(new TariffMeasurableBean("BAGS",
                TariffMeasurableRequisites.Unit.COUNT, TariffMeasurableRequisites.AmountProviderSrc.UI, 150L), "Bags", "pcs", null);
        item.setAmount(3d);

        binding.setItem(item);
        binding.executePendingBindings();
        assertEquals("Bags", binding.txtLabel.getText().toString());
        assertEquals("3 x 1.50", binding.txtMeaserable.getText().toString());

        // The change only posts a rebind to the main looper. This test never idles that looper, so
        // the text stays stale until executePendingBindings runs the bindings on this thread.
        item.getAmount().set(5d);
        assertEquals("3 x 1.50", binding.txtMeaserable.getText().toString());
        binding.executePendingBindings();
        assertEquals("5 x 1.50", binding.txtMeaserable.getText().toString());
        // The binding registered itself for its root when it was built, so looking up the root
        // returns the same object.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }
}
