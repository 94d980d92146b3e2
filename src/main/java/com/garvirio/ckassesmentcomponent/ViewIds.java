/*
 * Names the quiz view ids, grouped by the layout they sit in. Several constant names do not match
 * the ids they alias, so check the right-hand side before relying on a name.
 */
package com.garvirio.ckassesmentcomponent;

import de.elsevier.pflegeapp.R;

public final class ViewIds {

    // fragment_question
    public static final int progressBar = R.id.progress_bar;
    /**
     * topicImage aliases close_image.
     */
    public static final int topicImage = R.id.close_image;
    public static final int contentScroll = R.id.content_scroll;
    /**
     * footerText aliases question_text, and headerText below aliases progress_text.
     */
    public static final int footerText = R.id.question_text;
    public static final int itemList = R.id.recycler_view_question;
    /**
     * By their ids, primaryButton is the check-answers button and secondaryButton is the next
     * button.
     */
    public static final int primaryButton = R.id.button_check_answers;
    public static final int secondaryButton = R.id.button_next;
    public static final int headerText = R.id.progress_text;

    // fragment_result
    public static final int badgeImage = R.id.badge_image;
    public static final int subtitleText = R.id.subtitle_text;
    public static final int detailText = R.id.detail_text;
    public static final int divider = R.id.divider;
    /**
     * actionButton aliases button_finish, and messageText below aliases retry_text.
     */
    public static final int actionButton = R.id.button_finish;
    public static final int titleText = R.id.title_text;
    public static final int messageText = R.id.retry_text;
    public static final int iconImage = R.id.icon_image;

    // fragment_quiz_list
    public static final int toolbar = R.id.toolbar;
    public static final int recyclerView = R.id.recycler_view;

    // item_quiz_choice
    public static final int hint_text = R.id.hint_text;
    public static final int ansewr_name_text = R.id.ansewr_name_text;
    public static final int background_question = R.id.background_question;
    public static final int selected_image = R.id.selected_image;

    // item_quiz_topic
    public static final int quiz_name_text = R.id.quiz_name_text;
    /**
     * This background id belongs to item_quiz_topic and is distinct from background_question in
     * item_quiz_choice.
     */
    public static final int background = R.id.background;
}
