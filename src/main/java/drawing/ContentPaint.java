/*
 * A Paint subclass whose only constructor passes its flags straight to Paint.
 */
package drawing;

import android.graphics.Paint;

/**
 * The paint the contents draw with.
 */
public class ContentPaint extends Paint {

    public ContentPaint(int flags) {
        super(flags);
    }
}
