/*
 * Stand-in for Matisse's IncapableCause (com.zhihu.matisse), which no registry serves (see the
 * README): why a filter refuses an image, as the picker tells the user.
 */
package com.zhihu.matisse.internal.entity;

public class IncapableCause {

    public final String message;

    public IncapableCause(String message) {
        this.message = message;
    }
}
