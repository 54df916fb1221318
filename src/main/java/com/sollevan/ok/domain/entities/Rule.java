/*
 * Gson model for a rule with a name, a body and images. The image list comes from the JSON key
 * ImagePath and is null when that key is absent.
 */
package com.sollevan.ok.domain.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Rule {

    @SerializedName("Name")
    String Name;

    @SerializedName("Body")
    String Body;

    @SerializedName("ImagePath")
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
