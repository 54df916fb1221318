/*
 * Keeps the news list's filter criteria (subject, text, joint venture id and name) in the private
 * preferences file "news_ok", one key per field, and reads each back as an empty string when
 * unset. Setters write through apply, which updates the in-memory values at once, so a get right
 * after a set returns the new value. isFilter reports whether any criterion is active, and
 * removeAllFilter resets all four keys in one edit.
 */
package app.filter;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollevan.ok.base.MasterApplication;

public final class NewsFilter {
    /**
     * Created on the first getInstance call and reused afterwards; the preferences handle comes
     * from the application object.
     */
    private static NewsFilter instance;
    private final SharedPreferences prefs;

    private NewsFilter () {
        prefs = MasterApplication.getInstance ().getSharedPreferences ("news_ok", Context.MODE_PRIVATE);
    }

    public static NewsFilter getInstance () {
        if (instance == null) instance = new NewsFilter ();
        return instance;
    }

    public final String getSubject () {
        return prefs.getString ("subject", "");
    }

    public final void setSubject (String subject) {
        prefs.edit ().putString ("subject", subject).apply ();
    }

    public final String getText () {
        return prefs.getString ("text", "");
    }

    public final void setText (String text) {
        prefs.edit ().putString ("text", text).apply ();
    }

    public final void setJointVentureId (String id) {
        prefs.edit ().putString ("jv_id", id).apply ();
    }

    public final String getJointVenture () {
        return prefs.getString ("jv_id", "");
    }

    public final String getJointVentureName () {
        return prefs.getString ("jvName", "");
    }

    public final void setJointVentureName (String name) {
        prefs.edit ().putString ("jvName", name).apply ();
    }

    public final void removeAllFilter () {
        SharedPreferences.Editor editor = prefs.edit ();
        editor.remove ("jv_id");
        editor.remove ("subject");
        editor.remove ("text");
        editor.remove ("jvName");
        editor.apply ();
    }

    public final boolean isFilter () {
        // The joint venture name is not checked, so a name saved without an id leaves this false.
        return getJointVenture ().length () > 0 || getText ().length () > 0 || getSubject ().length () > 0;
    }

}
