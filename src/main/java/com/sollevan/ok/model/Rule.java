/*
 * Data holder for a rule's name, body and image list, populated by Gson through the keys given in
 * its annotations.
 */
package com.sollevan.ok.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Rule {

    @SerializedName(value = "Name")
    String Name;

    @SerializedName(value = "Body")
    String Body;

    /**
     * Bound to the JSON key "ImagePath"; with no initializer it stays null when that key is
     * absent.
     */
    @SerializedName(value = "ImagePath")
    List<ImagePath> imagePaths;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getBody() {
        return Body;
    }

    public void setBody(String body) {
        Body = body;
    }

    public List<ImagePath> getImagePaths() {
        return imagePaths;
    }

    public void setImagePaths(List<ImagePath> imagePaths) {
        this.imagePaths = imagePaths;
    }
}
