/*
 * Stand-in for pictureviewer's PictureConfig (com.SuperKotlin.pictureviewer), which no registry
 * serves (see the README): what ImagePagerActivity shows, built with PictureConfig.Builder.
 */
package com.SuperKotlin.pictureviewer;

import java.util.ArrayList;

/**
 * Holds the picture list, start position, download path and two display flags copied from a
 * Builder, whose list starts empty, so building without setListData gives an empty list rather
 * than null.
 */
public class PictureConfig {

    final ArrayList<String> listData;
    final int position;
    final String downloadPath;
    final boolean isShowNumber;
    final boolean needDownload;

    PictureConfig(Builder builder) {
        listData = builder.listData;
        position = builder.position;
        downloadPath = builder.downloadPath;
        isShowNumber = builder.isShowNumber;
        needDownload = builder.needDownload;
    }

    public static class Builder {
        private ArrayList<String> listData = new ArrayList<>();
        private int position;
        private String downloadPath;
        private boolean isShowNumber;
        private boolean needDownload;

        public Builder setListData(ArrayList<String> listData) {
            this.listData = listData;
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setDownloadPath(String downloadPath) {
            this.downloadPath = downloadPath;
            return this;
        }

        public Builder setIsShowNumber(boolean isShowNumber) {
            this.isShowNumber = isShowNumber;
            return this;
        }

        public Builder needDownload(boolean needDownload) {
            this.needDownload = needDownload;
            return this;
        }

        public PictureConfig build() {
            return new PictureConfig(this);
        }
    }
}
