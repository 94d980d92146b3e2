/*
 * Callback that receives a selected word together with a boxed firstTime flag.
 */
package com.garvirio.engwheelcomponent_module;

public interface OnWordSelectedListener {
    void onWordSelected(String word, Boolean firstTime);
}
