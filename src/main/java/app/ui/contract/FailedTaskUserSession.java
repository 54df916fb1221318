/*
 * Marker subtype of UserSession that adds no methods.
 */
package app.ui.contract;

public interface FailedTaskUserSession extends UserSession {

}
