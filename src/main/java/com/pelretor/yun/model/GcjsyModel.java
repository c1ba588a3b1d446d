/*
 * Plain display item with a title, a description and an int image id.
 */
package com.pelretor.yun.model;

public class GcjsyModel {
    public String title;
    public String desc;

    public int imgId;
}
