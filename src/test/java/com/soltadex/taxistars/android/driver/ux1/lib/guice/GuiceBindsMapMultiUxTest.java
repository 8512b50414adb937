package com.soltadex.taxistars.android.driver.ux1.lib.guice;

import static org.junit.Assert.assertEquals;

import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.core.lib.statemachine.DecopuledThreadStateMachine;
import com.soltadex.core.lib.statemachine.StateMachineListener;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiRuntimeException;

import java.lang.reflect.Field;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.mina.statemachine.State;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The driver state machine as the app's injector builds it (TaxiDriverApplicationMultiUX starts
 * GuiceBindsMapMultiUx with the decoupled machine in DRV_STATE_INIT).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GuiceBindsMapMultiUxTest {

	@Test
	public void initReachesNaOnTheMachineThread() throws Exception {
		// The injector is a static another test of this sandbox may have made; the app builds its own.
		Field injector = GuiceIngector.class.getDeclaredField("injector");
		injector.setAccessible(true);
		injector.set(GuiceIngector.getInstance(), null);
		RuntimeEnvironment.getApplication();
		DriverStatesCommands commands = GuiceIngector.getInstance(DriverStatesCommands.class);
		DriverModel model = GuiceIngector.getInstance(DriverModel.class);
		final BlockingQueue<String> ends = new LinkedBlockingQueue<String>();
		GuiceIngector.getInstance(DecopuledThreadStateMachine.class).setListener(new StateMachineListener() {
			@Override
			public void onTransitionEnd(State state, State nextState) {
				// the first event starts from no state: the machine enters its start state while handling it
				ends.add(Thread.currentThread().getName() + ": " + nextState.getId());
			}

			@Override
			public void onEnteringState(State state) {
			}

			@Override
			public void onLeavingState(State state) {
			}

			@Override
			public void onTransitionError(State state, EasyTaxiRuntimeException e) {
			}
		});
		commands.init();
		assertEquals("Sequence state machine: DRV_STATE_NA", ends.poll(5, TimeUnit.SECONDS));
		assertEquals("DRV_STATE_NA", model.getCurrentState());
	}
}
