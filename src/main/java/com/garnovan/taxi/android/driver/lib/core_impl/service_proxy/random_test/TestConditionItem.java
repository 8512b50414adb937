package com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.random_test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Per-service rule for injected error codes: the service name it matches, how often it returns
 * -200, and which codes it picks from otherwise.
 */
public class TestConditionItem {

    private String mRequestedService = "";
    private List<Integer> mCodes = new ArrayList<>();
    private double serviceSuccessPossibility = 1;     // 1 - success, 0 - fail

    public TestConditionItem(String driverService, double serviceSuccessPossibility, Integer... codes) {
        // A null name becomes "", so hashCode and equals never dereference null.
        this.mRequestedService = driverService == null ? "" : driverService;
        this.serviceSuccessPossibility = serviceSuccessPossibility;
        Collections.addAll(mCodes, codes);
    }

    /**
     * get the name of requested service
     *
     * @return String name
     */
    public String getRequestedService() {
        return mRequestedService;
    }

    /**
     * check probability for failure
     */
    public boolean isServiceRequestFail() {
        // point lies in [0, 1), so a possibility of 1 never reports failure and 0.2 does so on
        // about 80% of calls.
        double point = uniform(0d, 1d);
        System.out.println(String.format("uniform: %.02f", point));
        return serviceSuccessPossibility < point;
    }

    /**
     * will return constant error codes if only 1,
     * will randomly choose a code if multiple,
     * will return -1 if empty
     *
     * @return error code
     */
    public int getErrorCode() {
        // -200 comes back with probability serviceSuccessPossibility. It is the same value
        // errorCode returns for an unlisted service.
        if (!isServiceRequestFail()) {
            return -200;
        } else if (mCodes.size() == 1) {
            return mCodes.get(0);
        } else if (mCodes.size() == 0) {
            // Reached when the item was built with no codes.
            return -1;
        } else {
            double step = 1d / (double) mCodes.size();
            ArrayList<Double> steps = new ArrayList<>();
            double stepInitial = 0;
            // Each entry is step, added until their running sum passes 1; for two codes the list
            // is [0.5, 0.5, 0.5]. The sum above 1 keeps discrete from returning -1, and Math.min
            // keeps the index within mCodes.
            while (stepInitial <= 1) {
                stepInitial += step;
                steps.add(step);
            }
            return mCodes.get(Math.min(discrete(steps), mCodes.size() - 1));
        }
    }

    @Override
    public int hashCode() {
        return mRequestedService.hashCode();
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object o) {
        // Matches only a service-name String, which is how errorCode calls it. Any other argument,
        // including another TestConditionItem, gives false.
        if (o == null) return false;
        if (o instanceof String) {
            return mRequestedService.equals(o);
        }
        return false;
    }

    //-----------------------------------------------------//
    private static Random random = new Random();

    /**
     * Returns a random integer based on a discrete probability function.
     * <p/>
     * Given an array of probabilities that sum to 1 corresponding to integers from 0 to n - 1, we can return a random integer that follows that distribution. For example,
     * <em>discreteDistribution</em> (0.20, 0.50, 0.20, 0.10) returns 1 with probability 0.5.
     *
     * @param probabilities {Array} <b>pmf</b> an array of probabilities that must sum to 1
     * @return {int} integer between 0 and n-1 according to the probability mass function
     */
    public static int discrete(ArrayList<Double> probabilities) {
        int i = 0;
        double r = random.nextDouble();
        double total = 0.0;

        while (i < probabilities.size()) {
            total = total + probabilities.get(i);
            if (total >= r) return i;
            i++;
        }
        // Only when the entries sum below r, for example an empty list.
        return -1;
    }

    /**
     * Returns a real number uniformly between <b>a</b> and <b>b</b>.
     * Examples:
     * <pre class="prettyprint">
     * <em>uniform</em> (1.5, 2.5) // picks a real number between 1.5 and 2.5
     * </pre>
     *
     * @param a left limit of allowed random values
     * @param b right limit of allowed random values
     * @return {double} random number between a and b
     */
    public static double uniform(double a, double b) {
        // The result lies in [a, b) when a < b.
        return a + (b - a) * random.nextDouble();
    }
}
