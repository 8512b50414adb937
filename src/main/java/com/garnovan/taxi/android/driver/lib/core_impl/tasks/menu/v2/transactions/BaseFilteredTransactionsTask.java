/*
 * Base for month-scoped transaction lists. It loads a month's transactions once and caches them on
 * the driver bean keyed by month. It keeps only the ones a subclass accepts in isForAddToList and
 * returns them newest first. The network path in BaseTransactionsTask.task() runs only on a cache
 * miss.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2.transactions;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionReportBean;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.MonthYearBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

abstract public class BaseFilteredTransactionsTask extends BaseTransactionsTask implements Comparator<TransactionReportBean>
{
  protected MonthYearBean mMonth = null;
  protected DriverModel   mModel = null;
  
  public BaseFilteredTransactionsTask(DriverServiceProxy proxy, ITaskOnComplete<TransactionReportBean[]> onComplete, UUID taskId, MonthYearBean month, DriverModel model)
    {
      // The month must be non-null because its start and end times become the query range. Order
      // fee grouping follows the driver app settings and defaults to true when the model or its
      // driver bean is missing.
      super(proxy,
            onComplete,
            taskId,
            month.getStart().getTime(),
            month.getEnd().getTime(),
            model!=null && model.getDriverBean()!=null
                ? model.getDriverBean().getDriverAppSettings().isGroupTransactionOrderFees()
                : true);
      
      mMonth = month;
      mModel = model;
    }

  
  @Override
  protected TransactionReportBean[] task()
  {
    DriverBeanWraper driverBeanWraper = mModel.getDriverBean();
    TransactionReportBean[] beans = driverBeanWraper.getTransactions(mMonth);
    
    if (beans == null)
    {
      beans = super.task();
      
      if (beans == null)
      {
        // A null fetch is cached as an empty array, so later tasks for the same month do not
        // request it again. This includes sibling subclasses that share this month key.
        beans = new TransactionReportBean[0];
      }
      
      driverBeanWraper.setTransactions(mMonth, beans);
    }
    
    List<TransactionReportBean> resultList = new ArrayList<TransactionReportBean>();
    
    for (int index = 0; index < beans.length; index++)
    {
      TransactionReportBean t = beans[index];
      
      if (isForAddToList(t))
      {
        resultList.add(t);
      }
    }
    
    Collections.sort(resultList, this);
    
    return resultList.toArray(new TransactionReportBean[]{});
  }
  
  
  abstract protected boolean isForAddToList(TransactionReportBean bean);
  
  
  @Override
  public int compare(TransactionReportBean lhs, TransactionReportBean rhs)
  {
    int result = 0;
    
    try
    {
      // Sorts by date, newest first. If lhs is earlier, compareTo gives -1 and the negation
      // returns 1, placing lhs after rhs. Any exception, such as a null date, leaves the result at
      // 0.
      result = lhs.getDate().compareTo(rhs.getDate());
    }
    catch(Exception e){}
    
    return result * (-1);
  }
}
