/*
 * Two compile-time int constants; callers inline them, so changes need recompiling.
 */
package app.checklist;

public final class LayoutResIds {
    public static final int idFirst = 2131034862;
    public static final int idSecond = 2131034884;
}
