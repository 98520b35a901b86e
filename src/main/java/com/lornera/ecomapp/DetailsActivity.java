/*
 * Shows one product's details, built from the intent extras that intent() packs and onCreate
 * reads: a horizontal image strip, a header image that opens a full-screen pager dialog, related
 * products, dimensions, an HTML description and a read-only rating. The chat menu item fetches
 * contacts through the apiService that BaseActivity builds in its onCreate. The contacts are
 * listed in a dialog, and the chosen one opens WhatsApp with the product name as the message.
 * showProgress is turned on before that request and off in both of its callbacks. Tapping the
 * rate-us text hands the product to RatingActivity.
 */
package com.lornera.ecomapp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aurelhubert.simpleratingbar.SimpleRatingBar;
import com.lornera.ecomapp.adapter.HorizontalAdapter;
import com.lornera.ecomapp.adapter.ImageAdapter;
import com.lornera.ecomapp.adapter.RelatedProductAdapter;
import com.lornera.ecomapp.model.chats.ChatWoo;
import com.lornera.ecomapp.model.products.ProductWoo;
import com.lornera.ecomapp.utils.DialogUtils;
import com.squareup.picasso.Picasso;
import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailsActivity extends BaseActivity {
    /**
     * Tag for the Log.d calls in the chat request callbacks.
     */
    private static final String TAG = "Details";
    ImageView imgcollap;
    TextView text_name, text_price, text_stock_data, text_dimensions, text_length, text_length_data,
            text_width, text_width_data, text_heigth, text_heigth_data, text_weight
            , text_weight_data, text_description, text_description_data;
    ProgressDialog progressDialog;
    TextView text_review, text_review_data, text_related, text_rate_us;
    SimpleRatingBar simple_rating_bar;
    /**
     * The product on screen, set from the "object" extra and read later by the click listeners and
     * the chat dialog callback.
     */
    ProductWoo object;
    LinearLayout stock_ll;
    /**
     * Starts as an empty list, so the emptiness check in the chat callback sees an empty list
     * rather than null before any reply. A reply with no body leaves the previous value in place,
     * so contacts from an earlier reply are reused.
     */
    List<ChatWoo> chatWoo = new ArrayList<>();
    private ArrayList<ProductWoo> listProducts;

    /**
     * The intent that opens this screen on object, with the extras that onCreate reads.
     */
    public static Intent intent(Context context, String title, ProductWoo object, ArrayList<ProductWoo> proList) {
        // These keys must match the getString, getParcelable and getParcelableArrayList calls in
        // onCreate, and RatingActivity receives the product under the same "object" key.
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putParcelable("object", object);
        args.putParcelableArrayList("proList", proList);
        return new Intent(context, DetailsActivity.class).putExtras(args);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity's onCreate creates the static apiService, so this call must come before any
        // menu action uses it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);


        // Precondition: the activity is started through intent(), which always adds the extras.
        // Without extras b is null and the next line throws.
        Bundle b = getIntent().getExtras();
        String title = b.getString("title");
        object = b.getParcelable("object");
        listProducts = b.getParcelableArrayList("proList");
        toolbar.setTitle(object.getName().toUpperCase());
        setSupportActionBar(toolbar);
        // The Up arrow this enables is handled by onSupportNavigateUp, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        RecyclerView recyclerViewRelated = findViewById(R.id.second_recycler_view_related);

        View viewRelate = findViewById(R.id.viewRelate);
        HorizontalAdapter firstAdapter = new HorizontalAdapter(this, object.getImages());
        MultiSnapRecyclerView recyclerView = findViewById(R.id.second_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(firstAdapter);

        // The related section appears only when the product has at least one related id. The
        // adapter receives the whole listProducts and the product itself, not the id list.
        if (object.getRelatedIds().size() != 0) {
            RelatedProductAdapter relatedProductAdapter = new RelatedProductAdapter(this,
                    title, listProducts, object);
            recyclerViewRelated.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerViewRelated.setAdapter(relatedProductAdapter);
        } else {
            // Both views are set to GONE, so they take no space in the layout.
            viewRelate.setVisibility(View.GONE);
            recyclerViewRelated.setVisibility(View.GONE);
        }

        imgcollap = (ImageView) findViewById(R.id.imgcollap);
        // Order matters here: isEmpty comes before get(0) to avoid an index error on an empty
        // list, and the null test comes before equals to avoid a NullPointerException. For
        // example, an empty image list or a src of "" falls through to the placeholder.
        if (!object.getImages().isEmpty() && object.getImages().get(0).getSrc() != null &&
                !object.getImages().get(0).getSrc().equals("")) {
            // Only the first image is loaded, and the placeholder shows until Picasso finishes.
            Picasso.with(DetailsActivity.this).load(object.getImages().get(0).getSrc())
                    .placeholder(R.drawable.default_placeholder_tsp).into(imgcollap);
        } else {
            imgcollap.setImageResource(R.drawable.default_placeholder_tsp);
        }

        text_name = (TextView) findViewById(R.id.text_name);
        stock_ll = findViewById(R.id.stock_ll);
        text_price = (TextView) findViewById(R.id.text_price);
        text_stock_data = (TextView) findViewById(R.id.text_stock_data);
        text_dimensions = (TextView) findViewById(R.id.text_dimensions);
        text_related = (TextView) findViewById(R.id.text_related);
        text_length = (TextView) findViewById(R.id.text_length);
        text_width = (TextView) findViewById(R.id.text_width);
        text_heigth = (TextView) findViewById(R.id.text_heigth);
        text_weight = (TextView) findViewById(R.id.text_weight);
        text_description = (TextView) findViewById(R.id.text_description);
        text_review = (TextView) findViewById(R.id.text_review);
        text_rate_us = (TextView) findViewById(R.id.text_rate_us);
        text_length_data = (TextView) findViewById(R.id.text_length_data);
        text_width_data = (TextView) findViewById(R.id.text_width_data);
        text_heigth_data = (TextView) findViewById(R.id.text_heigth_data);
        text_weight_data = (TextView) findViewById(R.id.text_weight_data);
        text_description_data = (TextView) findViewById(R.id.text_description_data);
        text_review_data = (TextView) findViewById(R.id.text_review_data);
        simple_rating_bar = (SimpleRatingBar) findViewById(R.id.simple_rating_bar);

        // Each tap builds a new dialog, with a pager over all of the product's images.
        imgcollap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog imageDialog = new Dialog(DetailsActivity.this);
                imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The transparent background leaves only the pager content visible. The animation
                // style is set before show() so it applies when the dialog opens.
                imageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                imageDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                imageDialog.setContentView(R.layout.fragment_image);
                // A touch outside the dialog does not close it. The back key still cancels it,
                // because a Dialog is cancelable by default.
                imageDialog.setCanceledOnTouchOutside(false);

                ImageAdapter imageAdapter = new ImageAdapter(DetailsActivity.this, object);
                ViewPager viewPager = imageDialog.findViewById(R.id.view_pager);
                viewPager.setAdapter(imageAdapter);
                imageDialog.show();
            }
        });

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setVisibility(View.GONE);

        if (object != null) {
            text_name.setText(object.getName().toUpperCase());
            stock_ll.setVisibility(View.GONE);
            text_dimensions.setText("DIMENSIONS");
            text_length.setText("Length");
            // getDimensions() must be non-null, and its string values are shown exactly as
            // received.
            text_length_data.setText(object.getDimensions().getLength());
            text_width.setText("Width");
            text_width_data.setText(object.getDimensions().getWidth());
            text_heigth.setText("Height");
            text_heigth_data.setText(object.getDimensions().getHeight());
            text_weight.setText("Weight");
            text_weight_data.setText(object.getWeight());
            text_description.setText("DESCRIPTION");
            String description = object.getDescription();
            text_description_data.setText(Html.fromHtml(description));
            text_review_data.setText("REVIEW");
            // The raw average-rating string is shown next to the stars, for example "(Total
            // rating: 4.67)".
            text_review.setText("(Total rating: "+object.getAverageRating()+")");

            //underline text
            text_rate_us.setPaintFlags(text_rate_us.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            text_related.setText("RELATED PRODUCTS");

            // Worked example: "4.67" parses to 4.67f, and the int cast truncates it, so the bar
            // shows 4. A non-numeric string throws NumberFormatException, and null throws a
            // NullPointerException.
            float rating = Float.parseFloat(object.getAverageRating());
            simple_rating_bar.setRating((int) rating);
            simple_rating_bar.setEnable(false);//to remove touch

            text_rate_us.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the product is passed on, under the same "object" key.
                    Bundle args = new Bundle();
                    args.putParcelable("object", object);
                    startActivity(new Intent(DetailsActivity.this, RatingActivity.class).putExtras(args));
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_chat) {
            // The progress dialog is shown before the async call, and both callbacks below dismiss
            // it.
            showProgress(true);

            apiService.getChatUser().enqueue(new Callback<List<ChatWoo>>() {
                @Override
                public void onResponse(Call<List<ChatWoo>> call, Response<List<ChatWoo>> response) {
                    Log.d(TAG, "onResponse: " + response.toString());
                    showProgress(false);

                    // Retrofit gives a null body for unsuccessful HTTP responses. In that case
                    // chatWoo keeps its previous value.
                    if (response.body() != null) {
                        chatWoo = response.body();
                    }

                    if (chatWoo != null && !chatWoo.isEmpty()) {
                        // One entry is built per contact, in list order, such as name "shop" and
                        // phone "12345" becoming "SHOP: 12345".
                        ArrayList<String> mItems = new ArrayList<>();
                        for (ChatWoo chatUser : chatWoo) {
                            mItems.add(chatUser.getName().toUpperCase() + ": " + chatUser.getPhone());
                        }

                        DialogUtils.makeListDialog(DetailsActivity.this, "Choose number to whatsapp", "",
                                mItems, new DialogUtils.onDialogUtilsListItemClick() {
                                    @Override
                                    public void onListItemClick(int position) {
                                        // position indexes chatWoo directly, which works because
                                        // mItems was built in the same order. The fixed prefix
                                        // gives phone "12345" the number "+9112345".
                                        openWhatsApp("+91" + chatWoo.get(position).getPhone(),
                                                "Product name: " + object.getName().toUpperCase());
                                    }
                                }, new DialogUtils.onDialogUtilsSkipClick() {
                                    // Skipping only closes the dialog and takes no other action.
                                    @Override
                                    public void onSkipClick() {

                                    }
                                });
                    } else {
                        Toast.makeText(DetailsActivity.this, "No Number found to whatsapp !", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<List<ChatWoo>> call, Throwable t) {
                    // Reached on a network or conversion error. No HTTP error status arrives here.
                    Log.d(TAG, "onFailure: " + t.getMessage());

                    showProgress(false);
                    Toast.makeText(DetailsActivity.this, R.string.unable_to_process, Toast.LENGTH_SHORT).show();
                }
            });
            // Returning true consumes the item, so the superclass does not handle it.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Only the text is passed through Uri.encode, so "Product name: X" becomes
     * "Product%20name%3A%20X". The number is inserted into the URI as given.
     */
    private void openWhatsApp(String number, String text) {
        boolean isWhatsAppInstalled = whatsappInstalledOrNot("com.whatsapp");

        if (isWhatsAppInstalled) {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setData(Uri.parse("whatsapp://send?phone=" + number + "&text=" + Uri.encode(text)));
            startActivity(sendIntent);
        } else {
            Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not found, and that
     * exception becomes the false result.
     */
    private boolean whatsappInstalledOrNot(String packageName) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish() removes this screen, which returns the user to the one below it in the task.
        finish();
        return true;
    }

    /**
     * A single dialog is created lazily and reused; dismiss() takes its window away, so none is
     * left behind when the screen goes, and the next call shows it again.
     */
    public void showProgress(boolean show) {
        // setCancelable(false) stops the back key from closing the dialog while a request is
        // pending.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
        }
        if (show)
            progressDialog.show();
        else
            progressDialog.dismiss();
    }
}
