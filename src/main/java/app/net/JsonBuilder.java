package app.net;

import android.text.TextUtils;

import app.events.BasicPaymentInfo;
import app.events.PaymentInfo;

import persiancalendar.EmptyLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonBuilder {

    public static int increment(int value) {
        return ++value;
    }

    public static JSONObject buildBasicJson(
            String merchantId,
            String token,
            int transactionId,
            String reference
    ) {
        try {
            BasicPaymentInfo info = new BasicPaymentInfo(
                    merchantId, token, transactionId, 200, 200_000, reference
            );
            return new JSONObject()
                    .put("ai", info.getAppId())
                    .put("mi", info.getMerchantId())
                    .put("vi", info.getVersionInfo())
                    .put("ti", info.getTransactionId())
                    .put("ar", info.getReference())
                    .put("di", info.getDeviceId())
                    .put("dd", info.getDeviceDesc())
                    .put("m",  info.getPaymentMethod())
                    .put("ct", info.getCarrier())
                    .put("pc", info.getPosCount())
                    .put("fp", info.getFingerprint())
                    .put("pn", info.getPhoneNumber())
                    .put("cs", info.getConnectionState())
                    .put("ad", new JSONObject().put("r", "NA"))
                    .put("ap", new JSONObject()
                            .put("r", info.getAppRef())
                            .put("v", info.getAppVersion()));
        } catch (JSONException e) {
            EmptyLogger.logMessage(e.getLocalizedMessage());
            return null;
        }
    }

    public static JSONObject buildFullJson(
            String merchantId,
            String token,
            int transactionId,
            String address,
            String appRef
    ) {
        try {
            PaymentInfo info = new PaymentInfo(
                    merchantId, token, transactionId, 100, 100_003, address, appRef
            );
            return new JSONObject()
                    .put("ai", info.getAppId())
                    .put("mi", info.getMerchantId())
                    .put("vi", info.getVersionInfo())
                    .put("ti", info.getTransactionId())
                    .put("ar", info.getReference())
                    .put("di", info.getDeviceId())
                    .put("dd", info.getDeviceDesc())
                    .put("m",  info.getPaymentMethod())
                    .put("ct", info.getCarrier())
                    .put("pc", info.getPosCount())
                    .put("fp", info.getFingerprint())
                    .put("pn", info.getPhoneNumber())
                    .put("cs", info.getConnectionState())
                    .put("ad", new JSONObject().put("r", info.getAddress()))
                    .put("ap", new JSONObject()
                            .put("r", info.getAppRef())
                            .put("v", info.getAppVersion()));
        } catch (JSONException e) {
            EmptyLogger.logMessage(e.getLocalizedMessage());
            return null;
        }
    }

    public static boolean isSuccessCode(String code) {
        return !TextUtils.isEmpty(code) && code.equals("0"); // 0 => success code
    }
}
