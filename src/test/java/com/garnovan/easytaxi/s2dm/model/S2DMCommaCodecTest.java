/*
 * Builds a new-order message with the comma codec installed, renders it as a line, parses the line
 * back and decodes its data step by step. The data is split into body and checksum, the checksum
 * is verified, and the body is Base64-decoded, gunzipped and read as JSON with Gson. The order ID,
 * the start coordinates and a Cyrillic first name must all come back unchanged, so the text has to
 * stay UTF-8 at each step.
 */
package com.garnovan.easytaxi.s2dm.model;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import com.garnovan.easytaxi.s2dm.Message;
import com.garnovan.easytaxi.services.mappmodel.LocationBean;
import com.garnovan.easytaxi.services.mappmodel.driver.CustomerBean;
import com.garnovan.easytaxi.services.mappmodel.driver.CustomerRequestBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.CRC32;
import java.util.zip.GZIPInputStream;

/**
 * The new-order line as the server writes it, read back the way MessageDispatcher reads it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class S2DMCommaCodecTest {

	@Test
	public void newOrderPayloadRoundTrip() throws Exception {
		LocationBean start = new LocationBean();
		start.setLatitude(42.6977);
		start.setLongitude(23.3219);
		CustomerRequestBean request = new CustomerRequestBean();
		request.setStart(start);
		CustomerBean customer = new CustomerBean();
		customer.setFirstName("Ива");
		DriverOrderBean order = new DriverOrderBean();
		order.setOrderID(77);
		order.setRequest(request);
		order.setCustomer(customer);

		// The codec is installed on Message before the message is rendered, because toString and
		// parseMessage both go through it.
		Message.setS2DMLineCodec(new S2DMCommaCodec());
		String line = new Message("drv1", Message.MessageType.S2D_DRV_NEW_ORDER, order).toString();
		String data = Message.parseMessage(line).getData();

		// MessageDispatcher.getOrderFromMessage: body,crc -> CRC check -> Base64 -> gunzip -> Gson
		String[] mas = data.split(",");
		CRC32 crc = new CRC32();
		// The CRC32 is taken over the UTF-8 bytes of the Base64 text, not over the decoded
		// payload. It is compared as the lowercase hex that Long.toHexString gives, with no
		// leading zeros.
		crc.update(mas[0].getBytes("UTF-8"));
		assertEquals(Long.toHexString(crc.getValue()), mas[1]);
		GZIPInputStream gis = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(mas[0], Base64.DEFAULT)));
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int len;
		// Copies the inflated bytes into the buffer until read returns -1 at the end of the gzip
		// stream.
		while ((len = gis.read(buffer)) > 0) {
			baos.write(buffer, 0, len);
		}
		DriverOrderBean read = new Gson().fromJson(new String(baos.toByteArray(), "UTF-8"), DriverOrderBean.class);

		assertEquals(Integer.valueOf(77), read.getOrderID());
		// A delta of 0 requires the coordinates to come back exactly equal after the trip through
		// JSON text.
		assertEquals(42.6977, read.getRequest().getStart().getLatitude(), 0);
		assertEquals(23.3219, read.getRequest().getStart().getLongitude(), 0);
		// A non-ASCII name shows that the bytes are decoded as UTF-8 on the reading side too.
		assertEquals("Ива", read.getCustomer().getFirstName());
	}
}
