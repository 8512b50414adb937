/*
 * Parses a comma-separated list of at least three whole numbers into sorted ETA options. It uses
 * the fixed options 5, 10 and 15 when the text is null, blank, too short or not numeric. The first
 * value as written becomes the default selection.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.model;

import java.util.Arrays;

public class OrderEta {

    int[] orderETA;
    int[] defaultETA = new int[] {5, 10, 15};
    int selectedDefaultEta = defaultETA[0];
    
    public enum ETAIndex {
        ETA_INDEX_1(0),
        ETA_INDEX_2(1),
        ETA_INDEX_3(2);
        
        private int index;
        private ETAIndex(int aIndex){
            this.index = aIndex;
        }
        public int getIndex(){
            return index;
        }
    }
    
    public OrderEta(String odrerETA)  {
        if(odrerETA == null || odrerETA.trim().equals(""))
            return;
        
        String[] orderETAString = odrerETA.split(",");
        // split drops trailing empty strings, so "5,10," yields two parts and falls back to the
        // defaults.
        if(orderETAString.length < 3){
            orderETAString = null;
        }
        
        if(orderETAString != null){
            orderETA = new int[orderETAString.length];
            try {
                for(int i = 0; i < orderETAString.length; i++){
                    orderETA[i] = Integer.parseInt(orderETAString[i].trim());
                }
                
                // The default is taken before sorting and only after every part parses. For
                // example, "15,5,10,20" keeps default 15, the getters return 5, 10 and 15, and 20
                // is never returned.
                selectedDefaultEta = orderETA[0];
                Arrays.sort(orderETA);
            
            } catch (NumberFormatException e) {
                // You never know ...
                orderETA = null;
            }
        }
    }
    
    public int getEta(ETAIndex index){
        return orderETA == null ? defaultETA[index.getIndex()] : orderETA[index.getIndex()];
    }
    
    public int getDefaultEta(){
        return selectedDefaultEta;
    }

    public int getEta1(){
        return this.getEta(ETAIndex.ETA_INDEX_1);
    }
    public int getEta2(){
        return this.getEta(ETAIndex.ETA_INDEX_2);
    }
    public int getEta3(){
        return this.getEta(ETAIndex.ETA_INDEX_3);
    }
}
