/*
 * Keeps the driver's list of future orders, refreshed by asynchronous downloads and split on
 * request into driver-owned and not-reserved orders. Server pushes into newDataFromServer compare
 * a server value with the stored ordersHash and start a download only when it changed or the list
 * is empty. Each download gets a fresh request UUID, and callbacks carrying any other UUID are
 * dropped, so stop() or a newer download silently discards older responses. The listener hears of
 * changes only once it is set and notifying is switched on.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.future_orders;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.google.inject.name.Named;
import com.soltadex.core.lib.api.sound.ISound;
import com.soltadex.core.lib.api.sound.ISoundEntity;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.garnovan.taxi.android.driver.lib.api.future_orders.IFutureOrdersDataChange;
import com.garnovan.taxi.android.driver.lib.api.future_orders.IFutureOrdersProcess;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.FutureOrdersDownloadTask;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.FutureOrderWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;

@Singleton
/**
 * process for model of future orders
 */
public class FutureOrdersProcess implements IFutureOrdersProcess {

	/**
	 * object for synchronization
	 */
	private static final Object ORDER_MUTEX = new Object();

	/**
	 * play sound
	 */
	private ISound soundPlayer = null;

	/**
	 * correct proxy
	 */
	private DriverServiceProxy proxy = null;

	/**
	 * all future orders
	 */
	private List<FutureOrderWrapper> allFutureOrders = Collections.synchronizedList(new ArrayList<FutureOrderWrapper>());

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
	private IFutureOrdersDataChange dataChangeListener = null;

	/**
	 * is meke notify listener
	 */
	private boolean isNotifyDataChangeListener = false;

	/**
	 * are future orders enabled
	 */
	private boolean isProccessEnabled = true;

	/**
	 * future orders sound
	 */
	private ISoundEntity soundFutureOrders = null;

	/**
	 * uuid of request
	 */
	private UUID futureOrderRequestUUID = UUID.randomUUID();

	/**
	 * callback after future orders download
	 */
	private ITaskOnComplete<List<FutureOrderWrapper>> futureOrdersCallback = new ITaskOnComplete<List<FutureOrderWrapper>>() {

		@Override
		public void onComplete(final List<FutureOrderWrapper> wrappers, final UUID uuid) {
			// Drops results of a superseded request, for example one started before stop() or
			// before a newer download.
			if (!futureOrderRequestUUID.equals(uuid)) {
				return;
			}
			// The list is replaced, not merged, and the sound plays on every accepted download.
			synchronized (ORDER_MUTEX) {
				clearData();
				allFutureOrders.addAll(wrappers);
				playSound();
			}
			// Notifies outside the lock so listener work does not hold up other threads waiting on
			// the mutex.
			notifyListener();
		}

		@Override
		public void onError(final Throwable e, final UUID uuid) {
			if (!futureOrderRequestUUID.equals(uuid)) {
				return;
			}
			// Resetting to -2 forces a retry: if 57 was stored at the download and it failed, the
			// next call with (3, 57) sees 57 != -2 and downloads again.
			ordersHash = -2;
		}
	};

	/**
	 * CTOR - dependencies that are injected!
	 * 
	 * @param soundPlayer
	 * @param proxy
	 * @param soundFutureOrders
	 */
	@Inject
	public FutureOrdersProcess(final ISound soundPlayer, final DriverServiceProxy proxy, @Named("FUTURE_ORDERS_SOUND") final ISoundEntity soundFutureOrders) {

		this.soundPlayer = soundPlayer;
		this.proxy = proxy;
		this.soundFutureOrders = soundFutureOrders;
	}

	@Override
	public void setNotifyDataChangeListener(final boolean isNotifyDataChangeListener) {

		this.isNotifyDataChangeListener = isNotifyDataChangeListener;

		// Turning notification on pushes the current state at once, since changes made while it
		// was off were not reported.
		if (isNotifyDataChangeListener) {
			notifyListener();
		}
	}

	@Override
	public void start() {

		synchronized (ORDER_MUTEX) {
			clearData();
		}

		ordersHash = -2;

		// When disabled, the list is still cleared, but nothing is downloaded and the process
		// stays stopped.
		if (!isProccessEnabled) {
			isStarted = false;
			return;
		}

		isStarted = true;

		downloadFutureOrders();
	}

	@Override
	public void stop() {

		synchronized (ORDER_MUTEX) {
			clearData();
		}

		isStarted = false;
		// A new UUID invalidates any download still running, so its late result cannot refill the
		// list.
		futureOrderRequestUUID = UUID.randomUUID();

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
	public void newDataFromServer(final int newOrdercount, final int fareCalculatedOrders) {

		// While disabled or stopped, every call clears and notifies, even if nothing had changed.
		if (!isProccessEnabled || !isStarted) {
			synchronized (ORDER_MUTEX) {
				clearData();
			}
			ordersHash = -2;
			notifyListener();
			return;
		}

		if (newOrdercount <= 0) {
			// A zero count clears once per server value: (0, 12) clears, notifies and stores 12,
			// and a repeated (0, 12) does nothing.
			if (ordersHash != fareCalculatedOrders) {
				synchronized (ORDER_MUTEX) {
					clearData();
				}
				ordersHash = fareCalculatedOrders;
				notifyListener();
			}
		}
		else {
			// Also downloads when the value is unchanged but the list is empty: after (0, 12), a
			// call with (2, 12) still fetches.
			if (ordersHash != fareCalculatedOrders || (newOrdercount > 0 && allFutureOrders.size() == 0)) {
				// Stored before the result arrives; onError puts back -2 if the download fails.
				ordersHash = fareCalculatedOrders;
				downloadFutureOrders();
			}
		}

	}

	@Override
	public boolean isProccessEnabled() {

		return isProccessEnabled;
	}

	@Override
	public List<FutureOrderWrapper> getNotReservedFutureOrders() {

		// Returns a new list, so callers can iterate it without holding the mutex.
		final List<FutureOrderWrapper> result = new ArrayList<FutureOrderWrapper>();

		synchronized (ORDER_MUTEX) {
			for (final FutureOrderWrapper order : allFutureOrders) {
				if (!order.isDriverOrder()) {
					result.add(order);
				}
			}
		}

		return result;
	}

	@Override
	public List<FutureOrderWrapper> getDriverFutureOrders() {

		final List<FutureOrderWrapper> result = new ArrayList<FutureOrderWrapper>();

		synchronized (ORDER_MUTEX) {
			for (final FutureOrderWrapper order : allFutureOrders) {
				if (order.isDriverOrder()) {
					result.add(order);
				}
			}
		}

		return result;
	}

	@Override
	public void setDataChangeListener(final IFutureOrdersDataChange listener) {

		this.dataChangeListener = listener;

		// A newly set listener is notified immediately, if notifying is on.
		notifyListener();
	}

	/**
	 * calculate hash
	 * 
	 * @param orderSet
	 * @return
	 */
	private synchronized int calculateHash(final Set<Integer> orderSet) {

		String toHash = "";

		for (final Integer i : orderSet) {
			toHash += i;
		}

		return toHash.hashCode();
	}

	/**
	 * notify listener
	 */
	private void notifyListener() {

		if (dataChangeListener != null && isNotifyDataChangeListener) {
			dataChangeListener.dataChanged();
		}
	}

	/**
	 * download future orders
	 */
	private void downloadFutureOrders() {

		futureOrderRequestUUID = UUID.randomUUID();
		new FutureOrdersDownloadTask(proxy, futureOrdersCallback, futureOrderRequestUUID).execute(2);
	}

	/**
	 * play sound
	 */
	private void playSound() {

		if (soundPlayer != null && soundFutureOrders != null) {
			soundPlayer.play(soundFutureOrders, false);
		}
	}

	/**
	 * clear data
	 */
	private void clearData() {

		allFutureOrders.clear();
	}

}
