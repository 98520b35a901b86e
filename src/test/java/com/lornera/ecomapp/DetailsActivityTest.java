/*
 * Robolectric tests of DetailsActivity, built from TestShop's intent for one launcher row, each
 * with its own MockWebServer. They check the fields shown for the chair and the counts in the
 * image strip and image viewer. They also check the related strip's filtering and the intent its
 * rows start, and that the strip is hidden for a product without related ids. The last test checks
 * that Up finishes the screen.
 */
package com.lornera.ecomapp;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.aurelhubert.simpleratingbar.SimpleRatingBar;
import com.lornera.ecomapp.model.products.ProductWoo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    /** The product screen for the launcher's row position (0 chair, 1 lamp, 2 mug). */
    private DetailsActivity details(int position) throws Exception {
        return Robolectric.buildActivity(DetailsActivity.class, TestShop.detailsIntent(server, position)).setup().get();
    }

    /**
     * Reads a TextView's text as a String so it can be compared with equals against a literal.
     */
    private static String text(DetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProduct() throws Exception {
        DetailsActivity activity = details(0);

        // The name appears upper-cased both in the action bar and on the screen.
        assertEquals("OAK CHAIR", activity.getSupportActionBar().getTitle());
        assertEquals("OAK CHAIR", text(activity, R.id.text_name));
        assertEquals("45", text(activity, R.id.text_length_data));
        assertEquals("50", text(activity, R.id.text_width_data));
        assertEquals("90", text(activity, R.id.text_heigth_data));
        assertEquals("6.5", text(activity, R.id.text_weight_data));
        // Trimmed so the check holds whatever whitespace the description view keeps around the
        // text.
        assertEquals("Solid oak chair with a curved back.", text(activity, R.id.text_description_data).trim());
        assertEquals("(Total rating: 4.7)", text(activity, R.id.text_review));

        SimpleRatingBar stars = activity.findViewById(R.id.simple_rating_bar);
        // An average of 4.7 shows as 4 stars, so the bar drops the fraction rather than rounding
        // up to 5.
        assertEquals(4, stars.getRating(), 0);
        long now = SystemClock.uptimeMillis();
        // A tap on the bar must not change it; the rating stays 4, so the shown rating is
        // read-only.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(4, stars.getRating(), 0);
    }

    @Test
    public void imageStripHoldsEveryImage() throws Exception {
        RecyclerView strip = details(0).findViewById(R.id.second_recycler_view);
        // The chair carries two images, one strip row each.
        assertEquals(2, strip.getAdapter().getItemCount());
    }

    @Test
    public void tappingTheImageOpensAViewerOfEveryImage() throws Exception {
        // The lamp's header image opens a dialog whose pager has one page per image, two here.
        details(1).findViewById(R.id.imgcollap).performClick();

        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void relatedStripListsTheRelatedProductsAndOpensThem() throws Exception {
        DetailsActivity activity = details(0);
        RecyclerView related = activity.findViewById(R.id.second_recycler_view_related);
        RecyclerView.Adapter adapter = related.getAdapter();
        // The chair names the lamp and an id that the loaded list doesn't hold.
        assertEquals(1, adapter.getItemCount());
        // Creating and binding a holder by hand fills the row without a layout pass.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(related, 0);
        adapter.bindViewHolder(holder, 0);
        assertEquals("Desk lamp", ((TextView) holder.itemView.findViewById(R.id.text_name)).getText());

        holder.itemView.performClick();
        // The started intent carries the same title, the related product by id, and the full
        // three-product list rather than only the related ones.
        Intent intent = TestShop.parcelled(shadowOf(activity).getNextStartedActivity());
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Ecom App", intent.getStringExtra("title"));
        assertEquals(12, intent.<ProductWoo>getParcelableExtra("object").getId());
        assertEquals(3, intent.getParcelableArrayListExtra("proList").size());
    }

    @Test
    public void noRelatedIdsHidesTheRelatedStrip() throws Exception {
        DetailsActivity activity = details(2);
        // The mug has no related ids, so both the heading view and the strip are gone from the
        // layout rather than shown empty.
        assertEquals(View.GONE, activity.findViewById(R.id.viewRelate).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.second_recycler_view_related).getVisibility());
    }

    @Test
    public void upClosesTheScreen() throws Exception {
        DetailsActivity activity = details(2);
        // android.R.id.home is the Up item, and choosing it must finish the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
