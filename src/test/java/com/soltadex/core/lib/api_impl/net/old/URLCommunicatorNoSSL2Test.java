package com.soltadex.core.lib.api_impl.net.old;

import static org.junit.Assert.assertTrue;

import com.garnovan.easytaxi.server.DispatchServer;
import com.garnovan.easytaxi.server.OrderDispatchTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;

/**
 * URLCommunicatorNoSSL2 against the dispatch-server stand-in, whose container form login reads
 * j_username and j_password from the body of the request to j_security_check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class URLCommunicatorNoSSL2Test {

	/** A request that needs a login logs in with the form in the body and gets its answer. */
	@Test
	public void loginSendsFormInBody() throws Exception {
		final DispatchServer server = new DispatchServer();
		server.start(0, 0);
		try {
			URLCommunicatorNoSSL2 communicator = new URLCommunicatorNoSSL2(OrderDispatchTest.config(server));
			communicator.setCredentials("drv1", "1111");
			String state = new BufferedReader(communicator.doGet("driver/info/state")).readLine();
			assertTrue(state, state.contains("DRV_STATE_"));
		} finally {
			server.stop();
		}
	}
}
