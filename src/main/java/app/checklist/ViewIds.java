/*
 * Fourteen int constants copy R.id values: first the list-level views (empty text, recycler view,
 * count, alphabet wheel, toolbar), then the ids for titles, the two icons, the containers and the
 * text content.
 */
package app.checklist;

/**
 * The views the checklist screen looks up in its layouts, so they follow R on rebuild.
 */
public final class ViewIds {
    public static final int emptyText = R.id.emptyText;
    public static final int recyclerView = R.id.recyclerView;
    public static final int countText = R.id.countText;
    public static final int alphabetWheel = R.id.alphabetWheel;
    public static final int toolbar = R.id.toolbar;
    public static final int titleText = R.id.titleText;
    /**
     * The expanded and collapsed states are two separate views, each with its own id.
     */
    public static final int expandedIcon = R.id.expandedIcon;
    public static final int collapsedIcon = R.id.collapsedIcon;
    public static final int subItemsContainer = R.id.subItemsContainer;
    public static final int rowContainer = R.id.rowContainer;
    public static final int textTitleSection = R.id.textTitleSection;
    public static final int itemContent = R.id.itemContent;
    public static final int mTextContentItem = R.id.mTextContentItem;
    public static final int mTextContentParagraph = R.id.mTextContentParagraph;
}
