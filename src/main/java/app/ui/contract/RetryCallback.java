/*
 * Empty marker interface, extended by DialogHandle and ExtendedRetryCallback.
 */
package app.ui.contract;

public interface RetryCallback {
}
