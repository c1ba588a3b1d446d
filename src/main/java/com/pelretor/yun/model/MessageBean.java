package com.pelretor.yun.model;

/**
 * EventBus event carrying a short code ("1", "2" ...); each subscriber acts on the codes it knows.
 */
public class MessageBean {
    private final String message;

    public MessageBean(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
