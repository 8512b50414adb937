/*
 * Decodes a payment URL into a SumUpPaymentRequest, fills in the account fields, and re-encodes it
 * into a VIEW intent for the activity. It then starts the activity, drains the main looper, and
 * expects the payment to fail: the activity finishes with RESULT_CANCELED and a "failed" status.
 * The failure shows both in the result intent and in the callback URL that it opens for the
 * caller.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.pos.ext_payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A card payment asked for by another app runs through the card reader and the caller hears the answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExternalRequestSumupPaymentActivityTest {

    @Test
    public void answersTheCallerThatTheCardReaderDeclined() throws Exception {
        SumUpPaymentRequest request = SumUpPaymentRequest.decode(
                "taxistars-sumup://pay?amount=12.50&title=Ride+to+the+airport&foreign-tx-id=A1&callback=caller%3A%2F%2Fpaid");
        // These fields are not in the URL. They are set on the decoded object, so they reach the
        // activity only through encode().
        request.affiliateID = "affiliate";
        request.accessToken = "token";
        request.currencyCode = "EUR";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SumUpPaymentRequest.encode(request)))
                .putExtra("SUMUP_POS_PAYMENT_ENABLED", true);

        // setup() drives the activity through create, start and resume.
        ActivityController<ExternalRequestSumupPaymentActivity> controller =
                Robolectric.buildActivity(ExternalRequestSumupPaymentActivity.class, intent).setup();
        // Runs the tasks the activity posted to the main looper, where the answer to the caller is
        // produced.
        shadowOf(Looper.getMainLooper()).idle();
        Activity activity = controller.get();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("failed", result.getStringExtra("smp-status"));
        assertTrue(result.getStringExtra("smp-message").contains("12.50 EUR not paid"));
        // The activity starts the caller's callback URI, so the next started intent carries the
        // failed status and the echoed transaction id.
        Uri callback = shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("caller", callback.getScheme());
        assertEquals("failed", callback.getQueryParameter("smp-status"));
        assertEquals("A1", callback.getQueryParameter("foreign-tx-id"));
    }
}
