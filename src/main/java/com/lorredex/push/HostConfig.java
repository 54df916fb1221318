/*
 * Holds the default host ChabokConnection uses when no host is stored.
 */
package com.lorredex.push;

/**
 * The push server's production host; each application uses a subdomain of it.
 */
final class HostConfig {
    static final String HOST = "push.example";

    private HostConfig() {
    }
}
