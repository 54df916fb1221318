/*
 * Picker row that carries the original object untyped, so the picker can show any model and hand
 * the chosen one back.
 */
package com.sollevan.ok.domain.entities;

/**
 * One row of the item picker: a title and image, with the object it stands for.
 */
public class ItemPicker {

    private final String title;
    private final String image;
    private final Object originModel;

    public ItemPicker(String title, String image, Object originModel) {
        this.title = title;
        this.image = image;
        this.originModel = originModel;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public Object getOriginModel() {
        return originModel;
    }

    /**
     * Returning the title lets widgets that display toString, such as ArrayAdapter, show the row
     * by name; a null title returns null.
     */
    @Override
    public String toString() {
        return title;
    }
}
