package app.bridge;

import com.garvirio.favoritemodule.data.model.FavoriteBundle;
import com.garvirio.favoritemodule.data.model.FavoriteChapter;
import com.garvirio.favoritemodule.data.model.FavoriteGlossaryItem;

/**
 * Every lookup is keyed by position; the valid range is the implementer's.
 */
public interface DataSource {
    FavoriteChapter getItem(int pos);
    boolean isSelected(int pos);
    FavoriteGlossaryItem getSection(int pos);
    boolean isExpanded(int pos);
    String getLabel(int pos);
    FavoriteBundle getStyle(int pos);
}
