/*
 * Holds two int constants, each assigned a fixed literal once in the static initializer.
 */
package com.garvirio.personalizationmodule;

public final class StyleIds {
    public final static int primaryStyleId;
    public final static int stepsTitleFormat;

    static {
        primaryStyleId = 2131820602;
        stepsTitleFormat = 2131820973;
    }
}
