/*
 * Turns a stored emoticon path into a decoded bitmap, resolving a relative path against the app's
 * private files directory.
 */
package com.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class EmoticonUtil {

    /**
     * Decodes an emoticon's image file; a relative path is under the app's files dir. Null when the
     * file is missing or not an image.
     */
    public static Bitmap getBitmapByFile(Context context, String path) {
        // path must not be null, because new File(null) throws NullPointerException.
        File file = new File(path);
        if (!file.isAbsolute()) {
            file = new File(context.getFilesDir(), path);
        }
        // isFile is false for a directory as well as for a missing path, so both return null
        // before any decode is tried.
        return file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }
}
