/*
 * Describes one list row and is built only through Builder, since the constructor is private.
 * Callers set values on a Builder and call build, which copies every Builder field into the new
 * item. After that, only rightText can change, through setRightText.
 */
package com.dorlelix.model;

public class ListItem {

    private final int id;
    private final int icon;
    private final String text;
    /**
     * rightText and rightTextColor are package-private, so code in the same package can also write
     * them directly.
     */
    String rightText;
    int rightTextColor;
    private final Class<?> activity;
    /**
     * The initial 8 is always replaced by the Builder's value, which defaults to 0, so a built
     * item holds 0 unless showLineView was called.
     */
    private int showLineView = 8;

    public Class<?> getActivity() {
        return activity;
    }

    public int getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getRightText() {
        return rightText;
    }

    public int getRightTextColor() {
        return rightTextColor;
    }

    public int getShowLineView() {
        return showLineView;
    }

    public String getText() {
        return text;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    /**
     * 私有构造方法
     */
    private ListItem(Builder builder) {
        id = builder.id;
        icon = builder.icon;
        text = builder.text;
        rightText = builder.rightText;
        rightTextColor = builder.rightTextColor;
        activity = builder.activity;
        showLineView = builder.showLineView;
    }

    public static class Builder {
        private final int id;
        private int icon;
        private final String text;
        String rightText;
        int rightTextColor;
        private Class<?> activity;
        private int showLineView = 0;

        /**
         * 构造函数,设置ID、图标和Text
         */
        public Builder(int id, int icon, String text) {
            this.id = id;
            this.icon = icon;
            this.text = text;
        }

        /**
         * This form leaves icon at 0.
         */
        public Builder(int id, String text) {
            this.id = id;
            this.text = text;
        }

        public Builder activity(Class<?> activity) {
            this.activity = activity;
            return this;
        }

        /**
         * 设置是否显示分割线
         */
        public Builder showLineView(int showLineView) {
            // Stored as given, with no range check.
            this.showLineView = showLineView;
            return this;
        }

        /**
         * 生成Item
         */
        public ListItem build() {
            // Each call makes a new item from the Builder's current state, so one Builder can
            // produce several items, and later changes to the Builder don't affect items already
            // built.
            return new ListItem(this);
        }

        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }
        public Builder setRightColor(int rightTextColor) {
            this.rightTextColor = rightTextColor;
            return this;
        }
    }
}
