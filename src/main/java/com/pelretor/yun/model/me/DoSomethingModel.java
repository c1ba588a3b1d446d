/*
 * Empty subclass of BaseBean that adds no fields or methods of its own.
 */
package com.pelretor.yun.model.me;

import com.pelretor.yun.model.BaseBean;

public class DoSomethingModel extends BaseBean {
}
