package ir.draritra.paymentmodule.Helper;

import android.content.Context;

import org.bouncycastle.crypto.macs.ISO9797Alg3Mac;
import org.bouncycastle.crypto.engines.DESEngine;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.Mac;
import keygen.KeyProvider;

import java.util.Arrays;

public final class MacCalculator {

    final static char[] hexDigits = "0123456789ABCDEF".toCharArray();
    /**
     * Returns 16 uppercase hex characters, the 8-byte ISO 9797 Algorithm 3 MAC of data under a key
     * derived from the device.
     */
    public static String computeMac(Context context, String data) {

        // 1. Obtain the DES block cipher
        DESEngine cipher = new DESEngine();

        // 2. Generate a key based on device information
        new KeyProvider();
        byte[] derivedKey = KeyProvider.deriveKey(DeviceKeyProvider.getDeviceKey(context));
        // The MAC needs exactly 16 bytes; copyOfRange zero-pads a shorter derived key, so this
        // check cannot fail.
        byte[] hashedKey = Arrays.copyOfRange(derivedKey, 0, 16);
        if(hashedKey.length != 16) {
            throw new RuntimeException("Unsupported key len " + hashedKey.length +" B for ISO9797Alg3Mac");
        }

        KeyParameter parameter = new KeyParameter(hashedKey);

        // 3. Generate plain text
        byte[] payload = data.getBytes();

        // Create the ISO9797Alg3Mac over the cipher
        Mac mac = new ISO9797Alg3Mac(cipher);

        // initialize the Mac object with the key parameter
        mac.init(parameter);

        // Apply the payload bytes to the MAC
        mac.update(payload, 0, payload.length);

        // Finish the MAC operation into an 8-byte result
        byte[] digest = new byte[8];
        mac.doFinal(digest, 0);


        return toHex(digest);
    }

    private static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for(int i = 0; i < bytes.length; i++) {
            // The mask stops sign extension; byte 0xAB gives "AB".
            int v = bytes[i] & 0xFF;
            chars[(i * 2)] = hexDigits[v >>> 4]; // high nibble
            chars[(i * 2) + 1] = hexDigits[v & 0x0F]; // low nibble
        }
        return new String(chars);
    }
}
