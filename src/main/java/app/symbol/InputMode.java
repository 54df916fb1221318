package app.symbol;

/**
 * This enum defines the various modes that may be used to encode input data.
 */
public enum InputMode {
    AUTO,
    TEXT,
    BYTE,
    NUMERIC
}
