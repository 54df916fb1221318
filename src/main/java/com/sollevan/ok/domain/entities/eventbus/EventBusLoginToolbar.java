/*
 * Describes toolbar state: a title string and two boxed Boolean flags, showBackButton and
 * isEntering, all set by the single constructor and changeable by setters.
 */
package com.sollevan.ok.domain.entities.eventbus;

public class EventBusLoginToolbar {

    private String title;
    private Boolean showBackButton = false;

    /**
     * The false defaults are always overwritten by the constructor, so passing null makes the
     * getters return null.
     */
    private Boolean isEntering = false;

    public EventBusLoginToolbar(String title, Boolean showBackButton, Boolean isEntering) {
        this.title = title;
        this.showBackButton = showBackButton;
        this.isEntering = isEntering;
    }

    public Boolean getEntering() {
        return isEntering;
    }

    public void setEntering(Boolean entering) {
        isEntering = entering;
    }

    public Boolean getShowBackButton() {
        return showBackButton;
    }

    public void setShowBackButton(Boolean showBackButton) {
        this.showBackButton = showBackButton;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
