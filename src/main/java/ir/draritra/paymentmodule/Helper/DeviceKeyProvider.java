/*
 * Static access to the payment SDK's preferences file. Every getter reads the file on each call
 * and every save uses apply, so values are not cached here. The no-argument getters rely on
 * appContext, which init or any context-taking call sets first.
 */
package ir.draritra.paymentmodule.Helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Device identity and the registration values the payment server hands out, kept in the SDK's
 * own preferences.
 */
public final class DeviceKeyProvider {

    private static final String PREFS = "payment_sdk";
    /**
     * Application context kept so the no-argument getters can work without a caller context.
     */
    private static Context appContext;

    public static void init(Context context, String userId) {
        appContext = context.getApplicationContext();
        // An empty or null id is ignored, so init never clears a stored user id.
        if (!TextUtils.isEmpty(userId)) {
            prefs(context).edit().putString("userId", userId).apply();
        }
    }

    /**
     * Sets appContext as a side effect, so calling any context-taking method also enables the
     * no-argument getters.
     */
    private static SharedPreferences prefs(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String get(Context context, String key) {
        // Missing keys read as an empty string, not null, which the isEmpty checks and the equals
        // in isRegistered depend on.
        return prefs(context).getString(key, "");
    }

    private static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getAppId(Context context) {
        // The package name at run time, not a stored value.
        return context.getPackageName();
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        // Read from the system on each call; Android scopes this value per app signing key and
        // user.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The card holder id the server gave this device on registration, or null before it.
     */
    public static Long getDeviceSerial(Context context) {
        return getUserId(context);
    }

    public static String getDeviceModel() {
        // Manufacturer and model joined by one space.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * A random key made on first use and kept for the life of the installation.
     */
    public static String getDeviceKey(Context context) {
        // The key is generated once and then returned from preferences, so it stays the same until
        // the app data is cleared.
        String key = get(context, "deviceKey");
        if (TextUtils.isEmpty(key)) {
            // 32 hex characters: a random UUID with its four dashes removed.
            key = UUID.randomUUID().toString().replace("-", "");
            put(context, "deviceKey", key);
        }
        return key;
    }

    /**
     * Uses appContext, so a context-taking call must come first.
     */
    public static String getDeviceKey() {
        return getDeviceKey(appContext);
    }

    public static String getSerialKey(Context context) {
        return get(context, "serialKey");
    }

    /**
     * Read as a long with -1 when the key was never stored.
     */
    public static long getCreatedAt(Context context) {
        return prefs(context).getLong("createdAt", -1);
    }

    public static Long getUserId(Context context) {
        String userId = get(context, "userId");
        // Empty means absent and gives null; any other value is parsed with Long.valueOf, which
        // throws on text that is not a number.
        return TextUtils.isEmpty(userId) ? null : Long.valueOf(userId);
    }

    public static String getUserId() {
        // Returns the raw stored string, which is empty when absent, unlike the Long overload,
        // which gives null.
        return get(appContext, "userId");
    }

    public static void saveUserId(Context context, Long userId) {
        // Stored as text, which is what getUserId parses back.
        put(context, "userId", String.valueOf(userId));
    }

    /**
     * The registered mobile number as a number, the card holder key of the card list; null before
     * registration.
     */
    public static Long getMobile(Context context) {
        String mobile = get(context, "mobile");
        // Shares the key mobile with getPhoneNumber but parses it, so a stored value with a
        // leading plus or spaces throws.
        return TextUtils.isEmpty(mobile) ? null : Long.valueOf(mobile);
    }

    public static String getPhoneNumber(Context context) {
        // Raw stored value, empty rather than null before saveMobile.
        return get(context, "mobile");
    }

    public static void saveMobile(Context context, String mobile) {
        put(context, "mobile", mobile);
    }

    public static String getMerchantId(Context context) {
        return get(context, "merchantId");
    }

    public static void saveMerchantId(Context context, String merchantId) {
        put(context, "merchantId", merchantId);
    }

    public static String getReference(Context context) {
        return get(context, "reference");
    }

    public static void saveReference(Context context, String reference) {
        put(context, "reference", reference);
    }

    public static String getWorkingKey(Context context) {
        return get(context, "workingKey");
    }

    public static void saveWorkingKey(Context context, String workingKey) {
        // Also written by MciInquiryCallback after the MCI registration, so both flows share one
        // key slot.
        put(context, "workingKey", workingKey);
    }

    public static void saveServerTime(Context context, String serverTime) {
        // Kept as text exactly as the config sent it; DateFormatter keeps the numeric stamp
        // separately.
        put(context, "serverTime", serverTime);
    }

    /**
     * Registered when the server gave this device a working key for the same mobile number.
     */
    public static boolean isRegistered(Context context, String phoneNumber) {
        // The empty-string default means equals never sees null on the left, and a null
        // phoneNumber gives false.
        return !TextUtils.isEmpty(getWorkingKey(context)) && getPhoneNumber(context).equals(phoneNumber);
    }
}
