/*
 * Extends RetryCallback without declaring any more methods.
 */
package app.ui.contract;

public interface ExtendedRetryCallback extends RetryCallback {


}
