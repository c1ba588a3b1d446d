/*
 * Image reference that holds both a resource id and a url string.
 */
package com.pelretor.yun.model;

public class ImageModel {

    public int resId;
    public String url;
}
