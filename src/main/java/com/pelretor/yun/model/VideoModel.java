/*
 * Serializable wrapper around a list of video resource entries.
 */
package com.pelretor.yun.model;

import java.io.Serializable;
import java.util.List;

public class VideoModel implements Serializable {

    public List<VideoChildModel> list;
}
