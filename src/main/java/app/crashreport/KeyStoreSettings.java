/*
 * Adapts an EventKind to the pinning-provider interface by forwarding the key store, its password
 * and the pins.
 */
package app.crashreport;

import java.io.InputStream;
import network.PinningInfoProvider;

final class KeyStoreSettings implements PinningInfoProvider {
    private final EventKind delegate;

    public KeyStoreSettings(EventKind eventKind) {
        this.delegate = eventKind;
    }

    @Override // PinningInfoProvider
    public final InputStream getKeyStoreStream() {
        return this.delegate.getKeyStoreStream();
    }

    @Override // PinningInfoProvider
    public final String getKeyStorePassword() {
        return this.delegate.getKeyStorePassword();
    }

    @Override // PinningInfoProvider
    public final String[] getPins() {
        return this.delegate.getPins();
    }

    @Override // PinningInfoProvider
    public final long getPinCreationTimeInMillis() {
        // Unlike the other getters, this does not consult the delegate and always returns -1.
        return -1L;
    }
}
