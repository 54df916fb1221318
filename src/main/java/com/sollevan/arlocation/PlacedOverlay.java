/*
 * Pairs a point with the screen rectangle it was drawn at in one frame; both fields are final and
 * set only by the constructor.
 */
package com.sollevan.arlocation;

import android.graphics.Rect;

import arpoint.ARPoint;

/**
 * The screen rectangle an overlay was put at in the current frame, with its point.
 */
final class PlacedOverlay {

    final Rect rect;
    final ARPoint arPoint;

    PlacedOverlay(Rect rect, ARPoint arPoint) {
        this.rect = rect;
        this.arPoint = arPoint;
    }
}
