/*
 * Fetches the driver's info from the server through a GetDriverInfoTask and copies the returned
 * ban into the driver wrapper held by the DriverModel, then tells an optional listener. Data flows
 * from the task's onComplete into DriverBeanWraper.setNewBan before onChanged fires, so a listener
 * that reads the model sees the new ban. An error or a null reply leaves the model untouched and
 * ends in onNoNewBan.
 */
package com.garnovan.taxi.android.driver.lib.helpers;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.garnovan.easytaxi.services.mappmodel.driver.BanBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverBean;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.GetDriverInfoTask;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;

import java.util.UUID;

public class BanHelper {

    public static void syncDriverBanData(final DriverServiceProxy proxy, final IDriverPreferencies preferencies,
            final DriverModel model, final OnDriverBanDataListener listener) {
        // The app language is read from preferencies when the task is built, not when it
        // completes.
        final GetDriverInfoTask getDriverInfoTask = new GetDriverInfoTask(proxy, preferencies.getAppLanguage(),
                new ITaskOnComplete<DriverBean>() {
                    @Override
                    public void onError(Throwable error, UUID taskId) {
                        if (listener != null) {
                            listener.onNoNewBan();
                        }
                    }

                    @Override
                    public void onComplete(DriverBean bean, UUID taskId) {
                        if (bean != null) {
                            BanBean banBeanTmp = bean.getBan();

                            // The ban is stored even when getBan() returns null, and onChanged
                            // still fires; if the model has no wrapper yet, the ban is dropped but
                            // the listener is still told it changed.
                            DriverBeanWraper driverBean = model.getDriverBean();
                            if (driverBean != null) {
                                driverBean.setNewBan(banBeanTmp);
                            }

                            if (listener != null) {
                                listener.onChanged();
                            }
                        } else {
                            if (listener != null) {
                                listener.onNoNewBan();
                            }
                        }
                    }
                }, null);

        getDriverInfoTask.execute(3);
    }
}
