package com.garnovan.easytaxi.android.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.DialogOrderCustomerImage;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * The stand-in's orders past the four that the other order jobs take (one start, the templates in
 * turn): driving to the first client, the driver calls him through the dispatcher's number and
 * opens his photo; the fifth order, at a fixed price the driver may change when the trip ends
 * short of its destination, is paid at the price he types; the sixth, a delivery, shows the
 * delivery's instructions page before it is finished at its fixed price.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowGooglePlayServicesUtilLight.class}, instrumentedPackages = "com.google.android.gms.common", qualifiers = "w640dp-h360dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderExtrasJobTest {
	/** The payment job's trip and checks, on this class's start. */
	private final PaymentJobTest payment = new PaymentJobTest();
	private final StartRunner runner = payment.runner;

	@Test
	public void callsTheClientAndPaysAnEditedFixedPriceAndADelivery() throws Exception {
		runner.launch();
		try {
			runner.steps(Files.readAllLines(Paths.get("src/test/resources/jobs/drv1-free.steps")));
			// the order's details while driving to the client: the call goes to the dispatcher's number
			play("server S2D_DRV_NEW_ORDER", "wait 3", "click orderAcceptButton", "wait 3", "click btnBack", "wait 1", "click callClient", "wait 1", "shot extras_call");
			play("click android:button1", "wait 1");
			assertEquals("tel:+35929000100", lastStarted().getDataString());
			play("click clientImage", "wait 1", "shot extras_photo");
			assertTrue(ShadowDialog.getLatestDialog() instanceof DialogOrderCustomerImage && ShadowDialog.getLatestDialog().isShowing());
			play("back", "wait 1", "server S2D_DRV_ORDER_CANCEL_BY_CUSTOMER", "wait 2", "click dialogButton");
			for (int i = 0; i < 3; i++)
				play("server S2D_DRV_NEW_ORDER", "wait 3", "click orderRejectButton", "wait 2");

			// fixed price, the trip ended 9 km short: the driver types the price
			DriverOrderBean order = payment.trip("42.6965 23.3219", "42.6800 23.3400");
			play("shot extras_fixed_editable", "click digit1Button", "click digit5Button", "click digit0Button", "click digit0Button", "click btnCashPayment",
					"click btnPaymentDialogHeaderMessageTwoButtonsButton2", "wait 3");
			payment.assertPaid(order, 1500);

			// delivery: finished once the instructions page was opened
			order = payment.trip("42.6977 23.3219", "42.6931 23.3358");
			play("shot extras_delivery", "click btnInstructionst", "wait 6");
			Intent page = lastStarted();
			assertEquals(Intent.ACTION_VIEW, page.getAction());
			assertEquals("http://localhost/EasyTaxiResources/delivery/index.html", page.getDataString());
			play("click btnFinishOrder", "wait 2");
			assertEquals("6.00 BGN", dialogText(R.id.txtPaymentDialogElSuccessTotalAmount));
			play("click btnPaymentDialogElSuccessConfirm", "wait 2");
			payment.assertPaid(order, 600);
		} finally {
			runner.stop();
		}
	}

	private void play(String... steps) throws Exception {
		runner.steps(Arrays.asList(steps));
	}

	/** The last activity of another app that the app started. */
	private Intent lastStarted() {
		return runner.others.get(runner.others.size() - 1);
	}

	private String dialogText(int id) {
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		return ((TextView) d.findViewById(id)).getText().toString();
	}
}
