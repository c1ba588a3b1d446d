/*
 * Tree node with a title string or title resource id, and nested child nodes of the same type.
 */
package com.pelretor.yun.model;

import java.util.List;

public class IdoitModel extends BaseBean {

    public String title;
    public int titleResId;
    public List<IdoitModel> child;
}
