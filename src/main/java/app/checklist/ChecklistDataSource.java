package app.checklist;

import app.checklist.model.Chapter2;
import app.checklist.model.Item2;
import app.checklist.model.Section2;

import java.util.List;

/**
 * Read access to checklist chapters, sections and their items, keyed by int ids or by a string
 * key.
 */
public interface ChecklistDataSource {
    Chapter2 findEntry(String key);
    String getTitle(int chapterId);
    List<Section2> getItemsInRange(int minRange, int maxSection);
    List<Item2> getSectionItems(int sectionId);
    Section2 getItem(int sectionId);
    List<Section2> getItemsForSection(int chapterId);

    Integer getSectionIndex(List<Section2> sectionList, Section2 section);
}
