package app.checklist.core;

import app.checklist.DrawableResIds;

/**
 * The title font of the expanded checklist row and of the others: the font ids DrawableResIds
 * holds (their resources are pinned to these ids in res/values/checklist_public.xml).
 */
public final class FontIds {
    public static final int selectedTitle = DrawableResIds.idFirst;
    public static final int defaultTitle = DrawableResIds.idSecond;
}
