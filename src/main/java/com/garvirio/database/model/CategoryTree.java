/*
 * Root of a category hierarchy: one CategoryInfo, the TopicBundle topics at this level and
 * CategoryNode children that carry their own topics and sections. The ContentDataSource lookups
 * return this type, and its fields are null until set.
 */
package com.garvirio.database.model;

import com.garvirio.database.CategoryInfo;

import java.util.List;

public class CategoryTree {

    private List<TopicBundle> topics;
    private List<CategoryNode> children;
    private  CategoryInfo info;

    public List<TopicBundle> getTopics() {
        return topics;
    }

    public List<CategoryNode> getChildren() {
        return children;
    }

    public CategoryInfo getInfo() {
        return info;
    }

    public void setTopics(List<TopicBundle> topics) {
        this.topics = topics;
    }

    public void setChildren(List<CategoryNode> children) {
        this.children = children;
    }

    public void setInfo(CategoryInfo info) {
        this.info = info;
    }
}
