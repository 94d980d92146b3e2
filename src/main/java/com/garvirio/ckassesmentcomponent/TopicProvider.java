package com.garvirio.ckassesmentcomponent;

import com.garvirio.ckassesmentcomponent.data.PFCKTopic;

import java.util.List;

/**
 * Supplies topics and logs the quiz's analytics events by category, action and label.
 */
public interface TopicProvider {
    void logEvent(String category, String action, String label);
    boolean isEnabled();

    List<PFCKTopic> getTopics();

}
