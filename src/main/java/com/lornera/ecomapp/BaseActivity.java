package com.lornera.ecomapp;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Subclasses must call super.onCreate before using apiService, because this method is the only
 * place it gets assigned.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public static final String BASE_URL = "https://shop.example/";

    public static MyApiEndpointInterface apiService;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Requests and answers, keys and user data included, reach the log only in a debuggable build.
        logging.setLevel((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // As a network interceptor, the logger sees each request as actually sent over the wire,
        // including headers OkHttp adds itself.
        httpClient.networkInterceptors().add(logging);
        // The system property shop.url, when given, points the app at another shop (see README).
        Retrofit retrofit = new Retrofit.Builder().client(httpClient.build()).baseUrl(System.getProperty("shop.url", BASE_URL)).
                addConverterFactory(GsonConverterFactory.create()).build();

        // This is static, so each new activity replaces the shared client and all activities use
        // the most recently built one.
        apiService = retrofit.create(MyApiEndpointInterface.class);

    }

}
