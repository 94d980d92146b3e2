package app.checklist.core;

import app.checklist.LayoutResIds;

/**
 * A checklist row's background at rest and while pressed: the colour ids LayoutResIds holds
 * (their resources are pinned to these ids in res/values/checklist_public.xml).
 */
public final class ColorIds {
    public static final int defaultBackground = LayoutResIds.idFirst;
    public static final int pressedBackground = LayoutResIds.idSecond;
}
