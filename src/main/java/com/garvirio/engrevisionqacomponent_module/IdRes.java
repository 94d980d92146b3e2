/*
 * Exposes the question card's view ids as constants, copied from R.id.
 */
package com.garvirio.engrevisionqacomponent_module;

/**
 * Views of the question card that QuestionCardAdapter looks up.
 */
public final class IdRes {

    public static final int cardScrollView;
    public static final int questionLabel;
    public static final int questionText;
    public static final int revealAnswerText;
    public static final int answerLabel;
    public static final int answerText;
    public static final int referenceButton;
    public static final int cardLayout;

    static {
        // The fields are blank finals, so the static initializer must assign each exactly once
        // when the class first loads, or the class does not compile.
        cardScrollView = R.id.cardScrollView;
        questionLabel = R.id.questionLabel;
        questionText = R.id.questionText;
        revealAnswerText = R.id.revealAnswerText;
        answerLabel = R.id.answerLabel;
        answerText = R.id.answerText;
        referenceButton = R.id.referenceButton;
        cardLayout = R.id.cardLayout;
    }
}
