package com.midevia.guard.bean;

/**
 * A question tag, used to filter experts and to describe a question.
 */
public class QuestionTagBean {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
