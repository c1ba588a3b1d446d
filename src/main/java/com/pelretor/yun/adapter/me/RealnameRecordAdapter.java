/*
 * Declares an empty class that holds no state and no behavior.
 */
package com.pelretor.yun.adapter.me;

public class RealnameRecordAdapter  {

}
