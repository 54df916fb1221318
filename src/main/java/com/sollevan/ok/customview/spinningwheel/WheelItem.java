/*
 * Immutable value for one slice: SpinningWheelView reads its colour for the wedge, and its title
 * when no view holder builds the slice.
 */
package com.sollevan.ok.customview.spinningwheel;

/**
 * One slice of the spinning wheel: its title, the address of its icon and its colour.
 */
public class WheelItem {

    private final String title;
    private final String icon;
    private final int color;

    public WheelItem(String title, String icon, int color) {
        this.title = title;
        this.icon = icon;
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * An int colour passed straight to Paint.setColor.
     */
    public int getColor() {
        return color;
    }

}
