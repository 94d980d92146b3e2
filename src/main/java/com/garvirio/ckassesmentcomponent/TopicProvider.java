package com.garvirio.ckassesmentcomponent;

import com.garvirio.ckassesmentcomponent.data.PFCKTopic;

import java.util.List;

/**
 * Supplies topics and takes each submitted answer with its id, text and product code.
 */
public interface TopicProvider {
    void logEvent(String answerId, String answerText, String productCode);
    boolean isEnabled();

    List<PFCKTopic> getTopics();

}
