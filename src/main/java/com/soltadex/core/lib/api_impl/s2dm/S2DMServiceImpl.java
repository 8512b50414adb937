/*
 * Keeps a line-based TCP session with the S2DM server, logging in as a client or a driver and
 * reconnecting after failures. connect starts a ReconnectThread, which opens the socket, logs in,
 * starts a daemon receiver thread, and then drains outQueue to the socket; connect blocks until
 * that worker signals on outQueue. Any thread can enqueue outgoing lines, while the latest driver
 * position is held in a single slot and written before the next dequeued message. A ticker
 * callback sends pings when inbound traffic goes quiet and forces a reconnect once the disconnect
 * timeout has passed. Logout queues a logout line and a poison marker, which ends the sender loop.
 */
package com.soltadex.core.lib.api_impl.s2dm;

import android.util.Log;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.google.inject.name.Named;
import com.soltadex.core.lib.api.IConfigProvider;
import com.soltadex.core.lib.api.s2dm.S2DMListener;
import com.soltadex.core.lib.api.s2dm.S2DMLoginType;
import com.soltadex.core.lib.api.s2dm.S2DMLogoutListener;
import com.soltadex.core.lib.api.s2dm.S2DMService;
import com.soltadex.core.lib.api.ticker.ITicker;
import com.soltadex.core.lib.api.ticker.TickListener;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.garnovan.easytaxi.s2dm.Message;
import com.garnovan.easytaxi.s2dm.Message.MessageType;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.concurrent.LinkedBlockingQueue;

@Singleton
public class S2DMServiceImpl implements S2DMService {

	public static final String HISTORY_DATA_REMAINDER = "#pos_trace";
	public static final String HISTORY_DATA_TAG = "~";

	private enum LoginReasons {
		LOGIN_ON_CONNECT, // Connecting to server
		LOGIN_RECONNECT_NO_IN_MESSAGES, // there is no in messages for a
		// specified time.
		LOGIN_RECONNECT_WRITE_INTERRUPT_EXCEPTION, LOGIN_RECONNECT_WRITE_IO_EXCEPTION, LOGIN_RECONNECT_READ_IO_EXCEPTION
	}

	/**
	 * Compared by reference in sendMessages; it wakes the sender so a pending position gets
	 * written, and is itself never written.
	 */
	private final static String UNBLOCK_QUEUE = "UNBLOCK_QUEUE";
	/**
	 * Also compared by reference, so a ping built elsewhere with the same text does not end the
	 * session.
	 */
	private final static String POISON_MESSAGE = new Message("", MessageType.CMN_PING).toString();

	/**
	 * Guards reportPositionMessage between callers of reportPossition and the sender thread.
	 */
	private final static Object POSITION_MUTEX = new Object();

	private boolean isSendLoginTraceData = false;

	private LoginReasons mLoginReason = LoginReasons.LOGIN_ON_CONNECT;

	private ITicker ticker = null;

	private ReconnectThread reconnectThread = null;

	private S2DMListener listener = null;

	private S2DMLogoutListener logoutListener = null;

	private boolean connected = false;
	private boolean connectionAlive = false;
	private S2DMLoginType loginType = null;

	private String userName = null;
	private String password = null;
	private String host = null;
	private int port = 0;

	/**
	 * Outgoing lines in FIFO order; its monitor also serves the wait/notify handshake between
	 * connect and the worker.
	 */
	LinkedBlockingQueue<String> outQueue = new LinkedBlockingQueue<String>();

	/**
	 * Only the newest position is kept; a newer report replaces one that has not been sent yet.
	 */
	private String reportPositionMessage = null;
	private Boolean isSendHistoriacalPosition = false;

	private volatile S2DMConfig mConfig = new S2DMConfig();

	private long id = 0;

	/**
	 * On each tick while connected, it measures the silence since the last received line. A
	 * silence between the start and stop ping times (15 s to 17 s by default) sends a ping and
	 * arms issueReconnect; a silence beyond the disconnect timeout (30 s by default) forces a
	 * reconnect only if a ping was sent first. With the defaults, a 16 s silence sends a ping, and
	 * at 31 s the worker is dropped with reconnect on.
	 */
	TickListener tickListener = new TickListener() {
		private boolean issueReconnect = false;

		@Override
		public void onTick() {
			// Send reconnect detection only when is connected;

			if (connected) {
				final long sinceLastMessage = System.currentTimeMillis() - lastReceivedMessageTime;

				if (sinceLastMessage > mConfig.getDistconnectTimeout()) {
					if (reconnectThread != null && issueReconnect) {
						issueReconnect = false;
						mLoginReason = LoginReasons.LOGIN_RECONNECT_NO_IN_MESSAGES;
						reconnectThread.workerDisconnect(true);
					}
				}

				if (sinceLastMessage > mConfig.getStartPingTime() && sinceLastMessage < mConfig.getStopPingTime() && connectionAlive) {
					try {
						// Ping data carries an increasing counter and a timestamp; if building it
						// fails, the ping is sent without it.
						final String ts = getTraceData();
						sendMessage(userName + "|" + MessageType.CMN_PING + "|" + ts);
					} catch (Exception e) {
						sendMessage(userName + "|" + MessageType.CMN_PING + "|");
					}

					issueReconnect = true;
				}
			}
		}

	};
	private long lastReceivedMessageTime = 0;
	private IConfigProvider configProvider;

	@Inject
	public S2DMServiceImpl(final ITicker ticker, final S2DMLoginType type, final IConfigProvider configProvider,
			@Named("S2DM_SEND_HYSTORICAL_DRIVER_POSITION") final Boolean isSendHistoriacalPosition) {
		this.ticker = ticker;
		this.loginType = type;
		this.configProvider = configProvider;
		this.isSendHistoriacalPosition = isSendHistoriacalPosition;
	}

	@Override
	public void applyConfig(final S2DMConfig config) {
		if (config == null)
			return;

		this.mConfig = config;
	}

	@Override
	public void addLogoutListener(final S2DMLogoutListener listener) {
		this.logoutListener = listener;
	}

	@Override
	public void logoutAndDisconnect() {
		// While logged in, the logout goes through the queue so that earlier messages are sent
		// first; otherwise the worker is stopped directly and the listener is told the logout did
		// not succeed.
		if (connectionAlive) {
			outQueue.add(new Message(userName, MessageType.D2S_LOGOUT, null).toString());
			outQueue.add(POISON_MESSAGE);

		} else {
			if (reconnectThread != null) {
				reconnectThread.disconect();
				if (logoutListener != null)
					logoutListener.onLogout(false);
			}
		}
	}

	@Override
	public void removeLogoutListener(final S2DMLogoutListener listener) {
		logoutListener = null;
	}

	public void setListener(final S2DMListener listener) {
		this.listener = listener;
	}

	public void setLoginType(final S2DMLoginType type) {
		this.loginType = type;
	}

	@Override
	public void setEndPointConfig(final IConfigProvider configProvider) {
		this.configProvider = configProvider;
	}

	@Override
	public boolean isConnecionAlive() {
		return connectionAlive;
	}

	@Override
	public boolean isConnected() {
		return connected;
	}

	@Override
	public void addListener(final S2DMListener listener) {
		this.listener = listener;
	}

	@Override
	public void removeListener(S2DMListener listener) {
		this.listener = null;
	}

	@Override
	public void sendMessage(final String msg) {
		outQueue.add(msg);
	}

	@Override
	public void sendMessage(MessageType msgType, String data) {
		// A message needs a user name, so one sent before connect has set it is silently dropped.
		if (msgType == null || userName == null || userName.trim().equals(""))
			return;

		outQueue.add(new Message(userName, msgType, data == null ? "" : data).toString());
	}

	@Override
	public void reportPossition(final String locationData) {

		Log.d("S2DM", "reportPossition 2: " + locationData);

		if (locationData == null || "".equals(locationData.trim()))
			return;

		if (userName == null || "".equals(userName.trim())) // not logged in
			return;

		// Only drivers report positions; the unblock marker wakes the sender so the stored
		// position is written even when nothing else is queued.
		if (loginType == S2DMLoginType.DRIVER) {
			synchronized (POSITION_MUTEX) {

				reportPositionMessage = new Message(userName, MessageType.D2S_DRV_LOCATION, locationData).toString();
				reportPositionMessage = userName + "|" + MessageType.D2S_DRV_LOCATION + "|" + locationData;
				Log.d("S2DM", "reportPossition 3: " + reportPositionMessage.toString());
			}

			outQueue.add(UNBLOCK_QUEUE);

			// Historical mode also queues each position as a normal message, so every position is
			// kept, not only the newest.
			if (isSendHistoriacalPosition)
				sendMessage(MessageType.D2S_DRV_LOCATION, "~" + locationData + HISTORY_DATA_REMAINDER);
		}
	}

	@Override
	public void reportPossition(final SimpleLocation loc) {
		if (loc == null)
			return;

		// The format is longitude,latitude,epoch milliseconds.
		final String locationData = loc.getLongitude() + "," + loc.getLatitude() + "," + System.currentTimeMillis();

		Log.d("S2DM", "reportPossition 1: " + locationData + " <> " + loc.toString());
		reportPossition(locationData);
	}

	public void setTicker(ITicker ticker) {
		this.ticker = ticker;
	}

	/**
	 * Produces "^0:<millis>", then "^1:<millis>", and so on.
	 */
	private String getTraceData() {
		StringBuilder sb = new StringBuilder();

		sb.append("^");
		sb.append(id++);
		sb.append(":");
		sb.append(System.currentTimeMillis());

		return sb.toString();
	}

	@Override
	public void connect(final String userName, final String password, final boolean sendLoginTrace) {
		this.isSendLoginTraceData = sendLoginTrace;
		connect(userName, password);
	}

	@Override
	public void connect(final String userName, final String password) {
		// The credentials are stored even when already connected, so the running worker uses them
		// on its next login.
		mLoginReason = LoginReasons.LOGIN_ON_CONNECT;

		this.userName = userName;
		this.password = password;

		if (connected)
			return;

		reconnectThread = new ReconnectThread();
		reconnectThread.setName("Reconnect/Sender Thread");
		reconnectThread.start();

		// Wait until the worker thread has logged in or stopped
		final ReconnectThread worker = reconnectThread;
		// Waits for the worker's signalled flag, which is set after a successful login or when run
		// ends; an interrupt ends the wait early, and connected becomes true in every case.
		synchronized (outQueue) {
			try {
				while (!worker.signalled)
					outQueue.wait();
			} catch (InterruptedException e) {
			}
		}

		connected = true;

		ticker.startTicking(tickListener);

		if (listener != null)
			listener.onConnect();
	}

	@Override
	public void disconnect() {
		// Ticking stops first so the tick listener cannot force a reconnect during shutdown.
		ticker.stopTicking(tickListener);

		if (reconnectThread != null)
			reconnectThread.workerDisconnect(false);

		connected = false;

		// join waits for the worker's loop to end once its socket has been closed.
		try {
			if (reconnectThread != null)
				reconnectThread.join();
		} catch (InterruptedException e) {
		}

		reconnectThread = null;

		if (listener != null)
			listener.onDisconnect();
	}

	class ReconnectThread extends Thread {

		MessageRecieverThread reciever = null;
		Socket socket = null;
		BufferedReader rdr = null;
		BufferedWriter wrt = null;

		/**
		 * Loop flag for run; it is cleared by a final disconnect, a failed login, the poison
		 * marker or a server S2D_LOGOUT.
		 */
		boolean reconect = true;

		/**
		 * Only the first network error of a run of failures is reported; the flag resets after a
		 * successful login.
		 */
		boolean networkErrorIssued = false;

		boolean signalled = false;

		public ReconnectThread() {
		}

		/**
		 * Clears the credentials and closes the streams and the socket to unblock reads and
		 * writes, then interrupts the worker so a blocking take or sleep ends.
		 */
		public void disconect() {
			reconect = false;

			boolean logoutSuccessfull = false;

			if (logoutSuccessfull == false) {
				userName = null;
				password = null;
			}

			try {
				if (wrt != null)
					wrt.close();
			} catch (IOException ex) {
			}
			try {
				if (rdr != null)
					rdr.close();
			} catch (IOException ex) {
			}
			try {
				if (socket != null)
					socket.close();
			} catch (IOException ex) {
			}

			this.interrupt();
		}

		/**
		 * Writes a logout line straight to the socket, bypassing the queue, then closes
		 * everything. With reconnect true, run opens a new session with the same credentials; with
		 * false, the credentials are cleared and the loop ends.
		 */
		public void workerDisconnect(final boolean reconnect) {
			this.reconect = reconnect;

			try {
				String data = userName + "|" + MessageType.D2S_LOGOUT + "|\n";
				if (wrt != null) {
					wrt.write(data);
					wrt.flush();
				}
			} catch (IOException e) {
			}

			if (this.reconect == false) {
				userName = null;
				password = null;
			}

			try {
				if (wrt != null)
					wrt.close();
			} catch (IOException ex) {
			}
			try {
				if (rdr != null)
					rdr.close();
			} catch (IOException ex) {
			}
			try {
				if (socket != null)
					socket.close();
			} catch (IOException ex) {
			}

			this.interrupt();
		}

		@Override
		public void run() {
			boolean loginOk = false;

			// Each pass opens one session; any failure lands in the catch, which waits 5 seconds
			// before retrying while reconect is still true.
			while (reconect) {
				try {
					socketConnect();
					loginOk = login();

					if (loginOk) {
						connectionAlive = true;
						networkErrorIssued = false;

						if (isSendLoginTraceData) {
							sendMessage(userName + "|" + MessageType.D2S_LOGIN_REASON + "|" + mLoginReason.name());
						}

						// Wakes connect, which is waiting on outQueue.
						synchronized (outQueue) {
							signalled = true;
							outQueue.notifyAll();
						}

						// Reset so the tick listener does not measure silence from the previous
						// session.
						lastReceivedMessageTime = System.currentTimeMillis();

						if (listener != null)
							listener.onLoginOK();
						runRecieverThread();

						// sendMessages returns normally only on the poison marker, which has also
						// cleared reconect. On an interrupt or a write error, the worker waits for
						// the receiver to finish before the next pass reconnects.
						try {
							sendMessages();
						} catch (InterruptedException e) {
							mLoginReason = LoginReasons.LOGIN_RECONNECT_WRITE_INTERRUPT_EXCEPTION;
							waitEndOfSession();
							continue;
						} catch (IOException e) {
							mLoginReason = LoginReasons.LOGIN_RECONNECT_WRITE_IO_EXCEPTION;
							waitEndOfSession();
							continue;
						}
					} else {
						// A rejected login ends the loop with the credentials cleared, and there
						// is no retry.
						workerDisconnect(false);

						if (listener != null)
							listener.onLoginError();
					}

				} catch (Throwable e) {
					if (reconect) {
						if (!networkErrorIssued) {
							if (listener != null)
								listener.onNetworkError();
							networkErrorIssued = true;
						}
						try {
							sleep(5000);
						} catch (InterruptedException e1) {
						}
					}
				}
			}

			// Releases connect even when the loop ends without a successful login.
			synchronized (outQueue) {
				signalled = true;
				outQueue.notifyAll();
			}
		}

		/**
		 * Marks the connection dead so pings stop and logout takes the direct path, then waits for
		 * the reader thread to finish before a new socket is opened.
		 */
		private void waitEndOfSession() throws InterruptedException {
			connectionAlive = false;
			reciever.join();
		}

		private void runRecieverThread() throws IOException {
			reciever = new MessageRecieverThread(rdr, listener);
			reciever.setName("Message reciever thread");
			reciever.setDaemon(true);
			reciever.start();
		}

		private boolean login() throws IOException {
			// The server sends one greeting line before login; the password is prefixed with c or
			// d according to the role.
			rdr.readLine(); // Welcome message
			boolean loginOk = true;

			switch (loginType) {
			case CLIENT:
				wrt.write(userName + "|" + MessageType.D2S_LOGIN + "|" + "c" + password);
				break;
			case DRIVER:
				wrt.write(userName + "|" + MessageType.D2S_LOGIN + "|" + "d" + password);
				break;
			}
			wrt.newLine();
			wrt.flush();

			String res = rdr.readLine(); // ERR if not authorized

			// A reply containing ERR means rejection; a closed stream gives null here, which ends
			// up in run's catch as a network error.
			if (res.indexOf("ERR") >= 0)
				loginOk = false;

			return loginOk;
		}

		private void socketConnect() throws UnknownHostException, IOException {

			// Host and port are read from config once, then reused for every reconnect.
			if (host == null) {
				host = configProvider.getS2DMServiceHost();
				port = configProvider.getS2DMServicePort();
			}

			if (socket != null) {
				try {
					socket.close();
				} catch (IOException ex) {
				}
			}

			socket = new Socket();
			// The connect timeout is 20 seconds.
			socket.connect(new InetSocketAddress(host, port), 20000);

			rdr = new BufferedReader(new InputStreamReader(socket.getInputStream()));
			wrt = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
		}

		private void sendMessages() throws InterruptedException, IOException {
			while (true) {
				// take blocks until a line is queued; interrupting the worker aborts it with
				// InterruptedException.
				String msg = outQueue.take();
				String positionMessage = null;

				// Taking and clearing the pending position together means a concurrent report is
				// neither lost nor sent twice.
				synchronized (POSITION_MUTEX) {
					positionMessage = reportPositionMessage;
					reportPositionMessage = null;
				}

				if (msg == POISON_MESSAGE) {
					reconect = false;

					boolean logoutSuccessfull = true;

					if (logoutSuccessfull == false) {
						userName = null;
						password = null;
					}

					try {
						wrt.close();
					} catch (IOException ex) {
					}
					try {
						rdr.close();
					} catch (IOException ex) {
					}
					try {
						socket.close();
					} catch (IOException ex) {
					}

					if (logoutListener != null)
						logoutListener.onLogout(logoutSuccessfull);

					return;
				}

				// The position is written before the dequeued message, so it goes out whenever
				// anything is taken from the queue.
				if (positionMessage != null && !"".equals(positionMessage.trim())) {
					wrt.write(positionMessage);
					wrt.newLine();
					wrt.flush();
				}

				if (msg == UNBLOCK_QUEUE)
					continue;

				wrt.write(msg);
				wrt.newLine();
				wrt.flush();
			}
		}

		class MessageRecieverThread extends Thread {

			protected BufferedReader rdr = null;
			S2DMListener listener = null;

			public MessageRecieverThread(BufferedReader rdr, S2DMListener listener) {
				this.rdr = rdr;
				this.listener = listener;
			}

			@Override
			public void run() {
				// Reads until end of stream or a read error. Each line updates
				// lastReceivedMessageTime and reaches the listener, and server pings are answered
				// with a pong echoing their data.
				while (true) {
					try {
						String line = rdr.readLine();

						if (line == null)
							break;

						Message message = Message.parseMessage(line);

						if (message != null) {
							if (message.getMsgType() == MessageType.S2D_LOGOUT) {
								reconect = false;

							} else if (message.getMsgType() == MessageType.CMN_PING) {
								sendMessage(new Message(userName, MessageType.CMN_PONG, message.getData()).toString());
							}

						}

						lastReceivedMessageTime = System.currentTimeMillis();

						if (listener != null)
							listener.onLineRecieved(line);

					} catch (IOException e) {
						mLoginReason = LoginReasons.LOGIN_RECONNECT_READ_IO_EXCEPTION;
						break;
					}
				}

				// Interrupting the worker breaks sendMessages out of take, so the worker notices
				// the lost connection and reconnects.
				if (reconnectThread != null)
					reconnectThread.interrupt();
			}
		}
	}

}
