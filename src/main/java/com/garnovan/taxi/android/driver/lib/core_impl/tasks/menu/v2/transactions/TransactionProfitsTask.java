/*
 * Builds a combined list for a month. The base class supplies the network transactions with
 * CASHOUT and TOPUP removed, and a second, separately cached cash transaction list is appended.
 * Everything is then sorted newest first.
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

public class TransactionProfitsTask extends BaseFilteredTransactionsTask
{

  public TransactionProfitsTask(DriverServiceProxy proxy, ITaskOnComplete<TransactionReportBean[]> onComplete, UUID taskId, MonthYearBean month, DriverModel model)
  {
    super(proxy, onComplete, taskId, month, model);
  }
  
  
  @Override
  protected TransactionReportBean[] task()
  {
    // Goes through the base class, so this list is month-cached, grouped by order fee when
    // enabled, and already filtered by isForAddToList.
    TransactionReportBean[] listFromNetwork = super.task();
    
    DriverBeanWraper driverBeanWraper = mModel.getDriverBean();
    
    TransactionReportBean[] listFromCache = driverBeanWraper.getCacheTransactions(mMonth);
      
    if (listFromCache == null)
    {
      // The range query is used only when both bounds differ from -1; otherwise the unranged call
      // fetches all cash transactions.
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
        // A null fetch is stored as an empty array so the month is not requested again.
        listFromCache = new TransactionReportBean[0];
      }
      
      driverBeanWraper.setCacheTransactions(mMonth, listFromCache);
    }
    
    List<TransactionReportBean> resultList = new ArrayList<TransactionReportBean>();
    
    // The cash entries skip isForAddToList and are added before the network ones. Because
    // Collections.sort is stable, entries with equal or missing dates keep that order.
    if (listFromCache != null)
    {
      resultList.addAll(Arrays.asList(listFromCache));
    }

    if (listFromNetwork != null)
    {
      resultList.addAll(Arrays.asList(listFromNetwork));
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

             // Negating the natural date order puts newer entries first; when either date is null,
             // the pair counts as equal.
             result *= -1;

             return result;
          }
        });
    
    return resultList.toArray(new TransactionReportBean[] {});
  }
  
  
  @Override
  protected boolean isForAddToList(TransactionReportBean bean)
  {
    return  (bean!=null && 
             bean.getTransactionType()!=null &&
             bean.getTransactionType() != TransactionType.CASHOUT &&
             bean.getTransactionType() != TransactionType.TOPUP
             );
  }
  
}
