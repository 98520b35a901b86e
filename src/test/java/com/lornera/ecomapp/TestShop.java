package com.lornera.ecomapp;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lornera.ecomapp.model.products.ProductWoo;

import org.robolectric.Robolectric;

import java.io.FileReader;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the shop's data file (stubs/shop.json) served by a MockWebServer. */
final class TestShop {
    private static final JsonObject DATA;

    static {
        try (FileReader reader = new FileReader("stubs/shop.json")) {
            DATA = new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Points the app's next activities at server. */
    static void use(MockWebServer server) {
        System.setProperty("shop.url", server.url("/").toString());
    }

    /** "products" or "chats" of the data file, as the shop sends them. */
    static MockResponse json(String key) {
        return new MockResponse().setBody(DATA.get(key).toString());
    }

    /** Runs the main looper, where Retrofit hands its answers, until done. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static ListView list(MainActivity main) {
        return (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The launcher, once it lists the products that server sent. */
    static MainActivity launcher(MockWebServer server) throws InterruptedException {
        use(server);
        server.enqueue(json("products"));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> list(main).getAdapter() != null);
        return main;
    }

    /** The intent that the launcher starts for row position, as it comes out of a Parcel. */
    static Intent detailsIntent(MockWebServer server, int position) throws InterruptedException {
        MainActivity main = launcher(server);
        list(main).performItemClick(null, position, position);
        return parcelled(shadowOf(main).getNextStartedActivity());
    }

    /** What the system hands the started activity: the intent through a Parcel. */
    static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        copy.setExtrasClassLoader(ProductWoo.class.getClassLoader());
        parcel.recycle();
        return copy;
    }
}
