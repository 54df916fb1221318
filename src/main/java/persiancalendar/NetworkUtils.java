/*
 * Reports whether the device's active network is mobile or Wi-Fi and is both available and
 * connected.
 */
package persiancalendar;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 检查设备网络的工具类
 */
public final class NetworkUtils {

    /**
     * 检查设备网络
     *
     * @param context 上下文对象
     */
    public static boolean isNetworkAvailable(Context context) {

        int[] networkTypes = {ConnectivityManager.TYPE_MOBILE,
                ConnectivityManager.TYPE_WIFI};

        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Each pass reads the same active network and compares its type with one entry, so the
            // loop accepts either type; any other type, or no active network, ends with false.
            for (int networkType : networkTypes) {
                NetworkInfo networkInfo =
                        connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.getType() == networkType) {

                    if (networkInfo.isAvailable()
                            && networkInfo.isConnected()) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as a missing network-state permission or a null service, counts
            // as no network.
            return false;
        }

        return false;
    }
}
