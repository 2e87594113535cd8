/*
 * Callback that loads a given file into a given ImageView.
 */
package callbacks;

import android.widget.ImageView;

import java.io.File;

/**
 * 描述:自定义图片加载回调
 */

public interface ImageLoadCallback {
    void loadInto(File input,
                  ImageView imageView);
}
