package com.sollevan.ok.model.eventbus;

/**
 * Will be used as a value istance for EventBus
 * It tells whether the caller activity should end after verification
 */
public class EventBusEndVerification {
    /**
     * Both flags start false, so the one-argument constructor leaves isSignUp false.
     */
    Boolean endActivity = false;
    Boolean isSignUp = false;

    public EventBusEndVerification(Boolean endActivity) {
        this.endActivity = endActivity;
    }

    /**
     * Use this constructor when the verification ended a sign-up rather than a login.
     */
    public EventBusEndVerification(Boolean endActivity, Boolean isSignUp) {
        this.endActivity = endActivity;
        this.isSignUp=isSignUp;
    }

    public Boolean getEndActivity() {
        return endActivity;
    }

    public void setEndActivity(Boolean endActivity) {
        this.endActivity = endActivity;
    }

    /**
     * Returns a boxed Boolean; unboxing a null set through setSignUp throws.
     */
    public Boolean getSignUp() {
        return isSignUp;
    }

    public void setSignUp(Boolean signUp) {
        isSignUp = signUp;
    }
}
