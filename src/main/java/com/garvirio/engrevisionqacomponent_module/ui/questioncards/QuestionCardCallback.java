/*
 * Callback that receives the QuestionReference of the question card whose action fired.
 */
package com.garvirio.engrevisionqacomponent_module.ui.questioncards;

import com.garvirio.engrevisionqacomponent_module.d.b.QuestionReference;

public interface QuestionCardCallback {
    void onCardAction(QuestionReference question);
}
