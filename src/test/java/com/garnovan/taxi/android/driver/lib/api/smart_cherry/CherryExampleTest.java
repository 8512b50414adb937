/*
 * Runs CherryManagement against Robolectric's Bluetooth shadows, with SmartCherryDevice writing
 * frames into the socket's input and reading what the app writes. The main looper only moves when
 * the test calls idle or idleFor. awaitEvents and awaitPing idle it and poll until the listener's
 * events or the ping task's flag catch up, failing after ten seconds. The first test steps through
 * two answered pings and one unanswered ping, then checks the events, the final state and the ack
 * count. The second test holds connect open, disconnects meanwhile, and requires no events,
 * STATE_NONE and an unconnected socket.
 */
package com.garnovan.taxi.android.driver.lib.api.smart_cherry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Looper;

import com.garnovan.taxi.android.driver.lib.api.smart_cherry.device.SmartCherryDevice;
import com.google.inject.AbstractModule;
import com.soltadex.core.lib.guice.GuiceIngector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * The Smart Cherry example: CherryManagement connects to a paired device on Robolectric's
 * Bluetooth shadows, whose socket is played by the SmartCherryDevice stand-in. The listener prints
 * the connect, the PIO states the device reports and the disconnect once it stops answering pings.
 * Run with: mvn -q test -Dtest=CherryExampleTest
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CherryExampleTest {

	private static final String ADDRESS = "00:11:22:33:44:55";

	private final List<String> events = new ArrayList<>();
	/**
	 * The test moves the ping schedule forward with idleFor on this looper, 5 s at a time.
	 */
	private final ShadowLooper main = shadowOf(Looper.getMainLooper());

	private final ICherryEvents listener = new ICherryEvents() {
		@Override
		public void onConnect() {
			event("connected");
		}

		@Override
		public void onDisconnect() {
			event("disconnected");
		}

		@Override
		public void onConnectFailed() {
			event("connect failed");
		}

		@Override
		public void onDeviceNotFound() {
			event("device not found");
		}

		@Override
		public void onIoStateChange(int pio, CherryIoState state, long counter, long time) {
			event("PIO " + pio + " " + state + " counter " + counter);
		}

		@Override
		public void onCounterChange(int counter, CherryIoState state, long period, long cnt) {
			event("counter " + counter + " " + state);
		}

		@Override
		public void onUARTData(byte[] data) {
			event("UART " + new String(data));
		}
	};

	@Test
	public void reportsInputsAndDropsADeviceThatStopsAnsweringPings() throws Exception {
		BluetoothSocket socket = pairDevice();
		BluetoothDevice paired = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
		// The stand-in plays the socket's far end.
		final SmartCherryDevice device = new SmartCherryDevice(shadowOf(socket).getOutputStreamSink(),
				shadowOf(socket).getInputStreamFeeder(), 2);

		CherryManagement cherry = new CherryManagement(listener);
		System.out.println("connect " + ADDRESS + " (" + paired.getName() + ", paired)");
		cherry.connect(ADDRESS);
		// Waits for "connected" before starting the device. The device's first frames then bring
		// two more events, the initial states of PIO 0 and PIO 1, for three in all.
		awaitEvents(1);
		device.start();
		awaitEvents(3);
		System.out.println("device: PIO 1 goes high");
		// Raising PIO 1 produces the fourth event, "PIO 1 HIGH counter 1".
		device.setInput(1, true);
		awaitEvents(4);
		for (int ping = 1; ping <= 2; ping++) {
			// Each 5 s step sends one ping, and awaitPing returns only once the device's answer
			// has set the ping task's answered flag.
			main.idleFor(Duration.ofSeconds(5));
			awaitPing(cherry, device, ping, true);
			System.out.println("5 s: ping " + ping + " answered");
		}
		System.out.println("device stops answering");
		// From here on the device gives no answers, so the third ping leaves the answered flag
		// false.
		device.hang();
		main.idleFor(Duration.ofSeconds(5));
		awaitPing(cherry, device, 3, false);
		System.out.println("5 s: ping 3 unanswered");
		// Another 5 s with ping 3 still unanswered ends the link: "disconnected" is the last event
		// and the state returns to STATE_NONE.
		main.idleFor(Duration.ofSeconds(5));
		System.out.println("5 s: state " + cherry.getState() + ", the app acked " + device.acks() + " reports");
		device.stop();

		assertEquals(Arrays.asList("connected", "PIO 0 LOW counter 0", "PIO 1 LOW counter 0",
				"PIO 1 HIGH counter 1", "disconnected"), events);
		assertEquals(CherryManagement.STATE_NONE, cherry.getState());
		// Three acks, as many as there are PIO reports in the event list.
		assertEquals(3, device.acks());
	}

	@Test
	public void disconnectDuringConnectClosesTheSocket() throws Exception {
		BluetoothSocket socket = pairDevice();
		// blockConnect holds the connecting thread inside connect until unblockConnect, which
		// opens the window in which disconnect is called.
		shadowOf(socket).blockConnect();
		CherryManagement cherry = new CherryManagement(listener);
		// Threads are snapshotted before connect so that newThread picks the thread this connect
		// started, not one left over from another test.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		cherry.connect(ADDRESS);
		final Thread connecting = newThread(before, "smart cherry");
		await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// WAITING means the thread is parked in the blocked connect, so the disconnect
				// below really happens during the connect.
				return connecting.getState() == Thread.State.WAITING;
			}
		});
		main.idle();
		cherry.disconnect();
		shadowOf(socket).unblockConnect();
		// The wait is bounded at 2 s, since the thread should end once its connect is unblocked.
		connecting.join(2000);
		// Runs anything the connect thread posted, so any event it queued after disconnect would
		// show up in the list checked below.
		main.idle();

		assertEquals(Collections.emptyList(), events);
		assertEquals(CherryManagement.STATE_NONE, cherry.getState());
		// The socket must not be left connected once the late connect has returned after
		// disconnect.
		assertFalse(socket.isConnected());
	}

	/**
	 * Pairs the device and gives the RFCOMM socket that Robolectric hands out for every connection.
	 */
	private static BluetoothSocket pairDevice() throws Exception {
		// The host app's injector, through which SCSPEventHandler logs a lost link.
		GuiceIngector.getInstance().createInjector(new AbstractModule() {
			@Override
			protected void configure() {
			}
		});
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		BluetoothDevice paired = adapter.getRemoteDevice(ADDRESS);
		shadowOf(paired).setName("Smart Cherry");
		// The device is marked bonded and placed in the adapter's bonded set, so it is among the
		// devices the adapter reports as paired.
		shadowOf(paired).setBondState(BluetoothDevice.BOND_BONDED);
		shadowOf(adapter).setBondedDevices(Collections.singleton(paired));
		// 00001101-0000-1000-8000-00805F9B34FB is the standard Serial Port Profile UUID.
		return paired.createRfcommSocketToServiceRecord(
				UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
	}

	private static Thread newThread(Set<Thread> before, String name) {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// Only a thread with that name that was not in the snapshot counts.
			if (name.equals(thread.getName()) && !before.contains(thread)) {
				return thread;
			}
		}
		throw new AssertionError("no thread " + name);
	}

	private void event(String event) {
		System.out.println("listener: " + event);
		events.add(event);
	}

	/** Runs the main looper until the device's frames have brought in that many events. */
	private void awaitEvents(final int count) throws Exception {
		await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				main.idle();
				return events.size() >= count;
			}
		});
	}

	/**
	 * Runs the main looper until the device has had that many pings and the last one's answer, if
	 * the device gives one, has reached CherryManagement's ping task.
	 */
	private void awaitPing(CherryManagement cherry, final SmartCherryDevice device, final int pings,
			final boolean answered) throws Exception {
		// answered is read by reflection. getDeclaredField looks only at pTask's runtime class and
		// not at its superclasses.
		final Field field = cherry.pTask.getClass().getDeclaredField("answered");
		field.setAccessible(true);
		await(new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				main.idle();
				// Both the ping count and the flag must match, so the wait cannot end on an
				// earlier or a later ping.
				return device.pings() == pings && field.getBoolean(cherry.pTask) == answered;
			}
		});
	}

	/**
	 * Polls every 10 ms and fails with "timed out" after 10 s. The condition is checked first, so
	 * a condition that is already true returns at once.
	 */
	private static void await(Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!done.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
	}
}
