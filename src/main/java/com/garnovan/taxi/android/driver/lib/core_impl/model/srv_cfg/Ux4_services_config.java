/*
 * Stores one service entry as a mutable bean of ten independent String fields, each with a plain
 * setter and getter. No method derives, checks or combines values, so every field returns exactly
 * what was last set and is null until then.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.model.srv_cfg;

public class Ux4_services_config {
	public  void setService_id(String service_id){
		this.service_id = service_id;
	}
	public  String getService_id(){
		return service_id;}
	private String service_id ;
	public  void setWeight(String weight){
		this.weight = weight;
	}
	public  String getWeight(){
		return weight;}
	/**
	 * weight is stored as text; no method converts it to a number, so any ordering or arithmetic
	 * on it needs parsing by the caller.
	 */
	private String weight ;
	public  void setPlatform(String platform){
		this.platform = platform;
	}
	public  String getPlatform(){
		return platform;}
	private String platform ;
	public  void setLang(String lang){
		this.lang = lang;
	}
	public  String getLang(){
		return lang;}
	private String lang ;
	public  void setSelector_name(String selector_name){
		this.selector_name = selector_name;
	}
	public  String getSelector_name(){
		return selector_name;}
	private String selector_name ;
	public  void setSelector_icon(String selector_icon){
		this.selector_icon = selector_icon;
	}
	public  String getSelector_icon(){
		return selector_icon;}
	private String selector_icon ;
	public  void setV2_selector_name(String v2_selector_name){
		this.v2_selector_name = v2_selector_name;
	}
	public  String getV2_selector_name(){
		return v2_selector_name;}
	/**
	 * The v2 name and icon fields are separate from selector_name and selector_icon; setting one
	 * pair never updates the other.
	 */
	private String v2_selector_name ;
	public  void setV2_selector_icon(String v2_selector_icon){
		this.v2_selector_icon = v2_selector_icon;
	}
	public  String getV2_selector_icon(){
		return v2_selector_icon;}
	private String v2_selector_icon ;
	public  void setNote_more_info_title(String note_more_info_title){
		this.note_more_info_title = note_more_info_title;
	}
	public  String getNote_more_info_title(){
		return note_more_info_title;}
	private String note_more_info_title ;
	public  void setV2_disable_icon_color_filter(String v2_disable_icon_color_filter){
		this.v2_disable_icon_color_filter = v2_disable_icon_color_filter;
	}
	public  String getV2_disable_icon_color_filter(){
		return v2_disable_icon_color_filter;}
	/**
	 * Kept as a String, not a boolean, so callers must interpret its text themselves.
	 */
	private String v2_disable_icon_color_filter ;

}
