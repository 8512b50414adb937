package com.garnovan.easytaxi.tools;

import com.garnovan.easytaxi.datamodel.Tariff;
import com.garnovan.easytaxi.services.mappmodel.TariffMeasurableBean;
import com.garnovan.easytaxi.services.mappmodel.TariffOrderBean;

import java.util.Date;
import java.util.LinkedList;

/**
 * Turns a tariff into the snapshot an order carries.
 */
public class TariffHelper {

	/**
	 * The order gets its own list of the tariff's measurables. The date is the time of the order;
	 * a Tariff holds no time-dependent prices, so every date gives the same snapshot.
	 */
	public static TariffOrderBean getOrderTariff(Tariff tariff, Date date) {
		TariffOrderBean bean = new TariffOrderBean();
		bean.setMinPrice(tariff.getMinPrice());
		bean.setPriceDiscounts(tariff.getPriceDiscounts());
		bean.setTotalFAC(tariff.getTotalFAC());
		bean.setAdditionalAmount(tariff.getAdditionalAmount());
		bean.setMeasurables(new LinkedList<TariffMeasurableBean>(tariff.getMeasurables()));
		return bean;
	}
}
