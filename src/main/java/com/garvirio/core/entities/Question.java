/*
 * Holds one revision card: question and answer text, an orderValue, and a Reference to the source.
 * Values are set once in the constructor, and CompleteOverViewItem groups these cards under a
 * revision category.
 */
package com.garvirio.core.entities;

import java.io.Serializable;

/**
 * A revision card question with its answer and optional reference.
 */
public class Question implements Serializable {
    /**
     * id and orderValue are boxed and may be null; unboxing a null throws.
     */
    private Integer id;
    private String question;
    private String answer;
    private Integer orderValue;
    private Reference reference;

    public Question(Integer id, String question, String answer, Integer orderValue, Reference reference) {
        this.id = id;
        this.question = question;
        this.answer = answer;
        this.orderValue = orderValue;
        this.reference = reference;
    }

    public Integer getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public Integer getOrderValue() {
        return orderValue;
    }

    public Reference getReference() {
        return reference;
    }
}
