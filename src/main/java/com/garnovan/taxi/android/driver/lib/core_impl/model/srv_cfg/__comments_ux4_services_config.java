/*
 * Holds seven independent String slots numbered one to seven, with a setter and getter per slot
 * and no other behaviour. Its members match __comments_tile_sources one for one, yet the two
 * classes share no type, so an instance of one cannot be passed where the other is expected.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.model.srv_cfg;

public class __comments_ux4_services_config {
	public  void set__comment_1(String __comment_1){
		this.__comment_1 = __comment_1;
	}
	public  String get__comment_1(){
		return __comment_1;}
	private String __comment_1 ;
	public  void set__comment_2(String __comment_2){
		this.__comment_2 = __comment_2;
	}
	public  String get__comment_2(){
		return __comment_2;}
	private String __comment_2 ;
	public  void set__comment_3(String __comment_3){
		this.__comment_3 = __comment_3;
	}
	public  String get__comment_3(){
		return __comment_3;}
	private String __comment_3 ;
	public  void set__comment_4(String __comment_4){
		this.__comment_4 = __comment_4;
	}
	public  String get__comment_4(){
		return __comment_4;}
	private String __comment_4 ;
	public  void set__comment_5(String __comment_5){
		this.__comment_5 = __comment_5;
	}
	public  String get__comment_5(){
		return __comment_5;}
	private String __comment_5 ;
	public  void set__comment_6(String __comment_6){
		this.__comment_6 = __comment_6;
	}
	public  String get__comment_6(){
		return __comment_6;}
	private String __comment_6 ;
	public  void set__comment_7(String __comment_7){
		this.__comment_7 = __comment_7;
	}
	public  String get__comment_7(){
		return __comment_7;}
	/**
	 * Every slot is null until its setter runs; no method reports which slots were filled.
	 */
	private String __comment_7 ;
}
