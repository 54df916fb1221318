/*
 * Holds two int size limits as public fields with matching accessors, so values can be read or set
 * either way; both default to zero.
 */
package com.sollevan.ok.domain.entities;

public class FileSize {
    public int MaxFileSize;

    public int getMaxFileSize() {
        return MaxFileSize;
    }

    public void setMaxFileSize(int maxFileSize) {
        MaxFileSize = maxFileSize;
    }

    public int getMaxProfileFileSize() {
        return MaxProfileFileSize;
    }

    public void setMaxProfileFileSize(int maxProfileFileSize) {
        MaxProfileFileSize = maxProfileFileSize;
    }

    public int MaxProfileFileSize;
}
