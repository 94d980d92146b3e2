/*
 * Two compile-time int constants; callers inline them, so changes need recompiling.
 */
package app.checklist;

public final class DrawableResIds {
    public static final int idFirst = 2131230721;
    public static final int idSecond = 2131230722;
}
