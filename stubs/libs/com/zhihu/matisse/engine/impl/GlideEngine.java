/*
 * Stand-in for Matisse's engine.impl.GlideEngine (com.zhihu.matisse), which no registry serves
 * (see the README): the Glide choice of ImageEngine, which the system picker does not need.
 */
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
