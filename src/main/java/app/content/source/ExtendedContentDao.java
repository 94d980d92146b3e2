/*
 * Declares the same content queries as ContentDao, with getTopics renamed getTopicList. It adds
 * boolean flag access by key matching PreferenceStore, with putFlag named setFlag. It extends
 * neither interface, so an implementation cannot be passed where ContentDao or PreferenceStore is
 * expected without an adapter.
 */
package app.content.source;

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

public interface ExtendedContentDao {

    Chapter getChapter(final int id);

    Section getSection(final int id);

    Chapter findChapter(final String name);

    /**
     * The chapter's glossary items of this type and sub type, whereas getGlossaryItems takes no
     * chapter.
     */
    Single<List<CompleteGlossaryItem>> getChapterGlossaryItems(int chapter, int type, int subType);

    CompleteGlossaryItem findGlossaryItem(String title);

    List<Item> getItems(int id);

    CompleteHomeCategory getCompleteHomeCategory(int id);

    int getIdByName(final String name);

    GlossaryItem getGlossaryItem(int id);

    HomeCategory getHomeCategory(int id);

    HomeSection getHomeSection(int id);

    String getIntraRefParaId(int glossaryTextId);

    List<CompleteHomeCategory> getCompleteHomeCategories();

    List<Section> getSections(int id);

    List<Section> getSectionsInRange(int id, int id2);


    /**
     * Same return type as ContentDao.getTopics; only the name differs, which matters when mapping
     * one interface onto the other.
     */
    List<TopicCk> getTopicList();

    String getSectionTitleBySubType(int subType);

    String getCrossRefSectionRef(int id);

    /**
     * As in ContentDao, this is the only method here that returns LiveData.
     */
    LiveData<CompleteChapter> observeChapter(int id);

    Single<List<CompleteGlossaryItem>> getGlossaryItems(int type, int subType);

    Single<List<SearchItem>> searchItemsByTerm(String query, int subType);

    Single<List<SearchItem>> searchSubSectionItems(String query, int subType, int parentId);

    Single<List<SearchItem>> searchItemsByQuery(String query);

    boolean getFlag(String key, boolean defaultFlag);

    boolean hasFlag(String key);

    List<CompleteOverViewItem> getOverviewItems();

    /**
     * Takes the same parameters as PreferenceStore.putFlag, so that method can back this one
     * directly.
     */
    void setFlag(String key, boolean flag);


}
