package com.garvirio.ckassesmentcomponent.navigation;

import android.os.Bundle;

/**
 * The steps between the quiz screens, each given the arguments of the screen it opens.
 */
public interface FragmentCallbacks {
    // the result's finish button: back to the topic list
    void finishQuiz(Bundle args);

    // after the last question: the result of the topic
    void showResult(Bundle args);

    // the result's retry button: the topic's questions again
    void retryQuiz(Bundle args);

    // a topic picked in the list: its questions
    void startQuiz(Bundle args);
}
