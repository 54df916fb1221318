/*
 * Marker interface that extends LifecycleListener and adds no callbacks.
 */
package app.ui.contract;

public interface DisposableLifecycle extends LifecycleListener {

}
