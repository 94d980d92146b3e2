/*
 * Holds the id of the special label string that the wheel matches text against.
 */
package com.garvirio.engwheelcomponent_module;

public final class StringRes {

    public static final int stringSpecialLabel;

    static {
        stringSpecialLabel = R.string.SPECIAL_LABEL;
    }

}
