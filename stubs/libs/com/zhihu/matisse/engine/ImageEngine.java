/*
 * Stand-in for Matisse's engine.ImageEngine (com.zhihu.matisse), which no registry serves (see the
 * README): the thumbnail loader of Matisse's own grid. The system picker that the stand-in opens
 * draws its own thumbnails, so an engine has nothing to do.
 */
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
