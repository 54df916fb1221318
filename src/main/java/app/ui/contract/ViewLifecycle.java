/*
 * Marker extension of LifecycleListener that keeps the same three callbacks.
 */
package app.ui.contract;

public interface ViewLifecycle extends LifecycleListener {

}
