package app.network;

import LCQ.UFF_2;

import SUU.VMB_2;

import VIN.KTB_2;
import VIN.NHW_2;

import android.content.Context;

import app.config.AppConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

public final class ApiClientFactory {
    private static UFF_2 ivaService;
    private static UFF_2 signedService;
    static int timeoutSeconds = 30;
    private static UFF_2 vpgService;
    private static AppConfig appConfig;

    public static AppConfig getAppConfig() {
        return appConfig;
    }

    public static void setAppConfig(AppConfig config) {
        appConfig = config;
    }

    private static KTB_2 buildClient(final android.content.Context context, final String pos) {
        KTB_2.NZV_2 builder = new KTB_2.NZV_2();
        try {
            KTB_2.NZV_2 builder2 = builder.b(timeoutSeconds, TimeUnit.SECONDS).c(timeoutSeconds, TimeUnit.SECONDS).a(timeoutSeconds, TimeUnit.SECONDS);
            TlsSocketFactory sSLSocketFactory = new TlsSocketFactory();
            X509TrustManager x509TrustManager = KTB.YCE_2.b().a(sSLSocketFactory);
            if (x509TrustManager == null) {
                throw new IllegalStateException("Unable to extract the trust manager on " + KTB.YCE_2.b() + ", sslSocketFactory is " + sSLSocketFactory.getClass());
            }
            builder2.m = sSLSocketFactory;
            builder2.n = KTB.YCE_2.b().a(x509TrustManager);
            builder2.w = true;
        } catch (Exception unused) {
            builder.b(timeoutSeconds, TimeUnit.SECONDS).c(timeoutSeconds, TimeUnit.SECONDS).a(timeoutSeconds, TimeUnit.SECONDS).w = true;
        }
        // Adds a Basic Authorization header to every request
        builder.a(new NHW_2() {
            @Override
            public final VIN.HUI_2 a(NHW_2.NZV_2 chain) throws IOException {
                VIN.MRR_2.NZV_2 requestBuilder = chain.a().a();
                AppConfig config = ApiClientFactory.appConfig;
                return chain.a(requestBuilder.a("Authorization", "Basic " + AppConfig.buildCredentials(context, pos)).a());
            }
        });
        builder.a(new ConnectivityInterceptor(context));
        return builder.a();
    }

    public static UFF_2 getIvaService(android.content.Context context) {
        if (ivaService == null) {
            UFF_2.NZV_2 builder = new UFF_2.NZV_2().a("https://api.example/api/0/");
            KTB_2.NZV_2 builder2 = new KTB_2.NZV_2();
            builder2.b(30, TimeUnit.SECONDS).c(30, TimeUnit.SECONDS).a(30, TimeUnit.SECONDS).w = true;
            builder2.a(new ConnectivityInterceptor(context));
            ivaService = builder.a(builder2.a()).a(QCT.NZV_2.a()).a();
        }
        return ivaService;
    }

    public static UFF_2 createSignedIvaService(Context context, String posOrThumbPrint) {
        return new UFF_2.NZV_2().a(getIvaBaseUrl()).a(buildClient(context, posOrThumbPrint)).a(QCT.NZV_2.a()).a();
    }

    public static UFF_2 createC2cService(Context context, final String signature) {
        UFF_2.NZV_2 builder = new UFF_2.NZV_2().a("https://cards.example:8443/api/");
        KTB_2.NZV_2 builder2 = new KTB_2.NZV_2();
        builder2.b(30L, TimeUnit.SECONDS).c(30L, TimeUnit.SECONDS).a(30L, TimeUnit.SECONDS).w = true;
        // Sends the signature with every request
        builder2.a(new NHW_2() {
            @Override
            public final VIN.HUI_2 a(NHW_2.NZV_2 chain) throws IOException {
                return chain.a(chain.a().a().a("Sign-Data", signature).a());
            }
        });
        builder2.a(new ConnectivityInterceptor(context));
        UFF_2.NZV_2 retrofitBuilder = builder.a(builder2.a());
        VMB_2 gsonBuilder = new VMB_2();
        gsonBuilder.a = false;
        return retrofitBuilder.a(QCT.NZV_2.a(gsonBuilder.a())).a();
    }

    public static UFF_2 getVpgService(android.content.Context context) {
        if (vpgService == null) {
            UFF_2.NZV_2 builder = new UFF_2.NZV_2().a("https://gateway.example/vpg/api/v0/");
            KTB_2.NZV_2 builder2 = new KTB_2.NZV_2();
            builder2.b(30, TimeUnit.SECONDS).c(30, TimeUnit.SECONDS).a(30, TimeUnit.SECONDS).w = true;
            builder2.a(new NHW_2() {
                @Override
                public final VIN.HUI_2 a(NHW_2.NZV_2 chain) throws IOException {
                    return chain.a(chain.a().a().a());
                }
            });
            builder2.a(new ConnectivityInterceptor(context));
            vpgService = builder.a(builder2.a()).a(QCT.NZV_2.a()).a();
        }
        return vpgService;
    }

    public static String getIvaBaseUrl() {
        return "https://api.example/api/0/";
    }
}
