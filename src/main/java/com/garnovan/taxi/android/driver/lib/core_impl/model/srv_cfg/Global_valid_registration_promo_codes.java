package com.garnovan.taxi.android.driver.lib.core_impl.model.srv_cfg;

/**
 * One entry of the server config's global_valid_registration_promo_codes list. Nothing reads its values yet.
 */
public class Global_valid_registration_promo_codes
{
}
