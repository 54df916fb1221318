/*
 * Stores the transaction list's filter criteria in the private preferences file
 * "transaction_filter": boolean type flags (buy, other, temporary, certain, referral, gif, survey,
 * package, buy package, remain), a date range, a tracking code, and a joint venture id and name.
 * Flags read as false and strings as empty when unset. isFilter treats any true flag or non-empty
 * string as an active filter, and clear removes these keys in one editor transaction.
 */
package app.filter;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollevan.ok.base.MasterApplication;

public final class TransactionFilter {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static TransactionFilter instance;
    private final SharedPreferences prefs;

    private TransactionFilter () {
        prefs = MasterApplication.getInstance ()
                .getSharedPreferences ("transaction_filter", Context.MODE_PRIVATE);
    }

    public static TransactionFilter getInstance () {
        if (instance == null) instance = new TransactionFilter ();
        return instance;
    }

    public final boolean isBuy () {
        return prefs.getBoolean ("buy", false);
    }

    public final void setBuy (boolean buy) {
        prefs.edit ().putBoolean ("buy", buy).apply ();
    }

    /**
     * Paired with isOtehr; both use the key "other".
     */
    public final void setOther (boolean other) {
        prefs.edit ().putBoolean ("other", other).apply ();
    }

    public final boolean isOtehr () {
        return prefs.getBoolean ("other", false);
    }

    public final boolean isTemporary () {
        return prefs.getBoolean ("temporary", false);
    }

    public final void setTemporary (boolean temporary) {
        prefs.edit ().putBoolean ("temporary", temporary).apply ();
    }

    public final boolean isCertain () {
        return prefs.getBoolean ("certain", false);
    }

    public final void setCertain (boolean certain) {
        prefs.edit ().putBoolean ("certain", certain).apply ();
    }

    public final boolean isReferral () {
        return prefs.getBoolean ("referral", false);
    }

    public final void setReferral (boolean referral) {
        prefs.edit ().putBoolean ("referral", referral).apply ();
    }

    public final String getJointVentureId () {
        // The id is stored under the key "jv_name", separate from the "JointVentureName" key the
        // name accessors use, so the id and the name must be set separately.
        return prefs.getString ("jv_name", "");
    }

    public final void setJointVentureId (String jvName) {
        prefs.edit ().putString ("jv_name", jvName).apply ();
    }

    public final String getDateFrom () {
        return prefs.getString ("date_from", "");
    }

    public final void setDateFrom (String date) {
        // Dates are plain strings here; no format is checked, and isFilter looks only at whether
        // they are empty.
        prefs.edit ().putString ("date_from", date).apply ();
    }

    public final String getDateTo () {
        return prefs.getString ("date_to", "");
    }

    public final void setDateTo (String date) {
        prefs.edit ().putString ("date_to", date).apply ();
    }

    public final String getTrackingCode () {
        return prefs.getString ("tracking_code", "");
    }

    public final void setTrackingCode (String trackingCode) {
        prefs.edit ().putString ("tracking_code", trackingCode).apply ();
    }

    public final void setRemain (boolean remain) {
        // No getter here reads "Remain" and isFilter ignores it, though clear removes it.
        prefs.edit ().putBoolean ("Remain", remain).apply ();
    }

    public final boolean isGif () {
        return prefs.getBoolean ("gif", false);
    }

    public final void setGif (boolean isGif) {
        prefs.edit ().putBoolean ("gif", isGif).apply ();
    }

    public final String getJointVentureName () {
        return prefs.getString ("JointVentureName", "");
    }

    public final void setJointVentureName (String name) {
        prefs.edit ().putString ("JointVentureName", name).apply ();
    }

    public final boolean isSurvey () {
        // The key "survay" is also used by clear and isFilter (through this getter), so a rename
        // must change the setter, the getter and clear together.
        return prefs.getBoolean ("survay", false);
    }

    public final void setSurvey (boolean value) {
        prefs.edit ().putBoolean ("survay", value).apply ();
    }

    public final boolean isPackage () {
        return prefs.getBoolean ("package", false);
    }

    public final void setPackage (boolean value) {
        prefs.edit ().putBoolean ("package", value).apply ();
    }

    public final boolean isBuyPackage () {
        return prefs.getBoolean ("buy_package", false);
    }

    public final void setBuyPackage (boolean value) {
        prefs.edit ().putBoolean ("buy_package", value).apply ();
    }

    /**
     * Every filter key, "other" included, is removed here, so isFilter returns false after clear.
     */
    public final void clear () {
        // One editor collects all removals, so a single apply writes them together instead of once
        // per key.
        SharedPreferences.Editor editor = prefs.edit ();
        editor.remove ("buy");
        editor.remove ("gif");
        editor.remove ("Remain");
        editor.remove ("date_to");
        editor.remove ("date_from");
        editor.remove ("jv_name");
        editor.remove ("referral");
        editor.remove ("tracking_code");
        editor.remove ("JointVentureName");
        editor.remove ("certain");
        editor.remove ("temporary");
        editor.remove ("survay");
        editor.remove ("package");
        editor.remove ("buy_package");
        editor.remove ("other");
        editor.apply ();
    }

    public final boolean isFilter () {
        // Every flag counts, so setOther(true) alone makes this true, while setRemain(true) alone
        // does not.
        return getDateFrom ().length () > 0 || getDateTo ().length () > 0 || isBuy () || isGif () || isSurvey () || isPackage() || isReferral () || isTemporary () || isCertain () || isBuyPackage()|| isOtehr() ||
                getJointVentureId ().length () > 0 || getJointVentureName ().length () > 0 || getTrackingCode ().length () > 0;
    }


}
