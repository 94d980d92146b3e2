package com.garvirio.engrevisionqacomponent_module;

/**
 * Layout of one question card in the pager.
 */
public final class LayoutRes {

    public static final int itemQuestionCard;

    static {
        itemQuestionCard = R.layout.item_question_card;
    }
}
