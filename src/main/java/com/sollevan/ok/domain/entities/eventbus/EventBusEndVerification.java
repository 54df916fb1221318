/*
 * Carries flags for finishing a verification step: endActivity and isSignUp are boxed Booleans
 * defaulting to false, while hasCard is a primitive boolean set only through setHasCard.
 */
package com.sollevan.ok.domain.entities.eventbus;

public class EventBusEndVerification {

    Boolean endActivity = false;
    private boolean hasCard;
    Boolean isSignUp = false;

    public EventBusEndVerification(Boolean endActivity) {
        this.endActivity = endActivity;
    }

    public EventBusEndVerification(Boolean endActivity, Boolean isSignUp) {
        this.endActivity = endActivity;
        this.isSignUp = isSignUp;
    }

    public boolean getHasCard() {
        return hasCard;
    }

    public Boolean getEndActivity() {
        return endActivity;
    }

    public void setEndActivity(Boolean endActivity) {
        this.endActivity = endActivity;
    }

    public Boolean getSignUp() {
        return isSignUp;
    }

    public void setSignUp(Boolean signUp) {
        isSignUp = signUp;
    }

    /**
     * Unboxes the argument into the primitive field, so passing null throws NullPointerException.
     */
    public void setHasCard(Boolean hasCard) {
        this.hasCard = hasCard;
    }

}
