/*
 * Holds one raw integer resource id under the name iconId.
 */
package app.labels;

public final class IconIds {
    public static final int iconId = 2131165630;
}
