/*
 * Carries its Data as a plain list of Strings with no per-item structure.
 */
package com.pelretor.yun.model;

import java.util.List;

public class SuggestNotificationBean extends BaseBean {

    public List<String> Data;
}
