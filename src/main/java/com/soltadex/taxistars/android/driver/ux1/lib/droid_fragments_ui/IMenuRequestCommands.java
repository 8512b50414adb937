package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui;

/**
 * Container only; callers implement the nested IReqestZoneLoad interface.
 */
public interface IMenuRequestCommands {

    /**
     * интерфейс для запроса загрузки зон
     */
    interface IReqestZoneLoad{

        void onRequestZoneLoad();

    }

}
