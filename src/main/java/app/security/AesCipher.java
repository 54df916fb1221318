/*
 * Encrypts and decrypts text with AES in CBC mode and makes 128-bit keys for it. Encrypt turns a
 * UTF-8 string into padded cipher bytes and returns them as Base64, and decrypt undoes both steps.
 * The two only agree when they are given the same key and the same 16-byte IV.
 */
package app.security;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import persiancalendar.CardInputHelper;

/**
 * This class is responsible for Encrypt and Decrypt with AES
 */
public final class AesCipher {

    /**
     * This method makes Encrypt AES with padding PKCS7Padding
     */
    public final String encrypt(byte[] key, String plainText)
            throws UnsupportedEncodingException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {


        // Encrypt always uses this fixed 16-byte IV, so a caller of decrypt must pass these same
        // bytes to get the text back.
        byte[] iv = new byte[]{(byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0,
                (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0};

        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(1, keySpec, new IvParameterSpec(iv));
        // PKCS7 padding rounds up to the next whole 16-byte block and always adds at least one
        // byte: 5 UTF-8 bytes give 16 cipher bytes, and 16 give 32.
        byte[] encrypted = cipher.doFinal(plainText.getBytes("UTF-8"));
        // Base64.DEFAULT breaks long output into lines and ends it with a newline, which callers
        // that join strings may need to trim.
        String result = Base64.encodeToString(encrypted, Base64.DEFAULT);
        return result;
    }

    /**
     * This method makes Decrypt AES with padding PKCS7Padding
     */
    public final String decrypt(byte[] key, String cipherText, byte[] iv)
            throws UnsupportedEncodingException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        // The text must be Base64 of a whole number of 16-byte blocks, or doFinal throws
        // IllegalBlockSizeException; a wrong key or IV usually ends in BadPaddingException
        // instead.
        byte[] encrypted = Base64.decode(cipherText, Base64.DEFAULT);

        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));
        byte[] decrypted = cipher.doFinal(encrypted);
        String result = new String(decrypted, "UTF-8");
        return result;
    }

    /**
     * This method makes AES key
     */
    public final byte[] generateKey()
            throws NoSuchAlgorithmException {
        byte[] seed = CardInputHelper.generateNonce();
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        SecureRandom sr = new SecureRandom();
        sr.setSeed(seed);
        // The key is 128 bits, so getEncoded returns 16 bytes, and the random source is seeded
        // from CardInputHelper.generateNonce before the key is drawn.
        kgen.init(128, sr);
        SecretKey skey = kgen.generateKey();
        return skey.getEncoded();
    }

}
