/*
 * Holds a category's id, title, sort order and question count, fixed at construction and only
 * readable afterwards; the class is Serializable.
 */
package com.garvirio.core.entities;

import java.io.Serializable;

/**
 * A category of revision cards.
 */
public class OverViewItem implements Serializable {
    /**
     * id and orderValue are boxed and may hold null; totalQuestions is a primitive and cannot.
     */
    private Integer id;
    private String categoryTitle;
    private Integer orderValue;
    private int totalQuestions;

    public OverViewItem(Integer id, String categoryTitle, Integer orderValue, int totalQuestions) {
        this.id = id;
        this.categoryTitle = categoryTitle;
        this.orderValue = orderValue;
        this.totalQuestions = totalQuestions;
    }

    public Integer getId() {
        return id;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public Integer getOrderValue() {
        return orderValue;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }
}
