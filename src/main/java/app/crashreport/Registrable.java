/*
 * Contract for a component whose register call reports success as a boolean.
 */
package app.crashreport;

interface Registrable {
    boolean register();
}
