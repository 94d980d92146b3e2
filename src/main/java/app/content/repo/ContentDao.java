/*
 * Declares read queries over stored content. Plain methods look up chapters, sections, glossary
 * items, home categories and home sections by id or name. RxJava Single methods fetch glossary
 * items and run text searches, each emitting one result or an error. A LiveData method lets
 * observers follow one chapter. Topics and overview items come back as whole lists.
 */
package app.content.repo;

import androidx.lifecycle.LiveData;

import com.garvirio.core.entities.Chapter;
import com.garvirio.core.entities.GlossaryItem;
import com.garvirio.core.entities.HomeCategory;
import com.garvirio.core.entities.HomeSection;
import com.garvirio.core.entities.Item;
import com.garvirio.core.entities.SearchItem;
import com.garvirio.core.entities.Section;
import com.garvirio.core.entities.TopicCk;
import com.garvirio.core.entities.fromrelations.CompleteChapter;
import com.garvirio.core.entities.fromrelations.CompleteGlossaryItem;
import com.garvirio.core.entities.fromrelations.CompleteHomeCategory;
import com.garvirio.core.entities.fromrelations.CompleteOverViewItem;

import io.reactivex.Single;

import java.util.List;

public interface ContentDao {

    Chapter getChapter(final int id);

    Section getSection(final int id);

    Chapter findChapter(final String name);

    /**
     * The chapter's glossary items of this type and sub type.
     */
    Single<List<CompleteGlossaryItem>> getChapterGlossaryItems(int chapter, int type, int subType);

    CompleteGlossaryItem findGlossaryItem(String title);

    List<Item> getItems(int id);

    CompleteHomeCategory getCompleteHomeCategory(int id);

    /**
     * Returns a primitive int, so a missing name cannot be reported as null.
     */
    int getIdByName(final String name);

    GlossaryItem getGlossaryItem(int id);

    HomeCategory getHomeCategory(int id);

    HomeSection getHomeSection(int id);

    String getIntraRefParaId(int glossaryTextId);

    List<CompleteHomeCategory> getCompleteHomeCategories();

    List<Section> getSections(int id);

    List<Section> getSectionsInRange(int id, int id2);


    List<TopicCk> getTopics();

    String getSectionTitleBySubType(int subType);

    String getCrossRefSectionRef(int id);

    /**
     * Unlike the other lookups, this returns LiveData for observers to subscribe to rather than a
     * plain value or a Single.
     */
    LiveData<CompleteChapter> observeChapter(int id);

    Single<List<CompleteGlossaryItem>> getGlossaryItems(int type, int subType);

    /**
     * The top-level sections of this sub type whose title starts with the query.
     */
    Single<List<SearchItem>> searchItemsByTerm(String query, int subType);

    Single<List<SearchItem>> searchSubSectionItems(String query, int subType, int parentId);

    Single<List<SearchItem>> searchItemsByQuery(String query);

    List<CompleteOverViewItem> getOverviewItems();

}
