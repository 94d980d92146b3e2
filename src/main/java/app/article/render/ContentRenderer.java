/*
 * Contract for fetching text by id, looking up a DocumentSection by id and type, and loading
 * glossary entries for a letter.
 */
package app.article.render;

import android.content.Context;

import app.article.model.DocumentSection;

public interface ContentRenderer {
    String getText(int id);
    DocumentSection lookupBlock(Integer id, String type);

    void loadGlossaryForLetter(String letter, int contentType, int contentSubType, String source, Context context);
}
