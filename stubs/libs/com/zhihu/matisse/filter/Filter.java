/*
 * Stand-in for Matisse's filter.Filter (com.zhihu.matisse), which no registry serves (see the
 * README): the base of the app's picker filters, with the unit K. The system picker that the
 * stand-in opens applies no filters, so a filter has nothing to implement.
 */
package com.zhihu.matisse.filter;

public abstract class Filter {

    public static final int K = 1024;
}
