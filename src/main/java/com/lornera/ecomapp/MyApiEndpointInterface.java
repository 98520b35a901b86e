package com.lornera.ecomapp;

import com.lornera.ecomapp.model.chats.ChatWoo;
import com.lornera.ecomapp.model.products.ProductWoo;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The shop's WooCommerce-style REST API, relative to BaseActivity's base URL; every call signs in
 * with the consumer key and secret from Constants.
 */
public interface MyApiEndpointInterface {
    String KEYS = "?consumer_key=" + Constants.CK + "&consumer_secret=" + Constants.CS;

    @GET("wp-json/wc/v3/products" + KEYS)
    Call<List<ProductWoo>> getProducts();

    @GET("wp-json/wc/v3/chats" + KEYS)
    Call<List<ChatWoo>> getChatUser();

    @FormUrlEncoded
    @POST("wp-json/wc/v3/products/reviews" + KEYS)
    Call<ResponseBody> addReview(@Field("product_id") int productId, @Field("review") String review,
                                 @Field("reviewer") String reviewer,
                                 @Field("reviewer_email") String reviewerEmail,
                                 @Field("rating") int rating);
}
