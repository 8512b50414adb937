/*
 * Callback that receives the newly chosen order list type.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard.orders;

public interface IOrdersTypeChanged
{
    void onOrdersTypeChanged( EOrdersTypes type );
}
