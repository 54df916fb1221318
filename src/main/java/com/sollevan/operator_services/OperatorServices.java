/*
 * Factory for the operator API clients: each service interface gets a Retrofit proxy that posts
 * Gson JSON and returns RxJava 2 Observables.
 */
package com.sollevan.operator_services;

import app.answer.AppConstants;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the operator API. The system property club.server.url, when
 * set, replaces the base URL.
 */
public final class OperatorServices {

    private OperatorServices() {
    }

    /**
     * Builds a fresh Retrofit instance on every call, and reads the property at that moment, so a
     * base URL set later does not reach clients already created.
     */
    public static <T> T createApi(Class<T> api) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("club.server.url", AppConstants.MAIN_URL_NEW_SERVICES))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(api);
    }
}
