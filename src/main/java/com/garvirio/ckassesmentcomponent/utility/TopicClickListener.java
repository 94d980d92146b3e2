package com.garvirio.ckassesmentcomponent.utility;

import android.view.View;

import com.garvirio.ckassesmentcomponent.data.PFCKTopic;

/**
 * Passes the topic together with its position, so the handler needs no list lookup.
 */
public interface TopicClickListener {
    /**
     * Handle for item click.
     *
     * @param view ViewClicked
     * @param pos Position
     * @param topic selected pfck topic
     */
    void onTopicClick(View view, int pos, PFCKTopic topic);
}
