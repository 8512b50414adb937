/*
 * Feeds hand-written JSON to a plain Gson and checks that it lands in the model beans. The cases
 * cover nested request coordinates, customer details and call-center info on an order, a token
 * with a large timestamp, and a message whose receivers form a list. The last case is a search
 * record, which is then turned into a CorpCustSOLRResponse. That response builds a display string
 * and takes a coordinate from a combined string.
 */
package com.garnovan.easytaxi.services.mappmodel;

import static org.junit.Assert.assertEquals;

import com.garnovan.easytaxi.messaging.MessageBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.easytaxi.services.mappmodel.driver.SumUpTokenBean;
import com.garnovan.easytaxi.solr.beans.EasyTaxiSolrBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The server's JSON, parsed with a plain Gson as the service proxy does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ModelsGsonTest {

	/**
	 * No naming policy and no adapters are set, so each JSON key must equal a bean field name;
	 * this is why access_token keeps its underscore.
	 */
	private final Gson gson = new Gson();

	@Test
	public void orderWithCustomerPointsAndCallCenter() {
		DriverOrderBean order = gson.fromJson("{\"orderID\":5,"
				+ "\"request\":{\"start\":{\"latitude\":42.69,\"longitude\":23.32},\"end\":{\"latitude\":42.65,\"longitude\":23.38}},"
				+ "\"customer\":{\"email\":\"c@x\",\"firstName\":\"Ana\",\"secondName\":\"B\",\"lastName\":\"Petrova\","
				+ "\"rating\":4.5,\"imageURL\":\"http://localhost/c.png\",\"corporationName\":\"Acme\"},"
				+ "\"ccInfo\":{\"email\":\"cc@x\",\"type\":\"callcenter\",\"description\":\"Dispatch\"}}",
				DriverOrderBean.class);
		assertEquals(42.69, order.getRequest().getStart().getLatitude(), 0);
		assertEquals(23.38, order.getRequest().getEnd().getLongitude(), 0);
		assertEquals("Petrova", order.getCustomer().getLastName());
		// The rating is compared as a boxed Double, so it must parse to exactly 4.5.
		assertEquals(Double.valueOf(4.5), order.getCustomer().getRating());
		assertEquals("Acme", order.getCustomer().getCorporationName());
		assertEquals("callcenter", order.getCcInfo().getType());
		assertEquals("Dispatch", order.getCcInfo().getDescription());
	}

	@Test
	public void tokenMessageAndSearchRecord() {
		// 1700000000000 exceeds the int range, so validUntil needs a long field; it is compared as
		// a boxed Long.
		SumUpTokenBean token = gson.fromJson("{\"access_token\":\"t0k\",\"validUntil\":1700000000000}", SumUpTokenBean.class);
		assertEquals("t0k", token.getAccess_token());
		assertEquals(Long.valueOf(1700000000000L), token.getValidUntil());

		// Receivers arrive as a JSON array of objects, and only the first receiver's ID is
		// checked.
		MessageBean message = gson.fromJson("{\"messageID\":3,\"messageReceivers\":[{\"receiverID\":\"d1\",\"receiverType\":2}]}", MessageBean.class);
		assertEquals("d1", message.getMessageReceivers().get(0).getReceiverID());

		EasyTaxiSolrBean solr = gson.fromJson("{\"name\":\"Vitosha\",\"objNumber\":\"12\",\"objSubNumber\":\"A\","
				+ "\"coordinates\":\"42.69,23.32\",\"distance\":150.0,\"serviceAreaID\":\"7\"}", EasyTaxiSolrBean.class);
		// The display string joins name, objNumber and objSubNumber with single spaces: Vitosha,
		// 12 and A give "Vitosha 12 A".
		CorpCustSOLRResponse response = CorpCustSOLRResponse.fromSOLR(solr);
		assertEquals("Vitosha 12 A", response.getDisplay());
		// The coordinates arrive as one "latitude,longitude" string; the longitude is the part
		// after the comma, 23.32.
		assertEquals(Double.valueOf(23.32), response.getLongitude());
		assertEquals("7", response.getServiceAreaID());
	}
}
