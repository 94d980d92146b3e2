/*
 * Holds two raw integer resource ids under primary and accent color names.
 */
package app.labels;

public final class ColorIds {
    public static final int primaryColorId = 2131820876;
    public static final int accentColorId = 2131820877;
}
