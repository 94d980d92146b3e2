/*
 * Copies the alphabet-wheel and word-wheel layout resource ids from R into static fields.
 */
package com.garvirio.engwheelcomponent_module;

public final class LayoutRes {

    public static final int layoutAlphabetWheel;
    public static final int layoutWordWheel;

    static {
        layoutAlphabetWheel = R.layout.layout_alphabet_wheel;
        layoutWordWheel = R.layout.layout_word_wheel;
    }
}
