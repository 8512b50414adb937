/*
 * Holds one entry of Root's services_config_ux4_v3 list: a service id, a weight, platform and
 * language keys, icon data and the texts shown on several numbered panels. Every field is a plain
 * string stored and returned unchanged, with no parsing or checks. An entry never filled in reads
 * as null in every field, and choosing entries by platform or lang, or ordering them by weight, is
 * done by whoever reads the list.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.model.srv_cfg;

public class Services_config_ux4_v3
{
    private String service_id;
    public void setService_id(String service_id){
        this.service_id = service_id;
    }
    public String getService_id(){
        return this.service_id;
    }
    /**
     * The weight is text, so ordering by it needs parsing. Compared as strings, "10" sorts before
     * "9" because '1' is less than '9', which reverses the numeric order.
     */
    private String weight;
    public void setWeight(String weight){
        this.weight = weight;
    }
    public String getWeight(){
        return this.weight;
    }
    /**
     * Platform and lang are free text used as keys. Entries that repeat the same service_id,
     * platform and lang are all kept.
     */
    private String platform;
    public void setPlatform(String platform){
        this.platform = platform;
    }
    public String getPlatform(){
        return this.platform;
    }
    private String lang;
    public void setLang(String lang){
        this.lang = lang;
    }
    public String getLang(){
        return this.lang;
    }
    private String service_name;
    public void setService_name(String service_name){
        this.service_name = service_name;
    }
    public String getService_name(){
        return this.service_name;
    }
    private String service_icon;
    public void setService_icon(String service_icon){
        this.service_icon = service_icon;
    }
    public String getService_icon(){
        return this.service_icon;
    }
    /**
     * This is a String, not a boolean, so the reader decides which texts switch the filter off.
     */
    private String service_icon_disable_color_filter;
    public void setService_icon_disable_color_filter(String service_icon_disable_color_filter){
        this.service_icon_disable_color_filter = service_icon_disable_color_filter;
    }
    public String getService_icon_disable_color_filter(){
        return this.service_icon_disable_color_filter;
    }
    /**
     * Each panel text is independent and may be null. A panel with no text must be handled by the
     * code that shows it.
     */
    private String panel_1_home__text;
    public void setPanel_1_home__text(String panel_1_home__text){
        this.panel_1_home__text = panel_1_home__text;
    }
    public String getPanel_1_home__text(){
        return this.panel_1_home__text;
    }
    private String panel_2_confirm_order__text;
    public void setPanel_2_confirm_order__text(String panel_2_confirm_order__text){
        this.panel_2_confirm_order__text = panel_2_confirm_order__text;
    }
    public String getPanel_2_confirm_order__text(){
        return this.panel_2_confirm_order__text;
    }
    private String panel_4_tariff_info__text;
    public void setPanel_4_tariff_info__text(String panel_4_tariff_info__text){
        this.panel_4_tariff_info__text = panel_4_tariff_info__text;
    }
    public String getPanel_4_tariff_info__text(){
        return this.panel_4_tariff_info__text;
    }
    private String panel_5_home_tarrif_type__text;
    public void setPanel_5_home_tarrif_type__text(String panel_5_home_tarrif_type__text){
        this.panel_5_home_tarrif_type__text = panel_5_home_tarrif_type__text;
    }
    public String getPanel_5_home_tarrif_type__text(){
        return this.panel_5_home_tarrif_type__text;
    }
}
