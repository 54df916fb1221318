/*
 * Builds a Retrofit client with the given timeouts, Gson conversion and RxJava 2 call adapters.
 * Unless told otherwise, it adds an interceptor that attaches the stored token. When the
 * club.server.url property parses, a second interceptor redirects every request to that server,
 * and the property also replaces the base URL.
 */
package com.sollevan.ok.base;

import java.util.concurrent.TimeUnit;

import app.filter.AppSettings;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of the club services. The system property club.server.url, when
 * set, replaces every base URL and the host of every full address, so all clients talk to that
 * one server.
 */
public final class RetrofitFactory {

    /**
     * Seconds; calls that wait for slow server work ask for longer timeouts.
     */
    static final int DEFAULT_TIMEOUT = 30;

    /**
     * Uses the 30-second default for all three timeouts and sends the stored token.
     */
    public Retrofit initRetrofit(String baseUrl) {
        return initRetrofit(baseUrl, DEFAULT_TIMEOUT, DEFAULT_TIMEOUT, DEFAULT_TIMEOUT, false);
    }

    /**
     * Unless withoutToken is set, each request carries the stored JWT as a bearer token.
     */
    Retrofit initRetrofit(String baseUrl, long connectTimeout, long readTimeout, long writeTimeout, boolean withoutToken) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS);
        if (!withoutToken) {
            // The token is read on every request, not when the client is built, so a client made
            // before login sends the token once it is stored; a null or empty token leaves the
            // request unchanged.
            client.addInterceptor(chain -> {
                Request request = chain.request();
                String jwtToken = AppSettings.getInstance().getJwtToken();
                if (jwtToken != null && !jwtToken.isEmpty()) {
                    // header replaces any Authorization header the request already had.
                    request = request.newBuilder().header("Authorization", "Bearer " + jwtToken).build();
                }
                return chain.proceed(request);
            });
        }
        // When the property is missing or does not parse as an http or https URL, parse gives null
        // and requests keep their own host.
        HttpUrl server = HttpUrl.parse(System.getProperty("club.server.url", ""));
        if (server != null) {
            // A full address handed to a call (@Url) goes to that server too.
            client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder()
                    .scheme(server.scheme()).host(server.host()).port(server.port()).build()).build()));
        }
        // Retrofit requires the base URL to end with a slash, so the property or baseUrl must end
        // with one or build throws IllegalArgumentException.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("club.server.url", baseUrl))
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
