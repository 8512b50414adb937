/*
 * Holds one set of tile-source settings as a plain mutable bean: eight String fields and two int
 * zoom bounds, each with a matching setter and getter and no other behaviour. Fields are declared
 * after their accessors, and nothing here validates, parses or relates them to one another.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.model.srv_cfg;

public class Tile_sources {
	public  void setApp_distributor_code(String app_distributor_code){
		this.app_distributor_code = app_distributor_code;
	}
	public  String getApp_distributor_code(){
		return app_distributor_code;}
	private String app_distributor_code ;
	public  void setPlatform(String platform){
		this.platform = platform;
	}
	public  String getPlatform(){
		return platform;}
	private String platform ;
	public  void setApp_min_build(String app_min_build){
		this.app_min_build = app_min_build;
	}
	public  String getApp_min_build(){
		return app_min_build;}
	/**
	 * Both build bounds stay as raw strings; no method here parses them or checks the minimum
	 * against the maximum.
	 */
	private String app_min_build ;
	public  void setApp_max_build(String app_max_build){
		this.app_max_build = app_max_build;
	}
	public  String getApp_max_build(){
		return app_max_build;}
	private String app_max_build ;
	public  void setSource_code(String source_code){
		this.source_code = source_code;
	}
	public  String getSource_code(){
		return source_code;}
	private String source_code ;
	public  void setSource_url_(String source_url_){
		this.source_url_ = source_url_;
	}
	public  String getSource_url_(){
		return source_url_;}
	/**
	 * source_url_ and source_url are two separate fields; setting one leaves the other unchanged.
	 */
	private String source_url_ ;
	public  void setSource_url(String source_url){
		this.source_url = source_url;
	}
	public  String getSource_url(){
		return source_url;}
	private String source_url ;
	public  void setSource_tile_format(String source_tile_format){
		this.source_tile_format = source_tile_format;
	}
	public  String getSource_tile_format(){
		return source_tile_format;}
	private String source_tile_format ;
	public  void setMin_zoom_level(int min_zoom_level){
		this.min_zoom_level = min_zoom_level;
	}
	public  int getMin_zoom_level(){
		return min_zoom_level;}
	/**
	 * Zoom bounds are primitives, so an unset level reads as 0, and nothing enforces that the
	 * minimum does not exceed the maximum.
	 */
	private int min_zoom_level ;
	public  void setMax_zoom_level(int max_zoom_level){
		this.max_zoom_level = max_zoom_level;
	}
	public  int getMax_zoom_level(){
		return max_zoom_level;}
	private int max_zoom_level ;

}
