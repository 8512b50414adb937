/*
 * Wraps a server driver bean and publishes its data to the UI through data-binding observables.
 * When the bean is non-null, the constructor starts several background loads: the QR code, the
 * driver avatar, polygon geometry and push messages, each given RETRY_COUNT. It also prepares the
 * system-settings task, which only runs when loadSystemSettings is called. Each callback posts its
 * observable update through executeOnUIThread, so views see changes on the UI thread. System
 * settings are read and written under the static MUTEXT lock. Push-message loads carry a
 * generation number, so results from a superseded load are dropped.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver;

import android.graphics.Bitmap;
import android.webkit.URLUtil;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.api.IConfigProvider;
import com.soltadex.core.lib.api.IImageCommunicator;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.garnovan.easytaxi.services.mappmodel.SingleValueBean;
import com.garnovan.easytaxi.services.mappmodel.driver.BanBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverBean;
import com.garnovan.easytaxi.services.mappmodel.driver.PolygonInfoBean;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.system_messages.GetSystemSettings;
import com.garnovan.taxi.android.driver.lib.android_impl.utils.AppUtils;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.OrderEta;
import com.garnovan.taxi.android.driver.lib.core_impl.model.system_settings.Message;
import com.garnovan.taxi.android.driver.lib.core_impl.model.system_settings.SystemSettings;
import com.garnovan.taxi.android.driver.lib.core_impl.push_messages.PushMessageBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.DownloadImageTask;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.DownloadPolygonsGeometryTask;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.DownloadQRTask;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.ReadPushMessageTask;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.transactions.TSTransactions;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Обертка DriverBean
 * + добавляет поле для картинки и QR кода
 */


public class DriverBeanWraper extends PaymentInstances {

    /**
     * Set only by imageDownloadCallback on the UI thread; it stays null if the download fails or
     * the response is not a Bitmap.
     */
    public final ObservableField<Bitmap> driverPicture = new ObservableField<>();
    public final ObservableField<Bitmap> qrCode = new ObservableField<>();
    /**
     * Shows "-" until setAreaData posts real values.
     */
    public final ObservableField<String> obsPositionInArea = new ObservableField<>("-");
    public final ObservableField<String> obsTotalInArea = new ObservableField<>("-");
    public final ObservableField<String> obsAreaName = new ObservableField<>("");
    public final ObservableField<Message> helpInstructionMessage = new ObservableField<>();
    /**
     * Mirrors balance parsed as a long; it falls back to 0 when the balance is null or not a plain
     * integer.
     */
    public final ObservableLong obsBalance = new ObservableLong(0);
    /**
     * Starts visible; the constructor replaces it with the server setting when a driver bean is
     * given.
     */
    public final ObservableBoolean  obsIsQueueVisible = new ObservableBoolean(true);
    public final ObservableField<ServiceAreaData> obsServiceAreaData = new ObservableField<>(new ServiceAreaData(null));
    public final ObservableField<BanBean> obsBanData = new ObservableField<>();
    /**
     * Written by the polygon download callback; null until that download completes, and null again
     * after an error.
     */
    public PolygonInfoBean[] polygonsData = null;


    /**
     * Replaced in the constructor only when the bean's ETA string is non-blank.
     */
    private OrderEta availableEta = new OrderEta(null);
    private String username = null;
    private String password = null;
    private String carNumber = null;
    private SingleValueBean balance = new SingleValueBean(1L);
    private List<PushMessageBean> pushMessages = new ArrayList<>();
    /**
     * Every loadPushMessages call increments this counter, and a result is kept only if the
     * counter has not moved since that load began.
     */
    private final AtomicInteger mPushLoadGeneration = new AtomicInteger();

    private static final int RETRY_COUNT = 3;
    /**
     * Returned as a live synchronized list; callers that iterate it must synchronize on the list
     * themselves, as Collections.synchronizedList requires.
     */
    private final List<String> mServerStates = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Starts from null settings so getters always have an object; the constructor rebuilds it from
     * the bean's settings.
     */
    private DriverAppServerSettings mDriverAppSettings = new DriverAppServerSettings(null);
    private SystemSettings mSystemSettings = null;
    private GetSystemSettings mGetSystemSettingsTask = null;
    /**
     * Static, so one lock is shared by every instance; it guards mSystemSettings in the message
     * getters and in setSystemSettings.
     */
    private static final Object MUTEXT = new Object();

    private TSTransactions topUps = null;
    private TSTransactions withDrawals = null;

    private ITaskOnComplete<Object> imageDownloadCallback = new ITaskOnComplete<Object>() {

        @Override
        public void onError(final Throwable pThrowable, UUID pRequestKey) {
            OmgApplication.getInstance().executeOnUIThread(new Runnable() {
                @Override
                public void run() {
                    driverPicture.set(null);
                }
            });
        }

        @Override
        public void onComplete(final Object pResponce, UUID pRequestKey) {
            OmgApplication.getInstance().executeOnUIThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Bitmap.class.cast throws ClassCastException for a non-Bitmap response,
                        // which is caught and turned into a null picture; a null response casts to
                        // null.
                        driverPicture.set(Bitmap.class.cast(pResponce));
                    } catch (ClassCastException e) {
                        driverPicture.set(null);
                    }
                }
            });
        }

    };

    /**
     * With a null bean, only the two transaction holders are created, and no downloads or tasks
     * are prepared.
     */
    public DriverBeanWraper(DriverBean pDriverBean, IImageCommunicator communicator, IConfigProvider pConfigProvider, boolean pAutoLogin) {
        super(pDriverBean, communicator, pConfigProvider);

        if (pDriverBean != null) {

            mDriverAppSettings = new DriverAppServerSettings(pDriverBean.getSettings());
            // The observable is bound to views, so it is updated on the UI thread; the settings
            // object itself is built before the post.
            OmgApplication.getInstance().executeOnUIThread(new Runnable() {
                @Override
                public void run() {
                    obsIsQueueVisible.set(mDriverAppSettings.isQueuePositionVisible());
                }
            });

            // Fresh transaction holders are created for each wrapper. The QR download below needs
            // no bean fields and always starts on this path.
            topUps = new TSTransactions();
            withDrawals = new TSTransactions();


            // Получение файла с QR
            DownloadQRTask qrCodeDwn = new DownloadQRTask(pConfigProvider, communicator, new ITaskOnComplete<Bitmap>() {

                @Override
                public void onError(final Throwable pThrowable, UUID pRequestKey) {
                    OmgApplication.getInstance().executeOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            qrCode.set(null);
                        }
                    });
                }

                @Override
                public void onComplete(final Bitmap pResponce, UUID pRequestKey) {
                    OmgApplication.getInstance().executeOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            qrCode.set(pResponce);
                        }
                    });
                }
            });

            // Стартуем задачу
            qrCodeDwn.execute(RETRY_COUNT);


            // Получение файла с водительской аватаркой
            if (pDriverBean.getImageURL() != null && !pDriverBean.getImageURL().equals("")) {

                // The URL is trimmed before download, after the non-empty check above.
                String imagePath = pDriverBean.getImageURL().trim();

                DownloadImageTask img = new DownloadImageTask(
                        imagePath,
                        pConfigProvider,
                        imageCommunicator,
                        imageDownloadCallback
                );

                // Стартуем задачу
                img.execute(RETRY_COUNT);
            }

            // Blank ETA strings keep the default OrderEta(null).
            if (pDriverBean.getAvailableEta() != null && !pDriverBean.getAvailableEta().trim().equals("")){
                availableEta = new OrderEta(pDriverBean.getAvailableEta());
            }

            // Goes through setNewBan so an inactive or undated ban is stored as null.
            setNewBan(pDriverBean.getBan());

            // Started by loadSystemSettings once this wrapper is the model's driver bean.
            mGetSystemSettingsTask = GuiceIngector.getInstance(GetSystemSettings.class);
            // The task is configured here, but it only executes in loadSystemSettings.
            mGetSystemSettingsTask.setAutoLogin(pAutoLogin);

            // Polygon geometry is requested with the settings' data version and the bean's service
            // area ID; the result replaces polygonsData directly in the callback.
            new DownloadPolygonsGeometryTask(
                    GuiceIngector.getInstance(DriverServiceProxy.class),
                    mDriverAppSettings.getPolygonsDataVersion(),
                    pDriverBean.getServiceAreaID(),
                    new ITaskOnComplete<PolygonInfoBean[]>() {
                        @Override
                        public void onComplete(PolygonInfoBean[] pResponce, UUID pRequestKey) {
                            polygonsData = pResponce;
                        }

                        @Override
                        public void onError(Throwable pThrowable, UUID pRequestKey) {
                            polygonsData = null;
                        }
                    }, null)
                    .execute(RETRY_COUNT);
            // First push-message load; it bumps the generation so any later clearPushMessages
            // reload supersedes it.
            loadPushMessages();
        } else {
            topUps = new TSTransactions();
            withDrawals = new TSTransactions();
        }


    }

    /**
     * The login runs this after storing the wrapper in the model, whose driver bean the download
     * reads. The settings arrive later. Until then the system messages below return null. On
     * error only a log line is written and the previous settings stay.
     */
    public void loadSystemSettings() {
        // The result goes through setSystemSettings, which stores it under MUTEXT and refreshes
        // helpInstructionMessage on the UI thread.
        mGetSystemSettingsTask.execute(new ITaskOnComplete<SystemSettings>() {

            @Override
            public void onComplete(SystemSettings pResponce, UUID pRequestKey) {
                setSystemSettings(pResponce);
            }

            @Override
            public void onError(Throwable pThrowable, UUID pRequestKey) {
                System.err.println("GetSystemSettings error");
            }

        }, null);
    }

    public List<String> getServerStates() {

        return mServerStates;

    }


    public OrderEta getAvailableEta() {
        return availableEta;
    }


    public String getUsername() {
        return username;
    }

    public void setUsername(String pUsername) {
        username = pUsername;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String pPassword) {
        password = pPassword;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String pCarNumber) {
        carNumber = pCarNumber;
    }

    public SingleValueBean getBalance() {
        return balance;
    }

    /**
     * The bean is stored at once; the observable is updated later on the UI thread from the same
     * argument.
     */
    public void setBalance(final SingleValueBean pBalance) {
        balance = pBalance;
        OmgApplication.getInstance().executeOnUIThread(new Runnable() {
            @Override
            public void run() {
                long nBalance = 0;
                try {
                    // For example, a value of "1500" gives 1500, while "12.5" or a null value
                    // throws NumberFormatException and leaves 0.
                    nBalance = pBalance != null ? Long.parseLong(pBalance.getValue()) : 0;
                } catch (NumberFormatException e) {
                }


                obsBalance.set(nBalance);
            }
        });
    }

    public void setAreaData(String pAreaName) {
        setObsServiceAreaData(new ServiceAreaData(pAreaName));
    }

    public void setAreaData(String pPositionInArea, String pTotalInArea, String pAreaName) {
        setObsServiceAreaData(new ServiceAreaData(pTotalInArea, pAreaName, pPositionInArea));
    }

    /**
     * A null argument is replaced by ServiceAreaData(null), so the three observables are always
     * set together from one object.
     */
    private void setObsServiceAreaData(final ServiceAreaData pData) {
        OmgApplication.getInstance().executeOnUIThread(new Runnable() {
            @Override
            public void run() {
                ServiceAreaData nData = pData == null ? new ServiceAreaData(null) : pData;
                obsPositionInArea.set(nData.getPositionInArea());
                obsTotalInArea.set(nData.getTotalInArea());
                obsAreaName.set(nData.getAreaName());
            }
        });
    }

    /**
     * Returns null while settings are not loaded, when the message is absent, or when it is
     * disabled; otherwise it returns the text for pLang.
     */
    public String getSystemOrderRejectMessage(String pLang) {

        synchronized (MUTEXT) {

            if (mSystemSettings != null) {
                Message msg = mSystemSettings.getOrderRejectMessage();
                if (msg != null && msg.getIsEnabled()) {
                    return msg.getString(pLang);
                }
            }
            return null;
        }

    }

    /**
     * Same rules as the reject message, but it reads the order-timeout message.
     */
    public String getSystemOrderTimeoutMessage(String pLang) {

        synchronized (MUTEXT) {
            if (mSystemSettings != null) {
                Message msg = mSystemSettings.getOrderTimeoutMessage();
                if (msg != null && msg.getIsEnabled()) {
                    return msg.getString(pLang);
                }
            }
        }

        return null;
    }



    /**
     * Rebuilds empty settings if the field was ever nulled, so callers never get null.
     */
    public DriverAppServerSettings getDriverAppSettings() {

        if (mDriverAppSettings == null) {
            mDriverAppSettings = new DriverAppServerSettings(null);
        }

        return mDriverAppSettings;

    }




    /**
     * Keeps a ban only if it is active and both its start and end are non-null and positive. For
     * example, an active ban with start 0 is cleared. Nothing happens when the driver bean is
     * null.
     */
    public void setNewBan(BanBean pBanBean) {

        if (driverBean != null ) {
            if (pBanBean != null
                    && pBanBean.getActive()
                    && pBanBean.getStartDate() != null
                    && pBanBean.getStartDate() > 0
                    && pBanBean.getEndDate() != null
                    && pBanBean.getEndDate() > 0) {

                driverBean.setBan(pBanBean);

                obsBanData.set(pBanBean);

            } else {

                driverBean.setBan(null);
                obsBanData.set(null);

            }

        }

    }

    public TSTransactions getTopUps() {
        return topUps;
    }

    public TSTransactions getWithDrawals() {
        return withDrawals;
    }

    /**
     * Returns Bitmap.createBitmap of the current QR image, or null before the download finishes or
     * after it fails.
     */
    public Bitmap getQrCode() {
        if (qrCode != null && qrCode.get() != null) {
            return Bitmap.createBitmap(qrCode.get());
        }

        return null;
    }

    /**
     * The posted runnable reads mSystemSettings when it runs, so it shows whatever settings are
     * current at that moment, not necessarily this argument.
     */
    public void setSystemSettings(SystemSettings pSystemSettings) {

        synchronized (MUTEXT) {
            mSystemSettings = pSystemSettings;
        }
        OmgApplication.getInstance().executeOnUIThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("GetSystemSettings set = " + (mSystemSettings != null));
                helpInstructionMessage.set(mSystemSettings != null ? mSystemSettings.getHelpInstructions() : null);
            }
        });
    }

    public SystemSettings getSystemSettings() {
        return mSystemSettings;
    }

    public PolygonInfoBean[] getPolygonsData() {
        return polygonsData;
    }

    /**
     * The clear is queued before the reload starts, and the reload's result is also posted to the
     * UI thread, so new messages land after the clear. Bumping the generation also drops any load
     * still in flight.
     */
    public void clearPushMessages() {
        // Cleared on the UI thread, where the loader appends and the list is read.
        OmgApplication.getInstance().executeOnUIThread(new Runnable() {
            @Override
            public void run() {
                pushMessages.clear();
            }
        });
        loadPushMessages();

    }

    /**
     * This is a read-only view, not a copy, so later appends and clears show through it.
     */
    public List<PushMessageBean> getPushMessages() {
        return Collections.unmodifiableList(pushMessages);
    }

    /**
     * Returns null unless the template is a non-empty http or https URL. Otherwise it appends a
     * query with the operator ID, language, package name, taxi company ID, a fixed type of 20 and
     * pPath.
     */
    public String fillPushMessageUrl(String pUrlTemplate, String pPath) {
        if (!AppUtils.isEmptyString(pUrlTemplate)
                && (URLUtil.isHttpsUrl(pUrlTemplate) || URLUtil.isHttpUrl(pUrlTemplate))) {
            // This fallback is used only if URL encoding of the app language throws.
            String lng = "en";

            try {
                lng = URLEncoder.encode(GuiceIngector.getInstance(IDriverPreferencies.class).getAppLanguage(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // nothing
            }

            // Only lng is URL-encoded; the other values, including pPath, are inserted as they
            // are.
            return pUrlTemplate + String.format("?operatorID=%s&lng=%s&operatorPkg=%s&taxiCompanyID=%s&type=%s" +
                            "&path=%s",
                    getDriverBean().getOperatorID(),
                    lng,
                    OmgApplication.getInstance().getAppPackageName(),
                    getDriverBean().getTaxiCompanyID(),
                    Integer.valueOf(20),
                    pPath);

        } else {
            return null;
        }
    }
    private void loadPushMessages() {
        // Captured before the task starts, so a later call makes this load's result stale.
        final int nGeneration = mPushLoadGeneration.incrementAndGet();
        // Keyed by the driver's personal ID from the current driver bean.
        new ReadPushMessageTask(getDriverBean().getDriverPersonalID(), new ITaskOnComplete<PushMessageBean[]>() {

            @Override
            public void onComplete(final PushMessageBean[] pResponce, UUID pRequestKey) {
                OmgApplication.getInstance().executeOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // Appends to what is already there; only clearPushMessages empties the list first.
                        // Results of a load superseded by a newer one are skipped, and so is a
                        // null result (no messages stored yet).
                        if (pResponce != null && nGeneration == mPushLoadGeneration.get()) {
                            pushMessages.addAll(Arrays.asList(pResponce));
                        }
                    }
                });
            }

            // Errors leave the list as it was, including empty after clearPushMessages.
            @Override
            public void onError(Throwable pThrowable, UUID pRequestKey) {
                // nothing
            }
        }, null).execute();
    }


}
