package com.garnovan.taxi.android.driver.lib;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Binding mapper for the driver library. It has no binding layouts of its own, so it binds nothing
 * and only names the variable ids of its BR.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(71);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "accept");
      sKeys.put(2, "actions");
      sKeys.put(3, "banListener");
      sKeys.put(4, "busyCommand");
      sKeys.put(5, "callback");
      sKeys.put(6, "cancel");
      sKeys.put(7, "cashPayment");
      sKeys.put(8, "commands");
      sKeys.put(9, "defaultEta");
      sKeys.put(10, "description");
      sKeys.put(11, "distance");
      sKeys.put(12, "driver");
      sKeys.put(13, "driverOnClick");
      sKeys.put(14, "drvBan");
      sKeys.put(15, "drvBean");
      sKeys.put(16, "drvBeanWraper");
      sKeys.put(17, "elPayment");
      sKeys.put(18, "eta");
      sKeys.put(19, "etaManager");
      sKeys.put(20, "exitBreakCommand");
      sKeys.put(21, "freeCommand");
      sKeys.put(22, "futureOrder");
      sKeys.put(23, "handlers");
      sKeys.put(24, "helpCommand");
      sKeys.put(25, "isEndTripEnabled");
      sKeys.put(26, "isEtaButtonShowed");
      sKeys.put(27, "isNavEnabled");
      sKeys.put(28, "isVoiceButtonVisible");
      sKeys.put(29, "isWaitingClient");
      sKeys.put(30, "item");
      sKeys.put(31, "languageManager");
      sKeys.put(32, "map");
      sKeys.put(33, "mapCommands");
      sKeys.put(34, "mapPresentation");
      sKeys.put(35, "mapPresentationInstance");
      sKeys.put(36, "marketOrder");
      sKeys.put(37, "measurable");
      sKeys.put(38, "measurableAsCount");
      sKeys.put(39, "measurableAsSwitch");
      sKeys.put(40, "measurablesOnClick");
      sKeys.put(41, "model");
      sKeys.put(42, "navEnabled");
      sKeys.put(43, "onError");
      sKeys.put(44, "onRequestZoneLoad");
      sKeys.put(45, "order");
      sKeys.put(46, "ordersSelectorOnClick");
      sKeys.put(47, "paymentCodeActions");
      sKeys.put(48, "paymentVaucherCodeActions");
      sKeys.put(49, "posPayment");
      sKeys.put(50, "preferencies");
      sKeys.put(51, "price");
      sKeys.put(52, "qrCode");
      sKeys.put(53, "qrCodeOnClick");
      sKeys.put(54, "reject");
      sKeys.put(55, "rejectManager");
      sKeys.put(56, "remainingTime");
      sKeys.put(57, "reserve");
      sKeys.put(58, "selfPlaceCommand");
      sKeys.put(59, "startNavigation");
      sKeys.put(60, "state");
      sKeys.put(61, "systemSettings");
      sKeys.put(62, "tariffName");
      sKeys.put(63, "taxiMeterOnClick");
      sKeys.put(64, "textColor");
      sKeys.put(65, "time");
      sKeys.put(66, "timer");
      sKeys.put(67, "timerNoClient");
      sKeys.put(68, "timerWaitClient");
      sKeys.put(69, "vaucherPayment");
      sKeys.put(70, "voiceBack");
    }
  }
}
