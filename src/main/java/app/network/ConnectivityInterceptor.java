package app.network;

import VIN.NHW_2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ir.draritra.paymentmodule.Exceptions.NoConnectivityException;

import java.io.IOException;

public final class ConnectivityInterceptor implements NHW_2 {
    private Context mContext;

    public ConnectivityInterceptor(Context context) {
        this.mContext = context;
    }

    @Override
    public final VIN.HUI_2 a(NHW_2.NZV_2 chain) throws IOException {
        NetworkInfo activeNetwork = ((ConnectivityManager) this.mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            throw new NoConnectivityException();
        }
        return chain.a(chain.a().a().a());
    }
}
