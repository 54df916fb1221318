/*
 * Pair of message and image strings with plain getters and setters; both fields are
 * package-private, so same-package code may touch them directly.
 */
package com.sollevan.ok.domain.entities.event;

public class CeoInfo {

    String Message;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    String Image;

}
