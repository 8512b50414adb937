/*
 * Holds the tip choices offered for POS payments and a default tip, starting from {0, 5, 10} with
 * a default of 5. Settings from the server replace both, and setMandatoryZero can add 0. Any
 * parsing failure leaves the earlier state as it was.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PosPaymentTips {
    private int posTips[] = {0, 5, 10};
    private int defaultTip = posTips[1];

    public PosPaymentTips() {
    }

    /**
     * Expects one to three comma-separated integers, and the first one becomes the default. For
     * example "10, 5, 15" gives tips [5, 10, 15] with default 10, and "5,5" gives [5] with default
     * 5. More than three entries, a null string (the NPE is swallowed) or any non-numeric entry,
     * including an empty string, leave the tips and default unchanged, because both are assigned
     * only after every entry has parsed.
     */
    public void setServerTips(String serverTips) {

        try {
            String[] split = serverTips.trim().split(",");

            if (split == null || split.length <= 0 || split.length >3) {
                return;
            }


            // A set removes duplicates, so the result can have fewer entries than the input.
            Set<Integer> set = new HashSet();
            int newDefaultTip = Integer.parseInt(split[0].trim());
            for (int i = 0; i < split.length; i++) {
                set.add(Integer.parseInt(split[i].trim()));
            }

            List<Integer> list = new ArrayList<Integer>(set);
            Collections.sort(list, new Comparator<Integer>() {
                @Override
                public int compare(Integer o1, Integer o2) {
                    return o1.compareTo(o2);
                }
            });

            int[] serverTipsArray = new int[list.size()];
            for (int i = 0; i < serverTipsArray.length; i++) {
                serverTipsArray[i] = list.get(i);
            }

            posTips = serverTipsArray;
            defaultTip = newDefaultTip;
        } catch (Exception e) {

        }
    }

    /**
     * With true, adds 0 to the sorted tips if it is missing, so [5, 10, 15] becomes [0, 5, 10,
     * 15], which is four entries. With false, nothing changes: an existing zero is not removed.
     */
    public void setMandatoryZero(boolean mandatory) {

        if (mandatory) {

            try {
                Set<Integer> set = new HashSet();
                for (int i = 0; i < posTips.length; i++) {
                    set.add(posTips[i]);
                }

                if (!set.contains(0)){
                    set.add(0);
                }

                List<Integer> list = new ArrayList<Integer>(set);
                Collections.sort(list, new Comparator<Integer>() {
                    @Override
                    public int compare(Integer o1, Integer o2) {
                        return o1.compareTo(o2);
                    }
                });

                int[] serverTipsArray = new int[list.size()];
                for (int i = 0; i < serverTipsArray.length; i++) {
                    serverTipsArray[i] = list.get(i);
                }

                posTips = serverTipsArray;
            } catch (Exception e) {

            }
        }
    }

    /**
     * Returns a sorted copy, so callers cannot change the stored array.
     */
    public int[] getPosTips() {
        int[] posTipsCopy = new int[posTips.length];
        System.arraycopy(posTips, 0, posTipsCopy, 0, posTips.length);
        Arrays.sort(posTipsCopy);
        return posTipsCopy;
    }

    public int getDefaultTip(){
        return defaultTip;
    }
}
