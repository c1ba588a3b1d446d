package com.pelretor.yun.model;

/**
 * A named row of a plain list (ResumeFragment's SimpleLayoutAdapter).
 */
public class Category {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
