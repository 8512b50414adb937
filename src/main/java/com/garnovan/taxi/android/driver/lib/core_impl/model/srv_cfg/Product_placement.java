/*
 * Holds one entry of Root's product_placement list: an ID, a platform, an app distributor code and
 * a show value, all kept as plain text and set and read through matching accessors with no checks.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.model.srv_cfg;

public class Product_placement
{
    private String ID;
    public void setID(String ID){
        this.ID = ID;
    }
    public String getID(){
        return this.ID;
    }
    private String platform;
    public void setPlatform(String platform){
        this.platform = platform;
    }
    public String getPlatform(){
        return this.platform;
    }
    private String app_distributor_code;
    public void setApp_distributor_code(String app_distributor_code){
        this.app_distributor_code = app_distributor_code;
    }
    public String getApp_distributor_code(){
        return this.app_distributor_code;
    }
    /**
     * show is a String, not a boolean. Deciding which texts count as on or off is left to the code
     * that reads it, and an unset value reads as null.
     */
    private String show;
    public void setShow(String show){
        this.show = show;
    }
    public String getShow(){
        return this.show;
    }
}
