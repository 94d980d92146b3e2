package com.garvirio.articlesmodule.util.listeners;

import app.modules.articles.data.model.ArticleItem;

/**
 * Notified when either an article or an index character is picked.
 */
public interface SelectionListener {
    void onItemSelected(ArticleItem item);
    void onCharacterSelected(String character);
}
