/*
 * Holds two style values, a gravity and a font path, that subclasses set and read through plain
 * getters and setters.
 */
package me.torririo.easysurvey.view;

/**
 * Gravity and font every answer view option carries; 0 and null mean the view's own defaults.
 */
public abstract class MasterView {

    /**
     * Kept as given; no range check is made on the value.
     */
    protected int gravity;
    protected String font;

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * Path of a font file under the app's assets.
     */
    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }
}
