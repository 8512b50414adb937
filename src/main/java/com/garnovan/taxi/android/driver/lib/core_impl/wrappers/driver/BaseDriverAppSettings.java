package com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver;

/**
 * The sso settings string is split on SETTINGS_DELIMITER into key=value entries, so each key
 * string must stay distinct and must not contain ";" or "=".
 */
abstract class BaseDriverAppSettings {
    
    //Разделитель параметров пришедших из sso
    protected static final String SETTINGS_DELIMITER = ";";

    //Разделитель ключа и значения параметра sso
    protected static final String KEY_VALUE_DELIMITER = "=";

    // Идентификатор настройки для отображения номера очереди водителя
    protected static final String SHOW_QUEUE_POSITION = "spq";

    // Идентификатор настройки времени ожидания клиента
    protected static final String TIMER_WAIT_CLIENT = "twc";

    //Идентификатор настройки времени "без клиента"
    protected static final String TIMER_NO_CLIENT = "tnc";

    //Идентификатор настройки времени через которое появляется кнопка завершения поездки после нажатия прибыл
    protected static final String END_TRIP_BUTTON_ENABLE_TIMEOUT = "etbet";

    //Идентификатор настройки времени "без клиента" для адреса доставки
    protected static final String DELIVERY_ORDER_NO_CLIENT_TIMER = "donct";

    //Идентификатор настройки запуска таймера в состоянии "Ожидание клиента"
    protected static final String TM_START_IN_WAIT_CLIENT = "tmswc";

    //Идентификатор настройки отображения премии в заказах с фиксированной ценой
    protected static final String SHOW_PREMIUM_IN_FIXED_PRICE_ORDER = "spfp";

    //Идентификатор настройки редактирования заказов с фиксированной ценой
    protected static final String ORDER_FIX_PRICE_EDITABLE_DISTANCE = "ofped";

    //Идентификатор настройки обнуления заказов с фиксированной ценой при редактировании
    protected static final String ORDER_FIX_PRICE_EDITABLE_CLEAR_SUM = "ofpecs";

    //Идентификатор настройки фильтра заказов биржи по расстоянию
    protected static final String MARKET_ORDER_DISTANCE_FILTER = "modf";

    /**
     * Market state flags are distinct powers of two so several can share one integer; for example,
     * 1 | 4 = 5 means break and not in service.
     */
    protected static final int MARKET_BREAK_VALUE = 1;

    protected static final int MARKET_BUSY_VALUE = 2;

    protected static final int MARKET_NOT_IN_SERVICE_VALUE = 4;

    //Значения настройки allow_show_in_state_field 
    protected static final String MARKET_SHOW_IN_STATE = "mss";

    /**
     * Continues the same bit sequence, and the channel values 16 to 256 follow it, so a new flag
     * in this set needs the next free bit, 512.
     */
    protected static final int MARKET_TRAVELLING_VALUE = 8;

    //Значение настройки allow_show_in_state_field указывающее, что на трекинг отображаются заказы из канала Веб
    protected static final int MARKET_TRAVELLING_SHOW_WEB_CHANEL_VALUE = 16;

    //Значение настройки allow_show_in_state_field указывающее, что на трекинг отображаются заказы из канала Агрегаторов
    protected static final int MARKET_TRAVELLING_SHOW_AFFILIATE_CHANEL_VALUE = 32;

    //Значение настройки allow_show_in_state_field указывающее, что на трекинг отображаются заказы из канала Колл Центр
    protected static final int MARKET_TRAVELLING_SHOW_CALL_CENTER_CHANEL_VALUE = 64;

    //Значение настройки allow_show_in_state_field указывающее, что на трекинг отображаются заказы из канала Assisted Web
    protected static final int MARKET_TRAVELLING_SHOW_ASSISTED_WEB_CHANEL_VALUE = 128;

    //Значение настройки allow_show_in_state_field указывающее, что на трекинге отображаются заказы, созданные в мобильном приложении
    protected static final int MARKET_TRAVELLING_SHOW_TAXISTARS_MAPP_CHANEL_VALUE = 256;

    //Идентификатор настройки, определяющей будет ли показан тип клиента
    protected static final String SHOW_CLIENT_TYPE_ORDER_DATA = "scto";

    protected static final String ADV_BUSY_TIMEOUT = "abt";

    protected static final String ADV_TRAVELLING_TIMEOUT = "att";

    protected static final String ADV_PAUSED_BETWEEN_CLIPS = "apbc";

    //Поле содержит флаги, показывающие какие пункты меню нужно скрывать. 
    protected static final String MENU_ITEMS_INVISIBILITY = "mii";

    protected static final String ENABLE_ORDER_ON_START_DISTANCE = "eosd";

    //Поле содержит список типов GPS провайдеров, которые необходимо использовать при определении GPS сигналов
    protected static final String GPS_PROVIDERS = "gpsp";

    protected static final String POS_PAYMENT_TIPS = "post";

    //Поле содержит значение обязательности ввода чаевых при оплате
    protected static final String POS_TIPS_MANDATORY_ZERO = "ptmz";

    //Идентификатор настройки, определяющей представление заказа: цена и время ожидания или время ожидания и цена
    protected static final String ORDERS_PRESENTATIONS_TYPE = "ospt";
    
    //Поле содержит значение возможности автоматического завершения заказа
    protected static final String AUTO_COMPLETE_CC_ORDER_KEY = "acco";

    //Идентификатор настройки, определяющей алгоритм вычисления расстояния заказа.
    protected static final String ORDER_DIMANIC_DISTANCE_CALCULATION = "oddc";

    protected static final String NO_UI_SETTINGS = "nuis";

    /**
     * This is a bit value within the NO_UI_SETTINGS mask, so any further flag there must use
     * another power of two.
     */
    protected static final int NO_UI_SETTINGS_S2DM_SEND_LOGIN_REASON = 1;

    //Идентификатор настройки скрытия адреса завершения заказа
    protected static final String HIDE_ORDER_END_ADDRESS = "hoea";

    /**
     * These flags combine by OR; for example, 1 | 2 = 3 hides the end address on an incoming order
     * and while driving to the client.
     */
    protected static final int HIDE_ORDER_END_ADDRESS_INCOMING = 1;

    protected static final int HIDE_ORDER_END_ADDRESS_DRIVE_TO_CLIENT = 2;

    protected static final int HIDE_ORDER_END_ADDRESS_WAIT_CLIENT = 4;

    protected static final String HIDE_ORDER_END_ADDRESS_DISTANCE = "oead";

    protected static final String DRIVER_TO_CLIENT_EXCLUDED_SERVICES = "dces";

    //Идентификатор значения настройки UI_SETTINGS, позволяющей задать номер телефона для звонка водителя клиенту.
    protected static final String DRIVER_TO_CLIENT_CALL_NUMBER = "dccn";

    //Идентификатор значения настройки UI_SETTINGS, позволяющей задать параметры карты для первого типа интерфейса.
    protected static final String MAP_UX1_SETTINGS = "mc1";

    protected static final String UNKNOWN_USER_POS_PAYMENT = "uupp";

    protected static final int MARKET_SETTINGS_UX0 = 0x01;

    protected static final String DISABLE_AUTO_COMPLETE_ORDER_PAYMENT_WITHCODE = "docc";

    protected static final String SHOW_POLYGON_DATA_ON_MAP = "spdm";

    protected static final String CONTROL_ADVERTIZING = "dadv";

    protected static final String NEW_ORDER_IN_RECEIPT_STATE = "nors";

    //Идентификатор настройки языка приложения по умолчанию.
    protected static final String DEFAULT_APP_LNG = "dfl";

    protected static final String MENU_ZONE_LOAD_VERSION = "mzlv";

    protected static final String MENU_ZONE_LOAD_ORDERS = "mzlo";

    //Идентификатор настройки автовоспроизведения новых голосовых сообщений клиента.
    protected static final String NEW_VOICE_MESSAGE_AUTOPLAY_KEY = "nvmap";

    //Значение по умолчанию для показа позиции водителя в очереди
    protected static final boolean DEFAULT_SHOW_QUEUE_POSITION = true;

    protected static final String MERGE_TARIFF_WITH_SERVICE_TARIFF = "mtst";

    protected static final String TR_GROUP_ORDER_FEES = "trgof";

    protected static final String ORDER_ETA = "aoeta";

    protected static final String ORDER_MAP_NAV_TYPE = "omnt";


    /**
     * Client flags are powers of two and combine; for example, 2 | 4 = 6 is a corporate client
     * whose corporation name is shown.
     */
    protected static final int CLIENT_TYPE_FAVORITE = 1;

    protected static final int CLIENT_CORPORATE_NORMAL = 2;

    //Флаг клиента: показывать название корпорации
    protected static final int CLIENT_CORPORATE_SHOW_CORP_NAME = 4;

    public abstract boolean isCCOrderAutoComplete();
    public abstract boolean isShowFavorite();
    public abstract boolean isShowNormalOrCorporate();
    public abstract boolean isCorporateName();
    public abstract int getAutoPlayNewVoiceMessagesCount();
    public abstract boolean isS2dmSendLoginReson();
    public abstract int getMenuZoneLoadVersion();
    public abstract int getMenuZoneLoadOrdersSettings();
    public abstract String getSrvDefaultLng();
    public abstract boolean isMarketVisibleInBreak();
    public abstract boolean isMarketVisibleInBusy();
    public abstract boolean isMarketVisibleInNotInService();
    public abstract boolean isMarketVisibleInTravelling();
    public abstract boolean isMarketVisibleInTravellingWebCahnel();
    public abstract boolean isMarketVisibleInTravellingAffiliateCahnel();
    public abstract boolean isMarketVisibleInTravellingCallCenterCahnel();
    public abstract boolean isMarketVisibleInTravellingAssistedWebCahnel();
    public abstract boolean isMarketVisibleInTravellingMappCahnel();
    public abstract boolean isQueuePositionVisible();
    public abstract int getTimerWaitClientValue();
    public abstract int getTimerNoClientValue();
    public abstract int getOrderETA();
    public abstract boolean isMapShowedAsDialogInOrder();
    public abstract boolean isMapShowedAsDialogNotInOrder();
    public abstract boolean isAdvertisingEnabled();
    public abstract int getMarketOrderDistanceFilter();
    public abstract int getOrderDynamicDistanceCalculation();
    public abstract PosPaymentTips getPosPaymentTips();
    public abstract boolean hideEndAddressIncoming();
    public abstract boolean hideEndAddressDriveToClient();
    public abstract boolean hideEndAddressWaitClient();
    public abstract boolean isDiasableAutoCompleteOrderWhenCodeReceive();
    public abstract long getHideAddressDistance();
    public abstract boolean isUnknowmUserPosPaymentAvailable();
    public abstract boolean isGroupTransactionOrderFees();
    public abstract boolean isMenuItemHelpVisible();
    public abstract boolean isMenuItemHelpWithdrawVisible();
    public abstract int getOrderOnStartDistanceFilter();
    public abstract boolean mergeTariffWithServceTariff();
    public abstract int getGPSProviders();
    public abstract int getNewOrderPreccessInReceiptState();
    public abstract int getAdvInBusyTimeoutInMils();
    public abstract int getAdvInTravellingTimeoutInMils();
    public abstract int getDeliveryOrderNoClientTimer();
    public abstract String getDriverToClientPhoneNumber();
    public abstract boolean isAreaServiceAvailableForPhoneCallToClient(Integer serviceId);
    public abstract int getOrderFixPriceEditableDistance();
    public abstract int getPolygonsDataVersion();
    public abstract boolean isShowPremiumInFixedPrice();
    public abstract int getOrderMapNavType();
    public abstract int getOrdersPresentationType();
    public abstract boolean isAdvPaused();
    public abstract boolean isOrderFixPriceEditableClearSum();
    public abstract boolean isTaximeterStartInWaitClient();
    public abstract int getEndTripButtonEnableTimeoutValue();
}
