/*
 * Holds two raw integer ids under the title and subtitle names.
 */
package app.res.ids;

public final class ThemeIds {
    public static final int titleId = 2131034863;
    public static final int subtitleId = 2131034884;
}
