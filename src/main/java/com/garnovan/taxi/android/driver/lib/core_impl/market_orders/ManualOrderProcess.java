package com.garnovan.taxi.android.driver.lib.core_impl.market_orders;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.google.inject.name.Named;
import com.soltadex.core.lib.api.sound.ISound;
import com.soltadex.core.lib.api.sound.ISoundEntity;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api.ticker.ITicker;
import com.soltadex.core.lib.api.ticker.TickListener;
import com.garnovan.easytaxi.services.mappmodel.driver.ManDispOrderIDListBean;
import com.garnovan.taxi.android.driver.lib.api.market_orders.IManualOrderDataChange;
import com.garnovan.taxi.android.driver.lib.api.market_orders.IManualOrderProcess;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.ManualOrdersDownloadTask;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.ManualOrdersGetIdsTask;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.MarketOrder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Singleton, so the order map, hash and both request ids are shared by every caller.
 */
@Singleton
/**
 * proccess for manual market order
 */
public class ManualOrderProcess implements TickListener, IManualOrderProcess {

	/**
	 * mutex for lock
	 */
	private static final Object ORDER_MUTEX = new Object();

	/**
	 * sound player
	 */
	private ISound soundPlayer = null;

	/**
	 * ticker
	 */
	private ITicker ticker = null;

	/**
	 * correct proxy
	 */
	private DriverServiceProxy proxy = null;

	/**
	 * all market orders
	 */
	private Map<Integer, MarketOrder> orders = Collections.synchronizedMap(new HashMap<Integer, MarketOrder>());

	/**
	 * hash of last orders
	 */
	private int ordersHash = -2;

	/**
	 * is process started
	 */
	private boolean isStarted = false;

	/**
	 * listener for data change
	 */
	private IManualOrderDataChange dataChangeListener = null;

	/**
	 * is meke notify listener
	 */
	private boolean isNotifyDataChangeListener = false;

	/**
	 * are manual orders enabled
	 */
	private boolean isProccessEnabled = true;

	/**
	 * new market order sound
	 */
	private ISoundEntity soundNewMarketOrder = null;

	/**
	 * uuid of manual order download request
	 */
	private UUID manualorderRequestUUID = UUID.randomUUID();

	/**
	 * uuid of order ids request
	 */
	private UUID manualOrderIdsRequestUUID = UUID.randomUUID();

	/**
	 * callback after orderids download
	 */
	private ITaskOnComplete<ManDispOrderIDListBean> manualOrderIdsCallback = new ITaskOnComplete<ManDispOrderIDListBean>() {

		@Override
		public void onComplete(final ManDispOrderIDListBean result, final UUID uuid) {
			// Only the reply to the latest ids request is applied.
			if (!manualOrderIdsRequestUUID.equals(uuid)) {
				return;
			}
			synchronized (ORDER_MUTEX) {
				// A null result or an empty id set clears all orders and resets the hash.
				if (result != null && result.getOrderIDSet().size() > 0) {

					// This is the result's own set; removeAll below changes it in place.
					final Set<Integer> newIDSet = result.getOrderIDSet();

					// when new hash deffers from hash
					final int newHash = calculateHash(newIDSet);
					if (newHash != ordersHash) {
						// The hash is stored before the details arrive. If that download fails,
						// the hash is reset so the same id set is requested again.
						ordersHash = newHash;

						// clear orders with orderids that are not in newIDSet
						orders.keySet().retainAll(newIDSet);

						// remove orderids from new set when we have info from
						// server for that ids
						newIDSet.removeAll(orders.keySet());
						// Listeners first see orders whose ids were dropped; new orders follow
						// when their details arrive.
						notifyListener();

						// if there are any new orderids whoch we dont have yet
						// information from server - download data
						if (!newIDSet.isEmpty()) {
							// Only ids without stored details are requested.
							final ManDispOrderIDListBean newIDs = new ManDispOrderIDListBean();
							newIDs.getOrderIDSet().addAll(newIDSet);
							manualorderRequestUUID = UUID.randomUUID();
							new ManualOrdersDownloadTask(newIDs, proxy, manualOrdersCallback, manualorderRequestUUID).execute(2);
						}
					}
				}
				else {
					ordersHash = -2;
					// clear all when order data are empty
					orders.clear();
					notifyListener();
				}
			}
		}

		@Override
		public void onError(final Throwable e, final UUID uuid) {

			// A failed ids request leaves orders and hash unchanged.
			if (!manualOrderIdsRequestUUID.equals(uuid)) {
				return;
			}
		}
	};

	/**
	 * callback after orders download
	 */
	private ITaskOnComplete<List<MarketOrder>> manualOrdersCallback = new ITaskOnComplete<List<MarketOrder>>() {

		@Override
		public void onComplete(final List<MarketOrder> result, final UUID uuid) {
			if (!manualorderRequestUUID.equals(uuid)) {
				return;
			}
			// One sound per batch, and only if at least one order id was not stored yet. Orders
			// already stored keep their existing object.
			boolean isPlay = false;
			synchronized (ORDER_MUTEX) {
				for (final MarketOrder order : result) {
					if (!orders.containsKey(order.getOrderID())) {
						isPlay = true;
						orders.put(order.getOrderID(), order);
					}
				}

				// play sound when there are new market orders
				if (isPlay) {
					playSound();
				}
			}
			// Listeners are notified even when the batch added nothing.
			notifyListener();
		}

		@Override
		public void onError(final Throwable e, final UUID uuid) {
			// A failed details request leaves the stored orders unchanged.
			if (!manualorderRequestUUID.equals(uuid)) {
				return;
			}
			synchronized (ORDER_MUTEX) {
				ordersHash = -2;
			}
		}
	};

	/**
	 * CTOR - dependencies that are injected!
	 * 
	 * @param soundPlayer
	 * @param ticker
	 * @param proxy
	 * @param soundNewOrder
	 */
	@Inject
	public ManualOrderProcess(final ISound soundPlayer, final ITicker ticker, final DriverServiceProxy proxy, @Named("MARKET_ORDER_NEW_ORDER_SOUND") final ISoundEntity soundNewOrder) {
		this.soundPlayer = soundPlayer;
		this.ticker = ticker;
		this.proxy = proxy;
		this.soundNewMarketOrder = soundNewOrder;
	}

	@Override
	public void setNotifyDataChangeListener(final boolean isNotifyDataChangeListener) {

		this.isNotifyDataChangeListener = isNotifyDataChangeListener;

		if (isNotifyDataChangeListener) {
			notifyListener();
		}
	}

	@Override
	public void start() {
		// Clear the orders and reset the hash, then start the ticker before the first ids request,
		// so expiry checks run from the beginning.
		synchronized (ORDER_MUTEX) {
			orders.clear();
		}

		ordersHash = -2;

		if (!isProccessEnabled) {
			isStarted = false;
			return;
		}

		isStarted = true;

		manageTicking(true);

		getManualOrdersIds();
	}

	@Override
	public void stop() {
		synchronized (ORDER_MUTEX) {
			orders.clear();
		}

		isStarted = false;
		manualOrderIdsRequestUUID = UUID.randomUUID();
		manualorderRequestUUID = UUID.randomUUID();

		// The hash is not reset here; start resets it.
		manageTicking(false);

		notifyListener();
	}

	@Override
	public boolean isStarted() {

		return isStarted;
	}

	@Override
	public void s2dmConnected() {

		if (!isStarted) {
			start();
		}

	}

	@Override
	public void s2dmDisconnected() {

		if (isStarted) {
			stop();
		}
	}

	@Override
	public int getManualOrdersCount() {

		synchronized (ORDER_MUTEX) {
			// Reports 0 while stopped, whatever the map holds.
			return isStarted ? orders.size() : 0;
		}
	}

	@Override
	public void newDataFromServer(final int newOrdercount, final int fareCalculatedOrders) {

		// Unlike future orders, updates received while not running are ignored and nothing is
		// cleared.
		if (!isProccessEnabled || !isStarted) {
			return;
		}

		if (newOrdercount <= 0) {
			if (ordersHash != fareCalculatedOrders) {
				synchronized (ORDER_MUTEX) {
					orders.clear();
				}
				ordersHash = -2;
				notifyListener();
			}
		}
		else {
			// Only the ids are fetched here; the ids callback stores the new hash.
			if (ordersHash != fareCalculatedOrders) {
				getManualOrdersIds();
			}
		}

	}

	@Override
	public boolean isProccessEnabled() {

		return isProccessEnabled;
	}

	/**
	 * calculate hash
	 * 
	 * @param orderSet
	 * @return
	 */
	private synchronized int calculateHash(final Set<Integer> orderSet) {

		// Ids are joined without a separator, in the set's iteration order. For example, {4, 17}
		// gives "417" or "174".
		String toHash = "";

		for (final Integer i : orderSet) {
			toHash += i;
		}

		return toHash.hashCode();
	}

	@Override
	public void onTick() {

		boolean isSendUpdate = false;

		synchronized (ORDER_MUTEX) {
			// Expired ids are collected first and removed after the loop, so the key set is not
			// changed while it is being iterated.
			final Set<Integer> keysToRemove = new HashSet<Integer>();
			final Set<Integer> keys = orders.keySet();

			MarketOrder order = null;

			// remove orders that are expired
			for (final Integer orderID : keys) {
				order = orders.get(orderID);
				if (order != null && order.isExpired()) {
					keysToRemove.add(orderID);
					isSendUpdate = true;
				}
			}
			// Removing from the keySet view also removes the entries from the map.
			keys.removeAll(keysToRemove);
		}

		if (isSendUpdate) {
			notifyListener();
		}
	}

	/**
	 * notify listener
	 */
	private void notifyListener() {

		if (dataChangeListener != null && isNotifyDataChangeListener) {
			// The listener receives a copy of the orders from getOrders.
			dataChangeListener.dataChanged(getOrders());
		}
	}

	/**
	 * switches ticking on/off
	 * 
	 * @param isMarkedOrders
	 */
	private void manageTicking(final boolean isMarkedOrders) {

		// The ticker is called only when its state must change, so repeated start or stop calls do
		// not register or unregister twice.
		if (isMarkedOrders && !ticker.isTicking(this)) {
			ticker.startTicking(this);
		}
		else if (!isMarkedOrders && ticker.isTicking(this)) {
			ticker.stopTicking(this);
		}
	}

	/**
	 * download manual order ids
	 */
	private void getManualOrdersIds() {

		manualOrderIdsRequestUUID = UUID.randomUUID();
		new ManualOrdersGetIdsTask(proxy, manualOrderIdsCallback, manualOrderIdsRequestUUID).execute(2);
	}

	@Override
	public List<MarketOrder> getOrders() {

		synchronized (ORDER_MUTEX) {
			// The copy is made under the mutex, so callers cannot change the map through it.
			return new ArrayList<MarketOrder>(orders.values());
		}

	}

	@Override
	public void setDataChangeListener(final IManualOrderDataChange listener) {

		this.dataChangeListener = listener;

		notifyListener();
	}

	/**
	 * play sound
	 */
	private void playSound() {

		if (soundPlayer != null && soundNewMarketOrder != null) {
			soundPlayer.play(soundNewMarketOrder, false);
		}
	}

}
