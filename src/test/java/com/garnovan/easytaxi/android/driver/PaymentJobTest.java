package com.garnovan.easytaxi.android.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.garnovan.easytaxi.server.DispatchServer;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * A card charge from the dashboard (an amount below the card's minimum can't go on; the card reader
 * declines, and the driver is back on the dashboard in his state), then the payments at the end of
 * an order other than plain cash, from the app's start (one start, the server's four sample orders
 * in turn): an electronic payment whose code the customer must give (a
 * wrong code refused, then the code the server pushes; the driver rates the client), a card payment
 * that the card reader declines (the order stays unpaid) and then a voucher, a fixed price, a
 * taximeter amount, and a card payment that another app asks for (declined too), then one with no
 * amount (a bad request); last a cash payment that fails as the server is gone (the driver can
 * still rate the client).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowGooglePlayServicesUtilLight.class}, instrumentedPackages = "com.google.android.gms.common", qualifiers = "w640dp-h360dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PaymentJobTest {
	final StartRunner runner = new StartRunner();

	@Test
	public void payElectronicallyByCardByVoucherFixedPriceTaximeterAndForAnotherApp() throws Exception {
		runner.launch();
		try {
			play("click btnAccount1", "type loginAutoCompleteTextViewDriverIDInput drv1", "type loginAutoCompleteTextViewDriverCarNumber CA1010AB",
					"click loginButtonSignin", "type loginEditTextPasswordInput 1111", "click loginButtonSignin", "wait 3");

			// card from the dashboard: 0.05 is below the card's minimum, Next stays disabled; 5.00 is declined, Back twice returns to busy
			play("click POSPayment", "wait 1", "click digit5Button", "shot pos_min");
			assertOn("PaymentActivity", "STATE_POS_PAYMENT", "DRV_STATE_BUSY");
			assertEquals("0.05", screenText(R.id.txtPaymentHeaderInput));
			assertFalse(runner.view(new String[] {"click", "dualButtonButton2"}, 2).isEnabled());
			play("click digit0Button", "click digit0Button", "click dualButtonButton2", "click btnPay", "wait 2");
			assertEquals("The card payment could not be prepared.", dialogText(R.id.dialogTextBox));
			play("click dialogButton", "click btnBack", "click dualButtonButton1", "wait 1");
			assertOn("DriverStatesActivity", "DRV_STATE_BUSY", "DRV_STATE_BUSY");
			play("click doStateFree", "wait 2");

			// electronic: a wrong code is refused, the code the server pushes pays the order
			DriverOrderBean order = trip("42.6965 23.3219", "42.6264 23.3775");
			play("click digit5Button", "click digit0Button", "click digit0Button", "click btnElPayment", "wait 2", "shot pay_el_code",
					"click digit1Button", "click digit2Button", "click digit3Button", "click digit4Button", "click btnConfirmCode", "wait 2", "shot pay_el_wrong");
			assertEquals("Wrong code", dialogText(R.id.txtPmntEPaymentErrorHeader));
			assertOn("PaymentActivity", "ORD_EL_PAYMENT_CONFIRM_WAITING", "ORD_EL_PAYMENT_CONFIRM_WAITING");
			play("click btnPaymentDialogElErrorConfirm", "server S2D_ORD_EL_PAYMENT_CODE", "wait 2", "shot pay_el_paid");
			assertEquals("5.00 BGN", dialogText(R.id.txtPaymentDialogElSuccessTotalAmount));
			// the first touch on the stars swaps in the rating bar, which the driver then drags; confirming sends the rating
			play("click ratingHost", "seek rtgPaymentInfo 4", "click btnPaymentDialogElSuccessConfirm", "wait 2");
			assertPaid(order, 500);
			assertTrue(server().command("state").contains("order " + order.getOrderID() + " client rated 4"));

			// card: the card reader declines, the order stays unpaid; then a voucher pays it
			order = trip("42.6310 23.3720", "42.6931 23.3358");
			play("click digit5Button", "click digit0Button", "click digit0Button", "shot pay_sum", "click btnPOSPayment", "wait 1", "shot pay_pos", "click btnPay", "wait 2", "shot pay_pos_declined");
			assertEquals("The card payment could not be prepared.", dialogText(R.id.dialogTextBox));
			assertOn("PaymentActivity", "ORD_PAYMENT_WAITING", "ORD_PAYMENT_WAITING");
			play("click dialogButton", "click btnBack", "click btnVaucherPayment", "wait 2", "shot pay_voucher",
					"click letterAButton", "click letterBButton", "click digit1ButtonCode", "click digit2ButtonCode", "click btnConfirmCode", "wait 2", "shot pay_voucher_paid");
			assertEquals("5.00 BGN", dialogText(R.id.txtPaymentDialogElSuccessTotalAmount));
			play("click btnPaymentDialogElSuccessConfirm", "wait 2");
			assertPaid(order, 500);

			// fixed price: the order's price, paid electronically (this order asks for no code)
			order = trip("42.6905 23.3270", "42.6883 23.4142");
			play("shot pay_fixed");
			assertEquals("25.00 BGN", screenText(R.id.txtPaymenPrice));
			play("click btnElPayment", "wait 2");
			assertEquals("25.00 BGN", dialogText(R.id.txtPaymentDialogElSuccessTotalAmount));
			play("click btnPaymentDialogElSuccessConfirm", "wait 2");
			assertPaid(order, 2500);

			// taximeter: the amount the taximeter measured, paid electronically
			order = trip("42.6977 23.3219", "42.6680 23.2880");
			play("shot pay_taximeter");
			String measured = screenText(R.id.txtPaymentHeaderInputToPay);
			play("click btnElPayment", "wait 2");
			assertEquals(measured + " BGN", dialogText(R.id.txtPaymentDialogElSuccessTotalAmount));
			play("click btnPaymentDialogElSuccessConfirm", "wait 2");
			assertPaid(order, Math.round(Double.parseDouble(measured) * 100));

			// another app asks for a card payment: the card reader declines, the caller hears it
			play("open taxistars-sumup://pay?amount=12.50&title=Ride&foreign-tx-id=A1");
			Activity opened = runner.opened;
			assertEquals("ExternalRequestSumupPaymentActivity", opened.getClass().getSimpleName());
			assertTrue(opened.isFinishing());
			assertEquals(Activity.RESULT_CANCELED, shadowOf(opened).getResultCode());
			assertEquals("failed", shadowOf(opened).getResultIntent().getStringExtra("smp-status"));
			play("open taxistars-sumup://pay?title=X&foreign-tx-id=R3C");
			assertEquals(Activity.RESULT_CANCELED, shadowOf(runner.opened).getResultCode());
			assertEquals("failed", shadowOf(runner.opened).getResultIntent().getStringExtra("smp-status"));
			assertEquals("Bad payment request: No amount to pay", shadowOf(runner.opened).getResultIntent().getStringExtra("smp-message"));

			// cash for a fixed price, but the server is gone: the payment fails, the dialog stays open and its stars still take the driver's touch
			trip("42.6965 23.3219", "42.6264 23.3775");
			play("click btnCashPayment");
			server().stop();
			play("click btnPaymentDialogHeaderMessageTwoButtonsButton2", "wait 2", "click ratingHost", "seek rtgPaymentInfo 4", "see Confirm the cash payment.");
		} finally {
			runner.stop();
		}
	}

	/** A new order driven from its pick-up to its destination, up to the payment screen; the server's order. */
	DriverOrderBean trip(String start, String end) throws Exception {
		play("server S2D_DRV_NEW_ORDER", "wait 2", "click orderAcceptButton", "wait 2", "location " + start, "wait 1", "click btnAcceptOrder", "wait 2",
				"click btnStartTrip", "wait 2", "location " + end, "wait 1", "click btnEndTrip", "wait 2");
		assertOn("PaymentActivity", "ORD_PAYMENT_WAITING", "ORD_PAYMENT_WAITING");
		return server().order("drv1");
	}

	private void play(String... steps) throws Exception {
		runner.steps(Arrays.asList(steps));
	}

	DispatchServer server() {
		return runner.server;
	}

	void assertOn(String activity, String state, String serverState) {
		assertEquals(state, runner.state());
		assertEquals(activity, runner.embedded().getClass().getSimpleName());
		assertEquals(serverState, server().state("drv1"));
	}

	void assertPaid(DriverOrderBean order, long amount) {
		assertOn("DriverStatesActivity", "DRV_STATE_FREE", "DRV_STATE_FREE");
		assertNull(server().order("drv1"));
		assertEquals("ORD_FIINISH_ORDER", order.getOrderState());
		assertEquals(Long.valueOf(amount), order.getPrice());
	}

	private String screenText(int id) {
		return ((TextView) runner.embedded().findViewById(id)).getText().toString();
	}

	private String dialogText(int id) {
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		return ((TextView) d.findViewById(id)).getText().toString();
	}
}
