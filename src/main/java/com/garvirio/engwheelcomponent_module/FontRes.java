/*
 * Holds the font resource id applied to each wheel label.
 */
package com.garvirio.engwheelcomponent_module;

public final class FontRes {

    public static final int fontWheelLabel;

    static {
        fontWheelLabel = R.font.rouge_script_regular;
    }

}
