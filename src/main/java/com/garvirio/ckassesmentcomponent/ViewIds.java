package com.garvirio.ckassesmentcomponent;

import de.elsevier.pflegeapp.R;

public final class ViewIds {

    // fragment_question
    public static final int progressBar = R.id.progress_bar;
    public static final int topicImage = R.id.close_image;
    public static final int contentScroll = R.id.content_scroll;
    public static final int footerText = R.id.question_text;
    public static final int itemList = R.id.recycler_view_question;
    public static final int primaryButton = R.id.button_check_answers;
    public static final int secondaryButton = R.id.button_next;
    public static final int headerText = R.id.progress_text;

    // fragment_result
    public static final int badgeImage = R.id.badge_image;
    public static final int subtitleText = R.id.subtitle_text;
    public static final int detailText = R.id.detail_text;
    public static final int divider = R.id.divider;
    public static final int actionButton = R.id.button_finish;
    public static final int titleText = R.id.title_text;
    public static final int messageText = R.id.retry_text;
    public static final int iconImage = R.id.icon_image;
}
