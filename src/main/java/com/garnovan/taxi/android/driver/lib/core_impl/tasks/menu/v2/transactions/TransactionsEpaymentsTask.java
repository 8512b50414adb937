/*
 * Keeps only E_PAYMENT transactions from the month's list, which the base class loads, caches per
 * month and sorts newest first.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2.transactions;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionReportBean;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionType;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.MonthYearBean;

import java.util.UUID;

public class TransactionsEpaymentsTask extends BaseFilteredTransactionsTask
{

  public TransactionsEpaymentsTask(DriverServiceProxy proxy, ITaskOnComplete<TransactionReportBean[]> onComplete, UUID taskId, MonthYearBean month, DriverModel model)
  {
    super(proxy, onComplete, taskId, month, model);
  }

  
  @Override
  protected boolean isForAddToList(TransactionReportBean bean)
  {
    // A null bean or a null type fails before the type comparison, so untyped entries never appear
    // in the result.
    return (  bean!=null &&
              bean.getTransactionType()!=null &&
              bean.getTransactionType()==TransactionType.E_PAYMENT);
  }
  
}
