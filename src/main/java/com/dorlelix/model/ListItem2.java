package com.dorlelix.model;

/**
 * A row of the Me tab's archive list: its id (what a tap does), icon and text.
 */
public class ListItem2 {

    private final int id;
    private final int imageId;
    private final String text;

    public ListItem2(int id, int imageId, String text) {
        this.id = id;
        this.imageId = imageId;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public int getImageId() {
        return imageId;
    }

    public String getText() {
        return text;
    }
}
