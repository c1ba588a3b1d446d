/*
 * List entity for a multi-type adapter. Each instance carries an int type, and getItemType hands
 * that type to the adapter so it can choose the item layout.
 */
package com.pelretor.yun.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 多类型条目类实体类，实现 MultiItemEntity 接口，并返回对应的ItemType
 */

public class MoreModel implements MultiItemEntity {
    /**
     * “点击整项”类型
     */
    public static final int CLICK_ITEM_VIEW = 1;
    /**
     * “点击子视图”类型
     */
    public static final int CLICK_ITEM_CHILD_VIEW = 2;
    /**
     * “长按整项”类型
     */
    public static final int LONG_CLICK_ITEM_VIEW = 3;
    /**
     * “长按子视图”类型
     */
    public static final int LONG_CLICK_ITEM_CHILD_VIEW = 4;
    /**
     * “嵌套点击子视图类型
     */
    public static final int NEST_CLICK_ITEM_CHILD_VIEW = 5;
    public int Type;

    /**
     * The constructor accepts any int, but only the values 1 to 5 have named constants above.
     */
    public MoreModel(int type) {
        Type = type;
    }

    @Override
    public int getItemType() {
        return Type;
    }
}
