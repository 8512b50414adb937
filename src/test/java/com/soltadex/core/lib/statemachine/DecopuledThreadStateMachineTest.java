/*
 * Builds a DecopuledThreadStateMachine over Handler, starting in INIT, and puts a proxy of
 * Commands in front of it whose calls become queued events run on the machine's own thread. Each
 * test sends commands and then waits on done, which is queued behind them, so by the time its
 * latch opens the earlier events have been handled. The tests then check the current state, the
 * thread that ran init, which queued events were dropped, and that Model clears the shared
 * context.
 */
package com.soltadex.core.lib.statemachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.soltadex.core.lib.api_impl.model.Model;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.mina.statemachine.StateControl;
import org.apache.mina.statemachine.StateMachineProxyBuilder;
import org.apache.mina.statemachine.annotation.OnlyInEmptyQueue;
import org.apache.mina.statemachine.annotation.SingleInQueue;
import org.apache.mina.statemachine.annotation.State;
import org.apache.mina.statemachine.annotation.Transition;
import org.apache.mina.statemachine.context.SingletonStateContextLookup;
import org.apache.mina.statemachine.context.StateContext;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The decoupled machine built and proxied the way GuiceBindsMapMultiUx does it, driving a small
 * handler with the driver handler's state layout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DecopuledThreadStateMachineTest {

	public interface Commands {
		void init();

		void hold();

		@SingleInQueue
		void free();

		@OnlyInEmptyQueue
		void forceNotify();

		void menu();

		void back();

		void done();
	}

	public static class Handler {
		/**
		 * ROOT is the parent of the other states, so a transition declared in ROOT fires in
		 * whichever child state is current.
		 */
		@State
		public static final String ROOT = "ROOT";
		@State(ROOT)
		public static final String INIT = "INIT";
		@State(ROOT)
		public static final String NA = "NA";
		@State(ROOT)
		public static final String FREE = "FREE";
		@State(ROOT)
		public static final String MENU = "MENU";

		String initThread;
		int frees;
		int notifies;
		/**
		 * held opens once the worker is inside hold; release lets it leave, or the wait gives up
		 * after five seconds.
		 */
		final CountDownLatch held = new CountDownLatch(1);
		final CountDownLatch release = new CountDownLatch(1);
		/**
		 * Not final, because awaitDone puts in a new latch before each done.
		 */
		CountDownLatch done = new CountDownLatch(1);

		@Transition(on = "init", in = INIT, next = NA)
		public void init() {
			initThread = Thread.currentThread().getName();
		}

		@Transition(on = "hold", in = ROOT)
		public void hold() throws InterruptedException {
			held.countDown();
			release.await(5, TimeUnit.SECONDS);
		}

		@Transition(on = "free", in = ROOT, next = FREE)
		public void free() {
			frees++;
		}

		@Transition(on = "forceNotify", in = ROOT)
		public void forceNotify() {
			notifies++;
		}

		@Transition(on = "menu", in = ROOT, next = MENU)
		public void menu() {
		}

		@Transition(on = "back", in = MENU)
		public void back() {
			StateControl.breakAndCallNext(FREE);
		}

		@Transition(on = "done", in = ROOT)
		public void done() {
			done.countDown();
		}
	}

	private Handler handler;
	private Commands commands;
	private StateContext context;

	@Before
	public void setUp() {
		handler = new Handler();
		DecopuledThreadStateMachine machine = (DecopuledThreadStateMachine) DecopuledThreadStateMachineFactory
				.getInstance(Transition.class).create(Handler.INIT, handler, new Object[0]);
		StateMachineProxyBuilder builder = new StateMachineProxyBuilder();
		// The singleton lookup returns one context for every call, so lookup(null) yields the same
		// context the proxy's events use.
		SingletonStateContextLookup lookup = new SingletonStateContextLookup(new ClearableStateContext.Factory());
		builder.setStateContextLookup(lookup);
		builder.setEventFactory(new QueuedEvent.Factory());
		commands = builder.create(Commands.class, machine);
		context = lookup.lookup(null);
	}

	private void awaitDone() throws InterruptedException {
		handler.done = new CountDownLatch(1);
		commands.done();
		assertTrue(handler.done.await(5, TimeUnit.SECONDS));
	}

	@Test
	public void initRunsOnTheMachineThread() throws InterruptedException {
		commands.init();
		awaitDone();
		assertEquals(Handler.NA, context.getCurrentState().getId());
		// The name of the machine's worker thread, which shows init did not run on the test
		// thread.
		assertEquals("Sequence state machine", handler.initThread);
	}

	@Test
	public void queueRules() throws InterruptedException {
		commands.hold();
		assertTrue(handler.held.await(5, TimeUnit.SECONDS));
		// the worker is busy: free waits once, forceNotify is dropped behind it
		commands.free();
		// A second free while the first is still queued is dropped under SingleInQueue, so frees
		// ends at 1.
		commands.free();
		commands.forceNotify();
		handler.release.countDown();
		awaitDone();
		assertEquals(1, handler.frees);
		assertEquals(0, handler.notifies);
		// With the queue drained, the same forceNotify now runs.
		commands.forceNotify();
		awaitDone();
		assertEquals(1, handler.notifies);
	}

	@Test
	public void breakAndCallNextReachesTheTarget() throws InterruptedException {
		commands.menu();
		awaitDone();
		assertEquals(Handler.MENU, context.getCurrentState().getId());
		commands.back();
		// back fires only in MENU and, through breakAndCallNext, ends in FREE instead of staying
		// in MENU.
		awaitDone();
		assertEquals(Handler.FREE, context.getCurrentState().getId());
	}

	@Test
	public void clearModelWipesTheContext() {
		Model model = new Model(context);
		model.setValue("order", "42");
		model.clearModel();
		assertNull(model.getValue("order", String.class));
	}
}
