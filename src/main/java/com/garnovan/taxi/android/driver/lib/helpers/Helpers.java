/*
 * Provides tolerance-based float and double comparison and null-tolerant reads of the current
 * driver's data from the DriverModel returned by GuiceIngector.getInstance. getValue runs a
 * ValueRequest and turns a null result or a NullPointerException into the caller's default. Both
 * driver getters use it to return null when the model, wrapper or bean is missing.
 */
package com.garnovan.taxi.android.driver.lib.helpers;

import com.soltadex.core.lib.guice.GuiceIngector;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverBean;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;

public class Helpers {

    /**
     * Absolute tolerance for both comparisons: 1.00005 and 1.0 differ by 0.00005 and count as
     * equal, while 1.0002 and 1.0 do not.
     */
    private static final float eps = 0.0001f;

    public static boolean floatEquals(float a, float b) {
        return Math.abs(a - b) < eps;
    }

    public static boolean doubleEquals(double a, double b) {
        return Math.abs(a - b) < eps;
    }

    public static DriverBeanWraper getDriverBeanWraper() {
        return getValue(new ValueRequest<DriverBeanWraper>() {
            @Override
            public DriverBeanWraper get() {
                return GuiceIngector.getInstance(DriverModel.class).getDriverBean();
            }
        }, null);
    }

    public static DriverBean getDriverBean() {
        return getValue(new ValueRequest<DriverBean>() {
            @Override
            public DriverBean get() {
                return GuiceIngector.getInstance(DriverModel.class).getDriverBean().getDriverBean();
            }
        }, null);
    }

    public interface ValueRequest<T> {
        T get();
    }

    /**
     * Only NullPointerException is caught; any other exception from request.get() reaches the
     * caller.
     */
    public static <T> T getValue(ValueRequest<T> request, T defaultValue) {
        try {
            T value = request.get();
            return value != null ? value : defaultValue;
        } catch (NullPointerException e) {
            return defaultValue;
        }
    }
}
