/*
 * Checks a caller's payment Bundle before a payment starts, first that four keys are present and
 * then that their string values are well formed. The first problem found is reported once through
 * the ResultCallback2 as a result Bundle with code 23001 and a message naming the key, and
 * validate returns false. With no problem it returns true and sends nothing.
 */
package persiancalendar;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import app.events.ResultCallback2;

/**
 * Validates the payment params received from the caller app.
 *
 * <p>################################################################
 * <p>بررسی وجود یا صحت پارامترهای ورودی فراخوان
 * <p>################################################################
 * <p>Validate input payment request params .
 */
public final class PaymentParamsValidator {

    /**
     * Checking the sent content .
     *
     * @param paymentParams {@link Bundle} compilation request.
     * @param listener      {@link ResultCallback2} response compilation
     * @return {@link Boolean}
     */
    public static final boolean validate(final Bundle paymentParams,
                                         ResultCallback2 listener) {

        // Presence is checked in the fixed order merchant_id, user_msisdn, additional_data,
        // payment_params, and the method returns at the first missing key. containsKey is true
        // even for a key mapped to null, which the value checks below then reject as empty.
        boolean hasParams = paymentParams.containsKey("merchant_id");

        if (!hasParams) {
            sendMissingValue("merchant_id", listener);
            return false;
        }

        hasParams = paymentParams.containsKey("user_msisdn");

        if (!hasParams) {
            sendMissingValue("user_msisdn", listener);
            return false;
        }

        hasParams = paymentParams.containsKey("additional_data");

        if (!hasParams) {
            sendMissingValue("additional_data", listener);
            return false;
        }

        hasParams = paymentParams.containsKey("payment_params");

        if (!hasParams) {
            sendMissingValue("payment_params", listener);
            return false;
        }

        // result gates every later check, so at most one invalid-value callback is sent even when
        // several values are bad.
        boolean result = true;
        String merchantId = paymentParams.getString("merchant_id");
        String userMsisdn = paymentParams.getString("user_msisdn");
        String additionalData = paymentParams.getString("additional_data");
        String otpParams = paymentParams.getString("payment_params");

        // isDigitsOnly alone accepts an empty string, so the isEmpty test is what rejects "".
        // getString gives null for a non-String value, so such a value also fails here.
        if (TextUtils.isEmpty(merchantId) || !TextUtils.isDigitsOnly(merchantId)) {
            sendInvalidValue("merchant_id", listener);
            result = false;
        }

        if (result) {
            // Accepts exactly 11 digits starting with 09: "09121234567" passes, while "9121234567"
            // (10 digits) or "+989121234567" fails.
            if (TextUtils.isEmpty(userMsisdn) || !TextUtils.isDigitsOnly(userMsisdn)
                    || userMsisdn.length() != 11 || !userMsisdn.startsWith("09")) {
                sendInvalidValue("user_msisdn", listener);
                result = false;
            }
        }

        if (result) {
            if (TextUtils.isEmpty(additionalData)) {
                sendInvalidValue("additional_data", listener);
                result = false;
            }
        }

        if (result) {
            if (TextUtils.isEmpty(otpParams)) {
                sendInvalidValue("payment_params", listener);
                result = false;
            }
        }

        return result;
    }

    /**
     * Builds the same five-key Bundle as sendMissingValue and differs only in the message text;
     * both reference numbers and additional_data are set to "NA".
     */
    private static final void sendInvalidValue(String key, ResultCallback2 listener) {
        Bundle result;
        try {
            result = new Bundle();

            result.putString("user_ref_num", "NA");
            result.putString("merchant_ref_num", "NA");
            result.putString("result_code", "23001");
            result.putString("result_message", key + " has invalid value !");
            result.putString("additional_data", "NA");

            listener.onResult(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final void sendMissingValue(String key, ResultCallback2 listener) {
        Bundle result;

        try {
            result = new Bundle();
            result.putString("user_ref_num", "NA");
            result.putString("merchant_ref_num", "NA");
            result.putString("result_code", "23001");
            result.putString("result_message", key + " is missing !");
            result.putString("additional_data", "NA");

            listener.onResult(result);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
