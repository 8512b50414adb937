/*
 * Maps layout ids and binding-variable ids for this module's data binding, and lists three library
 * mappers in collectDependencies. Its own layout table, INTERNAL_LAYOUT_ID_LOOKUP, is empty, so
 * both getDataBinder overloads find 0 and return null without reading any tag. getLayoutId
 * searches an equally empty map and returns 0. convertBrIdToString reads InnerBrLookup, which
 * mirrors the ids in BR.
 */
package com.garnovan.easytaxi.android.driver;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and 0 here means the layout is not local.
    // The table is empty, so any layoutId gives 0, the branch is skipped and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with a null tag throws here instead of returning null. The check runs only for
      // layouts found in the table.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the value used for an unknown layout. Any tag missing from the map also
    // gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id outside 0 to 70, because SparseArray.get returns null for a missing
    // key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below. The list keeps them in the order
    // they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.soltadex.taxistars.android.driver.ux1.lib.DataBinderMapperImpl());
    result.add(new com.garnovan.taxi.android.driver.lib.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The initial capacity of 71 fits the keys 0 through 70 put below.
     */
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

  private static class InnerLayoutIdLookup {
    /**
     * The map starts empty and nothing fills it, so every getLayoutId lookup misses.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
