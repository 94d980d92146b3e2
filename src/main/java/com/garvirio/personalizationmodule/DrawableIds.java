package com.garvirio.personalizationmodule;

public final class DrawableIds {
    /**
     * Literal drawable id fixed in the static block. It is not taken from R.
     */
    public final static int drawableId;
    static {
        drawableId = 2131165610;
    }
}
