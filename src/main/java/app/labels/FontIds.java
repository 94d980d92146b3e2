/*
 * Holds one raw integer resource id under the name fontId.
 */
package app.labels;

public final class FontIds {
    public static final int fontId = 2131886364;
}
