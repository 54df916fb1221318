/*
 * Callback for rotation matrices; the shown senders pass one reused 16-element array on every
 * call.
 */
package app.orientation;

public interface RotationListener {
    void onRotationUpdate(float[] rotationMatrix);
}
