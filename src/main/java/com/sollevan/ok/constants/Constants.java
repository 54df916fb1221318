/*
 * Holds one nested enum with two modes, sending or showing.
 */
package com.sollevan.ok.constants;

/**
 * Comment screen constants as the earlier comment list names them.
 */
public final class Constants {

    public enum RateMode {
        SEND, SHOW
    }
}
