/*
 * Encrypts and decrypts strings with a password-based cipher. The algorithm name and the password
 * come from hex constants turned into text by hexDecode, and the salt is the device's secure
 * Android ID with 20 iterations. encrypt and decrypt rebuild the same key and parameters on every
 * call, so a ciphertext can only be read back where the same Android ID is returned. Both methods
 * catch every exception and return their input unchanged, so a result can't be told apart from a
 * failure by its type.
 */
package com.lorredex.push;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public class Crypto {
    private static final String className = Crypto.class.getName();
    /**
     * Private constructor: the class only offers static methods.
     */
    private Crypto(){}

    /**
     * Encrypts the given value and returns a Base 64-encoded string.
     * In the event of an error while encrypting, the original value will be returned.
     *
     * @param value The value to encrypt
     * @return The encrypted value or the original value if there was an error.
     */
    public static String encrypt(Context context, String value) {
        try{
            // The algorithm name is kept as hex and converted by hexDecode. The same name feeds
            // both the key factory and the cipher, and decrypt must use exactly the same constant.
            String algorithm = hexDecode("504245576974684d4435416e64444553");

            String key = hexDecode("424548524144");

            // A null value is encrypted as zero bytes, so encrypt(null) normally returns a
            // non-null Base64 string.
            byte[] cleartext = value != null ? value.getBytes("UTF-8") : new byte[0];

            SecretKeyFactory factory = SecretKeyFactory.getInstance(algorithm);

            PBEKeySpec pbeKeySpec = new PBEKeySpec(key.toCharArray());
            SecretKey secretKey = factory.generateSecret(pbeKeySpec);


            Cipher cipher = Cipher.getInstance(algorithm);
            // The salt is the UTF-8 bytes of the Android ID. If that setting comes back null,
            // getBytes throws and the catch returns the input unchanged.
            byte[] salt = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID).getBytes("UTF-8");
            // 20 is the iteration count and decrypt uses the same figure. Changing it on one side
            // only makes every stored value fail to decrypt, so decrypt returns its input.
            PBEParameterSpec pbeParameterSpec = new PBEParameterSpec(salt, 20);

            cipher.init(Cipher.ENCRYPT_MODE, secretKey, pbeParameterSpec);

            byte[] ciphertext = cipher.doFinal(cleartext);
            // NO_WRAP puts the Base64 text on one line with no line breaks.
            return new String(Base64.encode(ciphertext, Base64.NO_WRAP), "UTF-8");
        } catch (Exception e){
            // Something went wrong.  Don't blow up a client's app.  Just return plaintext.
            // Make a note about the problem
            StringBuilder sb = new StringBuilder();
            sb.append("Warning, could not encrypt the value.  It may be stored in plaintext.  ");
            sb.append(e.getMessage());
            // On failure the plaintext itself is returned, so callers such as EventStorage then
            // store it unencrypted.
            return value;
        }
    }

    /**
     * Decrypts the given value and returns a String.
     * In the event of an error while decrypting, the given value will be returned.
     * Null is returned if the value passed in was null to begin with
     *
     * @param value The value to decrypt
     * @return The decrypted value, or the given value in the case of an error or if the value was null
     */
    public static String decrypt(Context context, String value) {

        // Return null for null values
        if (value == null){
            return value;
        }

        try{
            String algorithm = hexDecode("504245576974684d4435416e64444553");

            String key = hexDecode("424548524144");

            // Base64.DEFAULT decoding also accepts the single-line NO_WRAP text that encrypt
            // produces.
            byte[] ciphertext = value != null ? Base64.decode(value, Base64.DEFAULT) : new byte[0];

            SecretKeyFactory factory = SecretKeyFactory.getInstance(algorithm);

            PBEKeySpec pbeKeySpec = new PBEKeySpec(key.toCharArray());
            SecretKey secretKey = factory.generateSecret(pbeKeySpec);


            Cipher cipher = Cipher.getInstance(algorithm);
            byte[] salt = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID).getBytes("UTF-8");
            PBEParameterSpec pbeParameterSpec = new PBEParameterSpec(salt, 20);

            // This succeeds only with the same algorithm, password, Android ID salt and iteration
            // count that encrypt used; any mismatch throws into the catch.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, pbeParameterSpec);

            byte[] ciphertexttext = cipher.doFinal(ciphertext);
            return new String(ciphertexttext, "UTF-8");
        } catch (Exception e){

            // Something went wrong.  Don't blow up a client's app.  Just return the ciphertext.
            // Make a note about the problem
            StringBuilder sb = new StringBuilder();
            sb.append("Warning, could not decrypt the value.  It may be stored in plaintext.  ");
            sb.append(e.getMessage());
            // Returning the input means a value stored as plaintext by a failed encrypt comes back
            // as it was, whenever it can't be decoded or deciphered.
            return value;
        }

    }

    /**
     * Takes two characters at a time, parses each pair as a base-16 number and appends that as one
     * char; for example, "4142" becomes "AB". An input of odd length throws on its last pair.
     */
    private static String hexDecode(String input) {
        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < input.length(); i += 2) {
            String s = input.substring(i, i + 2);
            sb.append((char) Integer.parseInt(s, 16));
        }
        return sb.toString();
    }

}
