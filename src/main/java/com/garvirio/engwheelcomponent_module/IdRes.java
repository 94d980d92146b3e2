/*
 * Copies view id resources from R into static fields during class initialization. Because they are
 * assigned in a static block rather than at declaration, they are not compile-time constants and
 * cannot be used as switch case labels.
 */
package com.garvirio.engwheelcomponent_module;

public final class IdRes {

    public static final int idItemTitle;
    public static final int idItemSubtitle;
    public static final int idWheelItemText;
    public static final int idWordWheelRecyclerView;
    public static final int idAlphabetWheelRecyclerView;

    static {
        idItemTitle = R.id.itemTitle;
        idItemSubtitle = R.id.itemSubtitle;
        idWheelItemText = R.id.wheelItemText;
        idWordWheelRecyclerView = R.id.wordWheelRecyclerView;
        idAlphabetWheelRecyclerView = R.id.alphabetWheelRecyclerView;
    }
}
