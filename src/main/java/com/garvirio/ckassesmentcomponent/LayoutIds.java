/*
 * The quiz screens' layout ids. QUESTION and fragmentQuestion, and likewise RESULT and
 * fragmentResult, are the same ids under two names.
 */
package com.garvirio.ckassesmentcomponent;

import de.elsevier.pflegeapp.R;

public final class LayoutIds {

    public static final int QUESTION = R.layout.fragment_question;
    public static final int RESULT = R.layout.fragment_result;
    /**
     * These two hold the same values as QUESTION and RESULT above, so changing one pair leaves the
     * other pointing at the old layout.
     */
    public static final int fragmentQuestion = R.layout.fragment_question;
    public static final int fragmentResult = R.layout.fragment_result;
    public static final int QUIZ_LIST = R.layout.fragment_quiz_list;
    public static final int choiceLayout = R.layout.item_quiz_choice;
    public static final int topicLayout = R.layout.item_quiz_topic;
}
