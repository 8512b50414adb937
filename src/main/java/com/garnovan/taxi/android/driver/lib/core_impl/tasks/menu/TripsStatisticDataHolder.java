/*
 * Caches a pair of trip statistics reports, one for today and one for the last seven days, stamped
 * with the wall-clock time they were stored. Callers read both reports through the getters and use
 * isUpToDate to decide whether a fresh download is needed.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu;

import com.garnovan.easytaxi.services.mappmodel.driver.TripStatisticsReportBean;

public class TripsStatisticDataHolder {

    // Holds trip statistic data for today and the last 7 days

    private static final int BALANCE_DOWNLOAD_TIME = 1000 * 60 * 5; // 5 minutes


    private long mTimestamp = 0; // in miliseconds
    private TripStatisticsReportBean mDataToday = null;
    private TripStatisticsReportBean mDataLast7 = null;


    public TripsStatisticDataHolder(TripStatisticsReportBean dataToday, TripStatisticsReportBean dataLast7) {
        mTimestamp = System.currentTimeMillis();
        mDataToday = dataToday;
        mDataLast7 = dataLast7;
    }

    /**
     * Returns true only when both reports are present and fewer than 300000 ms
     * (BALANCE_DOWNLOAD_TIME) have passed since construction. For example, a holder built at T
     * returns true when checked at T+299999 and false at T+300000.
     */
    public boolean isUpToDate() {
        if (mDataLast7 == null || mDataToday == null) {
            return false;
        }
        if (System.currentTimeMillis() - mTimestamp < BALANCE_DOWNLOAD_TIME) {
            return true;
        }
        return false;
    }

    public TripStatisticsReportBean getDataToday() {
        return mDataToday;
    }

    public TripStatisticsReportBean getDataLast7() {
        return mDataLast7;
    }

    @Override
    public String toString() {
        return "TripsStatisticDataHolder [mTimestamp=" + mTimestamp + ", mDataToday=" + mDataToday + ", mDataLast7="
                + mDataLast7 + "]";
    }

}
