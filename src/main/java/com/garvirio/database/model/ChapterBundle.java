/*
 * Pairs one QuestionEntity with its list of ChoicesEntity items; SubjectBundle keeps a list of
 * these. Java serialization of it succeeds only if the entity types it holds are serializable as
 * well.
 */
package com.garvirio.database.model;

import com.garvirio.database.ChoicesEntity;
import com.garvirio.database.QuestionEntity;

import java.io.Serializable;
import java.util.List;

public class ChapterBundle implements Serializable {

    private List<ChoicesEntity> items;
    private QuestionEntity topic;


    public List<ChoicesEntity> getItems() {
        return items;
    }

    public QuestionEntity getTopic() {
        return topic;
    }

    public void setItems(List<ChoicesEntity> items) {
        this.items = items;
    }

    public void setTopic(QuestionEntity topic) {
        this.topic = topic;
    }


}
