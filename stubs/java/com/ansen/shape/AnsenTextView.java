package com.ansen.shape;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the third-party shape TextView (not served by any registry): DL6(isMan, refresh)
 * picks its man or woman state, shown as a blue or pink background.
 */
public class AnsenTextView extends TextView {

    public AnsenTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void DL6(boolean isMan, boolean refresh) {
        setSelected(isMan);
        if (refresh) {
            setBackgroundColor(isMan ? Color.rgb(0x42, 0x86, 0xF4) : Color.rgb(0xF0, 0x62, 0x92));
        }
    }
}
