/*
 * Read-only help record with an id, name, text, a single ImagePath, a video link, an int
 * functionality code and a description. It has getters only and no setters or constructor
 * arguments, so only reflection can fill its fields; otherwise they stay null and zero.
 */
package com.sollevan.ok.domain.entities.help;

import com.sollevan.ok.domain.entities.ImagePath;

public class HelpByCode {
    private String HelpId ;
    private String Name;
    private String Text;
    private ImagePath ImagePath;
    private String VideoLink;
    /**
     * Stored as an int here, while Help keeps a value under the same name as a double.
     */
    private int HelpFunctionality;
    private String Description;

    public String getHelpId() {
        return HelpId;
    }

    public String getName() {
        return Name;
    }

    public String getText() {
        return Text;
    }

    public com.sollevan.ok.domain.entities.ImagePath getImagePath() {
        return ImagePath;
    }

    public String getVideoLink() {
        return VideoLink;
    }

    public int getHelpFunctionality() {
        return HelpFunctionality;
    }

    public String getDescription() {
        return Description;
    }
}
