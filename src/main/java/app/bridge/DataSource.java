package app.bridge;

import com.garvirio.favoritemodule.data.model.FavoriteBundle;
import com.garvirio.favoritemodule.data.model.FavoriteChapter;
import com.garvirio.favoritemodule.data.model.FavoriteGlossaryItem;

/**
 * Every lookup is keyed by an id, getLabel's by a sub type; the valid range is the implementer's.
 */
public interface DataSource {
    FavoriteChapter getChapterModel(int id);
    boolean isCategoryLocked(int id);
    FavoriteGlossaryItem getGlossaryItemModel(int id);
    boolean isSectionLocked(int id);
    String getLabel(int subType);
    FavoriteBundle getHomeCategoryModel(int id);
}
