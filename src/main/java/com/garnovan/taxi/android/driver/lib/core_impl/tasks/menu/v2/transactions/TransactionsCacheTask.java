/*
 * Reads the month's cash transactions from a per-month cache on the driver bean and fetches them
 * through getCashTransactionsV2 only on a miss. It replaces the base class task() entirely, so the
 * regular transaction list and its cache are not touched.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2.transactions;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionReportBean;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionType;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.MonthYearBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * Returns the cash transactions of the month, newest first.
 */
public class TransactionsCacheTask extends BaseFilteredTransactionsTask
{

  public TransactionsCacheTask(DriverServiceProxy proxy, ITaskOnComplete<TransactionReportBean[]> onComplete, UUID taskId, MonthYearBean month, DriverModel model)
  {
    super(proxy, onComplete, taskId, month, model);
  }

  @Override
  protected TransactionReportBean[] task()
  {
    // Both mModel and its driver bean are dereferenced without checks, so they must be set before
    // the task runs.
    DriverBeanWraper driverBeanWraper = mModel.getDriverBean();

    // This cache is separate from getTransactions(mMonth) and is shared with
    // TransactionProfitsTask, which fills it the same way.
    TransactionReportBean[] listFromCache = driverBeanWraper.getCacheTransactions(mMonth);

    if (listFromCache == null)
    {
      // The range query is used only when both bounds differ from -1; otherwise all cash
      // transactions are requested.
      if (startDate != -1 && endDate != -1)
      {
        listFromCache = proxy.getCashTransactionsV2(startDate, endDate);
      }
      else
      {
        listFromCache = proxy.getCashTransactionsV2();
      }

      if (listFromCache == null)
      {
        // Caching an empty array for a null result keeps later calls for this month from fetching
        // again.
        listFromCache = new TransactionReportBean[0];
      }

      driverBeanWraper.setCacheTransactions(mMonth, listFromCache);
    }

    List<TransactionReportBean> resultList = new ArrayList<TransactionReportBean>();

    if (listFromCache != null)
    {
      resultList.addAll(Arrays.asList(listFromCache));
    }

    Collections.sort(resultList, new Comparator<TransactionReportBean>()
    {
      @Override
      public int compare(TransactionReportBean lhs, TransactionReportBean rhs)
      {
        int result = 0;

        if (lhs.getDate() != null && rhs.getDate() != null)
        {
          result = lhs.getDate().compareTo(rhs.getDate());
        }
        else
        {
          result = 0;
        }

        // Negation yields newest first: a March date against an April one compares as -1 and
        // returns 1, so March sorts after April. Null dates tie.
        result *= -1;

        return result;
      }
    });

    return resultList.toArray(new TransactionReportBean[] {});
  }

  @Override
  protected boolean isForAddToList(TransactionReportBean bean)
  {
    return (  bean!=null && bean.getTransactionType()!=null &&
              (bean.getTransactionType() == TransactionType.E_PAYMENT ||
               bean.getTransactionType() == TransactionType.BONUS
              ));
  }

}
