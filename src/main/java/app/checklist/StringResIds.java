/*
 * Four compile-time int constants; users inline their values, so changing one requires recompiling
 * them.
 */
package app.checklist;

public final class StringResIds {
    public static final int idFirst = 2131821003;
    public static final int idSecond = 2131821004;
    public static final int idThird = 2131821098;
    public static final int idFourth = 2131821100;
}
