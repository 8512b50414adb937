/*
 * Holds the string ids for the visual menu screens. They are plain strings, passed as values such
 * as the argument to DriverModel.setRequestedMenuState, so code compares by value and not by
 * constant identity.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu;

public class MenuStates {

	
	public static final String STATE_VISUAL_MENU_ACCOUNT="STATE_VISUAL_MENU_ACCOUNT";
	
    /**
     * MenuActivity requests this top-level menu state when voice mode is hidden while in the menu.
     */
    public static final String STATE_VISUAL_MENU ="STATE_VISUAL_MENU";
    public static final String STATE_VISUAL_MENU_DASHBOARD = "STATE_VISUAL_MENU_DASHBOARD";
    public static final String STATE_VISUAL_MENU_SETTINGS = "STATE_VISUAL_MENU_SETTINGS";
    public static final String STATE_VISUAL_MENU_ZONE = "STATE_VISUAL_MENU_ZONE";
    public static final String STATE_VISUAL_MENU_ZONE_DETAILS = "STATE_VISUAL_MENU_ZONE_DETAILS";
    public static final String STATE_VISUAL_MENU_HELP = "STATE_VISUAL_MENU_HELP";
    public static final String STATE_VISUAL_MENU_HELP_ORDER = "STATE_VISUAL_MENU_HELP_ORDER";
	public static final String STATE_VISUAL_MENU_HELP_APP = "STATE_VISUAL_MENU_HELP_APP";
	public static final String STATE_VISUAL_MENU_HELP_CONTACTS = "STATE_VISUAL_MENU_HELP_CONTACTS";
	public static final String STATE_VISUAL_MENU_HELP_INSTRUCTIONS = "STATE_VISUAL_MENU_HELP_INSTRUCTIONS";
	public static final String STATE_VISUAL_MENU_HELP_WITHDRAW = "STATE_VISUAL_MENU_HELP_WITHDRAW";
	public static final String STATE_VISUAL_MENU_INFO_GROUP = "STATE_VISUAL_MENU_INFO_GROUP";

    public static final String STATE_VISUAL_MENU_PUSH_MESSAGES_LIST = "STATE_VISUAL_MENU_PUSH_MESSAGES_LIST";
    public static final String STATE_VISUAL_MENU_PUSH_MESSAGES_URL = "STATE_VISUAL_MENU_PUSH_MESSAGES_URL";

    public static final String STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY = "STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY";
    /**
     * Holds the same string as STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY_DETAILS, so the two constants
     * are interchangeable wherever ids are compared by value.
     */
    public static final String STATE_VISUAL_MENU_TRANS_TO_ORDER_HISTORY_DETAILS = "STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY_DETAILS";
    
    public static final String STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY_DETAILS = "STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY_DETAILS";
    public static final String STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY_PROBLEM = "STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY_PROBLEM";
    
    public static final String STATE_VISUAL_MENU_PROFILE = "STATE_VISUAL_MENU_PROFILE";
    public static final String STATE_VISUAL_MENU_PROFILE_CHANGE_PASSWORD = "STATE_VISUAL_MENU_PROFILE_CHANGE_PASSWORD";

    public static final String STATE_VISUAL_MENU_BALANCE = "STATE_VISUAL_MENU_BALANCE";
    /**
     * Unlike the constant's name, the value has no BALANCE part. Code that matches by string must
     * use the value, not a name built from the constant.
     */
    public static final String STATE_VISUAL_MENU_BALANCE_PROFIT = "STATE_VISUAL_MENU_PROFIT";
    public static final String STATE_VISUAL_MENU_BALANCE_TOPUPS = "STATE_VISUAL_MENU_TOPUPS";
    
    /**
     * These two values likewise drop the BALANCE part of their constants' names.
     */
    public static final String STATE_VISUAL_MENU_BALANCE_WITHDRAWALS_LIST = "STATE_VISUAL_MENU_WITHDRAWALS_LIST";
    public static final String STATE_VISUAL_MENU_BALANCE_CONSUMPTION_LIST = "STATE_VISUAL_MENU_CONSUMPTION_LIST";
    
    public static final String STATE_VISUAL_MENU_TAXES_LIST = "STATE_VISUAL_MENU_TAXES_LIST"; 
	  
    public static final String STATE_VISUAL_MENU_BALANCE_ONLY = "STATE_VISUAL_MENU_BALANCE_ONLY";
    public static final String STATE_VISUAL_MENU_PROFIT_LIST = "STATE_VISUAL_MENU_PROFIT_LIST";

    public static final String STATE_VISUAL_MENU_E_PAYMENTS_LIST = "STATE_VISUAL_MENU_E_PAYMENTS_LIST";
    /**
     * The value drops BALANCE as well, and it is distinct from STATE_VISUAL_MENU_BALANCE_TOPUPS,
     * which has no LIST suffix.
     */
    public static final String STATE_VISUAL_MENU_BALANCE_TOPUPS_LIST = "STATE_VISUAL_MENU_TOPUPS_LIST";
    public static final String STATE_VISUAL_MENU_BALANCE_DAILY_LIST = "STATE_VISUAL_MENU_BALANCE_DAILY_LIST";

    public static final String STATE_VISUAL_MENU_BONUSES_LIST = "STATE_VISUAL_MENU_BONUSES_LIST"; 
    
    
    public static final String STATE_VISUAL_MENU_CACHE_LIST = "STATE_VISUAL_MENU_CACHE_LIST";
    
}
