/*
 * Empty class with no fields or methods, holding no behavior.
 */
package com.pelretor.yun.utils;

public class StatusBarRemark {
}
