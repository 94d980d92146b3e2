package com.garvirio.favoritemodule.ui;

import com.garvirio.favoritemodule.data.model.FavoriteItem;

/**
 * UI callbacks for clicks, long clicks and taps on a locked item. Only the click callbacks carry
 * an item.
 */
public interface FavoriteItemListener {

    void onItemLongClick(FavoriteItem item);

    void onItemClick(FavoriteItem item);

    void onLockedItemClick();

}
