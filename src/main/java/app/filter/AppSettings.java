/*
 * Stores app settings and session values in two Android SharedPreferences files through a
 * singleton created on first use, passing keys and string values through SecurityHelper encryption
 * before writing. Typed put and get methods pick the primary or secondary file with a boolean
 * flag. Ints and longs are saved as encrypted decimal text and parsed back, while booleans keep
 * their native value under an encrypted key. Static save and get helpers turn objects into Gson
 * JSON. Named accessors wrap fixed keys, and the shouldUpdate methods compare a stored timestamp
 * with the clock to pace refreshes.
 */
package app.filter;

import app.repository.UserRepository;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.GetBaseSettingResponse;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.firstVisibilityChecker.FirstVisibilityChecker;
import com.sollevan.ok.domain.entities.webapiresponse.OKMenuControllerResponse;
import com.sollevan.ok.utility.SecurityHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class AppSettings {

    /**
     * Shared singleton. Instance methods read the preference fields through this static rather
     * than through this, which works because the private constructor leaves getInstance as the
     * only creator.
     */
    private static AppSettings instance;

    /**
     * Primary file, which holds most entries and is the only one deleteAll clears.
     */
    private SharedPreferences preferences;

    /**
     * Secondary file, used only when a caller passes true, for example for language, country,
     * dictionary, menu setting and base setting.
     */
    private SharedPreferences secondaryPreferences;

    private AppSettings() {
    }

    public static AppSettings getInstance() {

        // The object is built on the first call, and both preference fields are filled before it
        // is returned. Every method that dereferences instance therefore relies on getInstance
        // having run at least once.
        if (instance == null) {
            instance = new AppSettings();
            instance.preferences = MasterApplication.getInstance().getSharedPreferences("iCRM_ok", Context.MODE_PRIVATE);
            instance.secondaryPreferences = MasterApplication.getInstance().getSharedPreferences("iCRM_ok_P", Context.MODE_PRIVATE);
        }
        return instance;
    }
    public final String getUrlRadioId() {
        return getString("url_radio", "");
    }

    public final void setUrlRadioId(String urlRadioId) {
        putString("url_radio", urlRadioId);
    }    public static void save(String key, Object object, boolean secondaryStorage) {
        Gson gson = new Gson();
        String json = gson.toJson(object);
        getInstance().putString(key, json, secondaryStorage);
    }

    public static void save(String key, Object object) {
        save(key, object, false);
    }

    /**
     * Reads the decrypted JSON through getString, which substitutes the default when the decrypted
     * text is empty. Gson returns null for a null string, so a null default makes a missing entry
     * come back as null.
     */
    public static <T> T get(String key, Class<T> classOfT, String defaultValue, boolean secondaryStorage) {
        Gson gson = new Gson();
        String json = getInstance().getString(key, defaultValue, secondaryStorage);
        return gson.fromJson(json, classOfT);
    }

    /**
     * Type overload for the primary file only. It is needed for generic targets such as a List of
     * beans, which a Class object cannot describe.
     */
    public static <T> T get(String key, Type type, String defaultValue) {
        Gson gson = new Gson();
        String json = getInstance().getString(key, defaultValue);
        return (T) gson.fromJson(json, type);
    }

    public static <T> T get(String key, Class<T> classOfT, String defaultValue) {
        return get(key, classOfT, defaultValue, false);
    }

    public static <T> T get(String key, Class<T> classOfT) {
        // Passes false to the boolean overload, which then supplies a null default.
        return get(key, classOfT, false);
    }

    public static <T> T get(String key, Class<T> classOfT, boolean secondaryStorage) {
        return get(key, classOfT, null, secondaryStorage);
    }

    /**
     * Routes to the four-argument Type reader with a null default.
     */
    public static <T> T get(String key, Type type, boolean secondaryStorage) {
        return (T) get(key, type, null, secondaryStorage);
    }

    // Reads the stored value under the plain key, without decryption
    public static <T> T get(String key, Type type, String defaultValue, boolean secondaryStorage) {
        Gson gson = new Gson();
        // Selects the file in the same way the string accessors do.
        SharedPreferences preferences = secondaryStorage ? getInstance().secondaryPreferences : getInstance().preferences;
        String json = preferences.getString(key, defaultValue);
        return (T) gson.fromJson(json, type);
    }

    /**
     * Looks up the encrypted key with an empty fallback, decrypts it, and returns the default
     * whenever the result is empty. A stored empty string therefore looks the same as a missing
     * key: after putString("k", "") a call to getString("k", "d") returns "d".
     */
    public final String getString(String key, String defaultValue) {
        String encodedValue = instance.preferences.getString(SecurityHelper.getInstance().encrypt(key), "");
        String result = SecurityHelper.getInstance().decrypt(encodedValue);
        return result.isEmpty() ? defaultValue : result;
    }

    public final String getString(String key, String defaultValue, boolean secondaryStorage) {
        if (!secondaryStorage)
            return getString(key, defaultValue);
        // Unlike the primary path, a missing key hands the default value itself to decrypt. The
        // empty check then decides whether the default is returned.
        String encodedValue = instance.secondaryPreferences.getString(SecurityHelper.getInstance().encrypt(key), defaultValue);
        String result = SecurityHelper.getInstance().decrypt(encodedValue);
        return result.isEmpty() ? defaultValue : result;

    }

    /**
     * The key is encrypted but the value is stored as a native boolean. defaultValue must not be
     * null, because it is unboxed for SharedPreferences.getBoolean.
     */
    public final Boolean getBoolean(String key, Boolean defaultValue) {
        return instance.preferences.getBoolean(SecurityHelper.getInstance().encrypt(key), defaultValue);
    }

    public final Boolean getBoolean(String key, Boolean defaultValue, boolean secondaryStorage) {
        if (!secondaryStorage)
            return getBoolean(key, defaultValue);
        return instance.secondaryPreferences.getBoolean(SecurityHelper.getInstance().encrypt(key), defaultValue);
    }

    /**
     * The fallback for a missing key is the default's own text, for example "0", and it still goes
     * through decrypt before Integer.valueOf. A stored encrypt("42") decrypts to "42" and returns
     * 42. Text that does not parse returns the default.
     */
    public final Integer getInt(String key, Integer defaultValue) {
        try {
            String encodedValue = instance.preferences.getString(SecurityHelper.getInstance().encrypt(key), String.valueOf(defaultValue));

            return Integer.valueOf(SecurityHelper.getInstance().decrypt(encodedValue));
        } catch (NumberFormatException exception) {
            return defaultValue;
        }
    }

    public final Integer getInt(String key, Integer defaultValue, boolean secondaryStorage) {
        if (!secondaryStorage)
            return getInt(key, defaultValue);
        try {
            String encodedValue = instance.secondaryPreferences.getString(SecurityHelper.getInstance().encrypt(key), String.valueOf(defaultValue));

            return Integer.valueOf(SecurityHelper.getInstance().decrypt(encodedValue));
        } catch (NumberFormatException exception) {
            return defaultValue;
        }
    }

    /**
     * Same scheme as getInt, but parsed with Long.valueOf. A null default becomes the text "null",
     * which fails to parse and so returns null.
     */
    public final Long getLong(String key, Long defaultValue) {
        try {
            String encodedValue = instance.preferences.getString(SecurityHelper.getInstance().encrypt(key), String.valueOf(defaultValue));

            return Long.valueOf(SecurityHelper.getInstance().decrypt(encodedValue));
        } catch (NumberFormatException exception) {
            return defaultValue;
        }
    }

    public final Long getLong(String key, Long defaultValue, boolean secondaryStorage) {
        if (!secondaryStorage)
            return getLong(key, defaultValue);
        try {
            String encodedValue = instance.secondaryPreferences.getString(SecurityHelper.getInstance().encrypt(key), String.valueOf(defaultValue));

            return Long.valueOf(SecurityHelper.getInstance().decrypt(encodedValue));
        } catch (NumberFormatException exception) {
            return defaultValue;
        }
    }


    /**
     * Encrypts both key and value and writes synchronously with commit. The success flag is
     * discarded.
     */
    public final void putString(String key, String value) {
        instance.preferences.edit().putString(
                SecurityHelper.getInstance().encrypt(key),
                SecurityHelper.getInstance().encrypt(value)).commit();
    }

    /**
     * The secondary branch mirrors the primary one. Only the target file differs.
     */
    public final void putString(String key, String value, boolean secondaryStorage) {
        if (!secondaryStorage) {
            putString(key, value);
            return;
        }
        instance.secondaryPreferences.edit().putString(
                SecurityHelper.getInstance().encrypt(key),
                SecurityHelper.getInstance().encrypt(value)).commit();
    }

    /**
     * Stores the decimal text of the long, for example 1700000000000 becomes "1700000000000",
     * encrypted so that getLong can decrypt and parse it.
     */
    public final void putLong(String key, long value) {
        String valueStr = String.valueOf(value);
        instance.preferences.edit().putString(
                SecurityHelper.getInstance().encrypt(key),
                SecurityHelper.getInstance().encrypt(valueStr)).commit();
    }

    public final void putLong(String key, long value, boolean secondaryStorage) {
        if (!secondaryStorage) {
            putLong(key, value);
            return;
        }
        String valueStr = String.valueOf(value);
        instance.secondaryPreferences.edit().putString(
                SecurityHelper.getInstance().encrypt(key),
                SecurityHelper.getInstance().encrypt(valueStr)).commit();
    }

    /**
     * Returns commit's result, which is true once the change has been written.
     */
    public final boolean putBoolean(String key, Boolean value) {
        return instance.preferences.edit().putBoolean(SecurityHelper.getInstance().encrypt(key), value).commit();
    }

    public final boolean putBoolean(String key, Boolean value, boolean secondaryStorage) {
        if (!secondaryStorage)
            return putBoolean(key, value);
        return instance.secondaryPreferences.edit().putBoolean(SecurityHelper.getInstance().encrypt(key), value).commit();
    }

    /**
     * A null Integer becomes the text "null". getInt cannot parse that back and returns its
     * default instead.
     */
    public final boolean putInt(String key, Integer value) {
        String valueStr = String.valueOf(value);
        return instance.preferences.edit().putString(
                SecurityHelper.getInstance().encrypt(key),
                SecurityHelper.getInstance().encrypt(valueStr)).commit();
    }

    public final boolean putInt(String key, Integer value, boolean secondaryStorage) {
        if (!secondaryStorage) {
            return putInt(key, value);
        }
        String valueStr = String.valueOf(value);
        return instance.secondaryPreferences.edit().putString(
                SecurityHelper.getInstance().encrypt(key),
                SecurityHelper.getInstance().encrypt(valueStr)).commit();

    }

    public String getJointVentureDiscountCardId() {
        return getString("discount_card_id", "");
    }

    public void setJointVentureDiscountCardId(String value) {
        putString("discount_card_id", value);
    }

    public long getVersionCode() {
        return getLong("VERSION_CODE", 0L);
    }

    public void setVersionCode(long value) {
        putLong("VERSION_CODE", value);
    }

    /**
     * Reads the same VERSION_CODE entry as getVersionCode, so the two methods return the same
     * value.
     */
    public long getVersionCodeBeforeEncrypt() {
        return getLong("VERSION_CODE", 0L);
    }

    public void setVersionCodeBeforeEncrypt(long value) {
        putLong("VERSION_CODE", value);
    }

    /**
     * Returns true until setFirstVisit has stored a value.
     */
    public Boolean isFirstVisit() {
        return getBoolean("FirstVisit", true);
    }

    /**
     * Always returns "true" and reads no stored entry.
     */
    public String getShowCustomer(){
        return "true";
    }

    public void setPlanPrice(String value) {
        putString("plan_price", value);
    }

    public void setFirstVisit(Boolean value) {
        putBoolean("FirstVisit", value);
    }

    /**
     * Copies each field of the response data into its own entry in the primary file. Both result
     * and its data must be non-null. Boolean setters unbox their argument, so a null flag throws.
     */
    public void setOKMenuController(OKMenuControllerResponse result) {

        setAboutOk(result.getData().getAboutUs());
        setOkLottery(result.getData().getOkLottery());
        putString("LotteryBanner", result.getData().getLotteryBanner());
        setManagerMessage(result.getData().getManagerMessage());
        setPaymentWithoutCard(result.getData().getPaymentWithoutCard());
        setBuyCharge(result.getData().getBuyCharge());
        setOkCard(result.getData().getOkCard());
        setOkFestival(result.getData().getOkFestival());
        setOkWallet(result.getData().getOkWallet());
        setMyActivity(result.getData().getMyActivity());
        setTvClientId(result.getData().getTv_clientid());
        setTvPassword(result.getData().getTv_password());
        setTvUsername(result.getData().getTv_username());
        setLoginOTP(result.getData().getLoginOTP());
        // Written with putBoolean directly because this flag has no setter. It is read back by the
        // matching getter further down.
        putBoolean("CHABOK_ENABLED",result.getData().isChabokServiceEnable());
        putString("DELINO_CONFIRMATION_TEXT",result.getData().getDelinoConfirmationText());
    }

    public String getDelinoConfirmationText() {
        return getString("DELINO_CONFIRMATION_TEXT", "");
    }

    public Boolean isLoginOTP() {
        return getBoolean("Login_OTP", true);
    }

    public void setLoginOTP(Boolean value) {
        putBoolean("Login_OTP", value);
    }

    public Boolean isStartMobileWithZero() {
        return getBoolean("Start_Mobile_With_Zero", true);
    }

    public void setStartMobileWithZero(Boolean value) {
        putBoolean("Start_Mobile_With_Zero", value);
    }

    public Boolean isChabokEnabled(){
       return getBoolean("CHABOK_ENABLED", true);
    }

    public String getTvClientId() {
        return getString("TV_CLIENT_ID", "");
    }

    public void setTvClientId(String value) {
        putString("TV_CLIENT_ID", value);
    }

    public void setTvPassword(String value) {
        putString("TV_PASSWORD", value);
    }

    public void setTvUsername(String value) {
        putString("TV_USERNAME", value);
    }

    public String getLotteryBanner() {
        return getString("LotteryBanner", "");
    }

    public Boolean getManagerMessage() {
        return getBoolean("ManagerMessage", true);
    }

    public void setManagerMessage(Boolean value) {
        putBoolean("ManagerMessage", value);
    }

    public Boolean getBuyCharge() {
        return getBoolean("BUY_CHARGE", true);
    }

    private void setBuyCharge(Boolean value) {
        putBoolean("BUY_CHARGE", value);
    }

    public Boolean getPaymentWithoutCard() {
        return getBoolean("PaymentWithoutCard", true);
    }

    public void setPaymentWithoutCard(Boolean value) {
        putBoolean("PaymentWithoutCard", value);
    }

    public Boolean getMyActivity() {
        return getBoolean("MyActivity", true);
    }

    private void setMyActivity(Boolean value) {
        putBoolean("MyActivity", value);
    }

    public Boolean getAboutOk() {
        return getBoolean("AboutOk", true);
    }

    public void setAboutOk(Boolean value) {
        putBoolean("AboutOk", value);
    }

    public Boolean getOkLottery() {
        return getBoolean("OkLottery", true);
    }

    public void setOkLottery(Boolean value) {
        putBoolean("OkLottery", value);
    }

    public Boolean getOkCard() {
        return getBoolean("OkCard", true);
    }

    public void setOkCard(Boolean value) {
        putBoolean("OkCard", value);
    }

    public Boolean getOkFestival() {
        return getBoolean("OkFestival", true);
    }

    public void setOkFestival(Boolean value) {
        putBoolean("OkFestival", value);
    }

    public Boolean getOkWallet() {
        return getBoolean("OkWallet", true);
    }

    public void setOkWallet(Boolean value) {
        putBoolean("OkWallet", value);
    }

    /**
     * Derived from whether the user repository returns user info. It does not read the IsLogin
     * entry that setLogin writes.
     */
    public Boolean isLogin() {
        return UserRepository.getInstance().getUserInfo() != null;
    }

    public void setLogin(Boolean value) {
        putBoolean("IsLogin", value);
    }

    public Boolean isProfileSet() {
        return getBoolean("ProfileSet", false);
    }

    public void setProfileSet(Boolean value) {
        putBoolean("ProfileSet", value);
    }

    public Boolean isGuestMode() {
        return getBoolean("GuestMode", false);
    }

    public void setGuestMode(Boolean value) {
        putBoolean("GuestMode", value);
    }

    public Boolean isBaseInfoRetrieved() {
        return getBoolean("BaseInfoRetrieved", false);
    }

    public void setBaseInfoRetrieved(Boolean value) {
        putBoolean("BaseInfoRetrieved", value);
    }

    public String getUserPhoneNumber() {
        return getString("UserMobile", "");
    }

    public void setUserPhoneNumber(String value) {
        putString("UserMobile", value);
    }

    public String getFcmToken() {
        return getString("fcmToken", "");
    }

    public void setFcmToken(String value) {
        putString("fcmToken", value);
    }

    public Boolean isAppLock() {
        return getBoolean("lockApp", false);
    }

    public Boolean setAppLock(Boolean value) {
        return putBoolean("lockApp", value);
    }

    public Boolean isFcmTokenSent() {
        return getBoolean("fcmTokenSentSuccessfully", false);
    }

    public Boolean setFcmTokenSentStatus(Boolean value) {
        return putBoolean("fcmTokenSentSuccessfully", value);
    }

    public Boolean isForeignIpUser() {
        return getBoolean("foreignIpUser", false);
    }

    public Boolean setForeignIpUserStatus(Boolean value) {
        return putBoolean("foreignIpUser", value);
    }

    public Boolean isCineplexResultOk() {
        return getBoolean("getJupiterDiscounts", false);
    }

    public Boolean setCineplexResultOk(Boolean value) {
        return putBoolean("getJupiterDiscounts", value);
    }

    public Boolean isCheckForeignIpDone() {
        return getBoolean("checkForeignIp", false);
    }

    public Boolean setCheckForeignIpStatus(Boolean value) {
        return putBoolean("checkForeignIp", value);
    }

    public void updateEventLastUpdateTime() {
        putLong("eventLastUpdateTime", System.currentTimeMillis());
    }

    /**
     * Returns true when more than 10 minutes (600,000 ms) separate the stored time from now. A
     * missing entry reads as 0, so the first call returns true. Example: stored 1,000,000 and now
     * 1,500,000 gives a difference of 500,000, so the result is false. Math.abs makes a stored
     * time in the future count by its distance as well.
     */
    public Boolean shouldUpdateEvent() {
        long lastUpdateTime = getLong("eventLastUpdateTime", 0l);
        long currentTime = System.currentTimeMillis();
        long timeDiff = Math.abs(lastUpdateTime - currentTime);
        if (timeDiff > 1000 * 60 * 10)
            return true;
        return false;
    }


    public void updateSpecialLastUpdateTime() {
        putLong("eventSpecialLastUpdateTime", System.currentTimeMillis());
    }

    /**
     * Same ten-minute window as shouldUpdateEvent, measured against its own timestamp entry.
     */
    public Boolean shouldUpdateSpecial() {
        long lastUpdateTime = getLong("eventSpecialLastUpdateTime", 0l);
        long currentTime = System.currentTimeMillis();
        long timeDiff = Math.abs(lastUpdateTime - currentTime);
        if (timeDiff > 1000 * 60 * 10)
            return true;
        return false;
    }

    public void updateWorkingHoursLastUpdateTime() {
        putLong("moreWorkingHours", System.currentTimeMillis());
    }

    /**
     * The interval 1000 * 60 * 1440 equals 86,400,000 ms, which is one day.
     */
    public Boolean shouldUpdateWorkingHours() {
        long lastUpdateTime = getLong("moreWorkingHours", 0l);
        long currentTime = System.currentTimeMillis();
        long timeDiff = Math.abs(lastUpdateTime - currentTime);
        if (timeDiff > 1000 * 60 * 1440)
            return true;
        return false;
    }

    public void updateMoreSubCategoryUpdateTime() {
        putLong("moreSubCategory", System.currentTimeMillis());
    }

    /**
     * One-day window with the same zero default, so the first call returns true.
     */
    public Boolean shouldUpdateMoreSubCategory() {
        long lastUpdateTime = getLong("moreSubCategory", 0l);
        long currentTime = System.currentTimeMillis();
        long timeDiff = Math.abs(lastUpdateTime - currentTime);
        if (timeDiff > 1000 * 60 * 1440)
            return true;
        return false;
    }

    public void updateJoupiterLastUpdateTime() {
        putLong("joupiterLastUpdateTime", System.currentTimeMillis());
    }

    /**
     * One-day window measured against the timestamp written by updateJoupiterLastUpdateTime.
     */
    public Boolean shouldUpdateJoupiter() {
        long lastUpdateTime = getLong("joupiterLastUpdateTime", 0l);
        long currentTime = System.currentTimeMillis();
        long timeDiff = Math.abs(lastUpdateTime - currentTime);
        if (timeDiff > 1000 * 60 * 1440)
            return true;
        return false;
    }

    public void updateMallGuildLastUpdateTime() {
        putLong("mallGuildsLastUpdateTime", System.currentTimeMillis());
    }

    public Boolean shouldUpdateMallGuild() {
        long lastUpdateTime = getLong("mallGuildsLastUpdateTime", 0l);
        long currentTime = System.currentTimeMillis();
        long timeDiff = Math.abs(lastUpdateTime - currentTime);
        // Three days: 1000 * 60 * 1440 * 3 = 259,200,000 ms. This still fits in an int, so the
        // multiplication does not overflow before it is widened.
        if (timeDiff > 1000 * 60 * 1440 * 3)
            return true;
        return false;
    }

    public String getVerificationMobile() {
        return getString("VerificationMobile", "");
    }

    public void setVerificationMobile(String value) {
        putString("VerificationMobile", value);
    }

    public boolean isChargeFirstVisit() {
        return getBoolean("CHARGE_SNACK_VISIBILITY", true);
    }

    public void setChargeFirstVisit(boolean value) {
        putBoolean("CHARGE_SNACK_VISIBILITY", value);
    }

    public String getPassword() {
        // The password is kept under the gcmToken key as URL-safe Base64 text, which putString
        // encrypts in turn. A missing entry reads as "", which decodes to an empty string.
        String encodedPassword = getString("gcmToken", "");
        return new String(Base64.decode(encodedPassword.getBytes(), Base64.URL_SAFE));
    }

    public void setPassword(String value) {
        // getBytes and new String both use the platform default charset, so encoding and decoding
        // are symmetric on the same device.
        value = Base64.encodeToString(value.getBytes(), Base64.URL_SAFE);
        putString("gcmToken", value);
    }

    public boolean isNotificationReceived() {
        return getBoolean("notification_receive", false);
    }

    public void setNotificationReceived(boolean value) {
        putBoolean("notification_receive", value);
    }

    public String getOfoghKouroshId() {
        return getString("ofoghId", "");
    }

    public void setOfoghKouroshId(String value) {
        putString("ofoghId", value);
    }

    public long getMinPaymentValue() {
        return getLong("MIN_PAY_VALUE", 0l);
    }

    public void setMinPaymentValue(long value) {
        putLong("MIN_PAY_VALUE", value);
    }

    public String getMinPaymentMessage() {
        return getString("MIN_PAY_MESSAGE", "");
    }

    public void setMinPaymentMessage(String value) {
        putString("MIN_PAY_MESSAGE", value);
    }

    public boolean isClickedOnPayHelp() {
        return getBoolean("CLICKED_ON_PAY_HELP", false);
    }

    public void setClickedOnPayHelp(boolean value) {
        putBoolean("CLICKED_ON_PAY_HELP", value);
    }

    public FirstVisibilityChecker getFirstVisibilityChecker() {
        Gson gson = new Gson();
        // The null default means a missing or empty entry yields null JSON, and Gson turns that
        // into a null result.
        String json = getString("FIRST_VISIBILITY_CHECKER", null);
        FirstVisibilityChecker object = gson.fromJson(json, FirstVisibilityChecker.class);
        return object;
    }

    public void setFirstVisibilityChecker(FirstVisibilityChecker value) {
        Gson gson = new Gson();
        String json = gson.toJson(value);
        putString("FIRST_VISIBILITY_CHECKER", json);
    }

    public String getTvaDeviceToken() {
        return getString("TVA_DEVICE_TOKEN", "");
    }

    public void setTvaDeviceToken(String value) {
        putString("TVA_DEVICE_TOKEN", value);
    }

    public int getExpiryTime() {
        return getInt("Expiry_Time", 0);
    }

    public void setExpiryTime(int value) {
        putInt("Expiry_Time", value);
    }

    public int getVerifyDigitsCount() {
        return getInt("VERIFY_DIGITS_COUNT", 0);
    }

    public void setVerifyDigitsCount(int value) {
        putInt("VERIFY_DIGITS_COUNT", value);
    }

    public String getHashPassword() {
        return getString("HASH_PASSWORD", null);
    }

    public void setHashPassword(String value) {
        putString("HASH_PASSWORD", value);
    }

    /**
     * Clears only the primary file, and does so asynchronously with apply. Entries in the
     * secondary file, such as language, dictionary and base setting, survive.
     */
    public void deleteAll() {
        instance.preferences.edit().clear().apply();
    }

    public String getFcmTokenBeforeEncrypt() {
        return getString("fcmToken", null);
    }

    public String getHashPasswordBeforeEncrypt() {
        return getString("HASH_PASSWORD", null);
    }

    public String getCountryAndLanguages() {
        // Falls back to "[]", an empty JSON array, so callers can always parse the result as a
        // list.
        return getString("COUNTRY_AND_LANGUAGES", "[]", true);
    }

    public void saveCountryAndLanguages(String json) {
        putString("COUNTRY_AND_LANGUAGES", json, true);
    }

    public String getDictionary() {
        // The key includes the current language code, for example "DICTIONARY_fa" by default, so
        // each language keeps its own dictionary.
        return getString("DICTIONARY_" + getLanguageAbbreviationCode(), "[]", true);
    }

    public void saveDictionary(String json) {
        // Saves under the language that is current at call time. setLanguage must run first to
        // store a dictionary for a new language.
        putString("DICTIONARY_" + getLanguageAbbreviationCode(), json, true);
    }

    public void saveMenuSetting(String json) {
        putString("MENU_SETTING", json, true);
    }

    public String getMenuSetting() {
        return getString("MENU_SETTING", "", true);
    }

    public boolean isLanguageSelected() {
        return getBoolean("IS_LANGUAGE_SELECTED", false, true);
    }

    public void setLanguageSelected(boolean value) {
        putBoolean("IS_LANGUAGE_SELECTED", value, true);
    }

    public String getCountryAbbreviationCode() {
        // Falls back to "ir" until setCountryCode stores a value in the secondary file.
        return getString("COUNTRY_CODE", "ir", true);
    }

    public void setCountryCode(String countryCode) {
        putString("COUNTRY_CODE", countryCode, true);
    }

    public String getLanguageAbbreviationCode() {
        // Falls back to "fa". The getDictionary key is derived from this value.
        return getString("Language", "fa", true);
    }

    public void setLanguage(String code) {
        // Changes the process-wide default Locale immediately and persists the code. The persisted
        // code does not by itself restore the Locale on a later start.
        Locale.setDefault(new Locale(code));
        putString("Language", code, true);
    }

    public GetBaseSettingResponse getBaseSetting() {
        // Resolves to the Class overload with secondaryStorage true, so it reads the decrypted
        // JSON written by save in setBaseSetting.
        return (GetBaseSettingResponse) get("BASE_SETTING", GetBaseSettingResponse.class, true);
    }

    public void setBaseSetting(GetBaseSettingResponse result) {
        // Stores the whole response in the secondary file first, then copies selected flags and
        // texts into primary entries, as setOKMenuController does. It also stores the terms URL.
        // result.getData() must be non-null.
        save("BASE_SETTING", result, true);

        setOkLottery(result.getData().isOkLottery());
        putString("LotteryBanner", result.getData().getLotteryBanner());
        setPaymentWithoutCard(result.getData().isPaymentWithoutCard());
        setBuyCharge(result.getData().isBuyCharge());
        setOkCard(result.getData().isOkCard());
        setOkFestival(result.getData().isOkFestival());
        setOkWallet(result.getData().isOkWallet());
        setMyActivity(result.getData().isMyActivity());
        setTvClientId(result.getData().getTv_clientid());
        setTvPassword(result.getData().getTv_password());
        setTvUsername(result.getData().getTv_username());
        setLoginOTP(result.getData().isLoginOTP());
        putString("DELINO_CONFIRMATION_TEXT",result.getData().getDelinoConfirmationText());

        putString("Terms", result.getData().getTermsAndConditionUrl());
    }

    public String getTermsUrl() {
        return getString("Terms", "");
    }

    public String getJwtToken() {
        return getString("JWT_TOKEN", "");
    }

    public void setJwtToken(String token) {
        putString("JWT_TOKEN", token);
    }

    public void saveJvData(List<User.WelriTiaUserInfoBean> jv) {
        save("JV_DATA", jv);
    }

    public List<User.WelriTiaUserInfoBean> getJvData() {
        // The anonymous TypeToken subclass captures the full List element type for Gson. The call
        // goes through the three-argument Type overload, which reads the decrypted primary entry
        // with a null default.
        return (List<User.WelriTiaUserInfoBean>) get("JV_DATA", new TypeToken<List<User.WelriTiaUserInfoBean>>() {
        }.getType(), null);
    }

    public User.WelriTiaUserInfoBean getSelectedJv() {
        return (User.WelriTiaUserInfoBean) get("SELECTED_JV", User.WelriTiaUserInfoBean.class, null);
    }

    public void setSelectedJv(User.WelriTiaUserInfoBean welriTiaUserInfoBean) {
        save("SELECTED_JV", welriTiaUserInfoBean);
    }

    public Calendar getJvFilterFromDate() {
        // The null literal selects the String default overload, since null cannot be a boolean.
        // The result is null when nothing was saved or when null was saved.
        Long getTimeMillis = (Long) get("JV_FROM_DATE", Long.class, null);
        Calendar cal = null;
        if (getTimeMillis != null) {
            cal = Calendar.getInstance();
            cal.setTimeInMillis(getTimeMillis);
        }
        return cal;
    }

    public void setJvFilterFromDate(Calendar fromDate) {
        if (fromDate != null) {
            // Stores epoch milliseconds as a JSON number. Date.getTime() gives the same value as
            // Calendar.getTimeInMillis().
            save("JV_FROM_DATE", fromDate.getTime().getTime());
        } else {
            // Stores the JSON text null, which getJvFilterFromDate reads back as a null Calendar.
            save("JV_FROM_DATE", null);
        }

    }

    public Calendar getJvFilterToDate() {
        // The result is null when nothing was saved or when null was saved; otherwise the stored
        // milliseconds are set on a new Calendar.
        Long getTimeMillis = (Long) get("JV_TO_DATE", Long.class, null);
        Calendar cal = null;
        if (getTimeMillis != null) {
            cal = Calendar.getInstance();
            cal.setTimeInMillis(getTimeMillis);
        }
        return cal;

    }

    public void setJvFilterToDate(Calendar fromDate) {
        if (fromDate != null) {
            // Stores epoch milliseconds as a JSON number for getJvFilterToDate to read back.
            save("JV_TO_DATE", fromDate.getTime().getTime());
        } else {
            save("JV_TO_DATE", null);
        }

    }

    public boolean getAroundMe() {
        return getBoolean("AROUND_ME", true);
    }

    public void setAroundMe(boolean aroundMe) {
        putBoolean("AROUND_ME", aroundMe);
    }

    public City getJvCity() {
        // Goes through the boolean overload with false and a null default, so a city that was
        // never saved comes back as null.
        return (City) get("CITY", City.class);
    }

    public void setJvCity(City city) {
        save("CITY", city);
    }

}
