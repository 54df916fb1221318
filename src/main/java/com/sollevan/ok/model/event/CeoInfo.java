/*
 * Mutable bean pairing a message string with an image string, each with a plain getter and setter.
 */
package com.sollevan.ok.model.event;

public class CeoInfo {
    String Message;
    String Image;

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
}
