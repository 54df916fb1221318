/*
 * Keeps verification state in the private "verify" SharedPreferences file: a flag for showing the
 * verify-code screen, the user's phone number, and the time a code was requested. getInstance
 * creates the single instance on its first call, using the application's preferences. Setters
 * write with apply(), which returns before the disk write finishes.
 */
package com.sollevan.ok.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollevan.ok.base.MasterApplication;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class VerifyPreferences {

    private final SharedPreferences preferences;
    private static VerifyPreferences instance;

    private VerifyPreferences() {
        preferences = MasterApplication.getInstance().getSharedPreferences("verify", Context.MODE_PRIVATE);
    }

    public static VerifyPreferences getInstance() {
        if (instance == null) {
            instance = new VerifyPreferences();
        }
        return instance;
    }

    /**
     * Returns false when nothing is stored under "veryfy".
     */
    public final boolean getFlagShowFragmentVerifyCode() {
        return instance.preferences.getBoolean("veryfy", false);

    }

    public final void setFlagShowFragmentVerifyCode(boolean isShow) {
        instance.preferences.edit().putBoolean("veryfy", isShow).apply();

    }

    public final String getUserPhoneNumber(){
        return instance.preferences.getString("number", "");
    }

    public final void setUserPhoneNumber(String number) {
        instance.preferences.edit().putString("number", number).apply();
    }

    /**
     * Minutes between the stored request time and now, truncated and made positive; for example, a
     * request 150 seconds ago gives 2. With nothing stored, the time is 0, so the result is the
     * number of minutes since the epoch.
     */
    public final Long getDateRequestCodeMinits() {
        Calendar calendar = Calendar.getInstance();
        long dateRequestCode = instance.preferences.getLong("date_request_code", 0L);
        calendar.setTimeInMillis(dateRequestCode);
        long differenceOfTime = Math.abs(TimeUnit.MILLISECONDS.toMinutes(calendar.getTimeInMillis() - Calendar.getInstance().getTimeInMillis()));
        return differenceOfTime;
    }

    /**
     * Same difference in whole seconds; the request 150 seconds ago gives 150.
     */
    public final Long getDateRequestCodeSecond() {
        Calendar calendar = Calendar.getInstance();
        long dateRequestCode = instance.preferences.getLong("date_request_code", 0L);
        calendar.setTimeInMillis(dateRequestCode);
        long differenceOfTime = Math.abs(TimeUnit.MILLISECONDS.toSeconds(Math.abs(calendar.getTimeInMillis() - Calendar.getInstance().getTimeInMillis())));
        return differenceOfTime;
    }

    /**
     * Takes epoch milliseconds, since both getters compare the value with the current time; a null
     * Long throws when unboxed.
     */
    public final void setDateRequestCode(Long date) {
        instance.preferences.edit().putLong("date_request_code", date).apply();

    }

    /**
     * Removes all three keys in one edit.
     */
    public final void removeAll() {
        SharedPreferences.Editor edit = preferences.edit();

        edit.remove("date_request_code");
        edit.remove("veryfy");
        edit.remove("number");
        edit.apply();
    }
}
