package com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2.transactions;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionReportBean;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionType;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Fetches transactions from the proxy, for a date range or unbounded, and can merge the order fee
 * entries of each order into one.
 */
abstract class BaseTransactionsTask extends AbstractTask<TransactionReportBean[]>
{
  /**
   * Proxy for network requests.
   */
  protected DriverServiceProxy            proxy           = null;

  /**
   * Start and end limit points.<br>
   */
  protected long                          startDate;
  protected long                          endDate;

  /**
   * Service parameter : if the order fees should be grouped or return as is (ungrouped).<br>
   * Group the order fees by default, but this param could be changed from the driver app settings.
   */
  private boolean                         isOrderFeesGrouped = true;


  /**
   * @param proxy DriverServiceProxy
   * @param onComplete ITaskOnComplete<TransactionReportBean[]>
   * @param taskId UUID
   * @param startDate
   *              Start date point of the query range time.<br>
   *          aka get transactions from
   * @param endDate
   *              End date point of the query range time.<br>
   *              aka get transactions to
   * @param isOrderFeesGrouped
   *          Specify if the order fee transactions should be group as one transaction or the raw list are needed.<br>
   *          The order fees arrive as separate transactions; grouping shows them as one
   *          to simplify the user visualization.
   */
  public BaseTransactionsTask(  DriverServiceProxy proxy,
                                ITaskOnComplete<TransactionReportBean[]> onComplete,
                                UUID taskId,
                                long startDate,
                                long endDate,
                                boolean isOrderFeesGrouped)
  {
    super(onComplete, taskId, 1);

    this.proxy = proxy;
    this.startDate = startDate;
    this.endDate = endDate;
    this.isOrderFeesGrouped = isOrderFeesGrouped;

    if (proxy == null)
    {
      onError(new NullPointerException("proxy is null"));
    }
    else
    {
      this.proxy = proxy;
    }
  }

  
  @Override
  protected TransactionReportBean[] task()
  {
    // -1 in either bound means no range, so the unbounded request is used even when the other
    // bound is set.
    if (startDate != -1 && endDate != -1)
    {
      return groupOrderFees(proxy.getTransactionsV2(startDate, endDate));
    }
    else
    {
      return groupOrderFees(proxy.getTransactionsV2());
    }
  }

  
  /**
   * Finds, removes and group when there are order fees.
   * 
   * @param beans - transactions.
   * @return the same transactions with grouped order fees (if there are).
   */
  private TransactionReportBean[] groupOrderFees(TransactionReportBean[] beans)
  {
    // A null or empty array, or grouping turned off, returns the input unchanged.
    if (beans != null &&
        beans.length > 0 &&
        isOrderFeesGrouped)
    {
      try
      {
        List<TransactionReportBean> list = new ArrayList<TransactionReportBean>(Arrays.asList(beans));
        HashMap<Integer, List<TransactionReportBean>> orderFees = new HashMap<Integer, List<TransactionReportBean>>();

        for (TransactionReportBean b : list)
        {
          // Only ORDER_FEE entries with an order id are grouped; fees without one stay as separate
          // entries.
          if (b.getTransactionType() != null &&
              b.getTransactionType() == TransactionType.ORDER_FEE)
          {
            Integer orderId = b.getOrderID();

            if (orderId != null)
            {
              if (!orderFees.containsKey(orderId))
              {
                orderFees.put(orderId, new ArrayList<TransactionReportBean>());
              }
              
              orderFees.get(orderId).add(b);
            }
          }
        }

        // HashMap order decides the sequence in which merged entries are appended, and each one
        // goes after the remaining transactions.
        for (Integer orderId : orderFees.keySet())
        {
          List<TransactionReportBean> orderList = orderFees.get(orderId);

          if (orderList != null)
          {
            list.removeAll(orderList);

            if (orderList.size() == 1)
            {
              list.add(orderList.get(0));
            }
            else if (orderList.size() > 1)
            {
              // Null amounts count as zero: fees of 100, null and 250 give 350.
              Long summedAmount = new Long(0);
              // The first fee is reused as the merged entry: its other fields are kept and its
              // amount is overwritten in place, which the input array also sees since it holds the
              // same object.
              TransactionReportBean newBean = orderList.get(0);
              
              for (TransactionReportBean b : orderList)
              {
                if (b.getAmount() != null)
                {
                  summedAmount += b.getAmount();
                }
              }
              
              newBean.setAmount(summedAmount);
              
              list.add(newBean);
            }
          }
        }
        beans = list.toArray(new TransactionReportBean[] {});
      }
      catch (Exception e)
      {
        // On any failure the error is printed and the ungrouped input array is returned.
        e.printStackTrace(System.err);
        System.out.println();
      }
    }

    return beans;
  }

}
