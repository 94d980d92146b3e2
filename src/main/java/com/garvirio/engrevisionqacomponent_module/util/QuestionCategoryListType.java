/*
 * Gson TypeToken subclass that captures the generic type List<QuestionCategory>, so a JSON array
 * can be read into that list type.
 */
package com.garvirio.engrevisionqacomponent_module.util;

import com.google.gson.reflect.TypeToken;
import com.garvirio.engrevisionqacomponent_module.d.b.QuestionCategory;

import java.util.List;

public final class QuestionCategoryListType extends TypeToken<List<QuestionCategory>> {

    /**
     * Package-private, so only classes in this util package can create the token.
     */
    QuestionCategoryListType() {
    }
}
