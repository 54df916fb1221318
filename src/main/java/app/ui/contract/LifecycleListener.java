/*
 * Callbacks for when the view is created or destroyed, and for when the internet connection comes
 * back.
 */
package app.ui.contract;

public interface LifecycleListener {

    void viewCreated();

    void onDestroy();

    void onInternetConnected();

}
