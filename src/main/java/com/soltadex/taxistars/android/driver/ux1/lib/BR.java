/*
 * Holds the integer ids that data binding uses for bindable variables and properties. Each name
 * maps to its own int, and these ids are what setVariable and notifyPropertyChanged compare
 * against. The names are sorted alphabetically and numbered consecutively from 0 to 70, so
 * inserting a name shifts the numbers of all names after it.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

/**
 * Code should refer to these constants by name; a stored literal number would point at a different
 * name if the list changed.
 */
public class BR {
  /**
   * Id 0 stands for "all properties". BanBindingImpl marks itself dirty only when a change arrives
   * with this id.
   */
  public static final int _all = 0;

  public static final int accept = 1;

  public static final int actions = 2;

  public static final int banListener = 3;

  public static final int busyCommand = 4;

  public static final int callback = 5;

  public static final int cancel = 6;

  public static final int cashPayment = 7;

  public static final int commands = 8;

  public static final int defaultEta = 9;

  public static final int description = 10;

  public static final int distance = 11;

  public static final int driver = 12;

  public static final int driverOnClick = 13;

  public static final int drvBan = 14;

  /**
   * The only variable id accepted by BanBindingImpl.setVariable.
   */
  public static final int drvBean = 15;

  public static final int drvBeanWraper = 16;

  public static final int elPayment = 17;

  public static final int eta = 18;

  public static final int etaManager = 19;

  public static final int exitBreakCommand = 20;

  public static final int freeCommand = 21;

  public static final int futureOrder = 22;

  public static final int handlers = 23;

  public static final int helpCommand = 24;

  public static final int isEndTripEnabled = 25;

  public static final int isEtaButtonShowed = 26;

  public static final int isNavEnabled = 27;

  public static final int isVoiceButtonVisible = 28;

  public static final int isWaitingClient = 29;

  public static final int item = 30;

  public static final int languageManager = 31;

  public static final int map = 32;

  public static final int mapCommands = 33;

  public static final int mapPresentation = 34;

  public static final int mapPresentationInstance = 35;

  public static final int marketOrder = 36;

  public static final int measurable = 37;

  public static final int measurableAsCount = 38;

  public static final int measurableAsSwitch = 39;

  public static final int measurablesOnClick = 40;

  public static final int model = 41;

  public static final int navEnabled = 42;

  public static final int onError = 43;

  public static final int onRequestZoneLoad = 44;

  public static final int order = 45;

  public static final int ordersSelectorOnClick = 46;

  public static final int paymentCodeActions = 47;

  public static final int paymentVaucherCodeActions = 48;

  public static final int posPayment = 49;

  public static final int preferencies = 50;

  public static final int price = 51;

  public static final int qrCode = 52;

  public static final int qrCodeOnClick = 53;

  public static final int reject = 54;

  public static final int rejectManager = 55;

  public static final int remainingTime = 56;

  public static final int reserve = 57;

  public static final int selfPlaceCommand = 58;

  public static final int startNavigation = 59;

  public static final int state = 60;

  public static final int systemSettings = 61;

  public static final int tariffName = 62;

  public static final int taxiMeterOnClick = 63;

  public static final int textColor = 64;

  public static final int time = 65;

  public static final int timer = 66;

  public static final int timerNoClient = 67;

  public static final int timerWaitClient = 68;

  public static final int vaucherPayment = 69;

  public static final int voiceBack = 70;
}
