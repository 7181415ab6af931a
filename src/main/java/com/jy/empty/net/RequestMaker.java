package com.jy.empty.net;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit service for the backend; responses are read with Gson and, on Android,
 * delivered on the main thread.
 */
public class RequestMaker {

    public static final String BASE_URL = "http://app.example/service/user/client/";

    public static <T> T createApi(Context context, Class<T> service) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(service);
    }
}
