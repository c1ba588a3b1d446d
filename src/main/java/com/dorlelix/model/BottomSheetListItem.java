/*
 * Entry for a bottom sheet list: id, image resource id, user id and text are fixed at
 * construction, and only visible can change afterwards.
 */
package com.dorlelix.model;

public class BottomSheetListItem {

    private final int id;
    private final int imageId;
    private final String text;
    private final String userId;
    /**
     * The default 0 never survives, because the only constructor overwrites it.
     */
    private int visible = 0;


    /**
     * The parameter order puts userId before text, which is the reverse of the field order, so
     * take care with argument order.
     */
    public BottomSheetListItem(int id, int imageId, String userId, String text,int visible) {
        this.id = id;
        this.imageId = imageId;
        this.userId = userId;
        this.text = text;
        this.visible = visible;
    }

    public String getUserId() {
        return userId;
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

    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }
}
