/*
 * Robolectric tests of the launcher against a MockWebServer. The first checks that it lists the
 * three fixture products, sends the products request with the key and secret in the query, and
 * opens the tapped product. The second checks that OkHttp's java.util.logging logger records
 * neither the key nor a product name during a load. The third checks that a dropped connection
 * ends in the error toast.
 */
package com.lornera.ecomapp;

import android.content.Intent;
import android.widget.ListAdapter;

import com.lornera.ecomapp.model.products.ProductWoo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.StreamHandler;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    @Test
    public void listsProductsAndOpensTheTappedOne() throws Exception {
        MainActivity main = TestShop.launcher(server);
        ListAdapter rows = TestShop.list(main).getAdapter();
        assertEquals(3, rows.getCount());
        assertEquals("Oak chair", rows.getItem(0));
        assertEquals("Blue mug", rows.getItem(2));
        // The path begins with the endpoint and the key query from MyApiEndpointInterface.
        assertTrue(server.takeRequest().getPath().startsWith(
                "/wp-json/wc/v3/products?consumer_key=" + Constants.CK + "&consumer_secret=" + Constants.CS));

        // Row 1 must map to the lamp, the second product in the response.
        TestShop.list(main).performItemClick(null, 1, 1);
        Intent intent = TestShop.parcelled(shadowOf(main).getNextStartedActivity());
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Ecom App", intent.getStringExtra("title"));
        assertEquals("Desk lamp", intent.<ProductWoo>getParcelableExtra("object").getName());
        assertEquals(3, intent.getParcelableArrayListExtra("proList").size());
    }

    @Test
    public void requestsReachNoLogOutsideADebuggableBuild() throws Exception {
        StringBuilder logged = new StringBuilder();
        // Collects the text of each record the OkHttpClient logger hands to it.
        Handler handler = new StreamHandler() {
            @Override
            public synchronized void publish(LogRecord record) {
                logged.append(record.getMessage()).append('\n');
            }
        };
        Logger okHttp = Logger.getLogger(OkHttpClient.class.getName());
        okHttp.addHandler(handler);
        try {
            TestShop.launcher(server);
        } finally {
            // Removed in finally so the handler doesn't keep collecting for later tests in the
            // same JVM.
            okHttp.removeHandler(handler);
        }
        assertFalse(logged.toString(), logged.toString().contains(Constants.CK));
        assertFalse(logged.toString(), logged.toString().contains("Oak chair"));
    }

    @Test
    public void failedRequestToasts() throws Exception {
        TestShop.use(server);
        // The server drops the connection at once, so the call fails and onFailure shows the
        // toast. The use call must come before the activity is built, because onCreate sends the
        // request.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        Robolectric.setupActivity(MainActivity.class);
        TestShop.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.unable_to_process),
                ShadowToast.getTextOfLatestToast());
    }
}
