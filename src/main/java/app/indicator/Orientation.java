/*
 * Two layout axes. IndicatorConfig returns HORIZONTAL when none is set.
 */
package app.indicator;

public enum Orientation {
    HORIZONTAL,
    VERTICAL
}
