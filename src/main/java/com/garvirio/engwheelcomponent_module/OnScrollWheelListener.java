/*
 * Reports a wheel's new position, with smoothly=true when it was set directly and false when
 * scrolling changed it.
 */
package com.garvirio.engwheelcomponent_module;

public interface OnScrollWheelListener {
    void onPositionChanged(int position, Boolean smoothly);
}
