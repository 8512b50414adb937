/*
 * Holds the cache directory, the current advertising bean and the collaborators, and as a Runnable
 * downloads every advertised file missing from the cache. run copies the item list and URLs under
 * MUTEX, then for the bean's single advertising file and for each item tries each base URL in turn
 * and the fallback URL through the communicator last. Each download is written to a ".downloading"
 * file and renamed to the final name only after a non-empty copy. The class also orders items by
 * order number as a Comparator and builds the cache paths the subclass uses for lookups.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.advertising;

import android.os.Environment;
import android.util.Log;

import com.soltadex.core.lib.api.net.ICommunicator;
import com.garnovan.easytaxi.services.mappmodel.driver.AdvertisingBean;
import com.garnovan.easytaxi.services.mappmodel.driver.AdvertisingItemBean;
import com.garnovan.taxi.android.driver.lib.android_impl.StorageHelpers;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

abstract class BaseAdvProcess implements Runnable, Comparator<AdvertisingItemBean> {
    protected static final String TAG = "ADVERTISING";

    /**
     * Static, so every instance shares it; it guards mAdvertising and the item lists between load
     * or stop and run.
     */
    protected static final Object MUTEX = new Object();

    /**
     * Cache directory at the root of external storage; every download and lookup path is built
     * under it.
     */
    protected static final String ADVERTISING_CASHE_DIR = Environment.getExternalStorageDirectory() + File.separator + "ts_advertising";

    /**
     * Space threshold used by the subclass's storage check.
     */
    protected static final long ADVERTISING_MIN_SDCARD_SPACE = 200L * 1024 * 1024;   //200MB
    protected static final long ADVERTISING_MAX_DIR_SPACE = 150L * 1024 * 1024;   //150MB

    protected File mAdvDirPath = new File(ADVERTISING_CASHE_DIR);
    /**
     * Current bean, set and cleared by the subclass under MUTEX; null when nothing is loaded.
     */
    protected AdvertisingBean mAdvertising = null;

    protected ICommunicator mCommunicator = null;
    protected DriverServiceProxy mProxy = null;
    protected DriverModel mModel = null;
    protected ScheduledExecutorService mScheduledExecutorService = null;

    public BaseAdvProcess(ICommunicator p_communicator,
                          DriverServiceProxy p_proxy,
                          DriverModel p_model,
                          ScheduledExecutorService p_scheduledExecutorService) {
        mCommunicator = p_communicator;
        mProxy = p_proxy;
        mModel = p_model;
        mScheduledExecutorService = p_scheduledExecutorService;
    }

    @Override
    public void run() {
        Log.d("ADV", "run at: " + System.currentTimeMillis() / 1000);

        List<AdvertisingItemBean> items = new ArrayList<AdvertisingItemBean>();
        List<String> baseHTTPURLs = new ArrayList<String>();
        String fallbackBaseHTTPUrl = null;
        String advertising = null;

        // Copies items and URLs under MUTEX so the downloads below run without holding the lock
        // while load or stop replace the bean.
        synchronized (MUTEX) {
            if (mAdvertising != null) {
                if (mAdvertising.getItems() != null)
                    items.addAll(mAdvertising.getItems());

                if (mAdvertising.getBaseHTTPURLs() != null)
                    baseHTTPURLs.addAll(mAdvertising.getBaseHTTPURLs());

                // A blank fallback URL counts as absent.
                if (mAdvertising.getFallbackBaseHTTPUrl() != null && !"".equals(mAdvertising.getFallbackBaseHTTPUrl().trim()))
                    fallbackBaseHTTPUrl = mAdvertising.getFallbackBaseHTTPUrl();
            }
        }

        if (mAdvertising != null)
            advertising = mAdvertising.getAdvertising();

        // Nothing is fetched without a file name and at least one URL source.
        if (advertising != null && !advertising.isEmpty() && (!baseHTTPURLs.isEmpty() || fallbackBaseHTTPUrl != null)) {
            String pathName = buildFilePath(advertising);
            File file = new File(pathName);
            // Files resolving outside the cache or already present are skipped.
            if (isInsideAdvDir(file) && (!file.exists() || !file.isFile())) {
                // Bytes go to a sibling temp file, so the final name appears only once a copy has
                // finished.
                File tmpFile = new File(pathName + ".downloading");
                tmpFile.getParentFile().mkdirs();

                // Base URLs are tried in order; the first successful copy ends the loop, and an
                // IOException discards the temp file and moves on to the next URL.
                for (String baseHTTPURL : baseHTTPURLs) {
                    try {
                        if (copyISToFile(getExternalAdvIS(baseHTTPURL + advertising), tmpFile)) {
                            if (tmpFile.exists())
                                tmpFile.renameTo(file);

                            break;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        deleteFile(tmpFile);
                    }
                }

                // The fallback goes through the communicator and is tried only if no base URL
                // produced the file.
                if (fallbackBaseHTTPUrl != null && (!file.exists() || !file.isFile())) {
                    try {
                        if (copyISToFile(mCommunicator.doGetIS(fallbackBaseHTTPUrl + advertising), tmpFile)) {
                            if (tmpFile.exists())
                                tmpFile.renameTo(file);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        deleteFile(tmpFile);
                    }
                }
            }
        }

        // Same download steps for each listed item, skipping items with no file name.
        if (!items.isEmpty() && (!baseHTTPURLs.isEmpty() || fallbackBaseHTTPUrl != null)) {
            for (AdvertisingItemBean item : items) {
                if (item.getFileName() == null || "".equals(item.getFileName()))
                    continue;

                String pathName = buildFilePath(item.getFileName());
                File file = new File(pathName);
                if (isInsideAdvDir(file) && (!file.exists() || !file.isFile())) {
                    File tmpFile = new File(pathName + ".downloading");
                    tmpFile.getParentFile().mkdirs();

                    for (String baseHTTPURL : baseHTTPURLs) {
                        try {
                            if (copyISToFile(getExternalAdvIS(baseHTTPURL + item.getFileName()), tmpFile)) {
                                if (tmpFile.exists())
                                    tmpFile.renameTo(file);

                                break;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            deleteFile(tmpFile);
                        }
                    }

                    if (fallbackBaseHTTPUrl != null && (!file.exists() || !file.isFile())) {
                        try {
                            if (copyISToFile(mCommunicator.doGetIS(fallbackBaseHTTPUrl + item.getFileName()), tmpFile)) {
                                if (tmpFile.exists())
                                    tmpFile.renameTo(file);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            deleteFile(tmpFile);
                        }
                    }

                }
            }
        }
    }

    @Override
    public int compare(AdvertisingItemBean lhs, AdvertisingItemBean rhs) {
        // Ascending order number; load sorts both priority lists with it.
        return lhs.getOrderNumber() - rhs.getOrderNumber();
    }

    /**
     * Avoids a doubled separator: both a.mp4 and /a.mp4 become ts_advertising/a.mp4 under external
     * storage.
     */
    protected String buildFilePath(String p_fileName) {
        StringBuilder result = new StringBuilder();
        if (p_fileName.startsWith("/"))
            result.append(ADVERTISING_CASHE_DIR);
        else
            result.append(ADVERTISING_CASHE_DIR).append(File.separator);

        result.append(p_fileName);

        return result.toString();
    }

    /**
     * Canonical paths resolve dot segments and links before the prefix test; any failure to
     * resolve counts as outside.
     */
    private boolean isInsideAdvDir(File p_file) {
        try {
            String base = mAdvDirPath.getCanonicalPath();
            String target = p_file.getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private void deleteFile(File file) {
        if (file != null && file.exists() && file.isFile()) {
            file.delete();
        }
    }

    private void checkAdvertisingSpace() {
        Log.d(TAG, "start checkAdvertisingSpace");
        while (StorageHelpers.getExternalStorageFreeSpace() < ADVERTISING_MIN_SDCARD_SPACE
                || StorageHelpers.getFolderSize(mAdvDirPath) > ADVERTISING_MAX_DIR_SPACE) {
            Log.d(TAG, "delete checkAdvertisingSpace");
            StorageHelpers.deleteOlderFile(mAdvDirPath);
        }

        Log.d(TAG, "end checkAdvertisingSpace");
    }

    /**
     * Returns the response stream only for HTTP 200; other codes disconnect and yield null, which
     * copyISToFile treats as a failed copy and which it closes otherwise.
     */
    private InputStream getExternalAdvIS(final String p_path) throws MalformedURLException, IOException {
        URL url = new URL(p_path);
        HttpURLConnection cnnctn = (HttpURLConnection) url.openConnection();

        if (cnnctn.getResponseCode() == HttpURLConnection.HTTP_OK) {
            return cnnctn.getInputStream();
        } else {
            cnnctn.disconnect();
            return null;
        }
    }

    private boolean copyISToFile(InputStream in, File dst) throws IOException {
        // Removes any leftover temp file first, so a failed attempt leaves no old bytes to be
        // renamed.
        deleteFile(dst);

        // No stream (e.g. non-200 response): nothing to copy
        if (in == null)
            return false;

        // Both streams are closed even when reading or writing throws; the exception still reaches
        // the caller.
        try {
            OutputStream out = new FileOutputStream(dst);
            try {
                // Transfer bytes from in to out
                byte[] buf = new byte[8 * 1024];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }

        // An empty download is deleted and reported as failure, so a zero-byte file never takes
        // the final name.
        if (dst.exists() && dst.isFile() && dst.length() == 0) {
            dst.delete();
            return false;
        }

        return true;
    }
}
