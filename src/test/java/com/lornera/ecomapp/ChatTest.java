/*
 * Robolectric tests of the Chat menu item on the product screen, served by a MockWebServer rule.
 * setUp opens DetailsActivity for the first product. Each test then chooses Chat and checks the
 * contacts dialog, the WhatsApp link a contact click starts, or the toast shown when WhatsApp is
 * absent or the request fails. The chats response must be queued before the menu click, because
 * the click sends the request.
 */
package com.lornera.ecomapp;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The product screen's Chat item: the shop's contacts, then WhatsApp. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Rule
    public final MockWebServer server = new MockWebServer();
    private DetailsActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(DetailsActivity.class, TestShop.detailsIntent(server, 0)).setup().get();
    }

    /** Chooses Chat and returns the contacts list once it shows. */
    private ListView contacts() throws Exception {
        server.enqueue(TestShop.json("chats"));
        shadowOf(activity).clickMenuItem(R.id.action_chat);
        // The request completes asynchronously, so the test polls until the dialog's list exists
        // and then checks that the progress dialog is gone.
        TestShop.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.list) != null);
        assertFalse(activity.progressDialog.isShowing());
        return ShadowDialog.getLatestDialog().findViewById(R.id.list);
    }

    @Test
    public void listsContactsAndOpensWhatsApp() throws Exception {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Registering a package under this name is what makes the app find WhatsApp installed;
        // withoutWhatsAppToasts leaves it out.
        shadowOf(activity.getPackageManager()).installPackage(whatsApp);

        ListView list = contacts();
        assertEquals("SUPPORT: 9876543210", list.getAdapter().getItem(0));
        assertEquals("SALES: 9123456780", list.getAdapter().getItem(1));

        list.performItemClick(null, 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The phone and the upper-cased product name go into the link as shown, with the name
        // URL-encoded.
        assertEquals("whatsapp://send?phone=+919123456780&text=Product%20name%3A%20OAK%20CHAIR", intent.getDataString());
    }

    @Test
    public void withoutWhatsAppToasts() throws Exception {
        contacts().performItemClick(null, 0, 0);
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedRequestHidesProgressAndToasts() throws Exception {
        // A stopped server makes the call fail, which takes the onFailure path.
        server.shutdown();
        shadowOf(activity).clickMenuItem(R.id.action_chat);
        TestShop.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertFalse(activity.progressDialog.isShowing());
        assertEquals(activity.getString(R.string.unable_to_process), ShadowToast.getTextOfLatestToast());
    }
}
