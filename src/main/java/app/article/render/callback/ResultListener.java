package app.article.render.callback;

import android.os.Bundle;

/**
 * Opens the favorite sheet for the glossary item that the bundle describes.
 */
public interface ResultListener {
    void openGlossaryFavoriteSheet(Bundle args);
}
