package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui;

import com.garnovan.taxi.android.driver.lib.android_impl.ui.IEventListener;

/**
 * Cлушатель событий, который используется в активити. Содержит имена событий и ключи их данных.
 */
public interface ITSEventListener extends IEventListener {

    // События

    String EVENT_RECORD_NEW_IMAGE = "EVENT_RECORD_NEW_IMAGE";

    /**
     * Событие. вызвано пришедшим сообщением в ПУШ сервисе
     */

    String EVENT_PUSH_MESSAGES_LIST = "EVENT_PUSH_MESSAGES_LIST";

    /**
     * Событие. вызвано пришедшим сообщением в ПУШ сервисе
     */

    String EVENT_PUSH_MESSAGES_URL_LOAD = "EVENT_PUSH_MESSAGES_URL_LOAD";


    /**
     * событие - требуется показать заказ поверх фрагментов
     * DATA : ITSEventListener.DATA_ORDER (MarketOrder)
     */
    String EVENT_MANUAL_ORDER_PREVIEW_SHOW = "EVENT_MANUAL_ORDER_PREVIEW_SHOW";

    /**
     * событие - требуется закрыть отображение заказа.
     * DATA :null.
     */
    String EVENT_MANUAL_ORDER_PREVIEW_HIDE = "EVENT_MANUAL_ORDER_PREVIEW_HIDE";

    /**
     * событие - требуется показать предварительный заказ поверх фрагментов.
     * DATA : ITSEventListener.DATA_ORDER (FutureOrderWrapper)
     */
    String EVENT_FUTURE_ORDER_PREVIEW_SHOW= "EVENT_FUTURE_ORDER_PREVIEW_SHOW";

    /**
     * событие - требуется закрыть отображение предварительного заказа.
     * DATA :null.
     */
    String EVENT_FUTURE_ORDER_PREVIEW_HIDE = "EVENT_FUTURE_ORDER_PREVIEW_HIDE";

    /**
     * Событие - пришел заказ, с озвучиванием.
     */
    String EVENT_IN_ORDER_WITH_VOICE = "EVENT_IN_ORDER_WITH_VOICE";

    /**
     * Событие - пришел заказ, без озвучивания.
     */
    String EVENT_IN_ORDER_WITHOUT_VOICE = "EVENT_IN_ORDER_WITHOUT_VOICE";

    /**
     * Событие - нужно скрыть заказ
     */
    String EVENT_BACK_FROM_ORDER = "EVENT_BACK_FROM_ORDER";





    /**
     * Each value equals its constant name and events are matched with equals, so every new event
     * needs a distinct string.
     */
    String EVENT_MENU_TRIPS_HISTORY_DETAILS_SHOW = "EVENT_MENU_TRIPS_HISTORY_DETAILS_SHOW";

    String EVENT_MENU_TRIPS_HISTORY_DETAILS_HIDE = "EVENT_MENU_TRIPS_HISTORY_DETAILS_HIDE";

    String EVENT_MENU_TRANS_TO_ORDER_HISTORY_DETAILS_SHOW = "EVENT_MENU_TRANS_TO_ORDER_HISTORY_DETAILS_SHOW";

    String EVENT_MENU_CHANGE_PASSWORD_SHOW = "EVENT_MENU_CHANGE_PASSWORD_SHOW";

    String EVENT_MENU_CHANGE_PASSWORD_HIDE = "EVENT_MENU_CHANGE_PASSWORD_HIDE";

    /**
     * Событие запроса полноэкранного режима
     */
    String EVENT_REQUEST_FULL_SCREEN= "EVENT_REQUEST_FULL_SCREEN";

    /**
     * Событие запроса Экрана в оконном режиме
     */
    String EVENT_REQUEST_NORMAL_SCREEN = "EVENT_REQUEST_NORMAL_SCREEN";

    /**
     * These show and hide names come in pairs; DriverStatesActivity has no branch for them.
     */
    String EVENT_ACCOUNT_MONTH_SELECT_SHOW = "EVENT_ACCOUNT_MONTH_SELECT_SHOW";

    String EVENT_ACCOUNT_MONTH_SELECT_HIDE = "EVENT_ACCOUNT_MONTH_SELECT_HIDE";

    String EVENT_MENU_TRIPS_HISTORY_ORDER_PROBLEM = "EVENT_MENU_TRIPS_HISTORY_ORDER_PROBLEM";

    /**
     * DriverStatesActivity reacts to EVENT_VOICE_SHOW and EVENT_VOICE_HIDE, not to these request
     * events.
     */
    String EVENT_VOICE_SHOW_REQUEST = "EVENT_VOICE_SHOW_REQUEST";

    String EVENT_VOICE_HIDE_REQUEST = "EVENT_VOICE_HIDE_REQUEST";


    String EVENT_VOICE_SHOW = "EVENT_VOICE_SHOW";

    String EVENT_VOICE_HIDE = "EVENT_VOICE_HIDE";

    /**
     * In DriverStatesActivity, show puts the map in the host and hide returns to the dashboard.
     */
    String EVENT_MAP_SHOW = "EVENT_MAP_SHOW";

    String EVENT_MAP_HIDE = "EVENT_MAP_HIDE";

    /**
     * DriverStatesActivity handles this the same way as the system back button.
     */
    String EVENT_MENU_BACK = "EVENT_MENU_BACK";



    // Данные

    /**
     * Ключ данных события: заказ (MarketOrder или FutureOrderWrapper)
     */
    String DATA_ORDER = "DATA_ORDER";


    /**
     * Like DATA_ORDER, these are keys into the eventData map passed to onEvent.
     */
    String DATA_LAST_TRANSACTION = "DATA_LAST_TRANSACTION";

    String DATA_MENU_TRIPS_HISTORY_DETAILS_BEAN = "DATA_MENU_TRIPS_HISTORY_DETAILS_BEAN";

    String DATA_PUSH_MESSAGES_BEAN = "DATA_PUSH_MESSAGES_BEAN";
}
