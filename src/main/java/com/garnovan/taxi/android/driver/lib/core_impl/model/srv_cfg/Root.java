/*
 * Gathers the whole configuration in one object: flags, limits, links and time stamps held as
 * plain strings, plus lists of per-entry objects such as Global_operators, Pushed_texts,
 * Product_placement and Services_config_ux4_v3. Each field has one setter that stores the given
 * value and one getter that hands it back, with no parsing, range checks, defaults or copying.
 * Unset fields read as null, and lists are shared with whoever set or fetched them. Turning values
 * into numbers or flags, and checking that related values agree, falls to the code that reads this
 * object.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.model.srv_cfg;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until its
 * setter is called. Objects and lists start out absent, not empty.
 */
public class Root
{
    /**
     * This flag is kept as raw text. The class does not decide which strings mean on or off, so a
     * caller must handle null as well as any spelling the value may take.
     */
    private String global_enable_yellow_intro;
    public void setGlobal_enable_yellow_intro(String global_enable_yellow_intro){
        this.global_enable_yellow_intro = global_enable_yellow_intro;
    }
    public String getGlobal_enable_yellow_intro(){
        return this.global_enable_yellow_intro;
    }
    /**
     * Accessor names repeat the field name exactly, suffix and underscores included, and this
     * holds for every field here. Renaming a field therefore means renaming both of its accessors
     * with it, or the get/set pairing by name no longer lines up.
     */
    private String global_hint_for_rate_in_google_play_v1;
    public void setGlobal_hint_for_rate_in_google_play_v1(String global_hint_for_rate_in_google_play_v1){
        this.global_hint_for_rate_in_google_play_v1 = global_hint_for_rate_in_google_play_v1;
    }
    public String getGlobal_hint_for_rate_in_google_play_v1(){
        return this.global_hint_for_rate_in_google_play_v1;
    }
    /**
     * A list of strings held by reference, like every list in this class. Nothing in this class
     * reads the __comment fields; they are only stored and returned.
     */
    private List<String> __comment_global_card_topup_amounts;
    public void set__comment_global_card_topup_amounts(List<String> __comment_global_card_topup_amounts){
        this.__comment_global_card_topup_amounts = __comment_global_card_topup_amounts;
    }
    public List<String> get__comment_global_card_topup_amounts(){
        return this.__comment_global_card_topup_amounts;
    }
    /**
     * The field, its type and its accessors all use the name __comments_tile_sources. Java allows
     * this because type names and variable names live in separate namespaces.
     */
    private __comments_tile_sources __comments_tile_sources;
    public void set__comments_tile_sources(__comments_tile_sources __comments_tile_sources){
        this.__comments_tile_sources = __comments_tile_sources;
    }
    public __comments_tile_sources get__comments_tile_sources(){
        return this.__comments_tile_sources;
    }
    /**
     * Elements are Global_operators objects. The list is not checked for emptiness, null elements
     * or repeated ids, so a reader looking one up by id gets whatever order and duplicates were
     * set.
     */
    private List<Global_operators> global_operators;
    public void setGlobal_operators(List<Global_operators> global_operators){
        this.global_operators = global_operators;
    }
    public List<Global_operators> getGlobal_operators(){
        return this.global_operators;
    }
    /**
     * The tile_sources list and the __comments_tile_sources object are separate fields. Nothing
     * here keeps them consistent with each other.
     */
    private List<Tile_sources> tile_sources;
    public void setTile_sources(List<Tile_sources> tile_sources){
        this.tile_sources = tile_sources;
    }
    public List<Tile_sources> getTile_sources(){
        return this.tile_sources;
    }
    private __comments_ux4_services_config __comments_ux4_services_config;
    public void set__comments_ux4_services_config(__comments_ux4_services_config __comments_ux4_services_config){
        this.__comments_ux4_services_config = __comments_ux4_services_config;
    }
    public __comments_ux4_services_config get__comments_ux4_services_config(){
        return this.__comments_ux4_services_config;
    }
    /**
     * Each Services_config_ux4_v3 element carries service id, weight, platform and lang as text.
     * Nothing here sorts the list by weight or filters it by platform or lang, so any such
     * selection must happen in the code that reads it.
     */
    private List<Services_config_ux4_v3> services_config_ux4_v3;
    public void setServices_config_ux4_v3(List<Services_config_ux4_v3> services_config_ux4_v3){
        this.services_config_ux4_v3 = services_config_ux4_v3;
    }
    public List<Services_config_ux4_v3> getServices_config_ux4_v3(){
        return this.services_config_ux4_v3;
    }
    /**
     * This is a separate list of Ux4_services_config, distinct from services_config_ux4_v3. Both
     * can be set at once, and this class does not prefer one over the other.
     */
    private List<Ux4_services_config> ux4_services_config;
    public void setUx4_services_config(List<Ux4_services_config> ux4_services_config){
        this.ux4_services_config = ux4_services_config;
    }
    public List<Ux4_services_config> getUx4_services_config(){
        return this.ux4_services_config;
    }
    private List<Visual_settings> visual_settings;
    public void setVisual_settings(List<Visual_settings> visual_settings){
        this.visual_settings = visual_settings;
    }
    public List<Visual_settings> getVisual_settings(){
        return this.visual_settings;
    }
    /**
     * Several Pushed_texts entries can share a type and differ by lang or platform. The list is
     * returned as stored, so picking the matching entry is left to the reader.
     */
    private List<Pushed_texts> pushed_texts;
    public void setPushed_texts(List<Pushed_texts> pushed_texts){
        this.pushed_texts = pushed_texts;
    }
    public List<Pushed_texts> getPushed_texts(){
        return this.pushed_texts;
    }
    /**
     * Product_placement entries are returned in the order they were set. Repeated IDs or platforms
     * are not merged.
     */
    private List<Product_placement> product_placement;
    public void setProduct_placement(List<Product_placement> product_placement){
        this.product_placement = product_placement;
    }
    public List<Product_placement> getProduct_placement(){
        return this.product_placement;
    }
    private List<Global_valid_registration_promo_codes> global_valid_registration_promo_codes;
    public void setGlobal_valid_registration_promo_codes(List<Global_valid_registration_promo_codes> global_valid_registration_promo_codes){
        this.global_valid_registration_promo_codes = global_valid_registration_promo_codes;
    }
    public List<Global_valid_registration_promo_codes> getGlobal_valid_registration_promo_codes(){
        return this.global_valid_registration_promo_codes;
    }
    /**
     * The URL is held as a plain string with no syntax check. An empty or malformed value reaches
     * whatever opens it unchanged.
     */
    private String global__webview_url_support_screen_v2;
    public void setGlobal__webview_url_support_screen_v2(String global__webview_url_support_screen_v2){
        this.global__webview_url_support_screen_v2 = global__webview_url_support_screen_v2;
    }
    public String getGlobal__webview_url_support_screen_v2(){
        return this.global__webview_url_support_screen_v2;
    }
    /**
     * This URL is independent of the support-screen URL above. Either can be null while the other
     * is set.
     */
    private String global__webview_url_balance_error_more_info_screen_v2;
    public void setGlobal__webview_url_balance_error_more_info_screen_v2(String global__webview_url_balance_error_more_info_screen_v2){
        this.global__webview_url_balance_error_more_info_screen_v2 = global__webview_url_balance_error_more_info_screen_v2;
    }
    public String getGlobal__webview_url_balance_error_more_info_screen_v2(){
        return this.global__webview_url_balance_error_more_info_screen_v2;
    }
    /**
     * This switch is text like the others, so the reader decides what null or an unrecognised
     * value means.
     */
    private String global__phone_number_validation__enable_country_code_selector;
    public void setGlobal__phone_number_validation__enable_country_code_selector(String global__phone_number_validation__enable_country_code_selector){
        this.global__phone_number_validation__enable_country_code_selector = global__phone_number_validation__enable_country_code_selector;
    }
    public String getGlobal__phone_number_validation__enable_country_code_selector(){
        return this.global__phone_number_validation__enable_country_code_selector;
    }
    /**
     * The digit limit arrives as text, for example "9", and must be parsed by the reader. A
     * non-numeric value such as "nine" fails only at that point, for example with
     * NumberFormatException from Integer.parseInt, not when it is stored here.
     */
    private String global__phone_number_validation__min_digits;
    public void setGlobal__phone_number_validation__min_digits(String global__phone_number_validation__min_digits){
        this.global__phone_number_validation__min_digits = global__phone_number_validation__min_digits;
    }
    public String getGlobal__phone_number_validation__min_digits(){
        return this.global__phone_number_validation__min_digits;
    }
    /**
     * No relation with the minimum is enforced. A minimum of "12" and a maximum of "10" are both
     * kept as given, which leaves no length that satisfies both.
     */
    private String global__phone_number_validation__max_digits;
    public void setGlobal__phone_number_validation__max_digits(String global__phone_number_validation__max_digits){
        this.global__phone_number_validation__max_digits = global__phone_number_validation__max_digits;
    }
    public String getGlobal__phone_number_validation__max_digits(){
        return this.global__phone_number_validation__max_digits;
    }
    /**
     * For fields that start with one underscore, the accessors are named set_global__… and
     * get_global__…, so the underscore sits directly after set or get.
     */
    private String _global__disable_pre_order_new_users_protection;
    public void set_global__disable_pre_order_new_users_protection(String _global__disable_pre_order_new_users_protection){
        this._global__disable_pre_order_new_users_protection = _global__disable_pre_order_new_users_protection;
    }
    public String get_global__disable_pre_order_new_users_protection(){
        return this._global__disable_pre_order_new_users_protection;
    }
    /**
     * The pre-order and post-order disable switches are separate fields. Setting one has no effect
     * on the others.
     */
    private String _global__disable_pre_order_canceled_protection;
    public void set_global__disable_pre_order_canceled_protection(String _global__disable_pre_order_canceled_protection){
        this._global__disable_pre_order_canceled_protection = _global__disable_pre_order_canceled_protection;
    }
    public String get_global__disable_pre_order_canceled_protection(){
        return this._global__disable_pre_order_canceled_protection;
    }
    private String _global__disable_post_order_canceled_protection;
    public void set_global__disable_post_order_canceled_protection(String _global__disable_post_order_canceled_protection){
        this._global__disable_post_order_canceled_protection = _global__disable_post_order_canceled_protection;
    }
    public String get_global__disable_post_order_canceled_protection(){
        return this._global__disable_post_order_canceled_protection;
    }
    /**
     * The counts for the two warning levels are independent strings. Nothing ensures level 1 is
     * below level 2, so "5" and "3" are stored exactly as they are.
     */
    private String _global__order_canceled_protection_count_for_level_1_warning;
    public void set_global__order_canceled_protection_count_for_level_1_warning(String _global__order_canceled_protection_count_for_level_1_warning){
        this._global__order_canceled_protection_count_for_level_1_warning = _global__order_canceled_protection_count_for_level_1_warning;
    }
    public String get_global__order_canceled_protection_count_for_level_1_warning(){
        return this._global__order_canceled_protection_count_for_level_1_warning;
    }
    private String _global__order_canceled_protection_count_for_level_2_warning;
    public void set_global__order_canceled_protection_count_for_level_2_warning(String _global__order_canceled_protection_count_for_level_2_warning){
        this._global__order_canceled_protection_count_for_level_2_warning = _global__order_canceled_protection_count_for_level_2_warning;
    }
    public String get_global__order_canceled_protection_count_for_level_2_warning(){
        return this._global__order_canceled_protection_count_for_level_2_warning;
    }
    /**
     * The time is in minutes, as text. A value of "30", once parsed and scaled, gives 30 × 60 =
     * 1800 seconds, or 1,800,000 milliseconds, for any timer built from it.
     */
    private String _global__order_canceled_protection_block_time_in_minutes;
    public void set_global__order_canceled_protection_block_time_in_minutes(String _global__order_canceled_protection_block_time_in_minutes){
        this._global__order_canceled_protection_block_time_in_minutes = _global__order_canceled_protection_block_time_in_minutes;
    }
    public String get_global__order_canceled_protection_block_time_in_minutes(){
        return this._global__order_canceled_protection_block_time_in_minutes;
    }
    /**
     * The invite-friend and register-referral-code switches are stored separately and can be set
     * in any combination.
     */
    private String _global__disable_invite_friend_workflow;
    public void set_global__disable_invite_friend_workflow(String _global__disable_invite_friend_workflow){
        this._global__disable_invite_friend_workflow = _global__disable_invite_friend_workflow;
    }
    public String get_global__disable_invite_friend_workflow(){
        return this._global__disable_invite_friend_workflow;
    }
    private String _global__disable_register_referral_code_workflow;
    public void set_global__disable_register_referral_code_workflow(String _global__disable_register_referral_code_workflow){
        this._global__disable_register_referral_code_workflow = _global__disable_register_referral_code_workflow;
    }
    public String get_global__disable_register_referral_code_workflow(){
        return this._global__disable_register_referral_code_workflow;
    }
    /**
     * The count is in days, as text. For example, "7" days is 7 × 86400 = 604800 seconds once
     * parsed and scaled.
     */
    private String _global__account_can_use_referral_code_countdown_start__in_days;
    public void set_global__account_can_use_referral_code_countdown_start__in_days(String _global__account_can_use_referral_code_countdown_start__in_days){
        this._global__account_can_use_referral_code_countdown_start__in_days = _global__account_can_use_referral_code_countdown_start__in_days;
    }
    public String get_global__account_can_use_referral_code_countdown_start__in_days(){
        return this._global__account_can_use_referral_code_countdown_start__in_days;
    }
    /**
     * The limit is in hours, as text. For example, "48" hours is 48 × 3600 = 172800 seconds once
     * parsed and scaled.
     */
    private String _global__startup_auto_voucher_code_workflow_limit__in_hours;
    public void set_global__startup_auto_voucher_code_workflow_limit__in_hours(String _global__startup_auto_voucher_code_workflow_limit__in_hours){
        this._global__startup_auto_voucher_code_workflow_limit__in_hours = _global__startup_auto_voucher_code_workflow_limit__in_hours;
    }
    public String get_global__startup_auto_voucher_code_workflow_limit__in_hours(){
        return this._global__startup_auto_voucher_code_workflow_limit__in_hours;
    }
    /**
     * Like the other global__ switches, this is stored as text only. Here an absent value is
     * simply null, so whether that means enabled or disabled is decided by the reader.
     */
    private String global__disable_pokemon_support;
    public void setGlobal__disable_pokemon_support(String global__disable_pokemon_support){
        this.global__disable_pokemon_support = global__disable_pokemon_support;
    }
    public String getGlobal__disable_pokemon_support(){
        return this.global__disable_pokemon_support;
    }
    private String global__disable_in_order_screen_share_trip_button;
    public void setGlobal__disable_in_order_screen_share_trip_button(String global__disable_in_order_screen_share_trip_button){
        this.global__disable_in_order_screen_share_trip_button = global__disable_in_order_screen_share_trip_button;
    }
    public String getGlobal__disable_in_order_screen_share_trip_button(){
        return this.global__disable_in_order_screen_share_trip_button;
    }
    /**
     * The buttons-skin and snow-effect switches are separate fields and can be set independently.
     */
    private String global__enable_christmas_buttons_skin;
    public void setGlobal__enable_christmas_buttons_skin(String global__enable_christmas_buttons_skin){
        this.global__enable_christmas_buttons_skin = global__enable_christmas_buttons_skin;
    }
    public String getGlobal__enable_christmas_buttons_skin(){
        return this.global__enable_christmas_buttons_skin;
    }
    private String global__enable_christmas_snow_effect;
    public void setGlobal__enable_christmas_snow_effect(String global__enable_christmas_snow_effect){
        this.global__enable_christmas_snow_effect = global__enable_christmas_snow_effect;
    }
    public String getGlobal__enable_christmas_snow_effect(){
        return this.global__enable_christmas_snow_effect;
    }
    /**
     * This and the next switch are plain text. Their effect depends entirely on how the reader
     * interprets them.
     */
    private String global__disable_driver_order_info_screen_auto_close;
    public void setGlobal__disable_driver_order_info_screen_auto_close(String global__disable_driver_order_info_screen_auto_close){
        this.global__disable_driver_order_info_screen_auto_close = global__disable_driver_order_info_screen_auto_close;
    }
    public String getGlobal__disable_driver_order_info_screen_auto_close(){
        return this.global__disable_driver_order_info_screen_auto_close;
    }
    private String global__disable_post_to_ui_thread_and_wait_fix;
    public void setGlobal__disable_post_to_ui_thread_and_wait_fix(String global__disable_post_to_ui_thread_and_wait_fix){
        this.global__disable_post_to_ui_thread_and_wait_fix = global__disable_post_to_ui_thread_and_wait_fix;
    }
    public String getGlobal__disable_post_to_ui_thread_and_wait_fix(){
        return this.global__disable_post_to_ui_thread_and_wait_fix;
    }
    /**
     * This skin switch is stored as given. The class does not check it against the other skin
     * switches.
     */
    private String global__skin_zarezan__enable;
    public void setGlobal__skin_zarezan__enable(String global__skin_zarezan__enable){
        this.global__skin_zarezan__enable = global__skin_zarezan__enable;
    }
    public String getGlobal__skin_zarezan__enable(){
        return this.global__skin_zarezan__enable;
    }
    /**
     * Stored and returned only, like the other __comment fields.
     */
    private String __comment_stamp;
    public void set__comment_stamp(String __comment_stamp){
        this.__comment_stamp = __comment_stamp;
    }
    public String get__comment_stamp(){
        return this.__comment_stamp;
    }
    /**
     * Stamps are in seconds, as text. To compare one with a millisecond clock such as
     * System.currentTimeMillis(), a reader multiplies the parsed value by 1000. It must parse with
     * Long.parseLong, because "2000000000" × 1000 exceeds the int range.
     */
    private String global__request_phone_number_on_login_request_with_skip_if_account_created_after__stamp_in_seconds;
    public void setGlobal__request_phone_number_on_login_request_with_skip_if_account_created_after__stamp_in_seconds(String global__request_phone_number_on_login_request_with_skip_if_account_created_after__stamp_in_seconds){
        this.global__request_phone_number_on_login_request_with_skip_if_account_created_after__stamp_in_seconds = global__request_phone_number_on_login_request_with_skip_if_account_created_after__stamp_in_seconds;
    }
    public String getGlobal__request_phone_number_on_login_request_with_skip_if_account_created_after__stamp_in_seconds(){
        return this.global__request_phone_number_on_login_request_with_skip_if_account_created_after__stamp_in_seconds;
    }
    /**
     * The with-skip and without-skip stamps are distinct fields. Both may be set, and nothing here
     * decides which one wins.
     */
    private String global__request_phone_number_on_login_request_without_skip_if_account_created_after__stamp_in_seconds;
    public void setGlobal__request_phone_number_on_login_request_without_skip_if_account_created_after__stamp_in_seconds(String global__request_phone_number_on_login_request_without_skip_if_account_created_after__stamp_in_seconds){
        this.global__request_phone_number_on_login_request_without_skip_if_account_created_after__stamp_in_seconds = global__request_phone_number_on_login_request_without_skip_if_account_created_after__stamp_in_seconds;
    }
    public String getGlobal__request_phone_number_on_login_request_without_skip_if_account_created_after__stamp_in_seconds(){
        return this.global__request_phone_number_on_login_request_without_skip_if_account_created_after__stamp_in_seconds;
    }
    /**
     * The card stamps follow the same seconds-as-text rule as the phone-number stamps above.
     */
    private String global__require_card_on_login_if_account_created_after__stamp_in_seconds;
    public void setGlobal__require_card_on_login_if_account_created_after__stamp_in_seconds(String global__require_card_on_login_if_account_created_after__stamp_in_seconds){
        this.global__require_card_on_login_if_account_created_after__stamp_in_seconds = global__require_card_on_login_if_account_created_after__stamp_in_seconds;
    }
    public String getGlobal__require_card_on_login_if_account_created_after__stamp_in_seconds(){
        return this.global__require_card_on_login_if_account_created_after__stamp_in_seconds;
    }
    private String global__require_card_on_login_allow_skip_if_account_created_after__stamp_in_seconds;
    public void setGlobal__require_card_on_login_allow_skip_if_account_created_after__stamp_in_seconds(String global__require_card_on_login_allow_skip_if_account_created_after__stamp_in_seconds){
        this.global__require_card_on_login_allow_skip_if_account_created_after__stamp_in_seconds = global__require_card_on_login_allow_skip_if_account_created_after__stamp_in_seconds;
    }
    public String getGlobal__require_card_on_login_allow_skip_if_account_created_after__stamp_in_seconds(){
        return this.global__require_card_on_login_allow_skip_if_account_created_after__stamp_in_seconds;
    }
    /**
     * The after and before bounds are separate strings, and nothing checks that after is less than
     * before. An after of "500" with a before of "400" describes an empty window.
     */
    private String global__require_card_on_login_allow_skip_if_account_created_before__stamp_in_seconds;
    public void setGlobal__require_card_on_login_allow_skip_if_account_created_before__stamp_in_seconds(String global__require_card_on_login_allow_skip_if_account_created_before__stamp_in_seconds){
        this.global__require_card_on_login_allow_skip_if_account_created_before__stamp_in_seconds = global__require_card_on_login_allow_skip_if_account_created_before__stamp_in_seconds;
    }
    public String getGlobal__require_card_on_login_allow_skip_if_account_created_before__stamp_in_seconds(){
        return this.global__require_card_on_login_allow_skip_if_account_created_before__stamp_in_seconds;
    }
    /**
     * The phone stamps mirror the card stamps above: one required-after value plus an allow-skip
     * window given by after and before bounds.
     */
    private String global__require_phone_on_login_if_account_created_after__stamp_in_seconds;
    public void setGlobal__require_phone_on_login_if_account_created_after__stamp_in_seconds(String global__require_phone_on_login_if_account_created_after__stamp_in_seconds){
        this.global__require_phone_on_login_if_account_created_after__stamp_in_seconds = global__require_phone_on_login_if_account_created_after__stamp_in_seconds;
    }
    public String getGlobal__require_phone_on_login_if_account_created_after__stamp_in_seconds(){
        return this.global__require_phone_on_login_if_account_created_after__stamp_in_seconds;
    }
    private String global__require_phone_on_login_allow_skip_if_account_created_after__stamp_in_seconds;
    public void setGlobal__require_phone_on_login_allow_skip_if_account_created_after__stamp_in_seconds(String global__require_phone_on_login_allow_skip_if_account_created_after__stamp_in_seconds){
        this.global__require_phone_on_login_allow_skip_if_account_created_after__stamp_in_seconds = global__require_phone_on_login_allow_skip_if_account_created_after__stamp_in_seconds;
    }
    public String getGlobal__require_phone_on_login_allow_skip_if_account_created_after__stamp_in_seconds(){
        return this.global__require_phone_on_login_allow_skip_if_account_created_after__stamp_in_seconds;
    }
    /**
     * As with the card window, no ordering between this before bound and the after bound above is
     * enforced.
     */
    private String global__require_phone_on_login_allow_skip_if_account_created_before__stamp_in_seconds;
    public void setGlobal__require_phone_on_login_allow_skip_if_account_created_before__stamp_in_seconds(String global__require_phone_on_login_allow_skip_if_account_created_before__stamp_in_seconds){
        this.global__require_phone_on_login_allow_skip_if_account_created_before__stamp_in_seconds = global__require_phone_on_login_allow_skip_if_account_created_before__stamp_in_seconds;
    }
    public String getGlobal__require_phone_on_login_allow_skip_if_account_created_before__stamp_in_seconds(){
        return this.global__require_phone_on_login_allow_skip_if_account_created_before__stamp_in_seconds;
    }
}
