/*
 * Message list entry with a title, id, state and text, plus an Android ImageView kept alongside
 * the data.
 */
package com.pelretor.yun.model.home;

import android.widget.ImageView;

import com.pelretor.yun.model.BaseBean;

public class MessageBean extends BaseBean {

    public String title;
    public String ID;
    public String state;
    public String msg;
    public ImageView imageView; //红点
}
