/*
 * Mutable holder for one AR place. The identifier, name, location and image path are fixed at
 * construction, while distance, visibility and the ECEF position can change afterwards.
 */
package arpoint;

import android.location.Location;

/**
 * One place shown in the AR view: its identifier, name, location, distance from the user in
 * metres and image; visibility and the ECEF position are filled in by the overlay.
 */
public class ARPoint {

    private final Object identifier;
    private final String name;
    private final Location location;
    /**
     * Not final, unlike the other inputs, so setDistance can refresh it.
     */
    private double distance;
    private final String imagePath;
    /**
     * A point starts visible until setVisible turns it off.
     */
    private boolean visible = true;
    /**
     * Null until setPointInECEF is called. The array is stored and returned as given, so a caller
     * that changes it changes the point too.
     */
    private float[] pointInECEF;

    public ARPoint(Object identifier, String name, Location location, double distance, String imagePath) {
        this.identifier = identifier;
        this.name = name;
        this.location = location;
        this.distance = distance;
        this.imagePath = imagePath;
    }

    public Object getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public float[] getPointInECEF() {
        return pointInECEF;
    }

    public void setPointInECEF(float[] pointInECEF) {
        this.pointInECEF = pointInECEF;
    }
}
