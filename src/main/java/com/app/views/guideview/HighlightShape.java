package com.app.views.guideview;

/**
 * drawHighlight and drawBlur draw nothing for CUSTOM; buildHighlightInfo sizes it like a
 * rectangle.
 */
public enum HighlightShape {
    /**
     * The <code>Rectangle</code> shape. eg:<strong style="color:green;">|‾‾‾‾‾‾‾‾‾‾‾|</strong>
     */
    Rectangle,
    /**
     * The <code>Circle</code> shape. eg:<strong style="color:green;">·‾‾‾‾‾‾‾‾‾‾‾·</strong>
     */
    Circle,
    /**
     * The <code>Oval</code> shape. eg:<strong style="color:green;">）‾‾‾‾‾‾‾‾‾‾‾）</strong>
     */
    Oval,
    /**
     * The <code>NOLIGHT</code> shape.
     */
    NOLIGHT,
    /**
     * The <code>CUSTOM</code> shape.
     */
    CUSTOM;


}
