package com.pelretor.yun.model.me.safe;

/**
 * EventBus event of the safety-standard scoring ("1": a score changed). A type of its own, so
 * that the subscribers of the other events do not receive it.
 */
public class SafeBean {
    private final String message;

    public SafeBean(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
