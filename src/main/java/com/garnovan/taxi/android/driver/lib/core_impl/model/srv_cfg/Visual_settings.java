package com.garnovan.taxi.android.driver.lib.core_impl.model.srv_cfg;

/**
 * One entry of the server config's visual_settings list. Nothing reads its values yet.
 */
public class Visual_settings
{
}
