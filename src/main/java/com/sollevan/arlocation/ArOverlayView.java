/*
 * Places one overlay view per AR point over a camera scene. The caller supplies the device
 * location and a rotated projection matrix, and this view positions child views of a supplied
 * RelativeLayout. When the location moves at least 100 m, it is converted to ECEF and a refresh
 * runs: it asks the callback for points off the main thread, then on the main thread updates
 * visibility and distance and creates a child view for each new identifier. onDraw projects each
 * visible point's ECEF position through ENU and the matrix to screen pixels, and moves overlapping
 * overlays upward. updateDistance reruns the refresh without fetching.
 */
package com.sollevan.arlocation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Location;
import android.opengl.Matrix;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import arpoint.ARPoint;

public final class ArOverlayView extends View {

    Context context;
    ArCallback callback;
    private final RelativeLayout overlayLayout;
    /**
     * Maps a point identifier to the index its overlay received in overlayLayout when it was
     * added. onDraw looks views up by this index, so the index holds only while the layout's
     * children are appended and never removed or reordered. A key's presence also marks a point as
     * already known.
     */
    HashMap<Object, Integer> childIndexById = new HashMap<>();
    /**
     * ECEF position of the last accepted location, used as the origin for the ENU conversion in
     * onDraw.
     */
    private float[] originEcef;
    private Location currentLocation;
    int frameCounter = 0;
    private float[] rotatedProjectionMatrix = new float[16];
    private List<ARPoint> arPoints = new ArrayList<>();
    /**
     * Overlays placed in the current draw pass, used to push later overlays clear of earlier ones.
     */
    private ArrayList<PlacedOverlay> placedOverlays = new ArrayList<>();
    /**
     * Visibility radius in kilometers; it is multiplied by 1000 before comparison with distances
     * in meters.
     */
    private int maxDistanceKm = 25;

    private float[] clipCoords;

    public ArOverlayView(Context context, RelativeLayout overlayLayout, ArCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        this.overlayLayout = overlayLayout;
    }

    /**
     * Stores the caller's array itself rather than a copy, and requests a redraw so that onDraw
     * projects with it.
     */
    public final void updateRotatedProjectionMatrix(float[] rotatedProjectionMatrix) {
        this.rotatedProjectionMatrix = rotatedProjectionMatrix;
        this.invalidate();
    }
    public final void updateCurrentLocation(Location currentLocation) {
        if (currentLocation == null) return;
        // distanceTo yields meters, so a location closer than 100 m to the last accepted one is
        // dropped. The first non-null location is always taken.
        if (this.currentLocation != null
                && this.currentLocation.distanceTo(currentLocation) < 100) return;
        this.originEcef = CoordinateConverter.WSG84toECEF(currentLocation);
        this.currentLocation = currentLocation;
        refreshPoints(true);
    }

    /**
     * With updateRemotePoints false, only the visibility and distance pass reruns, over the points
     * already held.
     */
    private void refreshPoints(boolean updateRemotePoints) {
        new AsyncTask<Void, Void, Void>() {
            private List<ARPoint> points;

            @Override
            protected Void doInBackground(Void... voids) {
                if (updateRemotePoints) {
                    // Runs on a background thread. The returned list is read later in
                    // onPostExecute on the main thread, so it must not be null when
                    // updateRemotePoints is true.
                    points = callback.onRequestGetArPoints(currentLocation);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (updateRemotePoints) {
                    for (ARPoint arPoint : points) {
                        // Points whose identifier already has an overlay are skipped, so repeated
                        // fetches do not add known points again.
                        if (!childIndexById.containsKey(arPoint.getIdentifier()))
                            arPoints.add(arPoint);
                    }

                }
                for (final ARPoint arPoint : arPoints) {
                    float distance = currentLocation.distanceTo(arPoint.getLocation());
                    // With the default 25 km, a point 30000 m away is hidden and keeps its old
                    // ECEF position, while a point 800 m away becomes visible.
                    if (distance > maxDistanceKm * 1000) {
                        arPoint.setVisible(false);
                        continue;
                    }
                    arPoint.setVisible(true);

                    arPoint.setDistance(distance);
                    arPoint.setPointInECEF(CoordinateConverter.WSG84toECEF(
                            arPoint.getLocation()));
                }
                for (final ARPoint arPoint : arPoints) {
                    Object identifier = arPoint.getIdentifier();
                    if (childIndexById.get(identifier) == null) {
                        View child = callback.onRequestOverlayView(arPoint);
                        // Parks the new view far off-screen until onDraw first places it.
                        child.setX(-20000);
                        child.setY(-20000);
                        child.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The tag is read as an ARPoint and the context cast to Activity,
                                // so the supplied view must carry its point as tag and this view
                                // must be built with an Activity.
                                callback.onClickItem((Activity) context, (ARPoint) v.getTag());
                            }
                        });
                        overlayLayout.addView(child);
                        // Right after addView the new child is the last one, so its index is the
                        // child count minus one.
                        childIndexById.put(identifier, overlayLayout.getChildCount() - 1);
                    }
                }
                invalidate();
            }
        }.execute();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentLocation == null || arPoints == null) return;
        // overlays are repositioned only on every third frame
        frameCounter++;
        if (frameCounter <= 2) return;
        frameCounter = 0;
        placedOverlays.clear();
        for (int i = 0; i < arPoints.size(); i++) {
            ARPoint arPoint = arPoints.get(i);
            Object identifier = arPoint.getIdentifier();
            // Skips points that refreshPoints has not processed yet and points that have no
            // overlay.
            if (arPoint.getPointInECEF() == null || !childIndexById.containsKey(identifier))
                continue;

            int childIndex = childIndexById.get(identifier);
            View childView = overlayLayout.getChildAt(childIndex);
            if (childView == null) continue;

            if (!arPoint.isVisible()) {
                // Hidden points are moved off-screen rather than removed, so their child index
                // stays valid.
                childView.setX(-2000);
                childView.setY(-2000);
                continue;
            }

            float[] pointInEnu = CoordinateConverter.
                    ECEFtoENU(currentLocation, originEcef, arPoint.getPointInECEF());

            clipCoords = new float[4];

            Matrix.multiplyMV(clipCoords, 0, rotatedProjectionMatrix, 0, pointInEnu, 0);
            // Only points with a negative clip z are placed; the others keep their previous
            // position. For example, x/w = 0.2 on a 1000 px wide canvas gives x = 700, and y/w =
            // 0.2 on a 2000 px tall canvas gives y = (0.5 - 0.2) * 2000 = 600, because screen y
            // grows downward.
            if (clipCoords[2] < 0.0f) {
                float x = (0.5f + clipCoords[0] / clipCoords[3]) * canvas.getWidth();
                float y = (0.5f - clipCoords[1] / clipCoords[3]) * canvas.getHeight();

                int xx = (int) x, yy = (int) y;
                int w = childView.getWidth();
                int h = childView.getHeight();
                Rect rect;
                // move the overlay up until it no longer overlaps an already placed one
                do {
                    rect = new Rect(xx, yy, xx + w, yy + h);
                    boolean noIntersection = true;
                    // Any overlap with a placed overlay raises the candidate by 50 px and restarts
                    // the scan over all placed overlays. The loop therefore ends at the first
                    // position that overlaps none of them.
                    for (PlacedOverlay po : placedOverlays) {
                        if (new Rect(po.rect.left, po.rect.top, po.rect.left + w, po.rect.top + h).intersect(xx, yy, xx + w, yy + h)) {
                            yy -= 50;
                            noIntersection = false;
                            break;
                        }
                    }
                    if (noIntersection) break;
                } while (true);
                childView.setX(rect.left);
                childView.setY(rect.top);

                // Records the final rectangle so that overlays handled later in this pass avoid
                // it.
                placedOverlays.add(new PlacedOverlay(rect, arPoint));
            }
        }

    }

    public final void updateDistance(int distanceKm) {
        // An unchanged radius is ignored. Otherwise visibility is recomputed locally, without
        // asking the callback for new points.
        if (this.maxDistanceKm == distanceKm)
            return;
        this.maxDistanceKm = distanceKm;
        refreshPoints(false);
    }
}
