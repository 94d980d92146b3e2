/*
 * Holds two raw integer ids; SearchTextFormatter loads both of them as fonts.
 */
package app.res.layout;

public final class ButtonIds {
    public static final int buttonId = 2131230722;
    public static final int buttonAltId = 2131230723;
}
