package com.garnovan.easytaxi.geo.taximeter;

import com.garnovan.easytaxi.geo.taximeter.api.BaseAmountProvider;
import com.garnovan.easytaxi.geo.taximeter.api.IPriceFormula;
import com.garnovan.easytaxi.geo.taximeter.api.MeasurableContext;
import com.garnovan.easytaxi.geo.taximeter.api.PricingExceptions;
import com.garnovan.easytaxi.services.mappmodel.TariffMeasurableBean;
import com.garnovan.easytaxi.services.mappmodel.TariffMeasurableRequisites;
import com.garnovan.easytaxi.services.mappmodel.TariffOrderBean;

import java.lang.reflect.ParameterizedType;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the current measurable values, feeds sensor data to providers grouped by data type, and
 * prices the result with the formula.
 */
public class PriceCalculator {

  protected IPriceFormula formula;
  protected Hashtable<Class<?>, LinkedList<BaseAmountProvider<?>>> providers = //
      new Hashtable<Class<?>, LinkedList<BaseAmountProvider<?>>>();
  protected MeasurableContext mCtx = new MeasurableContext();
  protected TariffOrderBean tariff;
  // Това е Map с мерниците на тарифата за да можем достъпа и валидацията
  // на имената да е бърза
  private Map<String, TariffMeasurableBean> measurableHT = new ConcurrentHashMap<String, TariffMeasurableBean>();

  /**
   * Every measurable starts at its minimum amount. If two measurables share a name, the later one
   * wins in both the map and the context.
   */
  public PriceCalculator(TariffOrderBean tariff, IPriceFormula formula) {
    this.tariff = tariff;
    this.formula = formula;

    for (TariffMeasurableBean m : tariff.getMeasurables()) {
      measurableHT.put(m.getName(), m);
      mCtx.updateAmount(m.getName(), m.getMinAmount());
    }
  }

  /**
   * Добавяне на доставчик на мерници
   * 
   * @param provider
   */
  @SuppressWarnings("unchecked")
  private void addAmountProvider(BaseAmountProvider<?> provider) {
    // доставчиците се групират по типа на данните, с които е параметризиран
    ParameterizedType t = (ParameterizedType)provider.getClass().getGenericSuperclass();
    // Requires the provider's direct superclass to be parameterized, e.g. "extends
    // BaseAmountProvider<TrackPoint>". Otherwise the cast throws ClassCastException.
    Class<?> parametrizedWith = (Class<?>)t.getActualTypeArguments()[0];

    LinkedList<BaseAmountProvider<?>> list = providers.get(parametrizedWith);
    if (list == null) {
      list = new LinkedList<BaseAmountProvider<?>>();
      providers.put(parametrizedWith, list);
    }
    // Providers run in the order they were added. Adding the same one twice makes it run twice per
    // data item.
    list.add(provider);
  }

  /**
   * Добавяне на лист от доставчици, които доставят стойности за мерниците
   * 
   * @param providers
   */
  public void addAmountProviders(BaseAmountProvider<?>[] providers) {
    for (BaseAmountProvider<?> provider : providers) {
      addAmountProvider(provider);
    }
  }

  /**
   * Добавя данни от сензор към доставчиците, които се интересуват от този тип
   * данни, и връща цената.
   * 
   * @param data
   */
  @SuppressWarnings("unchecked")
  public synchronized long addSensorData(Object data) {
    // take providers which uses this data
    Class<?> cls = data.getClass();
    // Lookup is by exact runtime class, so a subclass of a registered data type reaches no
    // provider. Null data throws NullPointerException.
    LinkedList<BaseAmountProvider<?>> list = providers.get(cls);
    if (list != null) {
      for (@SuppressWarnings("rawtypes")
      BaseAmountProvider provider : list) {
        provider.addSensorData(data);
        // Each provider's values are copied into the shared context right after it consumes the
        // data.
        update(provider);
      }
    }
    // The price is still returned when no provider takes the data.
    return formula.calculatePrice(tariff, mCtx);
  }

  /**
   * Извиква калкулационната формула със задържаните в мерниците стойности за
   * цената
   */
  public long getPrice() {
    return formula.calculatePrice(tariff, mCtx);
  }

  /**
   * Връща задържаният контекст
   */
  public MeasurableContext getPriceContext() {
    // Returns the live context, not a copy.
    return mCtx;
  }

  /**
   * Връща задържаната тарифа
   */
  public Map<String, TariffMeasurableBean> getPriceTariffSnapshot() {
    // Returns the live map, not a copy.
    return measurableHT;
  }

  /**
   * Обновяване контекстен объект.
   * 
   * @param provider
   *          Доставчик на данни
   */
  protected void update(BaseAmountProvider<?> provider) {
    Set<String> set = new HashSet<String>(Arrays.asList(provider.getSupportedMeasurables()));
    Iterator<String> iter = set.iterator();
    while (iter.hasNext()) {
      String name = iter.next();
      // Only names the provider declares are copied. Other measurables keep their current value.
      mCtx.updateAmount(name, provider.getMeasurableContext().getAmount(name));
    }
  }

  /**
   * Задаване на стойността на мерник
   * 
   * @param measurableName
   *          - Име на мерника
   * @param amount - Стойност
   * @throws PricingExceptions.InvalidMeasurableName
   * @throws PricingExceptions.AmountProviderConflict
   * @throws PricingExceptions.AmountMinMaxConflict
   */
  public void updateAmount(String measurableName, double amount) throws PricingExceptions.InvalidMeasurableName,
      PricingExceptions.AmountProviderConflict, PricingExceptions.AmountMinMaxConflict {
    TariffMeasurableBean m = measurableHT.get(measurableName);
    if (m == null) {
      throw new PricingExceptions.InvalidMeasurableName();
    }
    // Only measurables marked for UI input may be set by hand. Sensor-fed ones are rejected.
    if (m.getAmountProvider() != TariffMeasurableRequisites.AmountProviderSrc.UI) {
      throw new PricingExceptions.AmountProviderConflict();
    }
    // Bounds are inclusive. With min 0 and max 10, both 0 and 10 are accepted and 10.5 is
    // rejected.
    if (amount > m.getMaxAmount() || amount < m.getMinAmount()) {
      throw new PricingExceptions.AmountMinMaxConflict();
    }
    mCtx.updateAmount(measurableName, amount);
  }
}
