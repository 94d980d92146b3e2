/*
 * Holds one raw integer id under the name textSizeId.
 */
package app.res.text;

public final class TextIds {
    public static final int textSizeId = 2130771998;
}
