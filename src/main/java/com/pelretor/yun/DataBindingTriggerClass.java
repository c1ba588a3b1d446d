/*
 * Declares an empty public class with no fields or methods.
 */
package com.pelretor.yun;

public class DataBindingTriggerClass {
}
