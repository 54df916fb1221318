/*
 * Stores the request list's filter criteria in the private preferences file "request_ok": date
 * range, code, request type, subject, answer type, joint venture id and name, a description, and a
 * maximum file size. Strings default to empty, requestType to 0 and the answer type id to 1, which
 * getAnswerType turns into an AgreementEnums answer filter. isFilter tests these values against
 * their defaults, and removeAllFilter resets the file.
 */
package app.filter;

import android.content.Context;
import android.content.SharedPreferences;

import app.answer.AgreementEnums;
import com.sollevan.ok.base.MasterApplication;

public final class RequestFilter {
    private static RequestFilter instance;
    private final String prefsName = "request_ok";
    private final SharedPreferences prefs;

    private RequestFilter () {
        prefs = MasterApplication.getInstance ().getSharedPreferences (prefsName, Context.MODE_PRIVATE);
    }

    public static RequestFilter getInstance () {
        if (instance == null) instance = new RequestFilter ();
        return instance;
    }

    public final String getToDate () {
        return prefs.getString ("toDate", "");
    }

    public final void setToDate (final String date) {
        prefs.edit ().putString ("toDate", date).apply ();
    }

    public final String getCode () {
        return prefs.getString ("code", "");
    }

    public final void setCode (final String code) {
        prefs.edit ().putString ("code", code).apply ();
    }

    public final String getFromDate () {
        return prefs.getString ("fromDate", "");
    }

    public final void setFromDate (final String date) {
        prefs.edit ().putString ("fromDate", date).apply ();
    }

    public final String getJontVentureId () {
        return prefs.getString ("jvID", "");
    }

    public final void setJointVentureId (final String jvId) {
        prefs.edit ().putString ("jvID", jvId).apply ();
    }

    /**
     * Stored with the filter criteria but left out of isFilter, so setting it alone does not mark
     * the filter active.
     */
    public final String getMaxSize () {
        return prefs.getString ("maxFileSize", "");
    }

    public final void setMaxSize (final String maxSize) {
        prefs.edit ().putString ("maxFileSize", maxSize).apply ();
    }

    public final int getRequestType () {
        return prefs.getInt ("requestType", 0);
    }

    public final void setRequestType (final int requestType) {
        prefs.edit ().putInt ("requestType", requestType).apply ();
    }

    public final String getSubject () {
        return prefs.getString ("subject", "");
    }

    public final void setSubject (final String subject) {
        prefs.edit ().putString ("subject", subject).apply ();
    }

    public final AgreementEnums.RequestCategories.AnswerFilter getAnswerType () {
        // The stored int is mapped through getAnswerTypeById; when nothing was saved, the id 1 is
        // looked up.
        return AgreementEnums.RequestCategories.AnswerFilter.getAnswerTypeById (prefs.getInt ("answer_type", 1));
    }

    /**
     * Takes the raw id rather than an enum value, so callers must pass an id that
     * getAnswerTypeById accepts.
     */
    public final void setAnswertype (final int answerType) {
        prefs.edit ().putInt ("answer_type", answerType).apply ();
    }

    public final String getJointVentureName () {
        return prefs.getString ("jvName", "");
    }

    public final void setJointVentureName (final String jvName) {
        prefs.edit ().putString ("jvName", jvName).apply ();
    }

    public final String getDescriptionFilter () {
        // The description is kept under the empty-string key, the same key that
        // setDescriptionFilter writes and removeAllFilter removes.
        return prefs.getString ("", "");
    }

    public final void setDescriptionFilter (final String description) {
        prefs.edit ().putString ("", description).apply ();
    }

    public final void removeAllFilter () {
        SharedPreferences.Editor editor = prefs.edit ();
        editor.remove ("answer_type");
        editor.remove ("subject");
        editor.remove ("requestType");
        editor.remove ("fromDate");
        editor.remove ("toDate");
        editor.remove ("jvID");
        editor.remove ("jvName");
        editor.remove ("code");
        editor.remove ("");
        // Under the Editor contract, clear takes effect before the removals whatever the call
        // order, so this commit empties the whole file, including maxFileSize, which has no remove
        // of its own.
        editor.clear ();
        editor.apply ();
    }

    public final boolean isFilter () {
        // Any non-default criterion counts: a non-empty string, a requestType above 0, or an
        // answer type other than ALL; for example, setRequestType(2) alone makes this true.
        return getFromDate ().length () > 0 || getToDate ().length () > 0 ||
                getAnswerType () != AgreementEnums.RequestCategories.AnswerFilter.ALL ||
                getCode ().length () > 0 || getRequestType () > 0 || getSubject ().length () > 0
                || getJointVentureName ().length () > 0
                || getJontVentureId ().length () > 0 || getDescriptionFilter ().length () > 0;
    }


}
