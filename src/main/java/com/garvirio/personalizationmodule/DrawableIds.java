/*
 * Holds two int constants: one is a fixed literal set in a static block, the other is read from
 * R.drawable.
 */
package com.garvirio.personalizationmodule;

public final class DrawableIds {
    public final static int optinBackground;
    public final static int bg_submit_enabled = R.drawable.personal_submit_enabled;
    static {
        optinBackground = 2131165610;
    }
}
