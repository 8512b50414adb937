/*
 * Keeps the driver's payment methods, fetched once at construction, and queues POS card-payment
 * receipts for upload. The constructor starts a discovery task whose callback rebuilds the method
 * map and flips isPaymentsInited, so readers should wait for that flag before trusting hasPayments
 * or getInstance. Lookups go from method ID to an AbstractPaymentMethod, then from instance ID to
 * a typed instance. saveFile writes one JSON file per transaction and starts an upload at once,
 * while uploadTransactions does the same on a five-minute throttle. Both paths share
 * lastPOSUploadTime and posUploadTask, so at most one upload task runs at a time.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver;

import android.os.SystemClock;

import androidx.databinding.ObservableBoolean;

import com.google.gson.Gson;
import com.google.inject.Inject;
import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.api.IConfigProvider;
import com.soltadex.core.lib.api.IImageCommunicator;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverBean;
import com.garnovan.easytaxi.services.mappmodel.driver.POSPaymentTransactionBean;
import com.garnovan.easytaxi.services.mappmodel.driver.PaymentMethodsBean;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.method.AbstractPaymentInstance;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.method.AbstractPaymentMethod;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.method.bg.easypay.PaymentMethodEasypay;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.method.bg.printecAllianz.PaymentMethodPrintecAllianz;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.method.bg.sumup.PaymentInstancePOSPaymentSumup;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.method.bg.sumup.PaymentMethodSumup;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.tasks.PaymentServiceDiscoveryTask;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.pos.POSPaymentUploadTransactionTask;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

class PaymentInstances extends DriverHolderWrapper {

    /**
     * Five minutes in milliseconds (5 * 60 * 1000 = 300000), the least gap uploadTransactions
     * leaves between upload starts.
     */
    private static final long POS_UPLOAD_TRANSACTION_INTERVAL_MILS = 5 * 60 * 1000;

    /**
     * Measured on the SystemClock.elapsedRealtime scale. Starting at 0 lets the first
     * uploadTransactions call run once the device has been up longer than the interval.
     */
    private long lastPOSUploadTime = 0;
    /**
     * Non-null while an upload is running. Its callbacks reset it to null, which lets the next
     * upload start.
     */
    private POSPaymentUploadTransactionTask posUploadTask = null;

    /**
     * Set to true when discovery finishes, whether it succeeds, fails or returns a reply whose ID
     * does not match.
     */
    public final ObservableBoolean isPaymentsInited = new ObservableBoolean(false);
    private Map<String, AbstractPaymentMethod> mPaymentMethods = new HashMap<>();
    /**
     * Tag for the current discovery request. The callback rebuilds the method map only when the
     * reply carries this same UUID.
     */
    private UUID lastServiceCallID = null;
    private DriverServiceProxy proxy = null;
    private ITaskOnComplete<PaymentMethodsBean[]> getPaymentMethodsCallback = new ITaskOnComplete<PaymentMethodsBean[]>() {
        @Override
        public synchronized void onComplete(PaymentMethodsBean[] result, UUID transactionUUID) {
            // A reply with a different UUID leaves the map unchanged, but it still reaches the
            // flag update below.
            if (transactionUUID.equals(lastServiceCallID)) {
                mPaymentMethods.clear();
                if (result != null && result.length > 0) {
                    for (int i = 0; i < result.length; i++) {
                        PaymentMethodsBean paymentMethodsBean = result[i];
                        String methodID = paymentMethodsBean.getPaymentMethodID();
                        // The map was cleared just above, so a hit here means an earlier bean in
                        // this same result had the same ID. createInstance is then called again on
                        // that same method object rather than on a new one.
                        AbstractPaymentMethod paymentMethod = mPaymentMethods.get(methodID);
                        if ("easypaybg".equals(methodID)) {
                            if (paymentMethod == null)
                                paymentMethod = new PaymentMethodEasypay(proxy);
                        } else if ("sumup".equals(methodID)) {
                            if (paymentMethod == null)
                                paymentMethod = new PaymentMethodSumup();
                        } else if ("printek".equals(methodID)) {
                            if (paymentMethod == null)
                                paymentMethod = new PaymentMethodPrintecAllianz();
                        }
                        // Beans whose ID matches none of the three known strings leave
                        // paymentMethod null and are skipped.
                        if (paymentMethod != null) {
                            paymentMethod.createInstance(paymentMethodsBean);
                            mPaymentMethods.put(methodID, paymentMethod);
                        }
                    }
                    System.out.println();
                }
            }
            isPaymentsInited.set(true);
        }

        @Override
        public synchronized void onError(Throwable throwable, UUID transactionUUID) {
            isPaymentsInited.set(true);
        }
    };

    @Inject
    private IDriverPreferencies mPreferencies = null;

    public PaymentInstances(DriverBean driver, IImageCommunicator imageCommunicator, IConfigProvider configProvider) {
        super(driver, imageCommunicator, configProvider);
        // The UUID has to be assigned before the task starts, so the callback can compare its
        // reply against it.
        lastServiceCallID = UUID.randomUUID();
        mPaymentMethods.clear();
        // The proxy is fetched before discovery because the callback hands it to
        // PaymentMethodEasypay.
        proxy = GuiceIngector.getInstance(DriverServiceProxy.class);
        new PaymentServiceDiscoveryTask(proxy, getPaymentMethodsCallback, lastServiceCallID).execute(3);
    }

    public boolean hasPayments() {
        return !mPaymentMethods.isEmpty();
    }

    public void clear() {
        mPaymentMethods.clear();
    }

    public AbstractPaymentMethod getMethodByID(String methodID) {
        return mPaymentMethods.get(methodID);
    }

    /**
     * Returns null if any argument is null, if the method ID is unknown, or if the instance found
     * is not of type cls. The ClassCastException from cls.cast is caught and turned into null.
     */
    public <T extends AbstractPaymentInstance> T getInstance(String methodID, String instanceID, Class<T> cls) {

        if (methodID != null &&
                instanceID != null &&
                cls != null) {
            AbstractPaymentMethod paymentMethod = getMethodByID(methodID);
            if (paymentMethod != null) {
                try {
                    return cls.cast(paymentMethod.getInstance(instanceID, cls));
                } catch (ClassCastException cce) {
                    return null;
                }
            }
        }
        return null;
    }

    public boolean hasInstance(String methodID, String instanceID) {

        if (methodID != null &&
                instanceID != null) {
            AbstractPaymentMethod paymentMethod = getMethodByID(methodID);
            if (paymentMethod != null) {
                return paymentMethod.hasInstance(instanceID);
            }
        }
        return false;
    }

    /**
     * Checks the three SumUp instance IDs in a fixed order and returns the first one found, or
     * null if none exists.
     */
    public AbstractPaymentInstance getPOSPaymentInstance() {

        // first check for Bulgarian terminals
        AbstractPaymentInstance instance = getInstance("sumup", "SumUpTerminalBG", PaymentInstancePOSPaymentSumup.class);
        // then - for Polish development terminals
        if (instance == null) {
            instance = getInstance("sumup", "SumUpTerminalPLDev", PaymentInstancePOSPaymentSumup.class);
        }
        // then for Bulgarian development terminals
        if (instance == null) {
            instance = getInstance("sumup", "SumUpTerminalBGDev", PaymentInstancePOSPaymentSumup.class);
        }

        return instance;
    }

    /**
     * True only when a SumUp POS instance exists and the application also reports BLE support.
     */
    public boolean isPOSPaymentSupported() {
        if (getPOSPaymentInstance() != null) {
            return TaxiDriverApplication.getDriverAppInstance().isBLESupported();
        }
        return false;
    }

    /**
     * Save file
     *
     * @param transaction
     */
    public void saveFile(POSPaymentTransactionBean transaction) {

        File f = OmgApplication.getInstance().getFilesDir();
        // With a null transaction or no usable files directory, nothing is written and no upload
        // is started.
        if (f != null && f.isDirectory() && f.exists() && transaction != null) {
            try {
                // A null or empty trace number skips the write, but the upload below still runs.
                if (null != transaction.getTransactionTraceNumber() && !"".equalsIgnoreCase(transaction.getTransactionTraceNumber())) {
                    String s;
                    {
                        String path = f.getAbsolutePath();
                        if (!path.endsWith("/"))
                            path = path + "/";
                        // The file name is <filesDir>/<traceNumber>.pos, so saving a second
                        // transaction with the same trace number overwrites the first file.
                        s = path + transaction.getTransactionTraceNumber() + ".pos";
                    }

                    FileWriter out = new FileWriter(new File(s));
                    String data = new Gson().toJson(transaction);
                    out.write(data);
                    out.close();
                }

            } catch (Exception ex) {
                // Write failures are only logged, and the upload is still tried afterwards.
                GuiceIngector.getLogger().logExceptions(ex);
            }

            // Try to upload the transactions as soon as possible
            this.upload();
        }
    }

    public void uploadTransactions() {
        long time =  SystemClock.elapsedRealtime();
        // Throttles uploads. If the last upload started at 1000000 ms, the next call only uploads
        // once elapsedRealtime passes 1300000 ms.
        if (lastPOSUploadTime + POS_UPLOAD_TRANSACTION_INTERVAL_MILS < time) {
            upload();
        }
    }

    private synchronized void upload() {
        // Skips the call while a task is still running. Because the method is synchronized, two
        // threads cannot both get past this check.
        if (this.posUploadTask != null) {
            return;
        }

        // The timestamp is taken when the upload starts, not when it finishes, so the throttle
        // counts from the start.
        lastPOSUploadTime = SystemClock.elapsedRealtime();
        posUploadTask = new POSPaymentUploadTransactionTask(new ITaskOnComplete<Void>() {

            @Override
            public void onComplete(Void result, UUID transactionUUID) {
                posUploadTask = null;
            }

            @Override
            public void onError(Throwable th, UUID transactionUUID) {
                posUploadTask = null;
                th.printStackTrace();
            }

        }, null);

        posUploadTask.execute(2);
    }

    public void refresh() {
    }
}
