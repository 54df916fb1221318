/*
 * Holds a title and two flags, back-button visibility and an entering state. The single
 * constructor sets all three, and setters can change each one later.
 */
package com.sollevan.ok.model.eventbus;

/**
 * Toolbar settings for the login screens: title, back button visibility and entering state
 */
public class EventBusLoginToolbar {
   private String title;
   /**
    * The constructor always overwrites this false default; a null argument is stored as null, and
    * unboxing that getter result throws.
    */
   private Boolean showBackButton=false;
   private Boolean isEntering=false;

    public EventBusLoginToolbar( String title, Boolean showBackButton,Boolean isEntering) {
        this.title = title;
        this.showBackButton = showBackButton;
        this.isEntering=isEntering;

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
