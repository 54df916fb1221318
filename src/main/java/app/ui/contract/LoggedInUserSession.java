/*
 * Marker subtype of UserSession with no methods of its own.
 */
package app.ui.contract;

public interface LoggedInUserSession extends UserSession {

}
