/*
 * Static helpers: boxing a long array into a list, a fixed separator string and a SHA-256 hex
 * digest.
 */
package com.lorredex.push;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Pieces of the fallback event session id: digit lists, the separator of its parts and its hash.
 */
final class IdGenerator {

    static List<Long> toDigitList(long[] digits) {
        List<Long> list = new ArrayList<>();
        // Keeps the array's order; an empty array gives an empty list.
        for (long digit : digits) {
            list.add(digit);
        }
        return list;
    }

    static String getSeparator() {
        return ":";
    }

    /**
     * SHA-256 of the text, as lower-case hex.
     */
    static String hash(String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        // Each byte becomes two hex digits, negative bytes included, so the 32-byte digest always
        // gives 64 characters.
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
