/*
 * Groups one Category with the TopicBundle topics and PageContent sections under it. CategoryTree
 * keeps a list of these as its children, so the two classes form a two-level tree. All fields stay
 * null until set.
 */
package com.garvirio.database.model;

import com.garvirio.database.Category;

import java.util.List;

public class CategoryNode {

    private List<TopicBundle> topics;
    private List<PageContent> sections;
    private Category category;

    public List<PageContent> getSections() {
        return sections;
    }

    public List<TopicBundle> getTopics() {
        return topics;
    }

    public Category getCategory() {
        return category;
    }

    public void setSections(List<PageContent> sections) {
        this.sections = sections;
    }

    public void setTopics(List<TopicBundle> topics) {
        this.topics = topics;
    }

    public void setCategory(Category category) {
        this.category = category;
    }
}
