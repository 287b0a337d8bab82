package org.cocos2dx.lib;

/**
 * Stand-in for the cocos2d-x engine's GL view; only its type is used.
 */
public class Cocos2dxGLSurfaceView {
}
