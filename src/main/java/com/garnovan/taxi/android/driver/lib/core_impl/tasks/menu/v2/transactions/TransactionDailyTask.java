/*
 * Narrows the cached month transactions to those dated today, using the base class for loading,
 * caching and the newest-first order.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2.transactions;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionReportBean;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.MonthYearBean;

import java.util.Calendar;
import java.util.UUID;

public class TransactionDailyTask extends BaseFilteredTransactionsTask
{

  public TransactionDailyTask(DriverServiceProxy proxy, ITaskOnComplete<TransactionReportBean[]> onComplete, UUID taskId, MonthYearBean month, DriverModel model)
  {
    super(proxy, onComplete, taskId, month, model);
  }

  
  @Override
  protected boolean isForAddToList(TransactionReportBean bean)
  {
    boolean result = false;
    
    if (bean != null && bean.getDate() != null)
    {
      // Both calendars use the default time zone and locale, so a transaction is kept only when
      // its day, month and year match the current ones on this device. For example, one stamped
      // 23:50 yesterday is dropped. Null beans or dates are rejected.
      Calendar beanCalendar = Calendar.getInstance();
      beanCalendar.setTimeInMillis(bean.getDate().getTime());
      
      Calendar todayCalendar = Calendar.getInstance();
      todayCalendar.setTimeInMillis(System.currentTimeMillis());
      
      if (beanCalendar.get(Calendar.DAY_OF_MONTH) == todayCalendar.get(Calendar.DAY_OF_MONTH) &&
          beanCalendar.get(Calendar.MONTH) == todayCalendar.get(Calendar.MONTH) &&
          beanCalendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR))
      {
        result = true;
      }
    }
    
    return result;
  }
}
