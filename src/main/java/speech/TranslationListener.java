/*
 * Callbacks through which translators report results, error messages and spoken-output completion.
 */
package speech;

public interface TranslationListener {

    void onSuccess(String string);

    void onErrorOccured(String error);

    void onCompletion();
}
