/*
 * Seven int constants, each copying one R.layout id of this package: the fragment and list-item
 * layouts first, then the section, nested section, parent item, item and paragraph layouts.
 */
package app.checklist;

/**
 * The checklist screen's layouts, so they follow R on rebuild.
 */
public final class LayoutIds {
    public static final int checkListFragment = R.layout.check_list_fragment;
    public static final int checkListItem = R.layout.check_list_item;
    public static final int sectionView = R.layout.checklist_section_view;
    public static final int sectionNestedView = R.layout.checklist_section_nested_view;
    public static final int parentItemView = R.layout.checklist_parent_item_view;
    public static final int itemView = R.layout.checklist_item_view;
    public static final int paragraphView = R.layout.checklist_paragraph_view;
}
