package com.lornera.ecomapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/**
 * Starts the app with Robolectric as its Android host; left out of the test run (see README):
 * mvn -q test -Dtest=StartApp -Dshop.url=http://127.0.0.1:8080/
 * It starts the launcher, lets the list load, prints the rows it shows and writes a picture of
 * the screen to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        TestShop.waitFor(() -> TestShop.list(main).getAdapter() != null || ShadowToast.getLatestToast() != null);
        ListAdapter rows = TestShop.list(main).getAdapter();
        if (rows == null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        } else {
            for (int i = 0; i < rows.getCount(); i++) {
                System.out.println("row " + i + ": " + rows.getItem(i));
            }
        }

        View screen = main.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture of the screen: target/start.png");
    }
}
