package com.sollevan.ok.utility;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds one cipher plus reusable key and IV buffers, so an instance must not be shared across
 * threads.
 */
public final class CryptoHelper {

    Cipher cipher;
    /**
     * Buffers are zero-filled before each call. A shorter key or IV leaves zeros in the tail.
     */
    byte[] key = new byte[32];
    byte[] iv = new byte[16];

    public CryptoHelper() throws NoSuchAlgorithmException, NoSuchPaddingException {
        this.cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    }

    /**
     * Returns the lowercase hex SHA-256 of the UTF-8 text, cut to length characters. A length over
     * 64 returns all 64; for example, length 10 returns the first 10 hex characters.
     */
    public static String SHA256(String text, int length) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(text.getBytes(StandardCharsets.UTF_8));
        byte[] digest = md.digest();

        StringBuffer result = new StringBuffer();
        for (byte b : digest) {
            result.append(String.format("%02x", b)); //convert to hex
        }

        return length > result.toString().length() ? result.toString() : result.toString().substring(0, length);

    }

    /**
     * Gives a random hex string built from 16 random bytes
     *
     * @param numBytes maximum number of hex characters to return
     * @return randomly generated hex string of at most numBytes characters (32 at most)
     */
    public static String generateRandomIV(int numBytes) {
        // Hex of 16 random bytes gives 32 characters; numBytes counts characters, not bytes.
        SecureRandom random = new SecureRandom();
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);

        StringBuffer result = new StringBuffer();
        for (byte b : bytes) {
            result.append(String.format("%02x", b)); //convert to hex
        }

        return numBytes > result.toString().length() ? result.toString() : result.toString().substring(0, numBytes);

    }

    /**
     * Encrypt and decrypt functions using AES: CBC based encryption. Takes raw text and input parameters and
     * returns enc or dec text based on cryptmode
     *
     * @param text  raw text to be Encrypted/Decoded
     * @param IV16  Initialization vector. It should be 16 length
     * @param key32 encryption key. It should be 32 length
     * @param mode  Encryption or Decryption
     * @return encrypted text in case of CryptMode.ENCRYPT decrypted text in case of CryptMode.DECRYPT
     * @throws UnsupportedEncodingException
     * @throws InvalidKeyException
     * @throws InvalidAlgorithmParameterException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     */
    private String crypt(String text, String key32, CryptMode mode, String IV16) throws UnsupportedEncodingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // At most 32 key bytes and 16 IV bytes are copied; extra bytes are ignored. For example, a
        // 40-byte key uses its first 32 bytes.
        int len = key32.getBytes(StandardCharsets.UTF_8).length;
        len = key32.getBytes(StandardCharsets.UTF_8).length > key.length ? key.length : len;
        int ivlen = IV16.getBytes(StandardCharsets.UTF_8).length;
        ivlen = IV16.getBytes(StandardCharsets.UTF_8).length > iv.length ? iv.length : ivlen;

        Arrays.fill(key, (byte) 0);
        Arrays.fill(iv, (byte) 0);
        System.arraycopy(key32.getBytes(StandardCharsets.UTF_8), 0, key, 0, len);
        System.arraycopy(IV16.getBytes(StandardCharsets.UTF_8), 0, iv, 0, ivlen);
        // A 32-byte key buffer always selects AES-256.
        SecretKeySpec keyspec = new SecretKeySpec(key, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

        String result = "";
        if (mode.equals(CryptMode.ENCRYPT)) {
            // Ciphertext is Base64 with DEFAULT flags, so the output includes line breaks.
            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivParameterSpec);
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));

            result = Base64.encodeToString(encrypted, Base64.DEFAULT);
        }

        if (mode.equals(CryptMode.DECRYPT)) {
            cipher.init(Cipher.DECRYPT_MODE, keyspec, ivParameterSpec);
            // Decrypted bytes are turned back into text with the platform default charset, while
            // encryption used UTF-8.
            byte[] decrypted = Base64.decode(text.getBytes(), Base64.DEFAULT);

            byte[] original = cipher.doFinal(decrypted);

            result = new String(original);
        }

        return result;
    }

    public final String encrypt(String text, String key32, String IV16) throws InvalidKeyException, UnsupportedEncodingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        return crypt(text, key32, CryptMode.ENCRYPT, IV16);
    }

    public final String decrypt(String text, String key32, String IV16) throws InvalidKeyException, UnsupportedEncodingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        return crypt(text, key32, CryptMode.DECRYPT, IV16);
    }

    enum CryptMode {
        ENCRYPT, DECRYPT
    }
}
