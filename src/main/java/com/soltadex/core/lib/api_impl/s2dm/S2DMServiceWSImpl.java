/*
 * Keeps a line-based socket session to a message server. connect starts a ReconnectThread that
 * opens the socket and logs in, then drains outQueue to the writer, while a daemon
 * MessageRecieverThread reads lines and passes them to the listener. connect blocks on outQueue's
 * monitor until the worker sets signalled, either after a login succeeds or when its loop ends.
 * The ticker callback watches lastReceivedMessageTime, pings after about ten seconds of silence
 * and forces a reconnect after fifteen. reportPossition keeps the newest location aside so that
 * sendMessages writes it ahead of the next queued line.
 */
package com.soltadex.core.lib.api_impl.s2dm;

import com.google.inject.Inject;
import com.google.inject.Singleton;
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

/**
 * Implementation of {@link S2DMService}.<br>
 * Use {@link #setEndPointConfig(IConfigProvider)} to set the web service end point data.
 *
 */
@Singleton
public class S2DMServiceWSImpl implements S2DMService {
	/**
	 * Together with HISTORY_DATA_REMAINDER, wrapped around the location text in the message that
	 * reportPossition(String) queues.
	 */
	public static final String HISTORY_DATA_TAG = "~";
	
	public static final String HISTORY_DATA_REMAINDER = "#pos_trace";
	
	private ITicker ticker = null;
	private ReconnectThread reconnectThread = null;
	private S2DMListener listener = null;
	/**
	 * Set by connect once the worker signals, and cleared by disconnect; the ticker callback does
	 * nothing while it is false.
	 */
	private boolean connected = false;
	/**
	 * True while a logged-in session is running its send loop, and false once that loop ends;
	 * pings are only sent while it is true.
	 */
	private boolean connectionAlive = false;
	private S2DMLoginType loginType = null;
	private String userName = null;
	private String password = null;
	private String host = null;
	private int port = 0;
	
	/**
	 * Lines that only the worker writes to the socket, in FIFO order; it outlives sessions, so
	 * lines queued while offline go out after the next login. Its monitor also carries the login
	 * hand-off between connect and the worker.
	 */
	LinkedBlockingQueue<String> outQueue = new LinkedBlockingQueue<String>();
	
	/**
	 * Plain location message still waiting to be written; it is set under the lock on this and
	 * cleared by sendMessages once it has been written.
	 */
	private String reportPossitionMessage = null;

	private IConfigProvider configProvider;
	
	
	@Inject
	public S2DMServiceWSImpl(
			ITicker ticker,
			S2DMLoginType loginType,
			IConfigProvider configProvider) {
		this.ticker = ticker;
		this.loginType = loginType;
		this.configProvider = configProvider;
	}
	
	public void setListener(S2DMListener listener) {
		this.listener = listener;
	}
	
	public void setLoginType(S2DMLoginType loginType) {
		this.loginType = loginType;
	}


	@Override
	public void setEndPointConfig(IConfigProvider configProvider) {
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

	/**
	 * Only one listener is held, so this replaces any earlier one, the same as setListener.
	 */
	@Override
	public void addListener(S2DMListener listener) {
		this.listener = listener;
	}

	@Override
	public void removeListener(S2DMListener listener) {
		this.listener = null;
	}

	@Override
	public void sendMessage(String message) {
		outQueue.add(message);
	}

	@Override
	public void sendMessage(MessageType messageType, String message) {
		// Dropped silently with no user name, that is before connect or after a disconnect that
		// cleared the credentials; null text is sent as empty.
		if (messageType == null || userName == null || userName.trim().equals(""))
			return;
		outQueue.add(new Message(userName, messageType, message==null? "" : message).toString());
	}

	@Override
	public void reportPossition(String location) {
		// Only a DRIVER login reports positions.
		if (location == null || location.trim().equals("") || 
				userName == null || userName.trim().equals("") || loginType != S2DMLoginType.DRIVER) {
			return;
		}
		
		synchronized (this) {
			reportPossitionMessage = new Message(userName, MessageType.D2S_DRV_LOCATION, location).toString();
		}
		
		// The wrapped copy goes through the queue; taking it makes sendMessages first write the
		// plain message stored above, e.g. "12.5,41.9" goes out plain and then between the two tag
		// constants.
		sendMessage(MessageType.D2S_DRV_LOCATION, HISTORY_DATA_TAG + location + HISTORY_DATA_REMAINDER);
	}

	@Override
	public void reportPossition(SimpleLocation location) {
		// Longitude comes first, e.g. longitude 12.5 and latitude 41.9 give "12.5,41.9".
		if (location != null)
			reportPossition(location.getLongitude() + "," + location.getLatitude());
	}

	// internal API of Service
	
	/**
	 * Sets the ticker used to watch the connection once connected.
	 * @param ticker
	 */
	public void setTicker(ITicker ticker) {
		this.ticker = ticker;
	}

	@Override
	public void connect(String userName, String password) {
		// Credentials are stored even when already connected, so the worker's next login uses
		// them.
		this.userName = userName;
		this.password = password;

		if (connected)
			return;
		
		reconnectThread = new ReconnectThread();
		reconnectThread.setName("Reconnect/Sender Thread");
		reconnectThread.start();
		
		// blocks until the worker thread has logged in or stopped
		final ReconnectThread worker = reconnectThread;
		synchronized (outQueue) {
			try {
				// The loop guards against spurious wakeups; an interrupt ends the wait early and
				// connect carries on.
				while (!worker.signalled)
					outQueue.wait();
			} catch (InterruptedException e) {
				
			}
		}
		
		// Reached both after a login and after the worker has given up.
		connected = true;
		ticker.startTicking(tickListener);
		if (listener != null)
			listener.onConnect();
	}

	public void connect1() {
		// These are JVM-wide properties, so only sockets created after the call prefer IPv4.
		System.setProperty("java.net.preferIPv6Addresses", "false");
		System.setProperty("java.net.preferIPv4Stack", "true");
	}
	
	@Override
	public void disconnect() {
		// The ticker is stopped first, so the watchdog cannot start a reconnect while the session
		// is shutting down.
		ticker.stopTicking(tickListener);
		
		if (reconnectThread != null) {
			// With false, the worker sends a logout, clears the credentials, closes the streams
			// and leaves its loop; join then waits for it to exit.
			reconnectThread.workerDisconnect(false);
		}
		connected = false;
		
		try {
			if (reconnectThread != null) {
				reconnectThread.join();
			}
		} catch (InterruptedException e1) {
			
		}
		
		reconnectThread = null;
		if (listener != null)
			listener.onDisconnect();
	}
	
	TickListener tickListener = new TickListener() {
		// Set only after a ping has been sent, so a reconnect is forced only when that ping got no
		// reply: silence since t=0, a ping on the tick at 11 s, and if no line arrives by the tick
		// at 16 s the socket is closed and the worker reconnects.
		private boolean issueReconnect = false;

		@Override
		public void onTick() {
			if (!connected)
				return;
			long sinceLastMessage = System.currentTimeMillis() - lastReceivedMessageTime;
			if (sinceLastMessage > 15000 && reconnectThread != null && issueReconnect) {
				issueReconnect = false;
				reconnectThread.workerDisconnect(true);
			}
			if (sinceLastMessage > 10000 && sinceLastMessage < 13000 && connectionAlive) {
				sendMessage(userName + "|CMN_PING|");
				issueReconnect = true;
			}
		}
	};
	
	/**
	 * Set at login and on every received line, and read by the ticker callback.
	 */
	private long lastReceivedMessageTime = 0; 
	
	class ReconnectThread extends Thread {
		MessageRecieverThread reciever = null;
		Socket socket = null;
		BufferedReader rdr = null;
		BufferedWriter wrt = null;
		/**
		 * Loop condition of run; cleared by workerDisconnect(false) or by an S2D_LOGOUT from the
		 * server.
		 */
		boolean reconect = true;
		/**
		 * Makes onNetworkError fire once per run of failures; it is reset when a login succeeds.
		 */
		boolean networkErrorIssued = false;
		boolean signalled = false;
		
		public ReconnectThread() {
			super();
		}
		
		/**
		 * Closing the socket unblocks the reader's readLine, and the interrupt wakes the send loop
		 * from take() or the 5 s retry sleep. With reconect true the run loop opens a new socket.
		 */
		public void workerDisconnect(boolean reconect) {
			this.reconect = reconect;
			try {
				if (wrt != null) {
					wrt.write(userName + "|D2S_LOGOUT|");
					wrt.flush();
				}
			} catch (IOException e) {
			}
			if (!this.reconect) {
				S2DMServiceWSImpl.this.userName = null;
				S2DMServiceWSImpl.this.password = null;
			}
			try {
				if (wrt != null)
					wrt.close();
			} catch (IOException e) {
			}
			try {
				if (rdr != null)
					rdr.close();
			} catch (IOException e) {
			}
			try {
				if (socket != null)
					socket.close();
			} catch (IOException e) {
			}
			interrupt();
		}
		
		@Override
		public void run() {
			while (reconect) {
				try {
					socketConnect();
					if (login()) {
						connectionAlive = true;
						networkErrorIssued = false;
						synchronized (outQueue) {
							signalled = true;
							outQueue.notifyAll();
						}
						// Reset here so the watchdog does not measure silence from before this
						// login.
						lastReceivedMessageTime = System.currentTimeMillis();
						if (listener != null)
							listener.onLoginOK();
						runRecieverThread();
						// sendMessages returns only by exception; either way the session is marked
						// dead and the reader is joined before the loop reconnects.
						try {
							sendMessages();
						}catch (InterruptedException e) {
							waitEndOfSession();
						} catch (IOException e) {
							waitEndOfSession();
						}
					} else {
						// A rejected login stops the loop and clears the credentials, so it is not
						// retried.
						workerDisconnect(false);
						if (listener != null)
							listener.onLoginError();
					}
				} catch (Throwable e) {
					// Socket or I/O failures are retried every 5 s while reconnecting is still
					// wanted.
					if (reconect) {
						if (!networkErrorIssued) {
							if (listener != null)
								listener.onNetworkError();
							networkErrorIssued = true;
						}
						try {
							Thread.sleep(5000);
						} catch (InterruptedException e1) {
						}
					}
				}
			}
			// Releases a connect call that is still waiting even if no login ever succeeded.
			synchronized (outQueue) {
				signalled = true;
				outQueue.notifyAll();
			}
		}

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
			boolean ok = true;
			// The first line the server sends is read and discarded before the login is sent.
			rdr.readLine();
			switch (loginType) {
			case CLIENT:
				// The type letter is put before the password, e.g. a driver "u1" with password "p"
				// sends "u1|D2S_LOGIN|dp"; any reply containing "ERR" fails the login.
				wrt.write(userName + "|D2S_LOGIN|c" + password); 
				break;
			case DRIVER:
				wrt.write(userName + "|D2S_LOGIN|d" + password);
				break;
			}
			wrt.newLine();
			wrt.flush();
			String loginResult = rdr.readLine(); 
			if (loginResult.indexOf("ERR") >= 0) {
				ok = false;
			}
			
			return ok;
		}

		private void socketConnect() throws UnknownHostException, IOException {
			// Host and port are read from the config only while host is still null, so later
			// config changes are not picked up.
			if (host == null) {
				S2DMServiceWSImpl.this.host = configProvider.getS2DMServiceHost();
				S2DMServiceWSImpl.this.port = configProvider.getS2DMServicePort();
			}
			if (socket != null) {
				try {
					socket.close();
				} catch (IOException e) {
				}
			}
			socket = new Socket(); 
			// Connecting times out after 20 seconds.
			socket.connect(new InetSocketAddress(host, port), 20000);
			rdr = new BufferedReader(new InputStreamReader(socket.getInputStream()));
			wrt = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
		}
		
		private void sendMessages() throws InterruptedException, IOException {
			while (true) {
				String msg = outQueue.take();
				// The position is read once and cleared only if it is still the same object, so a
				// newer position stored while writing is kept for the next message.
				String pos = reportPossitionMessage;
				if (pos != null && !pos.trim().equals("")) {
					wrt.write(pos);
					wrt.newLine();
					synchronized (S2DMServiceWSImpl.this) {
						if (reportPossitionMessage == pos)
							reportPossitionMessage = null;
					}
				}
				wrt.write(msg);
				wrt.newLine();
				wrt.flush();
			}
		}
		
		/**
		 * Reads until the stream ends or fails. S2D_LOGOUT stops reconnecting, CMN_PING is
		 * answered with CMN_PONG through the queue, and every line refreshes the timestamp and
		 * goes to the listener unchanged.
		 */
		class MessageRecieverThread extends Thread {
			protected BufferedReader rdr = null;
			S2DMListener listener = null;
			
			public MessageRecieverThread(BufferedReader rdr, S2DMListener listener) {
				super();
				this.rdr = rdr;
				this.listener =  listener;
			}

			@Override
			public void run() {
				String line;
				try {
					while ((line = rdr.readLine()) != null) {
						Message msg = Message.parseMessage(line);
						if (msg.getMsgType() == MessageType.S2D_LOGOUT) {
							reconect = false;
						}else if (msg.getMsgType() == MessageType.CMN_PING) {
							sendMessage(new Message(userName, MessageType.CMN_PONG, "").toString());
						}
						lastReceivedMessageTime = System.currentTimeMillis();
						if (listener != null)
							listener.onLineRecieved(line);
					}
				} catch (IOException e) {
				}
				
				// Wakes the worker from take() so it ends the session.
				if (reconnectThread != null)
					reconnectThread.interrupt();
			}
		}
	}
	
	@Override
	public void connect(String userName, String password, boolean reconnect) {
		// not implemented

	  }

	@Override
	public void logoutAndDisconnect() {
		
	}

	@Override
	public void addLogoutListener(S2DMLogoutListener listener) {
		
	}

	@Override
	public void removeLogoutListener(S2DMLogoutListener listener) {
		
	}

	@Override
	public void applyConfig(S2DMConfig config) {
		
	}
}
