/*
 * Shadows LocalActivityManager by keeping each embedded activity as a Robolectric
 * ActivityController keyed by id, with the lifecycle level it has reached, and stepping it through
 * create, start, resume, pause and stop. The group's dispatch calls set the group's own level,
 * which caps how far a newly started child goes. Resume and pause reach only the current child,
 * stop reaches every child, and destroy tears all of them down and forgets them.
 */
package com.garnovan.easytaxi.android.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of LocalActivityManager, which Robolectric lacks (its ActivityThread keeps no
 * activity records, so an ActivityGroup cannot launch the activities it embeds): each embedded
 * activity runs through Robolectric's ActivityController as a child of the group and follows the
 * group's lifecycle, as Android's LocalActivityManager does. Starting an id again with
 * FLAG_ACTIVITY_CLEAR_TOP or another intent recreates it; the previous current one is paused.
 */
@Implements(LocalActivityManager.class)
public class ShadowLocalActivityManager {
	/**
	 * Ordered so move can compare levels; 0 means built but not yet created.
	 */
	private static final int CREATED = 1, STARTED = 2, RESUMED = 3;
	private Activity parent;
	/**
	 * The group's level, set only by the dispatch methods; startActivity raises a child to it.
	 */
	private int state = 0;
	private final Map<String, ActivityController<? extends Activity>> children = new LinkedHashMap<>();
	/**
	 * The level each child has reached, kept here because move reads and compares it.
	 */
	private final Map<String, Integer> levels = new LinkedHashMap<>();
	private String currentId;

	@Implementation
	protected void __constructor__(Activity parent, boolean singleMode) {
		this.parent = parent;
	}

	@Implementation
	public Window startActivity(String id, Intent intent) {
		ActivityController<? extends Activity> c = children.get(id);
		// filterEquals ignores extras, so an intent that differs only in its extras reuses the
		// running child.
		if (c != null && ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || !intent.filterEquals(c.getIntent()))) {
			destroyActivity(id, true);
			c = null;
		}
		// The previous child drops only to STARTED, and only while the group is resumed.
		if (currentId != null && !currentId.equals(id) && state == RESUMED) {
			move(currentId, STARTED);
		}
		if (c == null) {
			try {
				c = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
			} catch (ClassNotFoundException e) {
				throw new IllegalArgumentException("no activity " + intent.getComponent(), e);
			}
			shadowOf(c.get()).setParent(parent);
			children.put(id, c);
			levels.put(id, 0);
		}
		currentId = id;
		// Before dispatchCreate the state is 0 and the child is still created; once the group is
		// RESUMED, one call runs create, start and resume.
		move(id, Math.max(state, CREATED));
		return c.get().getWindow();
	}

	/**
	 * Each branch moves one level, so going from RESUMED down to CREATED runs pause and then stop,
	 * in the order Android does.
	 */
	private void move(String id, int to) {
		ActivityController<? extends Activity> c = children.get(id);
		int at = levels.get(id);
		if (at < CREATED && to >= CREATED) { c.create(); at = CREATED; }
		if (at < STARTED && to >= STARTED) { c.start().postCreate(null); at = STARTED; }
		if (at < RESUMED && to >= RESUMED) { c.resume().postResume(); at = RESUMED; }
		if (at > STARTED && to <= STARTED) { c.pause(); at = STARTED; }
		if (at > CREATED && to <= CREATED) { c.stop(); at = CREATED; }
		levels.put(id, at);
	}

	@Implementation
	public Activity getCurrentActivity() {
		return currentId == null ? null : children.get(currentId).get();
	}

	@Implementation
	public String getCurrentId() {
		return currentId;
	}

	@Implementation
	public Activity getActivity(String id) {
		ActivityController<? extends Activity> c = children.get(id);
		return c == null ? null : c.get();
	}

	@Implementation
	public Window destroyActivity(String id, boolean finish) {
		ActivityController<? extends Activity> c = children.get(id);
		if (c == null) {
			return null;
		}
		// A child still at level 0 was never created, so it gets no destroy; a created child is
		// stopped first.
		if (levels.get(id) >= CREATED) {
			move(id, CREATED);
			c.destroy();
		}
		children.remove(id);
		levels.remove(id);
		if (id.equals(currentId)) {
			currentId = null;
		}
		return c.get().getWindow();
	}

	@Implementation
	public void dispatchCreate(Bundle state) {
		this.state = CREATED;
	}

	@Implementation
	public Bundle saveInstanceState() {
		// No child state is saved, so a restored group starts with none.
		return null;
	}

	@Implementation
	public void dispatchResume() {
		state = RESUMED;
		if (currentId != null) move(currentId, RESUMED);
	}

	@Implementation
	public void dispatchPause(boolean finishing) {
		state = STARTED;
		if (currentId != null) move(currentId, STARTED);
	}

	@Implementation
	public void dispatchStop() {
		state = CREATED;
		for (String id : children.keySet()) move(id, CREATED);
	}

	@Implementation
	public void dispatchDestroy(boolean finishing) {
		removeAllActivities();
	}

	@Implementation
	public void removeAllActivities() {
		// The ids are copied first because destroyActivity removes entries from the map while the
		// loop runs.
		for (String id : children.keySet().toArray(new String[0])) destroyActivity(id, true);
	}
}
