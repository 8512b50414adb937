package com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver;

/**
 * Stores a value with its creation time, and the value stays current for 5 * 60 * 1000 = 300000
 * ms.
 */
public class DataHolder<DataType> {

	/**
	 * Время в миллисекундах, по прошествии которого данные перестают быть актуальными.
	 */
	private final static int BALANCE_DOWNLOAD_TIME = 5 * 60 * 1000;

	/**
	 * Момент времени получения данных.
	 */
	private long mTimestamp = 0;
	
	/**
	 * Данные.
	 */
	private DataType mData = null;
	
	/**
	 * Конструктор.
	 * @param data Данные.
	 */
	public DataHolder(DataType data) {
		mTimestamp = System.currentTimeMillis();
		mData = data;
	}
	
	/**
	 * Метод определяет актуальны ли данные.
	 * @return Возвращает true, если актуальны и false, если нет.
	 */
	public boolean isUpToDate() {
		// Null data is never current, and data exactly 300000 ms old already counts as stale.
		return (mData != null) && (System.currentTimeMillis() - mTimestamp < BALANCE_DOWNLOAD_TIME);
	}
	
	/**
	 * Метод возвращает данные.
	 * @return Данные.
	 */
	public DataType getData() {
		// Returns the data even when it is stale, so check isUpToDate first.
		return mData;
	}
}
