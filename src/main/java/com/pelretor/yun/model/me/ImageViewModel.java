package com.pelretor.yun.model.me;

import com.pelretor.yun.model.BaseBean;

/**
 * Holds an int resource id and a path string side by side.
 */
public class ImageViewModel extends BaseBean {
    public int resId;
    public String path;
    /** A remark on the image. */
    public String mark;
}
