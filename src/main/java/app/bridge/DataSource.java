package app.bridge;

import com.garvirio.favoritemodule.data.model.FavoriteBundle;
import com.garvirio.favoritemodule.data.model.FavoriteItem;
import com.garvirio.favoritemodule.data.model.FavoriteSection;

/**
 * Every lookup is keyed by position; the valid range is the implementer's.
 */
public interface DataSource {
    FavoriteItem getItem(int pos);
    boolean isSelected(int pos);
    FavoriteSection getSection(int pos);
    boolean isExpanded(int pos);
    String getLabel(int pos);
    FavoriteBundle getStyle(int pos);
}
