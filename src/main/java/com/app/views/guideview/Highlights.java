/*
 * Holds the geometry of the guide's highlights. Each HighlightInfo is a mutable shape plus a box
 * whose right edge is left + width and whose bottom is top + height.
 */
package com.app.views.guideview;

/**
 * The areas the guide highlights.
 */
public class Highlights {

    /**
     * One highlight: its shape and its box on screen, in pixels.
     */
    public static class HighlightInfo {
        public HighlightShape shape;
        public int left;
        public int top;
        public int width;
        public int height;
    }
}
