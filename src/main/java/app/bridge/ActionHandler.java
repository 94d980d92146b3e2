package app.bridge;

import android.os.Bundle;

/**
 * What the favorites screens ask of their host: open a favorite by its kind, the favorite sheet,
 * and the notices after a favorite is added or removed.
 */
public interface ActionHandler {

    void openItem(Bundle args);

    void openLab(Bundle args);

    void openGlossary(Bundle args);

    void onFavoriteAdded(String title, int subType);

    void openChecklist(Bundle args);

    void openFavoriteSheet(Bundle args);

    void onFavoriteRemoved();
}
