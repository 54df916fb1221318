/*
 * Hashes a string's UTF-8 bytes with SHA-256 into a 32-byte key, the same input always giving the
 * same bytes; a null value fails with NullPointerException before any hashing.
 */
package keygen;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Derives key material from a device value.
 */
public final class KeyProvider {

    /**
     * SHA-256 of the value's UTF-8 bytes: 32 bytes, of which callers take what their cipher needs.
     */
    public static byte[] deriveKey(String value) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
