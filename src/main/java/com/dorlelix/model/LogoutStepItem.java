package com.dorlelix.model;

/**
 * A step of a deregistration request: its number, title, time, description and status (0 waiting,
 * 1 in progress, 2 finished).
 */
public class LogoutStepItem {

    private final int id;
    private final String title;
    private final String time;
    private final String desc;
    private final int status;

    public LogoutStepItem(int id, String title, String time, String desc, int status) {
        this.id = id;
        this.title = title;
        this.time = time;
        this.desc = desc;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getDesc() {
        return desc;
    }

    public int getStatus() {
        return status;
    }
}
