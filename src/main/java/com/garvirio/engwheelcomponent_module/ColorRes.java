/*
 * Holds the active and inactive color resource ids that the wheel and the adapter use when
 * coloring labels.
 */
package com.garvirio.engwheelcomponent_module;

public final class ColorRes {

    public static final int colorInactive;
    public static final int colorActive;

    static {
        colorInactive = R.color.colorInactive;
        colorActive = R.color.colorActive;
    }
}
