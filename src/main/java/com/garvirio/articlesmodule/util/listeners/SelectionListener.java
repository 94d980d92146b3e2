/*
 * Callback for a chosen article item or a chosen character.
 */
package com.garvirio.articlesmodule.util.listeners;

import app.article.model.Article;

public interface SelectionListener {
    void onItemSelected(Article item);
    void onCharacterSelected(String character);
}
