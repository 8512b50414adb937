/*
 * Stand-in for the Smart Cherry device, the Bluetooth serial box whose PIO inputs the app's
 * smart_cherry package reads (the hardware is not in this tree and can't be had). It is no part of
 * the app: it plays the device's end of one serial link, given as two streams, and speaks SCSP
 * frames as the app's SCSPParser reads them and its SCSProtocol writes them:
 * "*SCSP#" + 4 hex id + '@' + 8 hex time + '(' + 4-char type + (" " + 2 hex)* + ")\r\n".
 *
 *   start()                 reads the app's frames; each one but a RACK (a PING among them) is
 *                           answered by a RACK with its id and 00; sends a state report (STAN:
 *                           pio << 4 | level, 4-byte change counter) of every input
 *   setInput(pio, high)     the input changes: a STAC (as STAN, then a 2-byte count of changes)
 *   hang()                  the device stops answering and sends nothing more; the link stays open
 *   pings(), acks()         PINGs received, and the app's positive RACKs for the device's frames
 *   stop()                  closes the device's end
 */
package com.garnovan.taxi.android.driver.lib.api.smart_cherry.device;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmartCherryDevice {

	private static final Pattern FRAME = Pattern.compile(
			"\\*SCSP#([0-9a-fA-F]{4,})@[0-9a-fA-F]{8}\\((.{4})((?: [0-9a-fA-F]{2})*)\\)\r");

	private final InputStream fromApp;
	private final OutputStream toApp;
	private final boolean[] inputs;
	private final int[] counters;
	private final long born = System.currentTimeMillis();
	private int packetId = 0;
	private volatile boolean answering = true;
	private volatile int pings = 0;
	private volatile int acks = 0;
	private Thread reader;

	public SmartCherryDevice(InputStream fromApp, OutputStream toApp, int pios) {
		this.fromApp = fromApp;
		this.toApp = toApp;
		inputs = new boolean[pios];
		counters = new int[pios];
	}

	public void start() {
		reader = new Thread(new Runnable() {
			@Override
			public void run() {
				read();
			}
		}, "smart cherry device");
		reader.setDaemon(true);
		reader.start();
		for (int pio = 0; pio < inputs.length; pio++) {
			report("STAN", pio, "");
		}
	}

	public synchronized void setInput(int pio, boolean high) {
		if (inputs[pio] == high) {
			return;
		}
		inputs[pio] = high;
		counters[pio]++;
		report("STAC", pio, String.format(Locale.US, " %02x %02x", counters[pio] >>> 8 & 0xff, counters[pio] & 0xff));
	}

	public void hang() {
		answering = false;
	}

	public int pings() {
		return pings;
	}

	public int acks() {
		return acks;
	}

	public void stop() {
		answering = false;
		reader.interrupt();
		try {
			toApp.close();
		} catch (IOException e) {
			// already closed
		}
	}

	private synchronized void report(String type, int pio, String more) {
		int c = counters[pio];
		send(type, String.format(Locale.US, " %02x %02x %02x %02x %02x", pio << 4 | (inputs[pio] ? 1 : 0),
				c >>> 24 & 0xff, c >>> 16 & 0xff, c >>> 8 & 0xff, c & 0xff) + more);
	}

	private synchronized void send(String type, String data) {
		if (!answering) {
			return;
		}
		int seconds = (int) ((System.currentTimeMillis() - born) / 1000);
		String frame = String.format(Locale.US, "*SCSP#%04x@%08x(%s%s)\r\n", ++packetId & 0xffff, seconds, type, data);
		try {
			toApp.write(frame.getBytes("US-ASCII"));
			toApp.flush();
		} catch (IOException e) {
			answering = false;
		}
	}

	private void read() {
		StringBuilder line = new StringBuilder();
		try {
			for (int b; (b = fromApp.read()) != -1; ) {
				if (b != '\n') {
					line.append((char) b);
					continue;
				}
				Matcher m = FRAME.matcher(line.toString());
				line.setLength(0);
				if (!m.matches()) {
					continue;
				}
				int id = Integer.parseInt(m.group(1), 16) & 0xffff;
				String type = m.group(2);
				if (type.equals("RACK")) {
					if (m.group(3).endsWith(" 00")) {
						acks++;
					}
					continue;
				}
				if (type.equals("PING")) {
					pings++;
				}
				send("RACK", String.format(Locale.US, " %02x %02x 00", id >> 8, id & 0xff));
			}
		} catch (IOException e) {
			// the link is gone or the device was stopped
		}
	}
}
