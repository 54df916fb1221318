/*
 * Builds Retrofit clients for several back ends; all parse JSON with Gson and deliver callbacks
 * through one main-thread executor. getIvaService and getVpgService each keep one cached instance
 * and rebuild it only when the server URL no longer matches. createSignedIvaService and
 * createC2cService build a fresh client on every call. The first adds a Basic Authorization header
 * and the custom TLS socket factory through buildClient; the second adds a Sign-Data header. Every
 * client checks connectivity before sending, and the club.server.url system property, when set,
 * overrides the default URL of all four.
 */
package app.network;

import retrofit2.Retrofit;

import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.Interceptor;
import okhttp3.internal.Util;
import okhttp3.internal.platform.Platform;

import retrofit2.converter.gson.GsonConverterFactory;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.config.AppConfig;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

public final class ApiClientFactory {
    private static Retrofit ivaService;
    private static Retrofit signedService;
    /**
     * Read each time buildClient runs, so a change affects only clients built afterwards. The
     * cached and C2C clients use a fixed 30 seconds instead.
     */
    static int timeoutSeconds = 30;
    private static Retrofit vpgService;
    private static AppConfig appConfig;
    // Retrofit answers on the main thread by itself only where it sees Android's own VM
    private static final Executor mainThread = command -> new Handler(Looper.getMainLooper()).post(command);

    public static AppConfig getAppConfig() {
        return appConfig;
    }

    public static void setAppConfig(AppConfig config) {
        appConfig = config;
    }

    private static OkHttpClient buildClient(final android.content.Context context, final String pos) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // If TlsSocketFactory cannot be created or no platform trust manager is found, the catch
        // applies the same timeouts and retry setting without the custom socket factory, so a
        // client is still built.
        try {
            builder.readTimeout(timeoutSeconds, TimeUnit.SECONDS).writeTimeout(timeoutSeconds, TimeUnit.SECONDS).connectTimeout(timeoutSeconds, TimeUnit.SECONDS);
            TlsSocketFactory sSLSocketFactory = new TlsSocketFactory();
            X509TrustManager x509TrustManager = Util.platformTrustManager();
            if (x509TrustManager == null) {
                throw new IllegalStateException("Unable to extract the trust manager on " + Platform.get() + ", sslSocketFactory is " + sSLSocketFactory.getClass());
            }
            builder.sslSocketFactory(sSLSocketFactory, x509TrustManager);
            builder.retryOnConnectionFailure(true);
        } catch (Exception unused) {
            builder.readTimeout(timeoutSeconds, TimeUnit.SECONDS).writeTimeout(timeoutSeconds, TimeUnit.SECONDS).connectTimeout(timeoutSeconds, TimeUnit.SECONDS).retryOnConnectionFailure(true);
        }
        // Adds a Basic Authorization header to every request
        builder.addInterceptor(new Interceptor() {
            @Override
            public final okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                okhttp3.Request.Builder requestBuilder = chain.request().newBuilder();
                // The credential string is computed on every request from context and pos, not
                // once when the client is built.
                return chain.proceed(requestBuilder.header("Authorization", "Basic " + AppConfig.buildCredentials(context, pos)).build());
            }
        });
        // Added after the header interceptor, so the header is set first and then the connectivity
        // check can stop the call before any network I/O.
        builder.addInterceptor(new ConnectivityInterceptor(context));
        return builder.build();
    }

    public static Retrofit getIvaService(android.content.Context context) {
        // Built again when club.server.url points elsewhere (a new stand-in server)
        if (ivaService == null || !ivaService.baseUrl().toString().equals(getIvaBaseUrl())) {
            // Retrofit rejects a base URL that does not end in a slash, so a property value
            // without one makes this line throw.
            Retrofit.Builder builder = new Retrofit.Builder().baseUrl(System.getProperty("club.server.url", "https://api.example/api/0/"));
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).connectTimeout(30, TimeUnit.SECONDS).retryOnConnectionFailure(true);
            clientBuilder.addInterceptor(new ConnectivityInterceptor(context));
            ivaService = builder.client(clientBuilder.build()).callbackExecutor(mainThread).addConverterFactory(GsonConverterFactory.create()).build();
        }
        return ivaService;
    }

    public static Retrofit createSignedIvaService(Context context, String posOrThumbPrint) {
        // Uses the same base URL as getIvaService but is never cached. Each call builds a new
        // OkHttp client with its own connection pool.
        return new Retrofit.Builder().baseUrl(getIvaBaseUrl()).client(buildClient(context, posOrThumbPrint)).callbackExecutor(mainThread).addConverterFactory(GsonConverterFactory.create()).build();
    }

    public static Retrofit createC2cService(Context context, final String signature) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(System.getProperty("club.server.url", "https://cards.example:8443/api/"));
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS).connectTimeout(30L, TimeUnit.SECONDS).retryOnConnectionFailure(true);
        // Sends the signature with every request
        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public final okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                return chain.proceed(chain.request().newBuilder().header("Sign-Data", signature).build());
            }
        });
        clientBuilder.addInterceptor(new ConnectivityInterceptor(context));
        Retrofit.Builder retrofitBuilder = builder.client(clientBuilder.build()).callbackExecutor(mainThread);
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Without this, Gson writes characters such as <, >, &, = and ' inside strings as unicode
        // escapes; here they are sent literally.
        gsonBuilder.disableHtmlEscaping();
        return retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create())).build();
    }

    public static Retrofit getVpgService(android.content.Context context) {
        // Same caching rule as getIvaService: the cached instance survives only while its base URL
        // string equals the current property value or, when the property is unset, the gateway
        // default.
        if (vpgService == null || !vpgService.baseUrl().toString().equals(System.getProperty("club.server.url", "https://gateway.example/vpg/api/v0/"))) {
            Retrofit.Builder builder = new Retrofit.Builder().baseUrl(System.getProperty("club.server.url", "https://gateway.example/vpg/api/v0/"));
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).connectTimeout(30, TimeUnit.SECONDS).retryOnConnectionFailure(true);
            clientBuilder.addInterceptor(new Interceptor() {
                @Override
                public final okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                    return chain.proceed(chain.request().newBuilder().build());
                }
            });
            clientBuilder.addInterceptor(new ConnectivityInterceptor(context));
            vpgService = builder.client(clientBuilder.build()).callbackExecutor(mainThread).addConverterFactory(GsonConverterFactory.create()).build();
        }
        return vpgService;
    }

    public static String getIvaBaseUrl() {
        return System.getProperty("club.server.url", "https://api.example/api/0/");
    }
}
