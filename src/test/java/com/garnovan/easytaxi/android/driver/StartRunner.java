package com.garnovan.easytaxi.android.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garnovan.easytaxi.server.DispatchServer;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.soltadex.core.lib.guice.GuiceIngector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as Android does, under Robolectric (its host), and plays a steps file:
 * {@code mvn -q test -Dtest=StartRunner -Dsteps=<file> [-Dextras=KEY=value,...]} (README). The host's
 * part and no more: it starts the dispatch-server stand-in (and points google.maps.api.host at it),
 * creates the manifest's Application, grants the permissions the manifest asks for as a user would,
 * launches the launcher activity (with the given extras, as a relaunch has them), then plays one step
 * a line: click &lt;view id&gt; (a tap at its centre), type &lt;view id&gt; &lt;text&gt;, seek &lt;view id&gt; &lt;value&gt; (a
 * drag), wait &lt;seconds&gt;,
 * back, server &lt;command&gt;, location &lt;latitude&gt; &lt;longitude&gt; (a GPS fix), gps on|off, network on|off,
 * open &lt;link&gt;, start &lt;activity class&gt;, push &lt;key=value ...&gt;, shot &lt;name&gt;, see &lt;text&gt; (stops
 * unless a shown text holds it), pick &lt;text&gt; (taps the list row or clickable view showing it; a
 * line break reads as a space). Between frames it does Android's part for the app: its services
 * and activities started, stopped and finished (the launcher paused under an activity on top, which
 * is drawn), the screen turned as the launcher asks; System.exit, in the launch or a step, ends the
 * run, not the VM, and keeps the app's files and preferences for its relaunch. After each step it
 * prints the state machine's state, the embedded activity, the visible fragments and their visible
 * texts, dialogs (each once) and running services. An unknown step or view id stops it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowGooglePlayServicesUtilLight.class}, instrumentedPackages = "com.google.android.gms.common", qualifiers = "w640dp-h360dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartRunner {
	static final String DEFAULT_STEPS = "src/test/resources/start.steps";

	private final PrintStream out = System.out;
	/** The dispatch-server stand-in (stubs/). */
	DispatchServer server;
	Activity launcher;
	private ActivityController<? extends Activity> controller;
	/** The app's activity last started on top of the launcher (by the app, an "open" or a "start" step), as Android starts it. */
	Activity opened;
	/** The activities started on top of the launcher, until they finish. */
	private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
	/** The activity intents for other apps that the app started, as printed ("started:"). */
	final List<Intent> others = new ArrayList<>();
	/** The app's services that run, by component, as Android keeps one instance each. */
	private final Map<ComponentName, ServiceController<? extends Service>> services = new LinkedHashMap<>();
	private int startId;
	/** The last GPS fix, the device's connection at the start (null while "network off"). */
	private Location lastFix;
	private android.net.NetworkInfo network;
	private int toasts;
	/** The screen an activity on top is drawn on between shots. */
	private Bitmap frame;

	@Test
	public void run() throws Exception {
		play(Files.readAllLines(Paths.get(System.getProperty("steps", DEFAULT_STEPS))));
	}

	public void play(List<String> steps) throws Exception {
		try {
			launch();
			steps(steps);
		} finally {
			stop();
		}
	}

	/** The code the app's System.exit gave, once it ended its process; null while it runs. */
	static volatile Integer exit;
	/** The intent the app left with the alarm manager when it ended, to be relaunched with. */
	Intent relaunch;

	/** Thrown on the main thread in place of the process's end, past the app's catch (Exception). */
	static class Exit extends Error {
		Exit(int code) {
			super("exit " + code);
		}
	}

	/**
	 * The app's System.exit ends the app, not the VM the runner runs in: the code is kept, the main
	 * thread's work unwinds (Exit) and any other thread that asks stops there, as in an ended process.
	 */
	private static final SecurityManager PROCESS = new SecurityManager() {
		@Override
		public void checkPermission(java.security.Permission p) {
		}

		@Override
		public void checkPermission(java.security.Permission p, Object context) {
		}

		@Override
		public void checkExit(int code) {
			if (exit == null) exit = code;
			if (Thread.currentThread() == Looper.getMainLooper().getThread()) throw new Exit(code);
			try {
				Thread.sleep(Long.MAX_VALUE);
			} catch (InterruptedException e) {
				throw new Exit(code);
			}
		}
	};

	/** Starts the server stand-in and the app, as play does before its steps; stop() ends both. */
	void launch() throws Exception {
		exit = null;
		System.setSecurityManager(PROCESS);
		try {
			start();
		} catch (Exception | Error e) {
			if (exit != null) { // the app ended itself during the launch: printed as during the steps
				exited();
				return;
			}
			stop(); // the VM's own exit, once the test has failed, stays the VM's
			throw e;
		}
	}

	private void start() throws Exception {
		startServer();
		// the dispatch-server stand-in answers the directions the route generator asks Google for
		System.setProperty("google.maps.api.host", "http://localhost:" + server.httpPort());
		// a relaunch's extras (the intent an exit left with the alarm manager): -Dextras=KEY=value,...
		Map<String, String> given = new java.util.TreeMap<>();
		for (String pair : System.getProperty("extras", "").split(",")) {
			if (pair.isEmpty()) continue;
			if (pair.indexOf('=') < 1) throw new IllegalArgumentException("extras take KEY=value pairs, not '" + pair + "'");
			given.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
		}
		// as a device keeps an app's data across its restart: the files and preferences that the exit
		// which printed these extras kept (before the Application, which reads its preferences, is created)
		File kept = kept(given.entrySet().stream().map(String::valueOf).collect(java.util.stream.Collectors.joining(",")));
		if (!given.isEmpty() && kept.isDirectory()) {
			copy(kept.toPath(), RuntimeEnvironment.getTempDirectory().createIfNotExists(R.class.getPackage().getName() + "-dataDir"));
			out.println("data: " + kept);
		}
		final Application app = RuntimeEnvironment.getApplication();
		final PackageManager pm = app.getPackageManager();
		final String[] asked = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
		shadowOf(app).grantPermissions(asked);
		ShadowSettings.setCanDrawOverlays(true);
		// frames come at the looper's clock, as waits advance it: an endless animation (the voice
		// button's pulse, the menu's new-message pulse) would otherwise draw frames without end at one instant
		ShadowChoreographer.setPaused(true);
		// a phone with Bluetooth LE, which the card reader pairs over
		shadowOf(pm).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
		// as on a device since Android 6, where mock locations are an app-op and this reads "0"
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, "0");
		// the device's player takes every file the app plays, as a clip of Robolectric's default length
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		final Intent intent = pm.getLaunchIntentForPackage(app.getPackageName());
		for (Map.Entry<String, String> e : given.entrySet()) {
			if (e.getValue().matches("true|false")) intent.putExtra(e.getKey(), Boolean.parseBoolean(e.getValue()));
			else intent.putExtra(e.getKey(), e.getValue());
		}
		out.println("launcher: " + intent.getComponent().getClassName());
		controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
		launcher = controller.create().get();
		report();
		out.println("launcher resumed");
		controller.start().postCreate(null).resume().visible();
		host();
		report();
	}

	void steps(List<String> steps) throws Exception {
		for (String line : steps) {
			if (exit != null) return;
			if (!line.trim().isEmpty()) {
				out.println("> " + line.trim());
				try {
					step(line.trim().split("\\s+", 3));
				} catch (Exception | Exit e) {
					if (exit == null) throw e;
				}
				if (exit != null) {
					exited();
					return;
				}
				report();
			}
		}
	}

	/**
	 * The app ended its process: its code, and the intent it left with the alarm manager to be
	 * relaunched; its files and preferences are kept for the run that plays that relaunch.
	 */
	private void exited() throws Exception {
		out.println("  exit: " + exit);
		final Application app = RuntimeEnvironment.getApplication();
		android.app.AlarmManager alarms = (android.app.AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm a : shadowOf(alarms).getScheduledAlarms()) {
			if (a.operation == null || shadowOf(a.operation).getSavedIntent() == null) continue;
			Intent i = shadowOf(a.operation).getSavedIntent();
			relaunch = i;
			out.println("  relaunch: " + (i.getComponent() == null ? i.getAction() : i.getComponent().getClassName()) + " " + extras(i.getExtras()));
			Class.forName("android.app.QueuedWork").getMethod("waitToFinish").invoke(null); // preferences applied but not yet written
			File kept = kept(extras(i.getExtras()));
			for (String dir : new String[] {"files", "shared_prefs"}) copy(new File(app.getDataDir(), dir).toPath(), kept.toPath().resolve(dir));
		}
	}

	/** Where an exit keeps the app's data for the run started with its relaunch's extras (as printed). */
	private static File kept(String extras) {
		return new File("target/relaunch", extras.replace("/", "%2F"));
	}

	private static void copy(java.nio.file.Path from, java.nio.file.Path to) throws java.io.IOException {
		if (!Files.exists(from)) return;
		try (java.util.stream.Stream<java.nio.file.Path> paths = Files.walk(from)) {
			for (java.nio.file.Path p : (Iterable<java.nio.file.Path>) paths::iterator) {
				if (Files.isDirectory(p)) Files.createDirectories(to.resolve(from.relativize(p).toString()));
				else Files.copy(p, to.resolve(from.relativize(p).toString()), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}

	void stop() throws Exception {
		if (server != null) {
			server.stop();
		}
		if (System.getSecurityManager() == PROCESS) System.setSecurityManager(null);
	}

	private void startServer() throws Exception {
		server = new DispatchServer();
		try {
			server.start();
		} catch (java.net.BindException e) {
			throw new IllegalStateException("server: ports 80/8079 are held by another process; run the tests alone,"
					+ " or in a network namespace of their own: unshare -n bash -c 'ip link set lo up && mvn test'", e);
		}
		out.println("server: started");
	}

	private void step(String[] s) throws Exception {
		switch (s[0]) {
			case "click":
				View v = view(s, 2);
				if (!v.isShown()) throw new IllegalStateException("view " + s[1] + " is not shown");
				// a touch doesn't click a disabled view
				if (!v.isEnabled()) throw new IllegalStateException("view " + s[1] + " is not enabled");
				reach(v);
				long down = SystemClock.uptimeMillis();
				touch(v, down, MotionEvent.ACTION_DOWN, v.getWidth() / 2f);
				touch(v, down, MotionEvent.ACTION_UP, v.getWidth() / 2f);
				break;
			case "type":
				View t = view(s, 3);
				if (!(t instanceof TextView)) throw new IllegalStateException("view " + s[1] + " takes no text");
				((TextView) t).setText(s[2]);
				break;
			case "wait":
				if (s.length < 2) throw new IllegalArgumentException("wait needs seconds");
				for (long ms = (long) (Double.parseDouble(s[1]) * 1000); ms > 0 && exit == null; ms -= 50) tick();
				break;
			case "open":
				// another app opens a link the launcher's intent filter takes (a singleTask activity:
				// onNewIntent); an activity of the app that it starts is started as Android would
				if (s.length < 2) throw new IllegalArgumentException("open needs a link");
				controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(s[1])));
				opened = null;
				for (int ms = 0; ms < 5000 && opened == null && exit == null; ms += 50) tick();
				if (opened == null) out.println("  opened: nothing");
				break;
			case "start":
				// the system starts an activity of the app by its class (an explicit intent)
				if (s.length < 2) throw new IllegalArgumentException("start needs an activity class");
				launcher.startActivity(new Intent().setClassName(launcher.getPackageName(), s[1]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				break;
			case "push":
				// the push service hands the app's messaging service a message, its data as the intent's extras
				if (s.length < 2) throw new IllegalArgumentException("push needs key=value pairs");
				Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(launcher.getPackageName());
				for (String pair : String.join(" ", java.util.Arrays.copyOfRange(s, 1, s.length)).split("\\s+(?=[\\w.]+=)")) {
					if (pair.indexOf('=') < 1) throw new IllegalArgumentException("push takes key=value pairs, not '" + pair + "'");
					message.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
				}
				launcher.startService(message);
				break;
			case "back": {
				// as Android, the back key goes to the window in front: the front activity's dialog on top, else that activity
				Activity front = activities.isEmpty() ? launcher : activities.get(activities.size() - 1).get();
				Dialog top = null;
				for (Dialog d : dialogs()) if (front == launcher || d.getOwnerActivity() == front) top = d;
				if (top != null) top.onBackPressed();
				else front.onBackPressed();
				break;
			}
			case "server":
				String command = String.join(" ", java.util.Arrays.copyOfRange(s, 1, s.length));
				out.println("  server: " + server.command(command));
				break;
			case "location":
				if (s.length < 3) throw new IllegalArgumentException("location needs a latitude and a longitude");
				Location fix = new Location(LocationManager.GPS_PROVIDER);
				fix.setLatitude(Double.parseDouble(s[1]));
				fix.setLongitude(Double.parseDouble(s[2]));
				fix.setAccuracy(5);
				fix.setTime(System.currentTimeMillis());
				fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
				// the speed a device's GPS reports: the distance from the previous fix over the time between them
				if (lastFix != null && fix.getElapsedRealtimeNanos() > lastFix.getElapsedRealtimeNanos()) {
					fix.setSpeed(lastFix.distanceTo(fix) * 1e9f / (fix.getElapsedRealtimeNanos() - lastFix.getElapsedRealtimeNanos()));
				}
				lastFix = fix;
				out.println("  speed: " + String.format(java.util.Locale.US, "%.1f", fix.getSpeed()) + " m/s");
				shadowOf((LocationManager) launcher.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
				break;
			case "gps":
				// the device's GPS provider switched, with the broadcast Android sends
				shadowOf((LocationManager) launcher.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, on(s));
				launcher.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION).putExtra(LocationManager.EXTRA_PROVIDER_NAME, LocationManager.GPS_PROVIDER));
				break;
			case "network":
				// the device's connection lost or back, with the broadcast Android sends
				android.net.ConnectivityManager cm = (android.net.ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE);
				if (network == null) network = cm.getActiveNetworkInfo();
				shadowOf(cm).setActiveNetworkInfo(on(s) ? network : null);
				launcher.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION).putExtra(android.net.ConnectivityManager.EXTRA_NO_CONNECTIVITY, !on(s)));
				break;
			case "seek":
				// a drag on a SeekBar or RatingBar: a finger down on the thumb, moved to the value, and lifted
				View b = view(s, 3);
				if (!(b instanceof android.widget.AbsSeekBar)) throw new IllegalStateException("view " + s[1] + " is no seek or rating bar");
				if (!b.isShown() || !b.isEnabled()) throw new IllegalStateException("view " + s[1] + " is not shown or not enabled");
				android.widget.AbsSeekBar bar = (android.widget.AbsSeekBar) b;
				reach(bar);
				int progress = bar instanceof android.widget.RatingBar
						? Math.round(Float.parseFloat(s[2]) * bar.getMax() / ((android.widget.RatingBar) bar).getNumStars()) : Integer.parseInt(s[2]);
				// the bar reads a touch as its place along the track plus an offset (a rating bar's fills the star touched)
				java.lang.reflect.Field offset = android.widget.AbsSeekBar.class.getDeclaredField("mTouchProgressOffset");
				offset.setAccessible(true);
				float step = (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / (float) (bar.getMax() - bar.getMin());
				float from = bar.getPaddingLeft() + step * (bar.getProgress() - bar.getMin()), to = bar.getPaddingLeft() + step * (progress - offset.getFloat(bar) - bar.getMin());
				long pressed = SystemClock.uptimeMillis();
				touch(bar, pressed, MotionEvent.ACTION_DOWN, Math.min(bar.getWidth() - 1, from)); // the finger lands inside the bar, on its thumb
				touch(bar, pressed, MotionEvent.ACTION_MOVE, to);
				touch(bar, pressed, MotionEvent.ACTION_UP, to);
				out.println("  " + (bar instanceof android.widget.RatingBar ? "rating: " + ((android.widget.RatingBar) bar).getRating() + " of " + ((android.widget.RatingBar) bar).getNumStars()
						: "progress: " + bar.getProgress() + " of " + bar.getMax()));
				break;
			case "shot":
				if (s.length < 2) throw new IllegalArgumentException("shot needs a name");
				out.println("  shot: " + shot(s[1]));
				break;
			case "pick":
				pick(String.join(" ", java.util.Arrays.copyOfRange(s, 1, s.length)));
				break;
			case "see":
				String want = String.join(" ", java.util.Arrays.copyOfRange(s, 1, s.length));
				List<String> shown = new ArrayList<>();
				for (View root : roots()) collect(root, new ArrayList<>(), shown);
				if (shown.stream().noneMatch(x -> x.contains(want))) throw new IllegalStateException("'" + want + "' is not shown: " + shown);
				break;
			default:
				throw new IllegalArgumentException("unknown step '" + s[0] + "' (click, type, seek, wait, back, server, location, gps, network, open, start, push, shot, see, pick)");
		}
		// a step takes a frame at least: the device draws the screen before the driver's next touch
		shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
		host();
	}

	/** The device lays a window out (its first frame) before a finger can touch it; a view out of sight is scrolled into it first, as the driver would. */
	private static void reach(View v) {
		for (int i = 0; i < 10 && (!v.isAttachedToWindow() || v.getRootView().isLayoutRequested()); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
		}
		v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
	}

	/**
	 * A finger's touch at x across the view (at its middle height), sent through its window as the
	 * screen sends it: the window's views on the way get it (touch listeners, then the click on up).
	 */
	private static void touch(View v, long down, int action, float x) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + x, at[1] + v.getHeight() / 2f, 0);
		e.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
		v.getRootView().dispatchTouchEvent(e);
		e.recycle();
	}

	private static boolean on(String[] s) {
		if (s.length < 2 || !s[1].matches("on|off")) throw new IllegalArgumentException(s[0] + " takes on or off");
		return s[1].equals("on");
	}

	/** 50 ms of a wait: the wall clock and the looper's clock advance alike, then the host's part. */
	private void tick() throws Exception {
		Thread.sleep(50);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		host();
	}

	/**
	 * Android's part for what the app asked of it: the services it started are created and started,
	 * those stopped are destroyed; the activities it started are launched (the launcher, a singleTask
	 * activity, takes its intent as a new one), those of other apps printed; a finished one is
	 * printed with its result and destroyed.
	 */
	private void host() throws Exception {
		final Application app = RuntimeEnvironment.getApplication();
		for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
			ComponentName c = i.getComponent() != null ? i.getComponent() : component(app.getPackageManager().resolveService(i, 0));
			if (c == null || !app.getPackageName().equals(c.getPackageName())) {
				out.println("  started: " + started(i));
				continue;
			}
			ServiceController<? extends Service> service = services.get(c);
			if (service == null) {
				service = Robolectric.buildService(Class.forName(c.getClassName()).asSubclass(Service.class), i).create();
				services.put(c, service);
			}
			service.withIntent(i).startCommand(0, ++startId);
		}
		for (Intent i; (i = shadowOf(app).getNextStoppedService()) != null; ) {
			ServiceController<? extends Service> service = services.get(i.getComponent());
			if (service != null) service.get().stopSelf();
		}
		for (ComponentName c : new ArrayList<>(services.keySet())) {
			if (shadowOf(services.get(c).get()).isStoppedBySelf()) services.remove(c).destroy();
		}
		for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
			ComponentName c = i.getComponent() != null ? i.getComponent() : component(app.getPackageManager().resolveActivity(i, 0));
			if (c == null || !app.getPackageName().equals(c.getPackageName())) {
				out.println("  started: " + started(i));
				others.add(i);
			} else if (c.getClassName().equals(launcher.getClass().getName())) {
				for (ActivityController<? extends Activity> a : activities) a.get().finish();
				controller.newIntent(i);
			} else {
				// as Android, the activity under it pauses first (the launcher, and its embedded activity with it)
				if (activities.isEmpty()) controller.pause();
				ActivityController<? extends Activity> a = Robolectric.buildActivity(Class.forName(c.getClassName()).asSubclass(Activity.class), i).setup();
				activities.add(a);
				opened = a.get();
				out.println("  opened: " + opened.getClass().getSimpleName());
				surfaces(opened.getWindow().getDecorView());
			}
		}
		for (ActivityController<? extends Activity> a : new ArrayList<>(activities)) {
			if (a.get().isFinishing()) {
				Intent result = shadowOf(a.get()).getResultIntent();
				out.println("  result: " + shadowOf(a.get()).getResultCode() + " " + extras(result == null ? null : result.getExtras()));
				activities.remove(a);
				a.pause().stop().destroy();
				if (activities.isEmpty()) controller.resume();
			}
		}
		// the device turns its screen as the launcher asks (setRequestedOrientation), and the launcher's
		// window is laid out on it anew
		int asked = launcher.getRequestedOrientation();
		boolean portrait = asked == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || asked == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
				|| asked == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT || asked == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
		boolean landscape = asked == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || asked == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
				|| asked == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE || asked == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
		int now = app.getResources().getConfiguration().orientation;
		if (portrait && now != Configuration.ORIENTATION_PORTRAIT || landscape && now != Configuration.ORIENTATION_LANDSCAPE) {
			RuntimeEnvironment.setQualifiers(portrait ? "w360dp-h640dp-port" : "w640dp-h360dp-land");
			launcher.getWindow().getDecorView().requestLayout();
			out.println("  orientation: " + (portrait ? "portrait" : "landscape"));
		}
		// Robolectric's windows draw nothing of themselves: the device's frame of an activity on top,
		// its window drawn once something in it changed (so a map on it asks for its tiles)
		View top = activities.isEmpty() ? null : activities.get(activities.size() - 1).get().getWindow().getDecorView();
		if (top != null && top.isLaidOut() && top.isDirty() && top.getWidth() > 0) {
			if (frame == null || frame.getWidth() != top.getWidth() || frame.getHeight() != top.getHeight()) {
				frame = Bitmap.createBitmap(top.getWidth(), top.getHeight(), Bitmap.Config.ARGB_8888);
			}
			top.draw(new Canvas(frame));
		}
	}

	/** An intent for another app: its action and data. */
	private static String started(Intent i) {
		return i.getAction() + (i.getData() == null ? "" : " " + i.getDataString());
	}

	private static ComponentName component(android.content.pm.ResolveInfo r) {
		if (r == null) return null;
		android.content.pm.ComponentInfo i = r.activityInfo != null ? r.activityInfo : r.serviceInfo;
		return new ComponentName(i.packageName, i.name);
	}

	/** As on a device, a SurfaceView's surface is created once its window shows: its callbacks run. */
	private static void surfaces(View v) {
		if (v instanceof android.view.SurfaceView) {
			org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((android.view.SurfaceView) v).getFakeSurfaceHolder();
			for (android.view.SurfaceHolder.Callback c : new ArrayList<>(holder.getCallbacks())) c.surfaceCreated(holder);
			holder.emitSurfaceChanged(android.graphics.PixelFormat.OPAQUE, v.getWidth(), v.getHeight());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) surfaces(((ViewGroup) v).getChildAt(i));
		}
	}

	/** A bundle's extras as key=value, by key (as a relaunch's are printed and given to -Dextras). */
	static String extras(Bundle b) {
		List<String> pairs = new ArrayList<>();
		if (b != null) {
			for (String k : new TreeSet<>(b.keySet())) pairs.add(k + "=" + b.get(k));
		}
		return String.join(",", pairs);
	}

	/** The first shown view of that id name (the app's ids, or android:name), in a dialog or the screen. */
	View view(String[] s, int parts) {
		if (s.length < parts) throw new IllegalArgumentException(s[0] + " needs " + (parts == 2 ? "a view id" : "a view id and a text"));
		final String name = s[1].startsWith("android:") ? s[1].substring(8) : s[1];
		final int id = launcher.getResources().getIdentifier(name, "id", s[1].startsWith("android:") ? "android" : launcher.getPackageName());
		if (id == 0) throw new IllegalArgumentException("unknown view id " + s[1]);
		View hidden = null;
		for (View root : roots()) {
			List<View> found = new ArrayList<>();
			find(root, id, found);
			for (View v : found) {
				if (v.isShown()) return v;
				hidden = v;
			}
		}
		if (hidden == null) throw new IllegalArgumentException("no view " + s[1] + " on the screen");
		return hidden;
	}

	/** Taps the shown text: a list's row holding it as the list does, else its first clickable parent. */
	private void pick(String text) {
		List<View> found = new ArrayList<>();
		for (View root : roots()) findText(root, text, found);
		if (found.isEmpty()) throw new IllegalArgumentException("no shown text '" + text + "'");
		for (View v = found.get(0), row = v; v != null; row = v, v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			if (v instanceof android.widget.AdapterView) {
				android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v;
				int pos = list.getPositionForView(row);
				list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
				return;
			}
			if (v.isClickable()) {
				if (!v.isEnabled()) throw new IllegalStateException("'" + text + "' is not enabled");
				v.performClick();
				return;
			}
		}
		throw new IllegalStateException("'" + text + "' is in no list and nothing clickable");
	}

	private static void findText(View v, String text, List<View> found) {
		if (!v.isShown()) return;
		if (v instanceof TextView && ((TextView) v).getText().toString().replace('\n', ' ').contains(text)) found.add(v);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) findText(((ViewGroup) v).getChildAt(i), text, found);
		}
	}

	private static void find(View v, int id, List<View> found) {
		if (v.getId() == id) found.add(v);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), id, found);
		}
	}

	/** Popup windows and dialogs on top first, then the launcher's window. */
	private List<View> roots() {
		List<View> roots = new ArrayList<>();
		try { // popup windows (such as a month picker) lie in no dialog: the window manager's views
			Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
			java.lang.reflect.Field views = windows.getClass().getDeclaredField("mViews");
			views.setAccessible(true);
			for (Object v : (List<?>) views.get(windows)) {
				if (v.getClass().getName().startsWith("android.widget.PopupWindow") && ((View) v).isShown()) roots.add((View) v);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		for (Dialog d : dialogs()) roots.add(0, d.getWindow().getDecorView());
		for (int i = activities.size() - 1; i >= 0; i--) roots.add(activities.get(i).get().getWindow().getDecorView());
		roots.add(launcher.getWindow().getDecorView());
		return roots;
	}

	Activity embedded() {
		return launcher instanceof ActivityGroup ? ((ActivityGroup) launcher).getLocalActivityManager().getCurrentActivity() : launcher;
	}

	/** The state of the state machine, read from the app's DriverModel through its injector. */
	String state() {
		try {
			return String.valueOf(GuiceIngector.getInstance(DriverModel.class).getCurrentState());
		} catch (RuntimeException e) {
			return "unknown (" + e + ")";
		}
	}

	private void report() {
		Activity a = embedded();
		out.println("  state: " + state());
		out.println("  activity: " + (a == null ? "none" : a.getClass().getSimpleName()));
		boolean fragments = false;
		if (a instanceof FragmentActivity) {
			for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) fragments |= report(f);
		}
		if (!fragments && a != null) out.println("  texts: " + texts(a.getWindow().getDecorView(), new ArrayList<>()));
		for (Dialog d : dialogs()) out.println("  dialog: " + texts(d.getWindow().getDecorView(), new ArrayList<>()));
		for (ServiceController<? extends Service> s : services.values()) {
			Notification n = shadowOf(s.get()).isForegroundStopped() ? null : shadowOf(s.get()).getLastForegroundNotification();
			List<String> shown = new ArrayList<>();
			for (String k : new String[] {Notification.EXTRA_TITLE, Notification.EXTRA_TEXT}) {
				if (n != null && n.extras.getCharSequence(k) != null) shown.add('"' + n.extras.getCharSequence(k).toString() + '"');
			}
			out.println("  service: " + s.get().getClass().getSimpleName() + (shown.isEmpty() ? "" : " " + String.join(" ", shown)));
		}
		if (ShadowToast.shownToastCount() > toasts) out.println("  toast: " + ShadowToast.getTextOfLatestToast());
		toasts = ShadowToast.shownToastCount();
	}

	private boolean report(Fragment f) {
		if (!f.isVisible() || f.getView() == null) return false;
		List<View> children = new ArrayList<>();
		for (Fragment c : f.getChildFragmentManager().getFragments()) {
			if (c.isVisible() && c.getView() != null) children.add(c.getView());
		}
		out.println("  fragment " + f.getClass().getSimpleName() + ": " + texts(f.getView(), children));
		for (Fragment c : f.getChildFragmentManager().getFragments()) report(c);
		return true;
	}

	/** The shown texts under v, leaving out the views of the given child fragments. */
	private static List<String> texts(View v, List<View> skip) {
		List<String> texts = new ArrayList<>();
		collect(v, skip, texts);
		return texts;
	}

	private static void collect(View v, List<View> skip, List<String> texts) {
		if (skip.contains(v) || !v.isShown()) return;
		if (v instanceof TextView) {
			TextView t = (TextView) v;
			String text = t.getText().toString().trim();
			if (text.isEmpty() && v instanceof EditText && t.getHint() != null) text = "<" + t.getHint() + ">";
			if (!text.isEmpty()) texts.add('"' + text.replace('\n', ' ') + '"');
		}
		if (v instanceof android.webkit.WebView && ((android.webkit.WebView) v).getUrl() != null) texts.add("<web " + ((android.webkit.WebView) v).getUrl() + ">");
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), skip, texts);
		}
	}

	/** The showing dialogs, each once (Robolectric lists a dialog once per show), the one shown last at the end. */
	private static List<Dialog> dialogs() {
		java.util.LinkedHashSet<Dialog> shown = new java.util.LinkedHashSet<>();
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			shown.remove(d);
			if (d.isShowing()) shown.add(d);
		}
		return new ArrayList<>(shown);
	}

	/**
	 * The screen as a person sees it (the window on top: the launcher's or that of an activity opened
	 * over it, with that window's dialogs centred on it) as target/NAME.png.
	 */
	private String shot(String name) throws Exception {
		Activity top = activities.isEmpty() ? launcher : activities.get(activities.size() - 1).get();
		View screen = top.getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		screen.draw(c);
		for (Dialog d : dialogs()) {
			if (top != launcher && d.getOwnerActivity() != top) continue;
			View v = d.getWindow().getDecorView();
			c.save();
			c.translate((screen.getWidth() - v.getWidth()) / 2f, (screen.getHeight() - v.getHeight()) / 2f);
			v.draw(c);
			c.restore();
		}
		File f = new File("target", name + ".png");
		try (FileOutputStream o = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, o);
		}
		return f.getPath() + " (" + b.getWidth() + "x" + b.getHeight() + ")";
	}
}
