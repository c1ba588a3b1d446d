/*
 * Step item that pairs an image resource id with a title.
 */
package com.pelretor.yun.model;

public class ZzStepModel {
    public int resId;
    public String title;
}
