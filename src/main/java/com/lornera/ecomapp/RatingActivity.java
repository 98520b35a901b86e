/*
 * Shows the product received as the "object" extra and collects a star rating, review text,
 * reviewer name and email. It posts them to the reviews endpoint through the apiService inherited
 * from BaseActivity. The product must be in the extras before onCreate reads it, because its id is
 * what ties the review to the product. A successful status thanks the user and closes the screen.
 * An error status or a failed call leaves the form filled in so it can be sent again.
 */
package com.lornera.ecomapp;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.aurelhubert.simpleratingbar.SimpleRatingBar;
import com.lornera.ecomapp.model.products.ProductWoo;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lets the user rate and review the product given as "object" and sends that to the shop's product
 * reviews endpoint.
 */
public class RatingActivity extends BaseActivity {
    /**
     * Set once in onCreate and read again at submit time for its id.
     */
    ProductWoo object;
    SimpleRatingBar simple_rating_bar;
    EditText edit_review, edit_reviewer, edit_email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Rate us");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        object = getIntent().getExtras().getParcelable("object");
        TextView text_name = findViewById(R.id.text_name);
        text_name.setText(object.getName().toUpperCase());
        simple_rating_bar = findViewById(R.id.simple_rating_bar);
        edit_review = findViewById(R.id.edit_review);
        edit_reviewer = findViewById(R.id.edit_reviewer);
        edit_email = findViewById(R.id.edit_email);

        findViewById(R.id.button_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each text is trimmed, so "Sturdy " goes out as "Sturdy". The rating is cast to
                // int, which drops any fraction, so 3.5 stars are sent as 3.
                apiService.addReview(object.getId(), edit_review.getText().toString().trim(),
                        edit_reviewer.getText().toString().trim(), edit_email.getText().toString().trim(),
                        (int) simple_rating_bar.getRating()).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // The shop refuses a review with a field missing by an error status.
                        if (response.isSuccessful()) {
                            Toast.makeText(RatingActivity.this, "Thank you for your review", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(RatingActivity.this, R.string.unable_to_process, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Toast.makeText(RatingActivity.this, R.string.unable_to_process, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Up closes the screen rather than navigating to a parent activity.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
