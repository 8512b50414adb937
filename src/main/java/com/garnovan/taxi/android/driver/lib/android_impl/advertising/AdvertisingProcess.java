/*
 * Keeps the driver app's advertising playlist and hands out the path of the next file that is
 * already in the cache directory. load stores the server's advertising bean, checks storage space,
 * splits items into a priority-0 list and a list for other priorities, each sorted by order
 * number, and schedules the inherited download run every 30 minutes. stop cancels that task and
 * clears everything. getAdvertising and hasAdvertisingToPlay walk both lists through shared
 * indices, with the bean's single advertising file as the last resort. The bean and lists are
 * guarded by the shared MUTEX that the download run also takes.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.advertising;

import android.os.Build;
import android.util.Log;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.soltadex.core.lib.api.net.ICommunicator;
import com.garnovan.easytaxi.services.mappmodel.driver.AdvertisingBean;
import com.garnovan.easytaxi.services.mappmodel.driver.AdvertisingItemBean;
import com.garnovan.taxi.android.driver.lib.android_impl.StorageHelpers;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.LowAdvertisingSpace;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

@Singleton
public class AdvertisingProcess extends BaseAdvProcess {


    /**
     * Null means the setting has not been read yet; enable fills it once from the driver settings.
     */
    private Boolean isAdvertisingEnabled = null;

    /**
     * Position of the next priority-0 item to try; getAdv moves it forward and sets it back to 0
     * after each normal item.
     */
    private int currentHighPriorityAdvIndex = 0;
    private List<AdvertisingItemBean> advHigh = Collections.synchronizedList(new ArrayList<AdvertisingItemBean>());

    /**
     * Position of the next normal item to try; resetAdvertisingIndex rewinds it, which load does
     * on every call.
     */
    private int currentNormalPriorityAdvIndex = 0;
    private List<AdvertisingItemBean> advNormal = Collections.synchronizedList(new ArrayList<AdvertisingItemBean>());

    /**
     * Sent with the low-space report; load sets it before hasSpace runs, so the report carries the
     * new user.
     */
    private String user = null;

    private ScheduledFuture<?> mDownloadTask = null;

    @Inject
    public AdvertisingProcess(ICommunicator communicator,
                              DriverServiceProxy proxy,
                              DriverModel driverModel,
                              ScheduledExecutorService scheduledExecutorService) {
        super(communicator, proxy, driverModel, scheduledExecutorService);

        // An existing cache keeps its files but loses empty subdirectories; a missing one is
        // created so downloads have a parent.
        if (mAdvDirPath.exists() && mAdvDirPath.isDirectory()) {
            StorageHelpers.deleteEmptyDirs(mAdvDirPath);
        } else
            mAdvDirPath.mkdirs();
    }

    public synchronized void load(final AdvertisingBean p_advertising,
                                  final String p_user) {
        synchronized (MUTEX) {
            resetAdvertisingIndex();
            mAdvertising = p_advertising;
            user = p_user;

            // With no bean or too little storage both lists are emptied, so getAdv can only return
            // the bean's single advertising file.
            if (mAdvertising != null && hasSpace()) {
                // A bean with no items but a non-blank advertising name becomes a one-item list
                // with priority 0 and order 0, so that file plays through the high-priority path.
                if (mAdvertising.getItems() == null || mAdvertising.getItems().size() == 0) {
                    String adv = mAdvertising.getAdvertising();

                    if (adv != null && !"".equals(adv.trim())) {
                        List<AdvertisingItemBean> items = new ArrayList<>();
                        items.add(new AdvertisingItemBean(0, adv, 0));

                        mAdvertising.setItems(items);
                    }
                }

                fillAdvertisingList();
            } else {
                advHigh.clear();
                advNormal.clear();
            }
        }


        // Cancelling without interrupt lets a running download finish; the new task starts at once
        // and repeats 30 minutes after each run ends.
        if (mDownloadTask != null)
            mDownloadTask.cancel(false);
        mDownloadTask = mScheduledExecutorService.scheduleWithFixedDelay(this, 0, 30, TimeUnit.MINUTES);
    }

    public synchronized void stop() {
        if (mDownloadTask != null) {
            mDownloadTask.cancel(false);
            mDownloadTask = null;
        }
        // With the bean null, getAdv returns null until the next load.
        synchronized (MUTEX) {
            mAdvertising = null;

            advHigh.clear();
            advNormal.clear();
        }
    }

    public void resetAdvertisingIndex() {
        currentHighPriorityAdvIndex = 0;
        currentNormalPriorityAdvIndex = 0;
    }

    /**
     * Reads the flag only while it is null; without a driver bean it stays null and the next call
     * tries again.
     */
    public void enable() {
        if (isAdvertisingEnabled == null) {
            DriverBeanWraper driverBean = mModel.getDriverBean();
            if (driverBean != null)
                isAdvertisingEnabled = driverBean.getDriverAppSettings().isAdvertisingEnabled();
        }
    }

    /**
     * Returns the next playable path and advances the rotation; null when nothing is playable.
     */
    public synchronized String getAdvertising() {
        return getAdv(true);
    }

    /**
     * Peeks without consuming the found item, though missing files are still stepped past.
     */
    public boolean hasAdvertisingToPlay() {
        String nextFile = getAdv(false);
        return (nextFile != null && !"".equals(nextFile.trim()));
    }

    /**
     * High items play in order, and each normal item is returned only after the high list runs
     * out, resetting the high index so the high list repeats first. Example with high [A,B] and
     * normal [X,Y], all present: A, B, X, A, B, Y, A, B, then the bean's advertising file on every
     * call until the indices are reset. In both modes the while condition steps past entries whose
     * file is missing.
     */
    private String getAdv(boolean p_resetIndex) {
        try {
            if (!advHigh.isEmpty() && currentHighPriorityAdvIndex < advHigh.size()) {
                do {
                    String fileName = advHigh.get(currentHighPriorityAdvIndex).getFileName();
                    if (isFileExist(fileName)) {
                        if (p_resetIndex)
                            ++currentHighPriorityAdvIndex;
                        return buildFilePath(fileName);
                    }
                } while (++currentHighPriorityAdvIndex < advHigh.size());
            }

            if (!advNormal.isEmpty() && currentNormalPriorityAdvIndex < advNormal.size()) {
                do {
                    String fileName = advNormal.get(currentNormalPriorityAdvIndex).getFileName();
                    if (isFileExist(fileName)) {
                        if (p_resetIndex) {
                            ++currentNormalPriorityAdvIndex;
                            currentHighPriorityAdvIndex = 0;
                        }

                        return buildFilePath(fileName);
                    }
                } while (++currentNormalPriorityAdvIndex < advNormal.size());
            }

            // Last resort once both lists are exhausted; a null bean throws here and the catch
            // turns that into null.
            String fileName = mAdvertising.getAdvertising();
            if (isFileExist(fileName))
                return buildFilePath(fileName);

        } catch (Exception e) {
            return null;
        }

        return null;
    }

    private boolean isFileExist(String p_fileName) {
        if (p_fileName == null || "".equals(p_fileName.trim())) {
            Log.d(TAG, "isFileExist: " + p_fileName);
            return false;
        }

        File file = new File(buildFilePath(p_fileName));
        try {
            // Names such as ../x resolve outside the cache and are rejected; the trailing
            // separator also rejects a sibling directory whose name merely starts with the cache
            // name.
            if (!file.getCanonicalPath().startsWith(mAdvDirPath.getCanonicalPath() + File.separator))
                return false;
        } catch (IOException e) {
            return false;
        }
        Log.d(TAG, "isFileExist: " + file.getAbsolutePath() + " " + (file.exists() && file.isFile()));
        // Zero-length files count as missing.
        if (file.exists() && file.isFile() && file.length() > 0)
            return true;

        return false;
    }

    /**
     * Passes only when free space plus cache size reaches twice ADVERTISING_MIN_SDCARD_SPACE,
     * 400MB. Example: a 50MB cache and 300MB free gives 300-200 = 100, below 200-50 = 150, so the
     * low-space report is sent and false returned.
     */
    private boolean hasSpace() {
        long sizeToDownload = ADVERTISING_MIN_SDCARD_SPACE - StorageHelpers.getFolderSize(mAdvDirPath);
        if (StorageHelpers.getExternalStorageFreeSpace() - ADVERTISING_MIN_SDCARD_SPACE < sizeToDownload) {
            new LowAdvertisingSpace(user,
                    getDeviceBuildData(),
                    mProxy)
                    .execute(2);

            return false;
        }

        return true;
    }

    /**
     * Blank names are dropped; priority 0 goes to advHigh, any other priority to advNormal, and
     * each list is sorted by ascending order number through compare.
     */
    private void fillAdvertisingList() {
        advHigh.clear();
        advNormal.clear();

        List<AdvertisingItemBean> items = mAdvertising.getItems();
        if (items == null)
            items = new ArrayList<AdvertisingItemBean>();

        for (AdvertisingItemBean item : items) {
            if (item.getFileName() == null || "".equals(item.getFileName().trim()))
                continue;

            if (item.getPriority() == 0)
                advHigh.add(item);
            else
                advNormal.add(item);
        }

        Collections.sort(advHigh, this);
        Collections.sort(advNormal, this);
    }

    /**
     * Comma-separated Build fields from brand through serial, ending with the SDK level, sent with
     * the low-space report.
     */
    public String getDeviceBuildData() {
        StringBuilder result = new StringBuilder();

        result.append(Build.BRAND)
                .append("," + Build.DEVICE)
                .append("," + Build.DISPLAY)
                .append("," + Build.HARDWARE)
                .append("," + Build.MANUFACTURER)
                .append("," + Build.MODEL)
                .append("," + Build.PRODUCT)
                .append("," + Build.SERIAL)
                .append("," + Build.VERSION.SDK_INT);

        return result.toString();
    }
}
