/*
 * Stand-in for the dispatch server. The server is not part of this tree and can't be
 * had; this is no part of the app either. It runs beside the app on this machine only, so that the
 * app's own HTTP calls (DriverServiceProxy through URLCommunicatorNoSSL, with the container's form
 * login to j_security_check and the session cookie) and its S2DM line protocol (S2DMServiceImpl)
 * have a server to talk to. Plain JDK (com.sun.net.httpserver, a ServerSocket), the app's bean
 * classes and Gson; the state lives in memory. The data it starts from (accounts.json with two
 * drivers and their cars, order templates, tariff, polygons, zone loads and the cars standing in
 * each zone, transactions and trip history (moved to last month, but today's), market and future orders, advertising, payment methods) lies in data/ beside this file,
 * the static files it serves under EasyTaxiResources/ and EasyTaxi/. The /EasyTaxi/api calls are
 * answered by DriverApi; /maps/api/directions/json (the route generator's directions service, on
 * the host the setting google.maps.api.host names) with a route computed from the request.
 *
 * Entry points (the start runner's "server <command>" step and the tests call these):
 *   new DispatchServer()               reads the data files from DIR
 *   start()                            HTTP on port 80, S2DM on 8079, on localhost: the app's URLs
 *                                      ("http://" + the resolved R.string.server + "/EasyTaxi/api/")
 *                                      name no port, DriverConfigProvider names 8079
 *   start(int httpPort, int s2dmPort)  the same on other ports (0: a free port, see httpPort() and
 *                                      s2dmPort())
 *   String command(String line)        "<S2DM message type> [driver id]" pushes that message to the
 *                                      driver logged in over S2DM (or the one named), e.g.
 *                                      "S2D_DRV_NEW_ORDER"; "state" lists the drivers and what the
 *                                      phones sent (push token, uploads, cancel reasons, delays,
 *                                      ratings); "market" and "future" add a market or future order;
 *                                      "ban <driver> <minutes>" bans a driver (0 lifts it);
 *                                      "hold <driver> [car]" has a driver use a car elsewhere (no
 *                                      car: logs him out); answers what it did or why it could not
 *   String state(String driverID)      the driver's state as driver/info/state reports it
 *   DriverOrderBean order(String driverID)  the driver's current order, or null
 *   void stop()
 */
package com.garnovan.easytaxi.server;

import com.garnovan.easytaxi.s2dm.Message;
import com.garnovan.easytaxi.s2dm.Message.MessageType;
import com.garnovan.easytaxi.s2dm.model.S2DMCommaCodec;
import com.garnovan.easytaxi.services.mappmodel.LocationBean;
import com.garnovan.easytaxi.services.mappmodel.SingleValueBean;
import com.garnovan.easytaxi.services.mappmodel.TariffMeasurableBean;
import com.garnovan.easytaxi.services.mappmodel.TariffOrderBean;
import com.garnovan.easytaxi.services.mappmodel.driver.BanBean;
import com.garnovan.easytaxi.services.mappmodel.driver.CCInfoBean;
import com.garnovan.easytaxi.services.mappmodel.driver.CarBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.easytaxi.services.mappmodel.driver.FutureOrderBean;
import com.garnovan.easytaxi.services.mappmodel.driver.ManDispOrderBean;
import com.garnovan.easytaxi.services.mappmodel.driver.MessageInfoBean;
import com.garnovan.easytaxi.services.mappmodel.driver.OrderHistoryReportBean;
import com.garnovan.easytaxi.services.mappmodel.driver.PolygonInfoBean;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionReportBean;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionType;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.xiph.speex.SpeexEncoder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DispatchServer {

	/** This folder, as seen from the project directory (where Maven and the start runner run). */
	static final String DIR = "stubs/com/garnovan/easytaxi/server/";
	/** Dates as ServerRequest reads them. */
	static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();

	static final String NA = "DRV_STATE_NA", FREE = "DRV_STATE_FREE", BUSY = "DRV_STATE_BUSY", BREAK = "DRV_STATE_BREAK",
			NOT_IN_AREA = "DRV_STATE_NOT_IN_SERVICE_AREA";
	static final String DISPATCHING = "ORD_DISPATCHING", DRIVING = "ORD_DRIVING_TO_CLIENT", ON_START = "ORD_ON_START",
			TRAVELING = "ORD_TRAVELING", PAYMENT = "ORD_PAYMENT_WAITING", EL_PAYMENT = "ORD_EL_PAYMENT_CONFIRM_WAITING",
			FINISHED = "ORD_FIINISH_ORDER", TERMINATED = "ORD_TERMINATED";

	/** An answer other than 200, with the HTTP status the app's tasks handle (406, 409, 410, ...). */
	static class HttpError extends RuntimeException {
		final int code;

		HttpError(int code, String why) {
			super(why);
			this.code = code;
		}
	}

	/** One account of accounts.json, and what the server knows of that driver now. */
	static class Driver {
		String password;
		/** DRV_STATE_FREE: a login puts the driver in that state (accounts.json); else busy. */
		String loginState;
		DriverBean driver;
		/** A blocked profile: its login is refused (406). */
		boolean blocked;
		/** The company's lowest version code of the app: a login from an older one is refused (503). */
		Integer minVersionCode;
		/** The application packages the driver's operator works with: a login from another is refused (412). */
		List<String> operatorApps;
		transient String state = NA;
		transient DriverOrderBean order;
		transient String elPaymentCode;
		transient long elPaymentAmount;
		transient int elPaymentTries;
		transient long freeSince;
		transient LocationBean location;
		transient String deviceToken;
		transient BufferedWriter s2dm;
		transient List<Long> rejects = new ArrayList<>();
		transient List<MessageInfoBean> messages = new ArrayList<>();
		/** The crash dumps (mappcommon/error) and logs (mappcommon/drvlog/...) the driver's phone uploaded. */
		transient List<Upload> uploads = new ArrayList<>();

		String id() {
			return driver.getDriverPersonalID().toLowerCase();
		}
	}

	/** An upload of the driver's phone: its path after mappcommon/, and what it sent. */
	static class Upload {
		final String name;
		final byte[] data;

		Upload(String name, byte[] data) {
			this.name = name;
			this.data = data;
		}
	}

	/** A voice message kept for driver/message/getVoice. */
	static class Voice {
		String from;
		byte[] data;
	}

	final Map<String, Driver> drivers = new LinkedHashMap<>();
	/** The accounts' cars: a login takes one of them. */
	final List<CarBean> cars = new ArrayList<>();
	/** JSESSIONID -> driver id, "" until the form login of that session. */
	final Map<String, String> sessions = new ConcurrentHashMap<>();
	/** Crash dumps whose "user name = " line names no driver of the accounts. */
	final List<Upload> uploadsNotLoggedIn = new ArrayList<>();
	final Map<Integer, DriverOrderBean> orders = new HashMap<>();
	final Map<Integer, Voice> voices = new HashMap<>();
	/** Application package -> the highest version code a login reported. */
	final Map<String, String> appVersions = new ConcurrentHashMap<>();
	final List<DriverOrderBean> templates;
	final TariffOrderBean tariff;
	final List<PolygonInfoBean> polygons;
	final List<OrderHistoryReportBean> history;
	final List<TransactionReportBean> transactions;
	final List<ManDispOrderBean> market;
	final List<FutureOrderBean> future;
	final Map<Integer, String> futureReservedBy = new HashMap<>();
	/** Order -> the reason the driver gave for cancelling it (driver/order/cancel). */
	final Map<Integer, String> cancelReasons = new HashMap<>();
	/** Trip (its history entry's order) -> the driver's rating of the client (driver/order/rate). */
	final Map<Integer, String> ratings = new HashMap<>();
	final Random random = new Random();
	int nextOrderID = 1001;
	int nextMessageID = 1;

	private final DriverApi api = new DriverApi(this);
	private HttpServer http;
	private ExecutorService httpThreads;
	private ServerSocket s2dmSocket;
	/** Times out pushed orders still dispatching after their acceptance time (from start() on). */
	private ScheduledExecutorService timer;

	public DispatchServer() {
		Driver[] accounts = read("accounts.json", Driver[].class);
		for (Driver d : accounts) {
			d.driver.setDriverState(NA);
			drivers.put(d.id(), d);
			cars.add(d.driver.getCar());
		}
		templates = list(read("orders.json", DriverOrderBean[].class));
		tariff = read("tariff.json", TariffOrderBean.class);
		polygons = list(read("polygons.json", PolygonInfoBean[].class));
		history = list(read("history.json", OrderHistoryReportBean[].class));
		transactions = list(read("transactions.json", TransactionReportBean[].class));
		// the sample's trips and transactions are moved, whole months, to last month: the app's
		// month picker reaches the last twelve months only
		java.util.Calendar now = java.util.Calendar.getInstance(), last = java.util.Calendar.getInstance();
		long latest = 0;
		for (TransactionReportBean t : transactions)
			latest = Math.max(latest, t.getDate() == null ? 0 : t.getDate().getTime());
		last.setTimeInMillis(latest);
		int months = now.get(java.util.Calendar.YEAR) * 12 + now.get(java.util.Calendar.MONTH) - 1 - last.get(java.util.Calendar.YEAR) * 12 - last.get(java.util.Calendar.MONTH);
		for (TransactionReportBean t : transactions) // one without a date is today's
			t.setDate(t.getDate() == null ? new Date() : months(t.getDate(), months));
		for (OrderHistoryReportBean h : history) {
			h.setServiceRequestedTime(months(h.getServiceRequestedTime(), months));
			h.setServiceDispatchedTime(months(h.getServiceDispatchedTime(), months));
			h.setServiceEndedTime(months(h.getServiceEndedTime(), months));
		}
		market = list(read("market.json", ManDispOrderBean[].class));
		future = list(read("future.json", FutureOrderBean[].class));
	}

	static <T> T read(String dataFile, Type type) {
		try {
			return GSON.fromJson(new String(Files.readAllBytes(new File(DIR + "data/" + dataFile).toPath()), StandardCharsets.UTF_8), type);
		} catch (IOException e) {
			throw new IllegalStateException("dispatch-server data file " + DIR + "data/" + dataFile, e);
		}
	}

	private static Date months(Date d, int months) {
		if (d == null)
			return null;
		java.util.Calendar c = java.util.Calendar.getInstance();
		c.setTime(d);
		c.add(java.util.Calendar.MONTH, months);
		return c.getTime();
	}

	static <T> List<T> list(T[] items) {
		return new ArrayList<>(Arrays.asList(items));
	}

	/** Other runs on this machine (other work trees' tests) may hold the ports: waits up to 10 minutes for them. */
	public void start() throws IOException {
		for (long until = System.currentTimeMillis() + 600_000;;) {
			try {
				start(80, 8079);
				return;
			} catch (BindException e) {
				stop();
				http = null;
				s2dmSocket = null;
				if (System.currentTimeMillis() > until)
					throw e;
				try {
					Thread.sleep(200 + random.nextInt(300));
				} catch (InterruptedException i) {
					throw e;
				}
			}
		}
	}

	public void start(int httpPort, int s2dmPort) throws IOException {
		InetAddress localhost = InetAddress.getByName("localhost");
		http = HttpServer.create(new InetSocketAddress(localhost, httpPort), 0);
		http.createContext("/", this::serve);
		httpThreads = Executors.newCachedThreadPool();
		http.setExecutor(httpThreads);
		http.start();
		timer = Executors.newSingleThreadScheduledExecutor(r -> {
			Thread t = new Thread(r, "order timeouts");
			t.setDaemon(true);
			return t;
		});
		s2dmSocket = new ServerSocket(s2dmPort, 50, localhost);
		Thread acceptor = new Thread(() -> {
			while (!s2dmSocket.isClosed()) {
				try {
					Socket socket = s2dmSocket.accept();
					Thread session = new Thread(() -> s2dmSession(socket), "S2DM session");
					session.setDaemon(true);
					session.start();
				} catch (IOException e) {
					// closed by stop()
				}
			}
		}, "S2DM acceptor");
		acceptor.setDaemon(true);
		acceptor.start();
	}

	public int httpPort() {
		return http.getAddress().getPort();
	}

	public int s2dmPort() {
		return s2dmSocket.getLocalPort();
	}

	public void stop() {
		if (http != null) {
			http.stop(0);
			httpThreads.shutdownNow();
		}
		if (timer != null)
			timer.shutdownNow();
		try {
			if (s2dmSocket != null)
				s2dmSocket.close();
		} catch (IOException e) {
		}
		synchronized (this) {
			for (Driver d : drivers.values())
				closeS2dm(d);
		}
	}

	public synchronized String state(String driverID) {
		Driver d = drivers.get(driverID.toLowerCase());
		return d.order != null ? d.order.getOrderState() : d.state;
	}

	public synchronized DriverOrderBean order(String driverID) {
		return drivers.get(driverID.toLowerCase()).order;
	}

	// HTTP ------------------------------------------------------------------------------------

	private void serve(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			Map<String, String> q = query(ex.getRequestURI().getRawQuery());
			byte[] body = ex.getRequestBody().readAllBytes();
			if (path.endsWith("/j_security_check")) {
				formLogin(ex, query(new String(body, StandardCharsets.UTF_8)));
			} else if (path.startsWith("/EasyTaxi/api/")) {
				String session = session(ex);
				String driverID = session == null ? null : sessions.get(session);
				Driver d = driverID == null ? null : drivers.get(driverID);
				if (d == null && path.equals("/EasyTaxi/api/mappcommon/error")) {
					// a crash dump, sent by the app's splash before any login, is taken without a session; it
					// comes as a SingleValueBean in Gson's JSON, which escapes the '=' of its user name line
					SingleValueBean dump = GSON.fromJson(new String(body, StandardCharsets.UTF_8), SingleValueBean.class);
					Matcher user = Pattern.compile("user name = (\\w+)").matcher(dump == null || dump.getValue() == null ? "" : dump.getValue());
					Driver named = user.find() ? drivers.get(user.group(1).toLowerCase()) : null;
					synchronized (this) {
						(named != null ? named.uploads : uploadsNotLoggedIn).add(new Upload("error", body));
					}
					reply(ex, 200, "application/json", "");
					return;
				}
				if (d == null) {
					// the container's form login: a new session and the login form
					String fresh = UUID.randomUUID().toString().replace("-", "");
					sessions.put(fresh, "");
					ex.getResponseHeaders().add("LOGIN", "REQUIRED");
					ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + fresh + "; Path=/EasyTaxi");
					reply(ex, 200, "text/html", "<html><body><form method=\"post\" action=\"j_security_check\"></form></body></html>");
					return;
				}
				Object result;
				synchronized (this) {
					result = api.call(d, path.substring("/EasyTaxi/api/".length()), q, body, ex.getRequestHeaders().getFirst("Host"), session);
				}
				if (result instanceof byte[])
					reply(ex, 200, "image/png", (byte[]) result);
				else
					reply(ex, 200, "application/json", result == null ? "" : GSON.toJson(result));
			} else if (path.startsWith("/EasyTaxiSettings")) {
				// the latest version code of an application package, as the drivers' logins reported it
				String version = appVersions.get(String.valueOf(q.get("key")));
				if (version == null)
					throw new HttpError(404, "no version known for " + q.get("key"));
				reply(ex, 200, "application/json", GSON.toJson(new SingleValueBean(version)));
			} else if (path.equals("/maps/api/directions/json")) {
				// the route generator's directions service (the setting google.maps.api.host)
				reply(ex, 200, "application/json", GSON.toJson(directions(point(q.get("origin")), point(q.get("destination")))));
			} else if (path.startsWith("/tiles/")) {
				// the map's tiles (R.string.tileProviderURL): one plain tile for every zoom and place
				reply(ex, 200, "image/png", Files.readAllBytes(new File(DIR + "tile.png").toPath()));
			} else {
				staticFile(ex, path);
			}
		} catch (HttpError e) {
			reply(ex, e.code, "text/plain", e.getMessage());
		} catch (RuntimeException e) {
			e.printStackTrace();
			reply(ex, 500, "text/plain", String.valueOf(e));
		}
	}

	/** "latitude,longitude" */
	private static LocationBean point(String text) {
		String[] v = text == null ? new String[0] : text.split(",");
		LocationBean l = new LocationBean();
		try {
			l.setLatitude(Double.parseDouble(v[0]));
			l.setLongitude(Double.parseDouble(v[1]));
		} catch (RuntimeException e) {
			throw new HttpError(400, "not latitude,longitude: " + text);
		}
		return l;
	}

	/**
	 * A driving route as the directions service answers it: from the origin along its latitude to
	 * the destination's longitude, then along that to the destination (the streets' grid), its
	 * points as an encoded polyline, its length over the earth's surface, and its time at 30 km/h.
	 */
	static Map<String, Object> directions(LocationBean from, LocationBean to) {
		LocationBean corner = new LocationBean();
		corner.setLatitude(from.getLatitude());
		corner.setLongitude(to.getLongitude());
		List<LocationBean> points = Arrays.asList(from, corner, to);
		StringBuilder polyline = new StringBuilder();
		long lastLat = 0, lastLon = 0;
		double metres = 0;
		for (int i = 0; i < points.size(); i++) {
			long lat = Math.round(points.get(i).getLatitude() * 1e5), lon = Math.round(points.get(i).getLongitude() * 1e5);
			encode(lat - lastLat, polyline);
			encode(lon - lastLon, polyline);
			lastLat = lat;
			lastLon = lon;
			if (i > 0)
				metres += metres(points.get(i - 1), points.get(i));
		}
		int distance = (int) Math.round(metres), seconds = (int) Math.round(metres / (30 / 3.6));
		Map<String, Object> leg = new LinkedHashMap<>();
		leg.put("distance", textValue(String.format(Locale.US, "%.1f km", metres / 1000), distance));
		leg.put("duration", textValue(Math.max(1, Math.round(seconds / 60.0)) + " mins", seconds));
		Map<String, Object> route = new LinkedHashMap<>();
		route.put("overview_polyline", Collections.singletonMap("points", polyline.toString()));
		route.put("legs", Arrays.asList(leg));
		Map<String, Object> answer = new LinkedHashMap<>();
		answer.put("status", "OK");
		answer.put("routes", Arrays.asList(route));
		return answer;
	}

	private static Map<String, Object> textValue(String text, int value) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("text", text);
		m.put("value", value);
		return m;
	}

	/** One number of Google's encoded polyline format: the signed value in 5-bit chunks, each plus 63. */
	private static void encode(long value, StringBuilder out) {
		long v = value < 0 ? ~(value << 1) : value << 1;
		while (v >= 0x20) {
			out.append((char) ((0x20 | (v & 0x1f)) + 63));
			v >>= 5;
		}
		out.append((char) (v + 63));
	}

	/** The great-circle distance (haversine, mean earth radius). */
	static double metres(LocationBean a, LocationBean b) {
		double dLat = Math.toRadians(b.getLatitude() - a.getLatitude()), dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(a.getLatitude())) * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 2 * 6371008.8 * Math.asin(Math.sqrt(h));
	}

	private void formLogin(HttpExchange ex, Map<String, String> form) throws IOException {
		String session = session(ex);
		String user = form.get("j_username");
		Driver d = user == null ? null : drivers.get(user.toLowerCase());
		if (session == null || !sessions.containsKey(session) || d == null || !d.password.equals(form.get("j_password"))) {
			ex.getResponseHeaders().add("LOGIN", "REJECTED");
			reply(ex, 200, "text/html", "<html><body>wrong user or password</body></html>");
			return;
		}
		sessions.remove(session);
		String fresh = UUID.randomUUID().toString().replace("-", "");
		sessions.put(fresh, d.id());
		ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + fresh + "; Path=/EasyTaxi");
		reply(ex, 200, "text/html", "<html><body>logged in</body></html>");
	}

	private static String session(HttpExchange ex) {
		List<String> cookies = ex.getRequestHeaders().get("Cookie");
		if (cookies != null)
			for (String cookie : cookies) {
				Matcher m = Pattern.compile("JSESSIONID=([^;\\s]+)").matcher(cookie);
				if (m.find())
					return m.group(1);
			}
		return null;
	}

	private void staticFile(HttpExchange ex, String path) throws IOException {
		File root = new File(DIR).getCanonicalFile();
		File file = new File(root, path).getCanonicalFile();
		if (file.isDirectory())
			file = new File(file, "index.html");
		// only what lies under EasyTaxiResources/ and EasyTaxi/ is served
		if (!(file.toPath().startsWith(new File(root, "EasyTaxiResources").toPath()) || file.toPath().startsWith(new File(root, "EasyTaxi").toPath()))
				|| !file.isFile())
			throw new HttpError(404, "no " + path);
		String name = file.getName();
		String type = name.endsWith(".png") ? "image/png" : name.endsWith(".html") || name.endsWith(".jsp") ? "text/html"
				: name.endsWith(".json") || name.equals("srv_cfg2") ? "application/json" : name.endsWith(".mp4") ? "video/mp4" : "text/plain";
		reply(ex, 200, type, Files.readAllBytes(file.toPath()));
	}

	static Map<String, String> query(String raw) throws UnsupportedEncodingException {
		Map<String, String> q = new HashMap<>();
		if (raw != null)
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0)
					q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		return q;
	}

	private static void reply(HttpExchange ex, int code, String type, String text) throws IOException {
		reply(ex, code, type + "; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
	}

	private static void reply(HttpExchange ex, int code, String type, byte[] data) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(data);
		}
	}

	// S2DM ------------------------------------------------------------------------------------

	private void s2dmSession(Socket socket) {
		Driver d = null;
		BufferedWriter out = null;
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
			out = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8));
			writeLine(out, "S2DM dispatch server");
			// user|D2S_LOGIN|d<password>
			String line = in.readLine();
			Message login = line == null ? null : Message.parseMessage(line);
			synchronized (this) {
				d = login == null || login.getID() == null ? null : drivers.get(login.getID());
				if (d == null || login.getMsgType() != MessageType.D2S_LOGIN || !("d" + d.password).equals(login.getData())) {
					writeLine(out, line(login == null ? "" : login.getID(), MessageType.S2D_LOGIN_ERR, ""));
					d = null;
					return;
				}
				closeS2dm(d);
				d.s2dm = out;
				writeLine(out, line(d.id(), MessageType.S2D_LOGIN_OK, ""));
			}
			while ((line = in.readLine()) != null) {
				Message m = Message.parseMessage(line);
				if (m == null)
					continue;
				synchronized (this) {
					// a logout, as driver/info/state/logout (not in an order), and the link closes
					if (m.getMsgType() == MessageType.D2S_LOGOUT) {
						if (d.order == null)
							logout(d);
						break;
					}
					if (m.getMsgType() == MessageType.CMN_PING)
						send(d, MessageType.CMN_PONG, m.getData());
					else if (m.getMsgType() == MessageType.D2S_DRV_LOCATION)
						locate(d, m.getData());
				}
			}
		} catch (IOException e) {
			// the driver went away
		} finally {
			synchronized (this) {
				if (d != null && d.s2dm == out)
					d.s2dm = null;
			}
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}

	/** "longitude,latitude,time"; a historical "~...#pos_trace" trace is not a position. */
	private void locate(Driver d, String data) {
		String[] v = data.split(",");
		if (data.startsWith("~") || v.length < 2)
			return;
		try {
			LocationBean l = new LocationBean();
			l.setLongitude(Double.parseDouble(v[0]));
			l.setLatitude(Double.parseDouble(v[1]));
			d.location = l;
		} catch (NumberFormatException e) {
		}
	}

	static String line(String id, MessageType type, String data) {
		return id + Message.DELIMITER + type + Message.DELIMITER + data;
	}

	private static void writeLine(BufferedWriter out, String line) throws IOException {
		out.write(line);
		out.newLine();
		out.flush();
	}

	void send(Driver d, MessageType type, String data) {
		try {
			writeLine(d.s2dm, line(d.id(), type, data));
		} catch (IOException e) {
			closeS2dm(d);
			throw new IllegalStateException(d.id() + " is not connected over S2DM");
		}
	}

	private void closeS2dm(Driver d) {
		try {
			if (d.s2dm != null)
				d.s2dm.close();
		} catch (IOException e) {
		}
		d.s2dm = null;
	}

	// Control ---------------------------------------------------------------------------------

	/**
	 * "<S2DM message type> [driver id]": pushes that message to the driver, with its data taken
	 * from the server's state, and changes the state as the dispatcher would. "state" lists the
	 * drivers (and the future orders each reserved); "market" puts a new order from the next
	 * template on the market, "future" books one for two hours ahead (S2D_ORD_MARKET and
	 * S2D_ORD_FUTURE then tell the driver).
	 */
	public synchronized String command(String commandLine) {
		String[] w = commandLine.trim().split("\\s+");
		if ("market".equals(w[0]) || "future".equals(w[0])) {
			DriverOrderBean o = GSON.fromJson(GSON.toJson(templates.get((nextOrderID - 1001) % templates.size())), DriverOrderBean.class);
			o.setOrderID(nextOrderID++);
			if ("market".equals(w[0])) {
				o.setOrderState("ORD_MANUAL_DISPATCHABLE");
				market.add(new ManDispOrderBean(o, 600000, null));
				return "order " + o.getOrderID() + " on the market";
			}
			o.setOrderState("ORD_PENDING_DISPATCHING");
			o.setRequstedStartTime(System.currentTimeMillis() + 2 * 3600 * 1000);
			future.add(new FutureOrderBean(o, false, o.getRequstedStartTime()));
			return "future order " + o.getOrderID() + " for " + new Date(o.getRequstedStartTime());
		}
		if ("state".equals(w[0]))
			return stateList();
		if ("ban".equals(w[0]) || "hold".equals(w[0])) {
			Driver d = w.length > 1 ? drivers.get(w[1].toLowerCase()) : null;
			if (d == null)
				return "ban <driver> <minutes> / hold <driver> [car]: no driver " + (w.length > 1 ? w[1] : "named");
			return "ban".equals(w[0]) ? ban(d, w) : hold(d, w);
		}
		MessageType type;
		try {
			type = MessageType.valueOf(w[0]);
		} catch (IllegalArgumentException e) {
			return "unknown command '" + w[0] + "' (an S2DM message type such as S2D_DRV_NEW_ORDER, state, market, future, ban or hold)";
		}
		Driver d = null;
		if (w.length > 1) {
			d = drivers.get(w[1].toLowerCase());
		} else {
			for (Driver c : drivers.values())
				if (c.s2dm != null)
					d = c;
		}
		if (d == null || d.s2dm == null)
			return "no driver " + (w.length > 1 ? w[1] + " " : "") + "logged in over S2DM";
		try {
			String data = push(d, type);
			send(d, type, data);
			return type + " to " + d.id() + ": " + (data.length() > 60 ? data.substring(0, 60) + "..." : data);
		} catch (IllegalStateException e) {
			return type + " not sent: " + e.getMessage();
		}
	}

	/**
	 * The drivers (state, S2DM connection, reserved future orders); then for each logged-in or
	 * banned driver his car, ban, push token and uploads; then the orders' delays and cancel
	 * reasons and the clients' ratings.
	 */
	private String stateList() {
		StringBuilder sb = new StringBuilder();
		for (Driver d : drivers.values()) {
			sb.append(d.id()).append(' ').append(d.order != null ? d.order.getOrderState() + " order " + d.order.getOrderID() : d.state)
					.append(d.s2dm != null ? " (S2DM)" : "");
			for (Map.Entry<Integer, String> r : futureReservedBy.entrySet())
				if (r.getValue().equals(d.id()))
					sb.append(" future ").append(r.getKey());
			sb.append("; ");
		}
		for (Driver d : drivers.values()) {
			List<String> kept = new ArrayList<>();
			if (!NA.equals(d.state) && d.driver.getCar() != null)
				kept.add("car " + d.driver.getCar().getCarRegistrationNumber());
			if (ban(d) != null)
				kept.add("banned until " + new Date(ban(d).getEndDate()));
			if (d.deviceToken != null)
				kept.add("push token " + d.deviceToken);
			for (Upload u : d.uploads)
				kept.add("upload " + u.name + " (" + u.data.length + " bytes)");
			if (!kept.isEmpty())
				sb.append(d.id()).append(": ").append(String.join(", ", kept)).append("; ");
		}
		for (Upload u : uploadsNotLoggedIn)
			sb.append("not logged in: upload ").append(u.name).append(" (").append(u.data.length).append(" bytes); ");
		Set<Integer> ids = new TreeSet<>(cancelReasons.keySet());
		ids.addAll(ratings.keySet());
		for (DriverOrderBean o : orders.values())
			if (o.getDelayMinutes() != null)
				ids.add(o.getOrderID());
		for (Integer id : ids) {
			sb.append("order ").append(id);
			if (orders.containsKey(id) && orders.get(id).getDelayMinutes() != null)
				sb.append(" delay ").append(orders.get(id).getDelayMinutes()).append(" min");
			if (cancelReasons.containsKey(id))
				sb.append(" cancel reason ").append(cancelReasons.get(id));
			if (ratings.containsKey(id))
				sb.append(" client rated ").append(ratings.get(id));
			sb.append("; ");
		}
		return sb.toString();
	}

	/** The driver's ban while it lasts; an ended one is lifted. */
	BanBean ban(Driver d) {
		BanBean b = d.driver.getBan();
		if (b != null && b.getEndDate() <= System.currentTimeMillis()) {
			d.driver.setBan(null);
			b = null;
		}
		return b;
	}

	/** "ban <driver> <minutes>": a ban from now on (0 lifts it), and S2D_REFRESH has the app read it. */
	private String ban(Driver d, String[] w) {
		int minutes;
		try {
			minutes = Integer.parseInt(w[2]);
		} catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
			return "ban <driver> <minutes>";
		}
		long now = System.currentTimeMillis();
		BanBean b = new BanBean();
		b.setActive(true);
		b.setStartDate(now);
		b.setEndDate(now + minutes * 60_000L);
		d.driver.setBan(b);
		String done = minutes > 0 ? d.id() + " banned until " + new Date(b.getEndDate()) : d.id() + "'s ban lifted";
		if (d.s2dm == null)
			return done + " (not logged in over S2DM: nothing pushed)";
		send(d, MessageType.S2D_REFRESH, "");
		return done + ", S2D_REFRESH pushed";
	}

	/**
	 * "hold <driver> <car>": the driver is logged in with that car on another phone, so a login of
	 * another driver with it is refused (410); "hold <driver>" logs that driver out again.
	 */
	private String hold(Driver d, String[] w) {
		if (w.length < 3) {
			if (d.order != null)
				return d.id() + " is in order " + d.order.getOrderID();
			logout(d);
			return d.id() + " logged out";
		}
		CarBean car = car(w[2]);
		if (car == null)
			return "no car " + w[2];
		Driver other = holder(car);
		if (other != null && other != d)
			return "car " + car.getCarRegistrationNumber() + " is used by " + other.id();
		d.driver.setCar(car);
		if (NA.equals(d.state))
			d.state = BUSY;
		return d.id() + " holds car " + car.getCarRegistrationNumber();
	}

	/** One of the accounts' cars by its registration number, or null. */
	CarBean car(String registration) {
		for (CarBean c : cars)
			if (c.getCarRegistrationNumber().equalsIgnoreCase(registration))
				return c;
		return null;
	}

	/** The logged-in driver using the car, or null. */
	Driver holder(CarBean car) {
		for (Driver d : drivers.values())
			if (!NA.equals(d.state) && d.driver.getCar() == car)
				return d;
		return null;
	}

	/** The data of a pushed message, and the state change that goes with it. */
	private String push(Driver d, MessageType type) {
		DriverOrderBean o = d.order;
		switch (type) {
		case S2D_DRV_NEW_ORDER:
			if (o != null || !FREE.equals(d.state))
				throw new IllegalStateException(d.id() + " is " + state(d.id()) + ", not free");
			return new S2DMCommaCodec().write(newOrder(d));
		case S2D_DRV_ORDER_TIMEOUT:
			expect(d, DISPATCHING);
			end(d, TERMINATED, null);
			return "" + o.getOrderID();
		case S2D_DRV_ORDER_CANCEL_BY_CUSTOMER:
			expect(d, DISPATCHING, DRIVING, ON_START, TRAVELING);
			end(d, TERMINATED, DISPATCHING.equals(o.getOrderState()) ? null : OrderHistoryReportBean.OrderStatus.CANCELED_BY_CUSTOMER.name());
			return "" + o.getOrderID();
		case S2D_DRV_IN_SEVICE:
			if (NOT_IN_AREA.equals(d.state))
				d.state = FREE;
			return "";
		case S2D_DRV_OUT_OF_SEVICE:
			// a free driver or one on a break leaves the service area (the app's not_in_service_area)
			if ((FREE.equals(d.state) || BREAK.equals(d.state)) && o == null)
				d.state = NOT_IN_AREA;
			return "";
		case S2D_DRV_BREAK_TIMEOUT:
			if (!BREAK.equals(d.state) || o != null)
				throw new IllegalStateException(d.id() + " is not on a break");
			d.state = NA;
			return "";
		case S2D_LOGOUT:
			if (o != null)
				throw new IllegalStateException(d.id() + " is in order " + o.getOrderID());
			logout(d);
			return "";
		case S2D_ORD_MARKET: {
			// "<orders on the market>,<a hash of them>"
			List<Integer> ids = new ArrayList<>();
			for (ManDispOrderBean m : market)
				ids.add(m.getOrder().getOrderID());
			return ids.size() + "," + ids.hashCode();
		}
		case S2D_ORD_FUTURE: {
			// the orders driver/info/futureorders lists to this driver, and their reservations
			List<String> ids = new ArrayList<>();
			for (FutureOrderBean f : future) {
				String by = futureReservedBy.get(f.getOrder().getOrderID());
				if (by == null || by.equals(d.id()))
					ids.add(f.getOrder().getOrderID() + (by == null ? "" : "R"));
			}
			return ids.size() + "," + ids.hashCode();
		}
		case S2D_ORD_EL_PAYMENT_CODE:
			expect(d, EL_PAYMENT);
			return o.getOrderID() + "," + d.elPaymentCode;
		case S2D_NEW_MESSAGE:
		case S2D_DRV_NEW_MESSAGE: {
			// "<message id>,<sender>,<record type>": the driver's call centre (its e-mail, as the
			// driver's CC list names it) sends a voice message (record type 3): it passes on the
			// last voice message a driver sent, or a second of a tone when there is none
			String from = null;
			if (d.driver.getCcInfo() != null)
				for (CCInfoBean cc : d.driver.getCcInfo())
					if ("callcenter".equalsIgnoreCase(cc.getType()))
						from = cc.getEmail();
			if (from == null)
				throw new IllegalStateException(d.id() + " has no call centre");
			Voice v = new Voice();
			v.from = from;
			v.data = tone();
			for (Voice kept : voices.values())
				v.data = kept.data;
			int id = nextMessageID++;
			voices.put(id, v);
			d.messages.add(new MessageInfoBean(id, v.from, 0, null, new Date(), 3, false));
			return id + "," + v.from + ",3";
		}
		case S2D_REFRESH:
			return "";
		case S2D_DRV_POLYGON_POSITION: {
			// "<polygon>,<position among the drivers there>,<drivers there>"
			PolygonInfoBean p = d.location == null ? null : polygonOf(d.location);
			if (p == null)
				throw new IllegalStateException(d.id() + " has reported no position in a polygon");
			List<Driver> there = driversIn(p);
			return p.getName() + "," + (there.indexOf(d) + 1) + "," + there.size();
		}
		default:
			throw new IllegalStateException("the server does not push " + type);
		}
	}

	/** A second of a 440 Hz tone in the app's voice format: narrow-band Speex frames of quality 8 at 8000 Hz. */
	static byte[] tone() {
		SpeexEncoder encoder = new SpeexEncoder();
		encoder.init(0, 8, 8000, 1);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] pcm = new byte[320];
		for (int frame = 0; frame < 50; frame++) {
			for (int i = 0; i < 160; i++) {
				short sample = (short) (8000 * Math.sin(2 * Math.PI * 440 * (frame * 160 + i) / 8000.0));
				pcm[2 * i] = (byte) sample;
				pcm[2 * i + 1] = (byte) (sample >> 8);
			}
			encoder.processData(pcm, 0, pcm.length);
			byte[] spx = new byte[encoder.getProcessedDataByteSize()];
			encoder.getProcessedData(spx, 0);
			out.write(spx, 0, spx.length);
		}
		return out.toByteArray();
	}

	/** A new order from the next template of orders.json, offered to the driver. */
	private DriverOrderBean newOrder(Driver d) {
		DriverOrderBean template = templates.get((nextOrderID - 1001) % templates.size());
		DriverOrderBean o = GSON.fromJson(GSON.toJson(template), DriverOrderBean.class);
		o.setOrderID(nextOrderID++);
		o.setOrderState(DISPATCHING);
		o.setServiceRequestedTime(new Date());
		o.setDispatchCounter(1);
		o.setTariff(tariff);
		if (o.getEstRouteLength() != null)
			o.setEstTripPrice(price(o.getEstRouteLength() / 1000.0));
		orders.put(o.getOrderID(), o);
		d.order = o;
		// as a dispatch server does, the order is taken back when its acceptance time passes
		if (timer != null)
			timer.schedule(() -> timeout(d, o), o.getAcceptanceTimeout() == null ? 30 : o.getAcceptanceTimeout(), TimeUnit.SECONDS);
		return o;
	}

	/** The order still dispatching to the driver: ended, and S2D_DRV_ORDER_TIMEOUT tells the driver. */
	private synchronized void timeout(Driver d, DriverOrderBean o) {
		if (d.order != o || !DISPATCHING.equals(o.getOrderState()))
			return;
		end(d, TERMINATED, null);
		if (d.s2dm != null) {
			try {
				send(d, MessageType.S2D_DRV_ORDER_TIMEOUT, "" + o.getOrderID());
			} catch (IllegalStateException e) {
				// the driver went away
			}
		}
	}

	/** The tariff's price of a trip, in hundredths: each measurable by its amount, at least the minimum. */
	long price(double kilometres) {
		long price = tariff.getAdditionalAmount();
		for (TariffMeasurableBean m : tariff.getMeasurables()) {
			if ("INITIAL_FARE".equals(m.getName()))
				price += m.getPricePerUnit();
			else if ("DISTANCE".equals(m.getName()))
				price += Math.round(m.getPricePerUnit() * Math.max(m.getMinAmount(), Math.min(m.getMaxAmount(), kilometres)));
		}
		return Math.max(tariff.getMinPrice(), Math.round(price * tariff.getTotalFAC()));
	}

	/** The driver's order, in one of the given states; else the 410 the app handles. */
	DriverOrderBean expect(Driver d, String... states) {
		if (d.order == null)
			throw new HttpError(410, d.id() + " has no order");
		if (states.length > 0 && !Arrays.asList(states).contains(d.order.getOrderState()))
			throw new HttpError(410, "order " + d.order.getOrderID() + " is " + d.order.getOrderState());
		return d.order;
	}

	/**
	 * Ends the driver's order in orderState, with a history entry when historyStatus is given; the
	 * driver is free again.
	 */
	void end(Driver d, String orderState, String historyStatus) {
		DriverOrderBean o = d.order;
		o.setOrderState(orderState);
		o.setServiceEndedTime(new Date());
		if (historyStatus != null) {
			OrderHistoryReportBean h = new OrderHistoryReportBean();
			h.setOrderID(o.getOrderID());
			h.setServiceRequestedTime(o.getServiceRequestedTime());
			h.setServiceDispatchedTime(o.getServiceDispatchedTime());
			h.setServiceEndedTime(o.getServiceEndedTime());
			if (o.getRequest() != null) {
				h.setStartAddressResolved(o.getRequest().getStartAddressResolved());
				h.setEndAddressResolved(o.getRequest().getEndAddressResolved());
			}
			h.setOrderStatus(historyStatus);
			h.setCustomer(o.getCustomer());
			h.setNote(o.getNote());
			h.setCurrency("BGN");
			h.setPrice(String.valueOf(o.getPrice() == null ? 0 : o.getPrice()));
			h.setTotalPayment(o.getPrice() == null ? 0L : o.getPrice());
			h.setDistance(o.getEstRouteLength() == null ? 0.0 : o.getEstRouteLength() / 1000.0);
			history.add(0, h);
		}
		d.order = null;
		d.elPaymentCode = null;
		d.state = FREE;
		d.freeSince = System.currentTimeMillis();
	}

	/** A payment of the driver's order: its transactions, the history entry, and the driver free. */
	void pay(Driver d, long amount, boolean electronic) {
		DriverOrderBean o = d.order;
		o.setPrice(amount);
		end(d, FINISHED, OrderHistoryReportBean.OrderStatus.COMPLETED.name());
		OrderHistoryReportBean h = history.get(0);
		h.setPaymentType(electronic ? "ELECTRONIC" : "CASH");
		h.setElPayment(electronic ? amount : 0L);
		transaction("Order " + o.getOrderID() + (electronic ? ", electronic payment" : ", cash"), amount,
				electronic ? TransactionType.E_PAYMENT : TransactionType.CASH_PAYMENT, true, o.getOrderID());
		// the dispatcher's fee: a tenth of the price
		transaction("Order " + o.getOrderID() + ", order fee", amount / 10, TransactionType.ORDER_FEE, false, o.getOrderID());
	}

	TransactionReportBean transaction(String description, long amount, TransactionType type, boolean credit, Integer orderID) {
		TransactionReportBean t = new TransactionReportBean("T" + (transactions.size() + 1), new Date(), description, amount, "BGN", type, false, null);
		t.setCredit(credit);
		t.setOrderID(orderID);
		transactions.add(t);
		return t;
	}

	void logout(Driver d) {
		d.state = NA;
		d.driver.setCar(null);
		sessions.values().removeIf(d.id()::equals);
	}

	PolygonInfoBean polygonOf(LocationBean l) {
		for (PolygonInfoBean p : polygons)
			if (inside(p.getPolygons(), l))
				return p;
		return null;
	}

	/** Ray casting: the crossings of a ray eastwards from the point. */
	static boolean inside(List<LocationBean> ring, LocationBean l) {
		boolean in = false;
		for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
			LocationBean a = ring.get(i), b = ring.get(j);
			if ((a.getLatitude() > l.getLatitude()) != (b.getLatitude() > l.getLatitude())
					&& l.getLongitude() < (b.getLongitude() - a.getLongitude()) * (l.getLatitude() - a.getLatitude()) / (b.getLatitude() - a.getLatitude()) + a.getLongitude())
				in = !in;
		}
		return in;
	}

	/** The logged-in drivers whose last position lies in the polygon, the longest free first. */
	List<Driver> driversIn(PolygonInfoBean p) {
		List<Driver> there = new ArrayList<>();
		for (Driver d : drivers.values())
			if (!NA.equals(d.state) && d.location != null && inside(p.getPolygons(), d.location))
				there.add(d);
		there.sort((a, b) -> Long.compare(a.freeSince, b.freeSince));
		return there;
	}
}
