/*
 * Three right-to-left modes. IndicatorConfig returns Off when none is set.
 */
package app.indicator;

public enum RtlMode {
    On,
    Off,
    Auto
}
