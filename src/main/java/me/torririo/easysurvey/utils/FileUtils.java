/*
 * Reads a whole file into a byte array sized from the file's length, filling it in a loop because
 * one read call may return only part of the data.
 */
package me.torririo.easysurvey.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * File helpers for file answers.
 */
public final class FileUtils {

    /**
     * The whole content of the file, or null when it cannot be read.
     */
    public static byte[] readBytesFromFile(File file) {
        // The buffer is sized once from the length at call time; a zero-length file gives an empty
        // array.
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int offset = 0;
            while (offset < bytes.length) {
                // A read can return fewer bytes than asked, so the offset advances by what came
                // back until the buffer is full.
                int read = in.read(bytes, offset, bytes.length - offset);
                if (read < 0) {
                    // If the stream ends early, the loop stops and the unread tail of the array
                    // stays zero.
                    break;
                }
                offset += read;
            }
        } catch (IOException e) {
            // Any read or open failure, including a missing file, is reported as null rather than
            // thrown.
            return null;
        }
        return bytes;
    }
}
