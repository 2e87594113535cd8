package app.anim.content;

import android.graphics.Path;

/**
 * Content that supplies a {@link Path}.
 */
public interface PathContent extends ContentNode {
  Path getPath();
}
