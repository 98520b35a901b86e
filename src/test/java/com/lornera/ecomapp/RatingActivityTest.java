/*
 * Robolectric tests of RatingActivity, reached the way a user would: setUp opens the chair's
 * product screen, taps Rate us and keeps the intent it starts. submit queues the server's answer,
 * fills the form and presses submit, so the queued answer is what the review POST receives. The
 * tests check the product passed along, the form-encoded body and closing on success. They also
 * check the toast shown, with the screen left open, on an error status.
 */
package com.lornera.ecomapp;

import android.content.Intent;
import android.widget.EditText;

import com.aurelhubert.simpleratingbar.SimpleRatingBar;
import com.lornera.ecomapp.model.products.ProductWoo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RatingActivityTest {
    @Rule
    public final MockWebServer server = new MockWebServer();
    private Intent rateUs;

    /** Opens the chair's product screen and taps "Rate us" there. */
    @Before
    public void setUp() throws Exception {
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, TestShop.detailsIntent(server, 0)).setup().get();
        details.findViewById(R.id.text_rate_us).performClick();
        rateUs = TestShop.parcelled(shadowOf(details).getNextStartedActivity());
        // Discards the first request recorded while the product screen was set up, so the next
        // takeRequest in a test returns the review POST.
        server.takeRequest();
    }

    /** Rates four stars, fills in the review and submits it. */
    private RatingActivity submit(MockResponse answer) {
        // Queued before the click, because the click sends the request.
        server.enqueue(answer);
        RatingActivity activity = Robolectric.buildActivity(RatingActivity.class, rateUs).setup().get();
        ((SimpleRatingBar) activity.findViewById(R.id.simple_rating_bar)).setRating(4);
        ((EditText) activity.findViewById(R.id.edit_review)).setText("Sturdy and comfortable ");
        ((EditText) activity.findViewById(R.id.edit_reviewer)).setText("Ann");
        ((EditText) activity.findViewById(R.id.edit_email)).setText("ann@example.com");
        activity.findViewById(R.id.button_submit).performClick();
        return activity;
    }

    @Test
    public void rateUsOpensRatingForTheProduct() {
        assertEquals(RatingActivity.class.getName(), rateUs.getComponent().getClassName());
        assertEquals(11, rateUs.<ProductWoo>getParcelableExtra("object").getId());
    }

    @Test
    public void sendsTheReviewAndCloses() throws Exception {
        RatingActivity activity = submit(new MockResponse().setResponseCode(201).setBody("{}"));
        TestShop.waitFor(activity::isFinishing);

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertTrue(request.getPath().startsWith("/wp-json/wc/v3/products/reviews?consumer_key="));
        // The review's trailing space is gone after trimming; spaces are sent as %20 and @ as %40,
        // and the rating set to 4 goes out as the integer 4.
        assertEquals("product_id=11&review=Sturdy%20and%20comfortable&reviewer=Ann"
                + "&reviewer_email=ann%40example.com&rating=4", request.getBody().readUtf8());
        assertEquals("Thank you for your review", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedReviewToastsAndStays() throws Exception {
        RatingActivity activity = submit(new MockResponse().setResponseCode(400).setBody("{}"));
        TestShop.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(activity.getString(R.string.unable_to_process), ShadowToast.getTextOfLatestToast());
        // An error status leaves the form open for another try.
        assertFalse(activity.isFinishing());
    }
}
