package com.pelretor.yun.model.me;

import com.pelretor.yun.model.BaseBean;

/**
 * @description：建设项目报建
 */
public class BuildProjectModel extends BaseBean {
}
