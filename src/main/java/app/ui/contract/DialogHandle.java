/*
 * Marker interface that extends RetryCallback and adds no methods of its own.
 */
package app.ui.contract;

public interface DialogHandle extends RetryCallback {

}
