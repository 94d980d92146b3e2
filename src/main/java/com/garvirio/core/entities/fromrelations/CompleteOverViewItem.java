/*
 * Pairs an OverViewItem with its list of Question cards. Both are set once in the constructor and
 * returned as given, without copying the list.
 */
package com.garvirio.core.entities.fromrelations;

import com.garvirio.core.entities.OverViewItem;
import com.garvirio.core.entities.Question;
import java.io.Serializable;
import java.util.List;

/**
 * A revision category with its questions.
 */
public class CompleteOverViewItem implements Serializable {
    private OverViewItem overViewItem;
    /**
     * This can be null when the caller passes null; no empty list is put in its place.
     */
    private List<Question> questionsList;

    public CompleteOverViewItem(OverViewItem overViewItem, List<Question> questionsList) {
        this.overViewItem = overViewItem;
        this.questionsList = questionsList;
    }

    public OverViewItem getOverViewItem() {
        return overViewItem;
    }

    public List<Question> getQuestionsList() {
        return questionsList;
    }
}
