/*
 * Holds two size limits, a general one and one for profile files, as ints exposed both as public
 * fields and through accessors.
 */
package com.sollevan.ok.model;

public class FileSize {

    public int getMaxFileSize() {
        return MaxFileSize;
    }

    public void setMaxFileSize(int value) {
        this.MaxFileSize = value;
    }

    public int getMaxProfileFileSize() {
        return MaxProfileFileSize;
    }

    public void setMaxProfileFileSize(int value) {
        this.MaxProfileFileSize = value;
    }

    public int MaxFileSize;
    public int MaxProfileFileSize;

}
