/*
 * Combines RSA key wrapping and AES encryption into one string. A single lazily made instance owns
 * the AesCipher and RsaKeyWrapper, and callers get a key from generateAesKey and pass it to
 * buildEnvelope.
 */
package app.security;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * This class is responsible for providing you key and add to your envolope
 */
public final class SecureEnvelope {
    private static AesCipher aes;
    private static RsaKeyWrapper rsa;
    private static SecureEnvelope instance;

    private SecureEnvelope() {
        // The helpers are static but are created here, so they exist only after getInstance has
        // run once.
        rsa = new RsaKeyWrapper();
        aes = new AesCipher();
    }

    public static SecureEnvelope getInstance() {
        if (instance == null)
            instance = new SecureEnvelope();
        return instance;
    }

    public final String buildEnvelope(Context context, String plainText, byte[] key)
            throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String wrappedKey = rsa.encryptWithAssetKey(context, key);
        String encrypted = getAes().encrypt(key, plainText);
        // Trimming drops the newline Base64.DEFAULT leaves on the wrapped key, so the result reads
        // "wrappedKey#ciphertext" while the AES part keeps its own line breaks. Splitting at the
        // first '#' recovers both parts, because Base64 never contains '#'.
        return wrappedKey.trim() + '#' + encrypted;
    }

    public final AesCipher getAes() {
        return aes;
    }

    public final byte[] generateAesKey()
            throws NoSuchAlgorithmException {
        return this.getAes().generateKey();
    }
}
