/*
 * Holds the payment server's working key and derives from it both an AES key for encrypting values
 * and an HMAC key for signing requests. Both come from the same 16 bytes produced by keyBytes, so
 * a key change affects encryption and signing alike. encrypt uses this instance's own key, while
 * buildCredentials reads the key of the config ApiClientFactory holds at call time. The two agree
 * only when this instance is that config.
 */
package app.config;

import android.content.Context;
import android.util.Base64;

import app.network.ApiClientFactory;
import ir.draritra.paymentmodule.Helper.DeviceKeyProvider;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The working key the payment server issued on registration; card data is encrypted with it and
 * every signed request carries credentials made with it.
 */
public final class AppConfig {

    private final String workingKey;

    public AppConfig(String workingKey) {
        this.workingKey = workingKey;
    }

    /**
     * The working key of the config in use, or an empty string before registration.
     */
    public static String currentKey() {
        AppConfig config = ApiClientFactory.getAppConfig();
        // A missing config and a config built with a null key both give an empty string, so
        // callers never get null.
        return config == null || config.workingKey == null ? "" : config.workingKey;
    }

    /**
     * Takes the first 16 bytes of the key's SHA-256 digest, which gives a fixed AES-128 length
     * whatever the key's length. Even an empty key yields 16 bytes.
     */
    private static byte[] keyBytes(String key) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        byte[] aesKey = new byte[16];
        System.arraycopy(digest, 0, aesKey, 0, 16);
        return aesKey;
    }

    /**
     * AES of the value under the working key, Base64 without line breaks; null stays null.
     */
    public String encrypt(String value) {
        if (value == null) {
            return null;
        }
        try {
            // A new Cipher is made for each call because a Cipher instance holds state between
            // init and doFinal.
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes(workingKey), "AES"));
            return Base64.encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, including a null working key reaching keyBytes, is rethrown unchecked,
            // so a non-null value never comes back as null.
            throw new IllegalStateException("Cannot encrypt with the working key", e);
        }
    }

    /**
     * Device key and an HMAC of the signed body under the current working key, for Basic auth.
     */
    public static String buildCredentials(Context context, String pos) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(keyBytes(currentKey()), "HmacSHA256"));
            // A null body is signed as the empty string; the signature is the Base64 of the HMAC
            // bytes.
            String signature = Base64.encodeToString(mac.doFinal((pos == null ? "" : pos).getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            // The pair reads deviceKey:signature, and the whole pair is then Base64 encoded again
            // as the credential value.
            String credentials = DeviceKeyProvider.getDeviceKey(context) + ":" + signature;
            return Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot sign the request", e);
        }
    }
}
