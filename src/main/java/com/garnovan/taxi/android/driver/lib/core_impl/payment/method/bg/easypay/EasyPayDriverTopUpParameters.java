/*
 * Holds the EasyPay driver top-up settings that the top-up instance deserializes with Gson from
 * the bean's JSON parameters. Top-up amounts arrive as one comma-separated string, and getAmounts
 * parses it lazily into a sorted integer list that is cached in amounts. The other fields are
 * plain getters and setters.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.payment.method.bg.easypay;

import com.soltadex.core.lib.guice.GuiceIngector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Description: this contains the easypay parameters
 */
public class EasyPayDriverTopUpParameters {


    private int instanceId = 0;
    private String topupAmounts = null;
    private String description = "";
    private String mapURL = "";

    /**
     * Cache for getAmounts; it stays null until topupAmounts holds non-blank text.
     */
    private List<Integer> amounts = null;

    public List<Integer> getAmounts() {
        // Builds the list only once; for null or blank topupAmounts it returns null.
        if (amounts == null && topupAmounts != null && !"".equals(topupAmounts.trim())) {
            amounts = new ArrayList<>();
            // Tokens are not trimmed, so "100, 20,abc,50" parses 100 and 50 while " 20" and "abc"
            // are logged and skipped, giving [50, 100].
            final String[] token = topupAmounts.split(",");
            for (int i = 0; i < token.length; i++) {
                try {
                    final Integer value = Integer.parseInt(token[i]);
                    amounts.add(value);
                } catch (NumberFormatException e) {
                    GuiceIngector.getLogger().logExceptions(e);
                }
            }
            // Ascending numeric order; if every token fails, the result is an empty list rather
            // than null.
            Collections.sort(amounts, new Comparator<Integer>() {
                @Override
                public int compare(Integer lhs, Integer rhs) {
                    return lhs.compareTo(rhs);
                }
            });
        }
        return amounts;
    }

    public int getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(int instanceId) {
        this.instanceId = instanceId;
    }

    public String getTopupAmounts() {
        return topupAmounts;
    }

    public void setTopupAmounts(String topupAmounts) {
        this.topupAmounts = topupAmounts;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMapURL() {
        return mapURL;
    }

    public void setMapURL(String mapURL) {
        this.mapURL = mapURL;
    }
}
