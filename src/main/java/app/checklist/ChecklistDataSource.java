/*
 * Declares checklist lookups: a chapter by key, a title by chapter id, sections by range or by
 * chapter, a section's items, and a section's position in a list, returned as a boxed Integer.
 */
package app.checklist;

import app.checklist.model.Chapter;
import app.checklist.model.Item;
import app.checklist.model.Section;

import java.util.List;

public interface ChecklistDataSource {
    Chapter findEntry(String key);
    String getTitle(int chapterId);
    List<Section> getItemsInRange(int minRange, int maxSection);
    List<Item> getSectionItems(int sectionId);
    Section getItem(int sectionId);
    List<Section> getItemsForSection(int chapterId);

    Integer getSectionIndex(List<Section> sectionList, Section section);
}
