/*
 * Wraps a symmetric key with RSA so it can travel beside the AES-encrypted text. It loads a
 * PKCS#12 keystore from the app assets, takes the public key from its certificates, encrypts the
 * given key bytes with PKCS#1 v1.5 padding and returns them as Base64. The public key, cipher and
 * result stay in fields between calls on the same instance.
 */
package app.security;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Base64;

import persiancalendar.CardInputHelper;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.interfaces.RSAPublicKey;
import java.util.Enumeration;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

final class RsaKeyWrapper {
    private byte[] encryptedKey;
    private Cipher cipher;
    private RSAPublicKey publicKey;


    public final String encryptWithAssetKey(Context context, byte[] key)
            throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        AssetManager assets = context.getResources().getAssets();

        try {
            InputStream stream = assets.open(CardInputHelper.getKeyFileName());
            KeyStore keyStore = KeyStore.getInstance("pkcs12");
            keyStore.load(stream, "KEYSTORE_PASSWORD_PLACEHOLDER".toCharArray());
            Enumeration aliases = keyStore.aliases();

            // The public key of the last alias in the store is used
            while (aliases.hasMoreElements()) {
                String alias = (String) aliases.nextElement();
                Certificate certificate = keyStore.getCertificate(alias);
                this.publicKey = (RSAPublicKey) certificate.getPublicKey();
            }
        } catch (IOException | KeyStoreException | CertificateException e) {
            // If loading fails the error is only printed, and publicKey keeps whatever it held
            // from an earlier call, which is null on the first.
            e.printStackTrace();
        }

        this.cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        this.cipher.init(1, this.publicKey);
        // PKCS1 padding limits the input to the modulus size in bytes minus 11, so a 16-byte AES
        // key fits any usual RSA key. The output is exactly the modulus length, for example 256
        // bytes for 2048-bit RSA.
        this.encryptedKey = this.cipher.doFinal(key);
        // Base64.DEFAULT adds line breaks and a trailing newline, which SecureEnvelope trims.
        return Base64.encodeToString(this.encryptedKey, Base64.DEFAULT);
    }
}
