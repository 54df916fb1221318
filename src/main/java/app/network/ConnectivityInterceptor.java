/*
 * OkHttp interceptor that fails a call with NoConnectivityException when the device has no active,
 * connected network, and otherwise forwards the request unchanged.
 */
package app.network;

import okhttp3.Interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ir.draritra.paymentmodule.Exceptions.NoConnectivityException;

import java.io.IOException;

public final class ConnectivityInterceptor implements Interceptor {
    private Context mContext;

    public ConnectivityInterceptor(Context context) {
        this.mContext = context;
    }

    @Override
    public final okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
        NetworkInfo activeNetwork = ((ConnectivityManager) this.mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so both that case
        // and a network not yet connected stop the call here.
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            throw new NoConnectivityException();
        }
        return chain.proceed(chain.request().newBuilder().build());
    }
}
