/*
 * Keeps only BONUS and PENALTY entries from the month's transactions, relying on the base class
 * for loading, the per-month cache and newest-first sorting.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2.transactions;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionReportBean;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionType;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.MonthYearBean;

import java.util.UUID;

public class TransactionsBonusesTask extends BaseFilteredTransactionsTask
{

  public TransactionsBonusesTask(DriverServiceProxy proxy, ITaskOnComplete<TransactionReportBean[]> onComplete, UUID taskId, MonthYearBean month, DriverModel model)
  {
    super(proxy, onComplete, taskId, month, model);
  }

  
  @Override
  protected boolean isForAddToList(TransactionReportBean bean)
  {
    // Null beans and null types are rejected. Both kinds are filtered from the cached full month
    // list, so switching between this and sibling tasks for one month needs no new request.
    return (  bean!=null && 
              bean.getTransactionType()!=null &&
              (bean.getTransactionType() == TransactionType.BONUS ||
               bean.getTransactionType() == TransactionType.PENALTY)
           );
  }
  
}
